/*
 * Adds fullscreen loads to the asynchronous wrapper. loadImageFullscreen borrows a pooled
 * SizedFullscreenImageLoader, stores the size on it and hands it to the same AsyncLoader the base
 * class uses, so the wrapped loadImageFullscreen runs on a worker thread. Because both kinds of
 * request share one AsyncLoader, a fullscreen request made during a running load can take the
 * place of a pending ordinary one, and the reverse.
 */
package com.jalnovik.androidstudioeditor.imageloading.async;

import android.support.annotation.NonNull;

import com.jalnovik.androidstudioeditor.imageloading.base.IFullscreenImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AsyncFullscreenImageLoader extends AsyncImageLoader implements IFullscreenImageLoader {

    /**
     * The same object as the base class's imageLoader, kept under the fullscreen type so the
     * worker can call loadImageFullscreen without a cast.
     */
    protected final IFullscreenImageLoader fullscreenImageLoader;
    protected final List<SizedFullscreenImageLoader> sizedFullscreenImageLoaderPool = new ArrayList<>();

    public AsyncFullscreenImageLoader(@NonNull IFullscreenImageLoader loader) {
        super(loader);

        fullscreenImageLoader = loader;
    }

    // IFullscreenImageLoader

    @Override
    public boolean canLoadFullscreenImage() {
        return fullscreenImageLoader.canLoadFullscreenImage();
    }

    @Override
    public void loadImageFullscreen(int width, int height) {
        if (canLoadFullscreenImage()) {
            SizedFullscreenImageLoader loader;
            synchronized (sizedFullscreenImageLoaderPool) {
                // Reuses the most recently returned instance, or creates one when the pool is
                // empty. The lock is needed because release adds to this list from the worker
                // thread.
                loader = (sizedFullscreenImageLoaderPool.size() == 0) ? new SizedFullscreenImageLoader() : sizedFullscreenImageLoaderPool.remove(sizedFullscreenImageLoaderPool.size() - 1);
            }
            loadWithSize(loader, width, height);
        }
    }

    /**
     *  Pooled loader for loading the fullscreen image with size off the UI-thread
     */
    protected class SizedFullscreenImageLoader extends SizedImageLoader {

        @Override
        public void release() {
            synchronized (sizedFullscreenImageLoaderPool) {
                sizedFullscreenImageLoaderPool.add(this);
            }
        }

        @Override
        public void load(AsyncLoader loader) {
            fullscreenImageLoader.loadImageFullscreen(width, height);
        }
    }
}
