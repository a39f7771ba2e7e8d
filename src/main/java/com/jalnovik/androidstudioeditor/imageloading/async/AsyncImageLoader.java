/*
 * Wraps a synchronous IImageLoader so that loadImage and refreshImage run on a background thread
 * through one lazily created AsyncLoader. The getters, listener registration and resetReloadSize
 * pass straight through on the calling thread. Each sized load borrows a SizedImageLoader from a
 * pool, has the size written onto it, and becomes the AsyncLoader's current loader. The
 * AsyncLoader hands it back to the pool when it is replaced or destroyed. This class also listens
 * to its AsyncLoader, so the wrapped loader is destroyed only when that loader's reference count
 * reaches zero.
 */
package com.jalnovik.androidstudioeditor.imageloading.async;

import android.support.annotation.NonNull;

import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AsyncImageLoader implements IImageLoader, AsyncLoader.ILoadingListener {

    /**
     * Filled by AsyncSizedImageLoader.release and drained by loadImage, with every access made
     * under this list's own lock.
     */
    protected final List<SizedImageLoader> sizedImageLoaderPool = new ArrayList<>();
    /**
     * One shared instance is enough because it carries no size. Its release does nothing, so it
     * never enters the pool.
     */
    protected final RefreshImageLoader refreshImageLoader = new RefreshImageLoader();

    protected final IImageLoader imageLoader;
    /**
     * Created by the first load and cleared by destroy. A load made after destroy creates a new
     * one.
     */
    protected AsyncLoader asyncLoader = null;

    public AsyncImageLoader(@NonNull IImageLoader loader) {
        imageLoader = loader;
    }

    @Override
    public void destroy() {
        // Only drops our reference. The wrapped loader is destroyed from onDestroy once the
        // AsyncLoader's count reaches zero, so a load already running finishes first. Without an
        // AsyncLoader it is destroyed right away.
        if (asyncLoader != null) {
            asyncLoader.release();
            asyncLoader = null;
        } else {
            doDestroy();
        }
    }

    // IImageLoader

    @Override
    public int getId() {
        return imageLoader.getId();
    }

    @Override
    public int getDefaultWidth() {
        return imageLoader.getDefaultWidth();
    }

    @Override
    public int getDefaultHeight() {
        return imageLoader.getDefaultHeight();
    }

    @Override
    public void getTransformFromUnitSquare(float[] outTransform) {
        imageLoader.getTransformFromUnitSquare(outTransform);
    }

    @Override
    public boolean isThumbnail() {
        return imageLoader.isThumbnail();
    }

    @Override
    public void addListener(IImageLoaderListener listener) {
        imageLoader.addListener(listener);
    }

    @Override
    public void removeListener(IImageLoaderListener listener) {
        imageLoader.removeListener(listener);
    }

    @Override
    public boolean canLoadImage() {
        return imageLoader.canLoadImage();
    }

    @Override
    public void resetReloadSize() {
        imageLoader.resetReloadSize();
    }

    @Override
    public void refreshImage() {
        if (canLoadImage()) {
            // No size is passed here; the wrapped loader works out its own reload size on the
            // worker thread.
            load(refreshImageLoader);
        }
    }

    @Override
    public void loadImage(int width, int height) {
        if (canLoadImage()) {
            SizedImageLoader loader;
            synchronized (sizedImageLoaderPool) {
                // LIFO reuse under the lock, because pooled loaders return themselves from
                // whichever thread releases them.
                loader = (sizedImageLoaderPool.size() == 0) ? new AsyncSizedImageLoader() : sizedImageLoaderPool.remove(sizedImageLoaderPool.size() - 1);
            }
            loadWithSize(loader, width, height);
        }
    }

    // AsyncLoader.ILoadingListener

    @Override
    public void onLoadStart(AsyncLoader loader) {

    }

    /**
     * Called from AsyncLoader.destroy once its count reaches zero. This can happen on the worker
     * thread after the last run ends.
     */
    @Override
    public void onDestroy(AsyncLoader loader) {
        doDestroy();
    }

    @Override
    public void onLoadFinish(AsyncLoader loader) {
    }

    // Internal methods

    protected void doDestroy() {
        imageLoader.destroy();
    }

    protected void load(AsyncLoader.ILoader loader) {
        // The first load creates the AsyncLoader, and its initial reference is the one destroy
        // later gives back.
        if (asyncLoader == null) {
            asyncLoader = new AsyncLoader(loader);
            asyncLoader.setListener(this);
        } else {
            // Replacing the loader releases the previous one, which returns a pooled loader to its
            // pool. If a run is in progress, start only marks a reload, which then uses whichever
            // loader is current when the run ends.
            asyncLoader.setLoader(loader);
        }

        asyncLoader.start();
    }

    /**
     * Example: loadImage(640, 480) stores 640 x 480 on the borrowed loader, and its load later
     * calls imageLoader.loadImage(640, 480) on the worker.
     */
    protected void loadWithSize(SizedImageLoader loader, int width, int height) {
        loader.setSize(width, height);
        load(loader);
    }

    /**
     *  A simple base loader that carries the size to load the image with
     */
    public static abstract class SizedImageLoader implements AsyncLoader.ILoader {

        /**
         * Written by setSize on the calling thread before the loader reaches the AsyncLoader, and
         * read by load on the worker thread.
         */
        protected int width;
        protected int height;

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     *  Pooled loader for loading the image with size off the UI-thread
     */
    protected class AsyncSizedImageLoader extends SizedImageLoader {

        /**
         * Called by the AsyncLoader when this loader is replaced or destroyed, so the next
         * loadImage can reuse it.
         */
        @Override
        public void release() {
            synchronized (sizedImageLoaderPool) {
                sizedImageLoaderPool.add(this);
            }
        }

        @Override
        public void load(AsyncLoader loader) {
            imageLoader.loadImage(width, height);
        }
    }

    /**
     *  Loader for refreshing the image off the UI-thread
     */
    protected class RefreshImageLoader implements AsyncLoader.ILoader {

        /**
         * Nothing to give back, because the single instance belongs to the enclosing loader for
         * its whole life.
         */
        @Override
        public void release() {

        }

        @Override
        public void load(AsyncLoader loader) {
            imageLoader.refreshImage();
        }
    }
}
