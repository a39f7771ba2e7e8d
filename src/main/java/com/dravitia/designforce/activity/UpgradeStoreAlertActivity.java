/*
 * Opens an upgrade alert for a result and fills its pager with upgrade pages, using a dot
 * indicator that follows the current page. The static start methods put the layout id and a cancel
 * flag into the intent under "layoutId" and "canCancel"; this class never reads them back itself.
 * onCreate calls the parent's setup before it looks up any views.
 */
package com.dravitia.designforce.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewPager;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.view.UpgradePagerAdapter;
import com.dravitia.designforce.common.view.ViewPagerIndicator;
import com.dravitia.designforce.utils.ResourcesUtils;

public class UpgradeStoreAlertActivity extends StoreAlertActivity {

	public static final int REQUEST_CODE_UPGRADE_MAIN_ACTIVITY = 3;

	public static void startForMainActivity(Activity activity) {
		// Request code 3 lets the caller's onActivityResult tell this result apart from others.
		start(activity, REQUEST_CODE_UPGRADE_MAIN_ACTIVITY);
	}

	public static void start(Activity activity, int requestCode) {
		// The short form uses R.layout.alert_store and passes false for canCancel.
		start(activity, requestCode, R.layout.alert_store, false);
	}

	public static void start(Activity activity, int requestCode, @LayoutRes int layoutId, boolean canCancel) {
		Intent intent = new Intent(activity, UpgradeStoreAlertActivity.class);
		intent.putExtra("layoutId", layoutId);
		intent.putExtra("canCancel", canCancel);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The viewPager and pageIndicator views must exist once super.onCreate returns, or these
		// lookups yield null.
		ViewPager viewPager = (ViewPager)findViewById(R.id.viewPager);
		viewPager.setAdapter(new UpgradePagerAdapter(this));
		ViewPagerIndicator pagerIndicator = (ViewPagerIndicator)findViewById(R.id.pageIndicator);
		pagerIndicator.dotColor = ResourcesUtils.getColor(this, R.color.BrandrGrey);
		pagerIndicator.setViewPager(viewPager);
		// Registering the indicator as a page listener is what moves its dots as the user swipes.
		viewPager.addOnPageChangeListener(pagerIndicator);
	}
}
