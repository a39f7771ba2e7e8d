/*
 * Draws one image repeated as tiles across the project's logical canvas. The image arrives
 * asynchronously: the photo provider feeds an image loader, which hands the bitmap to handleImage.
 * handleImage stores it and queues onImageReadyForOpenGl on the GL handler, where the bitmap is
 * uploaded into a texture with REPEAT wrapping. The shader program also loads asynchronously and
 * arrives through setProgram. onDrawFrame draws only once both the texture and the program exist,
 * and the bitmap and texture handoff shares this object's monitor with drawing.
 */
package com.jalnovik.androidstudioeditor.glrender.background;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.Transform;
import com.jalnovik.androidstudioeditor.glrender.IBoxRenderer;
import com.jalnovik.androidstudioeditor.glrender.ProjectRendererContext;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.TextureRenderer;
import com.jalnovik.androidstudioeditor.glwrappers.Program;
import com.jalnovik.androidstudioeditor.glwrappers.Texture;
import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.base.ImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.layer.LocalPhotoBitmapLoader;
import com.jalnovik.androidstudioeditor.imageloading.photo.IPhotoProvider;
import com.jalnovik.androidstudioeditor.imageloading.photo.ResourcePhotoProvider;
import com.jalnovik.androidstudioeditor.utils.DestroyRunnable;
import com.jalnovik.androidstudioeditor.utils.Destroyable;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

public class TiledRenderer
	implements
		IBoxRenderer,
		LocalPhotoBitmapLoader.IPhotoFileLayer,
		IImageLoader.IImageHandler
{
	public static final String TAG = "TiledRenderer";

	@NonNull
	protected final ProjectRendererContext context;

	@Nullable
	protected IPhotoProvider photoProvider;

	@Nullable
	protected IImageLoader imageLoader;

	/**
	 * Model matrix. The constructor scales it to the logical canvas width and height, so the
	 * square drawn in onDrawFrame is stretched to canvas size.
	 */
	@NonNull
	protected float[] transform = Transform.create();

	/**
	 * Texture coordinate matrix. setTextureScale scales it so that, with the REPEAT wrap mode used
	 * for the texture, the image repeats across the square instead of stretching.
	 */
	@NonNull
	protected float[] textureTransform = Transform.create();

	@Nullable
	protected Program program;

	/**
	 * Latest decoded bitmap. handleImage writes it and onImageReadyForOpenGl reads it, and both
	 * methods are synchronized on this renderer.
	 */
	@Nullable
	protected Bitmap image;

	@Nullable
	protected Texture texture;

	/**
	 * Convenience factory that tiles a bundled resource by wrapping the resources and the id in a
	 * ResourcePhotoProvider.
	 */
	public static TiledRenderer create(@NonNull final ProjectRendererContext context, @NonNull final Resources resources, final int imageResourceId)
	{
		final IPhotoProvider photoProvider = new ResourcePhotoProvider(resources, imageResourceId);
		return new TiledRenderer(context, photoProvider);
	}

	public TiledRenderer(@NonNull final ProjectRendererContext context, @NonNull final IPhotoProvider photoProvider)
	{
		this.context = context;
		// setPhotoProvider also creates the image loader, so loading is set up during
		// construction.
		this.setPhotoProvider(photoProvider);

		final Project project = context.project;
		Transform.scale(this.transform, (float)project.getLogicalCanvasWidth(), (float)project.getLogicalCanvasHeight());

		// The program is requested last. Until its callback runs, isReadyToDraw stays false and
		// onDrawFrame draws nothing.
		this.initializeProgram();
	}

	protected void initializeProgram()
	{
		Program.create(this.context.handler, this.context.assets, "TileVertex", "MainFragment",
			new ICallbackResult<Program>()
			{
				@Override
				public void resultReceived(final Program result, final Exception failure)
				{
					// Result and failure are checked separately. A result is installed whenever
					// present, while a failure is only logged and leaves the renderer without a
					// program.
					if (result != null)
					{
						TiledRenderer.this.setProgram(result);
					}

					if (failure != null)
					{
						Log.e(TAG, "Could not load the program for teh TiledRenderer.", failure);
					}
				}
			});
	}

	/**
	 * Integer overload of the tile count. For example, 3 by 2 becomes a texture scale of 3.0 by
	 * 2.0.
	 */
	public void setTiles(final int hTimes, final int vTimes)
	{
		this.setTiles((float)hTimes, (float)vTimes);
	}

	public void setTiles(final float hTimes, final float vTimes)
	{
		this.setTextureScale(hTimes, vTimes);
	}

	public void setTextureScale(final float horizontal, final float vertical)
	{
		Transform.scale(this.textureTransform, horizontal, vertical);
	}

	/**
	 * Destroys the current loader first. It then releases the previous provider unless the same
	 * object is passed again, which would otherwise release the provider being installed. Finally
	 * it builds a new async loader with this renderer as both its photo layer and its image
	 * handler.
	 */
	public void setPhotoProvider(@NonNull final IPhotoProvider photoProvider)
	{
		if (this.imageLoader != null)
		{
			this.imageLoader.destroy();
			this.imageLoader = null;
		}
		if (this.photoProvider != null && this.photoProvider != photoProvider)
		{
			this.photoProvider.release();
		}
		this.photoProvider = photoProvider;
		this.imageLoader = ImageLoader.createAsyncLoader(new LocalPhotoBitmapLoader(this), this);
	}

	@Override
	public void destroy()
	{
		// Program and texture are GL objects, so they are detached here and their destruction is
		// queued on the GL handler rather than run on the calling thread.
		final Destroyable[] items = {this.program, this.texture};
		this.program = null;
		this.texture = null;
		this.context.handler.queue(new DestroyRunnable(items));

		if (this.imageLoader != null)
		{
			this.imageLoader.destroy();
			this.imageLoader = null;
		}

		if (this.photoProvider != null)
		{
			this.photoProvider.release();
			this.photoProvider = null;
		}

		// The bitmap is recycled and cleared. Any texture made from it was already queued for
		// destruction above.
		if (this.image != null)
		{
			this.image.recycle();
			this.image = null;
		}
	}

	@Override
	public boolean isReadyToDraw()
	{
		return this.texture != null && this.program != null;
	}

	@Override
	public void onDrawFrame(final int squareVertexBuffer, final int squareIndexBuffer, final float[] projection, final boolean isOutput, final boolean areFiltersAllowed)
	{
		// Uses the same monitor as handleImage and onImageReadyForOpenGl, so the texture is not
		// swapped while a frame is being drawn.
		synchronized (this)
		{
			if (this.texture != null && this.program != null)
			{
				this.program.use();

				TextureRenderer.setTextureToDraw(this.program, this.texture);
				TextureRenderer.setMatrices(this.program, projection, this.transform);
				// This uniform is registered in setProgram and carries the tile scale to the
				// shader.
				this.program.setUniform(Program.UniformDefinitions.TEXTURE_TRANSFORM, this.textureTransform);
				TextureRenderer.setColor(this.program, Color.WHITE);
				TextureRenderer.drawVertices(this.program, squareVertexBuffer, squareIndexBuffer);
			}
		}
	}

	@Override
	public void refresh()
	{
		if (this.imageLoader != null)
		{
			this.imageLoader.refreshImage();
		}
	}

	@Override
	public void onDestroy(final ImageLoader.IBitmapLoader loader)
	{
		// We know we don't have to do anything.
	}

	@Nullable
	@Override
	public IPhotoProvider getPhotoProvider()
	{
		return this.photoProvider;
	}

	@Override
	public void getTransform(final float[] dest)
	{
		Transform.copy(this.transform, dest);
	}

	@Override
	public void onDestroy(final IImageLoader loader)
	{
		// Clears the reference only when the destroyed loader is the current one, compared by id.
		// A late callback from a replaced loader therefore leaves the new loader in place.
		if (this.imageLoader != null && this.imageLoader.getId() == loader.getId())
		{
			this.imageLoader = null;
		}
	}

	@Override
	public boolean isDefaultImageSizeScaled()
	{
		// Tiles use the image at its own pixel size, so the default size is reported as unscaled
		// and passed through unchanged below.
		return false;
	}

	@Override
	@NonNull
	public Point getScaledDefaultImageSize(final int imageWidth, final int imageHeight)
	{
		return new Point(imageWidth, imageHeight);
	}

	@Override
	public synchronized void handleImage(final Bitmap image)
	{
		// The previous bitmap is recycled as soon as a new one arrives. The upload is deferred to
		// the GL handler, where onImageReadyForOpenGl reads whichever bitmap is current when it
		// runs.
		if (this.image != null)
		{
			this.image.recycle();
		}
		this.image = image;

		this.context.handler.queue(new Runnable()
		{
			@Override
			public void run()
			{
				TiledRenderer.this.onImageReadyForOpenGl();
			}
		});
	}

	protected synchronized void onImageReadyForOpenGl()
	{
		final Bitmap image = this.image;
		if (image != null)
		{
			// An existing texture is refilled in place when setBitmap accepts the bitmap.
			// Otherwise it is destroyed and a fresh REPEAT texture is created.
			if (this.texture != null)
			{
				if (this.texture.setBitmap(image))
				{
					return;
				}
				else
				{
					// Destroy directly because this runs in the GL context.
					this.texture.destroy();
				}
			}

			this.texture = Texture.create(image, Texture.WrapMode.REPEAT);
		}
	}

	@Override
	public int getMaxWidth()
	{
		return 3379;
	}

	@Override
	public int getMaxHeight()
	{
		return 3379;
	}

	/**
	 * Installs the loaded program and registers the two uniforms onDrawFrame relies on, in
	 * addition to the standard texture setup done by TextureRenderer.
	 */
	public void setProgram(@NonNull final Program program)
	{
		this.program = program;

		TextureRenderer.setupTextureProgram(program);
		program.addUniform("u_has_texture", Program.UniformDefinitions.HAS_TEXTURE);
		program.addUniform("u_textureTransform", Program.UniformDefinitions.TEXTURE_TRANSFORM);
	}
}
