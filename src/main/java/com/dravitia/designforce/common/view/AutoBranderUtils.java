/*
 * Renders the current team's brand card into an ImageView and can keep it in step with later
 * changes. setAutoBranderImage reads the team from the default Realm and hands the rendered
 * drawable to the view. autoReloadAutoBranderImage renders once, then adds a listener. While the
 * view is attached to a window, that listener registers for the local broadcast
 * kAutoBrandingSettingsChanged and re-renders on each one.
 */
package com.dravitia.designforce.common.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dravitia.designforce.common.models.AutoBrandingStyle;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import io.realm.Realm;

public class AutoBranderUtils {

	private static final String TAG = "AutoBranderUtil";

	/**
	 * A null override renders with the team's own style. Without a current team the image is left
	 * unchanged and an error is logged.
	 */
	public static void setAutoBranderImage(@NonNull final ImageView imageView, @Nullable AutoBrandingStyle autoBrandingOverrideStyle) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
			if (teamData != null) {
				// Autobrander copies the name, logo URL and style in its constructor, so closing
				// the Realm in the finally doesn't cut off the later render.
				Autobrander autobrander = new Autobrander(imageView.getContext(), teamData);
				autobrander.generateAutoBrandedCard(autoBrandingOverrideStyle, new Autobrander.AutobranderCompletion() {
					@Override
					public void handle(Drawable drawable, Exception e) {
						// The drawable is set even when e is non-null.
						imageView.setImageDrawable(drawable);
					}
				});
			} else {
				Log.e(TAG, "Failed to set the auto brander image because the team is not set.");
			}
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * Each call adds another listener, so a view passed in twice reloads twice per broadcast.
	 */
	public static void autoReloadAutoBranderImage(@NonNull final ImageView imageView, @Nullable AutoBrandingStyle autoBrandingOverrideStyle) {
		setAutoBranderImage(imageView, autoBrandingOverrideStyle);
		imageView.addOnAttachStateChangeListener(new ReceiveBroadcastsOnAttachListener(imageView, autoBrandingOverrideStyle));
	}

	public static void autoReloadAutoBranderImage(@NonNull final ImageView imageView) {
		autoReloadAutoBranderImage(imageView, null);
	}

	private static class ReceiveBroadcastsOnAttachListener extends BroadcastReceiver implements View.OnAttachStateChangeListener {

		@NonNull
		private final ImageView imageView;
		@Nullable
		private final AutoBrandingStyle style;
		/**
		 * Keeps registration and unregistration paired across repeated attach and detach
		 * callbacks.
		 */
		boolean receivingBroadcasts = false;

		public ReceiveBroadcastsOnAttachListener(@NonNull ImageView imageView, @Nullable AutoBrandingStyle style) {
			super();
			this.imageView = imageView;
			this.style = style;
		}

		@Override
		public void onViewAttachedToWindow(View v) {
			if (!receivingBroadcasts) {
				LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(imageView.getContext());
				lbm.registerReceiver(this, new IntentFilter("kAutoBrandingSettingsChanged"));
				receivingBroadcasts = true;
			}
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
			// Unregistering on detach stops LocalBroadcastManager holding this receiver, and
			// through it the view, while the view is off screen.
			if (receivingBroadcasts) {
				LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(imageView.getContext());
				lbm.unregisterReceiver(this);
				receivingBroadcasts = false;
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			setAutoBranderImage(imageView, style);
		}
	}
}
