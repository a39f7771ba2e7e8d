package com.jalnovik.androidstudioeditor.imageloading.photo;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;

/**
 * {@link IPhotoProvider} that loads an image from a resource.
 */
public class ResourcePhotoProvider extends LoadBitmapPhotoProvider
{
    /**
     * The {@link Resources} object used to open an inputstream.
     */
    @NonNull
    protected final Resources resources;

    /**
     * The identifier of the resource to load.
     */
    protected final int imageResourceId;

    /**
     * Creates a new instance.
     *
     * @param resources       The {@link Resources} object to use to open an inputstream.
     * @param imageResourceId The resource to load.
     */
    public ResourcePhotoProvider(@NonNull Resources resources, int imageResourceId)
    {
        super();
        this.resources = resources;
        this.imageResourceId = imageResourceId;
    }

    /** {@inheritDoc} */
    @Override
    protected void setMetadata()
    {
        /* first decode the resource's bounds to later get the original width and height */
        BitmapFactory.Options options = getReadMetadataOptions();
        // Only the bounds are decoded. The orientation is fixed to NORMAL, so the metadata counts
        // as set once the decoded width and height are non-zero.
        BitmapFactory.decodeResource(resources, imageResourceId, options);

        /* resources have no orientation */
        orientation = ExifInterface.ORIENTATION_NORMAL;

        /* save the size of the original image */
        sourceWidth = options.outWidth;
        sourceHeight = options.outHeight;
    }

    /** {@inheritDoc} */
    @Nullable
    @Override
    protected InputStream getImageInputStream()
    {
        // Returns a new stream on each call. An unknown id makes openRawResource throw
        // Resources.NotFoundException instead of returning null.
        return resources.openRawResource(imageResourceId);
    }

    @Override
    public boolean canLoadImage()
    {
        // No check is made; a bad resource id only shows up when the stream is opened.
        return true;
    }

    @Override
    protected void setAdditionalOptions(@NonNull BitmapFactory.Options options)
    {
        // Turns off density scaling in decodeStream, so the bitmap keeps the pixel size of the
        // resource. This stays set on the shared options object.
        options.inScaled = false;
    }
}
