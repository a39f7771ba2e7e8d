package com.jalnovik.androidstudioeditor.imageloading.photo;

import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.imageloading.utils.BitmapLoading;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * {@link IPhotoProvider} that loads an image from a file.
 */
public class FilePhotoProvider extends LoadBitmapPhotoProvider
{
    /**
     * Log tag.
     */
    private static final String TAG = "FilePhotoProvider";

    /**
     * The image file.
     */
    protected File file = null;

    /**
     * The path to the image file.
     */
    protected final String filePath;

    /**
     * Creates a new instance.
     *
     * @param filePath The path to the image file.
     */
    public FilePhotoProvider(String filePath)
    {
        // The path is only stored here; the file is not touched until canLoadImage, setMetadata or
        // getImageInputStream runs.
        this.filePath = filePath;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canLoadImage()
    {
        // The File object is created once and reused, but exists() is checked again on every call.
        if (file == null)
            file = new File(filePath);
        return file.exists();
    }

    /** {@inheritDoc} */
    @Override
    protected void setMetadata()
    {
        /* first decode the file's bounds to later get the original width and height */
        BitmapFactory.Options options = getReadMetadataOptions();
        // Only the bounds are decoded here, so no pixel memory is allocated; outWidth and
        // outHeight are the stored size before orientation is applied.
        BitmapFactory.decodeFile(filePath, options);

        /* get the image's orientation */
        orientation = BitmapLoading.getOrientation(filePath);

        /* save the size of the original image */
        sourceWidth = options.outWidth;
        sourceHeight = options.outHeight;
    }

    /** {@inheritDoc} */
    @Nullable
    @Override
    protected InputStream getImageInputStream()
    {
        InputStream inputStream;
        try
        {
            /* try to open an input stream for the file */
            inputStream = new FileInputStream(filePath);
        }
        catch (FileNotFoundException e)
        {
            /* the file was not found, so just return null to indicate that we couldn't open an input stream */
            Log.e(TAG, "Could not open image file " + filePath, e);
            // A null stream makes getPhoto return null instead of decoding.
            return null;
        }
        return inputStream;
    }
}
