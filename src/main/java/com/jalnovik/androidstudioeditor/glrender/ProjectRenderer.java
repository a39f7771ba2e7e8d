package com.jalnovik.androidstudioeditor.glrender;

import android.content.res.Resources;
import android.opengl.GLES20;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayersEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.IProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerAssociatedProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.LayersEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.ILayerEventListener;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventListener;
import com.jalnovik.androidstudioeditor.glrender.background.TiledRenderer;
import com.jalnovik.androidstudioeditor.glrender.layers.ILayerRenderer;
import com.jalnovik.androidstudioeditor.glrender.layers.utils.LayerRendererUtils;
import com.jalnovik.androidstudioeditor.glwrappers.Utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors the project's layer list as layer renderers in the same order, and owns the one quad
 * vertex buffer and index buffer that every layer and the background draw with.
 */
public class ProjectRenderer implements IProjectEventListener, ILayerEventListener
{
	private static final String TAG = "ProjectRenderer";

	protected final List<ILayerRenderer> layerRenderers = new ArrayList<>();
	/**
	 * Reused snapshot array, only reallocated when the number of renderers changes.
	 */
	protected ILayerRenderer[] layerRendererCache = null;
	protected ProjectRendererContext context;
	@Nullable
	private IBoxRenderer background;

	/**
	 * -1 means no buffer exists yet; isReadyToDraw and safeDeleteBuffers both rely on this.
	 */
	protected int vertexBuffer = -1;
	protected int indexBuffer = -1;

	public ProjectRenderer(@NonNull Project project, @NonNull IOpenglHandler handler, @NonNull Resources resources, @NonNull
			ISurface surface)
	{
		this.context = new ProjectRendererContext(project, handler, resources, surface);
		project.addLayerEventListener(this);
		init();
	}

	public ProjectRenderer(ProjectRendererContext projectRendererContext)
	{
		this.context = projectRendererContext;
		this.getProject().addLayerEventListener(this);
		init();
	}

	public void destroy()
	{
		// Issues GL calls, so this has to run where the GL context is current.
		safeDeleteBuffers();

		if (background != null)
		{
			background.destroy();
			background = null;
		}

		if (context != null)
		{
			context.project.removeLayerEventListener(this);
			context.destroy();
			context = null;
		}
		synchronized (layerRenderers)
		{
			for (ILayerRenderer layerRenderer : layerRenderers)
			{
				layerRenderer.destroy();
			}
			layerRenderers.clear();
		}
	}

	/**
	 * Allow all layers and background (if existing) to reset and restart.
	 */
	public void refresh()
	{
		if (background != null)
			background.refresh();
		for (ILayerRenderer layerRenderer : getLayerRenderers())
		{
			layerRenderer.refresh();
		}
	}

	/**
	 * Gets whether this renderer is ready to draw to the surface/context.
	 * This will be true once everything is loaded and initialized in OpenGL.
	 * @return True if ready to draw
	 */
	public boolean isReadyToDraw()
	{
		for (ILayerRenderer layerRenderer : getLayerRenderers())
		{
			if (!layerRenderer.isReadyToDraw())
				return false;
		}
		// The background is not checked here; onDrawFrame just skips it until it reports ready.
		return (vertexBuffer >= 0 && indexBuffer >= 0);
	}

	public void onDrawFrame(float[] projectionMatrix, boolean isOutput, boolean areFiltersAllowed)
	{
		if(background != null && background.isReadyToDraw())
			background.onDrawFrame(vertexBuffer, indexBuffer, projectionMatrix, isOutput, areFiltersAllowed);
		for (ILayerRenderer layerRenderer : getLayerRenderers())
		{
			layerRenderer.onDrawFrame(vertexBuffer, indexBuffer, projectionMatrix, isOutput, areFiltersAllowed);
		}
	}

	/**
	 * Draw all layers except for the project's base photo.
	 * NOTE: Assumes that the background is already drawn.
	 * @param projectionMatrix Projection matrix
	 * @param isOutput Whether the photo is in production/output mode... or in editing mode.
	 * @param areFiltersAllowed Whether filters are allowed to be rendered.
	 */
	public void drawWithoutBase(float[] projectionMatrix, boolean isOutput, boolean areFiltersAllowed)
	{
		final ILayer basePhoto = getProject().getBasePhoto();

		for (ILayerRenderer layerRenderer : getLayerRenderers())
		{
			final ILayer layer = layerRenderer.getLayer();
			// Compared by reference, not by equals.
			if(layer != basePhoto)
				layerRenderer.onDrawFrame(vertexBuffer, indexBuffer, projectionMatrix, isOutput, areFiltersAllowed);
		}
	}

	public void setBackground(@Nullable IBoxRenderer background)
	{
		if (this.background != null && this.background != background)
			this.background.destroy();
		this.background = background;
	}

	/**
	 * Create a new ProjectRenderer from this renderer that is compatible with the provided surface.
	 * @param surface Surface to use
	 * @return a new ProjectRenderer
	 */
	public ProjectRenderer cloneForSurface(ISurface surface)
	{
		return new ProjectRenderer(context.cloneForSurface(surface));
	}

	public Project getProject()
	{
		return context.project;
	}

	/**
	 * Set this renderer to draw a tiled background.
	 * @param resources Application resources
	 * @param resourceId ID of image resource to load
	 * @param tileRows Number of tile rows
	 * @param tileColumns Number of tile columns
	 */
	public void setBackgroundTile(@NonNull Resources resources, int resourceId, int tileRows, int tileColumns)
	{
		final TiledRenderer background = TiledRenderer.create(context, resources, resourceId);
		background.setTiles(tileRows, tileColumns);
		setBackground(background);
	}

	@Override
	public void onEvent(IProjectEvent event)
	{
		// An ADD_LAYER event that gets this far is not forwarded, because it would reach
		// onAddLayer with a null layer.
		if (!LayerAssociatedProjectEvent.handleEvent(this, event) && event.getEventType() != LayersEventType.ADD_LAYER
				.getEventType())
			onEvent(null, event);
	}

	@Override
	public void onEvent(ILayer layer, IProjectEvent event)
	{
		// layer is null when called from onEvent(IProjectEvent), so removal then relies on the
		// index alone.
		final LayersEventType layerEventType = LayersEvent.getLayerEventType(event);
		if (layerEventType != null)
		{
			final LayersEvent layersEvent = LayersEvent.toLayersEvent(event);
			if (layersEvent != null)
			{
				switch (layerEventType)
				{
					case ADD_LAYER:
						this.onAddLayer(layer, LayersEvent.getLayerIndex(layersEvent));
						break;
					case REMOVE_LAYER:
						this.onRemoveLayer(layer, LayersEvent.getLayerIndex(layersEvent));
						break;
					case MOVE_LAYER:
						this.onMoveLayer(LayersEvent.getOldLayerIndex(layersEvent), LayersEvent.getNewLayerIndex
								(layersEvent));
						break;
					default:
						break;
				}
			}
		}
	}

	protected void init()
	{
		// Need to set up buffers on the OpenGL thread.
		// This handler's handler will delay or immediately queue it, dependent on whether the context/surface is available/complete.
		context.handler.queue(new Runnable()
		{
			@Override
			public void run()
			{
				setupVertices();
			}
		});
	}

	/**
	 * Copies under the lock so callers can iterate while events add, remove or move renderers.
	 * When sizes match, the cached array itself is returned, and the next call overwrites it.
	 */
	protected ILayerRenderer[] getLayerRenderers()
	{
		synchronized (layerRenderers)
		{
			if (layerRendererCache == null || layerRendererCache.length != layerRenderers.size())
				layerRendererCache = new ILayerRenderer[layerRenderers.size()];
			return layerRenderers.toArray(layerRendererCache);
		}
	}

	/**
	 * Delete any existing vertex and as well as the index buffer in one pass.
	 */
	protected void safeDeleteBuffers()
	{
		// Deletes only the names that are set. If vertexBuffer is set, the index buffer goes in
		// the same call when it is set too.
		if (vertexBuffer >= 0)
		{
			final int[] buffers = new int[]
					{
							vertexBuffer, indexBuffer
					};
			// A count of 1 passes only the first element, vertexBuffer.
			GLES20.glDeleteBuffers(indexBuffer < 0 ? 1 : 2, buffers, 0);
			vertexBuffer = -1;
			indexBuffer = -1;
		}
		else if (indexBuffer >= 0)
		{
			final int[] buffers = new int[]{indexBuffer};
			GLES20.glDeleteBuffers(1, buffers, 0);
			indexBuffer = -1;
		}
	}

	/**
	 * Set up the VertexBuffer and IndexBuffer for use with this project.
	 */
	protected void setupVertices()
	{
		// Deletes any earlier pair first so repeated calls do not leak buffer names.
		safeDeleteBuffers();

		final int[] glBuffers = new int[2];
		// Slot 0 becomes the vertex buffer and slot 1 the index buffer.
		GLES20.glGenBuffers(2, glBuffers, 0);
		setVertexBuffer(glBuffers[0]);
		setIndexBuffer(glBuffers[1]);
	}

	protected void setVertexBuffer(int vertexBuffer)
	{
		// This is a two-dimensional quad
		final int VERTEX_SIZE = 16 * 4;
		FloatBuffer vertexBufferTmp = ByteBuffer.allocateDirect(VERTEX_SIZE).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Unit quad centred on the origin with corners at ±0.5. Order is bottom-left,
		// bottom-right, top-left, top-right, and v grows with y.
		setVertex(vertexBufferTmp, -0.5f, -0.5f, 0.0f, 0.0f);
		setVertex(vertexBufferTmp, 0.5f, -0.5f, 1.0f, 0.0f);
		setVertex(vertexBufferTmp, -0.5f, 0.5f, 0.0f, 1.0f);
		setVertex(vertexBufferTmp, 0.5f, 0.5f, 1.0f, 1.0f);
		// The puts left the position at 16; rewind so glBufferData reads from the first float.
		vertexBufferTmp.position(0);

		// Runs before any bind, so it reports errors left by glGenBuffers.
		Utils.checkError("Generate vertex buffer");
		this.vertexBuffer = vertexBuffer;
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffer);
		Utils.checkError("Bind vertex buffer");
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, VERTEX_SIZE, vertexBufferTmp, GLES20.GL_STATIC_DRAW);
		Utils.checkError("Vertex buffer data");
		// Unbind so later GL calls cannot change this buffer by accident.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		Utils.checkError("Unbind array buffer");
	}

	protected void setIndexBuffer(int indexBuffer)
	{
		// With the vertex order above, these two triangles cover the quad and share the 1–2
		// diagonal.
		final short[] indices = new short[]{
				// Triangle A
				0, 2, 1,
				// Triangle B
				1, 3, 2
		};

		Utils.checkError("Generate index buffer");
		this.indexBuffer = indexBuffer;
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);
		Utils.checkError("Bind index buffer");
		// 6 indices × 2 bytes per short = 12 bytes.
		final int INDEX_BUFFER_SIZE = indices.length * 2;
		ShortBuffer indexBufferTmp = ByteBuffer.allocateDirect(INDEX_BUFFER_SIZE).order(ByteOrder.nativeOrder()).asShortBuffer();
		indexBufferTmp.put(indices).position(0);
		GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, INDEX_BUFFER_SIZE, indexBufferTmp, GLES20.GL_STATIC_DRAW);
		Utils.checkError("Index buffer data");
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
		Utils.checkError("Unbind element array buffer");
	}

	/**
	 * Interleaved layout of x, y, u, v; each call advances the buffer position by 4 floats.
	 */
	public static void setVertex(FloatBuffer vertexBuffer, float pos_x, float pos_y, float text_coord_u, float text_coord_v)
	{
		vertexBuffer.put(pos_x);
		vertexBuffer.put(pos_y);
		vertexBuffer.put(text_coord_u);
		vertexBuffer.put(text_coord_v);
	}

	protected void onAddLayer(ILayer layer, int layerIndex)
	{
		// Add but do not initialize.
		final ILayerRenderer layerRenderer = LayerRendererUtils.create(layer, this.context);
		synchronized (layerRenderers)
		{
			// layerIndex must be within 0..size, or add throws IndexOutOfBoundsException.
			layerRenderers.add(layerIndex, layerRenderer);
		}
	}

	protected void onRemoveLayer(ILayer layer, int layerIndex)
	{
		synchronized (layerRenderers)
		{
			// Uses the index only if it is in range and, when a layer is given, points at that
			// layer. Otherwise it searches by reference; with a null layer it finds a renderer
			// whose layer is null.
			if (layerIndex < 0 || layerIndex >= layerRenderers.size() || (layer != null && layerRenderers.get(layerIndex).getLayer() != layer))
			{
				int index = 0;
				for (ILayerRenderer layerRenderer : layerRenderers)
				{
					if (layerRenderer.getLayer() == layer)
					{
						// Return straight after removing, since continuing the for-each after a
						// structural change would throw.
						layerRenderers.remove(index).destroy();
						return;
					}
					index++;
				}
				Log.w(TAG, "Could not find layer at index " + layerIndex + " to remove its renderer.");
			}
			else
			{
				layerRenderers.remove(layerIndex).destroy();
			}
		}
	}

	protected void onMoveLayer(int oldLayerIndex, int newLayerIndex)
	{
		synchronized (layerRenderers)
		{
			// Both indices must be valid. remove shifts later entries down, so newLayerIndex is
			// read against the list without the moved renderer.
			final ILayerRenderer layerRenderer = layerRenderers.remove(oldLayerIndex);
			layerRenderers.add(newLayerIndex, layerRenderer);
		}
	}
}
