/*
 * Gives a RecommendedCellSizeGridView its preferred cell width, height and spacing from the app's
 * thumbnail dimension resources, in pixels. Each getter reads the resource again on every call and
 * truncates the float value toward zero, e.g. 120.75 becomes 120.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.res.Resources;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.utils.ui.view.RecommendedCellSizeGridView;

public class DefaultCellSizeRecommendations implements RecommendedCellSizeGridView.ICellSizeRecommendations {
	protected final Resources resources;
	public DefaultCellSizeRecommendations(Resources resources) {
		this.resources = resources;
	}

	@Override
	public int getRecommendedCellWidth() {
		return (int)resources.getDimension(R.dimen.thumbnail_width);
	}

	@Override
	public int getRecommendedCellHeight() {
		return (int)resources.getDimension(R.dimen.thumbnail_height);
	}

	@Override
	public int getRecommendedCellSpacing() {
		return (int)resources.getDimension(R.dimen.thumbnail_spacing);
	}
}
