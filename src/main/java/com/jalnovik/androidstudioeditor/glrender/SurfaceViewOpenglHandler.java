package com.jalnovik.androidstudioeditor.glrender;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds runnables until the surface exists, then either runs them inline in onSurfaceCreated or
 * posts them with queueEvent.
 */
public class SurfaceViewOpenglHandler implements IOpenglHandler
{
	protected GLSurfaceView surfaceView = null;
	protected final List<Runnable> queue = new ArrayList<>();
	protected boolean isSurfaceCreated = false;

	public SurfaceViewOpenglHandler()
	{
	}

	public synchronized void setSurfaceView(GLSurfaceView surfaceView)
	{
		this.surfaceView = surfaceView;
		if (isSurfaceCreated)
		{
			// Empty the queue
			queueAll();
		}
	}

	/**
	 * To be called after {@link GLSurfaceView.Renderer#onSurfaceCreated}.
	 */
	public void onSurfaceCreated()
	{
		synchronized (this)
		{
			isSurfaceCreated = true;
		}
		// Pending tasks run inline, on whatever thread calls this.
		runAll();
	}

	/**
	 * To be called after {@link GLSurfaceView.Renderer#onSurfaceChanged}.
	 */
	public void onSurfaceChanged()
	{

	}

	/**
	 * To be called after {@link GLSurfaceView.Renderer#onDrawFrame}.
	 */
	public void onDrawFrame()
	{

	}

	@Override
	public synchronized void destroy()
	{
		this.surfaceView = null;
		queue.clear();
	}

	@Override
	public synchronized boolean queue(Runnable runnable)
	{
		// Held until both a view is set and the surface is created. Always reports success.
		if (surfaceView == null || !isSurfaceCreated)
		{
			queue.add(runnable);
		}
		else
		{
			surfaceView.queueEvent(runnable);
		}
		return true;
	}

	/**
	 * Queues all pending runnables on the surface view.
	 */
	protected void queueAll()
	{
		for (final Runnable runnable : queue)
		{
			surfaceView.queueEvent(runnable);
		}
		// Cleared after posting so nothing is queued twice.
		queue.clear();
	}

	/**
	 * Runs pending runnables immediately after creation.
	 */
	protected void runAll()
	{
		final List<Runnable> pending;
		synchronized (this)
		{
			pending = new ArrayList<>(queue);
			queue.clear();
		}
		for (final Runnable runnable : pending)
		{
			runnable.run();

		}
	}

}
