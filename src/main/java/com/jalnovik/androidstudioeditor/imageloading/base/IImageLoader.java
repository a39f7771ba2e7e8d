package com.jalnovik.androidstudioeditor.imageloading.base;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.NonNull;

/**
 * Loads an image at a requested size and hands it to an IImageHandler and to registered listeners.
 */
public interface IImageLoader {

    void destroy();

    int getId();
    int getDefaultWidth();
    int getDefaultHeight();
    /**
     * Fills the caller's array instead of returning a new one.
     */
    void getTransformFromUnitSquare(float[] outTransform);
    boolean isThumbnail();

    void addListener(IImageLoaderListener listener);
    void removeListener(IImageLoaderListener listener);

    boolean canLoadImage();
    /**
     * Makes the next refresh use the scaled default size instead of the last loaded size.
     */
    void resetReloadSize();
    void refreshImage();
    void loadImage(int width, int height);

    public interface IImageLoaderListener {
        void onLoad(IImageLoader loader, Bitmap bitmap);
        /**
         * Called once on destroy; by then the listener has already been removed.
         */
        void onDestroy(IImageLoader loader);
    }

    public interface IImageHandler {

        void onDestroy(IImageLoader loader);

        /**
         * @return The maximum allowed width and height.
         */
        int getMaxWidth();
        int getMaxHeight();

        /**
         *  We have been given default sizes for an ImageLoader, and this method
         *  asks the associated IImageHandler for these numbers scaled by whatever
         *  factor of the display canvas it gives.
         */
        boolean isDefaultImageSizeScaled();
        /**
         * The result becomes the refresh size when nothing has loaded yet. Its width and height
         * must be positive, or the refresh is skipped.
         */
        @NonNull Point getScaledDefaultImageSize(int prescaledWidth, int prescaledHeight);

        /**
         *  We are not guaranteed that the bitmap passed is the size we requested.
         */
        void handleImage(Bitmap bitmap);
    }
}
