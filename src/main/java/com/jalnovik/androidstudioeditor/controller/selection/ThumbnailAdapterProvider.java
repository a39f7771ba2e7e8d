/*
 * Supplies the grid with one prepared ThumbnailAdapter: each request for a given cell size sets
 * that size, starts loading and returns the same instance.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.widget.ListAdapter;

import com.jalnovik.androidstudioeditor.utils.ui.view.RecommendedCellSizeGridView;

public class ThumbnailAdapterProvider implements RecommendedCellSizeGridView.ICellAdapterProvider
{

	protected final ThumbnailAdapter remoteThumbnailAdapter;

	public ThumbnailAdapterProvider(ThumbnailAdapter remoteThumbnailAdapter)
	{
		this.remoteThumbnailAdapter = remoteThumbnailAdapter;
	}

	@Override
	public ListAdapter getCellAdapter(int cellWidth, int cellHeight)
	{
		remoteThumbnailAdapter.setThumbnailSize(cellWidth, cellHeight);
		remoteThumbnailAdapter.startLoading();
		return remoteThumbnailAdapter;
	}

}
