/*
 * Keeps the Realm-stored team data in step with the server, and switches which team is current.
 * Most public entry points open the default Realm, hand it to an overload that takes a Realm, and
 * close it in a finally block. Bolts Task chains do the network work, and each continuation
 * reopens its own Realm, because by then the caller's Realm is closed and Realm objects are bound
 * to the thread that opened them. A shared static lock guards the team's refreshing flag, which
 * refreshTeam sets before the server call and clears in its last step whatever the outcome. Team
 * members, join requests and invites are fetched in pages: the newest local timestamp is sent as
 * greaterThanDate, and a page whose size equals the server's limit triggers another fetch.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.InstallationHelper;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseObject;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalTeamDataManager {

	/**
	 * Held around every write of the refreshing flags in this class, so that checking whether a
	 * team is refreshing and then claiming it happen as one step that two threads cannot
	 * interleave.
	 */
	private static final Object REFRESH_LOCK = new Object();

	/**
	 * Runs setAsCurrent on a new plain thread, which opens its own Realm, and returns the task of
	 * the completion source. The task gives true when the team became current. It faults for an
	 * outdated app version, an inactivated or missing team, or any thrown exception. Other results
	 * give false.
	 */
	@NonNull
	public static Task<Boolean> setAsCurrentAsync(@NonNull final String teamObjectId) {
		final Task<Boolean>.TaskCompletionSource taskCompletionSource = Task.create();

		Runnable runnable = new Runnable() {
			public void run() {
				// The completion source is passed down so that the switch in the private
				// setAsCurrent overload can complete the returned task.
				LocalTeamDataManager.setAsCurrent(teamObjectId, taskCompletionSource);
			}
		};

		new Thread(runnable).start();

		return taskCompletionSource.getTask();
	}

	// region Set Current Team
	public static void setAsCurrent(@NonNull String teamObjectId) {
		// Synchronous variant with no completion source: a failure is only logged, so the caller
		// gets no result either way.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			setAsCurrent(realm, teamObjectId, false, null);

		} catch (Exception e) {
			Log.e("TeamDataManager", "Failed to set team " + teamObjectId + " as current.", e);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * For callers that already hold a Realm; the transaction flag is passed through unchanged to
	 * LocalTeamData.setAsCurrent, and no completion source is notified.
	 */
	public static LocalTeamData.SetAsCurrentResult setAsCurrent(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, boolean isInRealmTransactionBlock) {
		return setAsCurrent(realm, localTeamData, isInRealmTransactionBlock, null);
	}
	// endregion

	// region Refresh Current Team
	/**
	 * Asynchronously refresh the current local team data.
	 */
	public static Task<Boolean> refreshCurrentTeam(boolean wasDownloaded) {
		// The Realm is closed before the returned task finishes. This works because refreshTeam's
		// continuations capture only the team id and reopen their own Realm.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return refreshCurrentTeam(realm, wasDownloaded);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * With no current team this returns a task completed with false, not an error; wasDownloaded
	 * is passed on as refreshTeam's forced flag.
	 */
	private static Task<Boolean> refreshCurrentTeam(@NonNull Realm realm, final boolean wasDownloaded) {
		final LocalTeamData localTeamData = LocalTeamData.getCurrentTeam(realm);

		if (localTeamData != null) {
			return refreshTeam(realm, localTeamData, wasDownloaded, null, null);

		} else {
			return Task.forResult(false);
		}
	}
	// endregion

	// region Refresh a Specific Team
	@NonNull
	public static Task<Boolean> refreshTeam(@NonNull String teamObjectId, boolean wasDownloaded, @Nullable ICallbackResult<String> onPackFilesDownloaded, @Nullable ICallbackResult<List<String>> onElementFilesDownloaded) {
		// If the team id is not stored locally, both callbacks receive a team-missing error and
		// the returned task is faulted.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return refreshTeam(realm, teamObjectId, wasDownloaded, onPackFilesDownloaded, onElementFilesDownloaded);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	// endregion

	// region Reset Refreshing State
	public static void resetRefreshing() {
		// Clears the refreshing, stats and scheduled-posts flags of the current team, so a later
		// refreshTeam is not refused as already running. Failures are only logged.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			resetRefreshing(realm);

		} catch (Exception e) {
			Log.e("LocalTeamDataManager", "Failed to reset the refresh state of team data.", e);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	private static void resetRefreshing(@NonNull Realm realm) {
		LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
		if (currentTeam != null) {
			// The write runs under REFRESH_LOCK so that it cannot interleave with refreshTeam's
			// check and claim of the flag.
			synchronized (REFRESH_LOCK) {

				realm.beginTransaction();

				currentTeam.setRefreshing(false);
				currentTeam.setRefreshingStats(false);
				currentTeam.setRefreshingScheduledPosts(false);

				realm.commitTransaction();
			}
		}
	}
	// endregion

	@NonNull
	public static Task<Boolean> refreshTeam(@NonNull Realm realm, @NonNull String teamObjectId, final boolean wasDownloaded, @Nullable ICallbackResult<String> onPackFilesDownloaded, @Nullable ICallbackResult<List<String>> onElementFilesDownloaded) {
		// On a missing team the element callback gets an empty list, not null, along with the
		// error, and the task is faulted.
		final LocalTeamData localTeamData = LocalTeamData.get(realm, teamObjectId);
		if (localTeamData == null) {
			Exception error = LocalTeamData.createTeamMissingError(teamObjectId);

			if (onPackFilesDownloaded != null) {
				onPackFilesDownloaded.resultReceived(null, error);
			}
			if (onElementFilesDownloaded != null) {
				onElementFilesDownloaded.resultReceived(new ArrayList<String>(0), error);
			}

			return Task.forError(error);
		}

		return refreshTeam(realm, localTeamData, wasDownloaded, onPackFilesDownloaded, onElementFilesDownloaded);
	}

	/**
	 * The main refresh path. When not forced and refreshAt has not expired, it returns false at
	 * once, but it still reports every stored pack id to the callbacks with a null error so their
	 * listeners finish. Otherwise it claims the refreshing flag, fetches the team from the server,
	 * checks it, refreshes packs and elements, and clears the flag in the last continuation
	 * whether the chain succeeded or failed.
	 */
	@NonNull
	public static Task<Boolean> refreshTeam(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, final boolean forced, @Nullable ICallbackResult<String> onPackFilesDownloaded, @Nullable ICallbackResult<List<String>> onElementFilesDownloaded) {
		if (!forced && !LocalDataUtils.isExpired(localTeamData.getRefreshAt())) {
			if (onPackFilesDownloaded != null || onElementFilesDownloaded != null) {
				// Example: pack ids {"a","b"} make two pack-callback calls, one per id, and one
				// element-callback call with the list [a, b].
				String[] packObjectIds = LocalTeamData.getPackIds(localTeamData);
				if (onPackFilesDownloaded != null) {
					for (String packObjectId : packObjectIds) {
						onPackFilesDownloaded.resultReceived(packObjectId, null);
					}
				}
				if (onElementFilesDownloaded != null) {
					onElementFilesDownloaded.resultReceived(Arrays.asList(packObjectIds), null);
				}
			}

			return Task.forResult(false);
		}


		// If the team is already refreshing, the callbacks get an error, but the task completes
		// with false rather than faulting. The flag is left set, so the running refresh still owns
		// it and will clear it.
		synchronized (REFRESH_LOCK) {
			if (localTeamData.isRefreshing()) {
				if (onPackFilesDownloaded != null || onElementFilesDownloaded != null) {
					Exception error = new Exception("Could not refresh team " + localTeamData.getName() + " because it is already downloading.");
					if (onPackFilesDownloaded != null) {
						onPackFilesDownloaded.resultReceived(null, error);
					}
					if (onElementFilesDownloaded != null) {
						onElementFilesDownloaded.resultReceived(null, error);
					}
				}

				return Task.forResult(false);
			}

			realm.beginTransaction();
			localTeamData.setRefreshing(true);
			realm.commitTransaction();
		}


		// Only the id crosses into the continuations, which run later on other threads where this
		// thread's Realm object cannot be used.
		final String teamObjectId = localTeamData.getObjectId();

		return LocalTeamData.refreshTeam(teamObjectId).continueWith(new Continuation<Boolean, Boolean>() {
			public Boolean then(Task<Boolean> task) throws Exception {
				// Rethrowing faults this step, so the next step reports the error to the callbacks
				// and skips the pack refresh.
				Exception error = task.getError();
				if (error != null) {
					throw error;
				}

				Realm savingRealm = null;
				try {
					savingRealm = Realm.getDefaultInstance();

					LocalTeamData teamData = LocalTeamData.get(savingRealm, teamObjectId);
					if (teamData == null) {
						throw LocalTeamData.createTeamMissingError(teamObjectId);
					}

					// The version and inactivation checks apply only to the current team. Throwing
					// here faults the chain, so packs are not refreshed, but the last step still
					// clears the refreshing flag.
					if (teamData.isCurrent()) {
						if (!LocalTeamData.isValidVersion(teamData)) {
							throw LocalTeamData.createAppTooOldToJoinTeamError(teamData);
						}
						if (teamData.isInactivated()) {
							throw LocalTeamData.createTeamInactivatedError(teamData);
						}

						LocalTeamDataManager.saveTeamColorsToUserDefaults(teamData);

						// The scheduled-posts refresh is started but its task is not awaited, so
						// its outcome does not affect this chain.
						LocalTeamData.refreshScheduledPosts(teamData.getObjectId(), forced, null);

					}

				} finally {
					if (savingRealm != null) {
						savingRealm.close();
					}
				}


				return true;
			}
		}).continueWithTask(new Continuation<Boolean, Task<Boolean>>() {
			public Task<Boolean> then(Task<Boolean> task) throws Exception {
				// On a fault the callbacks get the error and the faulted task is passed on
				// unchanged. Otherwise the task is replaced by the pack-and-elements refresh,
				// whose result becomes the chain's result.
				if (task.isFaulted()) {
					if (onPackFilesDownloaded != null) {
						onPackFilesDownloaded.resultReceived(null, task.getError());
					}
					if (onElementFilesDownloaded != null) {
						onElementFilesDownloaded.resultReceived(null, task.getError());
					}

				} else {
					task = refreshPackAndElements(teamObjectId, forced, onPackFilesDownloaded, onElementFilesDownloaded);


				}

				return task;
			}
		}).continueWith(new Continuation<Boolean, Boolean>() {
			// continueWith runs on success and on failure alike, so the flag is always cleared. A
			// failure to save the flag is only logged, so the original result or error still
			// reaches the caller.
			public Boolean then(Task<Boolean> task) throws Exception {
				Realm savingRealm = null;
				try {
					savingRealm = Realm.getDefaultInstance();

					LocalTeamData savedTeamData = LocalTeamData.get(savingRealm, teamObjectId);
					if (savedTeamData != null) {
						synchronized (REFRESH_LOCK) {
							savingRealm.beginTransaction();
							savedTeamData.setRefreshing(false);
							savingRealm.commitTransaction();
						}
					}

				} catch (Exception e) {
					Log.e("LocalTeamDataManager", "Failed to save updated team data.", e);
				} finally {
					if (savingRealm != null) {
						savingRealm.close();
					}
				}

				Exception error = task.getError();
				if (error != null) {
					throw error;
				}

				return task.getResult();
			}
		});
	}

	// region Refresh Packs and elements
	/**
	 * Refresh all template packs and template elements for the team.
	 */
	@NonNull
	public static Task<Boolean> refreshPackAndElements(@NonNull String teamObjectId, final boolean forced, @Nullable ICallbackResult<String> onPackFilesDownloaded, @Nullable ICallbackResult<List<String>> onElementFilesDownloaded) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return refreshPackAndElements(realm, teamObjectId, forced, onPackFilesDownloaded, onElementFilesDownloaded);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * Same lookup-or-error pattern as above, except that here the element callback receives null
	 * instead of an empty list when the team is missing.
	 */
	private static Task<Boolean> refreshPackAndElements(Realm realm, String teamObjectId, final boolean forced, @Nullable ICallbackResult<String> onPackFilesDownloaded, @Nullable ICallbackResult<List<String>> onElementFilesDownloaded) {
		LocalTeamData team = LocalTeamData.get(realm, teamObjectId);

		Task task;

		if (team == null) {
			Exception error = LocalTeamData.createTeamMissingError(teamObjectId);

			if (onPackFilesDownloaded != null) {
				onPackFilesDownloaded.resultReceived(null, error);
			}
			if (onElementFilesDownloaded != null) {
				onElementFilesDownloaded.resultReceived(null, error);
			}

			task = Task.forError(error);

		} else {
			task = refreshPackAndElements(team, forced, onPackFilesDownloaded, onElementFilesDownloaded);
		}
		return task;
	}

	@NonNull
	public static Task refreshPackAndElements(@NonNull LocalTeamData team, final boolean wasDownloaded, @Nullable ICallbackResult<String> onPackFilesDownloaded, @Nullable ICallbackResult<List<String>> onElementFilesDownloaded) {
		// The result is true only when LocalTeamData.refreshPackAndElements yields a non-null
		// result. In that case the packs are pushed on and a TeamUpdatedEvent is posted on the
		// Bus. A null result gives false and no event.
		final String teamObjectId = team.getObjectId();

		return LocalTeamData.refreshPackAndElements(team, wasDownloaded, onPackFilesDownloaded, onElementFilesDownloaded).continueWith(new Continuation() {
			public Boolean then(Task task) throws Exception {
				Boolean result = false;
				Exception error = task.getError();
				if (error != null) {
					throw error;
				}

				//return false if no changes, return true if packs and/or elements updated

				if (task.getResult() != null) {
					savePacksToPackManager(teamObjectId);
					BusEvents.TeamUpdatedEvent event = new BusEvents.TeamUpdatedEvent(teamObjectId);
					Bus.post(event);

					result = true;
				}

				return result;
			}
		});
	}
	// endregion

	// region Refresh The Team Members
	public static Task<Boolean> refreshTeamMembersAsync(final boolean wasDownloaded) {
		// Wraps refreshTeamMembers in a FunctionTask handed to LocalDataUtils.callAsync;
		// wasDownloaded is passed on as the forced flag.
		return LocalDataUtils.callAsync(new LocalDataUtils.FunctionTask<Boolean>() {
			public Task<Boolean> createTask() {
				return refreshTeamMembers(wasDownloaded);
			}
		});
	}

	/**
	 * Refresh team join data.
	 */
	@NonNull
	public static Task<Boolean> refreshTeamMembers(boolean wasDownloaded) {
		// Uses the current team. Unlike refreshCurrentTeam, having no current team yields a
		// faulted task rather than false.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return refreshTeamMembers(realm, wasDownloaded);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@NonNull
	private static Task<Boolean> refreshTeamMembers(@NonNull Realm realm, boolean wasDownloaded) {
		LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
		if (currentTeam == null) {
			return Task.forError(new Exception("Could not get the current team."));
		}

		return refreshTeamMembers(realm, currentTeam, wasDownloaded);
	}

	@NonNull
	public static Task<Boolean> refreshTeamMembers(@NonNull Realm realm, @NonNull String teamObjectId, boolean wasDownloaded) {
		// Looks up the team by id; the paging step below also calls back into this overload to
		// fetch the next page.
		LocalTeamData localTeamData = LocalTeamData.get(realm, teamObjectId);
		if (localTeamData == null) {
			return Task.forError(LocalTeamData.createTeamMissingError(teamObjectId));
		}

		return refreshTeamMembers(realm, localTeamData, wasDownloaded);
	}

	/**
	 * Gets all the paginated TeamJoins information from the cloud code.
	 * This grabs any team join data on the server that has been updated since the last refresh time.
	 */
	@NonNull
	private static Task<Boolean> refreshTeamMembers(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, final boolean forced) {

		// Skipped unless forced or unless the member refresh time is older than 600000 ms, which
		// is ten minutes.
		if (!forced && !LocalDataUtils.isExpired(localTeamData.getMemberRefreshTime(), 600000L)) {
			return Task.forResult(false);
		}

		// Sorting descending by userUpdatedAt puts the newest join first, so the server is asked
		// only for joins updated after it. With no local joins, Date(0), the epoch, requests all
		// of them.
		RealmResults<LocalTeamJoinData> teamJoins = getTeamJoins(realm, localTeamData);
		Date greaterThanDate;
		if (teamJoins.size() > 0) {
			// find updated date
			teamJoins.sort("userUpdatedAt", Sort.DESCENDING);
			greaterThanDate = teamJoins.get(0).getUserUpdatedAt();

		} else {
			// the minimum possible value
			greaterThanDate = new Date(0);
		}

		final String teamObjectId = localTeamData.getObjectId();

		Map<String, Object> params = new HashMap<>();
		params.put("greaterThanDate", greaterThanDate);
		params.put("teamId", teamObjectId);

		App.resumeSession();

		return CloudFunctions.runCloudFunctionAsync("getTeamMembers", params).continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {
			public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {
				Task outcome;

				Exception error = task.getError();
				if (error != null) {
					outcome = Task.forError(error);

				} else {
					Collection teamJoins = null;
					// Page size assumed when the response has no Integer "limit"; the paging check
					// below compares against it.
					int limit = 1000; // default max size

					Map<String, ?> result = task.getResult();
					if (result != null) {
						Object teamJoinsObject = result.get("teamJoins");
						if (teamJoinsObject != null && teamJoinsObject instanceof Collection) {
							teamJoins = (Collection) teamJoinsObject;
						}

						Object limitObject = result.get("limit");
						if (limitObject instanceof Integer) {
							limit = (Integer) limitObject;
						}
					}

					// A missing or non-Collection teamJoins entry faults the task chain.
					if (teamJoins == null) {
						throw new Exception("Unexpected result: Could not get the team join list.");
					}

					Realm realm = null;
					try {
						realm = Realm.getDefaultInstance();

						final Collection finalTeamJoins = teamJoins;
						// The whole page is saved in one transaction, and entries that are not
						// ParseObjects are skipped.
						realm.beginTransaction();
						for (Object teamJoinObject : finalTeamJoins) {
							if (teamJoinObject instanceof ParseObject) {
								LocalTeamJoinData.update(realm, (ParseObject) teamJoinObject);
							}
						}
						realm.commitTransaction();

						// A full page means more joins may remain. For example, with limit 1000
						// and 1000 joins returned, another request is sent, forced, from the now
						// newer userUpdatedAt. A page of 999 stops the paging. The final result is
						// false even when joins were saved.
						if (limit == teamJoins.size()) {
							// more members need to be downloaded, so recursively call this
							return refreshTeamMembers(realm, teamObjectId, true);
						}

					} catch (Exception e) {
						// A save failure is only logged, and the task still completes with false
						// rather than faulting.
						Log.e("LocalTeamDataManager", "Failed to save team members.", e);
					} finally {
						if (realm != null) {
							realm.close();
						}
					}

					outcome = Task.forResult(false);
				}

				return outcome;
			}
		});
	}
	// endregion

	// region Refresh Team Invites, Join Requests.
	@NonNull
	private static Task<Boolean> refreshTeamMembersRequestAndInvites(final boolean forced) {
		// For the current team, this private path refreshes only the invites, with no admin check.
		// It returns false when no team is current.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return refreshTeamMembersRequestAndInvites(realm, forced);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@NonNull
	private static Task<Boolean> refreshTeamMembersRequestAndInvites(@NonNull Realm realm, final boolean forced) {
		LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
		if (currentTeam == null) {
			return Task.forResult(false);
		}

		return refreshTeamInvites(realm, currentTeam, forced);
	}

	/**
	 * Refreshes the team members and, for admins, the team invites and join requests.
	 *
	 * @return The results of all refreshes, or an error if any of them faulted.
	 */
	public static Task<Boolean[]> refreshTeamMembersRequestAndInvites(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, boolean forced) {

		// Members are always refreshed, while invites and join requests are refreshed only when
		// the current user is an admin. whenAll waits for every task, and the combined task faults
		// if any of them faulted. Results keep the order members, invites, requests, so for a
		// non-admin the array has length 1.
		final List<Task<Boolean>> operations = new ArrayList<>();

		Task<Boolean> task = refreshTeamMembers(realm, localTeamData, forced);
		operations.add(task);

		if (LocalTeamData.isCurrentUserAdmin(localTeamData)) {
			task = refreshTeamInvites(realm, localTeamData, forced);
			operations.add(task);

			task = refreshTeamRequests(realm, localTeamData, forced);
			operations.add(task);
		}

		return Task.whenAll(operations).continueWith(new Continuation<Void, Boolean[]>() {
			@Override
			public Boolean[] then(Task<Void> task) throws Exception {
				Exception error = task.getError();

				if (error != null) {
					throw error;
				}

				Boolean[] results = new Boolean[operations.size()];

				int index = 0;
				for (Task<Boolean> operation : operations) {
					results[index++] = operation.getResult();
				}

				return results;
			}
		});
	}

	@NonNull
	private static Task<Boolean> refreshTeamRequests(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, final boolean forced) {
		// Skipped unless forced or unless the join-request refresh time is older than 3600000 ms,
		// which is one hour.
		if (!forced && !LocalDataUtils.isExpired(localTeamData.getJoinRequestRefreshTime(), 3600000L)) {
			return Task.forResult(false);
		}

		// The newest updatedTime among local join requests is the lower bound; with none stored,
		// the epoch requests all of them.
		RealmResults<LocalJoinRequestData> joinRequests = LocalJoinRequestData.getByTeam(realm, localTeamData);
		Date greaterThan;
		if (joinRequests.size() == 0) {
			greaterThan = new Date(0);
		} else {
			joinRequests.sort("updatedTime", Sort.DESCENDING);
			greaterThan = joinRequests.first().getUpdatedTime();
		}

		final String teamObjectId = localTeamData.getObjectId();

		Map<String, Object> params = new HashMap<>();
		params.put("greaterThanDate", greaterThan);
		params.put("teamId", teamObjectId);

		return CloudFunctions.runCloudFunctionAsync("getJoinRequestCodes", params).continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {
			public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {
				Task outcome;

				Exception error = task.getError();
				if (error != null) {
					outcome = Task.forError(error);

				} else {
					Map<String, ?> result = task.getResult();
					if (result != null) {
						Object joinRequestCodesObject = result.get("joinRequestCodes");

						Object limitObject = result.get("limit");

						// Default page size when the response has no Integer "limit".
						int limit = 100;
						if (limitObject != null && limitObject instanceof Integer) {
							limit = (Integer) limitObject;
						}

						if (joinRequestCodesObject != null && joinRequestCodesObject instanceof Collection) {
							Collection joinRequestCodes = (Collection) joinRequestCodesObject;

							Realm realm = null;
							try {
								realm = Realm.getDefaultInstance();

								// The team is read again from this thread's Realm, because the
								// outer Realm object cannot be used here.
								LocalTeamData localTeamData = LocalTeamData.get(realm, teamObjectId);
								if (localTeamData == null) {
									return Task.forError(LocalTeamData.createTeamMissingError(teamObjectId));
								}

								realm.beginTransaction();

								for (Object joinRequestCodeObject : joinRequestCodes) {
									if (joinRequestCodeObject != null) {
										if (joinRequestCodeObject instanceof ParseObject) {
											LocalJoinRequestData.updateFromJoinRequestCode(realm, (ParseObject) joinRequestCodeObject);
										}
									}
								}

								// A full page is committed and the next page is fetched, forced.
								// The refresh time is stamped only after the last page. The result
								// then reflects only that last page. For example, with limit 100,
								// a page of 100 codes followed by an empty page gives false.
								if (limit == joinRequestCodes.size()) {
									realm.commitTransaction();

									// more requests to download
									return refreshTeamRequests(realm, localTeamData, true);

								} else {
									localTeamData.setJoinRequestRefreshTime(new Date());

									realm.commitTransaction();

									return Task.forResult(joinRequestCodes.size() != 0);
								}

							} catch (Exception e) {
								Log.e("LocalTeamDataManager", "Failed to save join requests.", e);
							} finally {
								if (realm != null) {
									realm.close();
								}
							}
						}
					}

					// if we got this far it means we didn't download anything or there was an error saving to local data.
					outcome = Task.forResult(false);
				}

				return outcome;
			}
		});
	}
	// endregion

	@NonNull
	public static RealmResults<LocalTeamJoinData> getTeamJoins(@NonNull Realm realm, @NonNull LocalTeamData localTeamData) {
		// Reads the stored joins whose team matches this team's object id.
		return LocalTeamJoinData.getJoinsForTeam(realm, localTeamData.getObjectId());
	}

	@NonNull
	public static String[] getTeamMemberIds() {
		// Gives the member ids of the current team, or an empty array when no team is current.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return getTeamMemberIds(realm);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@NonNull
	private static String[] getTeamMemberIds(@NonNull Realm realm) {
		LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
		if (currentTeam == null) {
			return new String[0];
		}

		return getTeamMemberIds(realm, currentTeam);
	}

	@NonNull
	private static String[] getTeamMemberIds(@NonNull Realm realm, @NonNull LocalTeamData currentTeam) {
		return LocalTeamJoinData.getMemberIds(realm, currentTeam.getObjectId());
	}

	// region Setup Manager on Current Team Changed
	@NonNull
	static LocalTeamData.SetAsCurrentResult setAsCurrent(@NonNull String teamObjectId, @Nullable Task<Boolean>.TaskCompletionSource taskCompletionSource) {
		// Any exception is logged, passed to the completion source with trySetError (which does
		// not throw if the source is already completed), and reported as TEAM_DATA_MISSING.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return setAsCurrent(realm, teamObjectId, false, taskCompletionSource);

		} catch (Exception e) {
			Log.e("LocalTeamData", "Failed to set a team as current.", e);
			if (taskCompletionSource != null) {
				taskCompletionSource.trySetError(e);
			}
			return LocalTeamData.SetAsCurrentResult.TEAM_DATA_MISSING;

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@NonNull
	private static LocalTeamData.SetAsCurrentResult setAsCurrent(@NonNull Realm realm, @NonNull String teamObjectId, boolean isInRealmTransactionBlock, @Nullable Task<Boolean>.TaskCompletionSource taskCompletionSource) {
		LocalTeamData localTeamData = LocalTeamData.get(realm, teamObjectId);
		if (localTeamData == null) {
			return LocalTeamData.SetAsCurrentResult.TEAM_DATA_MISSING;
		}

		return setAsCurrent(realm, localTeamData, isInRealmTransactionBlock, taskCompletionSource);
	}

	@NonNull
	private static LocalTeamData.SetAsCurrentResult setAsCurrent(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, boolean isInRealmTransactionBlock, @Nullable Task<Boolean>.TaskCompletionSource taskCompletionSource) {
		// LocalTeamData.setAsCurrent decides the outcome. Only SET_AS_CURRENT updates the
		// installation and pushes the team to the managers. Each failure result maps to its own
		// error, and any other value completes with false.
		LocalTeamData.SetAsCurrentResult result = LocalTeamData.setAsCurrent(realm, localTeamData, isInRealmTransactionBlock);
		switch (result) {
			case SET_AS_CURRENT:
				// The installation update is started but not awaited.
				InstallationHelper.updateInstallationAsync();

				setTeamToManagers(localTeamData);

				if (taskCompletionSource != null) {
					taskCompletionSource.setResult(true);
				}

				break;
			case TEAM_VERSION_INVALID:
				if (taskCompletionSource != null) {
					taskCompletionSource.setError(LocalTeamData.createAppTooOldToJoinTeamError(localTeamData));
				}
				break;
			case TEAM_INACTIVATED:
				if (taskCompletionSource != null) {
					taskCompletionSource.setError(LocalTeamData.createTeamInactivatedError(localTeamData));
				}
				break;
			case TEAM_DATA_MISSING:
				if (taskCompletionSource != null) {
					taskCompletionSource.setError(LocalTeamData.createTeamMissingError(localTeamData.getObjectId()));
				}
				break;
			default:
				if (taskCompletionSource != null) {
					taskCompletionSource.setResult(false);
				}
				break;
		}
		return result;
	}

	/**
	 * Pushes the team's colors, then its packs.
	 */
	protected static void setTeamToManagers(@NonNull LocalTeamData localTeamData) {
		saveTeamColorsToUserDefaults(localTeamData);
		savePacksToPackManager(localTeamData);
	}

	/**
	 * Starts a forced team refresh and a forced member, invite and request refresh. Neither task
	 * is awaited, so their errors are not seen here.
	 */
	protected static void refreshTeamData(@NonNull Realm realm, @NonNull LocalTeamData localTeamData) {
		LocalTeamDataManager.refreshTeam(realm, localTeamData, true, null, null);

		LocalTeamDataManager.refreshTeamMembersRequestAndInvites(realm, localTeamData, true);
	}

	protected static void saveTeamColorsToUserDefaults(@NonNull LocalTeamData localTeamData) {
	}

	protected static void savePacksToPackManager(@NonNull String teamObjectId) {
	}

	protected static void savePacksToPackManager(@NonNull LocalTeamData localTeamData) {
	}
	// endregion

	// region Featured Feed \ Projects

	@NonNull
	public static Task<Boolean> refreshFeaturedProjects() {
		return refreshFeaturedProjects(false);
	}

	@NonNull
	public static Task<Boolean> refreshFeaturedProjects(boolean wasDownloaded) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return refreshFeaturedProjects(realm, wasDownloaded);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@NonNull
	private static Task<Boolean> refreshFeaturedProjects(@NonNull Realm realm, boolean wasDownloaded) {
		// With no current team, or no featured section, this returns a task completed with false.
		LocalFeedData featuredFeed = getCurrentFeaturedFeed(realm);
		if (featuredFeed == null) {
			return Task.forResult(false);
		}

		return LocalFeedData.refreshProjects(realm, featuredFeed, wasDownloaded);

	}

	/**
	 * Only the primary key leaves this method, since the Realm is closed before return; -1 means
	 * there is no featured feed.
	 */
	public static long getCurrentFeaturedFeedId() {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			LocalFeedData featuredFeed = getCurrentFeaturedFeed(realm);
			if (featuredFeed == null) {
				return -1;
			}
			return featuredFeed.getPrimaryKey();

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@Nullable
	public static LocalFeedData getCurrentFeaturedFeed(@NonNull Realm realm) {
		LocalTeamData localTeamData = LocalTeamData.getCurrentTeam(realm);
		if (localTeamData == null) {
			return null;
		}

		return getFeaturedFeed(realm, localTeamData);
	}

	@Nullable
	public static LocalFeedData getFeaturedFeed(@NonNull Realm realm, @NonNull LocalTeamData localTeamData) {
		// The featured feed is a "section" feed matched by the section's object id. If it is
		// missing, it is created in its own transaction, so callers must not already be inside a
		// Realm transaction, because Realm rejects nested transactions.
		LocalSectionData featuredSection = localTeamData.getFeaturedSection();
		if (featuredSection == null) {
			return null;
		}

		LocalFeedData localFeedData = LocalFeedData.queryType(realm, "section", localTeamData).equalTo("feedObjectId", featuredSection.getObjectId()).findFirst();
		if (localFeedData == null) {
			realm.beginTransaction();
			localFeedData = LocalFeedData.create(realm, "section", localTeamData);
			localFeedData.setFeedObjectId(featuredSection.getObjectId());
			realm.commitTransaction();
		}
		return localFeedData;
	}
	// endregion

	// region Team Feed \ All Projects

	public static long getCurrentTeamFeedId() {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			LocalFeedData localFeedData = getCurrentTeamFeed(realm);
			if (localFeedData == null) {
				return -1;
			}
			return localFeedData.getPrimaryKey();

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@Nullable
	private static LocalFeedData getCurrentTeamFeed(@NonNull Realm realm) {
		LocalTeamData localTeamData = LocalTeamData.getCurrentTeam(realm);
		if (localTeamData == null) {
			return null;
		}

		return getAllFeed(realm, localTeamData);
	}

	@NonNull
	public static LocalFeedData getAllFeed(@NonNull Realm realm, @NonNull LocalTeamData localTeamData) {
		// Each team has one "feed" type feed, created on first request in its own transaction,
		// which carries the same nested-transaction rule as above.
		LocalFeedData localFeedData = LocalFeedData.queryType(realm, "feed", localTeamData).findFirst();
		if (localFeedData == null) {
			realm.beginTransaction();
			localFeedData = LocalFeedData.create(realm, "feed", localTeamData);
			realm.commitTransaction();
		}
		return localFeedData;
	}

	@NonNull
	public static Task<Boolean> refreshFeed() {
		return refreshFeed(false);
	}

	@NonNull
	public static Task<Boolean> refreshFeed(boolean wasDownloaded) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return refreshFeed(realm, wasDownloaded);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	@NonNull
	private static Task<Boolean> refreshFeed(@NonNull Realm realm, boolean wasDownloaded) {
		// Unlike refreshFeaturedProjects, having no current team gives a faulted task here.
		LocalTeamData localTeamData = LocalTeamData.getCurrentTeam(realm);
		if (localTeamData == null) {
			return Task.forError(new Exception("No Team is current."));
		}

		return refreshFeed(realm, localTeamData, wasDownloaded);

	}

	@NonNull
	private static Task<Boolean> refreshFeed(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, boolean wasDownloaded) {
		LocalFeedData localFeedData = getAllFeed(realm, localTeamData);

		return LocalFeedData.refreshProjects(realm, localFeedData, wasDownloaded);
	}
	// endregion

	public static boolean isProjectFeatured(@NonNull String projectObjectId) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();

			return isProjectFeatured(realm, projectObjectId);

		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	private static boolean isProjectFeatured(@NonNull Realm realm, @NonNull String projectObjectId) {
		// Returns false when there is no featured feed; otherwise it checks whether the feed
		// contains the project id.
		LocalFeedData featuredFeed = getCurrentFeaturedFeed(realm);
		return featuredFeed != null && LocalFeedData.isProjectContained(featuredFeed, projectObjectId);
	}

	@NonNull
	public static Task<Boolean> refreshTeamInvites(@NonNull Realm realm, @NonNull LocalTeamData localTeamData, final boolean forced) {

		// Skipped unless forced or unless the invite refresh time is older than 3600000 ms, which
		// is one hour.
		if (!forced && !LocalDataUtils.isExpired(localTeamData.getInviteRefreshTime(), 3600000L)) {
			return Task.forResult(false);
		}

		// The newest updatedAt among local invites is the lower bound; with none stored, the epoch
		// requests all of them.
		RealmResults<LocalInviteData> teamInvites = LocalInviteData.getTeamInvites(realm, localTeamData.getObjectId());
		Date greaterThan;
		if (teamInvites.size() == 0) {
			greaterThan = new Date(0);
		} else {
			teamInvites.sort("updatedAt", Sort.DESCENDING);
			greaterThan = teamInvites.first().getUpdatedAt();
		}

		final String teamObjectId = localTeamData.getObjectId();

		Map<String, Object> params = new HashMap<>();
		params.put("greaterThanDate", greaterThan);
		params.put("teamId", teamObjectId);

		return CloudFunctions.runCloudFunctionAsync("getTeamInvites", params).continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {
			public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {

				Exception error = task.getError();
				if (error != null) {
					return Task.forError(error);
				}

				Map<String, ?> result = task.getResult();
				Collection teamInvites = null;
				// Default page size when the response has no Integer "limit".
				int limit = 100;
				if (result != null) {

					Object teamInvitesObject = result.get("teamInvites");
					if (teamInvitesObject != null && teamInvitesObject instanceof Collection) {
						teamInvites = (Collection) teamInvitesObject;
					}

					Object limitObject = result.get("limit");
					if (limitObject != null && limitObject instanceof Integer) {
						limit = (Integer) limitObject;
					}
				}

				if (teamInvites != null) {
					Realm realm = null;
					try {
						realm = Realm.getDefaultInstance();

						realm.beginTransaction();

						for (Object teamInviteObject : teamInvites) {
							if (teamInviteObject instanceof ParseObject) {
								ParseObject teamInviteParseObject = (ParseObject) teamInviteObject;
								LocalInviteData.update(realm, teamInviteParseObject);
							}
						}

						// The team is read again inside the open transaction. If it is missing,
						// the invites already written are committed first and then the task
						// faults.
						LocalTeamData localTeamData = LocalTeamData.get(realm, teamObjectId);
						if (localTeamData == null) {
							realm.commitTransaction();

							return Task.forError(LocalTeamData.createTeamMissingError(teamObjectId));
						}

						// A full page is committed and the next page is fetched, forced. Otherwise
						// the invite refresh time is stamped in the same transaction, and the
						// result is true when the page had any invites.
						if (limit == teamInvites.size()) {
							realm.commitTransaction();

							// more invites to download
							return refreshTeamInvites(realm, localTeamData, true);
						}

						localTeamData.setInviteRefreshTime(new Date());

						realm.commitTransaction();

						return Task.forResult(teamInvites.size() == 0 ? false : true);

					} catch (Exception e) {
						Log.e("LocalTeamDataManager", "Failed to save team invites.", e);
					} finally {
						if (realm != null) {
							realm.close();
						}
					}
				}

				// Reached when the response held no invite collection or saving threw; the
				// returned task's result is then null.
				return null;
			}
		});
	}
}
