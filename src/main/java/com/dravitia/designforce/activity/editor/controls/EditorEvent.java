/*
 * Kinds of editor events that control views post on the bus.
 */
package com.dravitia.designforce.activity.editor.controls;

public enum EditorEvent {
    POST,
    SHOW_PHOTO_SELECTION,
    NAVIGATE_BACK,
    EXIT
}
