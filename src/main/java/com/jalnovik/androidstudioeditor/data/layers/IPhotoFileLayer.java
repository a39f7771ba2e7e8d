/*
 * Photo layer contract that joins the image-layer methods with what LocalPhotoBitmapLoader needs,
 * plus a photo provider setter and an initial scaling mode.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import com.jalnovik.androidstudioeditor.imageloading.layer.LocalPhotoBitmapLoader;
import com.jalnovik.androidstudioeditor.imageloading.photo.IPhotoProvider;

public interface IPhotoFileLayer extends IImageLayer, LocalPhotoBitmapLoader.IPhotoFileLayer {

    ScaleType getInitialScaleType();

    void setPhotoProvider(IPhotoProvider provider);

    /**
     * Scaling to apply when the photo is first placed.
     */
    enum ScaleType {
        DEFAULT,
        FILL_SCREEN_KEEPING_ASPECT_RATIO
    }

}
