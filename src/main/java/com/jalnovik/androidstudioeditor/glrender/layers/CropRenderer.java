/*
 * Wraps another layer renderer so its output is first drawn into an offscreen texture the size of
 * the surface, then drawn back through a crop program scaled to the project's logical canvas.
 * Setup comes in two parts: the texture and framebuffer are made by a task queued on the GL
 * handler and remade when the surface size changes, while the program arrives by callback. Nothing
 * is drawn until the program, the texture and the wrapped renderer are all ready. A lock on this
 * object keeps drawing from overlapping program replacement or destroy. A wrapped renderer that is
 * producing a thumbnail is drawn directly, with no offscreen pass.
 */
package com.jalnovik.androidstudioeditor.glrender.layers;

import android.opengl.GLES20;

import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.glrender.ISurface;
import com.jalnovik.androidstudioeditor.glrender.ProjectRendererContext;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.RenderingStateSaver;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.TextureRenderer;
import com.jalnovik.androidstudioeditor.glwrappers.Framebuffer;
import com.jalnovik.androidstudioeditor.glwrappers.Program;
import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.glwrappers.Utils;
import com.jalnovik.androidstudioeditor.utils.DestroyRunnable;
import com.jalnovik.androidstudioeditor.utils.Destroyable;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

public class CropRenderer implements ILayerRenderer, ISurface.ISurfaceChangeListener {
    public static final String TAG = "CropRenderer";

    /**
     * Owned here: destroy also destroys it.
     */
    protected ILayerRenderer layerRenderer;

    protected Texture rendererOutput = null;
    protected Framebuffer framebuffer = null;
    protected Program cropProgram = null;
    /**
     * Scales by the canvas width and the negated canvas height, so the offscreen image is
     * stretched to canvas size and flipped vertically when drawn.
     */
    protected final float[] transform = Transform.create();
    protected ProjectRendererContext context;
    protected RenderingStateSaver renderingStateSaver = new RenderingStateSaver();

    public CropRenderer(ILayerRenderer layerRenderer, ProjectRendererContext context) {
        this.layerRenderer = layerRenderer;
        this.context = context;

        // Texture and framebuffer creation is deferred to the handler, where GL calls run, instead
        // of happening in the constructor.
        context.handler.queue(new Runnable() {
            @Override
            public void run() {
                setupRendererOutput();
            }
        });

        // Until this callback arrives isReadyToDraw is false; a failed build leaves cropProgram
        // null, so this layer never draws.
        Program.create(context.handler, context.assets,"CropVertex", "CropFragment", new ICallbackResult<Program>() {
            @Override
            public void resultReceived(Program program, Exception error) {
                if (program != null) {
                    setProgram(program);
                }
            }
        });

        this.context.surface.addSurfaceChangeListener(this);

        Transform.scale(transform, context.project.getLogicalCanvasWidth(), -context.project.getLogicalCanvasHeight());
    }

    @Override
    public void destroy() {
        // The objects are taken before the fields are cleared, so the queued DestroyRunnable still
        // reaches them. Clearing them under the lock makes any later onDrawFrame fail
        // isReadyToDraw.
        Destroyable[] openglObjects = new Destroyable[3];
        openglObjects[0] = cropProgram;
        openglObjects[1] = rendererOutput;
        openglObjects[2] = framebuffer;

        synchronized (this) {
            cropProgram = null;
            rendererOutput = null;
            framebuffer = null;
        }

        context.handler.queue(new DestroyRunnable(openglObjects));

        if (context != null) {
            context.surface.removeSurfaceChangeListener(this);
            context = null;
        }

        if (layerRenderer != null) {
            layerRenderer.destroy();
            layerRenderer = null;
        }
    }

    @Override
    public ILayer getLayer() {
        return layerRenderer.getLayer();
    }

    @Override
    public boolean isRenderingThumbnail() {
        return layerRenderer.isRenderingThumbnail();
    }

    @Override
    public boolean isReadyToDraw() {
        return cropProgram != null && rendererOutput != null && layerRenderer.isReadyToDraw();
    }

    @Override
    public void onDrawFrame(int unitSquareVertexBuffer, int unitSquareIndexBuffer, float[] projectionMatrix, boolean useRendererOutput, boolean applyFilters) {
        synchronized (this) {
            if (!isReadyToDraw()) {
                return;
            }

            // Thumbnail rendering skips the offscreen texture and the crop program.
            if (layerRenderer.isRenderingThumbnail()) {
                layerRenderer.onDrawFrame(unitSquareVertexBuffer, unitSquareIndexBuffer, projectionMatrix, useRendererOutput, applyFilters);
            } else {
                // The offscreen framebuffer is the target only while the wrapped renderer draws.
                // The state saved here is restored before renderCrop runs.
                renderingStateSaver.saveRenderingState();
                bindRendererOutput();

                layerRenderer.onDrawFrame(unitSquareVertexBuffer, unitSquareIndexBuffer, projectionMatrix, useRendererOutput, applyFilters);

                renderingStateSaver.restoreRenderingState();

                renderCrop(unitSquareVertexBuffer, unitSquareIndexBuffer, projectionMatrix);
            }
        }
    }

    @Override
    public void refresh() {
        layerRenderer.refresh();
    }

    @Override
    public void onSurfaceChanged(ISurface surface, int width, int height) {
        setupRendererOutput(surface, width, height);
    }

    /**
     * True only when the surface size is known and there is no texture yet or its size differs. An
     * existing 1080x1920 texture with a new 1920x1080 size gives true; the same 1080x1920 gives
     * false and the texture is kept.
     */
    protected boolean canSetUpTexture(ISurface surface, int width, int height) {
        return surface.isSizeKnown() && (rendererOutput == null || rendererOutput.getWidth() != width || rendererOutput.getHeight() != height);
    }

    protected void setupRendererOutput() {
        setupRendererOutput(context.surface);
    }

    protected void setupRendererOutput(ISurface surface) {
        setupRendererOutput(surface, surface.getWidth(), surface.getHeight());
    }

    protected void setupRendererOutput(ISurface surface, int displayWidth, int displayHeight) {
        if (!canSetUpTexture(surface, displayWidth, displayHeight)) {
            return;
        }

        // The new texture is attached before the old one is destroyed, so the framebuffer never
        // refers to a destroyed texture; the framebuffer is made once and reused.
        Texture newRendererOutput = Texture.create(displayWidth, displayHeight);

        if (framebuffer == null) {
            generateFramebuffer();
        }

        setFramebufferTexture(newRendererOutput);

        if (rendererOutput != null) {
            rendererOutput.destroy();
        }

        rendererOutput = newRendererOutput;
    }

    protected void generateFramebuffer() {
        framebuffer = Framebuffer.create();
    }

    protected void setFramebufferTexture(Texture rendererOutput) {
        // The attachment sits between a save and a restore, so the state RenderingStateSaver
        // tracks is the same for the caller afterwards.
        renderingStateSaver.saveRenderingState();
        framebuffer.setTexture(rendererOutput);
        renderingStateSaver.restoreRenderingState();
    }

    protected void setProgram(Program program) {
        // Program setup runs outside the lock. Only the swap, which destroys any earlier program,
        // is guarded against a concurrent onDrawFrame.
        TextureRenderer.setupTextureProgram(program);

        synchronized (this) {
            if (cropProgram != null) {
                cropProgram.destroy();
            }

            cropProgram = program;
        }
    }

    protected void bindRendererOutput() {
        framebuffer.setAsOutput();
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Utils.checkFramebuffer("Clear color");
    }

    protected void renderCrop(int unitSquareVertexBuffer, int unitSquareIndexBuffer, float[] projectionMatrix) {
        // Draws the offscreen texture over the caller's unit-square buffers with the caller's
        // projection, passing the layer's color and the canvas-size transform.
        TextureRenderer.draw(cropProgram, unitSquareVertexBuffer, unitSquareIndexBuffer, rendererOutput, getLayer().getColor(), projectionMatrix, transform);
    }
}
