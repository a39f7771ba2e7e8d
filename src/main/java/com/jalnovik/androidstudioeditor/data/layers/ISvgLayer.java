/*
 * Fullscreen layer that exposes a recorded Picture and its canvas size.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.graphics.Picture;

public interface ISvgLayer extends IFullscreenImageLayer {

    Picture getPicture();
    float getCanvasWidth();
    float getCanvasHeight();

}
