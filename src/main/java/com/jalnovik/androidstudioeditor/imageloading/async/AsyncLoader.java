/*
 * Runs one ILoader at a time on a new thread and folds any requests made during a run into a
 * single rerun. start takes a reference and marks the loader busy. If a run is already going,
 * start instead sets shouldReloadOnFinish and drops the reference it took. run calls load, clears
 * the busy state, notifies the listener, gives back its reference and restarts once if a reload
 * was asked for. When the count reaches zero, destroy tells the listener and releases the current
 * ILoader, after which start and setLoader do nothing.
 */
package com.jalnovik.androidstudioeditor.imageloading.async;

import android.support.annotation.NonNull;

/**
 *  A class to run on an async thread. To detect whether the thread is finished, set the listener to be notified.
 *  After finishing we re-run the thread if another thread was started during the thread running.
 */
public class AsyncLoader {

    public interface ILoadingListener {
        void onDestroy(AsyncLoader loader);
        void onLoadStart(AsyncLoader loader);
        void onLoadFinish(AsyncLoader loader);
    }

    public interface ILoader {
        void release();
        void load(AsyncLoader loader);
    }

    protected ILoadingListener listener = null;
    protected ILoader loader;
    protected boolean shouldReloadOnFinish = false;
    protected boolean isLoading = false;
    /**
     * Starts at one for the creator's reference. Each start adds one, which its run or its early
     * return gives back.
     */
    protected ThreadSafeReferenceCount referenceCount = new ThreadSafeReferenceCount();

    public AsyncLoader(@NonNull ILoader loader) {
        this.loader = loader;
    }

    public void retain() {
        referenceCount.retain();
    }

    public void release() {
        if (referenceCount.release()) {
            destroy();
        }
    }

    public boolean isDestroyed() {
        return loader == null;
    }

    public void setListener(ILoadingListener listener) {
        this.listener = listener;
    }

    public ILoadingListener getListener() {
        return listener;
    }

    public void setLoader(@NonNull ILoader loader) {
        if (!isDestroyed()) {
            if (this.loader != loader) {
                // Releasing hands the old loader back to its owner, for example a pool.
                this.loader.release();
                this.loader = loader;
            }
        }
    }

    public ILoader getLoader() {
        return loader;
    }

    public void setShouldReload(boolean reload) {
        shouldReloadOnFinish = reload;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void start() {
        if (!isDestroyed()) {
            retain();

            synchronized (this) {
                // Example: three start calls during one run set the flag and each give back the
                // reference it just took, so exactly one rerun follows.
                if (isLoading) {
                    setShouldReload(true);
                    release();
                    return;
                } else {
                    isLoading = true;
                }
            }

            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Reads the current loader when the thread begins, so a setLoader between
                    // start and this point changes what gets loaded.
                    AsyncLoader.this.run(AsyncLoader.this.loader);
                }
            });
            t.start();

            if (listener != null) {
                listener.onLoadStart(this);
            }
        }
    }

    public void run(ILoader loader) {
        loader.load(this);

        boolean shouldReload;
        synchronized (this) {
            // isLoading is cleared in the same lock that reads and clears the flag. A racing start
            // therefore either sets the flag before it is read here, or sees isLoading false and
            // starts its own thread.
            isLoading = false;
            shouldReload = shouldReloadOnFinish;
            setShouldReload(false);
        }

        if (listener != null) {
            listener.onLoadFinish(this);
        }

        // Gives back the reference start took. If the creator's reference is already gone, this
        // triggers destroy on the worker thread.
        release();

        if (!isDestroyed()) {
            if (shouldReload) {
                // The rerun starts a new thread with whatever loader is current at this moment.
                start();
            }
        }
    }

    /**
     * Nulling the loader makes isDestroyed true, which turns later start and setLoader calls into
     * no-ops.
     */
    protected void destroy() {
        if (listener != null) {
            listener.onDestroy(this);
            listener = null;
        }

        if (loader != null) {
            loader.release();
            loader = null;
        }
    }
}
