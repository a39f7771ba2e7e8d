/*
 * Lets a view provide its own SizableView instead of a new one.
 */
package com.jalnovik.androidstudioeditor.utils.ui.size;

public interface ISizableViewGetter {
    SizableView getSizableView();
}
