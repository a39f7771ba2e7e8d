/*
 * Renders an SVG layer's picture into new bitmaps. loadImage draws the whole picture into a bitmap
 * of the requested size, clamped to the scratch limits. loadFullscreenImage builds a canvas matrix
 * from the layer transform and the screen-to-output ratio, then draws the picture into a unit
 * square centred on the origin. Both run under the layer's lock, reuse one Canvas and the scratch
 * matrix fields, and record whether the layer was rendering a thumbnail, which isThumbnail then
 * reports.
 */
package com.jalnovik.androidstudioeditor.imageloading.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.layers.ISvgLayer;
import com.jalnovik.androidstudioeditor.imageloading.base.FullscreenImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;

public class SvgBitmapLoader implements FullscreenImageLoader.IFullscreenBitmapLoader {

    protected Canvas drawingCanvas = null;
    protected final ISvgLayer layer;
    protected final RectF tempRect = new RectF();
    protected boolean isThumbnail;
    protected final float[] transform = Transform.create();
    protected final float[] matrixValues = new float[9];
    protected final Matrix canvasMatrix = new Matrix();

    public SvgBitmapLoader(ISvgLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onDestroy(ImageLoader imageLoader) {
        layer.onDestroy(this);
    }

    @Override
    public boolean canLoadImage() {
        return layer.getPicture() != null;
    }

    @Override
    public int getDefaultWidth() {
        return (int) layer.getCanvasWidth();
    }

    @Override
    public int getDefaultHeight() {
        return (int) layer.getCanvasHeight();
    }

    @Override
    public void getTransformFromUnitSquare(float[] transform) {
        // The layer transform is scaled by the canvas size so the unit square maps onto the
        // layer's full canvas extent.
        layer.getTransform(transform);

        Transform.scale(transform, layer.getCanvasWidth(), layer.getCanvasHeight());
    }

    @Nullable
    @Override
    public Bitmap loadImage(int outWidth, int outHeight, int maxScratchWidth, int maxScratchHeight) {
        synchronized (layer) {
            // Each oversize side is clamped and the other is scaled in proportion with integer
            // math; e.g. 4000x2000 under limits 2048x2048 becomes 2048x1024, since 2000*2048/4000
            // = 1024.
            if (outWidth > maxScratchWidth) {
                outHeight = outHeight * maxScratchWidth / outWidth;
                outWidth = maxScratchWidth;
            }
            if (outHeight > maxScratchHeight) {
                outWidth = outWidth * maxScratchHeight / outHeight;
                outHeight = maxScratchHeight;
            }

            isThumbnail = layer.isRenderingThumbnail();

            return draw(null, 0f, 0f, outWidth, outHeight, outWidth, outHeight);
        }
    }

    @Override
    public boolean isThumbnail() {
        return isThumbnail;
    }

    @Override
    public Bitmap loadFullscreenImage(int screenOriginWidth, int screenOriginHeight, int outWidth, int outHeight) {
        synchronized (layer) {
            // Put the layer's own matrix into the canvas matrix
            layer.getTransform(transform);
            Transform.scale(transform, layer.getCanvasWidth(), layer.getCanvasHeight());
            Transform.copyToCanvasMatrixValues(transform, matrixValues);
            canvasMatrix.setValues(matrixValues);

            // Then translate and scale it to fit in the screen
            float rateX = outWidth / (float) screenOriginWidth;
            float rateY = outHeight / (float) screenOriginHeight;
            canvasMatrix.postScale(rateX, rateY);
            // The post-translation by half the output size puts the layer origin at the bitmap
            // centre, so the -0.5..0.5 rectangle passed to draw lands where the layer sits on
            // screen.
            canvasMatrix.postTranslate(outWidth * 0.5f, outHeight * 0.5f);

            isThumbnail = layer.isRenderingThumbnail();

            return draw(canvasMatrix, -0.5f, -0.5f, 0.5f, 0.5f, outWidth, outHeight);
        }
    }

    @NonNull
    protected Bitmap draw(Matrix canvasMatrix, float left, float top, float right, float bottom, int targetWidth, int targetHeight) {
        // A fresh bitmap is made on each call while the one canvas is retargeted. setMatrix with
        // null, as loadImage passes, clears any matrix left by an earlier fullscreen render.
        final Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        if (drawingCanvas == null) {
            drawingCanvas = new Canvas(bitmap);
        } else {
            drawingCanvas.setBitmap(bitmap);
        }

        drawingCanvas.setMatrix(canvasMatrix);
        tempRect.set(left, top, right, bottom);
        drawingCanvas.drawPicture(layer.getPicture(), tempRect);
        return bitmap;
    }
}
