/*
 * Draws one image layer with OpenGL. The constructor registers for layer and project events,
 * creates an image loader, requests the shader program asynchronously and asks the loader for the
 * image. Decoded bitmaps arrive in handleImage and are uploaded to a texture on the context
 * handler's queue. onDrawFrame draws once both texture and program exist, optionally through the
 * project filter, whose output is cached in filteredTexture until the texture or the filter
 * changes. While a new image is loading, transformSaver holds the transform from before the load,
 * so frames keep that placement until onImageLoadEnd pops it.
 */
package com.jalnovik.androidstudioeditor.glrender.layers;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.layers.IImageLayer;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.FilterEventType;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.FilterEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.ILayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.ITwoIntProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.glrender.ProjectRendererContext;
import com.jalnovik.androidstudioeditor.glrender.filters.IFilter;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.TextureRenderer;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.TransformSaver;
import com.jalnovik.androidstudioeditor.glwrappers.Program;
import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.utils.DestroyRunnable;
import com.jalnovik.androidstudioeditor.utils.Destroyable;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

public class ImageRenderer implements IImageLoader.IImageHandler, ILayerRenderer, IProjectEventListener {

    /**
     * Refilled from the loader on every frame with the transform from the unit square, and
     * snapshotted into transformSaver when a load starts.
     */
    protected   final   float[] transform = Transform.create();
    /**
     * The matrix actually sent to the shader: either transform or the snapshot taken when the load
     * began.
     */
    protected   final   float[] renderingTransform = new float[16];
    protected   final   TransformSaver transformSaver = new TransformSaver();
    protected   final   ProjectRendererContext context;
    protected   final   IImageLayer layer;
    protected           IImageLoader loader;
    protected           Program program = null;
    protected           Texture texture = null;
    /**
     * Cached filter output, set back to null whenever the texture or the filter changes so that
     * the next frame filters again.
     */
    protected           Texture filteredTexture = null;
    protected           IFilter filter = null;
    /**
     * Reused and returned by getScaledDefaultImageSize, so each call overwrites the Point handed
     * out by the previous call.
     */
    protected           Point desiredTextureSize = new Point();

    public ImageRenderer(IImageLayer layer, ProjectRendererContext context) {
        this.context = context;
        this.layer = layer;
        loader = this.layer.createImageLoader(this);
        this.layer.addLayerEventListener(this);
        this.context.project.addListener(this);
        // Only queues filter creation; createFilter later runs on the handler and uses a 320x320
        // size if no texture exists yet.
        onFilterChange(this.context.project.getFilter());
        Program.create(context.handler, context.assets, "MainVertex", "MainFragment", new ICallbackResult<Program>() {
            @Override
            public void resultReceived(Program result, Exception error) {
                if(result != null) {
                    setProgram(result);
                }
            }
        });
        // Starts the load; the bitmap comes back through handleImage.
        loader.refreshImage();
    }

    @Override
    public void destroy() {
        // The objects are collected before the fields are nulled, so isReadyToDraw turns false at
        // once while a DestroyRunnable queued on the context handler releases them.
        Destroyable[] openglObjects = new Destroyable[]{filter, texture, program};
        this.filter = null;
        this.texture = null;
        this.program = null;
        context.handler.queue(new DestroyRunnable(openglObjects));
        // The listeners added in the constructor go too, so the layer and project stop calling it.
        layer.removeLayerEventListener(this);
        context.project.removeListener(this);
        // The loader may already be null if its onDestroy callback ran first.
        if(loader != null) {
            loader.destroy();
            loader = null;
        }
    }

    @Override
    public ILayer getLayer() {
        return layer;
    }

    @Override
    public boolean isRenderingThumbnail() {
        return false;
    }

    @Override
    public boolean isReadyToDraw() {
        return texture != null && program != null;
    }

    @Override
    public void onDrawFrame(int unitSquareVertexBuffer, int unitSquareIndexBuffer, float[] projectionMatrix, boolean isOutput, boolean areFiltersAllowed) {
        synchronized (this) {
            if (!isReadyToDraw()) return;
            Texture texture = this.texture;
            // The filter runs lazily on the first frame after a change; later frames reuse
            // filteredTexture until loadImage or setFilter clears it.
            if(filter != null && areFiltersAllowed) {
                if(filteredTexture == null) {
                    filteredTexture = filter.filter(texture);
                }
                texture = filteredTexture;
            }
            // The loader's transform is read while holding the layer's monitor.
            synchronized (layer) {
                loader.getTransformFromUnitSquare(transform);
            }
            // Uses the snapshot while a load is in progress, otherwise the transform just read.
            transformSaver.getTransformToRender(transform, renderingTransform);
            TextureRenderer.draw(program, unitSquareVertexBuffer, unitSquareIndexBuffer, texture, layer.getColor(), projectionMatrix, renderingTransform);
        }
    }

    @Override
    public void refresh() {
        loader.refreshImage();
    }

    // Notification Code
    protected void onFilterChange(@StringRes final int filter) {
        context.handler.queue(new Runnable() {
            @Override
            public void run() {
                createFilter(filter);
            }
        });
    }

    @Override
    public void onEvent(IProjectEvent event) {
        // Layer-associated events are unwrapped so that the type of the inner event decides what
        // happens.
        if (event instanceof ILayerAssociatedProjectEvent) {
            ILayerAssociatedProjectEvent layerAssociatedProjectEvent = (ILayerAssociatedProjectEvent)event;
            event = layerAssociatedProjectEvent.getEvent();
        }

        // Filter events are checked first, and transform events only when the type is not a filter
        // type.
        FilterEventType filterEventType = FilterEventType.toFilterEventType(event.getEventType());
        if(filterEventType != null) {
            switch (filterEventType) {
                case CHANGE: {
                    ITwoIntProjectEvent filterEvent = FilterEvent.toFilterChangeEventType(event);
                    onFilterChange(FilterEvent.getNewFilter(filterEvent));
                    break;
                }
            }
        } else {
            LayerTransformEventType transformEventType = LayerTransformEventType.toLayerTransformEventType(event.getEventType());
            if (transformEventType != null) {
                switch (transformEventType) {
                    case SOURCE_SIZE_CHANGE:
                        // A source size change freezes the current placement, as a new image is
                        // expected to follow.
                        onImageLoadStart();
                        break;
                }
            }
        }
    }


    // Loading Code
    @Override
    public void onDestroy(IImageLoader loader) {
        // Clears the field only for the loader this renderer still holds, so a callback from an
        // older loader changes nothing.
        if (this.loader == loader) {
            this.loader = null;
        }
    }

    @Override
    public boolean isDefaultImageSizeScaled()
    {
        return true;
    }

    @Override
    @NonNull
    public Point getScaledDefaultImageSize(int width, int height)
    {
        // Width is clamped first and height second, each step keeping the aspect ratio with
        // integer division. For example, 4000x3000 gives height 3379*3000/4000 = 2534 and width
        // 3379; 2534 is within the height limit, so the result is 3379x2534.
        if (width > getMaxWidth()) {
            height = (getMaxWidth() * height) / width;
            width = getMaxWidth();
        }
        if (height > getMaxHeight()) {
            width = (getMaxHeight() * width) / height;
            height = getMaxHeight();
        }

        desiredTextureSize.x = width;
        desiredTextureSize.y = height;

        return desiredTextureSize;
    }

    @Override
    public void handleImage(final Bitmap image) {
        // The snapshot is taken right away on the calling thread, before the upload is queued, so
        // frames drawn in between keep the old placement.
        onImageLoadStart();
        final Bitmap loadingImage = image;
        context.handler.queue(new Runnable() {
            @Override
            public void run() {
                loadImage(loadingImage);
            }
        });
    }

    @Override
    public int getMaxWidth() {
        return 3379;
    }

    @Override
    public int getMaxHeight() {
        return 3379;
    }


    /**
     * Runs on the handler queue. An existing texture is reused through setBitmap; if that fails, a
     * new texture is built, and the old one is destroyed only after the new one exists, so a
     * failed creation leaves the old texture drawable. The bitmap is recycled on every path.
     */
    protected void loadImage(Bitmap image) {
        if(texture == null) {
            texture = Texture.create(image);
            if(texture == null) {
                image.recycle();
                return;
            }
        } else if(!texture.setBitmap(image)) {
            Texture newTexture = Texture.create(image);
            if(newTexture == null) {
                image.recycle();
                return;
            }
            texture.destroy();
            texture = newTexture;
        }
        onImageLoadEnd();
        // The filter output is resized to the new texture dimensions, and the cache is cleared so
        // the next frame filters the new image.
        if(filter != null)
        {
            filter.resizeOutput(texture.getWidth(), texture.getHeight());
        }
        filteredTexture = null;
        image.recycle();
    }

    protected void setProgram(Program program) {
        TextureRenderer.setupTextureProgram(program);
        // Extra uniform beyond the standard set; TextureRenderer sets it to 1 only when the
        // program has it.
        program.addUniform("u_has_texture", Program.UniformDefinitions.HAS_TEXTURE);
        this.program = program;
    }

    protected void createFilter(@StringRes int filter) {
        int width = 320;
        int height = 320;
        if(texture != null) {
            width = texture.getWidth();
            height = texture.getHeight();
        }
        // The current filter is passed along, and a non-null result is installed through
        // setFilter.
        context.filterFactory.createFilter(filter, width, height, new ICallbackResult<IFilter>() {
            @Override
            public void resultReceived(IFilter result, Exception error) {
                if(result != null) {
                    setFilter(result);
                }
            }
        }, this.filter);
    }

    protected void setFilter(IFilter filter) {
        // If the same instance comes back, it is not destroyed, but the cached output is still
        // cleared.
        if(this.filter != filter) {
            if(this.filter != null) {
                this.filter.destroy();
            }
            this.filter = filter;
        }
        filteredTexture = null;
    }

    protected void onImageLoadStart() {
        // A snapshot is saved only when none is held, so a size-change event followed by
        // handleImage keeps the earliest transform; one onImageLoadEnd then returns to the live
        // transform.
        if(transformSaver.size() == 0) {
            transformSaver.useTransform(transform);
        }
    }

    protected void onImageLoadEnd() {
        if(transformSaver.size() != 0) {
            transformSaver.popTransform();
        }
    }
}
