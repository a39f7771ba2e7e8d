/*
 * Holds the project, OpenGL handler, asset manager, surface and filter factory that a project's
 * renderers share. The public constructor creates a new filter factory and queues its
 * initialization through the handler, so it runs once OpenGL work is allowed. cloneForSurface
 * copies every field except the surface.
 */
package com.jalnovik.androidstudioeditor.glrender;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.glrender.filters.FilterFactory;

/**
 * Passed around to all project and layer renderers so that their OpenGL and parent project handling is sane/sensible.
 */
public class ProjectRendererContext
{
	public static final int DEFAULT_VIEW_HEIGHT = 320;
	public static final int DEFAULT_VIEW_WIDTH = 320;
	public final Project project;
	public final IOpenglHandler handler;
	public final AssetManager assets;
	public final ISurface surface;
	public final FilterFactory filterFactory;

	public ProjectRendererContext(@NonNull Project project, @NonNull IOpenglHandler handler, @NonNull final Resources resources, @NonNull
			ISurface surface)
	{
		this.project = project;
		this.handler = handler;
		this.assets = resources.getAssets();
		this.surface = surface;
		this.filterFactory = new FilterFactory(handler);
		// Initialize the filter factory through the same handler.
		handler.queue(new Runnable()
		{
			@Override
			public void run()
			{
				// The Resources object is kept only by this queued task, since the context itself
				// stores just the AssetManager.
				initialize(resources);
			}
		});
	}


	/**
	 * Queues no initialization, so the given factory is used in whatever state it is already in.
	 */
	protected ProjectRendererContext(Project project, IOpenglHandler handler, FilterFactory filterFactory, AssetManager assets, ISurface surface)
	{
		this.project = project;
		this.handler = handler;
		this.filterFactory = filterFactory;
		this.assets = assets;
		this.surface = surface;
	}

	public ProjectRendererContext cloneForSurface(ISurface surface)
	{
		// The clone shares this context's filter factory, so calling destroy on either context
		// destroys the factory for both.
		return new ProjectRendererContext(this.project, this.handler, this.filterFactory, this.assets, surface);
	}

	public void destroy()
	{
		filterFactory.destroy();
	}

	protected void initialize(Resources resources)
	{
		filterFactory.initialize(assets, resources);
	}


}
