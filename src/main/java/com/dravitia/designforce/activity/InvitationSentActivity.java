/*
 * Sends a share invitation by phone and/or email as soon as the screen opens, using the "phone"
 * and "email" intent extras. If a "postedProjectId" extra is present, the project first gets auto
 * branding when it lacks it, and then the "inviteToShare" cloud function is called with that id.
 * Otherwise the global unposted project is taken and cleared, posted with auto branding, and
 * invited using the id the post returns. Both paths end in a continuation that shows an error
 * dialog unless the cloud result reports that the email or phone invite went out.
 */
package com.dravitia.designforce.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import bolts.Continuation;
import bolts.Task;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalUnpostedProjectData;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.KeenHelper;

import android.os.AsyncTask;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class InvitationSentActivity extends AppCompatActivity {
	/**
	 * Null when the extra is absent; the "phoneNumber" param is only added when this is set, and
	 * the same holds for emailAddress below.
	 */
	String phoneNumber;
	String emailAddress;

	public static void start(@NonNull Context context) {
		Intent intent = new Intent(context, InvitationSentActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invitation_sent);

		Bundle extras = this.getIntent().getExtras();
		// Without extras nothing is sent, and the layout stays on screen with no error shown.
		if (extras == null) {
			return;
		}
		phoneNumber = extras.getString("phone");
		emailAddress = extras.getString("email");

		// If we got a post id, just invite using that
		String postedId = extras.getString("postedProjectId");
		if (postedId != null) {
			sendProject(postedId);
		}
		// Otherwise, post the global, THEN invite
		else {
			LocalUnpostedProjectData globalProject = LocalUnpostedProjectData.getGlobal();
			if (globalProject != null) {
				// The global is cleared before posting starts, so a later launch of this screen
				// without a posted id will not post the same project again.
				LocalUnpostedProjectData.clearGlobal();
				sendUnpostedDesign(globalProject);
			}
		}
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

	void sendProject(final String projectId) {
		Map<String,Object> params = new HashMap<>();
		params.put("projectId", projectId);
		if (phoneNumber != null) {
			params.put("phoneNumber", phoneNumber);
		}
		if (emailAddress != null) {
			params.put("emailAddress", emailAddress);
		}

		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			LocalProjectData project = LocalProjectData.get(realm, projectId);
			boolean autoBrandingAdded = project.isAutoBrandingAdded();
			if (!autoBrandingAdded) {
				// continueWithTask runs its continuation even when the branding update faults, so
				// the invite is still sent after a failed update.
				LocalProjectData.updateWithAutoBranding(this, project).continueWithTask(new Continuation<Boolean, Task<Object>>() {
					@Override
					public Task<Object> then(Task<Boolean> task) throws Exception {
						doSendProject(projectId);
						return null;
					}
				});
			} else {
				doSendProject(projectId);
			}
		}
		finally {
			// The Realm instance is released on every path, including when LocalProjectData.get or
			// the branding call throws.
			if (realm != null) {
				realm.close();
			}
		}
	}

	void doSendProject(final String projectId) {
		Map<String, Object> params = new HashMap<>();
		params.put("projectId", projectId);
		if (phoneNumber != null) {
			params.put("phoneNumber", phoneNumber);
		}
		if (emailAddress != null) {
			params.put("emailAddress", emailAddress);
		}
		// The result map is expected to hold "email" and "phone" flags; if both are false, the
		// error dialog is shown.
		CloudFunctions.runCloudFunctionAsync("inviteToShare", params).continueWithTask(task -> {
			boolean showAlert = true;
			Map<String, ?> result = task.getResult();
			// A null result, such as from a faulted call, leaves showAlert true, so the user sees
			// the connection error.
			if (result != null && result instanceof Map) {
				Boolean email = (Boolean) result.get("email");
				Boolean phone = (Boolean) result.get("phone");
				showAlert = (!email && !phone);

				AsyncTask.execute(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
			if (showAlert) {
				AlertDialog.Builder alert = new AlertDialog.Builder(InvitationSentActivity.this);
				alert.setTitle("Error");
				alert.setMessage("Unable to send - please check your connection and try again");
				alert.setPositiveButton("Ok", null);
				alert.show();
			}
			return null;
		});
	}

	void sendUnpostedDesign(LocalUnpostedProjectData unpostedProject) {
		// onSuccessTask skips this lambda when posting fails; the error then passes straight to
		// the continueWithTask below.
		unpostedProject.postProjectWithAutoBranding(true).onSuccessTask(task -> {
			String postedProjectId = (String) task.getResult();
			if (postedProjectId == null) {
				// A missing id is turned into a faulted task, so the final continuation gets no
				// result and shows the error dialog.
				return Task.forError(new Exception("Didn't get a project id back from posting"));
			}
			Map<String, Object> params = new HashMap<>();
			params.put("projectId", postedProjectId);
			if (this.phoneNumber != null) {
				params.put("phoneNumber", phoneNumber);
			}
			if (this.emailAddress != null) {
				params.put("emailAddress", emailAddress);
			}
			return CloudFunctions.runCloudFunctionAsync("inviteToShare", params);
		}).continueWithTask(task -> {
			boolean showAlert = true;
			Map<String, ?> result = (Map<String, ?>) task.getResult();
			if (result != null && result instanceof Map) {
				// This path reads the boolean "email" and "phone" flags. Either one being true
				// counts as sent.
				Boolean email = (Boolean) result.get("email");
				Boolean phone = (Boolean) result.get("phone");
				// For example, {email: false, phone: true} gives showAlert false, and a missing or
				// null flag counts as not sent.
				showAlert = (!Boolean.TRUE.equals(email) && !Boolean.TRUE.equals(phone));

				AsyncTask.execute(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
			if (showAlert) {
				AlertDialog.Builder alert = new AlertDialog.Builder(InvitationSentActivity.this);
				alert.setTitle("Error");
				alert.setMessage("Unable to send - please check your connection and try again");
				alert.setPositiveButton("Ok", null);
				alert.show();
			}
			return null;
		});
	}
}
