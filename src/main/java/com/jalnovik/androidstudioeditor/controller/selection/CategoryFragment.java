/*
 * Grid of categories; tapping one posts a string event carrying the category id to open the pack
 * selection controls. Readiness is always true because the category list needs no input from the
 * host. The fragment registers itself as the adapter's click listener, so taps arrive in onClick.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.app.Activity;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.StringProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventNotification;

public class CategoryFragment extends ThumbnailFragment implements RealmObjectAdapter.OnThumbnailClickListener {
	protected IProjectEventNotification eventNotification;

	public void setEventNotification(IProjectEventNotification eventNotification) {
		this.eventNotification = eventNotification;
	}

	@Override
	protected boolean isThumbnailAdapterProviderReady() {
		return true;
	}

	@Override
	protected ThumbnailAdapter createThumbnailAdapter() {
		Activity activity = getActivity();
		CategoryAdapter categoryAdapter = new CategoryAdapter(activity, layoutInflater, getThumbnailLayoutId(), getLoadingThumbnailViewId());
		categoryAdapter.setOnThumbnailClickListener(this);
		return categoryAdapter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.editor_category_fragment;
	}

	@Override
	protected int getGridViewId() {
		return R.id.category_grid;
	}

	@Override
	public void onClick(String objectId) {
		// Taps before setEventNotification has been called are ignored.
		if (eventNotification != null) {
			StringProjectEvent stringProjectEvent = new StringProjectEvent();
			stringProjectEvent.setEventType(ControlChangeEvent.OPEN_PACK_SELECTION.getEventType());
			stringProjectEvent.setValue(objectId);
			eventNotification.post(stringProjectEvent);
		}
	}
}
