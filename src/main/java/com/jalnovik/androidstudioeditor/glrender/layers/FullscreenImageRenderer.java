/*
 * Draws one layer's image as an OpenGL texture in one of three states: a normal image placed by
 * the main loader's transform, a surface-sized image stretched over the whole canvas, or a smaller
 * performance image shown while a selected layer is being touched. Loader callbacks hand bitmaps
 * to handleImage or handlePerformanceImage, which store them under the object lock and queue the
 * upload onto context.handler. There the texture is created or updated and renderState is
 * switched. updateImageSize runs at construction, on surface changes and at touch end; it picks a
 * fullscreen load or a resized normal load from twice the image's on-screen size. Selection events
 * create or destroy the performance loader, and destroy releases loaders, listeners and bitmaps,
 * queuing GL objects for deletion on the handler.
 */
package com.jalnovik.androidstudioeditor.glrender.layers;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.Matrix;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.layers.IFullscreenImageLayer;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.SelectionEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.glrender.ISurface;
import com.jalnovik.androidstudioeditor.glrender.ProjectRendererContext;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.TextureRenderer;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.TransformSaver;
import com.jalnovik.androidstudioeditor.glwrappers.Program;
import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.imageloading.base.IFullscreenImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.utils.DestroyRunnable;
import com.jalnovik.androidstudioeditor.utils.Destroyable;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

/**
 * This renders a fullscreen image. Simple.
 */
public class FullscreenImageRenderer implements ILayerRenderer, IFullscreenImageLoader.IFullscreenImageHandler, IProjectEventListener, ISurface.ISurfaceChangeListener {
    public static final String TAG = "FullscreenImageRenderer";

    /**
     * Pixel slack used by isSizeTooDifferent: a texture whose width and height are each within 20
     * px of the desired size is kept rather than reloaded.
     */
    public static final int IMAGE_SIZE_TOLERANCE_PIXELS = 20;

    /**
     * Selects the texture and transform onDrawFrame uses. NORMAL_IMAGE draws texture with the main
     * loader's transform, FULLSCREEN_IMAGE draws texture scaled to the whole logical canvas, and
     * PERFORMANCE_IMAGE draws performanceTexture with the performance loader's transform.
     */
    protected enum RenderState {
        NORMAL_IMAGE,
        FULLSCREEN_IMAGE,
        PERFORMANCE_IMAGE
    }

    /**
     * layer, context and loader are nulled by destroy; later callbacks test context for null to
     * detect that the renderer is gone.
     */
    protected IFullscreenImageLayer layer;
    protected ProjectRendererContext context;
    protected IFullscreenImageLoader loader;

    /**
     * Bitmap waiting to be uploaded on the GL handler; it is recycled after upload unless it is a
     * thumbnail, in which case it is kept.
     */
    protected Bitmap bitmap = null;
    /**
     * Also stops destroy from recycling a thumbnail bitmap that was kept after upload.
     */
    protected boolean isTextureThumbnail;
    protected Texture texture = null;
    protected Program program = null;

    /**
     * Gives the performance loader its own callback target, so its bitmaps go through
     * handlePerformanceImage rather than the main handleImage path.
     */
    protected PerformanceTextureHandler performanceTextureHandler = new PerformanceTextureHandler();
    protected Bitmap performanceBitmap = null;
    protected Texture performanceTexture = null;
    /**
     * Exists only while the layer is selected: created by loadPerformanceImage and destroyed by
     * onDeselected.
     */
    @Nullable
    protected IImageLoader performanceTextureSizeLoader = null;
    /**
     * Scratch point overwritten and returned by
     * PerformanceTextureHandler.getScaledDefaultImageSize on every call.
     */
    protected Point performanceTextureSize = new Point(320, 320);
    protected boolean isPerformanceTextureThumbnail;

    //The transform containing the dimensions of the image in logical units as well as where it appears in physical device coordinates.
    protected final float[] mainTextureTransform = Transform.create();
    /**
     * Matrix actually passed to TextureRenderer.draw; each onDrawFrame rebuilds it for the current
     * state.
     */
    protected final float[] renderingTransform = new float[16];
    /**
     * Size last requested from the main loader. It stays null until the first request; after that
     * isDefaultImageSizeScaled reports true and the loader is given this point.
     */
    @Nullable
    protected Point desiredTextureSize = null;

    /**
     * handleImage hands the current transform to this saver, and onImageReadyForOpenGl pops it in
     * its finally block; onDrawFrame asks it for the transform to draw in NORMAL_IMAGE state.
     */
    protected final TransformSaver transformSaver = new TransformSaver();

    protected RenderState renderState = RenderState.NORMAL_IMAGE;
    /**
     * Set when updateImageSize chose a fullscreen load; onDeselected reads it to pick
     * FULLSCREEN_IMAGE or NORMAL_IMAGE.
     */
    protected boolean shouldRenderFullscreen = false;

    protected boolean isSelected = false;
    /**
     * True between the TOUCH_START and TOUCH_END transform events; read through
     * isBeingTransformed.
     */
    protected boolean isTouchOn = false;

    /**
     * Nothing is drawn until both the asynchronously compiled program and a first uploaded texture
     * exist, because isReadyToDraw needs both.
     */
    public FullscreenImageRenderer(IFullscreenImageLayer layer, ProjectRendererContext context) {
        this.layer = layer;
        this.context = context;
        loader = this.layer.createFullscreenImageLoader(this);

        this.context.surface.addSurfaceChangeListener(this);
        // Needs context and loader to be assigned already, since it reads the surface size and the
        // loader's transform.
        updateImageSize();

        layer.addLayerEventListener(this);

        Program.create(context.handler, context.assets, "TextureVertex", "TextureFragment", new ICallbackResult<Program>() {
            @Override
            public void resultReceived(Program result, Exception e) {
                // A failed compile leaves program null, so isReadyToDraw stays false and no frame
                // is drawn.
                if (result != null) {
                    setProgram(result);
                }
            }
        });

        loader.refreshImage();
    }

    @Override
    public void destroy() {
        synchronized (this) {
            // Runs first so the performance loader is destroyed while layer and context are still
            // set.
            onDeselected(); //Dereference the performance texture loader
            if (loader != null) {
                // loader is cleared before its destroy is called, so an onDestroy callback from it
                // finds null and skips the id comparison.
                IFullscreenImageLoader mainLoader = loader;
                loader = null;
                mainLoader.destroy();
            }
            // GL objects are gathered and deleted on the GL handler rather than here; nulling the
            // fields first makes isReadyToDraw false at once.
            Destroyable[] openGlDestroyObjects = {performanceTexture, texture, program};
            performanceTexture = null;
            texture = null;
            program = null;

            if (context != null) {
                context.handler.queue(new DestroyRunnable(openGlDestroyObjects));
                context.surface.removeSurfaceChangeListener(this);
                context = null;
            }

            if (layer != null) {
                layer.removeLayerEventListener(this);
                layer = null;
            }

            // Thumbnail bitmaps are left alone here, as in the upload paths, which also keep
            // thumbnail bitmaps instead of recycling them.
            if (performanceBitmap != null && !isPerformanceTextureThumbnail) {
                performanceBitmap.recycle();
                performanceBitmap = null;
            }

            if (bitmap != null && !isTextureThumbnail) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    @Override
    public ILayer getLayer() {
        return layer;
    }

    @Override
    public boolean isRenderingThumbnail() {
        // Reports the thumbnail flag of whichever texture onDrawFrame currently draws.
        switch (renderState) {
            case FULLSCREEN_IMAGE:
            case NORMAL_IMAGE:
                return isTextureThumbnail;
            case PERFORMANCE_IMAGE:
                return isPerformanceTextureThumbnail;
            default:
                return false;
        }
    }

    @Override
    public boolean isReadyToDraw() {
        return texture != null && program != null;
    }

    @Override
    public boolean shouldRenderFullscreen() {
        return shouldRenderFullscreen;
    }

    @Override
    public int getLogicalWidth() {
        // Reads the field once so a concurrent destroy cannot null it between the check and the
        // use; after destroy 1 is returned instead of the canvas size.
        ProjectRendererContext context = this.context;
        return context == null ? 1 : context.project.getLogicalCanvasWidth();
    }

    @Override
    public int getLogicalHeight() {
        ProjectRendererContext context = this.context;
        return context == null ? 1 : context.project.getLogicalCanvasHeight();
    }

    @Override
    public void handleFullscreenImage(Bitmap bitmap) {
        handleImage(bitmap, RenderState.FULLSCREEN_IMAGE);
    }

    @Override
    public void handleImage(Bitmap bitmap) {
        handleImage(bitmap, RenderState.NORMAL_IMAGE);
    }

    /**
     * Pixel cap for both dimensions; PerformanceTextureHandler uses the same caps when sizing the
     * performance texture.
     */
    @Override
    public int getMaxWidth() {
        return 3379;
    }

    @Override
    public int getMaxHeight() {
        return 3379;
    }

    @Override
    public void onDrawFrame(int vertexBufferId, int indexBufferId, float[] projectionMatrix, boolean isOutput, boolean areFiltersAllowed) {
        // The whole frame runs under the lock, so uploads and destroy cannot swap or delete the
        // texture mid-draw.
        synchronized (this) {
            if (!isReadyToDraw()) {
                return;
            }

            Texture renderTexture;

            switch (renderState) {
                case NORMAL_IMAGE:
                    renderTexture = texture;
                    // updateImageSize and handleImage also use mainTextureTransform under this
                    // lock.
                    synchronized (mainTextureTransform) {
                        if (loader != null) {
                            loader.getTransformFromUnitSquare(mainTextureTransform);
                        }
                        transformSaver.getTransformToRender(mainTextureTransform, renderingTransform);
                    }
                    break;
                case FULLSCREEN_IMAGE:
                    renderTexture = texture;
                    // The texture covers the entire logical canvas, e.g. a unit square scaled to
                    // 1080 by 1920 for a 1080 by 1920 canvas, whatever the loader's transform.
                    Matrix.setIdentityM(renderingTransform, 0);
                    Transform.scale(renderingTransform, context.project.getLogicalCanvasWidth(), context.project.getLogicalCanvasHeight());
                    break;
                case PERFORMANCE_IMAGE:
                    renderTexture = performanceTexture;
                    // Without a performance loader, renderingTransform keeps its value from the
                    // previous frame.
                    if (performanceTextureSizeLoader != null) {
                        performanceTextureSizeLoader.getTransformFromUnitSquare(renderingTransform);
                    }
                    break;
                default:
                    Log.w(TAG, "Could not render because of an unknown state " + renderState);
                    return;
            }

            TextureRenderer.draw(program, vertexBufferId, indexBufferId, renderTexture, layer.getColor(), projectionMatrix, renderingTransform);
        }
    }

    @Override
    public void refresh() {
        loader.refreshImage();
        // The performance loader exists only while the layer is selected.
        if (performanceTextureSizeLoader != null) {
            performanceTextureSizeLoader.refreshImage();
        }
    }

    @Override
    public void onSurfaceChanged(ISurface surface, int surfaceWidth, int surfaceHeight) {
        updateImageSize();
    }

    @Override
    public void onDestroy(IImageLoader imageLoader) {
        // The id comparison keeps a late callback from an old loader from clearing a newer one.
        if (loader != null) {
            synchronized (this) {
                if (loader.getId() == imageLoader.getId()) {
                    loader = null;
                }
            }
        }
    }

    @Override
    public boolean isDefaultImageSizeScaled() {
        return desiredTextureSize != null;
    }

    @Override
    @NonNull
    public Point getScaledDefaultImageSize(int defaultWidth, int defaultHeight) {
        // The stored Point itself is returned, so later setDesiredTextureSize calls change the
        // size the loader holds.
        return desiredTextureSize == null ? new Point(defaultWidth, defaultHeight) : desiredTextureSize;
    }

    @Override
    public void onEvent(IProjectEvent projectEvent) {
        // Events taken by handleEventForLayer go no further; the rest are checked for selection
        // codes, then for touch transform codes.
        if (!LayerAssociatedProjectEvent.handleEventForLayer(this, projectEvent, layer)) {
            int eventType = projectEvent.getEventType();
            if (eventType == SelectionEventType.SELECT.getEventType()) {
                onSelected();
            } else if (eventType == SelectionEventType.DESELECT.getEventType()) {
                onDeselected();
            } else {
                LayerTransformEventType transformEventType = LayerTransformEventType.toLayerTransformEventType(eventType);
                if (transformEventType != null) {
                    onTransformationEvent(transformEventType); //This will eventually set isBeingTransformed inside onTouchStart() and onTouchEnd()
                }
            }
        }
    }

    protected boolean isBeingTransformed() {
        return isTouchOn;
    }

    /**
     * For example desired 600 against actual 621 differs by 21 and returns true, while 620 differs
     * by 20 and returns false.
     */
    protected boolean isSizeTooDifferent(int desired, int actual) {
        return Math.abs(desired - actual) > IMAGE_SIZE_TOLERANCE_PIXELS;
    }

    /**
     * The program is configured before it is published in the field, so onDrawFrame never sees it
     * half set up.
     */
    protected void setProgram(Program program) {
        TextureRenderer.setupTextureProgram(program);
        this.program = program;
    }

    protected void handleImage(final Bitmap bitmap, final RenderState renderState) {
        // Each call hands one transform to transformSaver; the queued onImageReadyForOpenGl pops
        // it, including when it returns early.
        synchronized (mainTextureTransform) {
            transformSaver.useTransform(mainTextureTransform);
        }

        ProjectRendererContext context = this.context;
        if (context == null) { //prevents this from being part of a race condition
            // No upload will run for this bitmap, so it is recycled at once.
            bitmap.recycle();
        } else {
            final boolean finalIsThumbnail;
            // PERFORMANCE_IMAGE with no performance loader falls through and uses the main
            // loader's thumbnail flag.
            switch (renderState) {
                case PERFORMANCE_IMAGE:
                    if (performanceTextureSizeLoader != null) {
                        finalIsThumbnail = performanceTextureSizeLoader.isThumbnail();
                        break;
                    }
                    //Fall through
                default:
                case FULLSCREEN_IMAGE:
                case NORMAL_IMAGE:
                    finalIsThumbnail = loader.isThumbnail();
                    break;
            }

            synchronized (this) {
                // Only the newest bitmap is kept; if two arrive before the upload runs, the first
                // runnable uploads the newer one and the second finds null once a non-thumbnail
                // bitmap has been recycled.
                this.bitmap = bitmap;
            }

            context.handler.queue(new Runnable() {
                @Override
                public void run() {
                    onImageReadyForOpenGl(renderState, finalIsThumbnail);
                }
            });
        }
    }

    /**
     * Runs on the GL handler and completes the upload queued by handleImage.
     */
    protected void onImageReadyForOpenGl(RenderState renderState, boolean isThumbnail) {
        try {
            synchronized (this) {
                if (bitmap == null) { //prevents this from being part of a race condition
                    return;
                }

                if (context == null) {
                    bitmap.recycle();
                    bitmap = null;
                } else {
                    if (texture == null) {
                        texture = Texture.create(bitmap);
                    } else if (!texture.setBitmap(bitmap)) {
                        texture.destroy();
                        texture = Texture.create(bitmap); //If we fail at loading the texture then we need to reinitialize the texture.
                    }
                    isTextureThumbnail = isThumbnail;
                    // Only non-thumbnail bitmaps are recycled after upload; a thumbnail stays
                    // referenced in bitmap.
                    if (!isThumbnail) {
                        bitmap.recycle();
                        bitmap = null;
                    }

                    switch (renderState) {
                        case NORMAL_IMAGE:
                        case FULLSCREEN_IMAGE:
                            this.renderState = renderState;
                            break;
                        case PERFORMANCE_IMAGE:
                            // A performance image arriving here is uploaded, but the state
                            // switches to it only when no touch is active.
                            if (!isBeingTransformed()) {
                                this.renderState = renderState;
                            }
                    }
                }
            }
        } finally {
            transformSaver.popTransform();
        }
    }

    /**
     * Counterpart of handleImage for the performance loader; it does not touch transformSaver.
     */
    protected void handlePerformanceImage(Bitmap bitmap) {
        ProjectRendererContext context = this.context;
        if (context == null) {
            bitmap.recycle();
        } else {
            synchronized (this) {
                performanceBitmap = bitmap;
            }
            // The flag is read now because the performance loader may be destroyed before the
            // queued runnable runs.
            final boolean isThumbnail = performanceTextureSizeLoader != null && performanceTextureSizeLoader.isThumbnail();
            context.handler.queue(new Runnable() {
                @Override
                public void run() {
                    onPerformanceImageReadyForOpenGl(isThumbnail);
                }
            });
        }
    }

    protected void onPerformanceImageReadyForOpenGl(boolean isThumbnail) {
        synchronized (this) {
            if (performanceBitmap == null) { //prevents this from being part of a race condition
                return;
            }

            if (context == null) {
                performanceBitmap.recycle();
                performanceBitmap = null;
            } else {
                // If the layer was deselected before this ran, nothing is uploaded, but a
                // non-thumbnail bitmap is still recycled below.
                if (isSelected) {
                    if (performanceTexture == null) {
                        performanceTexture = Texture.create(performanceBitmap);
                    } else if (!performanceTexture.setBitmap(performanceBitmap)) {
                        performanceTexture.destroy();
                        performanceTexture = Texture.create(performanceBitmap); //If we fail at loading the texture then we need to re-initialize the texture.
                    }
                    isPerformanceTextureThumbnail = isThumbnail;

                    //We want to show the performance texture as quickly as possible.
                    if (isBeingTransformed()) {
                        renderState = RenderState.PERFORMANCE_IMAGE;
                    }
                }

                if (!isThumbnail) {
                    performanceBitmap.recycle();
                    performanceBitmap = null;
                }
            }
        }
    }

    protected void updateImageSize() {
        // Does nothing until the surface size is known; onSurfaceChanged calls it again later.
        if (context.surface.isSizeKnown()) {
            final float curWidth;
            final float curHeight;
            synchronized (this) {
                synchronized (mainTextureTransform) {
                    if (loader != null) {
                        loader.getTransformFromUnitSquare(mainTextureTransform);
                    }
                    curWidth = Transform.getScaleX(mainTextureTransform);
                    curHeight = Transform.getScaleY(mainTextureTransform);
                }
            }
            int surfaceWidth = context.surface.getWidth();
            int surfaceHeight = context.surface.getHeight();
            // Converts the image's logical size to screen pixels: a 300-unit-wide image on a
            // 1080-unit canvas shown on a 1080 px surface is 300 px wide, and the desired width
            // doubles it to 600.
            int curPxWidth = (int) ((float) surfaceWidth * curWidth / (float) context.project.getLogicalCanvasWidth());
            int curPxHeight = (int) ((float) surfaceHeight * curHeight / (float) context.project.getLogicalCanvasHeight());
            int desiredPxWidth = curPxWidth << 1;
            int desiredPxHeight = curPxHeight << 1;

            // Compares areas: 600x800 gives 480000, below 1080x1920 = 2073600, so a sized normal
            // image is loaded; 1200x2000 gives 2400000, which is larger, so a surface-sized
            // fullscreen image is loaded instead.
            if ((desiredPxWidth * desiredPxHeight) > (surfaceWidth * surfaceHeight)) {
                loadFullscreenImage(surfaceWidth, surfaceHeight);
            } else {
                shouldRenderFullscreen = false;
                IFullscreenImageLoader loader = this.loader;
                if (loader == null) {
                    return;
                }
                int textureWidth;
                int textureHeight;
                // The uploaded texture's size is compared when there is one; otherwise the
                // loader's default size is used.
                if (texture != null) {
                    textureWidth = texture.getWidth();
                    textureHeight = texture.getHeight();
                } else {
                    textureWidth = loader.getDefaultWidth();
                    textureHeight = loader.getDefaultHeight();
                }

                // The desired size is recorded before loadImage so getScaledDefaultImageSize
                // already returns it when the loader asks.
                if (isSizeTooDifferent(desiredPxWidth, textureWidth) || isSizeTooDifferent(desiredPxHeight, textureHeight)) {
                    setDesiredTextureSize(desiredPxWidth, desiredPxHeight);
                    loader.loadImage(desiredPxWidth, desiredPxHeight);
                }
            }
        }
    }

    /**
     * Updates the existing Point in place so the reference already returned by
     * getScaledDefaultImageSize stays current.
     */
    protected void setDesiredTextureSize(int desiredPxWidth, int desiredPxHeight) {
        if (desiredTextureSize == null) {
            desiredTextureSize = new Point(desiredPxWidth, desiredPxHeight);
        } else {
            desiredTextureSize.x = desiredPxWidth;
            desiredTextureSize.y = desiredPxHeight;
        }
    }

    protected void loadFullscreenImage(int surfaceWidth, int surfaceHeight) {
        shouldRenderFullscreen = true;
        setDesiredTextureSize(surfaceWidth, surfaceHeight);
        if (loader != null) {
            loader.loadImageFullscreen(surfaceWidth, surfaceHeight);
        }
        // A selected layer also gets a surface-sized performance loader.
        if (isSelected) {
            loadPerformanceImage(surfaceWidth, surfaceHeight);
        }
    }

    protected void loadPerformanceImage(int surfaceWidth, int surfaceHeight) {
        // At most one performance loader is created; while one exists, later calls do nothing,
        // even with a new surface size.
        if (performanceTextureSizeLoader == null) {
            performanceTextureSizeLoader = layer.createImageLoader(performanceTextureHandler);
            performanceTextureSizeLoader.loadImage(surfaceWidth, surfaceHeight);
        }
    }

    protected void onTouchStart() {
        synchronized (this) {
            isTouchOn = true;
            // Switches only if a performance texture was already uploaded; otherwise
            // onPerformanceImageReadyForOpenGl switches when it arrives during the touch.
            if (performanceTexture != null && isSelected) {
                //When fullscreen, switch to rendering the smaller texture while moving as it'll be more performant. The texture might be thumbnail but it will be better than what ever was there.
                renderState = RenderState.PERFORMANCE_IMAGE;
            }
        }
    }

    protected void onTouchEnd() {
        isTouchOn = false;
        // isBeingTransformed only reads isTouchOn, so after clearing it the size is recomputed for
        // the final transform.
        if (!isBeingTransformed()) {
            updateImageSize();
        }
    }

    protected void onTransformationEvent(LayerTransformEventType transformEventType) {
        switch (transformEventType) {
            case TOUCH_START:
                onTouchStart();
                break;
            case TOUCH_END:
                onTouchEnd();
                break;
        }
    }

    protected void onSelected() {
        synchronized (this) {
            isSelected = true;

            // If the surface size is not known yet, no performance loader is created here.
            if (context.surface.isSizeKnown()) {
                loadPerformanceImage(context.surface.getWidth(), context.surface.getHeight());
            }
        }
    }

    protected void onDeselected() {
        // performanceTexture itself is kept until destroy; only the loader and the render state
        // are dropped.
        isSelected = false;
        synchronized (this) {
            if (performanceTextureSizeLoader != null) {
                performanceTextureSizeLoader.destroy();
                performanceTextureSizeLoader = null;

                // Only the PERFORMANCE_IMAGE state changes; a normal or fullscreen state is left
                // as it is.
                switch (renderState) {
                    case PERFORMANCE_IMAGE:
                        //We may be able to switch to a fullscreen image.
                        if (shouldRenderFullscreen) {
                            renderState = RenderState.FULLSCREEN_IMAGE;
                        } else {
                            renderState = RenderState.NORMAL_IMAGE;
                        }
                }
            }
        }
    }

    /**
     * Callback target of the performance loader; it shares the outer renderer's lock, size caps
     * and performanceTextureSize.
     */
    protected class PerformanceTextureHandler implements IImageLoader.IImageHandler {
        @Override
        public void onDestroy(IImageLoader imageLoader) {
            synchronized (FullscreenImageRenderer.this) {
                if (performanceTextureSizeLoader != null && performanceTextureSizeLoader.getId() == imageLoader.getId()) {
                    performanceTextureSizeLoader = null;
                }
            }
        }

        @Override
        public boolean isDefaultImageSizeScaled() {
            return true;
        }

        @Override
        @NonNull
        public Point getScaledDefaultImageSize(int defaultWidth, int defaultHeight) {
            // Doubles the default size, then caps each side while keeping the aspect ratio:
            // 2000x1000 becomes 4000x2000, then 3379 wide by 2000*3379/4000 = 1689 high.
            performanceTextureSize.x = defaultWidth << 1;
            performanceTextureSize.y = defaultHeight << 1;
            int maxWidth = getMaxWidth();
            int maxHeight = getMaxHeight();
            if (performanceTextureSize.x > maxWidth) {
                performanceTextureSize.y = (performanceTextureSize.y * maxWidth) / performanceTextureSize.x;
                performanceTextureSize.x = maxWidth;
            }
            if (performanceTextureSize.y > maxHeight) {
                performanceTextureSize.x = (performanceTextureSize.x * maxHeight) / performanceTextureSize.y;
                performanceTextureSize.y = maxHeight;
            }
            return performanceTextureSize;
        }

        @Override
        public void handleImage(Bitmap bitmap) {
            handlePerformanceImage(bitmap);
        }

        @Override
        public int getMaxWidth() {
            return FullscreenImageRenderer.this.getMaxWidth();
        }

        @Override
        public int getMaxHeight() {
            return FullscreenImageRenderer.this.getMaxHeight();
        }
    }
}
