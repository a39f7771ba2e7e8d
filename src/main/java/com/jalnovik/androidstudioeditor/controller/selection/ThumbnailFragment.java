/*
 * Fragment base that inflates its layout and, once the view, the inflater and a subclass readiness
 * check are all in place, installs a thumbnail grid. checkForThumbnailSetup is the gate:
 * onCreateView calls it, and a subclass whose adapter source becomes ready later can call it
 * again. setThumbnails finds the grid by id and gives it cell size recommendations plus a
 * ThumbnailAdapterProvider wrapping a freshly created subclass adapter.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.utils.ui.view.RecommendedCellSizeGridView;

public abstract class ThumbnailFragment extends Fragment
{

	protected LayoutInflater layoutInflater;

	/**
	 * Defaults for the cell layout and the image view id inside it, exposed through getters and
	 * setters for subclasses that build the adapter.
	 */
	protected int thumbnailLayoutId = R.layout.util_view_loading_image;
	protected int loadingThumbnailViewId = 0;

	protected View view = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		layoutInflater = inflater;

		view = inflater.inflate(getLayoutId(), container, false);

		checkForThumbnailSetup();

		return view;
	}

	protected abstract int getLayoutId();

	public int getThumbnailLayoutId()
	{
		return thumbnailLayoutId;
	}

	public void setThumbnailLayoutId(int id)
	{
		this.thumbnailLayoutId = id;
	}

	public int getLoadingThumbnailViewId()
	{
		return loadingThumbnailViewId;
	}

	public void setLoadingThumbnailViewId(int id)
	{
		this.loadingThumbnailViewId = id;
	}

	protected abstract int getGridViewId();

	protected abstract boolean isThumbnailAdapterProviderReady();

	protected abstract ThumbnailAdapter createThumbnailAdapter();

	protected void checkForThumbnailSetup()
	{
		// Returns without effect until both onCreateView has stored the view and inflater and the
		// subclass reports ready.
		if (view != null && layoutInflater != null && isThumbnailAdapterProviderReady())
			setThumbnails();
	}

	protected void setThumbnails()
	{
		View gridView = view.findViewById(getGridViewId());
		// If the layout has no view with the grid id, nothing is installed and no adapter is
		// created.
		if (gridView != null)
			RecommendedCellSizeGridView.setCellAdapterProvider(gridView, createCellSizeRecommendations(), createThumbnailAdapterProvider());
	}

	protected RecommendedCellSizeGridView.ICellSizeRecommendations createCellSizeRecommendations()
	{
		return new DefaultCellSizeRecommendations(getResources());
	}

	protected RecommendedCellSizeGridView.ICellAdapterProvider createThumbnailAdapterProvider()
	{
		return new ThumbnailAdapterProvider(createThumbnailAdapter());
	}

}
