/*
 * Chooses and launches the upgrade screen. It reads an optional custom upgrade page from the
 * default Realm. If a page is set, it opens a web view activity; otherwise it opens the store
 * upgrade alert. Both are started under the caller's request code.
 */
package com.dravitia.designforce.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dravitia.designforce.activity.UpgradeStoreAlertActivity;
import com.dravitia.designforce.activity.UpgradeWebViewActivity;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import io.realm.Realm;

public class BranderAlerts {


	public static void startUpgradeActivityForMainActivity(@NonNull Activity activity)
	{
		startUpgradeActivity(activity, 3);
	}

	public static void startUpgradeActivity(@NonNull Activity activity, int requestCode)
	{
		// The Realm is closed in finally before any activity starts; only the plain string read
		// from it is used afterwards.
		Realm realm = null;
		String customUpgradePage = null;
		try
		{
			realm = Realm.getDefaultInstance();
			customUpgradePage = LocalTeamData.getCustomUpgradeWebPage(realm);
		}
		finally
		{
			if(realm != null)
				realm.close();
		}

		if(customUpgradePage == null || customUpgradePage.length() == 0) {
			UpgradeStoreAlertActivity.start(activity, requestCode);
		}
		else
		{
			Intent intent = new Intent(activity, UpgradeWebViewActivity.class);
			activity.startActivityForResult(intent, requestCode);
		}
	}


}
