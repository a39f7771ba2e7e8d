/*
 * Entry screen for inviting others to a project. The first start overload passes a posted project
 * id in the "projectId" extra. The second puts an unposted project into the
 * LocalUnpostedProjectData global, because it is not carried in the intent. onCreate only inflates
 * the layout, and getFragment looks up fragments inside it by view id.
 */
package com.dravitia.designforce.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalUnpostedProjectData;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.KeenHelper;

public class InviteToShareActivity extends AppCompatActivity {
	private static final String TAG = "InviteToShareActivity";
	private static final String EXTRA_KEY_PROJECT_ID = "projectId";
	private static final String EXTRA_KEY_UNPOSTED_PROJECT = "unpostedProject";

	String projectId;

	public static void start(@NonNull Context context, @NonNull String projectId) {
		Intent intent = new Intent(context, InviteToShareActivity.class);
		intent.putExtra(EXTRA_KEY_PROJECT_ID, projectId);
		context.startActivity(intent);
	}

	public static void start(@NonNull Context context, @NonNull LocalUnpostedProjectData unpostedProject) {
		Intent intent = new Intent(context, InviteToShareActivity.class);
		// The project is handed over through process-wide state, not the intent;
		// InvitationSentActivity reads it and clears it when no posted id is given.
		LocalUnpostedProjectData.setGlobal(unpostedProject);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_to_share);
	}

	@Override
	protected void onPause() {
		super.onPause();
		KeenHelper.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BroadcastUtils.onActivityClosed(this);
	}

	@Nullable
	protected Fragment getFragment(int fragmentId) {
		// Returns null when no fragment with that id is attached to this activity's fragment
		// manager.
		return getSupportFragmentManager().findFragmentById(fragmentId);
	}
}
