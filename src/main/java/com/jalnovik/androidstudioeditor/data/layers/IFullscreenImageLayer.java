/*
 * Contract for layers that can produce fullscreen image loaders. onDestroy is the callback through
 * which a fullscreen bitmap loader tells its layer to forget it.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.support.annotation.NonNull;

import com.jalnovik.androidstudioeditor.imageloading.base.FullscreenImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.IFullscreenImageLoader;
import com.jalnovik.androidstudioeditor.utils.Utils;

public interface IFullscreenImageLayer extends IImageLayer {
    String TAG = "IFullscreenImageLayer";
    int CLASS_TYPE = Utils.hash(TAG);

    IFullscreenImageLoader createFullscreenImageLoader(@NonNull IFullscreenImageLoader.IFullscreenImageHandler handler);

    /**
     * Separate from IImageLayer.onDestroy because the loader parameter type differs.
     */
    void onDestroy(FullscreenImageLoader.IFullscreenBitmapLoader loader);

}
