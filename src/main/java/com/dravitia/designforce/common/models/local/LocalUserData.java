package com.dravitia.designforce.common.models.local;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.LocalUserDataRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local cache of the user's data.
 */
public class LocalUserData extends RealmObject implements LocalUserDataRealmProxyInterface {

    /**
     * Field names read from the Parse user object.
     */
    public static final String NAME_KEY = "name";
    public static final String EMAIL_KEY = "email";
    public static final String PROFILE_IMAGE_KEY = "profileImage";
    public static final String PROFILE_PICTURE_NUMBER_KEY = "profileImageNumber";
    public static final String IS_EMAIL_VERIFIED_KEY = "emailVerified";
    public static final String PROFILE_UPDATED_AT_KEY = "profileDataUpdatedAt";
    public static final String PUBLISH_TO_CAMERA_ROLL_KEY = "publishToCameraRoll";
    /**
     * Keys in the result of the getUsersTeams cloud function.
     */
    private static final String TEAM_JOINS_KEY = "teamJoins";
    private static final String REVOKED_TEAMS_KEY = "revokedTeams";
    private static final String TEAMS_RESULT_KEY = "teams";
    /**
     * Key for the user object in the refreshCurrentUser result.
     */
    private static final String USER_RESULT_KEY = "user";

    // The user's Parse ID.
    @PrimaryKey
    @NonNull
    @Required
    private String objectId = "";

    // The user's name
    @Required
    @NonNull
    private String name = "";

    // The URL to the remote ParseFile.
    @Required
    @NonNull
    private String profileImageUrl = "";

    // The user's email address.
    @Required
    @NonNull
    private String email = "";

    /**
     * The epoch value means this was never set; update copies it from PROFILE_UPDATED_AT_KEY when
     * that key is present.
     */
    @Required
    @NonNull
    private Date profileUpdated = new Date(0);

    /**
     * The epoch value means never refreshed; update sets it to the device clock each time data is
     * available.
     */
    @Required
    @NonNull
    private Date refreshTime = new Date(0);

    // The teams the user is a member of. They are not necessarily sorted in any way.
    @NonNull
    private RealmList<LocalTeamData> teams = new RealmList<>();

    // Which of the default profile pictures the user has.
    private int profileImageNumber = 0;

    // Whether the user's email address has been verified.
    private boolean emailVerified = false;

    // Whether this instance represents the current user.
    private boolean currentUser = false;

    // Whether the data has been downloaded from Parse and placed in this copy.
    private boolean dataAvailable = false;

    @NonNull
    private RealmList<LocalSocialPostData> topPerformingSocialPosts = new RealmList<>();

    // Whether the user publishes to camera roll.
    private boolean publishToCameraRoll = false;

    /**
     * Retrieves the current user, if they exist.
     * @param realm Our cache of the local data.
     * @return The copy of the current user, if successful, or <code>null</code> otherwise.
     */
    @Nullable
    public static LocalUserData getCurrentUser(@NonNull Realm realm) {
        // Try to find the user pinned as the current user.
        LocalUserData user = realm
                .where(LocalUserData.class)
                .equalTo("currentUser", true)
                .findFirst();

        // Didn't find the current user in the cache?
        if (user == null) {

            // Is the Parse data for the current user available?
            ParseUser parseUser = ParseUser.getCurrentUser();
            // This writes: pin opens and commits its own transaction. So it must not run inside an
            // open write transaction on this realm when no row is flagged yet, because Realm does
            // not allow nested transactions.
            if (parseUser != null) {

                // If so, pin the data.
                user = pin(realm, ParseUser.getCurrentUser(), true);
            }
        }

        // This is a managed object; it is usable only while this realm stays open and on the
        // thread that opened it.
        return user;
    }

    /**
     * Retrieves the current user's Parse ID.
     * @return The user's Parse Object Id, if successful, or <code>null</code> otherwise.
     */
    @Nullable
    public static String getCurrentUserId() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            // The id is read here, inside try, so it is taken while the realm is still open; the
            // finally block closes it.
            return getCurrentUserId(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Gets the current user's name
     * @return The current user's name, if successful, or <code>null</code> otherwise.
     */
    @Nullable
    public static String getCurrentUserName() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            return getCurrentUserName(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }


    }

    @Nullable
    private static String getCurrentUserName(@NonNull Realm realm) {
        LocalUserData user = getCurrentUser(realm);
        return user == null ? null : user.getName();
    }

    /**
     * @return <code>True</code> if the current user is logged in. <code>False</code> otherwise.
     */
    public static boolean isCurrentUserLoggedIn() {

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            return isCurrentUserLoggedIn(realm);

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static boolean isCurrentUserLoggedIn(@NonNull Realm realm) {

        return getCurrentUser(realm) != null;
    }

    /**
     * Retrieves the current user's Parse ID.
     * @param realm Our cache of the local data.
     * @return The user's Parse Object Id, if successful, or <code>null</code> otherwise.
     */
    @Nullable
    public static String getCurrentUserId(@NonNull Realm realm) {
        LocalUserData user = getCurrentUser(realm);
        return user == null ? null : user.getObjectId();
    }

    /**
     * Copies the ParseObject containing the user's data to our front-end cache.
     * @param parseUser The user data downloaded from the Parse back-end.
     * @return The user's Parse Object Id, if successful, or an empty string otherwise.
     */
    @NonNull
    public static String pin(@NonNull ParseObject parseUser) {

        // An empty string signals failure to callers, because any exception is logged and
        // swallowed below.
        String objectId = "";

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalUserData localUser = pin(realm, parseUser);
            objectId = localUser.getObjectId();
        } catch (Exception e) {
            Log.e("LocalUserData", "Failed to pin user " + parseUser.getObjectId(), e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return objectId;
    }

    /**
     * Copies the ParseObject containing the user's data to our front-end cache.
     * @param realm Our cache of the local data.
     * @param parseUser The user data downloaded from the Parse back-end.
     * @return The local copy of the data.
     */
    @NonNull
    public static LocalUserData pin(@NonNull Realm realm, @NonNull ParseObject parseUser) {

        // This leaves the currentUser flag as it is. An existing row keeps its flag; a newly
        // created row starts as false.
        realm.beginTransaction();
        LocalUserData user = update(realm, parseUser);
        realm.commitTransaction();

        return user;
    }

    /**
     * Copies the ParseObject containing the user's data to our front-end cache.
     * @param realm Our cache of the local data.
     * @param parseUser The user data downloaded from the Parse back-end.
     * @param currentUser Whether the pinned user is the current user.
     * @return The local copy of the data.
     */
    @NonNull
    private static LocalUserData pin(@NonNull Realm realm,
            @NonNull ParseObject parseUser,
            boolean currentUser) {
        realm.beginTransaction();
        LocalUserData user = update(realm, parseUser);
        // The flag is set in the same transaction as the data, so no committed state has the user
        // data without the flag.
        user.setCurrentUser(currentUser);
        realm.commitTransaction();

        return user;
    }

    /**
     * Looks up the requested user in the local cache.
     * Can be used offline. Returns <code>null</code> if no user data is available for the
     * requested user.
     * @param objectId The Parse Object Id of the requested user.
     *                 This should match the {@link #getObjectId()}.
     */
    @Nullable
    public static LocalUserData get(@NonNull Realm realm, @NonNull String objectId) {
        return RealmUtils.getRealmObject(realm, LocalUserData.class, "objectId", objectId);
    }

    /**
     * Safely gets the specified user, creating a new object if necessary.
     * @param realm Our cache of the local data.
     * @param objectId The Parse Object Id of the user that is requested.
     * @return The first instance matching the specified id, if successful.
     */
    @NonNull
    protected static LocalUserData safeGet(@NonNull Realm realm, @NonNull String objectId) {

        // copyToRealm needs an open write transaction, so callers must already be inside one.
        LocalUserData user = get(realm, objectId);
        if (user == null) {
            // The new row starts from the field defaults: empty strings, epoch dates, no teams and
            // dataAvailable false. Only the returned managed copy is persisted; later writes to
            // tempUser are lost.
            LocalUserData tempUser = new LocalUserData();
            tempUser.setObjectId(objectId);
            user = realm.copyToRealm(tempUser);
        }

        return user;
    }

    /**
     * Updates the requested user.
     * If no user data is available for the requested user, a new instance is created.
     * Can be used offline.
     * @param realm Our cache of the local data.
     * @param parseUser The parse object returned by the back-end that contains our requested info.
     */
    @NonNull
    public static LocalUserData update(@NonNull Realm realm, @NonNull ParseObject parseUser) {
        // A user seen for the first time is created here before the Parse fields are copied.
        LocalUserData local = safeGet(realm, parseUser.getObjectId());
        update(local, parseUser);
        return local;
    }

    /**
     * Nothing is written unless the Parse object has fetched data. In that case even refreshTime
     * and dataAvailable stay as they were. Callers must hold an open write transaction.
     */
    protected static void update(@NonNull LocalUserData local, @NonNull ParseObject parseUser) {

        // If the data is available.
        if (parseUser.isDataAvailable()) {

            boolean userChanged = false;

            // Name.
            String name = LocalDataUtils.safeGetString(parseUser, NAME_KEY);
            if (!local.getName().equals(name)) {
                local.setName(name);
                userChanged = true;
            }

            // Email Verified.
            local.setEmailVerified(parseUser.getBoolean(IS_EMAIL_VERIFIED_KEY));

            // Email.
            String email = LocalDataUtils.safeGetString(parseUser, EMAIL_KEY);
            if (!local.getEmail().equals(email)) {
                local.setEmail(email);
                userChanged = true;
            }

            // Profile Picture Number.
            int profileImageNumber = parseUser.getInt(PROFILE_PICTURE_NUMBER_KEY);
            if (local.getProfileImageNumber() != profileImageNumber) {
                local.setProfileImageNumber(profileImageNumber);
                userChanged = true;
            }

            // Profile Picture Url.
            ParseFile parseFile = parseUser.getParseFile(PROFILE_IMAGE_KEY);
            // If the user has no profile file, the previously stored URL is kept, not cleared.
            if (parseFile != null) {

                // Get the url of the parse object.
                String profileImageUrl = parseFile.getUrl();

                // Is the url different?
                if (!LocalDataUtils.safeEqual(profileImageUrl, local.getProfileImageUrl())) {

                    // Update the url.
                    local.setProfileImageUrl(profileImageUrl);
                    userChanged = true;
                }
            }

            // true is passed as the fallback value for this read.
            boolean publish = LocalDataUtils.safeGetBoolean(parseUser,
                                                            PUBLISH_TO_CAMERA_ROLL_KEY,
                                                            true);

            if (local.isPublishToCameraRoll() != publish) {
                local.setPublishToCameraRoll(publish);
                userChanged = true;
            }

            // Set data available.
            local.setDataAvailable(true);

            // Update the refresh time.
            local.setRefreshTime(new Date());

            // An absent key leaves the stored date unchanged rather than writing a null into a
            // required field.
            if (parseUser.containsKey(PROFILE_UPDATED_AT_KEY)) {
                // Get our updated time.
                Date profileDataUpdatedAt = parseUser.getDate(PROFILE_UPDATED_AT_KEY);
                local.setProfileUpdated(profileDataUpdatedAt);
            }

            // Only changes to the name, email, image number, image URL or publish flag trigger
            // notifications; emailVerified and profileUpdated change silently. This runs inside
            // the caller's transaction, before the commit.
            if (userChanged) {
                // send a local broadcast notification that the data has changed.
                LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getContext());
                Intent intent = new Intent("kAutoBrandingSettingsChanged");
                localBroadcastManager.sendBroadcast(intent);

                // Only the id is posted, not the managed object.
                Bus.post(new BusEvents.UserUpdatedEvent(local.getObjectId()));
            }
        }
    }

    /** Updates all of the team data for the current user. */
    @NonNull
    public static Task<Boolean> updateTeams() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            return updateTeams(realm);

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /** Updates all of the team data for the current user. */
    @NonNull
    private static Task<Boolean> updateTeams(@NonNull Realm realm) {
        LocalUserData localUser = getCurrentUser(realm);

        if (localUser == null) {
            // A missing current user faults the task instead of returning false.
            return Task.forError(new Exception("Could not find the current user."));
        }

        return updateTeams(localUser);
    }

    /**
     * Updates all the team data for the given user.
     * @param user The user whose team data will be updated.
     */
    @NonNull
    public static Task<Boolean> updateTeams(@NonNull final LocalUserData user) {
        return updateTeams(user.getObjectId());
    }

    /**
     * Updates all the team data for the given user.
     * @param userId The id of the user whose team data will be updated.
     */
    @NonNull
    public static Task<Boolean> updateTeams(@NonNull final String userId) {
        App.resumeSession();

        // Call the getUsersTeams cloud function.
        return CloudFunctions
                .runCloudFunctionAsync("getUsersTeams")
                .continueWith(new Continuation<Map<String, ?>, Boolean>() {
                    // Bolts runs this continuation without an explicit executor, so it may be on
                    // another thread, and the wrapper that started the call has usually closed its
                    // realm already. A realm instance is bound to the thread that opened it, so
                    // this method opens its own and looks the user up again by id.
                    @Override
                    public Boolean then(Task<Map<String, ?>> task) throws Exception {

                        // A failed cloud call is rethrown, so the returned task faults. Failures
                        // from here on are caught below and turn into a successful task whose
                        // result is false.
                        Exception error = task.getError();
                        if (error != null) {
                            throw error;
                        }

                        Realm realm = null;

                        try {

                            realm = Realm.getDefaultInstance();
                            // Looked up by id because the user object passed in belonged to a
                            // realm that may already be closed.
                            LocalUserData user = get(realm, userId);
                            if (user == null) {
                                throw new Exception("Could not find user.");
                            }

                            // Get the data as a Map.
                            Map<String, ?> map = task.getResult();
                            if (map == null) {
                                throw new Exception("No result returned in updating user team.");
                            }

                            // Get the user's teams.
                            List<ParseObject> teams;
                            // A missing key or a value that is not a List ends the update before
                            // any write transaction starts.
                            if (map.containsKey(TEAMS_RESULT_KEY)) {
                                try {
                                    teams = (List<ParseObject>) map.get(TEAMS_RESULT_KEY);
                                } catch (ClassCastException e) {
                                    teams = null;
                                }
                            } else {
                                teams = null;
                            }

                            if (teams == null) {
                                throw new Exception("Didn't get the expected results when trying to get users teams");
                            }

                            boolean refresh = false;

                            // One write transaction covers every team pin, join pin, addition and
                            // removal below, so all of them commit together. An exception before
                            // the commit skips the commit and returns false.
                            realm.beginTransaction();

                            // First, get all of the teams that this user is a member of.
                            for (Object o : teams) {

                                ParseObject teamData;
                                try {
                                    teamData = (ParseObject) o;
                                } catch (ClassCastException | NullPointerException e) {
                                    continue;
                                }

                                // Pin each team to the local database.
                                LocalTeamData localTeam = LocalTeamData.update(realm, teamData);

                                // Add the team.
                                safeAddTeam(user, localTeam);
                            }

                            // Add the team joins to our model.
                            if (map.containsKey(TEAM_JOINS_KEY)) {
                                Object teamJoins = map.get(TEAM_JOINS_KEY);
                                // Only the collection itself is type checked; its elements are
                                // assumed to be ParseObjects.
                                if (teamJoins instanceof Collection<?>) {
                                    Collection<ParseObject> teamJoinsCol = (Collection<ParseObject>) teamJoins;

                                    for (ParseObject teamJoinData : teamJoinsCol) {
                                        LocalTeamJoinData.update(realm, teamJoinData);
                                    }
                                }
                            }

                            // Revoked entries affect only teams that are already cached; unknown
                            // ids are ignored. The revoked data is merged into the team before the
                            // team is unlinked from the user.
                            if (map.containsKey(REVOKED_TEAMS_KEY)) {
                                Object revokedTeams = map.get(REVOKED_TEAMS_KEY);
                                if (revokedTeams instanceof Collection<?>) {
                                    Collection<?> revokedTeamsCol = (Collection<?>) revokedTeams;
                                    for (Object o1 : revokedTeamsCol) {
                                        if (o1 instanceof ParseObject) {
                                            ParseObject revokedTeamData = (ParseObject) o1;
                                            String teamId = revokedTeamData.getObjectId();
                                            LocalTeamData team = LocalTeamData.get(realm, teamId);
                                            if (team != null) {
                                                LocalTeamData.update(realm, team, revokedTeamData);
                                                removeTeam(user, team);

                                                // If the revoked team was the current team, its flag
                                                // is cleared in the same transaction and a logout is
                                                // requested after commit.
                                                if (team.isCurrent()) {
                                                    team.setCurrent(false);
                                                    refresh = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            realm.commitTransaction();

                            // This is posted only after the commit, so the logout handlers see the
                            // team already removed and no longer current.
                            if (refresh) {
                                // The current team was revoked, so log the user out on the UI thread.
                                UiUtils.postOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bus.post(new BusEvents.UserLogOut());
                                    }
                                });
                            }

                            // This is still true when malformed team entries were skipped above.
                            return true;

                        } catch (Exception e) {
                            Log.e("LocalUserData", "Failed to save the user's teams.", e);
                            return false;

                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                });
    }

    /** Possibly adds a team for the current user. */
    public static void safeAddTeam(@NonNull Realm realm, @NonNull LocalTeamData team) {

        // Get the current user.
        LocalUserData currentUser = getCurrentUser(realm);
        // Without a current user, the team is not added anywhere.
        if (currentUser != null) {

            // Then add the team.
            safeAddTeam(currentUser, team);
        }
    }

    /** Possibly adds a team for one user. */
    private static void safeAddTeam(@NonNull LocalUserData user, @NonNull LocalTeamData team) {

        // Is the user a member of this team?
        if (!isMemberOfTeam(user, team)) {
            // If not, add it!
            user.getTeams().add(team);
        }
    }

    /** Removes a team for one user. */
    private static void removeTeam(@NonNull LocalUserData user, @NonNull LocalTeamData team) {
        // Only the first match is removed. safeAddTeam keeps ids unique, so there should be only
        // one.
        int index = getTeamIndex(user, team);
        if (index != -1) {
            user.getTeams().remove(index);
        }
    }

    /** Checks whether the current user is a member of the team with the provided ID. */
    public static boolean isMemberOfTeam(@NonNull String teamId) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            return isMemberOfTeam(realm, teamId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /** Checks whether the current user is a member of the team with the provided ID. */
    public static boolean isMemberOfTeam(Realm realm, String teamId) {
        LocalUserData user = getCurrentUser(realm);
        return user != null && isMemberOfTeam(user, teamId);
    }

    /** Checks whether one user is a member of the one provided team. */
    private static boolean isMemberOfTeam(@NonNull LocalUserData user,
            @NonNull LocalTeamData team) {

        return isMemberOfTeam(user, team.getObjectId());
    }

    /** Checks whether one user is a member of the team with the provided ID. */
    public static boolean isMemberOfTeam(@NonNull LocalUserData user, @NonNull String teamId) {
        // This is a linear scan over the team list that compares object ids, not object identity.
        boolean isMember = false;

        // Iterate over each of the user's teams to see if one matches.
        for (LocalTeamData team : user.getTeams()) {
            if (team.getObjectId().equals(teamId)) {
                isMember = true;
                break;
            }
        }

        return isMember;
    }

    /** Gets the index where the provided team is found in the user's team list. */
    public static int getTeamIndex(@NonNull LocalUserData user, @NonNull LocalTeamData team) {
        return getTeamIndex(user, team.getObjectId());
    }

    /** Gets the index where the provided team is found in the user's team list. */
    public static int getTeamIndex(@NonNull LocalUserData user, @NonNull String teamId) {
        // The index follows the RealmList order; -1 means the team is not in the list.
        int index = 0;

        // Iterate over each of the user's teams to see if one matches.
        for (LocalTeamData team : user.getTeams()) {
            if (team.getObjectId().equals(teamId)) {
                return index;

            } else {
                index += 1;
            }
        }

        return -1;
    }

    /** Refreshes the data for the current user, as well as all of their teams. */
    public static Task<Boolean> refreshCurrentUser() {

        // Refresh the current user's data (and social accounts).
        return CloudFunctions.runCloudFunctionAsync("refreshCurrentUser")
                             .onSuccess(new Continuation<Map<String, ?>, Boolean>() {
                                            // onSuccess skips this block when the cloud call
                                            // faults. The continueWithTask below runs either way,
                                            // so updateTeams always runs, and its result replaces
                                            // whatever this block returned.
                                            @Override
                                            public Boolean then(Task<Map<String, ?>> task) throws
                                                    Exception {
                                                Map<String, ?> result = task.getResult();
                                                if (result == null) {
                                                    return false;

                                                } else {

                                                    // Pin the user's data.
                                                    Object userObject = result.get(USER_RESULT_KEY);
                                                    if (userObject != null
                                                            && userObject instanceof
                                                                    ParseObject) {
                                                        ParseObject parseUser = (ParseObject)
                                                                userObject;
                                                        // This pin does not change the current-user flag,
                                                        // and a failure here is only logged.
                                                        pin(parseUser);
                                                    }

                                                    // Pin the user's social accounts.
                                                    Object socialAccountsObject = result.get(
                                                            "socialAccounts");
                                                    if (socialAccountsObject != null
                                                            && socialAccountsObject instanceof
                                                            Collection<?>) {
                                                        Collection<ParseObject> socialAccounts =
                                                                (Collection<ParseObject>)
                                                                socialAccountsObject;
                                                        LocalSocialAccountData.pinAll(socialAccounts);

                                                    }
                                                    return true;
                                                }
                                            }
                                        })
                             .continueWithTask(new Continuation<Boolean, Task<Boolean>>() {
                                                   // The outcome of the refresh is discarded here. The
                                                   // task returned to callers reports only whether the
                                                   // team update succeeded.
                                                   @Override
                                                   public Task<Boolean> then(Task<Boolean> task) throws
                                                                                                 Exception {
                                                       // Then update the user's teams.
                                                       return updateTeams();
                                                   }
                                               });
    }

    /**
     * Retrieves the user's Parse ID.
     * @return The user's Parse Object Id.
     */
    @NonNull
    public String getObjectId() {
        return realmGet$objectId();
    }

    /**
     * Caches the user's Parse ID.
     */
    public void setObjectId(@NonNull String objectId) {
        realmSet$objectId(objectId);
    }

    /**
     * Retrieves the user's name.
     * @return The user's name.
     */
    @NonNull
    public String getName() {
        return realmGet$name();
    }

    /**
     * Caches the user's name.
     */
    public void setName(@NonNull String name) {
        realmSet$name(name);
    }

    /**
     * Retrieves the user's profile image URL.
     * @return The user's profile image URL.
     */
    @NonNull
    public String getProfileImageUrl() {
        return realmGet$profileImageUrl();
    }

    /**
     * Caches the user's profile image URL.
     */
    public void setProfileImageUrl(@NonNull String profileImageUrl) {
        realmSet$profileImageUrl(profileImageUrl);
    }

    /**
     * Was the user's email verified?
     * @return <code>True</code> if the user is verified.
     * <code>False</code> otherwise.
     */
    public boolean isEmailVerified() {
        return realmGet$emailVerified();
    }

    /**
     * Caches the user's email verification status.
     */
    public void setEmailVerified(boolean emailVerified) {
        realmSet$emailVerified(emailVerified);
    }

    /**
     * Retrieves the user's email address.
     * @return The user's email address.
     */
    @NonNull
    public String getEmail() {
        return realmGet$email();
    }

    /**
     * Caches the user's email address.
     */
    public void setEmail(@NonNull String email) {
        realmSet$email(email);
    }

    /**
     * Retrieves which of the pre-configured profile images should be loaded.
     * @return The user's profile image index.
     */
    public int getProfileImageNumber() {
        return realmGet$profileImageNumber();
    }

    /**
     * Caches which of the pre-configured profile images should be loaded.
     * @param profileImageNumber The index of the user's profile image.
     */
    public void setProfileImageNumber(int profileImageNumber) {
        realmSet$profileImageNumber(profileImageNumber);
    }

    /**
     * Returns whether this instance represents the current user.
     * @return <code>True</code> if the user is the current user.
     * <code>False</code> otherwise.
     */
    public boolean isCurrentUser() {
        return realmGet$currentUser();
    }

    /**
     * Determines whether this instance represents the current user.
     * @param currentUser <code>True</code> if the user is the current user.
     * <code>False</code> otherwise.
     */
    public void setCurrentUser(boolean currentUser) {
        realmSet$currentUser(currentUser);
    }

    /**
     * Returns if any data has been downloaded from Parse into the local copy.
     * @return <code>True</code> if there is data available.
     * <code>False</code> otherwise.
     */
    public boolean isDataAvailable() {
        return realmGet$dataAvailable();
    }

    /**
     * Determines if any data has been downloaded from Parse into the local copy.
     * @param dataAvailable <code>True</code> if there is data available.
     * <code>False</code> otherwise.
     */
    public void setDataAvailable(boolean dataAvailable) {
        realmSet$dataAvailable(dataAvailable);
    }

    /**
     * Returns the last time this copy of the user's data was updated.
     * @return The refresh time.
     */
    @NonNull
    public Date getRefreshTime() {
        return realmGet$refreshTime();
    }

    /**
     * Sets the last time this copy of the user's data was updated.
     * @param refreshTime The refresh time.
     */
    public void setRefreshTime(@NonNull Date refreshTime) {
        realmSet$refreshTime(refreshTime);
    }

    /**
     * Gets the social posts that our user made that have performed the best.
     */
    @NonNull
    public RealmList<LocalSocialPostData> getTopPerformingSocialPosts() {
        return realmGet$topPerformingSocialPosts();
    }

    /**
     * Updates which social posts from the user have performed the best.
     */
    public void setTopPerformingSocialPosts(@NonNull RealmList<LocalSocialPostData> topPerformingSocialPosts) {
        realmSet$topPerformingSocialPosts(topPerformingSocialPosts);
    }

    public boolean isPublishToCameraRoll() {
        return realmGet$publishToCameraRoll();
    }

    public void setPublishToCameraRoll(boolean publishToCameraRoll) {
        realmSet$publishToCameraRoll(publishToCameraRoll);
    }

    public static boolean doesCurrentUserPublishToCameraRoll() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            return doesCurrentUserPublishToCameraRoll(realm);

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Publishing needs the user's flag to be set and the current team's industry not to allow
     * invite-to-share. With no current team or no industry, only the user's flag counts. For
     * example, flag true with invite-to-share true gives false.
     */
    private static boolean doesCurrentUserPublishToCameraRoll(Realm realm) {
        LocalUserData localUser = getCurrentUser(realm);

        boolean inviteToShare = false;
        LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);

        if (currentTeam != null) {
            LocalIndustryData industry = currentTeam.getIndustry();
            if (industry != null) {
                inviteToShare = industry.isAllowInviteToShare();
            }
        }

        return localUser != null
                && localUser.isPublishToCameraRoll()
                && !inviteToShare;
    }

    public @NonNull Date getProfileUpdated() {
        return realmGet$profileUpdated();
    }

    public void setProfileUpdated(@NonNull Date profileUpdated) {
        realmSet$profileUpdated(profileUpdated);
    }

    public static Task<Boolean> logIn(String email, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);

        return CloudFunctions.runCloudFunctionAsync("login", params)
                             .continueWith(new Continuation<Map<String, ?>, Boolean>() {
                                @Override
                                public Boolean then(Task<Map<String, ?>> task) throws Exception {
                                    // A failed cloud call is rethrown so the returned task faults.
                                    if (task.isFaulted()) {
                                        throw task.getError();
                                    }

                                    String token = null;
                                    ParseUser user = null;

                                    Map<String, ParseUser> map = (Map<String, ParseUser>)
                                            task.getResult();
                                    if (map != null) {
                                        token = String.valueOf(map.get("token"));
                                        user = map.get("user");
                                    }

                                    if (map != null
                                        && token != null
                                        && user != null) {

                                        // The token is stored and adopted by Parse before the user
                                        // is pinned.
                                        App.setSessionToken(token);

                                        // This will persist to disk.
                                        ParseUser.become(token);

                                        // This does not set the current-user flag. getCurrentUser
                                        // sets it later when no row is flagged yet and Parse
                                        // reports this user as current.
                                        LocalUserData.pin(user);

                                        KeenHelper.recordLoginWithSuccessAsync(true);

                                        return true;

                                    } else {
                                        // A failed login is recorded on its own short-lived realm,
                                        // then reported by throwing, so the task faults instead of
                                        // returning false.
                                        Realm realm = null;
                                        try {
                                            realm = Realm.getDefaultInstance();

                                            KeenHelper.recordLoginWithSuccess(realm, false);

                                        } finally {
                                            if (realm != null) {
                                                realm.close();
                                            }
                                        }

                                        throw new Exception("Logged in but didn't get a user");
                                    }
                                }
                            });
    }

    /**
     * Gets the teams that the user is a part of.
     * @return The list of teams.
     */
    public @NonNull RealmList<LocalTeamData> getTeams() {
        return realmGet$teams();
    }

    /**
     * Caches the teams the user is a part of.
     * @param teams The list of teams.
     */
    public void setTeams(@NonNull RealmList<LocalTeamData> teams) {
        realmSet$teams(teams);
    }

    public static @NonNull String[] getTeamIds() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            return getTeamIds(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Gets all the teams that the current user is a part of.
     * @param realm Our cache of the local data.
     * @return All of the user's teams, or an empty list if there is no current user.
     */
    @NonNull
    public static List<LocalTeamData> getTeams(@NonNull Realm realm) {
        LocalUserData currentUser = getCurrentUser(realm);
        // With a current user this is the live RealmList, valid only while the realm is open.
        // Otherwise it is a new empty ArrayList not tied to any realm.
        return currentUser == null ? new ArrayList<LocalTeamData>() : currentUser.getTeams();
    }

    /**
     * Gets the IDs of all the teams that the current user is a part of.
     * @return All of the user's team object ids, or an empty array if there is no current user.
     */
    @NonNull
    private static String[] getTeamIds(@NonNull Realm realm) {
        LocalUserData currentUser = getCurrentUser(realm);
        return currentUser == null ? new String[0] : getTeamIds(currentUser);
    }

    /**
     * Gets the IDs of all the teams that the given user is a part of.
     * @param localUser The user for whom to get the team ids.
     * @return All of the user's team object ids.
     */
    @NonNull
    private static String[] getTeamIds(@NonNull LocalUserData localUser) {
        Collection<LocalTeamData> userTeams = localUser.getTeams();
        // The array is sized from the list, and ids appear in list order; an empty list gives an
        // empty array.
        String[] teamIds = new String[userTeams.size()];
        int index = 0;

        // Iterate over each of the user's teams.
        for (LocalTeamData userTeam : userTeams) {
            teamIds[index++] = userTeam.getObjectId();
        }

        return teamIds;
    }

    /**
     * Builds a map describing the given user.
     * The email and team count are only included for the current user.
     * @param localUser The user to describe.
     * @return The user's id and name, plus email and team count for the current user.
     */
    @NonNull
    public static Map<String, Object> getMap(@NonNull LocalUserData localUser) {
        Map<String, Object> record = new HashMap<>();

        record.put("userId", localUser.getObjectId());
        record.put("name", localUser.getName());

        // Email and team count are added only for the current user; other users carry just the id
        // and name.
        if (localUser.isCurrentUser()) {
            record.put("email", localUser.getEmail());
            record.put("numTeams", localUser.getTeams().size());
        }

        return record;
    }


    /**
     * The realmGet$ and realmSet$ pairs implement LocalUserDataRealmProxyInterface; the public
     * getters and setters above read and write the fields only through them.
     */
    @Override
    public boolean realmGet$currentUser() {
        return currentUser;
    }

    @Override
    public boolean realmGet$dataAvailable() {
        return dataAvailable;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public boolean realmGet$emailVerified() {
        return emailVerified;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public int realmGet$profileImageNumber() {
        return profileImageNumber;
    }

    @Override
    public String realmGet$profileImageUrl() {
        return profileImageUrl;
    }

    @Override
    public Date realmGet$profileUpdated() {
        return profileUpdated;
    }

    @Override
    public boolean realmGet$publishToCameraRoll() {
        return publishToCameraRoll;
    }

    @Override
    public Date realmGet$refreshTime() {
        return refreshTime;
    }

    @Override
    public RealmList realmGet$teams() {
        return teams;
    }

    @Override
    public RealmList realmGet$topPerformingSocialPosts() {
        return topPerformingSocialPosts;
    }

    @Override
    public void realmSet$currentUser(boolean currentUser) {
        this.currentUser = currentUser;
    }

    @Override
    public void realmSet$dataAvailable(boolean dataAvailable) {
        this.dataAvailable = dataAvailable;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$emailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$profileImageNumber(int profileImageNumber) {
        this.profileImageNumber = profileImageNumber;
    }

    @Override
    public void realmSet$profileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    @Override
    public void realmSet$profileUpdated(Date profileUpdated) {
        this.profileUpdated = profileUpdated;
    }

    @Override
    public void realmSet$publishToCameraRoll(boolean publishToCameraRoll) {
        this.publishToCameraRoll = publishToCameraRoll;
    }

    @Override
    public void realmSet$refreshTime(Date refreshTime) {
        this.refreshTime = refreshTime;
    }

    @Override
    public void realmSet$teams(RealmList teams) {
        this.teams = teams;
    }

    @Override
    public void realmSet$topPerformingSocialPosts(RealmList topPerformingSocialPosts) {
        this.topPerformingSocialPosts = topPerformingSocialPosts;
    }
}
