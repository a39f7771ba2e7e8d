/*
 * Shows the packs of a chosen category in a thumbnail grid and, when a pack is tapped, posts an
 * event that opens element selection for that pack. isThumbnailAdapterProviderReady reports false
 * until setCategoryId has been called. createThumbnailAdapter then builds a PackAdapter for the
 * category id held at that moment and registers this fragment for its clicks.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.app.Activity;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.controller.Project.ControlChangeEvent;
import com.jalnovik.androidstudioeditor.data.notification.event.StringProjectEvent;
import com.jalnovik.androidstudioeditor.data.notification.handling.IProjectEventNotification;

public class PackFragment extends ThumbnailFragment implements RealmObjectAdapter.OnThumbnailClickListener
{
  protected IProjectEventNotification eventNotification = null;

  protected String categoryId = null;
  /**
   * Set by setCategoryId even when the id passed is null, so readiness means the setter ran, not
   * that an id exists.
   */
  protected boolean arePacksSet = false;

  public void setEventNotification(IProjectEventNotification eventNotification)
  {
    this.eventNotification = eventNotification;
  }

  public void setCategoryId(String categoryId)
  {
    this.categoryId = categoryId;
    arePacksSet = true;
  }

  @Override protected boolean isThumbnailAdapterProviderReady()
  {
    return arePacksSet;
  }

  @Override protected ThumbnailAdapter createThumbnailAdapter()
  {
    final Activity context = getActivity();
    final RealmObjectAdapter adapter = new PackAdapter(context, this.layoutInflater, categoryId,
        getThumbnailLayoutId(), getLoadingThumbnailViewId());
    adapter.setOnThumbnailClickListener(this);
    return adapter;
  }

  @Override protected int getLayoutId()
  {
    return R.layout.editor_pack_fragment;
  }

  @Override protected int getGridViewId()
  {
    return R.id.pack_grid;
  }

  /**
   * Sends the pack's object id as the event value; with no event notification set, the tap does
   * nothing.
   */
  @Override public void onClick(String packObjectId)
  {
    if (eventNotification != null)
    {
      final StringProjectEvent out = new StringProjectEvent();
      out.setEventType(ControlChangeEvent.OPEN_ELEMENT_SELECTION.getEventType());
      out.setValue(packObjectId);

      eventNotification.post(out);
    }
  }
}
