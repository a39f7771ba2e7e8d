/*
 * Adds fullscreen loading to ImageLoader. The bitmap loader receives the handler's logical size
 * plus the requested size, and the result goes to handleFullscreenImage and to the same listeners
 * as ordinary loads. A refresh chooses fullscreen or ordinary loading from the handler's
 * shouldRenderFullscreen.
 */
package com.jalnovik.androidstudioeditor.imageloading.base;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.jalnovik.androidstudioeditor.imageloading.async.AsyncFullscreenImageLoader;

public class FullscreenImageLoader extends ImageLoader implements IFullscreenImageLoader {

    public interface IFullscreenBitmapLoader extends IBitmapLoader {
        Bitmap loadFullscreenImage(int logicalWidth, int logicalHeight, int newWidth, int newHeight);
    }

    /**
     * Wraps the synchronous loader so its fullscreen and ordinary loads run on a worker thread.
     */
    public static IFullscreenImageLoader createAsyncFullscreenImageLoader(@NonNull IFullscreenBitmapLoader bitmapLoader, @NonNull IFullscreenImageHandler imageHandler) {
        IFullscreenImageLoader imageLoader = new FullscreenImageLoader(bitmapLoader, imageHandler);
        return new AsyncFullscreenImageLoader(imageLoader);
    }

    protected final IFullscreenBitmapLoader fullscreenLoader;
    protected final IFullscreenImageHandler fullscreenImageHandler;

    public FullscreenImageLoader(@NonNull IFullscreenBitmapLoader bitmapLoader, @NonNull IFullscreenImageHandler imageHandler) {
        super(bitmapLoader, imageHandler);

        fullscreenLoader = bitmapLoader;
        fullscreenImageHandler = imageHandler;
    }

    @Override
    public boolean canLoadFullscreenImage() {
        return fullscreenImageHandler != null && canLoadImage();
    }

    @Override
    public void loadImageFullscreen(int newWidth, int newHeight) {
        if (canLoadFullscreenImage()) {
            // lastLoadedSize is not updated here. A later refresh therefore reuses the size of the
            // last ordinary load, or the scaled default size if there was none.
            Bitmap bitmap = fullscreenLoader.loadFullscreenImage(fullscreenImageHandler.getLogicalWidth(), fullscreenImageHandler.getLogicalHeight(), newWidth, newHeight);
            fullscreenImageHandler.handleFullscreenImage(bitmap);
            callListenersOnLoad(bitmap);
        }
    }

    @Override
    protected void refreshImage(int width, int height) {
        // Reached from ImageLoader.refreshImage with the reload size. Example: with 800 x 600 last
        // loaded and fullscreen rendering on, this calls loadImageFullscreen(800, 600).
        if (canLoadFullscreenImage() && fullscreenImageHandler.shouldRenderFullscreen()) {
            loadImageFullscreen(width, height);
        } else {
            loadImage(width, height);
        }
    }
}
