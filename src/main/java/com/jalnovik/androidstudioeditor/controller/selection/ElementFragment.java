/*
 * Grid of a pack's element thumbnails; tapping one adds an SVG layer for that element to the
 * project and posts an event to return to the overlay controls. The grid counts as ready only
 * after setPackId has been called, even with null. Taps take effect only after setProject and
 * setSvgLoader are set.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.app.Activity;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.SvgLoader;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.layers.SvgLayer;
import com.jalnovik.androidstudioeditor.data.notification.event.SimpleProjectEvent;

public class ElementFragment extends ThumbnailFragment implements RealmObjectAdapter.OnThumbnailClickListener {
	protected Project project = null;
	protected SvgLoader svgLoader = null;
	protected String packId = null;
	protected boolean areElementsSet = false;

	public void setProject(Project project) {
		this.project = project;
	}

	public void setSvgLoader(SvgLoader svgLoader) {
		this.svgLoader = svgLoader;
	}

	public void setPackId(String packId) {
		this.packId = packId;
		// A null packId still marks the fragment ready; ElementAdapter then lists every stored
		// element.
		areElementsSet = true;
	}

	@Override
	protected boolean isThumbnailAdapterProviderReady() {
		return areElementsSet;
	}

	@Override
	protected ThumbnailAdapter createThumbnailAdapter() {
		Activity activity = getActivity();
		LocalRealmAdapter elementAdapter = new ElementAdapter(packId, activity, layoutInflater, thumbnailLayoutId, loadingThumbnailViewId);
		elementAdapter.setOnThumbnailClickListener(this);
		return elementAdapter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.editor_element_fragment;
	}

	@Override
	protected int getGridViewId() {
		return R.id.element_grid;
	}

	@Override
	public void onClick(String objectId) {
		if (project != null) {
			// Without an SVG loader no layer is added, but the close event is still posted
			// whenever a project is set.
			if (svgLoader != null) {
				ILayer svgLayer = SvgLayer.create(svgLoader, getActivity(), objectId);
				project.addLayer(svgLayer);
			}

			SimpleProjectEvent simpleProjectEvent = new SimpleProjectEvent();
			simpleProjectEvent.setEventType(ControlChangeEvent.CLOSE_TO_OVERLAY_CONTROLS.getEventType());
			project.post(simpleProjectEvent);
		}
	}
}
