/*
 * Builds the LocalPhotoAdapter for a RecommendedCellSizeGridView and starts its media query in the
 * constructor, so loading begins before the grid asks for cells. When the grid reports a cell
 * size, getCellAdapter derives the thumbnail height from the fixed aspect ratio and returns the
 * same adapter every time. destroy releases the adapter once, and later calls do nothing.
 */
package com.jalnovik.androidstudioeditor.controller.photo;

import android.widget.ListAdapter;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.utils.ui.view.RecommendedCellSizeGridView;

public class LocalPhotoAdapterProvider implements RecommendedCellSizeGridView.ICellAdapterProvider {
	protected LocalPhotoAdapter localPhotoAdapter;
	protected final float aspectRatio;
	protected final int thumbnailWidth;
	protected final int thumbnailSpacing;

	public static LocalPhotoAdapterProvider create(PhotoContext context, float aspectRatio, int thumbnailWidth, int thumbnailSpacing) {
		// Uses the generic loading image layout with a view id of 0.
		return create(context, aspectRatio, thumbnailWidth, thumbnailSpacing, R.layout.util_view_loading_image, 0);
	}

	public static LocalPhotoAdapterProvider create(PhotoContext context, float aspectRatio, int thumbnailWidth, int thumbnailSpacing, int thumbnailLayoutId, int loadingThumbnailViewId) {
		return new LocalPhotoAdapterProvider(context, aspectRatio, thumbnailWidth, thumbnailSpacing, thumbnailLayoutId, loadingThumbnailViewId);
	}

	protected LocalPhotoAdapterProvider(PhotoContext context, float aspectRatio, int thumbnailWidth, int thumbnailSpacing, int thumbnailLayoutId, int loadingThumbnailViewId) {
		this.aspectRatio = aspectRatio;
		this.thumbnailWidth = thumbnailWidth;
		this.thumbnailSpacing = thumbnailSpacing;
		this.localPhotoAdapter = new LocalPhotoAdapter(context, thumbnailLayoutId, loadingThumbnailViewId);
		localPhotoAdapter.startLoading();
	}

	public void destroy() {
		if (localPhotoAdapter != null) {
			localPhotoAdapter.destroy();
			localPhotoAdapter = null;
		}
	}

	@Override
	public ListAdapter getCellAdapter(int width, int height) {
		// Height follows width through the aspect ratio, and the grid's height argument is
		// ignored; e.g. width 300 with ratio 1.5 gives 200, and the int cast truncates any
		// fraction toward zero.
		int thumbnailHeightUpperBound = (int)(width / aspectRatio);
		localPhotoAdapter.setThumbnailSize(width, thumbnailHeightUpperBound);
		return localPhotoAdapter;
	}
}
