/*
 * Session helpers for logging in and out, and for finding the per-user feed in the local Realm.
 * Log-in and refresh chain Bolts tasks so teams are updated only after the user step succeeds.
 * Log-out tears down the session and local data between two bus events. Feed lookups open the
 * default Realm, resolve the current team and create the user's feed record on demand.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.InstallationHelper;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseUser;

import io.realm.Realm;

public class LocalUserDataManager {

	/**
	 * The installation update is started but not awaited; the returned task finishes with
	 * updateTeams. A failed or cancelled log-in skips the continuation and passes its error
	 * through.
	 */
	@NonNull
	public static Task<Boolean> logIn(@NonNull String username, @NonNull String password) {
		return LocalUserData.logIn(username, password)
				.onSuccessTask(new Continuation<Boolean, Task<Boolean>>() {
					@Override
					public Task<Boolean> then(Task<Boolean> task) throws Exception {
						InstallationHelper.updateInstallationAsync();
						return LocalUserData.updateTeams();
					}
				});
	}

	public static void logOut() {
		// Listeners get UserWillLogOut before any session or local data is removed, and UserLogOut
		// only after the Realm is deleted.
		Bus.post(new BusEvents.UserWillLogOut());

		App.removeSessionToken();
		InstallationHelper.updateInstallation();
		ParseUser.logOut();
		LocalDataUtils.deleteRealm();

		Bus.post(new BusEvents.UserLogOut());
	}

	public static Task<Boolean> refreshCurrentUser() {
		return LocalUserData.refreshCurrentUser()
				.onSuccessTask(new Continuation<Boolean, Task<Boolean>>() {
					@Override
					public Task<Boolean> then(Task<Boolean> task) throws Exception {
						return LocalUserData.updateTeams();
					}
				});
	}

	public static long getCurrentUserFeedId() {
		return LocalUserDataManager.getUserFeedId(ParseUser.getCurrentUser().getObjectId());
	}

	/**
	 * Returns the feed's primary key, or -1 when there is no current team or the lookup throws; it
	 * may create the feed as a side effect.
	 */
	public static long getUserFeedId(@NonNull String userID) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			LocalFeedData feedData = LocalUserDataManager.getUserFeed(realm, userID);
			if(feedData == null){
				return -1;
			}
			// The key is read before the finally closes the Realm, because a managed object can't
			// be read after that.
			return feedData.getPrimaryKey();
		} catch (Exception e) {
			Log.e("UserDataManager", "Failed to get the user's feed.", e);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
		return -1;
	}

	@Nullable
	private static LocalFeedData getUserFeed(@NonNull Realm realm, @NonNull String userID) {
		LocalTeamData currentTeamData = LocalTeamData.getCurrentTeam(realm);
		return currentTeamData == null ? null : LocalUserDataManager.getUserFeed(realm, userID, currentTeamData);
	}

	@NonNull
	private static LocalFeedData getUserFeed(@NonNull Realm realm, @NonNull String userID, @NonNull LocalTeamData localTeamData) {
		LocalFeedData userFeed = LocalFeedData.queryType(realm, "user", localTeamData).equalTo("feedObjectId", userID).findFirst();
		if (userFeed == null) {
			realm.beginTransaction();
			userFeed = LocalFeedData.create(realm, "user", localTeamData);
			userFeed.setFeedObjectId(userID);
			realm.commitTransaction();
		}
		return userFeed;
	}
}
