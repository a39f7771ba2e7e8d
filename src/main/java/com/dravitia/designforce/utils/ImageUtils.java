/*
 * Image helpers built on Picasso, Android Base64 and Bitmap compression. downloadImage fetches a
 * URL asynchronously and writes it as JPEG to a file, keeping each pending Picasso target in a
 * static set until its load ends. The Base64 overloads encode bytes from a content Uri, a file or
 * a JPEG-compressed bitmap. scaleDown shrinks a bitmap to fit a box while keeping its aspect
 * ratio.
 */
package com.dravitia.designforce.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.dravitia.designforce.App;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class ImageUtils {

    /**
     * Picasso holds targets only weakly, so this set keeps each anonymous target reachable until
     * it removes itself on load or failure.
     */
    private static final Set<Target> pendingTargets = new HashSet<>();

    /**
     * Returns at once and the file is written later on success; a failed download or unopenable
     * file is only logged, so callers get no signal.
     */
    public static void downloadImage(String url, final File location)
    {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(location);
                    // Overwrites location with the bitmap as JPEG at quality 80.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    pendingTargets.remove(this);
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                pendingTargets.remove(this);
                android.util.Log.e("ImageSaver","Image download failed");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        pendingTargets.add(target);
        Picasso.with(App.getContext())
                .load(url)
                .into(target);
    }

    public static String getImageAsBase64(Context context, Uri uri) throws IOException {

        byte[] imageData = FileUtils.getBytesForUri(context, uri);
        // A null byte array from FileUtils yields null rather than an exception.
        return imageData == null ? null : Base64.encodeToString(imageData, Base64.DEFAULT);
    }

    public static String getImageAsBase64(File file) throws IOException {

        return Base64.encodeToString(
                org.apache.commons.io.FileUtils.readFileToByteArray(file),
                Base64.DEFAULT);
    }

    public static String getImageAsBase64(Bitmap bitmap)
    {
        return Base64.encodeToString(getBytesForBitmap(bitmap), Base64.DEFAULT);
    }

    public static File getGlobalRenderOutputFile(Context context)
    {

        // The file has a fixed name in the cache dir, so every caller shares one path and each
        // render replaces the previous file.
        return new File(context.getCacheDir(), "render.jpg");
    }

    /**
     * Fits the image within maxWidth by maxHeight without enlarging it: height is capped first,
     * then width, and each time the other side is scaled proportionally. Example: 4000x3000 into
     * 1000x1000 gives 1333x1000, then 1000x750. When no resize is needed, the same bitmap is
     * returned and nothing is recycled. With recyclable true, the original is recycled, so the
     * caller must stop using it.
     */
    public static Bitmap scaleDown(@NonNull Bitmap image, int maxWidth, int maxHeight, boolean recyclable) {
        int w = image.getWidth();
        int h = image.getHeight();
        if(h > maxHeight)
        {
            w = Math.round((float)(w * maxHeight) / h);
            h = maxHeight;
        }
        if(w > maxWidth)
        {
            h = Math.round((float)(h * maxWidth) / w);
            w = maxWidth;
        }
        if(w != image.getWidth() || h != image.getHeight()) {
            Bitmap oldImage = image;
            image = Bitmap.createScaledBitmap(oldImage, w, h, true);
            if(recyclable)
                oldImage.recycle();
        }
        return image;
    }

    public static byte[] getBytesForBitmap(Bitmap bitmap)
    {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();
        return byteArray;
    }


}
