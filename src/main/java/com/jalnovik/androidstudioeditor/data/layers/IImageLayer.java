/*
 * Contract for layers rendered through image loaders. A layer creates loaders for a handler, and
 * each bitmap loader reports its own teardown through onDestroy.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.support.annotation.NonNull;

import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.utils.Utils;

public interface IImageLayer extends ILayer {
    String TAG = "IImageLayer";
    int CLASS_TYPE = Utils.hash(TAG);

    IImageLoader createImageLoader(@NonNull IImageLoader.IImageHandler handler);

    void onDestroy(ImageLoader.IBitmapLoader loader);

}
