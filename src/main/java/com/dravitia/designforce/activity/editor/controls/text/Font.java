/*
 * Plain mutable holder that pairs a loaded Typeface with its element id, display name and asset
 * name.
 */
package com.dravitia.designforce.activity.editor.controls.text;

import android.graphics.Typeface;

public class Font {
    public String fontName;
    public String elementId;
    public String assetName;
    public Typeface typeface;
}
