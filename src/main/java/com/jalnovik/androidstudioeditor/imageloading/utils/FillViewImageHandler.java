package com.jalnovik.androidstudioeditor.imageloading.utils;

/**
 * A {@link com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader.IImageHandler} that resizes an image
 * using the biggest scale factor, so that the image fills the desired width and height and one dimension is above the
 * desired width/height.
 *
 */
public class FillViewImageHandler extends ScaleToViewImageHandler
{

    public FillViewImageHandler(IDesiredSizeImageHandler handler)
    {
        super(handler);
    }

    @Override
    protected float chooseScale(float widthScale, float heightScale)
    {
        // The larger scale covers both dimensions: 200 x 100 into 100 x 100 uses 1.0, so 50 pixels
        // are cut from each side.
        return Math.max(widthScale, heightScale);
    }
}
