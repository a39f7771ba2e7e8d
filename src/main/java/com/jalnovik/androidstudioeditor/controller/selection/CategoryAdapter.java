/*
 * Fills a thumbnail grid with the listed categories stored in the default Realm, pairing each
 * category's object id with its thumbnail URL at the same index. startLoading runs on the calling
 * thread and holds a Realm open only for the read, closing it in finally. It then requests an
 * asynchronous grid refresh.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalnovik.androidstudioeditor.data.database.ICategory;
import com.jalnovik.androidstudioeditor.data.database.OSCategoryRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;

import io.realm.Realm;

import java.util.List;

public class CategoryAdapter extends RealmObjectAdapter {

	public CategoryAdapter(Context context, LayoutInflater layoutInflater, int thumbnailLayoutId, int loadingThumbnailViewId) {
		super(context, layoutInflater, thumbnailLayoutId, loadingThumbnailViewId);
	}

	@Override
	public void startLoading() {
		String[] ids, urls;
		Realm realm = null;
		try {
			realm = RealmUtils.getDefaultRealm();

			List<OSCategoryRLM> categoryList = OSCategoryRLM.getListedCategories();
			int count = categoryList.size();
			ids = new String[count];
			urls = new String[count];
			int index = 0;
			// index advances only after the URL is stored, so ids[i] and urls[i] always describe
			// the same category.
			for (ICategory category : categoryList) {
				ids[index] = category.getObjectId();
				urls[index++] = category.getThumbnailFileURLString();
			}
			setObjectIds(ids);
			setThumbnailUrls(urls);
		} finally {
			// Closed even when the read throws; in that case the arrays are not set and the
			// exception propagates before the refresh.
			if (realm != null) {
				realm.close();
			}
		}

		notifyDataSetChangedAsync();
	}

}
