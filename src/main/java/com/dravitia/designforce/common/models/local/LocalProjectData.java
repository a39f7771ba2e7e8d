/*
 * Keeps a Realm-stored local copy of each server project, filled from Parse objects and read back
 * by the app's screens. Server results pass through pin or update, which find or create the record
 * by object id, copy every field in, and post a ProjectUpdate event on the Bus. Network actions
 * (liking, refreshing, publishing, short links, auto branding) call Parse cloud functions through
 * bolts Tasks, and their continuations write the answer back in a new transaction. Public helpers
 * that take only a project id open the default Realm and close it before returning, so they return
 * plain values rather than managed records. Any call that writes to a record must run inside an
 * open write transaction on that record's Realm.
 */
package com.dravitia.designforce.common.models.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.jalnovik.androidstudioeditor.data.EditorConfigUtils;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.FileFetcher;
import com.jalnovik.androidstudioeditor.data.database.FileHandler;
import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.utils.ImageUtils;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Realm model with one record per project, keyed by objectId. The static methods hold the logic
 * that syncs, queries and changes these records. The instance getters and setters are plain field
 * access that Realm persists.
 */
public class LocalProjectData extends RealmObject {
    /**
     * The three like states stored in likeStatus. A new record starts at LIKE_UNKNOWN until the
     * server reports a value, and toggleLike treats it the same as NOT_LIKED.
     */
    public static final int LIKE_UNKNOWN = 0;
    public static final int LIKED = 1;
    public static final int NOT_LIKED = 2;

    /**
     * Field names read from the server ParseObject in update, and some of the parameter names sent
     * to cloud functions.
     */
    public static final String OWNER_KEY = "owner";
    public static final String TEAM_KEY = "team";
    public static final String JSON_KEY = "JSON";
    public static final String LIKE_COUNT_KEY = "likeCount";
    public static final String REMIX_COUNT_KEY = "remixCount";
    public static final String SHARE_COUNT_KEY = "shareCount";
    public static final String ENGAGEMENTS_KEY = "engagements";
    public static final String MAXIMUM_REACH_KEY = "maximumReach";
    public static final String IMAGE_FILE_KEY = "image";
    public static final String THUMBNAIL_345_KEY = "thumb345";
    public static final String THUMBNAIL_576_KEY = "thumb576";
    /**
     * Key under which the shortenLinkForProject result map carries the updated project.
     */
    private static final String PARSE_RESULT_KEY_PROJECT = "project";
    /**
     * Typed as Object because it is only used as a key into the untyped per-project activity maps
     * in setLikeStatus.
     */
    public static final Object LIKED_RESULT_KEY = "liked";
    public static final String PROJECT_ID_PARAMETER_KEY = "projectId";
    public static final String BASED_ON_ARRAY_KEY = "basedOnArray";
    public static final String CAPTION_KEY = "caption";
    private static final String TRACKING_DATA_STRING_KEY = "trackingDataString";
    public static final String STOCK_OBJECT_ID_KEY = "stockObjectId";
    public static final String TYPE_KEY = "type";
    public static final String FEED_CAPTION_KEY = "feedCaption";
    public static final String IMAGE_SIZE_STRING = "imageSizeString";
    private static final String SHORT_URL_STRING = "shortURL";
    private static final String AUTO_BRANDING_ADDED_KEY = "autoBrandingAdded";

    private static final String TAG = "LocalProjectData";
    /**
     * Width thresholds used to pick an image URL. With the three-tier choice for non-link
     * projects, a width of 400 gets the 345 thumbnail, 700 gets the 576 thumbnail and 1000 gets
     * the full image.
     */
    private static final int IMAGE_WIDTH_UPPER_BOUND_345 = 518;
    private static final int IMAGE_WIDTH_UPPER_BOUND_576 = 921;

    /**
     * Announces that a project's record changed, so listeners can reload it by id.
     */
    private static void postChange(@NonNull LocalProjectData projectData) {
        postChange(projectData.getObjectId());
    }

    /**
     * Takes the id alone so callbacks that no longer hold a live Realm record can still post the
     * event.
     */
    private static void postChange(@NonNull final String projectId) {
        Bus.post(new BusEvents.ProjectUpdate(projectId));
    }

    /**
     * Returns only the id rather than the record, because a managed Realm object is no longer
     * usable once the Realm that loaded it has been closed in the finally block.
     */
    @NonNull
    public static String pin(@NonNull ParseObject parseObject) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return pin(realm, parseObject).getObjectId();
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Wraps update in its own write transaction, so the caller must not already hold a write
     * transaction on this Realm. The returned record is valid only while that Realm stays open.
     */
    @NonNull
    public static LocalProjectData pin(@NonNull Realm realm, @NonNull ParseObject parseObject) {
        // Realm requires an open write transaction for copyToRealm in safeGet and for every setter
        // on a managed record.
        realm.beginTransaction();
        LocalProjectData localProjectData = LocalProjectData.update(realm, parseObject);
        realm.commitTransaction();

        return localProjectData;
    }

    /**
     * Finds the record by the ParseObject's id, creating an empty one if none exists, then copies
     * the server fields in. It needs an already open transaction, which lets callers batch it with
     * other writes.
     */
    @NonNull
    public static LocalProjectData update(@NonNull Realm realm, @NonNull ParseObject parseObject) {
        LocalProjectData localProjectData = LocalProjectData.safeGet(realm, parseObject.getObjectId());
        update(realm, localProjectData, parseObject);
        return localProjectData;
    }

    /**
     * Copies all server fields onto the managed record. Several steps only write when the key is
     * present, so fields missing from a partial server object keep their earlier local value
     * instead of being reset.
     */
    private static void update(@NonNull Realm realm, @NonNull LocalProjectData localProjectData, @NonNull ParseObject parseObject) {
        // Do nothing if the ParseObject's data isn't available.
        if (!parseObject.isDataAvailable()) {
            return;
        }

        // Save the data
        localProjectData.setBasedOn(LocalDataUtils.safeToString(parseObject.getList(BASED_ON_ARRAY_KEY)));
        // safeGetFileUrl is given the possibly null ParseFile for each image size. Its results are
        // the URLs that requestFileForImageWidth later chooses between.
        setImageFile(localProjectData, parseObject.getParseFile(IMAGE_FILE_KEY));
        setThumbnail345File(localProjectData, parseObject.getParseFile(THUMBNAIL_345_KEY));
        setThumbnail576File(localProjectData, parseObject.getParseFile(THUMBNAIL_576_KEY));
        localProjectData.setJsonString(LocalDataUtils.safeGetJsonString(parseObject, LocalProjectData.JSON_KEY));
        // The server counts overwrite any optimistic count left by toggleLike.
        localProjectData.setLikeCount(parseObject.getInt(LocalProjectData.LIKE_COUNT_KEY));
        localProjectData.setRemixCount(parseObject.getInt(LocalProjectData.REMIX_COUNT_KEY));


        // Save the data for related objects if it is available
        ParseUser ownerParseObject = parseObject.getParseUser(LocalProjectData.OWNER_KEY);
        // The owner is only set when the server object includes one. A missing owner leaves the
        // earlier owner link in place.
        if (ownerParseObject != null) {
            LocalUserData localOwnerData = LocalUserData.update(realm, ownerParseObject);
            localProjectData.setOwner(localOwnerData);
        }

        // Links a team only when a LocalTeamData with that id is already stored locally. This
        // method never creates team records, and it never clears an existing link.
        ParseObject teamParseObject = parseObject.getParseObject(TEAM_KEY);
        if(teamParseObject != null) {
            LocalTeamData teamData = LocalTeamData.get(realm, teamParseObject.getObjectId());
            if(teamData != null)
                localProjectData.setTeam(teamData);
        }


        // The value is cast straight to String, so a caption of any other type would throw a
        // ClassCastException here.
        Object caption = parseObject.get(CAPTION_KEY);
        if (caption != null) {
            localProjectData.setCaption((String) caption);
        }

        if (parseObject.containsKey(FEED_CAPTION_KEY)) {
            localProjectData.setFeedCaption(parseObject.getString(FEED_CAPTION_KEY));
        }

        // The stats record is created on first use and kept afterwards. Later updates overwrite
        // its three counters in place rather than replacing the record.
        LocalStatsData socialStats = localProjectData.getTeamSocialStats();
        if(socialStats == null) {
            LocalStatsData tempData = new LocalStatsData();
            // Builds the stats id from the project id, so project "abc" gets the stats id
            // "abc_stats".
            tempData.setId(localProjectData.getObjectId() + "_stats");
            socialStats = realm.copyToRealm(tempData);
            localProjectData.setTeamSocialStats(socialStats);
        }

        socialStats.setEngagements(parseObject.getInt(LocalProjectData.ENGAGEMENTS_KEY));
        socialStats.setMaxReach(parseObject.getInt(LocalProjectData.MAXIMUM_REACH_KEY));
        socialStats.setShareCount(parseObject.getInt(LocalProjectData.SHARE_COUNT_KEY));

        // The tracking string, short URL and stock object id are only overwritten when the server
        // sends them. This keeps, for example, a short URL stored by an earlier call.
        if(parseObject.containsKey(TRACKING_DATA_STRING_KEY))
            localProjectData.setTrackingString((parseObject.getString(TRACKING_DATA_STRING_KEY)));

        if(parseObject.containsKey(SHORT_URL_STRING))
            localProjectData.setShortLinkUrlString((parseObject.getString(SHORT_URL_STRING)));

        if (parseObject.containsKey(STOCK_OBJECT_ID_KEY)) {
            localProjectData.setStockObjectId((parseObject.getString(STOCK_OBJECT_ID_KEY)));
        }

        // The fallback reads the image URL and stock id already written above, so it depends on
        // coming after those steps. A project with an image URL becomes "image". A project with no
        // image URL but a stock id becomes "link".
        if (parseObject.containsKey(TYPE_KEY)) {
            localProjectData.setProjectType((parseObject.getString(TYPE_KEY)));
        } else {
            // Set a default type based on the type of data the Project has.
            if (localProjectData.getImageFileUrl().length() != 0) {
                localProjectData.setProjectType("image");
            } else if (localProjectData.getStockObjectId().length() != 0) {
                localProjectData.setProjectType("link");
            } else {
                // With neither value present, the type is left as it was: "image" for a new
                // record, or whatever an earlier update stored.
                Log.e(TAG, "Project " + parseObject.getObjectId() + " does not have a type, " +
                        "image, nor stock object ID.");
            }
        }

        if (parseObject.containsKey(AUTO_BRANDING_ADDED_KEY)) {
            localProjectData.setAutoBrandingAdded(parseObject.getBoolean(AUTO_BRANDING_ADDED_KEY));
        }

        // A missing or malformed size string leaves the stored width and height unchanged; see
        // setImageSize.
        setImageSize(localProjectData, parseObject.getString(IMAGE_SIZE_STRING));

        // Save the data that is used to form a LocalProjectData object since this object is fully
        // formed now.
        localProjectData.setCreatedAt(parseObject.getCreatedAt());
        // Setting refreshAt to now is what lets requestProject skip the server for a while after
        // any update, not only after its own refreshes.
        localProjectData.setUpdatedAt(parseObject.getUpdatedAt());
        localProjectData.setDataAvailable(true);
        localProjectData.setRefreshAt(new Date());
        // The event is posted while the caller's transaction is still open. When called from pin,
        // this happens before commitTransaction runs.
        LocalProjectData.postChange(localProjectData);
    }

    /**
     * Each of these three helpers stores the URL that safeGetFileUrl returns for a possibly null
     * file.
     */
    private static void setImageFile(@NonNull LocalProjectData localProjectData, @Nullable ParseFile imageFile) {
        String imageUrl = LocalDataUtils.safeGetFileUrl(imageFile);
        localProjectData.setImageFileUrl(imageUrl);
    }

    private static void setThumbnail345File(@NonNull LocalProjectData localProjectData, @Nullable ParseFile thumbnail345File) {
        localProjectData.setThumbnail345Url(LocalDataUtils.safeGetFileUrl(thumbnail345File));
    }

    private static void setThumbnail576File(@NonNull LocalProjectData localProjectData, @Nullable ParseFile thumbnail576File) {
        localProjectData.setThumbnail576Url(LocalDataUtils.safeGetFileUrl(thumbnail576File));
    }

    /**
     * Returns the existing record, or creates and stores a new one with only the id set. The
     * result is always managed, so the caller must be inside a write transaction.
     */
    @NonNull
    private static LocalProjectData safeGet(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
        if (localProjectData == null) {
            localProjectData = new LocalProjectData();
            localProjectData.setObjectId(projectId);
            // copyToRealm returns a new managed object, so the variable is reassigned. Setting
            // fields on the unmanaged original afterwards would not be stored.
            localProjectData = realm.copyToRealm(localProjectData);
        }
        return localProjectData;
    }

    /**
     * Looks up a single record by its primary key field "objectId". Returns null when no record
     * with that id is stored.
     */
    @Nullable
    public static LocalProjectData get(@NonNull Realm realm, @NonNull String objectId) {
        return RealmUtils.getRealmObject(realm, LocalProjectData.class, "objectId", objectId);
    }

    /**
     * Opens and closes its own Realm. The JSONObject it returns is a plain parsed copy, so it
     * stays usable after the Realm is closed.
     */
    @Nullable
    public static JSONObject getJson(@NonNull String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getJson(realm, projectId);
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns null both when the project is not stored and when its JSON fails to parse.
     */
    @Nullable
    private static JSONObject getJson(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData localProjectData = get(realm, projectId);
        JSONObject json = null;
        if (localProjectData != null) {
            json = getJson(localProjectData);
        }
        return json;
    }

    /**
     * Parses the stored editor JSON on every call. A new record holds "{}", which gives an empty
     * object. Text that is not valid JSON prints the stack trace and returns null.
     */
    @Nullable
    public static JSONObject getJson(@NonNull LocalProjectData localProjectData) {
        JSONObject json = null;
        try {
            json = new JSONObject(localProjectData.getJsonString());
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Gives the chain of project ids this project was remixed from, decoded from the stored
     * basedOn string.
     */
    @NonNull
    public static String[] getBasedOn(@NonNull LocalProjectData localProjectData) {
        return LocalDataUtils.toArray(localProjectData.getBasedOn());
    }

    /**
     * Returns an empty array, not just the project's own id, when the project is not stored
     * locally.
     */
    @NonNull
    public static String[] getBasedOnPlusSelf(@NonNull String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getBasedOnPlusSelf(realm, projectId);
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @NonNull
    private static String[] getBasedOnPlusSelf(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
        String[] basedOn;
        if (localProjectData == null) {
            basedOn = new String[0];
        }
        else {
            basedOn = getBasedOnPlusSelf(localProjectData);
        }
        return basedOn;
    }

    /**
     * Appends the project's own id after its ancestors. A basedOn of ["a", "b"] on project "c"
     * gives ["a", "b", "c"], and a project with no ancestors gives just its own id.
     */
    @NonNull
    public static String[] getBasedOnPlusSelf(@NonNull LocalProjectData localProjectData) {
        String[] basedOnPlusSelf;
        {
            String[] original = getBasedOn(localProjectData);
            // One extra slot is reserved for the project's own id, which is written after the loop
            // at index original.length.
            basedOnPlusSelf = new String[original.length + 1];
            int i = 0;
            for (String projectId : original) {
                basedOnPlusSelf[i++] = projectId;
            }
            basedOnPlusSelf[i] = localProjectData.getObjectId();
        }
        return basedOnPlusSelf;
    }

    /**
     * Applies the like change locally right away, then sends it to the server. The returned task
     * is false when a toggle is already in flight. Otherwise it comes from sendLikeToggle, whose
     * continuation returns true.
     */
    @NonNull
    public static Task<Boolean> toggleLikeStatus(@NonNull final Realm realm, @NonNull final LocalProjectData localProjectData) {
        final Task<Boolean> task;
        // The togglingLike flag blocks a second tap until the server answers, so two toggles
        // cannot overlap and drift the count.
        if (localProjectData.isTogglingLike()) {
            task = Task.forResult(false);
        }
        else {
            // The status is saved before toggling so that a failed server call can put back the
            // exact earlier value, including LIKE_UNKNOWN.
            final int oldLikeStatus = localProjectData.getLikeStatus();
            realm.beginTransaction();
            localProjectData.setTogglingLike(true);
            boolean shouldLike = toggleLike(localProjectData);
            realm.commitTransaction();
            // Posted after the commit, so listeners see the new optimistic status and count.
            LocalProjectData.postChange(localProjectData);
            // The cloud call says whether to like or unlike, based on the locally toggled result
            // rather than a re-read of the server.
            task = LocalProjectData.sendLikeToggle(localProjectData, shouldLike, oldLikeStatus);
        }
        return task;
    }

    /**
     * Flips the status and moves likeCount by one. Callers must hold a write transaction. Any
     * unrecognised status value falls into the default branch with LIKED and is treated as an
     * unlike.
     */
    protected static boolean toggleLike(@NonNull LocalProjectData localProjectData) {
        boolean liked;

        // Example: likeStatus LIKED with likeCount 10 becomes NOT_LIKED with 9. LIKE_UNKNOWN or
        // NOT_LIKED with 10 becomes LIKED with 11.
        switch (localProjectData.getLikeStatus()) {
            case LIKED:
            default: {
                removeLike(localProjectData);
                liked = false;
                break;
            }
            case NOT_LIKED:
            case LIKE_UNKNOWN: {
                addLike(localProjectData);
                liked = true;
                break;
            }
        }

        return liked;
    }

    /**
     * Sends the like toggle to the likeProject cloud function, with the team id when one is
     * linked. The continuation runs outside the caller's Realm, so it reloads the record by id in
     * its own Realm instead of using the passed object.
     */
    private static Task<Boolean> sendLikeToggle(@NonNull final LocalProjectData localProjectData, final boolean shouldLike, final int oldLikeStatus) {
        final String projectId = localProjectData.getObjectId();

        Map<String, Object> params = new HashMap<>();
        params.put(PROJECT_ID_PARAMETER_KEY, projectId);
        params.put("shouldLike", shouldLike);

        LocalTeamData team = localProjectData.getTeam();
        if (team != null) {
            params.put("teamId", team.getObjectId());
        }

        Task<Map<String, ?>> task;

        // Resume the saved session before calling the cloud function.
        App.resumeSavedSession();
        // The cloud call starts only after the saved session has been resumed on the line above.
        task = CloudFunctions.runCloudFunctionAsync("likeProject", params);

        // Exceptions inside this continuation, including the rethrown server error, are caught and
        // logged below, and the continuation then returns true.
        return task.continueWith(new Continuation<Map<String, ?>, Boolean>() {
            @Override
            public Boolean then(Task<Map<String, ?>> task) throws Exception {
                Realm realm = null;
                try {
                    // A fresh Realm is needed here because Realm records are tied to the Realm
                    // instance and thread that loaded them.
                    realm = Realm.getDefaultInstance();
                    LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
                    if (localProjectData == null) {
                        // This would be pretty weird because we found the project to set it as toggling
                        // a like before we created the Task.
                        throw new Exception("Could not find the project data to update.");
                    }
                    else {
                        // Rollback on failure: toggling again undoes the count change, and the
                        // saved status is then put back. Example: an unknown status with count 5
                        // was toggled to LIKED with 6. The rollback toggle gives NOT_LIKED with 5,
                        // and the status is then reset to LIKE_UNKNOWN.
                        Exception error = task.getError();
                        if (error != null) {
                            realm.beginTransaction();
                            toggleLike(localProjectData);
                            localProjectData.setLikeStatus(oldLikeStatus);
                            localProjectData.setTogglingLike(false);
                            realm.commitTransaction();

                            // The change event for the rollback is posted on the UI thread through
                            // UiUtils.
                            UiUtils.postOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LocalProjectData.postChange(projectId);
                                }
                            });
                            throw error;
                        }

                        // The server result counts as a confirmation only when its "activity"
                        // entry is a ParseObject.
                        Map<String, ?> payload = task.getResult();
                        ParseObject project = null;
                        if (payload != null) {
                            Object projectObj = payload.get("activity");
                            if (projectObj != null && projectObj instanceof ParseObject) {
                                project = (ParseObject) projectObj;
                            }
                        }

                        // Only a returned activity clears togglingLike. A successful reply without
                        // one leaves the flag set on the record.
                        if (project != null) {
                            // This activity was completed by the server, so this process is complete!
                            realm.beginTransaction();
                            localProjectData.setTogglingLike(false);
                            realm.commitTransaction();
                        }
                    }
                } catch (Exception e) {
                    // Both the missing-record exception and the server error end up here.
                    Log.e(TAG, "Failed to save the like status of a project.", e);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Callers must hold a write transaction; addLike and removeLike change the status and the
     * cached count together.
     */
    protected static void addLike(@NonNull LocalProjectData localProjectData) {
        localProjectData.setLikeStatus(LocalProjectData.LIKED);
        localProjectData.setLikeCount(localProjectData.getLikeCount() + 1);
    }

    protected static void removeLike(@NonNull LocalProjectData localProjectData) {
        localProjectData.setLikeStatus(LocalProjectData.NOT_LIKED);
        localProjectData.setLikeCount(localProjectData.getLikeCount() - 1);
    }

    /**
     * Refreshes one project from the refreshProjects cloud function and resolves with its id once
     * the record is stored. Without forced, a record whose refreshAt isExpired does not report as
     * past 60000 ms is returned at once with no server call.
     */
    @NonNull
    public static Task<String> requestProject(@NonNull final String projectId, boolean forced) {
        if (!forced) {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
                // A project that is not stored locally always goes to the server, even when forced
                // is false.
                if (localProjectData != null && !LocalDataUtils.isExpired(localProjectData.getRefreshAt(), 60000L)) {
                    return Task.forResult(projectId);
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

        // The cloud function takes a list of ids; here the list holds just this one project.
        List<String> projectIds = new ArrayList<>();
        projectIds.add(projectId);

        Map<String, Object> params = new HashMap<>();
        params.put("projectIds", projectIds);

        // The result task fails with the server error, or with a "not found" error when no project
        // comes back or saving it fails.
        Task<Map<String, ?>> task = CloudFunctions.runCloudFunctionAsync("refreshProjects", params);

        return task.continueWith(new Continuation<Map<String, ?>, String>() {
            @Override
            public String then(Task<Map<String, ?>> task) throws Exception {
                Exception error = task.getError();
                if (error != null) {
                    throw error;
                }

                // Only the first entry of the returned "projects" collection is used, and it must
                // be a ParseObject.
                Map<String, ?> payload = task.getResult();
                Collection<ParseObject> releventProjects = null;
                if (payload != null) {
                    Object projectsObj = payload.get("projects");
                    if (projectsObj != null && projectsObj instanceof Collection) {
                        releventProjects = (Collection<ParseObject>) projectsObj;
                    }
                }

                ParseObject projectParseObject = null;
                if (releventProjects != null && releventProjects.size() != 0) {
                    Object projectObj = releventProjects.iterator().next();
                    if (projectObj instanceof ParseObject) {
                        projectParseObject = (ParseObject) projectObj;
                    }
                }

                if (projectParseObject == null) {
                    throw new Exception("Project not found. May have been deleted");
                }
                else {
                    Realm localRealm = null;
                    try {
                        localRealm =  Realm.getDefaultInstance();
                        // The record update, the refreshing flag and the like statuses from the
                        // same payload are written in one transaction, so listeners never see a
                        // record that is only partly refreshed.
                        localRealm.beginTransaction();
                        LocalProjectData localProjectData = LocalProjectData.update(localRealm, projectParseObject);
                        localProjectData.setRefreshing(false);
                        // The same payload also carries the user's like state for the project,
                        // which is applied after the record exists so the lookup in setLikeStatus
                        // finds it.
                        LocalProjectData.setLikeStatus(localRealm, payload);
                        localRealm.commitTransaction();
                    } catch (Exception e) {
                        // Any save failure is reported to the caller as the same "not found"
                        // error. The underlying cause appears only in the log.
                        Log.e(TAG, "Failed to save project data from the server.", e);
                        throw new Exception("Project not found. May have been deleted");
                    }
                    finally {
                        if (localRealm != null) {
                            localRealm.close();
                        }
                    }

                    return projectId;
                }
            }
        });
    }

    /**
     * Applies server like flags to stored projects. "userActivities" maps a project id to a map of
     * its activities, so {"p1": {"liked": true}} sets p1 to LIKED. Entries without a Boolean
     * "liked" value, or for projects not stored locally, are skipped. Needs an open write
     * transaction.
     */
    public static void setLikeStatus(@NonNull Realm realm, @NonNull Map<String, ?> payload) {
        Object userActivitiesObj = payload.get("userActivities");
        if (userActivitiesObj != null && userActivitiesObj instanceof Map) {
            Map<String, ?> userActivities = (Map) userActivitiesObj;
            for(Object activityObject : userActivities.entrySet()) {
                // Each entry is cast without checking, so a value that is not a map would throw a
                // ClassCastException.
                Map.Entry<String, Map<String, ?>> activity = (Map.Entry<String, Map<String, ?>>)activityObject;
                String projectId = activity.getKey();
                Map<String, ?> activityParams = activity.getValue();

                Object likedObj = activityParams.get(LIKED_RESULT_KEY);
                if (likedObj != null && likedObj instanceof Boolean) {
                    // Update the activity status of this value.
                    LocalProjectData project = LocalProjectData.get(realm, projectId);
                    if (project != null) {
                        boolean activityValue = (boolean) likedObj;
                        project.setLikeStatus(activityValue ? LocalProjectData.LIKED : LocalProjectData.NOT_LIKED);
                    }
                }
            }
        }
    }

    /**
     * False when the project is not stored or its JSON fails to parse. Otherwise the decision is
     * left to EditorConfigUtils on the parsed project JSON.
     */
    public static boolean isRemixSupported(@NonNull String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return isRemixSupported(realm, projectId);
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static boolean isRemixSupported(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData localProjectData = get(realm, projectId);
        return localProjectData != null && isRemixSupported(localProjectData);
    }

    private static boolean isRemixSupported(@NonNull LocalProjectData localProjectData) {
        boolean supported;
        JSONObject projectJson = getJson(localProjectData);
        if (projectJson != null) {
            supported = EditorConfigUtils.isRemixSupported(projectJson);
        }
        else {
            supported = false;
        }
        return supported;
    }

    /**
     * False when the project is not stored or has no owner. Otherwise LocalUserData decides
     * whether the owner is the signed-in user.
     */
    public static boolean isCurrentUserOwner(@NonNull String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return isCurrentUserOwner(realm, projectId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private static boolean isCurrentUserOwner(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
        return localProjectData != null && isCurrentUserOwner(localProjectData);
    }

    public static boolean isCurrentUserOwner(@NonNull LocalProjectData localProject) {
        boolean isOwner;
        LocalUserData owner = localProject.getOwner();
        if (owner != null) {
            isOwner = owner.isCurrentUser();
        }
        else {
            isOwner = false;
        }
        return isOwner;
    }

    /**
     * The server object id, and the Realm primary key used by get and safeGet.
     */
    @NonNull
    @PrimaryKey
    @Required
    private String objectId = "";

    /**
     * The remix ancestor ids, stored as a single string built by LocalDataUtils.safeToString and
     * read back with LocalDataUtils.toArray.
     */
    @NonNull
    @Required
    private String basedOn = "";

    @NonNull
    @Required
    private String imageFileUrl = "";

    @NonNull
    @Required
    private String thumbnail345Url = "";

    @NonNull
    @Required
    private String thumbnail576Url = "";

    /**
     * Editor JSON for the project. The "{}" default makes getJson on a new record return an empty
     * object rather than null.
     */
    @NonNull
    @Required
    private String jsonString = "{}";

    /**
     * JSON text of the tracking data. containsStockImage parses it and getTrackingDataAsMap
     * converts it to a map.
     */
    @NonNull
    @Required
    private String trackingString = "{}";

    @NonNull
    @Required
    private String stockObjectId = "";

    /**
     * "image" or "link" as used by isLink. Set from the server "type" or inferred in update.
     */
    @NonNull
    @Required
    private String projectType = "image";

    @NonNull
    @Required
    private String feedCaption = "";

    @NonNull
    @Required
    private String shortLinkUrlString = "";

    @NonNull
    @Required
    private String caption = "";

    /**
     * These dates start at time zero until update copies the server values.
     */
    @NonNull
    @Required
    private Date createdAt = new Date(0l);

    @NonNull
    @Required
    private Date updatedAt = new Date(0l);

    /**
     * Set to now on each update. requestProject compares it against its 60000 ms window.
     */
    @NonNull
    @Required
    private Date refreshAt = new Date(0l);

    private int likeCount = 0;

    private int remixCount = 0;

    /**
     * Holds one of LIKE_UNKNOWN, LIKED or NOT_LIKED.
     */
    private int likeStatus = LIKE_UNKNOWN;

    /**
     * These stay at 1024 by 1024 until setImageSize parses a server size string, so
     * getImageAspectRatio returns 1.0 for a record without one.
     */
    private int imageWidth = 1024;

    private int imageHeight = 1024;

    @Nullable
    private LocalUserData owner;

		@Nullable
    private LocalTeamData team;

		/**
		 * Created lazily by update with the id "<objectId>_stats"; null until the first full
		 * update.
		 */
		private LocalStatsData teamSocialStats;

    /**
     * Becomes true once update has copied a ParseObject whose data was available.
     */
    private boolean dataAvailable = false;

    /**
     * True from the optimistic toggle until the server confirms or the rollback runs;
     * toggleLikeStatus refuses new toggles while it is set.
     */
    private boolean togglingLike = false;

    /**
     * Cleared by requestProject after a successful refresh.
     */
    private boolean refreshing = false;

    /**
     * Once true, updateWithAutoBranding returns at once without fetching or uploading anything.
     */
    private boolean autoBrandingAdded = false;

    @NonNull
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(@NonNull String objectId) {
        this.objectId = objectId;
    }

    @NonNull
    public String getBasedOn() {
        return basedOn;
    }

    public void setBasedOn(@NonNull String basedOn) {
        this.basedOn = basedOn;
    }

    @NonNull
    public String getImageFileUrl() {
        return imageFileUrl;
    }

    public void setImageFileUrl(@NonNull String imageFileUrl) {
        this.imageFileUrl = imageFileUrl;
    }

    @NonNull
    public String getThumbnail345Url() {
        return thumbnail345Url;
    }

    public void setThumbnail345Url(@NonNull String thumbnailUrl) {
        this.thumbnail345Url = thumbnailUrl;
    }

    @NonNull
    public String getThumbnail576Url() {
        return thumbnail576Url;
    }

    public void setThumbnail576Url(@NonNull String thumbnail576Url) {
        this.thumbnail576Url = thumbnail576Url;
    }

    @NonNull
    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(@NonNull String jsonString) {
        this.jsonString = jsonString;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getRemixCount() { return remixCount; }

    public void setRemixCount(int remixCount) { this.remixCount = remixCount; }

    @Nullable
    public LocalUserData getOwner() {
        return owner;
    }

    public void setOwner(@Nullable LocalUserData owner) {
        this.owner = owner;
    }

	@Nullable
	public LocalTeamData getTeam() {
    return team;
  }

	public void setTeam(@Nullable LocalTeamData team) {
    this.team = team;
  }

    @NonNull
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(@NonNull Date createdAt) {
        this.createdAt = createdAt;
    }

    @NonNull
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(@NonNull Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @NonNull
    public Date getRefreshAt() {
        return refreshAt;
    }

    public void setRefreshAt(@NonNull Date refreshAt) {
        this.refreshAt = refreshAt;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

	public LocalStatsData getTeamSocialStats() {
    return teamSocialStats;
  }

	public void setTeamSocialStats(LocalStatsData teamSocialStats) {
    this.teamSocialStats = teamSocialStats;
  }

	public boolean isDataAvailable() {
        return dataAvailable;
    }

    public void setDataAvailable(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
    }

    public boolean isTogglingLike() {
        return togglingLike;
    }

    public void setTogglingLike(boolean togglingLike) {
        this.togglingLike = togglingLike;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isAutoBrandingAdded() {
        return autoBrandingAdded;
    }

    public void setAutoBrandingAdded(boolean autoBrandingAdded) {
        this.autoBrandingAdded = autoBrandingAdded;
    }

    @NonNull
    public String getTrackingString() {
        return trackingString;
    }

    public void setTrackingString(@NonNull String trackingString) {
        this.trackingString = trackingString;
    }

    /**
     * Gives a fixed path, "share/share.jpg" in the app cache directory, so every share writes over
     * the same file.
     */
    public static File getShareImageFile() {
        File tempFileDir = new File(App.getContext().getCacheDir(), "share");
        if (!tempFileDir.mkdirs()) {
            Log.e(TAG, "Could not make the directory " + tempFileDir);
        }
        return new File(tempFileDir, "share.jpg");
    }

    /**
     * Returns an empty map when the project is not stored locally.
     */
    @NonNull
    public static Map<String, Object> toMap(@NonNull String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return LocalProjectData.toMap(realm, projectId);
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @NonNull
    private static Map<String, Object> toMap(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
        Map<String, Object> projectMap;
        if (localProjectData == null) {
            projectMap = new HashMap<>();
        }
        else {
            projectMap = LocalProjectData.toMap(localProjectData);
        }
        return projectMap;
    }

    /**
     * Builds a flat map of project facts: object id, owner map, remix ancestry and the elements
     * used. The "owner" key is left out when no owner is linked.
     */
    @NonNull
    public static Map<String, Object> toMap(@NonNull LocalProjectData localProjectData) {
        Map<String, Object> projectMap = new HashMap<>();

        projectMap.put("object_id", localProjectData.getObjectId());

        LocalUserData userData = localProjectData.getOwner();
        if (userData != null) {
            Map<String, Object> userMap = LocalUserData.getMap(userData);
            projectMap.put("owner", userMap);
        }

        // With ancestors ["a", "b", "c"], "origRemixedProjectId" is "a" and "lastRemixedProjectId"
        // is "c". With one ancestor both keys hold the same id. With none, both keys are left out
        // and "isRemix" is false.
        String[] originalProjectIdArray = LocalProjectData.getBasedOn(localProjectData);
        ArrayList<String> originalProjectIdsList = new ArrayList<>(originalProjectIdArray.length);
        Collections.addAll(originalProjectIdsList, originalProjectIdArray);
        projectMap.put("originalIds", originalProjectIdsList);

        boolean isRemix = false;
        if (originalProjectIdArray.length != 0) {
            isRemix = true;
            projectMap.put("origRemixedProjectId", originalProjectIdArray[0]);
            projectMap.put("lastRemixedProjectId", originalProjectIdArray[originalProjectIdArray.length - 1]);
        }
        projectMap.put("isRemix", isRemix);

        // The element names come from the project JSON rather than from any stored field.
        Collection<String> elementsUsed = getElementsUsed(localProjectData);
        projectMap.put("elements", elementsUsed);

        return projectMap;
    }

    /**
     * Collects the distinct element names from the "overlays" array of the project JSON; the set
     * drops repeated names. If the JSON or the array is missing or unparseable, the stack trace is
     * printed and the result is empty or partial.
     */
    private static Collection<String> getElementsUsed(@NonNull LocalProjectData localProjectData) {
        Set<String> elements = new HashSet<>();
        JSONObject projectJson = getJson(localProjectData);
        if (projectJson != null) {
            JSONArray overlaysArray = null;
            try {
                overlaysArray = projectJson.getJSONArray("overlays");
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            if (overlaysArray != null) {
                // An entry that is not a JSON object gives a null overlay, which getOverlayName
                // turns into null, so it is skipped.
                for (int overlaysArrayIndex = 0; overlaysArrayIndex != overlaysArray.length(); overlaysArrayIndex++) {
                    JSONObject overlay = null;
                    try {
                        overlay = overlaysArray.getJSONObject(overlaysArrayIndex);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String element = getOverlayName(overlay);
                    if (element != null) {
                        elements.add(element);
                    }
                }
            }
        }
        return elements;
    }

    /**
     * Returns the overlay's "svgName", or its "font" when there is no svgName, or null when
     * neither is present.
     */
    @Nullable
    private static String getOverlayName(@Nullable JSONObject overlay) {
        String name = null;
        if (overlay != null) {
            if (overlay.has("svgName")) {
                try {
                    name = overlay.getString("svgName");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The font name is only a fallback; an overlay that has both keys reports its svgName.
            if (name == null && overlay.has("font")){
                try {
                    name = overlay.getString("font");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return name;
    }

    /**
     * False when the project is not stored. Only the LIKED status counts as liked, so LIKE_UNKNOWN
     * reads as false.
     */
    public static boolean getLiked(@NonNull String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getLiked(realm, projectId);
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static boolean getLiked(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
        return localProjectData != null && LocalProjectData.getLiked(localProjectData);
    }

    public static boolean getLiked(@NonNull LocalProjectData localProjectData) {
        return localProjectData.getLikeStatus() == LIKED;
    }

    @Nullable
    public static String getOwnerId(@NonNull String projectId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return getOwnerId(realm, projectId);
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Null when the project is missing or has no owner. The assignment inside the condition only
     * runs once the project is known to be non-null.
     */
    @Nullable
    private static String getOwnerId(@NonNull Realm realm, @NonNull String projectId) {
        String ownerId = null;
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
        LocalUserData userData;
        if (localProjectData != null && (userData = localProjectData.getOwner()) != null) {
            ownerId = userData.getObjectId();
        }
        return ownerId;
    }

    /**
     * Sends a base64 image string to the saveProjectImages cloud function and hands back its raw
     * result map without touching local data.
     */
    @NonNull
    public static Task<Map<String, ?>> publishImages(@NonNull String base64EncodedImage) {
        Map<String, Object> params = new HashMap<>();
        params.put("image", base64EncodedImage);

        return CloudFunctions.runCloudFunctionAsync("saveProjectImages", params);
    }

    /**
     * Publishes an editor project through the publishProject cloud function, pins the saved server
     * project locally and resolves with its id. Failure of the call, or a reply without
     * "savedProject", fails the task.
     */
    @NonNull
    public static Task<String> publishProject(@NonNull final Project project, @NonNull final Map<String, ?> fileMap, @Nullable List<String> baseOn) {
        // fileMap is read by the keys "originalFile", "thumb345" and "thumb576". The original is
        // passed on as imageFile whatever its type, while the thumbnails are only sent when they
        // are ParseFiles.
        Object file = fileMap.get("originalFile");
        Object file345 = fileMap.get("thumb345");
        Object file576 = fileMap.get("thumb576");
        // A null ancestry becomes an empty list, so "basedOnArray" is always sent.
        if(baseOn == null)
            baseOn = new ArrayList<>(0);

        String teamId = LocalTeamData.getCurrentTeamId();

        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("imageFile", file);
        if (file345 != null && file345 instanceof ParseFile)
            params.put("thumb345File", file345);

        if (file576 != null && file576 instanceof ParseFile)
            params.put("thumb576File", file576);

        params.put("basedOnArray", baseOn);

        // The project JSON, session id, tracking data and caption come from the editor Project.
        // Session and caption are only sent when they are non-null.
        JSONObject projectDataApiJson = project.toJson();
        params.put(JSON_KEY, projectDataApiJson);

        String sessionId = project.getSessionId();
        if (sessionId != null) {
            params.put("projectSession", sessionId);
        }

        Map<String, Object> trackingDataMap = project.getTrackingData();
        if(trackingDataMap != null) {
            // Tracking data is sent as a JSON string under the same key that update later reads
            // back into trackingString.
            params.put(TRACKING_DATA_STRING_KEY, LocalDataUtils.toJsonString(trackingDataMap));
        }

        String caption = project.getCaption();
        if (caption != null) {
            params.put("caption", caption);
        }

        return CloudFunctions.runCloudFunctionAsync("publishProject", params)
                .continueWith(new Continuation<Map<String, ?>, String>() {
            @Override
            public String then(Task<Map<String, ?>> task) throws Exception {
                Map<String, ?> results = null;
                ParseObject releventProject = null;
                // A failed cloud call is rethrown so the returned task fails with the original
                // error.
                Exception exception = task.getError();
                if (exception != null) {
                    throw exception;
                }
                else {
                    results = task.getResult();
                    Object projectObject = results.get("savedProject");
                    if (projectObject != null && projectObject instanceof ParseObject) {
                        releventProject = (ParseObject) projectObject;
                    }
                }

                if (releventProject == null) {
                    throw new Exception("error publishing from not getting back the right params");
                }

                String projectId;
                Realm realm = null;
                try {
                    realm = Realm.getDefaultInstance();
                    // pin opens and commits its own transaction on this Realm, and the returned
                    // record is only read before the Realm is closed below.
                    LocalProjectData localProjectData = LocalProjectData.pin(realm, releventProject);
                    projectId = localProjectData.getObjectId();
                    // The publish is recorded through KeenHelper while the record is still valid,
                    // before the Realm is closed.
                    KeenHelper.recordPublish(realm, localProjectData);
                }
                finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                // The follow-up function is only called when the server returns Boolean.TRUE. Its
                // task is not awaited, so its outcome does not affect this result.
                if (results.get("shouldCallPostFunction") == Boolean.TRUE) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("projectId", projectId);
                    CloudFunctions.runCloudFunctionAsync("postPublishProject", params);
                }

                // Listeners get a publish notice in addition to the ProjectUpdate event that
                // update already posted.
                Bus.post(new BusEvents.ProjectPublishedNotification(projectId));

                return projectId;
            }

        });
    }

    /**
     * Converts the stored tracking JSON into a map through LocalDataUtils; the annotation allows a
     * null result.
     */
    @Nullable
    public static Map<String, Object> getTrackingDataAsMap(@NonNull LocalProjectData pd) {
        return LocalDataUtils.toMapFromJSONString(pd.getTrackingString());
    }

    @NonNull
    public String getCaption() {
        return caption;
    }

    public void setCaption(@NonNull String caption) {
        this.caption = caption;
    }

    @NonNull
    public String getStockObjectId() {
        return stockObjectId;
    }

    public void setStockObjectId(@NonNull String stockObjectId) {
        this.stockObjectId = stockObjectId;
    }

    @NonNull
    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(@NonNull String projectType) {
        this.projectType = projectType;
    }

    @NonNull
    public String getFeedCaption() {
        return feedCaption;
    }

    public void setFeedCaption(@NonNull String feedCaption) {
        this.feedCaption = feedCaption;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }


    @NonNull
    public String getShortLinkUrlString() {
        return shortLinkUrlString;
    }

    public void setShortLinkUrlString(@NonNull String shortLinkUrlString) {
        this.shortLinkUrlString = shortLinkUrlString;
    }

    /**
     * False when the project is not stored locally.
     */
    public static boolean containsStockImage(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
        return localProjectData != null && LocalProjectData.containsStockImage(localProjectData);
    }

    /**
     * True only when the tracking JSON parses and has a top-level "stockImage" key. The key's
     * value is not checked.
     */
    public static boolean containsStockImage(@NonNull LocalProjectData localProjectData) {
        boolean flag = false;
        JSONObject json = null;
        try {
            json = new JSONObject(localProjectData.getTrackingString());
            flag = json.has("stockImage");
        }
        catch (JSONException e) {
            // Unparseable tracking data is treated as not containing a stock image.
        }
        return flag;
    }

    /**
     * Parses a size string such as "1080x1350" into width 1080 and height 1350. Null, empty or
     * strings without an "x" are ignored. Each side is parsed on its own, so a side with no digits
     * leaves that dimension unchanged.
     */
    public static void setImageSize(@NonNull LocalProjectData localProjectData, @Nullable String imageSize) {
        if(imageSize == null || imageSize.length() == 0) return;
        // Only the first two pieces are read, so "1080x1350x3" still gives 1080 by 1350.
        String[] split = imageSize.split("x");
        if(split.length < 2) return;

        // The first run of digits in each piece is used, so " 1080 " and "1080px" both give 1080.
        Pattern intsOnlyPattern = Pattern.compile("\\d+");
        Matcher m = intsOnlyPattern.matcher(split[0]);
        if (m.find()) {
            String result = m.group();
            try {
                // A digit run too large for an int throws NumberFormatException. It is logged and
                // the stored value is kept.
                int width = Integer.parseInt(result);
                localProjectData.setImageWidth(width);
            }
            catch (NumberFormatException e) {
                Log.e(TAG, "Error parsing image width.", e);
            }
        }

        m = intsOnlyPattern.matcher(split[1]);
        if (m.find()) {
            String result = m.group();
            try {
                int height = Integer.parseInt(result);
                localProjectData.setImageHeight(height);
            }
            catch (NumberFormatException e) {
                Log.e(TAG, "Error parsing image height.", e);
            }
        }
    }

    /**
     * Height over width, so 1080 by 1350 gives 1.25. The float cast avoids integer division; a
     * stored width of 0 gives Infinity, or NaN when the height is also 0.
     */
    public static float getImageAspectRatio(@NonNull LocalProjectData localProjectData) {
        return localProjectData.getImageHeight() / (float)localProjectData.getImageWidth();
    }

    /**
     * False when the project is not stored locally.
     */
    public static boolean isLink(@NonNull Realm realm, @NonNull String projectId) {
        LocalProjectData projectData = LocalProjectData.get(realm, projectId);
        return projectData != null && LocalProjectData.isLink(projectData);
    }

    public static boolean isLink(@NonNull LocalProjectData localProjectData) {
        return localProjectData.getProjectType().equals("link");
    }

    /**
     * Resolves to the image URL that suits a display width. A project that is not stored gives a
     * failed task rather than a null URL.
     */
    @NonNull
    public static Task<String> requestFileForImageWidth(@NonNull final Context context, @NonNull final Realm realm, @NonNull final String projectId, final int imageWidth) {
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
        final Task<String> urlLookupTask;
        if (localProjectData == null) {
            urlLookupTask = Task.forError(new Exception("Project " + projectId + " not found."));
        }
        else {
            urlLookupTask = requestFileForImageWidth(context, localProjectData, imageWidth);
        }
        return urlLookupTask;
    }

    /**
     * Link projects with a stock id get their URL from the stock element, which may first need
     * fetching. Other projects pick one of their three stored URLs at once.
     */
    @NonNull
    private static Task<String> requestFileForImageWidth(@NonNull final Context context, @NonNull final LocalProjectData localProjectData, final int imageWidth) {
        Task<String> urlLookupTask;
        // A link project without a stock id falls through to the stored-URL branch below.
        if (LocalProjectData.isLink(localProjectData) && localProjectData.getStockObjectId().length() != 0) {
            final String elementId = localProjectData.getStockObjectId();
            final TaskCompletionSource<String> urlLookupTcs = new TaskCompletionSource<>();
            // The response callback completes the TaskCompletionSource, so the returned task
            // finishes whenever ElementWrapper answers.
            ElementWrapper.requestElementWithId(context, elementId, new ElementWrapper.ElementRequestResponse() {
                @Override
                public void handle(String elementId, Exception error) {
                    boolean success = false;
                    if (elementId != null) {
                        Realm realm = null;
                        try {
                            // The element is read through RealmUtils.getDefaultRealm and closed in
                            // the finally block, after the URL string has been copied out.
                            realm = RealmUtils.getDefaultRealm();
                            OSElementRLM element = OSElementRLM.getElement(realm, elementId);
                            if (element != null) {
                                String url;
                                // Stock elements offer only two choices: below 518 the thumbnail,
                                // otherwise the full asset. There is no middle tier as there is
                                // for uploaded images.
                                if (imageWidth < IMAGE_WIDTH_UPPER_BOUND_345) {
                                    url = element.getThumbnailURLString();
                                }
                                else {
                                    url = element.getAssetURLString();
                                }
                                urlLookupTcs.setResult(url);
                                success = true;
                            }
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }

                    // Complete the task even when no element URL was found.
                    if (!success) {
                        // With no element and no error, the task succeeds with a null URL rather
                        // than failing.
                        if (error != null) {
                            urlLookupTcs.setError(error);
                        } else {
                            urlLookupTcs.setResult(null);
                        }
                    }
                }
            });
            urlLookupTask = urlLookupTcs.getTask();
        }
        else {
            String url;
            // Example: width 300 gives the 345 thumbnail, 600 gives the 576 thumbnail and 1200
            // gives the full image URL. Empty stored URLs are returned as they are.
            if (imageWidth < IMAGE_WIDTH_UPPER_BOUND_345) {
                url = localProjectData.getThumbnail345Url();
            }
            else if (imageWidth < IMAGE_WIDTH_UPPER_BOUND_576) {
                url = localProjectData.getThumbnail576Url();
            }
            else {
                url = localProjectData.getImageFileUrl();
            }
            urlLookupTask = Task.forResult(url);
        }
        return urlLookupTask;
    }

    /**
     * Fails the task when the project is not stored; otherwise downloads the file for the URL
     * chosen for this width.
     */
    public static Task<File> downloadFileForImageWidth(@NonNull Context context, @NonNull Realm realm, @NonNull String projectId, int width) {
        LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);

        Task<File> task;
        if (localProjectData == null) {
            task = Task.forError(new Exception("Could not load project " + projectId));
        }
        else {
            task = downloadFileForImageWidth(context, localProjectData, width);
        }
        return task;
    }

    /**
     * Chains the URL lookup into a FileFetcher download. The task fails if the lookup fails or the
     * fetcher reports the file as not found.
     */
    public static Task<File> downloadFileForImageWidth(@NonNull final Context context, @NonNull final LocalProjectData localProjectData, final int imageWidth) {
        Task<File> task;

        Task<String> urlLookupTask = requestFileForImageWidth(context, localProjectData, imageWidth);
        task = urlLookupTask.continueWithTask(new Continuation<String, Task<File>>() {
            @Override
            public Task<File> then(Task<String> task) throws Exception {
                // A failed lookup is rethrown so its original error reaches the caller instead of
                // an attempt to download a null URL.
                if (task.isFaulted()) {
                    throw task.getError();
                }
                // The lookup result is passed to FileFetcher as it is, including a null URL from a
                // stock lookup that found nothing.
                final String url = task.getResult();
                final TaskCompletionSource<File> currentTaskCompletionSource = new TaskCompletionSource<>();

                FileFetcher fetcher = FileFetcher.getInstance(context);
                FileFetcher.FileFetcherResponse requestResponse = new FileFetcher.FileFetcherResponse() {
                    @Override
                    public void handle(boolean found, File file, String path) {
                        // The fetcher's callback completes the task; a not-found result becomes an
                        // error that names the URL.
                        if (found) {
                            currentTaskCompletionSource.setResult(file);
                        }
                        else {
                            Exception error = new Exception("Failed to download " + url);
                            currentTaskCompletionSource.setError(error);
                        }
                    }
                };
                FileHandler fileHandler = FileHandler.create(url, false);
                fetcher.requestFileData(fileHandler, requestResponse);

                return currentTaskCompletionSource.getTask();
            }
        });
        return task;
    }

    /**
     * Resolves to the project's short share link, using the stored value when there is one and
     * otherwise asking the shortenLinkForProject cloud function.
     */
    public static Task<String> requestShortUrlForSharing(@NonNull LocalProjectData localProjectData) {
        Task<String> task;

        String url = localProjectData.getShortLinkUrlString();
        // Any stored string longer than 5 characters is reused with no server call; the empty
        // default always triggers the request.
        if(url.length() > 5) {
            task = Task.forResult(url);
        }
        else {
            Map<String, Object> params = new HashMap<>(1);
            params.put("projectId", localProjectData.getObjectId());

            Task<Map<String, ?>> cloudTask = CloudFunctions.runCloudFunctionAsync("shortenLinkForProject", params);

            task = cloudTask.continueWith(new Continuation<Map<String, ?>, String>() {
                @Override
                public String then(Task<Map<String, ?>> task) throws Exception {
                    Map<String, ?> resultMap;
                    ParseObject parseProjectData = null;
                    // On a failed cloud call getResult is null, so control reaches the error
                    // branch, which rethrows the call's own error.
                    if ((resultMap = task.getResult()) != null) {
                        if (resultMap.containsKey(PARSE_RESULT_KEY_PROJECT)) {
                            Object projectObj = resultMap.get(PARSE_RESULT_KEY_PROJECT);
                            if (projectObj instanceof ParseObject) {
                                parseProjectData = (ParseObject) projectObj;
                            }
                        }
                    }

                    if (parseProjectData != null) {
                        Realm realm = null;
                        try {
                            realm = Realm.getDefaultInstance();
                            // The returned project is pinned, and its short link is read from the
                            // record that update just filled from the "shortURL" key.
                            LocalProjectData localProjectData = LocalProjectData.pin(realm, parseProjectData);
                            return localProjectData.getShortLinkUrlString();
                        }
                        finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                    else {
                        // A reply without a project ParseObject is turned into a generic error
                        // when the call itself reported none.
                        Exception error = task.getError();
                        if (error == null) {
                            error = new Exception("Request for short URL didn't get expected results.");
                        }
                        Log.e(TAG, "Error getting short URL", error);
                        throw error;
                    }
                }
            });
        }

        return task;
    }

    /**
     * Updates the project images stored on the server to include the automated branding.
     *
     * @param context to access the file fetching functionality for the project image.
     * @param localProjectData that needs the auto branding added.
     *
     * @return a Task that completes with true once the branded project has been saved locally, or
     * right away if the auto branding was already added.
     */
    public static Task<Boolean> updateWithAutoBranding(@NonNull final Context context, @NonNull LocalProjectData localProjectData) {
        // The returned task is completed by the nested callbacks below through tcs, not by any
        // value returned from them.
        final Task<Boolean> task;
        if (localProjectData.isAutoBrandingAdded()) {
            // The auto branding was already added.
            task = Task.forResult(true);
        }
        else {
            // The autobranding is not yet applied.
            final String projectId = localProjectData.getObjectId();
            // tcs finishes with true after the local save succeeds, or with the first error met
            // along the way.
            final TaskCompletionSource<Boolean> tcs = new TaskCompletionSource<>();
            // The current full image is fetched first, because the branded versions are made from
            // it.
            FileFetcher fileFetcher = FileFetcher.getInstance(context);
            FileHandler fileHandler = FileHandler.create(localProjectData.getImageFileUrl());
            FileFetcher.FileFetcherResponse requestResponse = new FileFetcher.FileFetcherResponse() {

                @Override
                public void handle(boolean found, File file, String path) {
                    if (found && file != null) {
                        // The project image was fetched, so upload branded versions of it.
                        Realm realm = null;
                        // The helper object is built while the Realm is open, because its
                        // constructor reads the managed record, which cannot be used after close.
                        LocalUnpostedProjectData localUnpostedProjectData;
                        try {
                            // The project is looked up again by id, since the callback may run
                            // after the caller's Realm and record are no longer usable.
                            realm = Realm.getDefaultInstance();
                            final LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
                            localUnpostedProjectData = new LocalUnpostedProjectData(localProjectData);
                        }
                        finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                        try {
                            // An IOException only prints the stack trace, and the upload below
                            // still runs.
                            localUnpostedProjectData.imageBase64String = ImageUtils.getImageAsBase64(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The branded uploads come back as a list of ParseFiles, which are matched
                        // to their roles by file name before the server update is made.
                        localUnpostedProjectData.uploadImagesWithAutoBranding(true).continueWithTask(new Continuation<ArrayList<ParseFile>, Task<Object>>() {
                            @Override
                            public Task<Object> then(Task<ArrayList<ParseFile>> task) throws Exception {
                                Map<String, Object> params = new HashMap<>();
                                params.put(PROJECT_ID_PARAMETER_KEY, projectId);

                                ArrayList<ParseFile> files = task.getResult();
                                // Files are only used when exactly three come back. Otherwise the
                                // cloud function is called with just the project id.
                                if (files != null && files.size() == 3) {
                                    ParseFile imageFile = null;
                                    ParseFile thumb345File = null;
                                    ParseFile thumb576File = null;
                                    // Roles are picked by name suffix, so "image.jpg",
                                    // "thumb345.jpg" and "thumb576.jpg" go to the main image and
                                    // the two thumbnails.
                                    for (ParseFile pFile : files) {
                                        final String name = pFile.getName();
                                        if (name.endsWith("image.jpg")) {
                                            imageFile = pFile;
                                        }
                                        else if (name.endsWith("thumb345.jpg")) {
                                            thumb345File = pFile;
                                        }
                                        else if (name.endsWith("thumb576.jpg")) {
                                            thumb576File = pFile;
                                        }
                                    }
                                    // The branded image's bytes are read back so its real pixel
                                    // size can be sent; a read failure fails tcs and stops before
                                    // the cloud call.
                                    if (imageFile != null) {
                                        params.put("imageFile", imageFile);
                                        byte[] imageBytes;
                                        try {
                                            imageBytes = imageFile.getData();
                                        }
                                        catch (Exception e) {
                                            Log.e(TAG, "Failed to read the branded image.", e);
                                            tcs.setError(e);
                                            return null;
                                        }
                                        // If the bytes cannot be decoded, the size string is left
                                        // out, and update on the returned project then keeps the
                                        // stored width and height.
                                        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                                        if (bitmap != null) {
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();
                                            // Builds the "WIDTHxHEIGHT" text, for example
                                            // "1080x1350", that setImageSize parses back when the
                                            // updated project is stored.
                                            final String imageSizeString = String.format("%dx%d", width, height);
                                            params.put(IMAGE_SIZE_STRING, imageSizeString);
                                        }
                                    }
                                    if (thumb345File != null) {
                                        params.put("thumb345File", thumb345File);
                                    }
                                    if (thumb576File != null) {
                                        params.put("thumb576File", thumb576File);
                                    }
                                }
                                // Swaps in the branded images on the server; the result is handled
                                // in the continuation below rather than returned.
                                CloudFunctions.runCloudFunctionAsync("updateProjectImagesForAutoBranding", params)
                                        .continueWithTask(new Continuation<Map<String, ?>, Task<Object>>() {
                                    @Override
                                    public Task<Object> then(Task<Map<String, ?>> task) throws Exception {
                                        // A server error is passed to tcs so the caller's task
                                        // fails with it.
                                        if (task.getError() != null) {
                                            tcs.setError(task.getError());
                                            return Task.forError(task.getError());
                                        }
                                        else {
                                            Map<String, ?> data = task.getResult();
                                            Realm realm = null;
                                            try {
                                                // A reply without a project ParseObject counts as a
                                                // failure and goes to the catch below, which fails
                                                // tcs.
                                                Object projectObj = data.get("project");
                                                if (!(projectObj instanceof ParseObject)) {
                                                    throw new Exception("Autobranding update did not return a project.");
                                                }
                                                ParseObject releventProject = (ParseObject) projectObj;
                                                realm = Realm.getDefaultInstance();
                                                // The returned project goes through update in its
                                                // own transaction, which stores the new image URLs
                                                // and autoBrandingAdded when the server sends that
                                                // key.
                                                realm.beginTransaction();
                                                LocalProjectData.update(realm, releventProject);
                                                realm.commitTransaction();
                                                tcs.setResult(true);
                                            }
                                            catch (Exception e) {
                                                Log.e(TAG, "Failed to update a project for autobranding.", e);
                                                tcs.setError(e);
                                            }
                                            finally {
                                                if (realm != null) {
                                                    realm.close();
                                                }
                                            }
                                        }
                                        return null;
                                    }
                                });
                                return  null;
                            }
                        });
                    } else {
                        // Covers both a failed download and a callback that reports success with
                        // no file.
                        tcs.setError(new Exception("Could not download image"));
                    }
                }
            };
            // The request is started only after the response handler is built; the handler
            // completes tcs from the fetcher's callback.
            fileFetcher.requestFileData(fileHandler, requestResponse);
            task = tcs.getTask();
        }
        return task;
    }
}
