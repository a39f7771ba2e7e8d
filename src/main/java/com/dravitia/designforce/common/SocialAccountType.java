/*
 * Maps the network names received as strings to four account kinds. Each kind carries the drawable
 * and string resource ids used to present it.
 */
package com.dravitia.designforce.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dravitia.designforce.R;
import com.dravitia.designforce.utils.Log;

public enum SocialAccountType {

	FACEBOOK(R.drawable.i_connect_facebook, R.string.account_title_facebook),
	FACEBOOK_PAGE(R.drawable.i_connect_fb_page, R.string.account_title_facebook_page),
	TWITTER(R.drawable.i_connect_twitter, R.string.account_title_twitter),
	INSTAGRAM(R.drawable.i_connect_instagram, R.string.account_title_instagram);

	/**
	 * These are the resource ids of the account's icon and title.
	 */
	public final int typeDrawableId;
	public final int typeStringId;
	SocialAccountType(int typeDrawableId, int typeStringId) {
		this.typeDrawableId = typeDrawableId;
		this.typeStringId = typeStringId;
	}

	@Nullable
	public static SocialAccountType toAccountType(@NonNull String parseNetworkName) {
		// Matching is exact and case-sensitive. A null argument throws NullPointerException when
		// switching on a String.
		switch (parseNetworkName) {
			case "facebook":
				return FACEBOOK;
			case "facebook_page":
				return FACEBOOK_PAGE;
			case "twitter":
				return TWITTER;
			case "instagram":
				return INSTAGRAM;
			default:
				// An unknown name is logged as an error and gives null, so callers must handle a
				// missing type.
				Log.e("Failed to get the account type for " + parseNetworkName);
				return null;
		}
	}
}
