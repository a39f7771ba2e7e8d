/*
 * Launch screen that starts a Branch session for the link or intent that opened the app, then
 * always forwards to LoginActivity. When the session reports a "referrerId", the referring
 * parameters are saved in the private "branchPrefs" preferences. "latestBranchParameters" is
 * overwritten on each such launch, while "firstBranchParameters" is written only once. Any
 * "linkId" and the original intent data go to the login screen, and this activity then finishes.
 */
package com.dravitia.designforce.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.dravitia.designforce.utils.KeenHelper;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActivity extends Activity {
	private static final String TAG = "LoginActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initializeBranch();
	}

	@Override
	protected void onPause() {
		super.onPause();
		KeenHelper.onPause(this);
	}

	private void initializeBranch() {
		Branch branch = Branch.getInstance();
		// Navigation happens only inside this callback, so the launch screen stays up until Branch
		// reports back.
		branch.initSession(new Branch.BranchReferralInitListener() {
			@Override
			public void onInitFinished(JSONObject referringParams, BranchError error) {
				String referrerId = null;
				String linkId = null;

				// When Branch reports an error, parameter handling is skipped but the login screen
				// is still started, with no linkId.
				if (error == null) {
					// params are the deep linked params associated with the link that the user clicked -> was re-directed to this app
					// params will be empty if no data found
					Log.i(TAG, "Branch Parameters: " + referringParams);

					// Save the Branch parameters when a referrerId is present
					if (referringParams.has("referrerId")) {
						try {
							referrerId = referringParams.getString("referrerId");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					if (referrerId != null) {
						SharedPreferences prefs = getSharedPreferences("branchPrefs", MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("latestBranchParameters", referringParams.toString());
						// For example, a first referred launch writes both keys, and a later one
						// replaces only the latest entry.
						if (!prefs.contains("firstBranchParameters")) {
							editor.putString("firstBranchParameters", referringParams.toString());
						}
						editor.apply();
					}

					// Pick up linkId to pass on to the login screen
					if (referringParams.has("linkId")) {
						try {
							linkId = referringParams.getString("linkId");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				Intent intentFromCaller = getIntent();

				// Launch interactive activity
				Intent loginIntent = new Intent(LaunchActivity.this, LoginActivity.class);
				// NEW_TASK together with CLEAR_TOP lets login start from the callback and removes
				// any activities above an existing login instance.
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (linkId != null) {
					loginIntent.putExtra("linkId", linkId);
				}
				// The deep-link URI from the launching intent is forwarded so the login screen can
				// act on it too.
				if (intentFromCaller != null && intentFromCaller.getData() != null) {
					loginIntent.setData(intentFromCaller.getData());
				}
				LaunchActivity.this.startActivity(loginIntent);
				// Finishing removes the launch screen, so pressing back from login does not return
				// here.
				finish();
			}
		}, this.getIntent().getData(), this);
	}
}
