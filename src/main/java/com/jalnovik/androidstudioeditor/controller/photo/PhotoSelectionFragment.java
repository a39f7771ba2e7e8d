/*
 * Shows the device's photos in a grid for choosing the base photo, plus a next button that posts
 * an event to open the overlay controls. The grid is built only after both setContext and
 * onCreateView have run, in either order; whichever comes second calls setPhotos. While the
 * fragment is resumed, the layer selection is locked on the base photo, and it is unlocked on
 * pause. The adapter provider is replaced on each setPhotos and destroyed in onDestroy.
 */
package com.jalnovik.androidstudioeditor.controller.photo;

import android.app.Fragment;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.jalnovik.androidstudioeditor.controller.selection.DefaultCellSizeRecommendations;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;
import com.jalnovik.androidstudioeditor.utils.ui.view.RecommendedCellSizeGridView;

public class PhotoSelectionFragment extends Fragment {
	protected ProjectSelectedLayer selectedLayer;
	protected ContentResolver contentResolver = null;
	protected LayoutInflater layoutInflater = null;
	protected View view = null;
	protected LocalPhotoAdapterProvider localPhotoAdapterProvider = null;

	public void setContext(ProjectSelectedLayer selectedLayer, ContentResolver contentResolver) {
		this.selectedLayer = selectedLayer;
		this.contentResolver = contentResolver;
		// Locks here as well as in onResume, since setContext may be called when the fragment is
		// already resumed.
		selectedLayer.lockSelectionOnBasePhoto();

		// Both fields are set by onCreateView, so this branch builds the grid only when the view
		// already exists.
		if (layoutInflater != null && view != null) {
			setPhotos();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (selectedLayer != null) {
			selectedLayer.lockSelectionOnBasePhoto();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (selectedLayer != null) {
			selectedLayer.unlockSelection();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layoutInflater = inflater;
		view = inflater.inflate(R.layout.editor_image_select_fragment, container, false);

		// getProject dereferences selectedLayer, so the null check on selectedLayer has to come
		// first.
		if (selectedLayer != null && getProject() != null && contentResolver != null) {
			setPhotos();
		}

		hookUpClickListeners(view);

		return view;
	}

	@Override
	public void onDestroy() {
		if (localPhotoAdapterProvider != null) {
			localPhotoAdapterProvider.destroy();
			localPhotoAdapterProvider = null;
		}

		super.onDestroy();
	}

	/**
	 * Throws NullPointerException if called before setContext, because selectedLayer is still
	 * null.
	 */
	public Project getProject() {
		return selectedLayer.getProject();
	}

	protected void setPhotos() {
		// If the layout has no camera roll view, nothing is built and any previous provider is
		// kept.
		View cameraRollView = view.findViewById(R.id.image_select_camera_roll);
		if (cameraRollView != null) {
			Resources resources = getResources();
			PhotoContext context = new PhotoContext(layoutInflater, resources, contentResolver, getProject());
			int thumbnailWidth = (int)resources.getDimension(R.dimen.thumbnail_width);
			int thumbnailHeight = (int)resources.getDimension(R.dimen.thumbnail_height);
			int thumbnailSpacing = (int)resources.getDimension(R.dimen.thumbnail_spacing);
			// e.g. dimensions 120 by 90 give 1.333, which LocalPhotoAdapterProvider uses to derive
			// each cell's height from its width.
			float aspectRatio = (float)thumbnailWidth / (float)thumbnailHeight;

			// On a repeated setPhotos call, the previous provider's adapter is released before a
			// new one is created.
			if (localPhotoAdapterProvider != null) {
				localPhotoAdapterProvider.destroy();
			}
			localPhotoAdapterProvider = LocalPhotoAdapterProvider.create(context, aspectRatio, thumbnailWidth, thumbnailSpacing);

			boolean isSuccessful = RecommendedCellSizeGridView.setCellAdapterProvider(cameraRollView, new DefaultCellSizeRecommendations(getResources()), localPhotoAdapterProvider);
			// If the grid rejects the provider, it is destroyed at once and the field is cleared,
			// so onDestroy has nothing left to release.
			if (!isSuccessful) {
				localPhotoAdapterProvider.destroy();
				localPhotoAdapterProvider = null;
			}
		}
	}

	protected void hookUpClickListeners(View view) {
		hookUpClickListener(view, R.id.image_select_button_next, new NextClickListener());
	}

	protected void hookUpClickListener(View view, int resourceId, View.OnClickListener listener) {
		View button = view.findViewById(resourceId);
		if (button != null) {
			button.setOnClickListener(listener);
		}
	}

	protected class NextClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			SimpleProjectEvent simpleProjectEvent = new SimpleProjectEvent();
			simpleProjectEvent.setEventType(ControlChangeEvent.OPEN_OVERLAY_CONTROLS.getEventType());
			// Depends on setContext having run, because getProject reads selectedLayer.
			getProject().post(simpleProjectEvent);
		}
	}
}
