/*
 * Base grid adapter that inflates fixed-size thumbnail cells and pairs each cell's image view with
 * a loading wrapper built and kept by a cache keyed by that view. Subclasses supply startLoading,
 * loadImageInBackground and onClick. getView hands each wrapper and position to
 * loadImageInBackground. When a bitmap is ready the subclass calls loadImage, which scales it to
 * the current thumbnail size through ThumbnailHandler unless destroy has already run.
 * setThumbnailSize should run before cells are inflated, because getView copies the size only into
 * newly inflated cells. notifyDataSetChangedAsync lets loading threads refresh the grid on the UI
 * thread.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnovik.androidstudioeditor.imageloading.base.IImageLoader;
import com.jalnovik.androidstudioeditor.imageloading.utils.FillViewImageHandler;
import com.jalnovik.androidstudioeditor.imageloading.utils.IDesiredSizeImageHandler;
import com.jalnovik.androidstudioeditor.utils.generic.Cache;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.ILoadingImageView;
import com.jalnovik.androidstudioeditor.utils.ui.wrapper.LoadingSizableImageView;

public abstract class ThumbnailAdapter extends BaseAdapter
{

	/**
	 * The cache constructor builds a LoadingSizableImageView wrapper per view in create, and both
	 * onDestroy and destroyObject call destroy on the wrappers the cache passes back.
	 */
	protected final Cache<View, ILoadingImageView> loadingImageViewCache = new Cache<View, ILoadingImageView>(new Cache.IConstructor<View, ILoadingImageView>()
	{
		@Override
		public void onDestroy(@NonNull Cache<View, ILoadingImageView> cache)
		{
			for (ILoadingImageView loadingImageView : cache.getValues())
			{
				loadingImageView.destroy();
			}
		}

		@NonNull
		@Override
		public ILoadingImageView create(@NonNull Cache<View, ILoadingImageView> viewILoadingImageViewCache, @NonNull View view)
		{
			return LoadingSizableImageView.create(view);
		}

		@Override
		public void destroyObject(@NonNull Cache<View, ILoadingImageView> viewILoadingImageViewCache, @NonNull View view, @NonNull ILoadingImageView objectToDestroy)
		{
			objectToDestroy.destroy();
		}
	});

	/**
	 * Set by destroy and never reset, so a destroyed adapter stays destroyed for the rest of its
	 * life.
	 */
	protected boolean isDestroyed = false;

	protected final int resourceId;
	/**
	 * Id of the image view inside an inflated cell; getView treats 0 as meaning the cell root
	 * itself.
	 */
	protected final int loadingImageViewId;
	protected final LayoutInflater inflater;

	/**
	 * Read live both when sizing new cells and by ThumbnailHandler as the desired, maximum and
	 * default image size.
	 */
	protected int thumbnailWidth;
	protected int thumbnailHeight;

	public ThumbnailAdapter(LayoutInflater inflater, int resourceId, int loadingImageViewId)
	{
		this.inflater = inflater;
		this.resourceId = resourceId;
		this.loadingImageViewId = loadingImageViewId;
	}

	public abstract void startLoading();

	public void destroy()
	{

		// Sets the flag and destroys the cached wrappers. Images that arrive afterwards are dropped by loadImage.
		isDestroyed = true;
		for (ILoadingImageView loadingImageView : loadingImageViewCache.getValues())
		{
			loadingImageView.destroy();
		}
	}

	public void setThumbnailSize(int width, int height)
	{
		this.thumbnailWidth = width;
		this.thumbnailHeight = height;
	}

	@Override
	public long getItemId(int position)
	{
		Object item = getItem(position);
		// Null items get id 0; any other item gets its hashCode widened to long, so equal items
		// share an id.
		return item == null ? 0 : item.hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Only freshly inflated cells receive the current thumbnail size; a recycled convertView
		// keeps the size it was created with.
		if (convertView == null)
		{
			convertView = inflater.inflate(resourceId, parent, false);

			// Inflating with the parent but attachToRoot false gives the root layout params from
			// the parent, which are then overwritten here.
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			params.width = thumbnailWidth;
			params.height = thumbnailHeight;
			convertView.setLayoutParams(params);

		}

		// With an id of 0 the whole cell is the image view; otherwise a missing child yields null
		// and the cell gets no image load.
		View loadingImageView = loadingImageViewId == 0 ? convertView : convertView.findViewById(loadingImageViewId);

		if (loadingImageView != null)
		{
			ILoadingImageView wrappedView = getLoadingImageView(loadingImageView);
			if (wrappedView != null)
				loadImageInBackground(wrappedView, position);
		}

		// The listener is replaced on every bind so a recycled cell reports its current position,
		// not the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ThumbnailAdapter.this.onClick(position);
			}
		});

		return convertView;
	}

	protected abstract void loadImageInBackground(ILoadingImageView loadingImageView, int position);

	protected boolean isDestroyed()
	{
		return isDestroyed;
	}

	protected abstract void onClick(int position);

	protected ILoadingImageView getLoadingImageView(View loadingImageViewAsView)
	{
		return loadingImageViewCache.get(loadingImageViewAsView);
	}

	protected void loadImage(ILoadingImageView loadingImageView, Bitmap image)
	{
		if (!isDestroyed())
		{
			// ThumbnailHandler reports the thumbnail size as desired and maximum size, and its
			// handleImage puts the resulting bitmap on the wrapper.
			new FillViewImageHandler(new ThumbnailHandler(loadingImageView)).handleImage(image);
		}
	}

	/**
	 * Reads thumbnailWidth and thumbnailHeight from the outer adapter on each call, so a later
	 * setThumbnailSize changes its answers.
	 */
	protected class ThumbnailHandler implements IDesiredSizeImageHandler
	{

		protected final ILoadingImageView loadingImageView;

		public ThumbnailHandler(ILoadingImageView imageView)
		{
			loadingImageView = imageView;
		}

		@Override
		public int getDesiredImageWidth()
		{
			return thumbnailWidth;
		}

		@Override
		public int getDesiredImageHeight()
		{
			return thumbnailHeight;
		}

		@Override
		public void onDestroy(IImageLoader loader)
		{
		}

		/**
		 * Default images count as scaled, and getScaledDefaultImageSize ignores the proposed size
		 * and returns the thumbnail size instead.
		 */
		@Override
		public boolean isDefaultImageSizeScaled()
		{
			return true;
		}

		@NonNull
		@Override
		public Point getScaledDefaultImageSize(int scaledDefaultWidth, int scaledDefaultHeight)
		{
			return new Point(thumbnailWidth, thumbnailHeight);
		}

		@Override
		public void handleImage(Bitmap image)
		{
			loadingImageView.setBitmap(image);
		}

		@Override
		public int getMaxWidth()
		{
			return thumbnailWidth;
		}

		@Override
		public int getMaxHeight()
		{
			return thumbnailHeight;
		}
	}

	protected void notifyDataSetChangedAsync()
	{
		// Posting lets background loaders call this; notifyDataSetChanged itself then runs on the
		// UI thread.
		UiUtils.postOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				notifyDataSetChanged();
			}
		});
	}

}
