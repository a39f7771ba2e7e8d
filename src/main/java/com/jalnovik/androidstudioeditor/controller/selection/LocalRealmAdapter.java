/*
 * Adds object ids to a file-thumbnail adapter and reports the id at the clicked position to a
 * RealmObjectAdapter.OnThumbnailClickListener. objectIds is indexed by the same positions as the
 * thumbnail files, so both arrays must be set in matching order.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class LocalRealmAdapter extends LocalThumbnailAdapter
{
  protected RealmObjectAdapter.OnThumbnailClickListener listener;
  protected String[] objectIds;

  public LocalRealmAdapter(Context context, LayoutInflater inflater, int itemLayoutResource, int imageViewId)
  {
    super(context, inflater, itemLayoutResource, imageViewId);
  }

  public void setOnThumbnailClickListener(RealmObjectAdapter.OnThumbnailClickListener listener)
  {
    this.listener = listener;
  }

  public void setObjectIds(String[] objectIds)
  {
    this.objectIds = objectIds;
  }

  @Override
  protected void onClick(int position)
  {
    if (listener != null)
    {
      listener.onClick(objectIds[position]);
    }
  }
}
