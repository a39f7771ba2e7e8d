/*
 * Adds fullscreen loading on top of ImageLayer. A subclass supplies a fullscreen bitmap loader,
 * which is wrapped in an async loader and recorded in the same list as the ordinary image loaders.
 * Because it shares that list, ImageLayer.destroy tears it down too, and its onDestroy callback
 * removes it by id.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.support.annotation.NonNull;

import com.jalnovik.androidstudioeditor.imageloading.base.FullscreenImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.IFullscreenImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.utils.Utils;

public abstract class FullscreenImageLayer extends ImageLayer implements IFullscreenImageLayer {
    public static final String TAG = "FullscreenImageLayer";
    public static final int CLASS_TYPE = Utils.hash(TAG);

    public FullscreenImageLayer assign(FullscreenImageLayer l) {
        // The cast selects ImageLayer's overload rather than recursing into this method.
        assign((ImageLayer) l);
        return this;
    }

    @Override
    public int getType() {
        return CLASS_TYPE;
    }

    @Override
    public boolean isOfType(int type) {
        // True for this class, for the fullscreen interface, or for any type an ancestor accepts.
        return CLASS_TYPE == type || IFullscreenImageLayer.CLASS_TYPE == type || super.isOfType(type);
    }

    @Override
    public IFullscreenImageLoader createFullscreenImageLoader(@NonNull IFullscreenImageLoader.IFullscreenImageHandler handler) {
        // Unlike createImageLoader, this path does not call onNewImageLoader.
        final IFullscreenImageLoader newFullscreenImageLoader = FullscreenImageLoader.createAsyncFullscreenImageLoader(
                newFullscreenLoader(), handler);

        // Record this loader
        addImageLoader(newFullscreenImageLoader);

        return newFullscreenImageLoader;
    }

    protected abstract FullscreenImageLoader.IFullscreenBitmapLoader newFullscreenLoader();

    @Override
    public void onDestroy(FullscreenImageLoader.IFullscreenBitmapLoader loader) {
        // The cast routes to ImageLayer.onDestroy, which removes the matching loader from the
        // shared list.
        onDestroy((ImageLoader.IBitmapLoader) loader);
    }

}
