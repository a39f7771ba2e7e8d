/*
 * Fills a thumbnail grid with the elements of one pack, or with every stored element when the pack
 * id is null or the pack is not found. startLoading keeps only elements that the editor config
 * supports and whose thumbnail file exists locally. This keeps the id and file arrays the same
 * length and aligned by index. The Realm is open only for the read and is closed in finally.
 * notifyDataSetChanged is then called directly, not the async variant that CategoryAdapter uses.
 */
package com.jalnovik.androidstudioeditor.controller.selection;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.jalnovik.androidstudioeditor.data.EditorConfigUtils;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IPack;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ElementAdapter extends LocalRealmAdapter {
	private static final String TAG = "ElementAdapter";
	protected final String packId;

	public ElementAdapter(String packId, Context context, LayoutInflater layoutInflater, int thumbnailLayoutId, int loadingThumbnailViewId) {
		super(context, layoutInflater, thumbnailLayoutId, loadingThumbnailViewId);
		this.packId = packId;
	}

	@Override
	public void startLoading() {
		List<OSElementRLM> objects;
		Realm realm = null;
		try {
			realm = RealmUtils.getDefaultRealm();
			// The element list is read while the Realm is still open, before finally closes it.
			objects = getElements(realm);
			List<String> ids = new ArrayList<>();
			List<File> files = new ArrayList<>();
			for (OSElementRLM object : objects) {
				if (EditorConfigUtils.isElementSupported(object)) {
					File file = ElementWrapper.getThumbnailFile(realm, context, object);
					// When a file is missing, it is logged and dropped together with its id, so
					// the two lists stay aligned.
					if (file.exists()) {
						ids.add(object.getObjectId());
						files.add(file);
					}
					else {
						Log.w(TAG, "Could not find local file " + file);
					}
				}
			}

			setObjectIds(ids.toArray(new String[ids.size()]));
			setThumbnailFiles(files.toArray(new File[files.size()]));
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
		notifyDataSetChanged();
	}

	protected List<OSElementRLM> getElements(Realm realm) {
		if (packId != null) {
			IPack pack = PackWrapper.getRealmPack(realm, packId);
			if (pack != null) {
				return pack.getElements();
			}
		}

		return realm.where(OSElementRLM.class).findAll();
	}
}
