/*
 * Holds six default drawable ids and a factory for a user's feed adapter. create looks up the feed
 * id stored for the given user and wraps it in a DetailedFeedProjectsAdapter together with the
 * selection listener.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;

public class UserFeedAdapter {

	public static final int[] DEFAULT_IMAGE_IDS = new int[] {
			R.drawable.blue_crystal,
			R.drawable.blue_geometric,
			R.drawable.green_geometric,
			R.drawable.red_crystal,
			R.drawable.teal_crystal,
			R.drawable.yellow_geometric,
	};

	@NonNull
	public static DetailedFeedProjectsAdapter create(@NonNull Context context, @NonNull String userId, @NonNull OnProjectSelectedListener onProjectSelectedListener, OnLoadListener onLoadListener) {
		//Get the user's feed and create an adapter with that feed.
		long feedId = LocalUserDataManager.getUserFeedId(userId);
		// Only the feed id and the selection listener reach the new adapter.
		return new DetailedFeedProjectsAdapter(feedId, onProjectSelectedListener);
	}
}
