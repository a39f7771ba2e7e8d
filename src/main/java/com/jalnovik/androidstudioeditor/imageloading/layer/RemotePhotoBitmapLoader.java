/*
 * Loads a photo known by a thumbnail URL. The static factories resolve a database element or a URL
 * to a FileHandler. requestFile uses the local cached file if it exists, or asks FileFetcher to
 * download it. Once a local file is known, setLocalFile wraps it in a LocalPhotoBitmapLoader, and
 * every bitmap-loader call is delegated to it; until then canLoadImage is false, sizes are zero
 * and loadImage returns null. setLocalFile calls the listener directly, so a listener must be set
 * before requestFile, and createAutoRefreshImageLoader keeps that order.
 */
package com.jalnovik.androidstudioeditor.imageloading.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.support.annotation.Nullable;

import com.jalnovik.androidstudioeditor.data.database.FileFetcher;
import com.jalnovik.androidstudioeditor.data.database.FileHandler;
import com.jalnovik.androidstudioeditor.data.database.IElement;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.data.layers.IImageLayer;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.photo.FilePhotoProvider;
import com.jalnovik.androidstudioeditor.imageloading.photo.IPhotoProvider;

import io.realm.Realm;

import java.io.File;

public class RemotePhotoBitmapLoader implements ImageLoader.IBitmapLoader {

    /**
     * Stays null until a local file is set; every image query is delegated to it once it exists.
     */
    protected ImageLoader.IBitmapLoader localPhotoBitmapLoader = null;
    protected final FileHandler fileHandler;
    protected final Context context;
    protected IImageLayer imageLayer;
    protected OnPhotoFileCachedListener onPhotoFileCachedListener;
    /**
     * Set by onDestroy so that a download finishing later does not install a delegate.
     */
    protected boolean destroyed = false;

    /**
     * The default Realm is opened only for the element lookup and is closed in finally, even when
     * the lookup or a factory throws; the element's thumbnail URL is read before the close.
     */
    public static RemotePhotoBitmapLoader createFromElementId(Context context, String resourceId, IImageLayer imageLayer) {
        Realm realm = null;

        try {
            realm = RealmUtils.getDefaultRealm();
            final IElement element = OSElementRLM.getElement(realm, resourceId);
            return createFromElement(context, element, imageLayer);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static RemotePhotoBitmapLoader createFromElement(Context context, IElement element, IImageLayer imageLayer) {
        final String thumbnailUrl = element.getThumbnailURLString();
        return createFromThumbnailUrl(context, thumbnailUrl, imageLayer);
    }

    public static RemotePhotoBitmapLoader createFromThumbnailUrl(Context context, String thumbnailUrl, IImageLayer imageLayer) {
        final FileHandler fileHandler = FileHandler.create(thumbnailUrl);
        return createFromFileHandler(context, fileHandler, imageLayer);
    }

    public static RemotePhotoBitmapLoader createFromFileHandler(Context context, FileHandler fileHandler, IImageLayer imageLayer) {
        return new RemotePhotoBitmapLoader(fileHandler, context, imageLayer);
    }

    /**
     * The listener is installed before requestFile because, when the file is already on disk,
     * requestFile calls setLocalFile and so the listener synchronously; each cached file then
     * triggers refreshImage on the async loader.
     */
    public static IImageLoader createAutoRefreshImageLoader(RemotePhotoBitmapLoader bitmapLoader, IImageLoader.IImageHandler imageHandler) {
        final IImageLoader imageLoader = ImageLoader.createAsyncLoader(bitmapLoader, imageHandler);

        bitmapLoader.setOnPhotoFileCachedListener(new RemotePhotoBitmapLoader.OnPhotoFileCachedListener() {

            @Override
            public void onPhotoFileCached(RemotePhotoBitmapLoader bitmapLoader, File photoFile) {
                imageLoader.refreshImage();
            }
        });

        bitmapLoader.requestFile();

        return imageLoader;
    }

    protected RemotePhotoBitmapLoader(FileHandler fileHandler, Context context, IImageLayer imageLayer) {
        this.context = context;
        this.fileHandler = fileHandler;
        this.imageLayer = imageLayer;
    }

    public void setOnPhotoFileCachedListener(OnPhotoFileCachedListener onPhotoFileCachedListener) {
        this.onPhotoFileCachedListener = onPhotoFileCachedListener;
    }

    public void requestFile() {
        final File file = fileHandler.getLocalFile(context);

        // A file already cached on disk is used at once on the calling thread; otherwise the fetch
        // callback sets it later.
        if (file.exists()) {
            setLocalFile(file);
        } else {
            FileFetcher.getInstance(context).requestFileData(fileHandler, new FileFetcher.FileFetcherResponse() {

                @Override
                public void handle(boolean success, File file, String errorMessage) {
                    // A failed fetch is ignored and the loader stays unable to load; a success
                    // that arrives after onDestroy is dropped.
                    if (success && !destroyed) {
                        setLocalFile(file);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy(ImageLoader imageLoader) {
        // The flag is set first so that a pending fetch callback will not create a new delegate
        // during or after teardown.
        destroyed = true;

        if (imageLayer != null) {
            imageLayer.onDestroy(this);
            imageLayer = null;
        }

        if (localPhotoBitmapLoader != null) {
            localPhotoBitmapLoader.onDestroy(imageLoader);
            localPhotoBitmapLoader = null;
        }
    }

    @Override
    public boolean canLoadImage() {
        return localPhotoBitmapLoader != null;
    }

    @Override
    public int getDefaultWidth() {
        return localPhotoBitmapLoader != null ? localPhotoBitmapLoader.getDefaultWidth() : 0;
    }

    @Override
    public int getDefaultHeight() {
        return localPhotoBitmapLoader != null ? localPhotoBitmapLoader.getDefaultHeight() : 0;
    }

    @Override
    public void getTransformFromUnitSquare(float[] transform) {
        if (localPhotoBitmapLoader != null) {
            localPhotoBitmapLoader.getTransformFromUnitSquare(transform);
        }
    }

    @Nullable
    @Override
    public Bitmap loadImage(int outWidth, int outHeight, int maxScratchWidth, int maxScratchHeight) {
        return localPhotoBitmapLoader != null ? localPhotoBitmapLoader.loadImage(outWidth, outHeight, maxScratchWidth, maxScratchHeight) : null;
    }

    @Override
    public boolean isThumbnail() {
        return false;
    }

    protected void setLocalFile(File file) {
        // The delegate's layer reads the photo from the file's absolute path; the listener is told
        // only after the delegate is in place, so a refresh it starts can already load.
        final PhotoFileHandler photoFileHandler = new PhotoFileHandler(file.getAbsolutePath());
        localPhotoBitmapLoader = new LocalPhotoBitmapLoader(photoFileHandler);
        onPhotoFileCachedListener.onPhotoFileCached(this, file);
    }

    public interface OnPhotoFileCachedListener {
        void onPhotoFileCached(RemotePhotoBitmapLoader bitmapLoader, File photoFile);
    }

    /**
     * Minimal layer for a local file: the photo comes from a FilePhotoProvider, the transform is
     * the identity and nothing needs releasing on destroy.
     */
    protected class PhotoFileHandler implements LocalPhotoBitmapLoader.IPhotoFileLayer {

        protected final IPhotoProvider photoProvider;

        public PhotoFileHandler(String absolutePath) {
            photoProvider = new FilePhotoProvider(absolutePath);
        }

        @Override
        public void onDestroy(ImageLoader.IBitmapLoader bitmapLoader) {
        }

        @Override
        public IPhotoProvider getPhotoProvider() {
            return photoProvider;
        }

        @Override
        public void getTransform(float[] transform) {
            // The identity matrix leaves the photo at the plain unit-square placement, with no
            // extra scale or offset.
            Matrix.setIdentityM(transform, 0);
        }
    }
}
