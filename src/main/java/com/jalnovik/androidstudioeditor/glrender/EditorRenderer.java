/*
 * Drives a GLSurfaceView: it turns on premultiplied-alpha blending, tracks the surface size, and
 * each frame clears to transparent and draws the ProjectRenderer. The drawing uses an orthographic
 * projection built once from the project's logical canvas size. GL callbacks are also forwarded to
 * the SurfaceViewOpenglHandler, whose queue carries the bitmap export. An export request picks
 * either the live ProjectRenderer or a clone sized for the export, re-queues itself until that
 * renderer is ready, then draws into an off-screen framebuffer and hands the read-back pixels to a
 * callback. As an ISurface, it tells registered listeners of every size change.
 */
package com.jalnovik.androidstudioeditor.glrender;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.support.annotation.NonNull;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.RenderingStateSaver;
import com.jalnovik.androidstudioeditor.glwrappers.Framebuffer;
import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.glwrappers.Utils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Piping a project rendering surface into a view
 */
public class EditorRenderer implements GLSurfaceView.Renderer, ISurface
{
  private final static String TAG = "EditorRenderer";

  /**
   * Set to null by destroy. The other methods that draw or delegate use it without a null check,
   * so none of them may run after destroy.
   */
  protected ProjectRenderer projectRenderer;
  protected final SurfaceViewOpenglHandler handler;
  /**
   * Built once in the constructor and shared by the on-screen draw and by every export, including
   * exports at a different pixel size.
   */
  protected final float[] projectionMatrix = new float[16];

  /**
   * Zero until the first onSurfaceChanged, which isSizeKnown relies on.
   */
  protected int width = 0;
  protected int height = 0;

  protected List<ISurfaceChangeListener> surfaceChangeListeners = new ArrayList<>();

  public EditorRenderer(@NonNull Project project, @NonNull SurfaceViewOpenglHandler handler, @NonNull Resources resources)
  {
    this.projectRenderer = new ProjectRenderer(project, handler, resources, this);
    this.handler = handler;

    // The projection is centred on the canvas: a logical canvas of 800 by 600 gives x from -400 to
    // 400 and y from -300 to 300. Passing top where orthoM takes its bottom argument flips y, so a
    // larger logical y lands lower on screen.
    float right = 0.5f * project.getLogicalCanvasWidth();
    float left = -right;
    float top = 0.5f * project.getLogicalCanvasHeight();
    float bottom = -top;
    Matrix.orthoM(projectionMatrix, 0, left, right, top, bottom, -1.0f, 1.0f );
  }

  public void destroy()
  {
    // The null check makes repeated calls harmless.
    if (this.projectRenderer != null)
    {
      this.projectRenderer.destroy();
      this.projectRenderer = null;
    }
  }

  public void onResume()
  {
    this.projectRenderer.refresh();
  }

  public void setBackgroundTile(@NonNull Resources resources, int image_resource_id, int rows, int columns)
  {
    this.projectRenderer.setBackgroundTile(resources, image_resource_id, rows,
      columns);
  }

  /**
   * Only a non-null bitmap is handed to ScreenImageRequest for saving; the exception argument is
   * not looked at.
   */
  public void saveProjectImageAsync(final int width, final int height,
    final boolean with_base_photo, final String filename)
  {
    this.getProjectBitmapAsync(width, height, with_base_photo, new ICallbackResult<Bitmap>()
    {
      @Override
      public void resultReceived(Bitmap result, Exception exception)
      {
        if (result != null)
        {
          ScreenImageRequest.savePngAsync(result, true, filename);
        }
      }
    });
  }

  public void getProjectBitmapAsync(final int width, final int height,
    final boolean with_base_photo, final ICallbackResult<Bitmap> callback_result)
  {
    // The size check and any cloning run inside the queued task, on whatever thread the handler
    // runs tasks on, not on the caller's thread.
    this.handler.queue(new Runnable()
    {
      @Override
      public void run()
      {
        ProjectRenderer projectRenderer;
        // The live renderer is reused only when the export size matches the current surface.
        // Otherwise a clone bound to a fixed-size surface is drawn, and getProjectBitmap destroys
        // it afterwards.
        if (width == EditorRenderer.this.getWidth() && height == EditorRenderer
          .this.getHeight())
          projectRenderer = EditorRenderer.this.projectRenderer;
        else
        {
          // A surface whose size never changes. Adding a listener reports the size at once, since
          // no later change will come, and removing one has nothing to undo.
          ISurface surface = new ISurface()
          {
            @Override
            public int getWidth()
            {
              return width;
            }

            @Override
            public int getHeight()
            {
              return height;
            }

            @Override
            public boolean isSizeKnown()
            {
              return true;
            }

            @Override
            public void addSurfaceChangeListener(ISurfaceChangeListener listener)
            {
              listener.onSurfaceChanged(this, getWidth(), getHeight());
            }

            @Override
            public void removeSurfaceChangeListener(ISurfaceChangeListener listener)
            {

            }
          };

          projectRenderer = EditorRenderer.this.projectRenderer.cloneForSurface(surface);
        }

        EditorRenderer.this.getProjectBitmapAsync(projectRenderer, width,
          height, with_base_photo, callback_result);
      }
    });
  }

  protected void getProjectBitmapAsync(final ProjectRenderer projectRenderer, final int width, final int height, final boolean with_base_photo, final
  ICallbackResult<Bitmap> callback_result)
  {
    // Polls instead of blocking: while the renderer isn't ready, the request goes back on the
    // handler queue and is tried again later, with no limit on retries.
    if (projectRenderer.isReadyToDraw())
    {
      this.getProjectBitmap(projectRenderer, width, height, with_base_photo,
        callback_result);
    }
    else
    {
      this.handler.queue(new Runnable()
      {
        @Override
        public void run()
        {
          EditorRenderer.this.getProjectBitmapAsync(projectRenderer, width,
            height, with_base_photo, callback_result);
        }
      });
    }
  }

  protected void getProjectBitmap(ProjectRenderer projectRenderer, int width, int height, boolean with_base_photo, ICallbackResult<Bitmap>
    callback_result)
  {
    // GL state is saved first, so that the state changed for the export can be put back for the
    // on-screen view on both the failure and the success path.
    RenderingStateSaver rendering_state_saver = new RenderingStateSaver();
    rendering_state_saver.saveRenderingState();

    Framebuffer render_target = Framebuffer.create();
    if (render_target == null)
    {
      Log.e(TAG, "Could not make the render target for storing the project image.");
      rendering_state_saver.restoreRenderingState();
      // Only a clone is destroyed; the live renderer must survive the export.
      if (projectRenderer != this.projectRenderer)
      {
        projectRenderer.destroy();
      }
      callback_result.resultReceived(null, new Exception("Could not create framebuffer."));
    }
    else
    {
      // The texture is the color target for the export, so the frame and the read-back below
      // happen off-screen.
      Texture texture = Texture.create(width, height);
      render_target.setTexture(texture);

      // Clears to fully transparent, so areas the project leaves empty come out with alpha 0 in
      // the bitmap.
      GLES20.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
      Utils.checkFramebuffer("Clear color");

      // The viewport is changed only for a differently sized export, and it is set back right
      // after the read-back, since on-screen drawing uses this.width and this.height.
      if (width != this.width || height != this.height)
      {
        GLES20.glViewport(0, 0, width, height);
      }

      if (with_base_photo)
        projectRenderer.onDrawFrame(projectionMatrix, true, true);
      else
        projectRenderer.drawWithoutBase(projectionMatrix, true, true);

      // Pixels are read while the texture is still attached; the texture and framebuffer are
      // released only afterwards.
      Bitmap result = ScreenImageRequest.getScreenBitmap(width, height);

      if (width != this.width || height != this.height)
      {
        GLES20.glViewport(0, 0, this.width, this.height);
      }

      texture.destroy();
      render_target.destroy();

      rendering_state_saver.restoreRenderingState();

      if (projectRenderer != this.projectRenderer)
      {
        projectRenderer.destroy();
      }

      // The callback runs after GL state is restored, on the thread that ran this method.
      callback_result.resultReceived(result, null);
    }
  }

  @Override
  public void onSurfaceCreated(GL10 unused, EGLConfig config)
  {
    GLES20.glEnable(GLES20.GL_BLEND);
    Utils.checkError("Enable blending");

    // GL_ONE for the source with one-minus-source-alpha is the blend for premultiplied alpha, so
    // drawn colors are expected to be premultiplied already.
    GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    Utils.checkError("Set blend function one minus source alpha");

    this.handler.onSurfaceCreated();
  }

  @Override
  public void onSurfaceChanged(GL10 unused, int width, int height)
  {
    GLES20.glViewport(0, 0, width, height);
    this.width = width;
    this.height = height;
    this.handler.onSurfaceChanged();

    // Listeners are copied to an array before notifying, so a listener that adds or removes itself
    // during the call doesn't disturb the loop.
    ISurfaceChangeListener[] listeners = surfaceChangeListeners.toArray(new
      ISurfaceChangeListener[this.surfaceChangeListeners.size()]);

    for (ISurfaceChangeListener listener : listeners)
    {
      listener.onSurfaceChanged(this, width, height);
    }
  }

  @Override
  public void onDrawFrame(GL10 unused)
  {
    // The handler is told of the frame before anything is drawn.
    this.handler.onDrawFrame();

    GLES20.glClearColor(1.0f, 1.0f, 1.0f, 0.0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    this.projectRenderer.onDrawFrame(this.projectionMatrix, false, true);
  }

  @Override
  public int getWidth()
  {
    return this.width;
  }

  @Override
  public int getHeight()
  {
    return this.height;
  }

  @Override
  public boolean isSizeKnown()
  {
    // False before the first onSurfaceChanged, or if either dimension is 0.
    return this.width != 0 && this.height != 0;
  }

  @Override
  public void addSurfaceChangeListener(ISurfaceChangeListener listener)
  {
    this.surfaceChangeListeners.add(listener);
  }

  @Override
  public void removeSurfaceChangeListener(ISurfaceChangeListener listener)
  {
    this.surfaceChangeListeners.remove(listener);
  }
}
