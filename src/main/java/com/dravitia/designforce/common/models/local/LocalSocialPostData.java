/*
 * Keeps a local Realm copy of social posts in step with Parse and derives per-project sharing
 * statistics from that copy. fetchForProject asks the "social_posts_for_project" cloud function
 * for posts updated since the newest local one and merges each returned ParseObject through
 * update. It keeps asking, page after page, until a page comes back short, and then completes one
 * shared task. The static map of pending fetches lets concurrent callers for the same project
 * share that task instead of starting a second download. getStats runs on a new thread: it
 * refreshes the project if its last sync is stale, then counts the stored posts and reports the
 * totals on the UI thread.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseCloud;
import com.parse.ParseObject;

import io.realm.LocalSocialPostDataRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Realm model of one social post, keyed by its Parse objectId, with links to its project, team,
 * social account and an optional parent post.
 */
public class LocalSocialPostData extends RealmObject implements LocalSocialPostDataRealmProxyInterface {

  protected static final String PARSE_KEY_CAPTION = "caption";
  protected static final String PARSE_KEY_COMMENT_COUNT = "commentsCount";
  protected static final String PARSE_KEY_ENGAGEMENT_COUNT = "engagementsCount";
  protected static final String PARSE_KEY_LIKE_COUNT = "likesCount";
  protected static final String PARSE_KEY_LINK = "link";
  protected static final String PARSE_KEY_MAXIMUM_REACH = "maximumReach";
  protected static final String PARSE_KEY_PARENT_SOCIAL_POST = "parentSocialPost";
  protected static final String PARSE_KEY_POST_ID = "postId";
  protected static final String PARSE_KEY_PROJECT = "project";
  protected static final String PARSE_KEY_REPOST_COUNT = "repostCount";
  protected static final String PARSE_KEY_SOCIAL_ACCOUNT = "socialAccount";
  protected static final String PARSE_KEY_TEAM = "team";
  private static final String TAG = "LocalSocialPostData";
  /**
   * In-flight downloads keyed by project id; every read and write synchronizes on the map itself,
   * and an entry lives from the first request until the download succeeds or fails.
   */
  protected static final Map<String, Task<String>> pendingFetchesByProjectId = new HashMap();

  @Nullable
  protected static Task<String> getPendingFetchWithProjectId(@NonNull String projectId) {
    synchronized (pendingFetchesByProjectId) {
      return pendingFetchesByProjectId.get(projectId);
    }
  }

  protected static void setPendingFetchWithProjectId(@NonNull String projectId, @NonNull Task<String> pendingFetch) {
    synchronized (pendingFetchesByProjectId) {
      pendingFetchesByProjectId.put(projectId, pendingFetch);
    }
  }

  protected static void removePendingFetchWithProjectId(@NonNull String projectId) {
    synchronized (pendingFetchesByProjectId) {
      pendingFetchesByProjectId.remove(projectId);
    }
  }

  /**
   * The lock is held across the lookup and the insert, so two threads asking for the same project
   * both receive the task created by whichever arrived first; the helpers lock the same monitor
   * again, which Java allows because monitors are reentrant.
   */
  @NonNull
  public static Task<String> fetchForProject(@NonNull final Realm realm, @NonNull final String projectId) {
    Task<String> pendingFetch;
    TaskCompletionSource<String> taskCompletionSource;
    Map<String, Task<String>> pendingFetches = pendingFetchesByProjectId;
    synchronized (pendingFetches) {
      pendingFetch = getPendingFetchWithProjectId(projectId);
      if (pendingFetch != null) {
        return pendingFetch;
      }
      taskCompletionSource = new TaskCompletionSource<>();
      pendingFetch = taskCompletionSource.getTask();
      setPendingFetchWithProjectId(projectId, pendingFetch);
    }
    // The Realm read and the network call happen outside the lock, so other projects are not
    // blocked while this one downloads.
    Date lastUpdated = getLastSocialPostUpdateWithProjectId(realm, projectId);
    fetchForProject(projectId, lastUpdated, taskCompletionSource);
    return pendingFetch;
  }

  /**
   * One page of the download; it calls itself for the next page and passes the same completion
   * source along, so the task the callers hold finishes only after the last page.
   */
  private static void fetchForProject(@NonNull final String projectId, final Date lastUpdated, @NonNull final TaskCompletionSource<String> taskCompletionSource) {
    Map parameters = new HashMap(2);
    parameters.put("project_id", projectId);
    parameters.put("updated_since", lastUpdated);
    // The first continuation turns a bad or failed response into a thrown error, which the second
    // continuation below reports through the completion source.
    ParseCloud.callFunctionInBackground("social_posts_for_project", parameters).continueWith(new Continuation<Object, String>() {
      public String then(Task<Object> task) throws Exception {
        if (task.isFaulted()) {
          throw task.getError();
        }
        Object result = task.getResult();
        if (result == null || !(result instanceof Map)) {
          throw new Exception("Failed to get a response from Parse.");
        }
        Map parseResponse = (Map) result;
        Object socialPostsObject = parseResponse.get("social_posts");
        if (socialPostsObject == null || !(socialPostsObject instanceof Collection)) {
          throw new Exception("Failed to get social posts from Parse.");
        }
        Collection socialPosts = (Collection) socialPostsObject;
        int limit;
        Object limitObject = parseResponse.get("limit");
        // A response without an Integer "limit" is treated as having a page size of 100; that size
        // decides below whether another page is requested.
        if (limitObject == null || !(limitObject instanceof Integer)) {
          limit = 100;
        } else {
          limit = (Integer) limitObject;
        }
        // Tracks the newest updatedAt seen so far, so the next page asks only for posts after the
        // last one stored.
        Date lastUpdatedInPull = lastUpdated;
        if (socialPosts.size() != 0) {
          Realm realm = null;
          try {
            // This callback does not run on the caller's thread, and Realm instances are confined
            // to one thread, so a fresh default instance is opened here rather than reusing the
            // caller's.
            realm = Realm.getDefaultInstance();
            // All posts of one page are written in a single transaction, which also satisfies
            // update's need for an open write transaction when it creates rows.
            realm.beginTransaction();
            Iterator it = socialPosts.iterator();
            while (it.hasNext()) {
              Object socialPostObject = it.next();
              // Elements that are not ParseObjects are skipped and do not move lastUpdatedInPull.
              if (socialPostObject instanceof ParseObject) {
                ParseObject socialPost = (ParseObject) socialPostObject;
                LocalSocialPostData.update(realm, socialPost);
                Date updated = socialPost.getUpdatedAt();
                if (updated.getTime() > lastUpdatedInPull.getTime()) {
                  lastUpdatedInPull = updated;
                }
              }
            }
            realm.commitTransaction();
            if (realm != null) {
              realm.close();
            }
          } catch (Exception e) {
            Log.e(LocalSocialPostData.TAG, "Failed to save social posts for a project.", e);
            if (realm != null) {
              if (realm.isInTransaction()) {
                realm.cancelTransaction();
              }
              realm.close();
            }
            throw e;
          } catch (Throwable th) {
            if (realm != null) {
              realm.close();
            }
            throw th;
          }
        }
        // A full page means more posts may be waiting on the server.
        if (limit == socialPosts.size()) {
          // For example, with a limit of 100, a page of 100 posts starts another call from the
          // newest updatedAt, while a page of 37 ends the download.
          LocalSocialPostData.fetchForProject(projectId, lastUpdatedInPull, taskCompletionSource);
        } else {
          // The entry is removed before the result is set, so a caller reacting to completion who
          // calls fetchForProject again starts a new download instead of getting the finished
          // task.
          LocalSocialPostData.removePendingFetchWithProjectId(projectId);
          taskCompletionSource.setResult(projectId);
        }
        return projectId;
      }
    }).continueWith(new Continuation<String, Void>() {
      // Reached for any error thrown above; removing the entry lets a later call retry after a
      // failure.
      public Void then(Task<String> task) throws Exception {
        if (task.isFaulted()) {
          LocalSocialPostData.removePendingFetchWithProjectId(projectId);
          taskCompletionSource.setError(task.getError());
        }
        return null;
      }
    });
  }

  /**
   * Finds or creates the row for the post's objectId and copies the Parse fields into it; a write
   * transaction must already be open on realm.
   */
  @NonNull
  public static LocalSocialPostData update(@NonNull Realm realm, @NonNull ParseObject socialPost) {
    LocalSocialPostData localSocialPostData = safeGet(realm, socialPost.getObjectId());
    update(realm, localSocialPostData, socialPost);
    return localSocialPostData;
  }

  /**
   * Only a change in createdAt or updatedAt counts as a change; counts, caption, link and the
   * related objects are overwritten without setting changed. A newly created row still holds the
   * epoch defaults, so its first update normally differs and counts as changed.
   */
  private static void update(@NonNull Realm realm, @NonNull final LocalSocialPostData localSocialPostData, @NonNull ParseObject socialPost) {
    ParseObject socialAccount;
    ParseObject project;
    ParseObject team;
    ParseObject parentSocialPost;
    LocalProjectData localProjectData;
    boolean changed = false;
    Date createdAt = socialPost.getCreatedAt();
    if (localSocialPostData.getCreatedAt().getTime() != createdAt.getTime()) {
      localSocialPostData.setCreatedAt(createdAt);
      changed = true;
    }
    Date updatedAt = socialPost.getUpdatedAt();
    if (localSocialPostData.getUpdatedAt().getTime() != updatedAt.getTime()) {
      localSocialPostData.setUpdatedAt(updatedAt);
      changed = true;
    }
    // syncTime is stamped on every merge, whether or not anything changed; getLastPullByProjectId
    // reads it to decide whether the stats are stale.
    localSocialPostData.setSyncTime(new Date());

    // Each related object is merged through its own class's update, so one post response also
    // refreshes its account, project and team rows; a missing pointer leaves the old link in
    // place.
    socialAccount = socialPost.getParseObject(PARSE_KEY_SOCIAL_ACCOUNT);
    if (socialAccount != null) {
      LocalSocialAccountData localSocialAccountData = LocalSocialAccountData.update(realm, socialAccount);
      localSocialPostData.setSocialAccount(localSocialAccountData);
    }

    project = socialPost.getParseObject(PARSE_KEY_PROJECT);
    if (project != null) {
      localProjectData = LocalProjectData.update(realm, project);
      localSocialPostData.setProject(localProjectData);
    }

    team = socialPost.getParseObject(PARSE_KEY_TEAM);
    if (team != null) {
      LocalTeamData localTeamData = LocalTeamData.update(realm, team);
      localSocialPostData.setTeam(localTeamData);
    }
    parentSocialPost = socialPost.getParseObject(PARSE_KEY_PARENT_SOCIAL_POST);
    if (parentSocialPost != null) {
      // The parent is merged recursively through the public update, which also merges the parent's
      // own account, project, team and parent.
      LocalSocialPostData localParentPost = LocalSocialPostData.update(realm, parentSocialPost);
      localSocialPostData.setParent(localParentPost);
    }
    // The counters are copied only when the key is present, so a partial object keeps the stored
    // values instead of resetting them to zero.
    if (socialPost.containsKey(PARSE_KEY_COMMENT_COUNT)) {
      localSocialPostData.setCommentCount(socialPost.getInt(PARSE_KEY_COMMENT_COUNT));
    }
    if (socialPost.containsKey(PARSE_KEY_LIKE_COUNT)) {
      localSocialPostData.setLikeCount(socialPost.getInt(PARSE_KEY_LIKE_COUNT));
    }
    if (socialPost.containsKey(PARSE_KEY_MAXIMUM_REACH)) {
      localSocialPostData.setMaximumReach(socialPost.getInt(PARSE_KEY_MAXIMUM_REACH));
    }
    if (socialPost.containsKey(PARSE_KEY_REPOST_COUNT)) {
      localSocialPostData.setRepostCount(socialPost.getInt(PARSE_KEY_REPOST_COUNT));
    }
    if (socialPost.containsKey(PARSE_KEY_ENGAGEMENT_COUNT)) {
      localSocialPostData.setEngagementCount(socialPost.getInt(PARSE_KEY_ENGAGEMENT_COUNT));
    }
    // Unlike link and postId, the caption is always written, through LocalDataUtils.safeGetString,
    // rather than only when the key is present.
    localSocialPostData.setCaption(LocalDataUtils.safeGetString(socialPost, PARSE_KEY_CAPTION));
    if (socialPost.containsKey(PARSE_KEY_LINK)) {
      localSocialPostData.setLink(socialPost.getString(PARSE_KEY_LINK));
    }
    if (socialPost.containsKey(PARSE_KEY_POST_ID)) {
      localSocialPostData.setPostId(socialPost.getString(PARSE_KEY_POST_ID));
    }

    if (changed) {
      // When the post has no project pointer, the feed lookup and both events use an empty project
      // id.
      String projectId = "";
      if (project != null) {
        projectId = project.getObjectId();
      }
      // The id is read here on the writing thread because Realm objects cannot be used from
      // another thread; the UI runnable captures only the strings.
      String id = localSocialPostData.getId();
      // Every feed that shows this project is marked for reload through
      // LocalFeedData.postProjectNeedsReload.
      for (LocalFeedProjectData localFeedProjectData : LocalFeedProjectData.getByProject(realm, projectId)) {
        LocalFeedData localFeedData = localFeedProjectData.getFeed();
        if (localFeedData != null) {
          LocalFeedData.postProjectNeedsReload(localFeedData, localFeedProjectData);
        }
      }

      final String finalProjectId = projectId;
      UiUtils.postOnUiThread(new Runnable() {
        public void run() {
          Bus.post(new BusEvents.ProjectUpdate(finalProjectId));
          Bus.post(new BusEvents.SocialPostUpdate(id, finalProjectId));
        }
      });
    }
  }

  /**
   * Returns the existing row for objectId or inserts a new one with only the id set; copyToRealm
   * requires an open write transaction.
   */
  @NonNull
  private static LocalSocialPostData safeGet(@NonNull Realm realm, @NonNull String objectId) {
    LocalSocialPostData localSocialPostData = get(realm, objectId);
    if (localSocialPostData == null) {
      LocalSocialPostData newLocalSocialPostData = new LocalSocialPostData();
      newLocalSocialPostData.setId(objectId);
      localSocialPostData = realm.copyToRealm(newLocalSocialPostData);
    }
    return localSocialPostData;
  }

  /**
   * Returns null when no row has this id.
   */
  @Nullable
  public static LocalSocialPostData get(@NonNull Realm realm, @NonNull String objectId) {
    return startQuery(realm)
        .equalTo("id", objectId)
        .findFirst();
  }

  /**
   * Returns the newest updatedAt among the project's local posts, or the epoch when there are
   * none; it is sent as "updated_since".
   */
  @NonNull
  private static Date getLastSocialPostUpdateWithProjectId(@NonNull Realm realm, @NonNull String projectId) {
    Collection<LocalSocialPostData> projectsPost = getSocialPostsByProject(realm, projectId);
    Date date = null;

    for (LocalSocialPostData localSocialPostData : projectsPost) {
      Date update = localSocialPostData.getUpdatedAt();
      if (date == null || update.getTime() > date.getTime()) {
        date = update;
      }
    }
    return date == null ? new Date(0) : date;
  }

  @NonNull
  public static Collection<LocalSocialPostData> getSocialPostsByProject(@NonNull Realm realm, @NonNull String projectId) {
    return startQueryWithProjectId(realm, projectId).findAll();
  }

  /**
   * Matches through the project link's objectId field, so posts with no project never match.
   */
  @NonNull
  private static RealmQuery<LocalSocialPostData> startQueryWithProjectId(@NonNull Realm realm, @NonNull String projectId) {
    return startQuery(realm)
        .equalTo("project.objectId", projectId);
  }

  @NonNull
  private static RealmQuery<LocalSocialPostData> startQuery(@NonNull Realm realm) {
    return realm.where(LocalSocialPostData.class);
  }

  /**
   * Posts of one team whose createdAt lies between the two dates, using Realm's between on that
   * field.
   */
  @NonNull
  public static Collection<LocalSocialPostData> getSocialStatsDataForTeamIdBetweenDates(@NonNull Realm realm, @NonNull String teamId, Date startDate, Date endDate) {
    return startQuery(realm)
        .equalTo("team.objectId", teamId)
        .between("createdAt", startDate, endDate)
        .findAll();
  }

  /**
   * The primary key holds the Parse objectId and is set once, by safeGet.
   */
  @PrimaryKey
  @Required
  private String id = "";
  @Required
  private String caption = "";
  @Required
  private String link = "";
  @Required
  private String postId = "";
  /**
   * The date fields default to the epoch, so the comparisons in update and the scans for the
   * newest date never see null on a new row.
   */
  @Required
  private Date syncTime = new Date(0);
  @Required
  private Date createdAt = new Date(0);
  @Required
  private Date updatedAt = new Date(0);

  /**
   * Set only when the Parse object has a parentSocialPost; getStatsFromLocal and
   * getAllWithoutParentForProjectForUser treat posts with and without a parent differently.
   */
  @Nullable
  private LocalSocialPostData parent = null;
  private LocalProjectData project;
  private LocalSocialAccountData socialAccount;
  private LocalTeamData team;
  private LocalUserData user;
  private int commentCount = 0;
  private int engagementCount = 0;
  private int likeCount = 0;
  private int maximumReach = 0;
  private int repostCount = 0;

  /**
   * The public accessors go through the realmGet$ and realmSet$ methods, which a managed Realm
   * instance overrides so that reads and writes reach the database rather than these plain fields.
   */
  @NonNull
  public String getId() {
    return realmGet$id();
  }

  public void setId(@NonNull String id) {
    realmSet$id(id);
  }

  @NonNull
  public String getCaption() {
    return realmGet$caption();
  }

  public void setCaption(@NonNull String caption) {
    realmSet$caption(caption);
  }

  @NonNull
  public String getLink() {
    return realmGet$link();
  }

  public void setLink(@NonNull String link) {
    realmSet$link(link);
  }

  @NonNull
  public String getPostId() {
    return realmGet$postId();
  }

  public void setPostId(@NonNull String postId) {
    realmSet$postId(postId);
  }

  @NonNull
  public Date getSyncTime() {
    return realmGet$syncTime();
  }

  public void setSyncTime(@NonNull Date syncTime) {
    realmSet$syncTime(syncTime);
  }

  @NonNull
  public Date getCreatedAt() {
    return realmGet$createdAt();
  }

  public void setCreatedAt(@NonNull Date createdAt) {
    realmSet$createdAt(createdAt);
  }

  @NonNull
  public Date getUpdatedAt() {
    return realmGet$updatedAt();
  }

  public void setUpdatedAt(@NonNull Date updatedAt) {
    realmSet$updatedAt(updatedAt);
  }

  @Nullable
  public LocalSocialPostData getParent() {
    return realmGet$parent();
  }

  public void setParent(@Nullable LocalSocialPostData parent) {
    realmSet$parent(parent);
  }

  public LocalProjectData getProject() {
    return realmGet$project();
  }

  public void setProject(@NonNull LocalProjectData project) {
    realmSet$project(project);
  }

  public LocalSocialAccountData getSocialAccount() {
    return realmGet$socialAccount();
  }

  public void setSocialAccount(@NonNull LocalSocialAccountData socialAccount) {
    realmSet$socialAccount(socialAccount);
  }

  public LocalTeamData getTeam() {
    return realmGet$team();
  }

  public void setTeam(@NonNull LocalTeamData team) {
    realmSet$team(team);
  }

  public LocalUserData getUser() {
    return realmGet$user();
  }

  public void setUser(@NonNull LocalUserData user) {
    realmSet$user(user);
  }

  public int getCommentCount() {
    return realmGet$commentCount();
  }

  public void setCommentCount(int commentCount) {
    realmSet$commentCount(commentCount);
  }

  public int getEngagementCount() {
    return realmGet$engagementCount();
  }

  public void setEngagementCount(int engagementCount) {
    realmSet$engagementCount(engagementCount);
  }

  public int getLikeCount() {
    return realmGet$likeCount();
  }

  public void setLikeCount(int likeCount) {
    realmSet$likeCount(likeCount);
  }

  public int getMaximumReach() {
    return realmGet$maximumReach();
  }

  public void setMaximumReach(int maximumReach) {
    realmSet$maximumReach(maximumReach);
  }

  public int getRepostCount() {
    return realmGet$repostCount();
  }

  public void setRepostCount(int repostCount) {
    realmSet$repostCount(repostCount);
  }

  /**
   * Top-level posts, those with no parent, in the given project whose social account carries the
   * user's objectId as branderUserId.
   */
  @NonNull
  public static RealmResults<LocalSocialPostData> getAllWithoutParentForProjectForUser(@NonNull Realm realm, @NonNull LocalProjectData localProjectData, @NonNull LocalUserData user) {
    return startQueryWithProjectId(realm, localProjectData.getObjectId())
        .isNull("parent")
        .equalTo("socialAccount.branderUserId", user.getObjectId())
        .findAll();
  }


  /**
   * Receives the totals on the UI thread, or the download error; onError is called from the fetch
   * continuation's thread, not through the UI poster.
   */
  public interface ProjectSocialStatsHandler {
    void handle(@NonNull String projectId, int shareCount, int reachCount, int engagementCount);
    void onError(@NonNull String projectId, Exception error);
  }

  /**
   * Returns at once; all Realm and network work runs on a new thread, and the handler may be null,
   * in which case download errors are only logged and no totals are computed.
   */
  public static void getStats(@NonNull final String projectId, @Nullable final ProjectSocialStatsHandler projectSocialStatsHandler) {
    new Thread(new Runnable() {
      public void run() {
        LocalSocialPostData.getStatsOnBackgroundThread(projectId, projectSocialStatsHandler);
      }
    }).start();
  }

  /**
   * Opens a Realm for the worker thread and always closes it, including when the work throws.
   */
  private static void getStatsOnBackgroundThread(@NonNull String projectId, @Nullable ProjectSocialStatsHandler projectSocialStatsHandler) {
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
      getStatsOnBackgroundThread(realm, projectId, projectSocialStatsHandler);
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * When a fetch is needed, its continuation runs after this method has returned and the worker's
   * Realm has been closed, so the totals are read through the overload that opens its own
   * instance.
   */
  private static void getStatsOnBackgroundThread(@NonNull final Realm realm, @NonNull final String projectId, @Nullable final ProjectSocialStatsHandler projectSocialStatsHandler) {
    // Local stats are refreshed when the last pull is older than 12 hours.
    if (LocalDataUtils.isExpired(getLastPullByProjectId(realm, projectId), 43200000L)) {
      fetchForProject(realm, projectId).continueWith(new Continuation<String, Void>() {
        public Void then(Task<String> task) throws Exception {
          if (task.isFaulted()) {
            getStatsFromLocal(projectId, projectSocialStatsHandler, task.getError());
          } else {
            getStatsFromLocal(projectId, projectSocialStatsHandler);
          }
          return null;
        }
      });
    } else {
      getStatsFromLocal(realm, projectId, projectSocialStatsHandler);
    }
  }

  /**
   * Sends the error to the handler if there is one, otherwise logs it; without an error it goes on
   * to count the posts.
   */
  private static void getStatsFromLocal(@NonNull String projectId, @Nullable ProjectSocialStatsHandler projectSocialStatsHandler, @Nullable Exception error) {
    if (error != null) {
      if (projectSocialStatsHandler != null) {
        projectSocialStatsHandler.onError(projectId, error);
      } else {
        Log.e(TAG, "Failed to download project social stats.", error);
      }
    } else {
      getStatsFromLocal(projectId, projectSocialStatsHandler);
    }
  }

  /**
   * Opens and closes a default Realm for threads that have none, such as the fetch continuation.
   */
  private static void getStatsFromLocal(@NonNull String projectId, @Nullable ProjectSocialStatsHandler projectSocialStatsHandler){
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
      getStatsFromLocal(realm, projectId, projectSocialStatsHandler);
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  /**
   * Does nothing when there is no handler. Otherwise the totals are plain ints, so they can be
   * posted to the UI thread after this Realm is closed.
   */
  private static void getStatsFromLocal(@NonNull final Realm realm, @NonNull final String projectId, @Nullable final ProjectSocialStatsHandler projectSocialStatsHandler) {
    if (projectSocialStatsHandler != null) {
      Collection<LocalSocialPostData> localSocialPosts = LocalSocialPostData.getSocialPostsByProject(realm, projectId);
      int reachCount = 0;
      int shareCount = 0;
      int engagementCount = 0;
      for (LocalSocialPostData localSocialPost : localSocialPosts) {
        shareCount++;
        LocalSocialPostData parent = localSocialPost.getParent();
        // Every post adds to shareCount, but reach and engagement count only for posts without a
        // Twitter parent. For example, posts with reach 100, 50 and 20, where only the 50 has a
        // Twitter parent, give shares 3 and reach 120.
        if (parent == null || parent.getSocialAccount() == null || !parent.getSocialAccount().getNetwork().equals("twitter")) {
          reachCount += localSocialPost.getMaximumReach();
          engagementCount += localSocialPost.getEngagementCount();
        }
      }
      final int finalShareCount = shareCount;
      final int finalReachCount = reachCount;
      final int finalEngagementCount = engagementCount;
      UiUtils.postOnUiThread(new Runnable() {
        public void run() {
          projectSocialStatsHandler.handle(projectId, finalShareCount, finalReachCount, finalEngagementCount);
        }
      });
    }
  }

  /**
   * Returns the newest syncTime among the project's posts, or the epoch when the project has none
   * locally, so a project with no posts looks as old as possible.
   */
  @NonNull
  private static Date getLastPullByProjectId(@NonNull final Realm realm, @NonNull final String projectId) {
    Collection<LocalSocialPostData> socialPosts = LocalSocialPostData.getSocialPostsByProject(realm, projectId);
    Date date = null;
    for (LocalSocialPostData localSocialPostData : socialPosts) {
      Date sync = localSocialPostData.getSyncTime();
      if (date == null || date.getTime() < sync.getTime()) {
        date = sync;
      }
    }
    return date == null ? new Date(0) : date;
  }

  /**
   * Plain field accessors behind the public getters and setters; they are what a managed instance
   * replaces with database access.
   */
  public String realmGet$caption() {
    return this.caption;
  }

  public int realmGet$commentCount() {
    return this.commentCount;
  }

  public Date realmGet$createdAt() {
    return this.createdAt;
  }

  public int realmGet$engagementCount() {
    return this.engagementCount;
  }

  public String realmGet$id() {
    return this.id;
  }

  public int realmGet$likeCount() {
    return this.likeCount;
  }

  public String realmGet$link() {
    return this.link;
  }

  public int realmGet$maximumReach() {
    return this.maximumReach;
  }

  public LocalSocialPostData realmGet$parent() {
    return this.parent;
  }

  public String realmGet$postId() {
    return this.postId;
  }

  public LocalProjectData realmGet$project() {
    return this.project;
  }

  public int realmGet$repostCount() {
    return this.repostCount;
  }

  public LocalSocialAccountData realmGet$socialAccount() {
    return this.socialAccount;
  }

  public Date realmGet$syncTime() {
    return this.syncTime;
  }

  public LocalTeamData realmGet$team() {
    return this.team;
  }

  public Date realmGet$updatedAt() {
    return this.updatedAt;
  }

  public LocalUserData realmGet$user() {
    return this.user;
  }

  public void realmSet$caption(String caption) {
    this.caption = caption;
  }

  public void realmSet$commentCount(int commentCount) {
    this.commentCount = commentCount;
  }

  public void realmSet$createdAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public void realmSet$engagementCount(int engagementCount) {
    this.engagementCount = engagementCount;
  }

  public void realmSet$id(String id) {
    this.id = id;
  }

  public void realmSet$likeCount(int likeCount) {
    this.likeCount = likeCount;
  }

  public void realmSet$link(String link) {
    this.link = link;
  }

  public void realmSet$maximumReach(int maximumReach) {
    this.maximumReach = maximumReach;
  }

  public void realmSet$parent(LocalSocialPostData parent) {
    this.parent = parent;
  }

  public void realmSet$postId(String postId) {
    this.postId = postId;
  }

  public void realmSet$project(LocalProjectData project) {
    this.project = project;
  }

  public void realmSet$repostCount(int repostCount) {
    this.repostCount = repostCount;
  }

  public void realmSet$socialAccount(LocalSocialAccountData socialAccount) {
    this.socialAccount = socialAccount;
  }

  public void realmSet$syncTime(Date syncTime) {
    this.syncTime = syncTime;
  }

  public void realmSet$team(LocalTeamData team) {
    this.team = team;
  }

  public void realmSet$updatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void realmSet$user(LocalUserData user) {
    this.user = user;
  }
}
