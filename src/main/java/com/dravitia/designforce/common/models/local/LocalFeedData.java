/*
 * Stores a feed of projects in Realm for one team (a user feed, a general feed or a section) and
 * keeps it in step with Parse cloud functions. refreshProjects fetches items newer than the newest
 * stored one, and getMoreProjects pages back from the oldest. Both go through
 * getProjectsFromServer, which merges each returned object into the feed's list of
 * LocalFeedProjectData links. Persisted flags (refreshingProjects, loadingMoreProjects,
 * exhaustedProjects) stop overlapping or useless requests; each request sets one before it starts
 * and its continuation clears it. getProject serves adapter positions from a sorted view cached in
 * memory, starts paging and block refreshes of project details as the user scrolls, and reports
 * deletions and additions to the UI thread through Bus events. The feature methods add a project
 * to, or remove it from, the current team's featured section.
 */
package com.dravitia.designforce.common.models.local;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A wrapper for feeds. Contains the list of projects and the information to keep the feed updated.
 */
public class LocalFeedData extends RealmObject {

	/**
	 * Parameter keys sent to the cloud functions. getProjectsFromServer fills in the user, team
	 * and section ids; refreshProjects supplies the greater-than date.
	 */
	public static final String USER_ID_PARAMETER_KEY = "userId";
	public static final String TEAM_ID_PARAMETER_KEY = "teamId";
	public static final String GREATER_THAN_TIME_PARAMETER_KEY = "greaterThanDate";
	public static final String SECTION_ID_PARAMETER_KEY = "sectionId";

	/**
	 * Values stored in type. They choose the cloud function and how each returned object maps to a
	 * project: section entries wrap the project under "project" and carry a "featuredDate".
	 */
	public static final String TYPE_USER = "user";
	public static final String TYPE_FEED = "feed";
	public static final String TYPE_SECTION = "section";

	/**
	 * Used only by resetRefreshing, so two resets never run their transactions at the same time.
	 */
	private static final Object REFRESH_LOCK = new Object();

	/**
	 * Keys read from the cloud function result: the page size the server applied, and the returned
	 * items.
	 */
	private static final String LIMIT_RESULT_KEY = "limit";
	private static final String OBJECTS_RESULT_KEY = "objects";

	public static final long NULL_FEED_ID = -1;

	/**
	 * getProject asks for more items once fewer than position + 5 are stored. It also uses this
	 * value to pick the position inside a block that triggers the next block's refresh.
	 */
	private static final int DOWNLOAD_AHEAD = 5; // Items

	/**
	 * Project details are refreshed in blocks of this many adapter positions.
	 */
	private static final int SECTION_SIZE = 10; // items

	/**
	 * Chosen by create from the current time. Continuations keep this key rather than the object,
	 * then look the feed up again in their own Realm instance.
	 */
	@PrimaryKey
	private long primaryKey;

	/**
	 * Server id of the user or section this feed shows. It is sent as userId or sectionId
	 * depending on type.
	 */
	@NonNull
	@Required
	private String feedObjectId = "";

	/**
	 * One of the TYPE_ values. Any other value falls back to the getFeedProjects function and to
	 * project-per-object parsing.
	 */
	@NonNull
	@Required
	private String type = "";

	/**
	 * When set, its objectId is sent as teamId. queryType matches feeds on it.
	 */
	@Nullable
	private LocalTeamData team;

	/**
	 * Set each time a newest fetch returns. The epoch default means a new feed has never been
	 * refreshed.
	 */
	@NonNull
	@Required
	private Date refreshedAt = new Date(0);

	/**
	 * Links are kept in insertion order. Readers sort them by sortedAt, newest first.
	 */
	@NonNull
	private RealmList<LocalFeedProjectData> feedProjects = new RealmList<>();
	/**
	 * Set to true when an older page comes back shorter than the server's limit. getMoreProjects
	 * and getProject then stop paging.
	 */
	private boolean exhaustedProjects = false;

	/**
	 * Persisted rather than held in memory, so callers using other Realm instances see a request
	 * that is already running. resetRefreshing clears refreshingProjects for every feed.
	 */
	private boolean refreshingProjects = false;
	private boolean loadingMoreProjects = false;

	/**
	 * Not persisted. It caches the sorted view on this object only, and is set to null whenever
	 * the list changes so that sortIfNeeded rebuilds it.
	 */
	@Nullable
	@Ignore
	private RealmResults<LocalFeedProjectData> sortedFeedProjects;

	/**
	 * Needs an open write transaction on realm, because copyToRealm requires one. It returns the
	 * managed copy; the local unmanaged object is not stored.
	 */
	public static @NonNull LocalFeedData create(@NonNull Realm realm, @NonNull String type, @NonNull LocalTeamData team) {
		long key = new Date().getTime();
		LocalFeedData feed = get(realm, key);
		while (feed != null) {
			// On a key collision a random offset is added, and the check repeats until no stored
			// feed has the key.
			key += (long) (Math.random() * Long.MAX_VALUE);
			feed = get(realm, key);
		}

		feed = new LocalFeedData();
		feed.setPrimaryKey(key);
		feed.setType(type);

		feed.setTeam(team);

		return realm.copyToRealm(feed);
	}

	/**
	 * Calls the cloud function for this feed's type and merges the returned items in one
	 * transaction. It resolves to true when at least one item came back, false when none came back
	 * or the feed no longer exists, and fails on a server or storage error.
	 */
	public static Task<Boolean> getProjectsFromServer(@NonNull final LocalFeedData feedData, @NonNull Map<String, Object> params) {

		final boolean newest;
		final Object after = params.get(GREATER_THAN_TIME_PARAMETER_KEY);
		// refreshProjects always passes a Date here, so its fetch counts as newest.
		// getMoreProjects passes lessThanDate instead, so its fetch counts as paging.
		if (after != null && after instanceof Date) {
			newest = true;
		} else {
			newest = false;
		}

		final String cloudFunctionName;
		switch (feedData.getType()) {
			// No break here on purpose: user feeds add the userId and then fall through to the
			// same function as general feeds.
			case TYPE_USER:
				params.put(USER_ID_PARAMETER_KEY, feedData.getFeedObjectId());
			case TYPE_FEED:
				cloudFunctionName = "getFeedProjects";
				break;
			case TYPE_SECTION:
				cloudFunctionName = "getSectionProjects";
				params.put(SECTION_ID_PARAMETER_KEY, feedData.getFeedObjectId());
				break;
			default:
				cloudFunctionName = "getFeedProjects";
		}

		final LocalTeamData team = feedData.getTeam();
		if (team != null) {
			params.put(TEAM_ID_PARAMETER_KEY, team.getObjectId());
		}

		// Only the key is captured. The continuation reopens Realm and fetches the feed again
		// instead of using the managed object from the caller's instance.
		final long feedId = feedData.getPrimaryKey();

		return CloudFunctions.runCloudFunctionAsync(cloudFunctionName, params)
				.continueWith(new Continuation<Map<String, ?>, Boolean>() {
					@Override
					public Boolean then(Task<Map<String, ?>> task) throws Exception {

						// A failed cloud call makes the returned task fail with the same error.
						final Exception e = task.getError();
						if (e != null) {
							throw e;
						}

						final Map<String, ?> result = task.getResult();
						if (result == null) {
							throw new Exception("Could not get results for the feed.");
						}

						int itemsHandled = 0;
						boolean clearedAll = false;

						Realm realm = null;
						try {
							realm = Realm.getDefaultInstance();

							// The feed was deleted while the request ran. Nothing is written and
							// no event is posted.
							final LocalFeedData feedData = get(realm, feedId);
							if (feedData == null) {
								return false;
							}

							realm.beginTransaction();

							final Object results = result.get(OBJECTS_RESULT_KEY);
							final Object limitResult = result.get(LIMIT_RESULT_KEY);
							// Items and like status are applied only when the server reports an
							// Integer limit. Otherwise the transaction commits with no changes.
							if (limitResult != null && limitResult instanceof Integer) {
								final int limit = (int) limitResult;
								if (results != null && results instanceof Collection) {
									final Collection collection = (Collection) results;
									itemsHandled = collection.size();
									if (newest) {
										// No paging for newest. Just get the list and set it.
										feedData.setRefreshedAt(new Date());

										// A full page of new items means more may exist between
										// them and the stored ones. The stored links are dropped
										// so no gap is shown. Example: with limit 20, getting 20
										// back clears the list, while getting 7 back merges them.
										if (limit == itemsHandled
												&& feedData.getFeedProjects().size() != 0) {
											// We got as many results as the limit. Clear current feed.
											feedData.getFeedProjects().clear();
											feedData.setSortedFeedProjects(null);

											clearedAll = true;
										}
									} else {
										// If we did not get the requested number of results, we won't need to check after.
										// Otherwise, we are showing the older items. May want to check on the new items later.
										if (limit != itemsHandled) {
											feedData.setExhaustedProjects(true);
										}
									}
									// Entries that are not ParseObjects are skipped.
									for (Object object : collection) {
										if (object instanceof ParseObject) {
											final ParseObject parseObject = (ParseObject) object;
											updateFeedItem(realm, feedData, parseObject);
										}
									}

									// The list changed, so the cached sorted view is dropped.
									feedData.setSortedFeedProjects(null);
								}

								LocalProjectData.setLikeStatus(realm, result);
							}

							realm.commitTransaction();
						} catch (Exception e1) {
							Log.e("LocalFeedData", "Failed to save projects for the feed.", e1);
							if (realm != null && realm.isInTransaction()) {
								realm.cancelTransaction();
							}
							throw e1;
						} finally {
							if (realm != null) {
								realm.close();
							}
						}

						final int count = itemsHandled;
						final boolean cleared = clearedAll;
						// The event is posted on the UI thread only when items came back. cleared
						// tells listeners the list was replaced rather than extended.
						final boolean more = count > 0;
						if (more) {
							UiUtils.postOnUiThread(new Runnable() {
								@Override
								public void run() {
									Bus.post(new BusEvents.FeedObjectsAdded(feedId, newest, count, cleared));
								}
							});
						}

						return more;
					}
				});
	}

	/**
	 * Must run inside a write transaction. It upserts the project, reuses the link if this feed
	 * already holds the project, and otherwise creates one. sortedAt is always overwritten, so an
	 * item fetched again moves to its new date.
	 */
	protected static void updateFeedItem(@NonNull Realm realm, @NonNull LocalFeedData feedData, @NonNull ParseObject object) {
		ParseObject projectObject = null;
		Date date = null;
		// Section entries carry the project under "project" and sort by featuredDate. For other
		// types the object is the project itself and sorts by its creation time.
		switch (feedData.getType()) {
			case TYPE_SECTION:

				date = object.getDate("featuredDate");
				projectObject = object.getParseObject("project");
				break;
			default:
				projectObject = object;
				date = object.getCreatedAt();
				break;
		}

		// A section entry with no project is ignored.
		if (projectObject == null) {
			return;
		}

		final LocalProjectData projectData = LocalProjectData.update(realm, projectObject);
		LocalFeedProjectData feedProjectData = getExistingFeedProject(feedData, projectObject.getObjectId());
		if (feedProjectData == null) {
			feedProjectData = new LocalFeedProjectData();
			feedProjectData.setProject(projectData);
			feedProjectData.setFeed(feedData);

			// The section activity id is stored so later refreshes and deletions can find this
			// link through getBySectionId.
			switch(feedData.getType()) {
				case TYPE_SECTION:
					feedProjectData.setSectionActivityId(object.getObjectId());
					break;
			}

			// Starts from the key the new link already holds, then draws random keys until no
			// stored link uses that key.
			long id = feedProjectData.getPrimaryKey();
			while (realm.where(LocalFeedProjectData.class).equalTo("primaryKey", id).findFirst() != null) {
				id = (long) (Math.random() * Long.MAX_VALUE);
				feedProjectData.setPrimaryKey(id);
			}

			feedProjectData = realm.copyToRealm(feedProjectData);

			feedData.getFeedProjects().add(feedProjectData);
		}

		feedProjectData.setSortedAt(date);
	}

	public static @Nullable LocalFeedProjectData getExistingFeedProject(@NonNull LocalFeedData feedData, @NonNull String projectId) {
		// Searches only this feed's list, so the same project may still be linked from other
		// feeds.
		return LocalFeedProjectData.hasProject(feedData.getFeedProjects().where(), projectId).findFirst();
	}

	public static @NonNull Task<Boolean> refreshProjects(long feedId) {
		// Not forced, so the refresh only runs if the feed's data has expired.
		return refreshProjects(feedId, false);
	}

	/**
	 * Opens a Realm instance just for the call. The returned task's continuation opens its own
	 * instance, so closing this one here does not affect it.
	 */
	public static @NonNull Task<Boolean> refreshProjects(long feedId, boolean fromInitiative) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			return refreshProjects(realm, feedId, fromInitiative);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	public static @NonNull Task<Boolean> refreshProjects(@NonNull Realm realm, long feedId, boolean fromInitiative) {
		// An unknown feed id gives a failed task rather than false.
		final LocalFeedData feedData = get(realm, feedId);
		if (feedData == null) {
			return Task.forError(new Exception("Feed data not found."));
		}

		return refreshProjects(realm, feedData, fromInitiative);
	}

	/**
	 * Starts a refresh only if none is already running and the caller forces it or refreshedAt is
	 * older than 600000 ms (10 minutes); otherwise it resolves to false at once. The request asks
	 * for items newer than the newest stored sortedAt.
	 */
	public static @NonNull Task<Boolean> refreshProjects(@NonNull Realm realm, @NonNull final LocalFeedData feedData, boolean fromInitiative) {
		if (!feedData.isRefreshingProjects()
				&& (fromInitiative || LocalDataUtils.isExpired(feedData.getRefreshedAt(), 600000L))) {
			// If we are not already refreshing and if we are expired
			// Set it as refreshing
			try {
				// If marking the feed as refreshing fails, the error is logged and the request
				// still goes ahead.
				realm.beginTransaction();
				feedData.setRefreshingProjects(true);
				realm.commitTransaction();
			} catch (Exception e) {
				Log.e("LocalFeedData", "Failed to start refreshing projects for the feed.", e);
				realm.cancelTransaction();
			}

			final Date from;
			// An empty feed asks from the epoch, so the server returns its latest page.
			if (feedData.getFeedProjects().size() == 0) {
				from = new Date(0);
			} else {
				from = getLastSortedDate(feedData);
			}

			final long feedId = feedData.getPrimaryKey();

			final Map<String, Object> params = new HashMap<>();
			params.put(LocalFeedData.GREATER_THAN_TIME_PARAMETER_KEY, from);
			// The continuation clears the refreshing flag whether or not the fetch failed, and
			// only then passes on the fetch's error or result.
			return getProjectsFromServer(feedData, params).continueWith(new Continuation<Boolean, Boolean>() {
				@Override
				public Boolean then(Task<Boolean> task) throws Exception {
					Realm realm = null;
					try {
						realm = Realm.getDefaultInstance();

						final LocalFeedData feedData = get(realm, feedId);
						if (feedData != null && feedData.isRefreshingProjects()) {
							realm.beginTransaction();
							feedData.setRefreshingProjects(false);
							realm.commitTransaction();
						}
					} catch (Exception e) {
						Log.e("LocalFeedData", "Failed to finish refreshing projects for the feed.", e);
					} finally {
						if (realm != null) {
							realm.close();
						}
					}

					final Exception e = task.getError();
					if (e != null) {
						throw e;
					}

					return task.getResult();
				}
			});
		}

		return Task.forResult(false);
	}

	/**
	 * Always runs a new query sorted by sortedAt, newest first, and caches it. Index 0 is
	 * therefore the newest item.
	 */
	private static @NonNull RealmResults<LocalFeedProjectData> getSortedFeedProjects(@NonNull LocalFeedData feedData) {
		final RealmResults<LocalFeedProjectData> results = feedData.getFeedProjects().where()
				.findAllSorted("sortedAt", Sort.DESCENDING);
		feedData.setSortedFeedProjects(results);
		return results;
	}

	/**
	 * Reuses the cached view when one exists. Callers that need a fresh order use
	 * getSortedFeedProjects instead.
	 */
	private static @NonNull RealmResults<LocalFeedProjectData> sortIfNeeded(@NonNull LocalFeedData feedData) {
		RealmResults<LocalFeedProjectData> results = feedData.getSortedFeedProjects();
		if (results == null) {
			results = getSortedFeedProjects(feedData);
		}
		return results;
	}

	private static @Nullable LocalFeedProjectData getNewestFeedProject(@NonNull LocalFeedData feedData) {
		return getSortedFeedProjects(feedData).first();
	}

	private static @Nullable LocalFeedProjectData getOldestFeedProject(@NonNull LocalFeedData feedData) {
		return getSortedFeedProjects(feedData).last();
	}

	/**
	 * Returns the epoch when no item is found. refreshProjects calls it only when the list is not
	 * empty.
	 */
	private static @NonNull Date getLastSortedDate(@NonNull LocalFeedData feedData) {
		final LocalFeedProjectData feedProjectData = getNewestFeedProject(feedData);
		return feedProjectData == null ? new Date(0) : feedProjectData.getSortedAt();
	}

	private static @NonNull Date getOldestSortedDate(@NonNull LocalFeedData feedData) {
		final LocalFeedProjectData feedProjectData = getOldestFeedProject(feedData);
		return feedProjectData == null ? new Date(0) : feedProjectData.getSortedAt();
	}

	/**
	 * Pages back in time by asking for items older than the oldest stored sortedAt. It opens a
	 * transaction on realm, so the caller must not already be inside one.
	 */
	public static @NonNull Task<Boolean> getMoreProjects(@NonNull Realm realm, @NonNull LocalFeedData feedData) {
		// An empty feed is never paged; it is filled by refreshProjects.
		if (!feedData.isExhaustedProjects() && !feedData.isLoadingMoreProjects() && feedData.getFeedProjects().size() != 0) {
			// Only get more if we have projects, we have not loaded all objects yet and we are not already loading more
			final Date oldest = getOldestSortedDate(feedData);

			realm.beginTransaction();
			feedData.setLoadingMoreProjects(true);
			realm.commitTransaction();

			final long feedId = feedData.getPrimaryKey();

			final Map<String, Object> params = new HashMap<>();
			params.put("lessThanDate", oldest);
			// The continuation clears the loading flag even when the fetch failed, then passes on
			// the error or result.
			return getProjectsFromServer(feedData, params).continueWith(new Continuation<Boolean, Boolean>() {
				@Override
				public Boolean then(Task<Boolean> task) throws Exception {
					Realm realm = null;
					try {
						realm = Realm.getDefaultInstance();

						final LocalFeedData feedData = get(realm, feedId);
						if (feedData != null) {
							realm.beginTransaction();
							feedData.setLoadingMoreProjects(false);
							realm.commitTransaction();
						}
					} catch (Exception e) {
						Log.e("LocalFeedData", "Failed to finish loading projects for the feed.", e);
					} finally {
						if (realm != null) {
							realm.close();
						}
					}

					final Exception e = task.getError();
					if (e != null) {
						throw e;
					}

					return task.getResult();
				}
			});
		}

		return Task.forResult(false);
	}

	/**
	 * Returns null when no feed has this key.
	 */
	public static @Nullable LocalFeedData get(@NonNull Realm realm, long id) {
		return realm.where(LocalFeedData.class).equalTo("primaryKey", id).findFirst();
	}

	/**
	 * Returns only the object id, because the managed project cannot be used after this method
	 * closes its Realm instance.
	 */
	public static @Nullable String getProjectId(long id, int dataPosition) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			LocalProjectData projectData = getProject(realm, id, dataPosition);
			return projectData == null ? null : projectData.getObjectId();
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * Synchronous.
	 */
	public static @Nullable LocalProjectData getProject(@NonNull Realm realm, long id, int dataPosition) {
		// Returns null when the feed id is unknown.
		final LocalFeedData feedData = get(realm, id);
		return feedData == null ? null : getProject(realm, feedData, dataPosition);
	}

	/**
	 * Called for each adapter position. It may start paging and a background refresh of one block
	 * of projects, then returns the project at that position in the sorted view.
	 */
	public static @Nullable LocalProjectData getProject(@NonNull Realm realm, @NonNull LocalFeedData feedData, int dataPosition) {
		final RealmResults<LocalFeedProjectData> results = sortIfNeeded(feedData);
		// Example: with 30 stored items, position 26 gives 30 < 31, so a page of older items is
		// requested. The task is not awaited.
		if (feedData.getFeedProjects().size() < dataPosition + DOWNLOAD_AHEAD && !feedData.isExhaustedProjects() && !feedData.isLoadingMoreProjects()) {
			getMoreProjects(realm, feedData);
		}

		int start = 0;
		int end = 0;

		// Position 0 refreshes items 0 to 9. Otherwise, at a position whose remainder by 10 is 6,
		// the next block is refreshed. Example: position 16 gives index (16+1)/10 = 1, so items 20
		// to 29. Position 6 gives index 0, so items 10 to 19. Any other position refreshes
		// nothing.
		if (dataPosition == 0) {
			end = SECTION_SIZE;
		} else if (dataPosition % SECTION_SIZE == DOWNLOAD_AHEAD + 1) {
			// Refresh the next section ahead of time
			final int index = (dataPosition + 1) / SECTION_SIZE;
			start = (index + 1) * SECTION_SIZE;
			end = start + SECTION_SIZE;
		}

		if (end != 0) {
			final List<LocalProjectData> projects = new ArrayList<>(SECTION_SIZE);
			final List<String> projectObjectIds = new ArrayList<>(SECTION_SIZE);
			final List<String> sectionIds = new ArrayList<>();

			boolean needsUpdate = false;

			// The loop also stops at the end of the stored items, so a short feed refreshes only
			// the items it has.
			for (int i = start; i != end && i < results.size(); i++) {
				final LocalFeedProjectData feedProjectData = results.get(i);

				// The section activity id is collected even if the link has no project.
				switch (feedData.getType()) {
					case TYPE_SECTION:
						final String sectionActivityId = feedProjectData.getSectionActivityId();
						sectionIds.add(sectionActivityId);
						break;
				}

				final LocalProjectData projectData = feedProjectData.getProject();
				if (projectData == null) {
					continue;
				}

				projects.add(projectData);

				final String projectObjectId = projectData.getObjectId();
				projectObjectIds.add(projectObjectId);

				// The block is refreshed when any of its projects is idle and older than 900000 ms
				// (15 minutes).
				if (!projectData.isRefreshing() && LocalDataUtils.isExpired(projectData.getRefreshAt(), 900000L)) {
					needsUpdate = true;
				}
			}

			if (needsUpdate) {
				// Every project in the block is marked refreshing, including ones that had not
				// expired. The caller must not already be inside a transaction.
				realm.beginTransaction();
				for (LocalProjectData data : projects) {
					data.setRefreshing(true);
				}
				realm.commitTransaction();

				final String cloudFunctionName;
				final Map<String, Object> params = new HashMap<>();
				// Section feeds refresh by section activity id, so featured dates and deletions
				// also come back; other feeds refresh by project id.
				switch(feedData.getType()) {
					case TYPE_SECTION:
						cloudFunctionName = "refreshSectionActivities";
						params.put("sectionActivityIds", sectionIds);
						break;
					default:
						cloudFunctionName = "refreshProjects";
						params.put("projectIds", projectObjectIds);
				}
				
				final long feedId = feedData.getPrimaryKey();

				CloudFunctions
						.runCloudFunctionAsync(cloudFunctionName, params)
						.continueWith(new Continuation<Map<String, ?>, Void>() {
							@Override
							public Void then(Task<Map<String, ?>> task) throws Exception {
								// A failed call is only logged. The result is then null, but the
								// refreshing flags below are still cleared.
								Exception e = task.getError();
								if (e != null) {
									com.dravitia.designforce.utils.Log.e("error when trying to update projects", e);
								}

								final Collection<?> sectionActivities;
								final Collection<?> deletedSectionActivities;
								final Map<String, ?> results = task.getResult();
								if (results == null) {
									sectionActivities = null;
									deletedSectionActivities = null;
								} else {
									Object object = results.get("sectionActivities");
									if (object == null || !(object instanceof Collection<?>)) {
										sectionActivities = null;
									} else {
										sectionActivities = (Collection<?>) object;
									}

									Object deletedObject = results.get("deletedSectionActivities");
									if (deletedObject == null || !(deletedObject instanceof Collection<?>)) {
										deletedSectionActivities = null;
									} else {
										deletedSectionActivities = (Collection<?>) deletedObject;
									}
								}

								Realm realm = null;
								try {
									realm = Realm.getDefaultInstance();

									realm.beginTransaction();
									// The refreshing flag is cleared for every requested project,
									// whether or not the server returned it.
									for (String projectObjectId : projectObjectIds) {
										final LocalProjectData refreshedProject = LocalProjectData.get(realm, projectObjectId);
										if (refreshedProject != null) {
											refreshedProject.setRefreshing(false);
										}
									}
									realm.commitTransaction();

									final LocalFeedData feedData = get(realm, feedId);
									if (feedData != null) {
										realm.beginTransaction();

										// Returned activities update their projects and move their
										// links to the new featured date.
										if (sectionActivities != null) {
											for (Object object : sectionActivities) {
												if (object instanceof ParseObject) {
													final ParseObject parseObject = (ParseObject) object;
													final ParseObject projectObject = parseObject.getParseObject("project");
													if (projectObject != null) {
														final LocalProjectData project = LocalProjectData.update(realm, projectObject);
														project.setRefreshing(false);
													}

													final LocalFeedProjectData feedProjectData = LocalFeedProjectData.getBySectionId(realm, parseObject.getObjectId());
													if (feedProjectData != null) {
														final Date date = parseObject.getDate("featuredDate");
														if (date != null) {
															feedProjectData.setSortedAt(date);
														}
													}
												}
											}
										}

										// Each deleted activity's link is located in the sorted
										// order, unlinked from the feed and deleted from Realm.
										// The positions found are posted together in one event.
										if (deletedSectionActivities != null) {
											final List<Integer> itemsDeleted = new ArrayList<>(deletedSectionActivities.size());
											final RealmResults<LocalFeedProjectData> sortedResults = getSortedFeedProjects(feedData);
											for (Object object : deletedSectionActivities) {
												if (object instanceof ParseObject) {
													final ParseObject parseObject = (ParseObject) object;
													final LocalFeedProjectData feedProjectData = LocalFeedProjectData.getBySectionId(realm, parseObject.getObjectId());
													if (feedProjectData != null) {
														final int i = getFeedProjectIndex(sortedResults, feedProjectData.getPrimaryKey());
														if (i >= 0) {
															itemsDeleted.add(i);
														}

														feedData.getFeedProjects().remove(feedProjectData);
														feedProjectData.deleteFromRealm();
													}
												}
											}

											if (itemsDeleted.size() != 0) {
												final long id = feedData.getPrimaryKey();
												UiUtils.postOnUiThread(new Runnable() {
													@Override
													public void run() {
														Bus.post(new BusEvents.FeedObjectsDeleted(id, itemsDeleted));
													}
												});
											}
										}

										// Like status is taken from the whole result map.
										if (results != null) {
											LocalProjectData.setLikeStatus(realm, results);
										}

										realm.commitTransaction();
									}
								} catch (Exception exception) {
									// Storage errors are only logged; the returned task still
									// completes normally.
									Log.e("LocalFeedData", "Failed to get projects for the feed.", exception);
								} finally {
									if (realm != null) {
										realm.close();
									}
								}

								return null;
							}
						});
			}
		}

		final LocalProjectData projectData;
		// Positions outside the stored range, including negative ones, give null.
		if (dataPosition >= 0 && dataPosition < results.size()) {
			projectData = results.get(dataPosition).getProject();
		} else {
			projectData = null;
		}

		return projectData;
	}

	/**
	 * Whether the feed already contains the project with the given object id.
	 */
	public static boolean isProjectContained(@NonNull LocalFeedData feedData, @NonNull String objectId) {
		return LocalFeedData.getExistingFeedProject(feedData, objectId) != null;
	}

	/**
	 * The sorted index is taken before the link is removed, so the event reports the position the
	 * item held on screen. The link is only removed from the list; the LocalFeedProjectData object
	 * itself is not deleted. Opens its own transaction on realm.
	 */
	public static void removeProject(@NonNull Realm realm, @NonNull LocalFeedData feedData, @NonNull String projectId) {
		final LocalFeedProjectData feedProjectData = getExistingFeedProject(feedData, projectId);
		if (feedProjectData != null) {
			final List<LocalFeedProjectData> sorted = getSortedFeedProjects(feedData);
			final int sortedIndex = getFeedProjectIndex(sorted, feedProjectData.getPrimaryKey());

			realm.beginTransaction();

			feedData.getFeedProjects().remove(feedProjectData);

			realm.commitTransaction();

			final long id = feedData.getPrimaryKey();
			UiUtils.postOnUiThread(new Runnable() {
				@Override
				public void run() {
					Bus.post(new BusEvents.FeedObjectsDeleted(id, sortedIndex));
				}
			});
		}
	}

	/**
	 * Linear search by primary key. Returns -1 when no entry matches.
	 */
	protected static int getFeedProjectIndex(@NonNull List<LocalFeedProjectData> feedProjects, long primaryKey) {
		for (int i = 0; i < feedProjects.size(); i++) {
			final LocalFeedProjectData feedProjectData = feedProjects.get(i);
			if (feedProjectData.getPrimaryKey() == primaryKey) {
				return i;
			}
		}

		return -1;
	}

	public long getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(long primaryKey) {
		this.primaryKey = primaryKey;
	}

	public @NonNull String getFeedObjectId() {
		return feedObjectId;
	}

	public void setFeedObjectId(@NonNull String feedObjectId) {
		this.feedObjectId = feedObjectId;
	}

	public @Nullable LocalTeamData getTeam() {
		return team;
	}

	public void setTeam(@Nullable LocalTeamData team) {
		this.team = team;
	}

	public @NonNull RealmList<LocalFeedProjectData> getFeedProjects() {
		return feedProjects;
	}

	public void setFeedProjects(@NonNull RealmList<LocalFeedProjectData> feedProjects) {
		this.feedProjects = feedProjects;
	}

	public @NonNull String getType() {
		return type;
	}

	public void setType(@NonNull String type) {
		this.type = type;
	}

	public boolean isExhaustedProjects() {
		return exhaustedProjects;
	}

	public void setExhaustedProjects(boolean exhaustedProjects) {
		this.exhaustedProjects = exhaustedProjects;
	}

	public @NonNull Date getRefreshedAt() {
		return refreshedAt;
	}

	public void setRefreshedAt(@NonNull Date refreshedAt) {
		this.refreshedAt = refreshedAt;
	}

	public boolean isRefreshingProjects() {
		return refreshingProjects;
	}

	public void setRefreshingProjects(boolean refreshingProjects) {
		this.refreshingProjects = refreshingProjects;
	}

	public boolean isLoadingMoreProjects() {
		return loadingMoreProjects;
	}

	public void setLoadingMoreProjects(boolean loadingMoreProjects) {
		this.loadingMoreProjects = loadingMoreProjects;
	}

	public @Nullable RealmResults<LocalFeedProjectData> getSortedFeedProjects() {
		return sortedFeedProjects;
	}

	/**
	 * Passing null makes sortIfNeeded rebuild the sorted view on its next call.
	 */
	public void setSortedFeedProjects(@Nullable RealmResults<LocalFeedProjectData> sortedFeedProjects) {
		this.sortedFeedProjects = sortedFeedProjects;
	}

	/**
	 * Opens a temporary Realm instance. An unknown feed counts as 0 items.
	 */
	public static int getItemCount(long feedId) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			return getItemCount(realm, feedId);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	private static int getItemCount(@NonNull Realm realm, long feedId) {
		final LocalFeedData feed = get(realm, feedId);
		return feed == null ? 0 : feed.getFeedProjects().size();
	}

	public static @NonNull Task<Boolean> feature(@NonNull String objectId, boolean featured, @Nullable Bitmap image) {
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			return feature(realm, objectId, featured, image);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * An unknown project id gives a failed task.
	 */
	public static @NonNull Task<Boolean> feature(@NonNull Realm realm, @NonNull String objectId, boolean featured, @Nullable Bitmap image) {
		final LocalProjectData projectData = LocalProjectData.get(realm, objectId);
		if (projectData == null) {
			return Task.forError(new Exception("No project data found."));
		}

		return feature(realm, projectData, featured, image);
	}

	/**
	 * Featuring with an image uploads it and then forces a refresh of the team's featured feed.
	 * Any other case, including featured with no image, takes the removal path: the server removes
	 * the project, then it is removed from the local featured feed. Fails at once when no team is
	 * selected or the team has no featured feed.
	 */
	public static @NonNull Task<Boolean> feature(@NonNull Realm realm, @NonNull LocalProjectData projectData, boolean featured, @Nullable Bitmap image) {
		final LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
		if (team == null) {
			return Task.forError(new Exception("No team is selected."));
		}

		final LocalFeedData feedData = LocalTeamDataManager.getFeaturedFeed(realm, team);
		if (feedData == null) {
			return Task.forError(new Exception("No featured section."));
		}

		// Only the team's id is kept. The continuations look the team up again in their own Realm
		// instance.
		final String teamId = team.getObjectId();

		final Task<Boolean> task;
		if (featured && image != null) {

			final ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// The image is encoded as PNG; the quality argument has no effect on this lossless
			// format.
			image.compress(Bitmap.CompressFormat.PNG, 100, stream);
			// Sent as Base64 text, as the project's other images are.
			final String string = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

			final Map<String, Object> params = new HashMap<>();
			params.put("layersImage", string);
			params.put("projectId", projectData.getObjectId());
			params.put(SECTION_ID_PARAMETER_KEY, feedData.getFeedObjectId());
			task = CloudFunctions.runCloudFunctionAsync("addProjectToSection", params)
					.continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {
						@Override
						public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {
							final Exception exception = task.getError();
							if (exception == null) {
								// Get feature list and refresh it immediately
								Realm realm = null;
								try {
									realm = Realm.getDefaultInstance();

									// Do actions on the current team
									final LocalTeamData resultTeam = LocalTeamData.get(realm, teamId);
									if (resultTeam != null) {
										final LocalFeedData featuredFeed = LocalTeamDataManager.getFeaturedFeed(realm, resultTeam);
										if (featuredFeed != null) {
											// A forced refresh skips the 10-minute expiry check.
											// Through continueWithTask, its result becomes the
											// result of this task.
											return LocalFeedData.refreshProjects(featuredFeed.getPrimaryKey(), true);
										}
									}
								} finally {
									if (realm != null) {
										realm.close();
									}
								}

								// Resolves to false when the team or its featured feed disappeared
								// in the meantime.
								return Task.forResult(false);
							} else {
								return Task.forError(exception);
							}
						}
					});
		} else {
			final String projectId = projectData.getObjectId();

			final Map<String, Object> params = new HashMap<>();
			params.put("projectId", projectData.getObjectId());
			params.put(SECTION_ID_PARAMETER_KEY, feedData.getFeedObjectId());
			task = CloudFunctions.runCloudFunctionAsync("removeProjectFromSection", params)
					.continueWith(new Continuation<Map<String, ?>, Boolean>() {
						@Override
						public Boolean then(Task<Map<String, ?>> task) throws Exception {
							final Exception exception = task.getError();
							if (exception == null) {
								// Get feature list and update it immediately
								Realm realm = null;
								try {
									realm = Realm.getDefaultInstance();

									// Do actions on the current team
									final LocalTeamData resultTeam = LocalTeamData.get(realm, teamId);
									if (resultTeam != null) {
										final LocalFeedData featuredFeed = LocalTeamDataManager.getFeaturedFeed(realm, resultTeam);
										if (featuredFeed != null) {
											// Unlinks the project locally and posts the deletion
											// to the UI, so the list updates without a refetch.
											LocalFeedData.removeProject(realm, featuredFeed, projectId);
											return true;
										}
									}
								} finally {
									if (realm != null) {
										realm.close();
									}
								}

								return false;
							} else {
								// A server error makes the task fail.
								throw exception;
							}
						}
					});
		}

		return task;
	}

	public static RealmQuery<LocalFeedData> queryType(@NonNull Realm realm, @NonNull String type, @NonNull LocalTeamData team) {
		return queryType(realm, type, team.getObjectId());
	}

	/**
	 * Matches the team through the link's objectId field, so feeds with no team never match.
	 */
	public static RealmQuery<LocalFeedData> queryType(@NonNull Realm realm, @NonNull String type, @NonNull String teamId) {
		return realm.where(LocalFeedData.class)
				.equalTo("type", type)
				.equalTo("team.objectId", teamId);
	}

	/**
	 * Finds the item's position in the cached sorted view (or a new one if none is cached) and
	 * posts an update event for it on the UI thread. The index is -1 when the item is not in this
	 * feed.
	 */
	public static void postProjectNeedsReload(@NonNull final LocalFeedData feedData, @NonNull LocalFeedProjectData projectData) {
		final List<LocalFeedProjectData> sorted = new ArrayList<>(LocalFeedData.sortIfNeeded(feedData));
		final int index = sorted.indexOf(projectData);
		final long feedId = feedData.getPrimaryKey();
		UiUtils.postOnUiThread(new Runnable() {
			@Override
			public void run() {
				Bus.post(new BusEvents.FeedObjectsUpdated(feedId, index));
			}
		});
	}

	/**
	 * Clears the refreshing state of every stored feed.
	 */
	public static void resetRefreshing() {
		// Errors are logged rather than thrown, so callers do not need to handle them.
		Realm realm = null;
		try {
			realm = Realm.getDefaultInstance();
			resetRefreshing(realm);
		} catch (Exception e) {
			Log.e("LocalFeedData", "Failed to initialize the refresh state of the feed.", e);
		} finally {
			if (realm != null) {
				realm.close();
			}
		}
	}

	/**
	 * Results are copied to an array before the transaction starts. Only refreshingProjects is
	 * cleared; loadingMoreProjects is left as it was.
	 */
	private static void resetRefreshing(@NonNull Realm realm) {
		synchronized (REFRESH_LOCK) {
			final Object[] results = realm.where(LocalFeedData.class).findAll().toArray();
			realm.beginTransaction();
			for (Object object : results) {
				final LocalFeedData feedData = (LocalFeedData) object;
				feedData.setRefreshingProjects(false);
			}
			realm.commitTransaction();
		}
	}
}
