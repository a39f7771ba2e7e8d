/*
 * Loads bitmaps synchronously on the calling thread. IBitmapLoader produces a bitmap for a
 * requested size within the handler's maximums, the IImageHandler receives it, and registered
 * listeners get onLoad. The real size of each loaded bitmap is remembered so refreshImage can
 * reload at that size. When nothing is remembered, it falls back to the default size as scaled by
 * the handler. Listener callbacks iterate a snapshot taken under the list's lock.
 */
package com.jalnovik.androidstudioeditor.imageloading.base;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.imageloading.async.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 *  A class for loading images for GUI presentation. ImageLoader also maintains listeners
 *  for calling when the image has been loaded.
 */
public class ImageLoader implements IImageLoader {

    private static final String TAG = "ImageLoader";

    /**
     * Supplies the bitmaps, the default size and the transform that ImageLoader passes on to its
     * callers.
     */
    public interface IBitmapLoader {
        /**
         *  The Bitmap may be null, in which case nothing is handed to the
         *  IImageHandler or the listeners.
         */
        @Nullable
        Bitmap loadImage(int width, int height, int maxWidth, int maxHeight);

        boolean canLoadImage();
        void onDestroy(ImageLoader imageLoader);

        int getDefaultWidth();
        int getDefaultHeight();
        void getTransformFromUnitSquare(float[] m);
        boolean isThumbnail();
    }

    /**
     * The returned wrapper runs this loader's loads on a worker thread.
     */
    public static AsyncImageLoader createAsyncLoader(@NonNull IBitmapLoader bitmapLoader, @NonNull IImageHandler imageHandler) {
        ImageLoader loader = new ImageLoader(bitmapLoader, imageHandler);
        return new AsyncImageLoader(loader);
    }

    /**
     * IBitmapLoader specific fields
     */
    protected final IBitmapLoader loader;

    /**
     *  IImageHandler specific fields
     */
    protected final IImageHandler imageHandler;

    /**
     *  Listener fields
     */
    protected final List<IImageLoaderListener> listeners = new ArrayList<>();
    /**
     * Reused as the toArray target while the listener count stays the same; callers only ever
     * receive a clone of it.
     */
    protected IImageLoaderListener[] cachedListeners = null;

    /**
     * Null before the first non-null load and after resetReloadSize. Otherwise it holds the real
     * size of the last bitmap, which may differ from the size requested.
     */
    protected @Nullable Point lastLoadedSize = null;

    public ImageLoader(@NonNull IBitmapLoader bitmapLoader, @NonNull IImageHandler imageHandler) {
        this.imageHandler = imageHandler;
        this.loader = bitmapLoader;
    }

    public void destroy() {
        // Notify our listeners that they should no longer expect to get called.
        IImageLoaderListener[] listeners;
        // The snapshot and the clear happen under one lock, so a second destroy finds the list
        // empty. The listeners are then called outside the lock.
        synchronized (this.listeners) {
            listeners = getListeners();
            this.listeners.clear();
        }
        for (IImageLoaderListener listener : listeners) {
            listener.onDestroy(this);
        }

        // Tell our handlers we're destroyed
        imageHandler.onDestroy(this);
        // The bitmap loader is told last, after the listeners and the handler.
        loader.onDestroy(this);
    }

    public static int getId(IBitmapLoader bitmapLoader) {
        // Loaders that wrap the same IBitmapLoader therefore report the same id.
        return bitmapLoader.hashCode();
    }

    public int getId() {
        return getId(loader);
    }

    public int getDefaultWidth() {
        return loader.getDefaultWidth();
    }

    public int getDefaultHeight() {
        return loader.getDefaultHeight();
    }

    public void getTransformFromUnitSquare(float[] m) {
        loader.getTransformFromUnitSquare(m);
    }

    public boolean isThumbnail() {
        return loader.isThumbnail();
    }

    public void resetReloadSize() {
        lastLoadedSize = null;
    }

    public void refreshImage() {
        if (canLoadImage()) {
            Point size = getReloadSize();
            // Example: if getScaledDefaultImageSize returns 0 x 480, this check fails, an error
            // with a stack trace is logged and nothing loads.
            if (size.x > 0 && size.y > 0) {
                // Goes through the overridable refreshImage(int, int), which the fullscreen
                // subclass redirects.
                refreshImage(size.x, size.y);
            } else {
                Log.e(TAG, "Invalid width and height: " + size.x + " x " + size.y, new Throwable());
            }
        }
    }

    public void loadImage(int width, int height) {
        if (canLoadImage()) {
            // Both the requested size and the handler's maximum are passed, and the bitmap loader
            // decides the final size.
            Bitmap bitmap = loader.loadImage(width, height, imageHandler.getMaxWidth(), imageHandler.getMaxHeight());

            if (bitmap != null) {
                // Records the size the bitmap actually has. If 800 x 600 was asked for and 400 x
                // 300 came back, refreshImage reloads at 400 x 300.
                setLastLoadedSize(bitmap.getWidth(), bitmap.getHeight());

                // Hand the Bitmap to the handler
                imageHandler.handleImage(bitmap);
                callListenersOnLoad(bitmap);
            }
        }
    }

    public void addListener(IImageLoaderListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(IImageLoaderListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public boolean canLoadImage() {
        return loader.canLoadImage();
    }

    protected void callListenersOnLoad(Bitmap thumbnail) {
        // Iterates a copy, so a listener that adds or removes listeners inside onLoad does not
        // disturb this loop.
        for (IImageLoaderListener listener : getListeners()) {
            listener.onLoad(this, thumbnail);
        }
    }

    protected void refreshImage(int width, int height) {
        loadImage(width, height);
    }

    protected void setLastLoadedSize(int width, int height) {
        // Updates the existing Point in place, so a Point returned earlier by getReloadSize sees
        // the new values.
        if (lastLoadedSize == null) {
            lastLoadedSize = new Point(width, height);
        } else {
            lastLoadedSize.x = width;
            lastLoadedSize.y = height;
        }
    }

    @NonNull
    protected Point getReloadSize() {
        // Returns the stored Point itself rather than a copy.
        return (lastLoadedSize != null) ? lastLoadedSize : getDefaultSize();
    }

    @NonNull
    protected Point getDefaultSize() {
        int defaultWidth = loader.getDefaultWidth();
        int defaultHeight = loader.getDefaultHeight();

        return imageHandler.getScaledDefaultImageSize(defaultWidth, defaultHeight);
    }

    protected IImageLoaderListener[] getListeners() {
        synchronized (listeners) {
            int size = listeners.size();
            // Reallocated only when the count changes, so toArray fills the existing array instead
            // of allocating a new one.
            if (cachedListeners == null || cachedListeners.length != size) {
                cachedListeners = new IImageLoaderListener[size];
            }
            // The clone gives each caller its own array, so later refills of the cache cannot
            // change an array that is being iterated.
            return listeners.toArray(cachedListeners).clone();
        }
    }
}
