package net.zenvovio.android.izdroidfolkal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Contains static helper methods for the Folkal image classes.
 */
public class Folkal {

    /**
     * Key of the int extra that FolkalActivity reads to choose its source; values are MODE_CAMERA
     * or MODE_GALLERY, and a missing extra means camera.
     */
    public static final String EXTRA_ACTION_MODE = "actionMode";
    public static final int MODE_CAMERA = 0;
    public static final int MODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 500;
    /**
     * Derived from the camera code so the two stay distinct; both FolkalActivity and
     * FolkalCroplessImageHelper switch on this pair.
     */
    public static final int REQUEST_CODE_GET_GALLERY_IMAGE = REQUEST_CODE_TAKE_PICTURE + 1;

    /**
     * Provides the intent that will be used to take a picture from the device camera.
     *
     * @param inputFile the file in which the camera intent will write to
     * @return the Intent to take a picture
     */
    public static Intent getTakeImageIntent(File inputFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app writes the full image to this file instead of returning
        // it in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(inputFile));
        return intent;
    }

    /**
     * @return the default Intent for accessing a gallery image
     */
    public static Intent getGalleryImageIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        return intent;
    }

    /**
     * Cropping method called with info from the {@link net.zenvovio.android.izdroidfolkal.FolkalCropperView}.
     * <p/>
     *
     * @param image the image we are cropping
     * @param width the width of the image view
     * @param height the height of the image view
     * @param imageScaledWidth the scaled width of the image
     * @param imageScaledHeight the scaled height of the image
     * @param cropViewPort the crop view port
     * @return the cropped {@link android.graphics.Bitmap} that should be written to file
     */
    static Bitmap performCrop(Bitmap image, int width, int height, int imageScaledWidth, int imageScaledHeight,
                              RectF cropViewPort) {

        // The scaled image is centred in the view, so half the leftover space is the offset of its
        // left or top edge. A view 1080 wide showing an image scaled to 900 gives 90.
        float xdiff = ((float) width - imageScaledWidth) / 2f;
        float ydiff = ((float) height - imageScaledHeight) / 2f;
        // Converts view pixels to source bitmap pixels. A 3000 pixel wide bitmap shown 900 wide
        // gives about 3.33.
        float scalex = ((float) image.getWidth()) / imageScaledWidth;
        float scaley = ((float) image.getHeight()) / imageScaledHeight;

        // Each crop edge is moved into image-relative coordinates and then scaled. With the
        // numbers above, a left edge of 190 becomes (190 - 90) * 3.33, about 333.
        float x = (cropViewPort.left - xdiff) * scalex;
        float y = (cropViewPort.top - ydiff) * scaley;
        float x2 = (cropViewPort.right - xdiff) * scalex;
        float y2 = (cropViewPort.bottom - ydiff) * scaley;

        // Edges are truncated before subtracting, so the size is the gap between truncated edges.
        // Bitmap.createBitmap throws IllegalArgumentException if the size is zero or less, or if
        // the rectangle leaves the bitmap, so the crop rectangle must lie inside the displayed
        // image.
        return Bitmap.createBitmap(image, (int) x, (int) y, (int) x2 - (int) x, (int) y2 - (int) y);

    }

    /**
     * Writes the cropped {@link android.graphics.Bitmap} to file
     * @param bitmap The bitmap we are writing to file
     * @param outputFile the output file
     * @param compressFormat the {@link android.graphics.Bitmap.CompressFormat} for the output
     * @param imageQuality the desired integer value for the compression
     * @throws IOException if anything goes wrong with the FileOutputStream
     */
    static void writeToFile(Bitmap bitmap, File outputFile, Bitmap.CompressFormat compressFormat, int imageQuality) throws IOException {
        FileOutputStream fos = new FileOutputStream(outputFile);
        try {
            // Quality runs from 0 to 100. Lossless formats such as PNG ignore it.
            bitmap.compress(compressFormat, imageQuality, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Finds a view by id below the given parent and checks its type.
     * @param id the id of the view
     * @param parent the parent {@link android.view.View}, in this case, the root of the activity
     * @param clss the class type of the view we need to grab
     * @param <T> The type
     * @return the corresponding view
     */
    static <T extends View> T getView(int id, View parent, Class<T> clss) {
        View view = parent.findViewById(id);
        if (view == null) {
            throw new FolkalException(clss.getSimpleName() + " not found with id " + id);
        }
        if (!clss.isAssignableFrom(view.getClass())) {
            throw new FolkalException("View found with id " + id + " is not an instance of " + clss.getSimpleName());
        }
        // The cast holds because isAssignableFrom was checked above.
        return (T) view;
    }

    /**
     * Give the default output {@link java.io.File} for a {@link android.content.Context}.
     *
     * @param context the {@link android.content.Context} being used.
     * @return The {@link java.io.File} that we write to.
     */
    public static File getDefaultOutputFile(Context context) {
        // Always the same name, so each crop overwrites the previous output.
        return new File(context.getExternalCacheDir(), "profile_output");
    }

}
