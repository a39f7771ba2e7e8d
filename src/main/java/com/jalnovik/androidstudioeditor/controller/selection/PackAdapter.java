/*
 * Lists the packs of one category as remote thumbnails. startLoading reads the category's packs
 * from the default Realm and copies each pack's object id and icon URL into two parallel arrays at
 * the same index. It then closes the Realm and notifies the list. A click on a position reports
 * the matching pack id through RealmObjectAdapter.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalnovik.androidstudioeditor.data.database.ICategory;
import com.jalnovik.androidstudioeditor.data.database.OSCategoryRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;

import io.realm.Realm;

import java.util.List;

public class PackAdapter extends RealmObjectAdapter
{
  protected final String categoryId;

  public PackAdapter(Context context, LayoutInflater inflater, String categoryId, int itemLayoutResource,
                     int imageViewId)
  {
    super(context, inflater, itemLayoutResource, imageViewId);
    this.categoryId = categoryId;
  }

  @Override public void startLoading()
  {
    Realm realm = null;
    try
    {
      realm = RealmUtils.getDefaultRealm();
      final List<OSPackRLM> packs = getPacks(realm);

      final int packCount = packs.size();
      final String[] packObjectIds = new String[packCount];
      final String[] thumbnailUrls = new String[packCount];
      // packIndex advances after each URL, so pack i fills slot i in both arrays; for example,
      // three packs fill slots 0, 1 and 2.
      int packIndex = 0;
      for (OSPackRLM pack : packs)
      {
        packObjectIds[packIndex] = pack.getObjectId();
        thumbnailUrls[packIndex++] = pack.getIconFileURLString();
      }
      setObjectIds(packObjectIds);
      setThumbnailUrls(thumbnailUrls);
    }
    finally
    {
      if (realm != null)
      {
        realm.close();
      }
    }
    // Runs after the finally block, so the Realm is already closed when the list redraws; the
    // arrays hold strings copied out before that.
    notifyDataSetChanged();
  }

  protected List<OSPackRLM> getPacks(Realm realm)
  {
    final ICategory category = OSCategoryRLM.get(realm, categoryId);
    return category.getPacks();
  }
}
