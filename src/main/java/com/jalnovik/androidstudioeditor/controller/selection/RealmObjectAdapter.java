/*
 * Pairs each remote thumbnail position with a database object id and reports that id to the
 * registered listener when the position is clicked. Subclasses fill objectIds and the thumbnail
 * URL array in the same order, one entry per position.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class RealmObjectAdapter extends RemoteThumbnailAdapter
{
  protected String[] objectIds = null;

  public interface OnThumbnailClickListener
  {
    void onClick(String objectId);
  }

  protected OnThumbnailClickListener onThumbnailClickListener = null;

  public RealmObjectAdapter(Context context, LayoutInflater inflater, int itemLayoutResource, int imageViewId)
  {
    super(context, inflater, itemLayoutResource, imageViewId);
  }

  public void setOnThumbnailClickListener(OnThumbnailClickListener onThumbnailClickListener)
  {
    this.onThumbnailClickListener = onThumbnailClickListener;
  }

  protected void setObjectIds(String[] objectIds)
  {
    this.objectIds = objectIds;
  }

  /**
   * Positions match thumbnailUrls, whose length getCount reports, so both arrays need the same
   * length.
   */
  @Override public Object getItem(int position)
  {
    return objectIds[position];
  }

  @Override protected void onClick(int position)
  {
    if (onThumbnailClickListener != null)
    {
      onThumbnailClickListener.onClick(objectIds[position]);
    }
  }
}
