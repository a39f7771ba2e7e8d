package com.jalnovik.androidstudioeditor.imageloading.photo;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

/**
 * Interface for objects that can get the size of a photo and can get a photo at a desired size. An instance can be
 * given to an image loader, so the loader can load the photo at the correct resolution.
 *
 * <p>A photo provider should return a photo for the values that were previously returned by {@link #getDefaultWidth()} and
 * {@link #getDefaultHeight()} using {@link #getPhoto(int, int, int, int)}.
 *
 * <p>The methods of {@link #retain()} and {@link #release()} can be used for reference counting.
 */
public interface IPhotoProvider
{
    /** Called by the image loader when it starts using this provider. */
    void retain();

    /** Called by the image loader when it stops using this provider. */
    void release();

    /** Returns true if this provider is able to load the image. */
    boolean canLoadImage();

    /** Returns this photo's width. */
    int getDefaultWidth();

    /** Returns this photo's height */
    int getDefaultHeight();

    /**
     * Get a photo bitmap that will be used by an image loader
     *
     * @param desiredWidth  The desired width of the image.
     * @param desiredHeight The desired height of the image.
     * @param maxWidth      The maximum width of the loaded image (for example, the width of the screen)
     * @param maxHeight     The maximum height of the loaded image (for example, the height of the screen)
     * @return The bitmap, or null if it could not be loaded.
     */
    @Nullable
    Bitmap getPhoto(int desiredWidth, int desiredHeight, int maxWidth, int maxHeight);

}
