/*
 * Extends the image loader contract with a sized fullscreen load. It also extends the handler
 * contract with a logical size and a callback that receives the fullscreen bitmap.
 */
package com.jalnovik.androidstudioeditor.imageloading.base;

import android.graphics.Bitmap;

public interface IFullscreenImageLoader extends IImageLoader {

    boolean canLoadFullscreenImage();
    void loadImageFullscreen(int width, int height);

    public interface IFullscreenImageHandler extends IImageHandler {

        boolean shouldRenderFullscreen();
        int getLogicalWidth();
        int getLogicalHeight();
        void handleFullscreenImage(Bitmap bitmap);
    }
}
