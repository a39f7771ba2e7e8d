/*
 * Handles Parse push broadcasts in two phases. On receipt, a JSON payload under the
 * "com.parse.Data" extra with a data action is acted on silently by refreshing or deleting local
 * data. The data actions are updating, removing or adding a project, updating the team and making
 * a PNG. Any other push, or one missing its required keys, gets the default
 * ParsePushBroadcastReceiver handling. On open, unless the editor is running, the default open
 * runs first and the action then picks a follow-up, such as fetching a project, switching teams
 * and navigating. Most follow-ups are chained Bolts tasks, with activity launches posted to the UI
 * thread.
 */
package com.dravitia.designforce.utils;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.activity.LoginActivity;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.activity.TeamSelectActivity;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalProjectDataManager;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseObject;
import com.parse.ParsePushBroadcastReceiver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationReceiver extends ParsePushBroadcastReceiver {

    // Identifiers used to parse the push payload
    private static final String TAG = "PushNotification";
    /**
     * Keys read from the JSON object stored as a string under the "com.parse.Data" intent extra.
     */
    private static final String KEY_ACTION = "action";
    private static final String KEY_PROJECT_ID = "projectId";
    private static final String KEY_ALERT = "alert";
    private static final String KEY_TEAM_ID = "teamId";
    private static final String KEY_SHOULD_SHARE = "showShareSheet";
    private static final String KEY_JOIN_REQUEST_CODE = "requestCode";
    private static final String KEY_FEED = "feed";
    /**
     * Values of the KEY_FEED entry. projectAdded maps each to a current feed id, while a
     * removeProject push only tests for FEED_FEATURED.
     */
    private static final String FEED_USER = "user";
    private static final String FEED_TEAM = "team";
    private static final String FEED_FEATURED = "featured";

    // Actions to take when receiving a push
    private static final String ACTION_GET_BOOST = "boostProject"; // TODO: Implement this
    /**
     * Values of the KEY_ACTION entry. onPushReceive acts on the data-changing ones, and onPushOpen
     * on the ones that need the user to tap the notification.
     */
    private static final String ACTION_SHOW_PROJECT = "showProject";
    private static final String ACTION_RECOMMEND_STOCK = "recommendStock"; // TODO: Implement this
    private static final String ACTION_ADMIN_JOIN_REQUEST = "joinRequest"; // TODO: Implement this
    private static final String ACTION_REQUEST_APPROVED = "requestApproved";
    private static final String ACTION_UPDATE_PROJECT = "updateProject";
    private static final String ACTION_REMOVE_PROJECT = "removeProject";
    private static final String ACTION_PROJECT_ADDED = "projectAdded";
    private static final String ACTION_UPDATE_TEAM = "updateTeam";
    private static final String ACTION_MAKE_PNG = "makePNG"; // TODO: Implement this

    /**
     * Only a push that matches a case below, with all its keys present, skips the default
     * handling. Every parse failure, missing key or unknown action falls back to it, so such
     * pushes still get the standard treatment.
     */
    @Override
    protected void onPushReceive(Context context, Intent intent) {
        // Determine if the parse push should be displayed by parsing the push payload
        Bundle extras = intent.getExtras();

        if (!extras.containsKey("com.parse.Data")) {
            // Default behavior
            super.onPushReceive(context, intent);

        } else {
            JSONObject payload;
            try {
                String payloadString = extras.getString("com.parse.Data");
                payload = new JSONObject(payloadString);
            } catch (JSONException e) {
                // Default behavior
                e.printStackTrace();
                super.onPushReceive(context, intent);
                return;
            }

            try {
                // Log the payload
                Log.i(TAG, payload.toString(4));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!payload.has(KEY_ACTION)) {
                // Default behavior
                super.onPushReceive(context, intent);
                return;
            }

            // Try to grab the action
            String action = payload.optString(KEY_ACTION);

            // Example: {"action":"updateProject","projectId":"abc"} re-fetches project abc with no
            // visible notification. {"action":"showProject",...} matches no case, reaches the
            // default, and is handled again in onPushOpen when tapped.
            switch (action) {
                case ACTION_UPDATE_PROJECT:
                    // Update the project
                    if (payload.has(KEY_PROJECT_ID)) {
                        String projectId = payload.optString(KEY_PROJECT_ID);
                        LocalProjectData.requestProject(projectId, false);
                    } else {
                        super.onPushReceive(context, intent);
                    }
                    break;

                case ACTION_REMOVE_PROJECT:
                    // Remove the project
                    if (payload.has(KEY_PROJECT_ID)) {
                        String projectId = payload.optString(KEY_PROJECT_ID);
                        // optString returns an empty string when "feed" is absent, so such a push
                        // deletes the project's local data instead of only removing it from the
                        // featured list.
                        String feedType = payload.optString(KEY_FEED);
                        boolean isForFeatured = feedType != null && feedType.equals
                                (FEED_FEATURED);
                        if (isForFeatured) {
                            removeProjectFromFeatured(projectId);
                        } else {
                            removeProject(projectId);
                        }
                    } else {
                        super.onPushReceive(context, intent);
                    }
                    break;

                case ACTION_PROJECT_ADDED:
                    // The feed value is passed on as is; projectAdded ignores values it does not
                    // recognize.
                    if (payload.has(KEY_FEED)) {
                        String feed = payload.optString(KEY_FEED);
                        projectAdded(feed);
                    } else {
                        super.onPushReceive(context, intent);
                    }
                    break;

                // Needs no payload fields; it refreshes whichever team is current.
                case ACTION_UPDATE_TEAM:
                    updateTeam();
                    break;

                case ACTION_MAKE_PNG:
                    if (payload.has(KEY_PROJECT_ID)) {
                        String projectId = payload.optString(KEY_PROJECT_ID);
                        makePngForProject(projectId);
                    } else {
                        super.onPushReceive(context, intent);
                    }
                    break;

                // Reached by the open-time actions such as showProject, requestApproved and
                // joinRequest, which therefore get the default handling when they arrive.
                default:
                    // Could not find the action to be respected
                    super.onPushReceive(context, intent);
                    break;
            }
        }
    }

    /**
     * While the editor is running the push is ignored outright, including the default open
     * behaviour, so tapping it launches nothing.
     */
    @Override
    protected void onPushOpen(Context context, Intent intent) {
        // If the editor is running, ignore the push.
        if (EditorActivity.isEditorRunning()) {
            return;
        }

        // Default behavior
        super.onPushOpen(context, intent);

        // The default open has already run by this point, so every branch below is extra work on
        // top of it.
        Bundle extras = intent.getExtras();

        if (!extras.containsKey("com.parse.Data")) {
            // Error: Push notification was not linked to a parse object
            return;
        }

        JSONObject payload;
        try {
            String payloadString = extras.getString("com.parse.Data");
            payload = new JSONObject(payloadString);
        } catch (JSONException e) {
            // Error: Could not load the payload
            e.printStackTrace();
            return;
        }

        // A payload without an action yields an empty string, which matches no case below and ends
        // handling after the default open.
        String action = payload.optString(KEY_ACTION);
        if (action == null) {
            // Error: No action was set for the push notification
            return;
        }

        switch (action) {
            case ACTION_SHOW_PROJECT:
                // The presence event goes out before the project id is checked, so it is posted
                // even for a showProject push that lacks one.
                BusEvents.PresenceCheckEvent event = new BusEvents.PresenceCheckEvent();
                Bus.post(event);

                if (payload.has(KEY_PROJECT_ID)) {
                    // Show the project
                    String projectId = payload.optString(KEY_PROJECT_ID);
                    String alert = payload.optString(KEY_ALERT);
                    String teamId = payload.optString(KEY_TEAM_ID);
                    // optBoolean yields false when the flag is absent, so by default the project
                    // is shown rather than shared.
                    boolean shouldShare = payload.optBoolean(KEY_SHOULD_SHARE);
                    showProject(alert, projectId, teamId, shouldShare, context, intent);
                }
                break;

            case ACTION_GET_BOOST:
                if (payload.has(KEY_PROJECT_ID)) {
                    String projectId = payload.optString(KEY_PROJECT_ID);
                    String alert = payload.optString(KEY_ALERT);
                    String teamId = payload.optString(KEY_TEAM_ID);
                    boostProject(alert, projectId, teamId);
                }
                break;

            // optString yields an empty string rather than null when teamId is absent. The null
            // check in onRequestApproved then passes, and the membership test in switchToTeam
            // decides.
            case ACTION_REQUEST_APPROVED:
                // Switch to a new team if possible
                String teamId = payload.optString(KEY_TEAM_ID);
                onRequestApproved(context, intent, teamId);
                break;

            case ACTION_ADMIN_JOIN_REQUEST:
                // Without a request code the push does nothing beyond the default open.
                if (payload.has(KEY_JOIN_REQUEST_CODE)) {
                    // Respond to the join request
                    String requestId = payload.optString(KEY_JOIN_REQUEST_CODE);
                    handleJoinRequest(requestId);
                }
                break;

            case ACTION_RECOMMEND_STOCK:
                requestStockRecommendation();
                break;
        }
    }

    /*
    Refresh the relevant feed
     */
    private void projectAdded(@NonNull String feedType) {
        // Maps the feed type to the id of the matching current feed; -1 means no such feed is
        // available, so nothing is refreshed. Example: "featured" refreshes the current featured
        // feed, while any unlisted value returns at once.
        final long feedId;
        switch (feedType) {
            case FEED_FEATURED:
                feedId = LocalTeamDataManager.getCurrentFeaturedFeedId();
                break;
            case FEED_TEAM:
                feedId = LocalTeamDataManager.getCurrentTeamFeedId();
                break;
            case FEED_USER:
                feedId = LocalUserDataManager.getCurrentUserFeedId();
                break;
            default:
                // Unrecognized feed type
                return;
        }
        if (feedId == -1) {
            return;
        }

        LocalFeedData.refreshProjects(feedId, true);
    }

    /**
     * Deletes all local data for the project, unlike removeProjectFromFeatured, which only drops
     * it from the featured list.
     */
    private void removeProject(String projectId) {
        LocalProjectDataManager.deleteLocalData(projectId);
    }

    private void removeProjectFromFeatured(@NonNull String projectId) {
        LocalProjectDataManager.removeFromFeaturedProjects(projectId);
    }

    /**
     * Fetches the project, then makes its team current and records whether the team changed, then
     * shows the project on the UI thread. A missing teamId or a null fetch result turns the chain
     * into a failed task. onSuccess skips its continuation for failed tasks, so nothing is shown,
     * and only the missing-teamId case is logged.
     */
    private void showProject(final String alert, final @NonNull String projectId,
                             final @Nullable String teamId, final boolean shouldShare,
                             final Context context, final Intent intent) {

        // Request the project first
        LocalProjectData.requestProject(projectId, false).continueWithTask
                (new Continuation<String, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<String> task) throws Exception {
                // Switch to the project's team
                final Task<Boolean> after;
                if (teamId != null && teamId.length() != 0) {
                    if (task.getResult() != null) {
                        // Computed before setAsCurrentAsync runs, since afterwards the team would
                        // already be current and the check would always report no switch.
                        final boolean switchingTeams = !LocalTeamData.isCurrentTeam(teamId);
                        // Switching to a different team - always start the app from the beginning
                        after = LocalTeamDataManager.setAsCurrentAsync(teamId).continueWith(new
                                Continuation<Boolean, Boolean>() {
                            @Override
                            public Boolean then(Task<Boolean> task) throws Exception {
                                // Always pretend successful
                                return switchingTeams;
                            }
                        });
                    } else {
                        after = Task.forError(task.getError());
                    }
                } else {
                    String message = "Invalid push payload received: teamId is not set on showing" +
                            " a project";
                    Log.e(TAG, message);
                    after = Task.forError(new Exception(message));
                }
                return after;
            }
        }).onSuccess(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                // Reached only when the previous task succeeded, so the result is the Boolean
                // produced above.
                final boolean switchingTeams = task.getResult();

                UiUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProjectOnTeamSet(alert, projectId, teamId, shouldShare,
                                switchingTeams, context, intent);
                    }
                });

                return null;
            }
        });
    }

    /**
     * When the team changed, the app's activity stack is rebuilt first. Then the share screen is
     * started, or a ShowProjectEvent is posted for whichever screen listens for it.
     */
    private void showProjectOnTeamSet(final @Nullable String alert, final @NonNull String
            projectId, final @Nullable String teamId, final boolean shouldShare, final boolean switchingTeams, final @NonNull Context context,
                                      final @NonNull Intent intent) {

        if (switchingTeams) {
            // Restart the app at the screen matching its state
            launchNextActivity(context, intent);
        }

        // Show the project after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after the call, on the looper of the thread that created the
                // Handler, which is the thread UiUtils.postOnUiThread ran this method on. The
                // share screen gets its parent stack through launchActivity.
                if (shouldShare) {
                    // Open the share screen
                    Intent startShareActivityIntent = ShareActivity.createStartIntent
                            (context, projectId, false);
                    launchActivity(context, ShareActivity.class, startShareActivityIntent);
                } else {
                    // Post the bus event to begin displaying the project
                    Bus.post(new BusEvents.ShowProjectEvent(projectId, teamId, alert));
                }
            }
        }, 500);
    }

    private void boostProject(@Nullable String alert, @NonNull String projectId, @Nullable String
            teamId) {
    }

    /**
     * continueWith runs whether or not updateTeams succeeded, so the switch is attempted even
     * after a failed refresh. A null teamId only refreshes the teams.
     */
    private void onRequestApproved(@NonNull final Context context, @NonNull final Intent intent,
                                   @Nullable final String teamId) {
        // Update teams
        LocalUserData.updateTeams().continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                // Switch to the team if the current user is part of it
                if (teamId != null) {
                    switchToTeam(teamId, context, intent);
                }
                return null;
            }
        });
    }

    /**
     * Users who are not members of the team stay where they are. For members, the next activity is
     * launched once setAsCurrentAsync completes, even if it failed.
     */
    private void switchToTeam(@NonNull final String teamId, @NonNull final Context context, @NonNull
        final Intent intent) {

        // Only set the team as current if the user is a member
        if (LocalUserData.isMemberOfTeam(teamId)) {
            LocalTeamDataManager.setAsCurrentAsync(teamId).continueWith(new Continuation<Boolean,
                    Void>() {
                @Override
                public Void then(Task<Boolean> task) throws Exception {
                    // Launch the next activity on the UI thread
                    launchNextActivityAsync(context, intent);
                    return null;
                }
            });
        }
    }

    // Launches the correct activity corresponding to application state
    private void launchNextActivityAsync(@NonNull final Context context, @NonNull final Intent
            intent) {

        // Posting keeps the launch on the UI thread whatever thread the calling continuation runs
        // on.
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                launchNextActivity(context, intent);
            }
        });
    }

    /**
     * Picks the screen from app state: LoginActivity if App.resumeSession returns false,
     * TeamSelectActivity if there is no current team id, otherwise MainActivity. Example: a
     * resumed session with no current team goes to TeamSelectActivity. The push intent's extras
     * are copied onto the new intent so the target screen also receives the payload.
     */
    private void launchNextActivity(@NonNull Context context, @NonNull Intent intent) {
        boolean isLoggedIn = App.resumeSession();

        Class<? extends Activity> nextActivity;
        if (!isLoggedIn) {
            nextActivity = LoginActivity.class;

        } else if (LocalTeamData.getCurrentTeamId() == null) {
            nextActivity = TeamSelectActivity.class;

        } else {
            nextActivity = MainActivity.class;
        }

        Intent nextActivityIntent = new Intent(context, nextActivity);
        nextActivityIntent.putExtras(intent.getExtras());

        launchActivity(context, nextActivity, nextActivityIntent);
    }

    private void launchActivity(@NonNull Context context, Class<? extends Activity> activity, @NonNull Intent
            launchIntent) {
        // Starts the activity behind its declared parent activities, so Back walks up through
        // them. TaskStackBuilder marks the first intent as a new, cleared task, which lets this
        // start activities from a receiver context and replaces the app's current task.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(activity);
        stackBuilder.addNextIntent(launchIntent);
        stackBuilder.startActivities();
    }

    /**
     * Sends the code under "requestCode" to the getJoinRequestForCode cloud function. It continues
     * only if the result map holds a ParseObject under "joinRequestCode". A successful call whose
     * result lacks one is logged too, with a null error.
     */
    private void handleJoinRequest(@NonNull final String accessCode) {
        // Look up the join request through a cloud function
        Map<String, Object> params = new HashMap<>(1);
        params.put(KEY_JOIN_REQUEST_CODE, accessCode);
        CloudFunctions.runCloudFunctionAsync("getJoinRequestForCode", params)
                .continueWith(new Continuation<Map<String, ?>, Void>
                (){
            @Override
            public Void then(Task<Map<String, ?>> task) throws Exception {
                // Output returned as a ParseObject
                Map<String, ?> output = task.getResult();
                // A failed call leaves output null, and the error is logged.
                if (output != null) {
                    final Object maybeJoinRequestObject = output.get("joinRequestCode");
                    if (maybeJoinRequestObject != null && maybeJoinRequestObject instanceof ParseObject) {
                        ParseObject joinRequest = (ParseObject) maybeJoinRequestObject;
                        requestAdminApprovalForJoinRequest(joinRequest);
                    } else {
                        Log.e(TAG, "Failed to get the join request data.", task.getError());
                    }

                } else {
                    Log.e(TAG, "Failed to get the join request data.", task.getError());
                }

                return null;
            }
        });
    }

    private void requestAdminApprovalForJoinRequest(@NonNull ParseObject joinRequest) {
        // todo: run join request logic depending on whether or not user is a team admin
    }

    private void requestStockRecommendation() {
    }

    private void updateTeam() {
        // Refresh the current team
        LocalTeamDataManager.refreshCurrentTeam(true);
    }

    private void makePngForProject(@NonNull String projectId) {
        // todo: issue a cloud function
    }
}
