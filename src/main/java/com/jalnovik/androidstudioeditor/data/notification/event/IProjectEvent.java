/*
 * Root event type. Its int code selects which typed view applies.
 */
package com.jalnovik.androidstudioeditor.data.notification.event;

public interface IProjectEvent {
	int getEventType();

}
