/*
 * Joins the fullscreen-layer contract with what TextBitmapLoader needs.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import com.jalnovik.androidstudioeditor.imageloading.layer.TextBitmapLoader;

public interface ITextLayer extends IFullscreenImageLayer, TextBitmapLoader.ITextLayer {
}
