package com.jalnovik.androidstudioeditor.imageloading.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;

/**
 * A {@link IImageLoader.IImageHandler} that resizes an image to the desired width and height (of a view, for
 * example).
 *
 */
public abstract class ScaleToViewImageHandler implements IImageLoader.IImageHandler
{
    /**
     * Log tag.
     */
    private static final String TAG = "ScaleToViewImageHandler";

    /**
     * The handler that will receive a resized version of the given image.
     */
    protected final IDesiredSizeImageHandler handler;

    /**
     * Creates a new instance.
     *
     * @param handler The handler that will receive a scaled version of the image.
     */
    public ScaleToViewImageHandler(IDesiredSizeImageHandler handler)
    {
        this.handler = handler;
    }

    /**
     * Calls the {@link IImageLoader.IImageHandler#onDestroy(IImageLoader)} of the wrapped handler.
     */
    @Override
    public void onDestroy(IImageLoader imageLoader)
    {
        handler.onDestroy(imageLoader);
    }

    /**
     * @return return {@link IImageLoader.IImageHandler#isDefaultImageSizeScaled()} of the wrapped handler.
     */
    @Override
    public boolean isDefaultImageSizeScaled()
    {
        return handler.isDefaultImageSizeScaled();
    }

    /** {@inheritDoc} */
    @NonNull
    @Override
    public Point getScaledDefaultImageSize(int width, int height)
    {
        return handler.getScaledDefaultImageSize(width, height);
    }

    /**
     * Handles the image. It resizes it if necessary and will pass it on to the
     * wrapped handler.
     *
     */
    @Override
    public void handleImage(Bitmap bitmap)
    {
        final int currentWidth = bitmap.getWidth();
        final int currentHeight = bitmap.getHeight();
        final int desiredWidth = handler.getDesiredImageWidth();
        final int desiredHeight = handler.getDesiredImageHeight();

        // A non-positive desired size passes the bitmap on unscaled, with only a warning logged.
        if (desiredWidth <= 0 || desiredHeight <= 0)
        {
            Log.w(TAG, "Invalid width and height for the desired image size: " + desiredWidth + " x " + desiredHeight);
        }
        else if (currentWidth != desiredWidth || currentHeight != desiredHeight)
        {
            // The output always has exactly the desired size. Area the scaled image does not cover
            // stays transparent.
            Bitmap scaledBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaledBitmap);

            final float widthScale = ((float) desiredWidth) / currentWidth;
            final float heightScale = ((float) desiredHeight) / currentHeight;

            float scale = chooseScale(widthScale, heightScale);

            // These offsets center the scaled image. Fit, 200 x 100 into 100 x 100: scale 0.5, dx
            // 0, dy 25. Fill: scale 1.0, dx -50, which crops both sides.
            float dx = (desiredWidth - currentWidth * scale) / 2;
            float dy = (desiredHeight - currentHeight * scale) / 2;

            Matrix matrix = new Matrix();
            // Scale first, then translate. dx and dy are in destination pixels, so the translation
            // must not be scaled.
            matrix.preScale(scale, scale);
            matrix.postTranslate(dx, dy);

            Paint paint = new Paint();
            // Filtering smooths the image when it is resampled at non-integer scales.
            paint.setFilterBitmap(true);
            canvas.drawBitmap(bitmap, matrix, paint);

            // The original is recycled once drawn, so the caller's bitmap is unusable after a
            // resize.
            bitmap.recycle();
            bitmap = scaledBitmap;
        }

        // The wrapped handler gets either the scaled copy or the original, when the size already
        // matches or the desired size is invalid.
        handler.handleImage(bitmap);
    }

    @Override
    public int getMaxWidth()
    {
        // No upper bound is reported; the final sizing to the desired width and height happens in
        // handleImage.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getMaxHeight()
    {
        return Integer.MAX_VALUE;
    }

    /**
     * Returns the scale to use to resize the image (the same value is used both for the width and the height).
     *
     * @param widthScale  The scale to go from the image width to the desired width.
     * @param heightScale The scale to go from the image height to the desired height.
     */
    protected abstract float chooseScale(float widthScale, float heightScale);
}
