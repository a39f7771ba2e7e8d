package com.jalnovik.androidstudioeditor.imageloading.utils;

/**
 * A {@link com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader.IImageHandler} that resizes an image
 * using the smallest scale factor, so that the image fits inside the desired width and height and one direction
 * matches it and the other is below the desired width/height.
 *
 */
public class FitViewImageHandler extends ScaleToViewImageHandler
{

    public FitViewImageHandler(IDesiredSizeImageHandler handler)
    {
        super(handler);
    }

    @Override
    protected float chooseScale(float widthScale, float heightScale)
    {
        // The smaller scale fits both dimensions: 200 x 100 into 100 x 100 uses 0.5, leaving
        // 25-pixel bands above and below.
        return Math.min(widthScale, heightScale);
    }
}
