package com.jalnovik.androidstudioeditor.imageloading.photo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * {@link IPhotoProvider} that loads an image from a URI.
 */
public class UriPhotoProvider extends LoadBitmapPhotoProvider
{
    /**
     * Log tag.
     */
    private static final String TAG = "UriPhotoProvider";

    /**
     * The {@link android.content.ContentResolver} used to create an inputstream.
     */
    protected final ContentResolver contentResolver;

    /**
     * The image's uri.
     */
    protected final Uri imageUri;

    /**
     * Creates a new instance.
     *
     * @param contentResolver The {@link android.content.ContentResolver} to use to load the image.
     * @param imageUri        The image's uri.
     */
    public UriPhotoProvider(ContentResolver contentResolver, Uri imageUri)
    {
        super();
        this.contentResolver = contentResolver;
        this.imageUri = imageUri;
    }

    /** {@inheritDoc} */
    @Override
    public boolean canLoadImage()
    {
        // Only the MIME type is queried; a null type means the resolver does not know the URI. The
        // stream is not opened here.
        return contentResolver.getType(imageUri) != null;
    }

    /** {@inheritDoc} */
    @Override
    protected void setMetadata()
    {
        // The MediaStore WIDTH and HEIGHT columns are only read from JELLY_BEAN on; earlier
        // versions always use the default size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            String[] projection = { MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.ORIENTATION };
            Cursor cursor = null;
            try
            {
                cursor = MediaStore.Images.Media.query(contentResolver, imageUri, projection);
                // An empty cursor leaves the fields unchanged, so the zero check below falls back
                // to the default size.
                if (cursor != null && cursor.moveToFirst())
                {
                    int widthColumn = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH);
                    int heightColumn = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT);
                    int orientationColumn = cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION);
                    sourceWidth = cursor.getInt(widthColumn);
                    sourceHeight = cursor.getInt(heightColumn);
                    int rotation = cursor.getInt(orientationColumn);
                    // Unknown rotations give -1, which keeps isMetadataSet false, so setMetadata
                    // runs again on every later call.
                    orientation = getOrientationForRotationDegrees(rotation);
                }
            }
            catch (Exception e)
            {
                // Any failure while querying or reading the columns is only logged; the zero check
                // below still supplies a size.
                Log.e(TAG, "Could not get the size of " + imageUri, e);
            }
            finally
            {
                if (cursor != null)
                    cursor.close();
            }
            // The orientation read from the cursor is kept even when the size falls back to the
            // default.
            if (sourceWidth == 0 || sourceHeight == 0)
            {
                /* default the sizes to a reasonable default value */
                setDefaultSize();
            }
        }
        else
        {
            /* older versions: use the default size and an undefined orientation */
            setDefaultSize();
            // UNDEFINED is not the -1 sentinel, so the metadata counts as set.
            // correctBitmapOrientation returns the bitmap untransformed for it.
            orientation = ExifInterface.ORIENTATION_UNDEFINED;
        }
    }

    /** {@inheritDoc} */
    @Nullable
    @Override
    protected InputStream getImageInputStream()
    {
        InputStream inputStream;
        try
        {
            /* try to open an input stream for the URI */
            inputStream = contentResolver.openInputStream(imageUri);
        }
        catch (FileNotFoundException e)
        {
            /* the URI was not found, so just return null to indicate that we couldn't open an input stream */
            Log.e(TAG, "Could not open image URI " + imageUri, e);
            return null;
        }
        return inputStream;
    }

    /**
     * Set the photo's size to 320 x 320 pixels. This default size is used when the size can't be determined at all.
     */
    protected void setDefaultSize()
    {
        // Only an estimate: getPhoto still decodes the full stream. The sample size is computed
        // from 320 x 320, so at most 1 unless the desired or maximum size is smaller.
        sourceWidth = 320;
        sourceHeight = 320;
    }

    /**
     * Get the image orientation for the given rotation, or -1 for an unknown rotation.
     */
    protected int getOrientationForRotationDegrees(int rotationDegrees)
    {
        // MediaStore gives clockwise degrees; only multiples of 90 map to an EXIF constant.
        switch (rotationDegrees)
        {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            case 0:
                return ExifInterface.ORIENTATION_NORMAL;
            default:
                Log.w(TAG, "Unknown orientation for rotation " + rotationDegrees);
                return -1;
        }
    }
}
