package com.jalnovik.androidstudioeditor.imageloading.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalnovik.androidstudioeditor.imageloading.utils.BitmapLoading;

import java.io.IOException;
import java.io.InputStream;

/**
 * Abstract implementation of {@link IPhotoProvider} that uses {@link BitmapFactory} to get metadata using
 * {@link BitmapFactory.Options#inJustDecodeBounds} and then load the actual image.
 *
 * <p>Implement {@link #setMetadata()} to get the the photo's original size and to save it in
 * {@link #sourceWidth} and {@link #sourceHeight}, and to get and save the original image's orientation in
 * {@link #orientation}.
 *
 * <p>Implement {@link #getImageInputStream()} to open an input stream that {@link BitmapFactory} can use
 * to read the image.
 *
 * <p>Override {@link #retain()} and {@link #release()} if you need resource management in your implementation.
 *
 */
public abstract class LoadBitmapPhotoProvider implements IPhotoProvider
{
    /**
     * The width of the photo, not taking modifications to the orientation into account
     */
    protected int sourceWidth = 0;

    /**
     * The height of the photo, not taking modifications to the orientation into account
     */
    protected int sourceHeight = 0;

    /**
     * The image orientation, or -1 if it is not set yet.
     */
    protected int orientation = -1;

    /**
     * Options for reading the metadata and loading the actual image.
     */
    private final BitmapFactory.Options tmpOptions = new BitmapFactory.Options();

    /**
     * Matrix to correct the orientation when reading the bitmap
     */
    private final Matrix correctOrientationMatrix = new Matrix();

    /**
     * Returns true if the metadata is set (orientation and the original image size)
     */
    public boolean isMetadataSet()
    {
        // A zero width or height, or the -1 orientation, counts as unset, so checkMetadata calls
        // setMetadata again on every use until all three are known.
        return sourceWidth != 0 && sourceHeight != 0 && orientation != -1;
    }

    /** {@inheritDoc} */
    public void retain()
    {
        /* do nothing */
    }

    /** {@inheritDoc} */
    public void release()
    {
        /* do nothing */
    }

    /** {@inheritDoc} */
    public int getDefaultWidth()
    {
        // The reported size has the orientation applied: a 4000 x 3000 source with
        // ORIENTATION_ROTATE_90 reports a width of 3000.
        checkMetadata();
        return isWidthHeightSwitched() ? sourceHeight : sourceWidth;
    }

    /** {@inheritDoc} */
    public int getDefaultHeight()
    {
        // Mirrors getDefaultWidth: with a swapped orientation the source width is reported as the
        // height.
        checkMetadata();
        return isWidthHeightSwitched() ? sourceWidth : sourceHeight;
    }

    /** {@inheritDoc} */
    @Nullable
    public Bitmap getPhoto(int desiredWidth, int desiredHeight, int maxWidth, int maxHeight)
    {
        // Metadata must be loaded first, because setScaleOption divides sourceWidth and
        // sourceHeight and the orientation matrix is built in checkMetadata.
        checkMetadata();

        /* get the input stream for the image */
        InputStream inputStream = getImageInputStream();

        // A null stream from the subclass skips decoding entirely and getPhoto returns null.
        if (inputStream != null)
        {
            /* get the options to read the actual bitmap */
            BitmapFactory.Options options = getReadBitmapOptions();

            /* set the sample size for the desired and maximum size */
            setScaleOption(options, desiredWidth, desiredHeight, maxWidth, maxHeight);

            /* allow subclasses to set additional options */
            setAdditionalOptions(options);

            /* try to get the bitmap stream */
            Bitmap resizedBitmap;
            try
            {
                resizedBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            }
            finally
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    /* ignore errors while closing the stream */
                }
            }

            /* correct the orientation based on the metadata */
            return BitmapLoading.correctBitmapOrientation(resizedBitmap, correctOrientationMatrix, orientation);
        }
        else
        {
            /* if we couldn't open an input stream, return null */
            return null;
        }
    }

    /**
     * Allows subclasses to set additional options in the Options object given to
     * {@link BitmapFactory#decodeStream(InputStream, Rect, BitmapFactory.Options)}.
     *
     * <p>For example, override this method and use: options.inSampleSize = 2;
     *
     * @param options The {@link BitmapFactory.Options} for
     *                {@link BitmapFactory#decodeStream(InputStream, Rect, BitmapFactory.Options)}
     */
    protected void setAdditionalOptions(@NonNull BitmapFactory.Options options)
    {
    }

    /**
     * Returns an Options containing the inJustDecodeBounds set to true. The same Options object is returned on each
     * call.
     *
     * @see BitmapFactory
     */
    protected BitmapFactory.Options getReadMetadataOptions()
    {
        // Both option getters hand out the same tmpOptions instance, so inSampleSize and anything
        // set in setAdditionalOptions stay on it for later calls.
        tmpOptions.inJustDecodeBounds = true;
        return tmpOptions;
    }

    /**
     * Returns an Options containing the inJustDecodeBounds set to false.
     *
     * @see BitmapFactory
     */
    protected BitmapFactory.Options getReadBitmapOptions()
    {
        // Same object as getReadMetadataOptions; only inJustDecodeBounds is switched back, and
        // setScaleOption overwrites inSampleSize before each decode.
        tmpOptions.inJustDecodeBounds = false;
        return tmpOptions;
    }

    /**
     * Calls setMetadata if the metadata is not set.
     *
     * @see #isMetadataSet()
     */
    protected void checkMetadata()
    {
        /* check if the metadata are set (including the original image size) */
        if (!isMetadataSet())
        {
            /* set the image metadata */
            setMetadata();

            /* get the matrix to correct the orientation based on the metadata */
            BitmapLoading.setMatrixForOrientation(correctOrientationMatrix, orientation, sourceWidth, sourceHeight);
        }
    }

    /**
     * Sets an option for generating the scaled bitmap.
     *
     * <p>Only the inSampleSize of options should be modified.
     *
     * <p>The default implementation sets the inSampleSize to the largest power of two that keeps the image above the
     * destination size, and then increases it until the image has at most maxResizingWidth and maxResizingHeight.
     *
     * @param options           The Options object to use to read the image.
     * @param destinationWidth  The desired width of the image.
     * @param destinationHeight The desired height of the image.
     * @param maxResizingWidth  The maximum width the image can be resized to (for example, the width of the screen).
     * @param maxResizingHeight The maximum height the image can be resized to (for example, the height of the screen).
     */
    protected void setScaleOption(BitmapFactory.Options options, int destinationWidth, int destinationHeight,
                                  int maxResizingWidth, int maxResizingHeight)
    {
        /* set to the first inSampleSize option: 1 to load the original image */
        options.inSampleSize = 1;

        /* the next sample size to try */
        int candidateSampleSize = options.inSampleSize << 1;

        /*
         * go through the sample sizes, as long as the result would still be above the given destination width and
         * height
         */
        while (sourceWidth / candidateSampleSize > destinationWidth &&
                sourceHeight / candidateSampleSize > destinationHeight)
        {
            // Stops once either dimension would reach or drop below the destination. Example: a
            // 4000 x 3000 source with a 1000 x 700 destination gives 2 (2000 x 1500); 4 would give
            // a width of 1000, which is not above 1000.
            options.inSampleSize = candidateSampleSize;
            candidateSampleSize <<= 1;
        }

        /* make sure that we never go above the max resizing dimensions */
        while (sourceWidth / options.inSampleSize > maxResizingWidth ||
                sourceHeight / options.inSampleSize > maxResizingHeight)
        {
            // Doubles until both dimensions fit the maximum. Continuing the example with a 1920 x
            // 1080 maximum: 2000 is above 1920, so 4 is used (1000 x 750). The maximum values must
            // not be negative, or this loop never ends.
            options.inSampleSize <<= 1;
        }
    }

    /**
     * Check if the width and heights are switched to the orientation.
     */
    protected boolean isWidthHeightSwitched()
    {
        // Only the transposing orientations swap width and height; undefined or the unset -1 fall
        // through to the default and count as not switched.
        boolean switched;
        switch (orientation)
        {
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                switched = false;
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSVERSE:
            case ExifInterface.ORIENTATION_ROTATE_270:
                switched = true;
                break;
            default:
                switched = false;
        }
        return switched;

    }

    /**
     * Set the source width, source height and orientation of the loaded image.
     */
    protected abstract void setMetadata();

    /**
     * Returns a new input stream to read from, or null if there was an error while opening the input stream.
     */
    @Nullable
    protected abstract InputStream getImageInputStream();
}
