package com.jalnovik.androidstudioeditor.imageloading.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Utils to load bitmap images.
 *
 */
public class BitmapLoading
{

    /**
     * Calculates the largest power-of-two sample size that makes sure the loaded image is at or above the desired
     * width or height. Then, returns the decoded file using these options.
     *
     * @param options       {@link BitmapFactory.Options} to use for loading the image
     *
     * @param fileName      The file location
     * @param desiredWidth  The desired width of the image
     * @param desiredHeight The desired height of the image
     * @return A {@link android.graphics.Bitmap}
     */
    public static Bitmap loadBitmapAboveSize(BitmapFactory.Options options, String fileName, int desiredWidth, int desiredHeight)
    {
        /* set the loading options to just get the image size */
        options.inJustDecodeBounds = true;

        /* get the size of the image */
        BitmapFactory.decodeFile(fileName, options);

        /* set the sample size to the largest power of 2 that makes sure the result is still above the desired width and height */
        setOptionsSampleSizeAboveImageSize(options, desiredWidth, desiredHeight);

        /* we need the actual bitmap, not the bounds */
        options.inJustDecodeBounds = false;

        // The same options carry the sample size from the bounds pass into this second, full
        // decode.
        return BitmapFactory.decodeFile(fileName, options);
    }

    /**
     * Returns the image orientation from the EXIF data of its file on the disk
     *
     * @param imagePath Path to the file
     * @return The Orientation. The {@link Integer} maps to values in {@link android.media.ExifInterface}
     * @see android.media.ExifInterface
     */
    public static int getOrientation(String imagePath)
    {
        ExifInterface exif;
        // UNDEFINED is returned when the file has no orientation tag or cannot be read; callers
        // leave the bitmap untransformed for it.
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        try
        {
            exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }
        catch (IOException e)
        {
            // The exception is only printed, and the method still returns UNDEFINED.
            e.printStackTrace();
        }
        return orientation;
    }

    /**
     * Set the matrix for correcting the given orientation of an image of the given size.
     */
    public static void setMatrixForOrientation(Matrix correctionMatrix, int orientation, int width, int height)
    {
        // Reset first, because the matrix is reused. Orientations without a case (NORMAL,
        // UNDEFINED, -1) then leave it as identity.
        correctionMatrix.reset();
        switch (orientation)
        {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                correctionMatrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                correctionMatrix.setRotate(180, width * 0.5F, height * 0.5F);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                correctionMatrix.setScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                correctionMatrix.setRotate(90, height * 0.5F, width * 0.5F);
                // preScale applies the vertical flip before the 90-degree rotation.
                correctionMatrix.preScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                correctionMatrix.setRotate(90, height * 0.5F, width * 0.5F);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                correctionMatrix.setRotate(270, height * 0.5F, width * 0.5F);
                // The vertical flip is applied first, then the 270-degree rotation.
                correctionMatrix.preScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                correctionMatrix.setRotate(270, height * 0.5F, width * 0.5F);
                break;
        }
    }

    /**
     * Calculates the largest power-of-two sample size that makes sure the loaded image is at or above the desired
     * width or height.
     *
     * @param bitmapFactoryOptions {@link BitmapFactory.Options} containing the image's outWidth and outHeight
     * @param desiredWidth         The desired width of the image
     * @param desiredHeight        The desired height of the image
     */
    public static void setOptionsSampleSizeAboveImageSize(BitmapFactory.Options bitmapFactoryOptions, int desiredWidth, int desiredHeight)
    {
        final int originalWidth = bitmapFactoryOptions.outWidth;
        final int originalHeight = bitmapFactoryOptions.outHeight;

        int sampleSize = 1;
        // The OR keeps at least one dimension at or above the desired size. Example: 4000 x 3000
        // with a desired 1000 x 1000 gives 4 (1000 x 750). The desired values must be positive, or
        // the loop never ends.
        while (originalWidth / sampleSize / 2 >= desiredWidth || originalHeight / sampleSize / 2 >= desiredHeight)
            sampleSize <<= 1;
        bitmapFactoryOptions.inSampleSize = sampleSize;
    }

    /**
     * Corrects the bitmap orientation using a precomputed matrix. The given matrix should have the correction for the
     * orientation.
     *
     * @param bitmap       The bitmap
     * @param correction_matrix The matrix to correct the orientation.
     * @param orientation  The image's orientation.
     * @return The corrected bitmap
     */
    public static Bitmap correctBitmapOrientation(Bitmap bitmap, Matrix correction_matrix, int orientation)
    {
        Bitmap transformedBitmap;
        switch (orientation)
        {
            case ExifInterface.ORIENTATION_NORMAL:
            // These two return the same instance untouched, and nothing is recycled.
            case ExifInterface.ORIENTATION_UNDEFINED:
                /* don't transform the bitmap */
                transformedBitmap = bitmap;
                break;
            default:
                // The matrix must already match this orientation and size. The input bitmap is
                // recycled afterwards unless it is the one returned, so callers must use only the
                // returned bitmap.
                transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), correction_matrix, true);
                if (transformedBitmap != bitmap)
                    bitmap.recycle();
        }
        return transformedBitmap;
    }

    /**
     * Corrects the bitmap orientation using the orientation read from the image file.
     *
     * @param bitmap            The bitmap
     * @param correction_matrix The matrix to use to correct the orientation. It is reset before use.
     * @param imagePath         The path to the image file
     * @return The corrected bitmap
     */
    public static Bitmap correctBitmapOrientation(Bitmap bitmap, Matrix correction_matrix, String imagePath)
    {
        int orientation = BitmapLoading.getOrientation(imagePath);
        // Here the matrix is built from the decoded bitmap's own size rather than from a source
        // size read separately.
        setMatrixForOrientation(correction_matrix, orientation, bitmap.getWidth(), bitmap.getHeight());
        return correctBitmapOrientation(bitmap, correction_matrix, orientation);
    }


}
