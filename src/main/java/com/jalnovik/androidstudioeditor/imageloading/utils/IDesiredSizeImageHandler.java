package com.jalnovik.androidstudioeditor.imageloading.utils;

import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;

/**
 * Interface to handle images using a desired width and height.
 */
public interface IDesiredSizeImageHandler extends IImageLoader.IImageHandler
{
    /**
     * Returns the desired width for the image.
     */
    int getDesiredImageWidth();

    /**
     * Returns the desired height for the image.
     */
    int getDesiredImageHeight();
}
