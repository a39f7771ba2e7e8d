/*
 * Base for layers drawn through image loaders. Each createImageLoader call wraps the subclass's
 * bitmap loader in an async loader and records it in a list guarded by the list's own monitor.
 * Loaders report their teardown through onDestroy, which removes them by id. destroy empties the
 * list first and then destroys the loaders, so onDestroy callbacks made during that see an empty
 * list and return quietly. The first recorded loader also supplies the unit-square transform.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.support.annotation.NonNull;
import android.util.Log;

import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ImageLayer extends Layer implements IImageLayer {
    public static final String TAG = "ImageLayer";
    public static final int CLASS_TYPE = Utils.hash(TAG);

    /**
     * Every read and write of this list happens inside synchronized (imageLoaders).
     */
    protected final List<IImageLoader> imageLoaders = new ArrayList<>();
    /**
     * Reusable buffer for getImageLoaders. It is replaced whenever the loader count changes.
     */
    protected IImageLoader[] cachedImageLoaders;

    /*
     * Lifecycle
     */

    public ImageLayer assign(ImageLayer l) {
        // The cast selects Layer's overload rather than recursing into this method.
        assign((Layer) l);
        return this;
    }

    protected void onAfterLoadersDestroyed() {}

    @Override
    public void revive() {}

    @Override
    public int getType() {
        return CLASS_TYPE;
    }

    @Override
    public boolean isOfType(int type) {
        return CLASS_TYPE == type || IImageLayer.CLASS_TYPE == type || super.isOfType(type);
    }

    /*
     * Destroy the image loaders held by this layer
     */
    @Override
    public void destroy() {
        IImageLoader[] imageLoaders;
        synchronized (this.imageLoaders) {
            // Snapshot and clear under the lock. Each loader is then destroyed after the lock is
            // released, and any onDestroy it triggers finds the list empty.
            imageLoaders = this.imageLoaders.toArray(new IImageLoader[0]);
            this.imageLoaders.clear();
        }

        for (IImageLoader l : imageLoaders) {
            l.destroy();
        }

        // Runs only after every snapshotted loader's destroy call has returned.
        onAfterLoadersDestroyed();
    }

    protected void onNewImageLoader(IImageLoader l) {
    }

    @Override
    public IImageLoader createImageLoader(@NonNull IImageLoader.IImageHandler handler) {
        // The loader is recorded before onNewImageLoader runs, so the hook already sees it in the
        // list.
        final IImageLoader newImageLoader = ImageLoader.createAsyncLoader(newLoader(), handler);
        addImageLoader(newImageLoader);

        onNewImageLoader(newImageLoader);

        return newImageLoader;
    }

    protected abstract ImageLoader.IBitmapLoader newLoader();

    /*
     * Image loader management
     */

    @Override
    public void onDestroy(ImageLoader.IBitmapLoader loader) {
        int deadLoaderId = ImageLoader.getId(loader);

        synchronized (imageLoaders) {
            // This layer has been destroyed
            if (imageLoaders.size() == 0) {
                return;
            }

            for (Iterator<IImageLoader> it = imageLoaders.iterator(); it.hasNext(); ) {
                IImageLoader l = it.next();
                // Only the first loader with a matching id is removed.
                if (l.getId() == deadLoaderId) {
                    it.remove();
                    return;
                }
            }
        }
        // Reached only when the list was non-empty and no id matched.
        Log.w(TAG, "Could not remove a loader, id " + deadLoaderId + ", from this layer because it was not found.", new Throwable());
    }

    protected IImageLoader[] getImageLoaders() {
        IImageLoader[] loaders;
        synchronized (imageLoaders) {
            final int n = imageLoaders.size();
            // With 3 loaders and a cached length of 3, the array is reused and toArray fills it in
            // place. After one removal, n is 2 and a new length-2 array replaces it. The returned
            // array is the shared cache, so a later call may overwrite its contents.
            if (cachedImageLoaders == null || cachedImageLoaders.length != n) {
                cachedImageLoaders = new IImageLoader[n];
            }
            loaders = imageLoaders.toArray(cachedImageLoaders);
        }
        return loaders;
    }

    protected void addImageLoader(IImageLoader l) {
        // Record this loader
        synchronized (imageLoaders) {
            imageLoaders.add(l);
        }
    }

    /*
     * Image management
     */

    protected void reload() {
        // Iterates a snapshot, so refreshImage runs without holding the list lock.
        for (IImageLoader l : getImageLoaders()) {
            l.refreshImage();
        }
    }

    @Override
    protected void getTransformFromUnitSquare(float[] m) {
        IImageLoader loader;
        synchronized (imageLoaders) {
            // Uses the earliest recorded loader. With no loaders, the layer's own transform is
            // used instead.
            loader = imageLoaders.size() == 0 ? null : imageLoaders.get(0);
        }
        if (loader == null) {
            getTransform(m);
        } else {
            loader.getTransformFromUnitSquare(m);
        }
    }

}
