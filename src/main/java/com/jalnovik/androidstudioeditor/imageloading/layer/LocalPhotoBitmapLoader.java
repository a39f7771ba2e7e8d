/*
 * Adapts a photo-file layer to the bitmap-loader contract. Availability, default size and the
 * unit-square transform are read through the layer and its photo provider. loadImage fetches a
 * bitmap from that provider and then shrinks it by repeated halving until it fits the scratch
 * limits. onDestroy hands the loader back to the layer once and drops the reference, so no other
 * method may be called after it.
 */
package com.jalnovik.androidstudioeditor.imageloading.layer;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.photo.IPhotoProvider;

public class LocalPhotoBitmapLoader implements ImageLoader.IBitmapLoader {

    protected IPhotoFileLayer layer;

    public LocalPhotoBitmapLoader(IPhotoFileLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onDestroy(ImageLoader imageLoader) {
        if (layer != null) {
            layer.onDestroy(this);
            layer = null;
        }
    }

    @Override
    public boolean canLoadImage() {
        // Returns false when the layer has no provider, so callers can check this before
        // getDefaultWidth, getDefaultHeight or loadImage, which use the provider directly.
        return layer.getPhotoProvider() != null && layer.getPhotoProvider().canLoadImage();
    }

    @Override
    public int getDefaultWidth() {
        return layer.getPhotoProvider().getDefaultWidth();
    }

    @Override
    public int getDefaultHeight() {
        return layer.getPhotoProvider().getDefaultHeight();
    }

    @Override
    public void getTransformFromUnitSquare(float[] transform) {
        layer.getTransform(transform);
    }

    @Nullable
    @Override
    public Bitmap loadImage(int outWidth, int outHeight, int maxScratchWidth, int maxScratchHeight) {
        Bitmap photo = layer.getPhotoProvider().getPhoto(outWidth, outHeight, maxScratchWidth, maxScratchHeight);

        // If the photo is larger than allowed, halve its size until it fits.
        if (photo != null) {
            int photoWidth = photo.getWidth();
            int photoHeight = photo.getHeight();

            // A photo already within both limits is returned unchanged, with no scaled copy.
            if (photoWidth <= maxScratchWidth && photoHeight <= maxScratchHeight) {
                return photo;
            } else {
                // Both sides are halved together, which keeps the aspect ratio up to integer
                // rounding; e.g. 5000x3000 with limits 2048x2048 becomes 2500x1500 and then
                // 1250x750.
                do {
                    photoWidth /= 2;
                    photoHeight /= 2;
                } while(photoWidth > maxScratchWidth || photoHeight > maxScratchHeight);

                Bitmap ret = Bitmap.createScaledBitmap(photo, photoWidth, photoHeight, true);
                // createScaledBitmap may return the source itself, and recycling it would then
                // destroy the result, so the original is recycled only when a distinct copy came
                // back.
                if (ret == photo) {
                    return photo;
                } else {
                    photo.recycle();
                    return ret;
                }
            }
        }

        return null;
    }

    @Override
    public boolean isThumbnail() {
        return false;
    }

    public interface IPhotoFileLayer {
        void onDestroy(ImageLoader.IBitmapLoader bitmapLoader);

        IPhotoProvider getPhotoProvider();

        void getTransform(float[] transform);
    }
}
