/*
 * Photo layer whose logical canvas size and initial scale mode are fixed when it is constructed.
 * It provides PhotoFileLayer's abstract canvas width, height and scale type from those two fields,
 * so fill scaling and edge snapping measure against that canvas. Bitmaps come from a
 * LocalPhotoBitmapLoader bound to this layer, and thumbnails reuse the full image loader. It
 * serialises under the JSON class name "BasePhotoLayer".
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.graphics.Point;

import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.layer.LocalPhotoBitmapLoader;
import com.jalnovik.androidstudioeditor.utils.Utils;

import org.json.JSONObject;

public class LocalPhotoLayer extends PhotoFileLayer {
    public static final String TAG = "LocalPhotoLayer";


    /**
     * Derived from the TAG string like PhotoFileLayer's id; isOfType matches against it before
     * asking the parent.
     */
    public static final int CLASS_TYPE = Utils.hash(TAG);
    public static final String BASE_PHOTO_CLASS_NAME = "BasePhotoLayer";
    /**
     * Read by getLogicalCanvasWidth and getLogicalCanvasHeight, which feed both the fill scaling
     * and the snapping bounds in PhotoFileLayer.
     */
    protected final Point logicalCanvasSize;

    /**
     * Returned by getInitialScaleType and consulted each time setImageSourceSize runs, that is,
     * whenever a non-null provider is set.
     */
    protected final ScaleType initialScaleType;

    public LocalPhotoLayer(Point logicalCanvasSize, ScaleType scaleType) {
        this.logicalCanvasSize = logicalCanvasSize;
        this.initialScaleType = scaleType;
    }

    /**
     * Only inherited state is copied; the two final fields can only come from the constructor,
     * which is why copy passes them in first.
     */
    public LocalPhotoLayer assign(LocalPhotoLayer other) {
        super.assign(other);
        return this;
    }

    @Override
    public ILayer copy() {
        // The same Point instance is handed over, so the original and the copy read one canvas
        // size object.
        LocalPhotoLayer newLayer = new LocalPhotoLayer(logicalCanvasSize, initialScaleType);
        newLayer.assign(this);
        return newLayer;
    }

    @Override
    public int getType() {
        return CLASS_TYPE;
    }

    @Override
    public boolean isOfType(int type) {
        // For example, isOfType(PhotoFileLayer.CLASS_TYPE) is true through the super call, while
        // getType reports only this class's id.
        if (CLASS_TYPE == type || super.isOfType(type)) return true;
        return false;
    }

    @Override
    protected ImageLoader.IBitmapLoader newLoader() {
        return new LocalPhotoBitmapLoader(this);
    }

    @Override
    public String getClassJsonName() {
        return BASE_PHOTO_CLASS_NAME;
    }

    @Override
    protected JSONObject toJsonDerived(JSONObject object) {
        return wrapParent(object);
    }

    @Override
    public float getSourceWidth() {
        // Unit source size in both dimensions; the photo's pixel size reaches the layer through
        // the scale that setImageSourceSize puts into the transform.
        return 1.0f;
    }

    @Override
    public float getSourceHeight() {
        return 1.0f;
    }

    @Override
    public String getTitle() {
        return "Photo";
    }

    @Override
    public String getPack() {
        return "";
    }

    @Override
    public IImageLoader createThumbnailLoader(IImageLoader.IImageHandler imageHandler) {
        // Thumbnails are produced by the same loader creation as the full image.
        return createImageLoader(imageHandler);
    }

    @Override
    protected int getLogicalCanvasWidth() {
        return logicalCanvasSize.x;
    }

    @Override
    protected int getLogicalCanvasHeight() {
        return logicalCanvasSize.y;
    }

    @Override
    public boolean isCrop() {
        return false;
    }

    @Override
    public boolean isRenderingThumbnail() {
        return false;
    }

    @Override
    public ScaleType getInitialScaleType() {
        return initialScaleType;
    }
}
