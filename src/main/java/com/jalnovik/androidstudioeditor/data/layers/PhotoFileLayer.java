/*
 * Base for layers that show a photo supplied by an IPhotoProvider, placed on a logical canvas
 * centred on the origin. Setting a provider retains it, releases the previous one, resets the
 * transform so the photo fills the canvas, then reloads. The constructor registers a
 * SnapToEdgeListener: on TOUCH_END it calls snapToEdge, which squares up rotations near a multiple
 * of 90 degrees and pulls edges lying within SNAP_DISTANCE onto the canvas edges. Subclasses
 * supply the canvas size and initial scale type. The provider is released once the loaders are
 * destroyed.
 */
package com.jalnovik.androidstudioeditor.data.layers;

import android.opengl.Matrix;

import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.ILayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.imageloading.photo.IPhotoProvider;
import com.jalnovik.androidstudioeditor.utils.Utils;

public abstract class PhotoFileLayer extends ImageLayer implements IPhotoFileLayer {
    public static final String TAG = "PhotoFileLayer";

    /**
     * Measured in the same logical units as the canvas size and the transform's position.
     */
    public static final float SNAP_DISTANCE = 10;
    /**
     * Half a degree in radians, about 0.0087. This is the tolerance for treating a rotation as
     * lying on a multiple of 90 degrees.
     */
    public static final float SNAP_ROTATION = (float) Math.toRadians(0.5);
    public static final int CLASS_TYPE = Utils.hash(TAG);

    /**
     * Reference counted: setPhotoProvider retains each new value, and both setPhotoProvider and
     * releaseProvider release the old one.
     */
    protected IPhotoProvider photoProvider;

    protected PhotoFileLayer() {
        super();
        // Each instance, including one made by copy, registers its own listener here.
        addLayerEventListener(new SnapToEdgeListener());
    }

    public PhotoFileLayer assign(PhotoFileLayer other) {
        super.assign(other);
        // Cloned before setPhotoProvider, because a non-null provider makes setImageSourceSize
        // reset transform. Copying back afterwards keeps the other layer's placement instead of a
        // fresh fill.
        float[] copiedTransform = other.transform.clone();
        setPhotoProvider(other.photoProvider);
        System.arraycopy(copiedTransform, 0, transform, 0, copiedTransform.length);
        return this;
    }

    @Override
    public int getType() {
        return CLASS_TYPE;
    }

    @Override
    public boolean isOfType(int type) {
        if (CLASS_TYPE == type || super.isOfType(type)) return true;
        return false;
    }

    protected abstract int getLogicalCanvasWidth();

    protected abstract int getLogicalCanvasHeight();

    protected void snapToEdge() {
        // Normalise the rotation into [0, 2*PI)
        float currentRotation = (Transform.getRotation(transform) + 6.2831855F) % 6.2831855F;
        // Remainder within a quarter turn. For example, 1.575 rad leaves 0.0042, which is near
        // zero and snaps, while 1.567 leaves 1.567, which is near pi/2 and also snaps.
        float snappingRotation = currentRotation % 1.5707964F;

        // Rotations not within SNAP_ROTATION of a right angle leave the layer untouched, with no
        // translation either.
        if (Utils.isCloseToZero(snappingRotation, SNAP_ROTATION) || Utils.areClose(snappingRotation, 1.5707964F, SNAP_ROTATION)) {
            float xOffset = Transform.getPositionX(transform);
            float yOffset = Transform.getPositionY(transform);
            float width;
            float height;
            // At 90 and 270 degrees the on-canvas box swaps width and height. The final else also
            // covers angles just below 2*pi, since rotating by -currentRotation lands on a whole
            // turn.
            if (Utils.areClose(currentRotation, 4.712389F, SNAP_ROTATION * 2)) {
                width = getHeight();
                height = getWidth();
                rotate(4.712389F - currentRotation);

            } else if (Utils.areClose(currentRotation, 3.1415927F, SNAP_ROTATION * 2)) {
                width = getWidth();
                height = getHeight();
                rotate(3.1415927F - currentRotation);

            } else if (Utils.areClose(currentRotation, 1.5707964F, SNAP_ROTATION * 2)) {
                width = getHeight();
                height = getWidth();
                rotate(1.5707964F - currentRotation);

            } else {
                width = getWidth();
                height = getHeight();
                rotate(-currentRotation);
            }
            // Halved because the canvas is centred on the origin, so its edges sit at plus or
            // minus half its size.
            width *= .5f;
            height *= .5f;
            int canvasWidth = getLogicalCanvasWidth();
            int canvasHeight = getLogicalCanvasHeight();
            float canvasRight = canvasWidth * .5f;
            float canvasBottom = canvasHeight * .5f;
            float canvasLeft = -canvasRight;
            float canvasTop = -canvasBottom;

            float xChange = 0;
            float yChange = 0;
            // Left is tested before right and top before bottom, so at most one edge per axis is
            // snapped. For example, on a canvas 1000 wide, a half width of 400 at x -95 puts the
            // left edge at -495, giving xChange -5.
            float left = xOffset - width;
            if (Utils.areClose(left, canvasLeft, SNAP_DISTANCE)) {
                xChange = canvasLeft - left;
            } else {
                float right = xOffset + width;
                if (Utils.areClose(right, canvasRight, SNAP_DISTANCE)) {
                    xChange = canvasRight - right;
                }
            }
            float top = yOffset - height;
            if (Utils.areClose(top, canvasTop, SNAP_DISTANCE)) {
                yChange = canvasTop - top;
            } else {
                float bottom = yOffset + height;
                if (Utils.areClose(bottom, canvasBottom, SNAP_DISTANCE)) {
                    yChange = canvasBottom - bottom;
                }
            }
            // When no edge is close, this is a translate by (0, 0).
            translate(xChange, yChange);
        }
    }

    protected class SnapToEdgeListener implements IProjectEventListener {

        @Override
        public void onEvent(IProjectEvent event) {
            if (event instanceof ILayerAssociatedProjectEvent) {
                // Associated events are unwrapped, so the transform type is read from the inner
                // event.
                event = ((ILayerAssociatedProjectEvent) event).getEvent();
            }

            LayerTransformEventType layerEventType = LayerTransformEventType.toLayerTransformEventType(event.getEventType());
            // A null result means the event is not a layer transform type, and it is ignored.
            if (layerEventType != null) {
                switch (layerEventType) {
                    case TOUCH_END:
                        snapToEdge();
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * The identity reset discards any earlier move or rotation, and scale types other than
     * FILL_SCREEN_KEEPING_ASPECT_RATIO leave that identity. For example, a 2000x1000 source on a
     * 1000x1000 canvas gives factors 0.5 and 1.0; the larger factor, 1.0, yields a 2000x1000 scale
     * that covers the canvas, and maxSizeLogicalPixels becomes 2000.
     */
    protected void setImageSourceSize(int sourceWidth, int sourceHeight) {
        Matrix.setIdentityM(transform, 0);

        switch (getInitialScaleType()) {
            case FILL_SCREEN_KEEPING_ASPECT_RATIO:
                float logicalFillXScale = (float) getLogicalCanvasWidth() / sourceWidth;
                float logicalFillYScale = (float) getLogicalCanvasHeight() / sourceHeight;
                float fillAspectScale = Math.max(logicalFillXScale, logicalFillYScale);
                float logicalScaleX = sourceWidth * fillAspectScale;
                float logicalScaleY = sourceHeight * fillAspectScale;
                maxSizeLogicalPixels = Math.max(Math.max(sourceWidth, sourceHeight), getLogicalCanvasWidth());
                scale(logicalScaleX, logicalScaleY);
                postSourceSizeChange();
                break;
        }
    }

    @Override
    public IPhotoProvider getPhotoProvider() {
        return photoProvider;
    }

    /**
     * Nulling the field after release stops a second call from releasing the same provider again.
     */
    protected void releaseProvider() {
        if (photoProvider != null) {
            photoProvider.release();
            photoProvider = null;
        }
    }

    @Override
    protected void onAfterLoadersDestroyed() {
        releaseProvider();
    }

    @Override
    public void setPhotoProvider(IPhotoProvider photoProvider) {
        // The new provider is retained before the old one is released, so setting the provider
        // already held never lets its count drop to zero in between.
        synchronized (this) {
            if (photoProvider != null) {
                photoProvider.retain();
            }
            if (this.photoProvider != null) {
                this.photoProvider.release();
            }
            this.photoProvider = photoProvider;
            if (this.photoProvider != null) {
                setImageSourceSize(photoProvider.getDefaultWidth(), photoProvider.getDefaultHeight());
            }
        }
        // Runs outside the lock and also when the provider was cleared to null.
        reload();
    }
}
