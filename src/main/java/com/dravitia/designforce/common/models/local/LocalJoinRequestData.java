/*
 * Keeps join requests from the Parse backend in Realm and drives the cloud functions that add the
 * current user to a team. Incoming Parse objects pass through update, which finds or creates the
 * local row by objectId, copies team, user and flags onto it, and posts a change event on the app
 * bus. pin wraps that in its own Realm instance and transaction. joinTeam and joinTeamFromLink
 * call a cloud function and require a team object in the reply. They save it together with the
 * user's membership in one transaction, then return the task that marks that team as current.
 */
package com.dravitia.designforce.common.models.local;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.iab.store.StoreManager;
import com.dravitia.designforce.iab.utils.Purchase;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LocalJoinRequestData extends RealmObject {

    public static final String TEAM_KEY = "team";
    public static final String USER_KEY = "user";
    public static final String TYPE_KEY = "type";

    public static final String IS_USED_KEY = "used";
    public static final String IS_DENIED_KEY = "denied";
    public static final String VERIFICATION_EMAIL_ADDRESS_KEY = "verificationEmailAddress";

    // Static methods

    @Nullable
    public static LocalJoinRequestData get(@NonNull Realm realm, @NonNull String objectId) {
        return RealmUtils.getRealmObject(realm, LocalJoinRequestData.class, "objectId", objectId);
    }

    @NonNull
    public static RealmResults<LocalJoinRequestData> getByTeam(@NonNull Realm realm, @NonNull LocalTeamData localTeam) {

        return getByTeam(realm, localTeam.getObjectId());

    }

    @NonNull
    public static RealmResults<LocalJoinRequestData> getByTeam(@NonNull Realm realm, @NonNull String teamId) {

        // Filters through the team link's objectId, so rows whose team link is null never match.
        return realm.where(LocalJoinRequestData.class).equalTo("team.objectId", teamId).findAll();

    }

    /**
     * Reads the join request nested under the "joinRequest" key of a join request code object.
     * Returns null when that key holds nothing, otherwise the stored row; the caller must already
     * be inside a write transaction.
     */
    @Nullable
    public static LocalJoinRequestData updateFromJoinRequestCode(@NonNull Realm realm, @NonNull ParseObject parseJoinRequestCode) {

        ParseObject parseJoinRequest = parseJoinRequestCode.getParseObject("joinRequest");
        return parseJoinRequest == null ? null : LocalJoinRequestData.update(realm, parseJoinRequest);

    }

    /**
     * Opens and closes its own default Realm, so it needs no open instance or transaction from the
     * caller. Any failure is logged and the method returns its initial empty result instead of an
     * id, so callers get a string in every case.
     */
    @NonNull
    public static String pin(ParseObject parseObject) {
        String result = "";
        Realm realm = null;
        try {

            // Intenta guardar la data en local.
            realm = Realm.getDefaultInstance();
            LocalJoinRequestData localData = pin(realm, parseObject);
            result = localData.getObjectId();

        } catch (Exception e) {
            Log.e("LocalJoinRequestData", "Failed to pin join data.", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return result;
    }

    /**
     * Wraps update in a transaction because copyToRealm in safeGet and the setters need one. If
     * update throws, the commit is skipped and the exception reaches the catch in the public pin.
     */
    @NonNull
    private static LocalJoinRequestData pin(@NonNull Realm realm, @NonNull ParseObject parseObject) {

        realm.beginTransaction();
        LocalJoinRequestData localData = LocalJoinRequestData.update(realm, parseObject);
        realm.commitTransaction();
        return localData;

    }

    /**
     * The caller must already be in a write transaction; pin and both join methods open one before
     * calling this.
     */
    @NonNull
    public static LocalJoinRequestData update(@NonNull Realm realm, @NonNull ParseObject parseObject) {

        LocalJoinRequestData localData = safeGet(realm, parseObject.getObjectId());
        update(realm, localData, parseObject);
        return localData;

    }

    /**
     * Runs only when the Parse object carries fetched data. Team, user and type keep their old
     * values when missing, and used changes only when its key is present. denied is always
     * written: ParseObject.getBoolean gives false for an absent key, so a payload without "denied"
     * clears the flag. Created and updated times come from the server; refreshTime is the local
     * clock.
     */
    private static void update(@NonNull Realm realm, @NonNull LocalJoinRequestData localData, @NonNull ParseObject parseObject) {
        if (parseObject.isDataAvailable()) {
            final ParseObject parseTeam = parseObject.getParseObject(TEAM_KEY);
            if (parseTeam != null) {
                final LocalTeamData localTeam = LocalTeamData.update(realm, parseTeam);
                localData.setTeam(localTeam);
            }
            final ParseUser parseUser = parseObject.getParseUser(USER_KEY);
            if (parseUser != null) {
                final LocalUserData localUser = LocalUserData.update(realm, parseUser);
                localData.setUser(localUser);
            }
            String type = parseObject.getString(TYPE_KEY);
            if (type != null) {
                localData.setType(type);
            }
            if (parseObject.containsKey(IS_USED_KEY)) {
                localData.setUsed(parseObject.getBoolean(IS_USED_KEY));
            }
            localData.setVerificationEmailAddress(LocalDataUtils.safeGetString(parseObject, VERIFICATION_EMAIL_ADDRESS_KEY));
            localData.setDenied(parseObject.getBoolean(IS_DENIED_KEY));
            localData.setCreatedTime(parseObject.getCreatedAt());
            localData.setUpdatedTime(parseObject.getUpdatedAt());
            localData.setRefreshTime(new Date());

            // The change event is posted from inside the caller's transaction, before that
            // transaction commits.
            Bus.post(new BusEvents.JoinRequestChangedEvent());
        }

    }

    /**
     * Same lookup-or-create pattern as the invite model: the managed copy returned by copyToRealm
     * replaces the detached instance, so later setters persist.
     */
    @NonNull
    private static LocalJoinRequestData safeGet(@NonNull Realm realm, @NonNull String objectId) {

        LocalJoinRequestData localData = get(realm, objectId);

        if (localData == null) {

            localData = new LocalJoinRequestData();
            localData.setObjectId(objectId);
            localData = realm.copyToRealm(localData);

        }

        return localData;

    }

    /**
     * Sends the code plus any non-empty personal details to the "joinTeam" cloud function. The
     * returned task fails if the call fails, if the reply has no ParseObject under "team", or if
     * saving locally throws. Otherwise it completes with the result of marking the joined team as
     * current.
     */
    @NonNull
    public static Task<Boolean> joinTeam(@NonNull String code, @Nullable String personalWebsite, @Nullable String personalPhoneNumber) {

        Map<String, Object> options = new HashMap<>();
        setPersonalInfoParameters(options, personalWebsite, personalPhoneNumber);
        options.put("code", code);

        return CloudFunctions.runCloudFunctionAsync("joinTeam", options).continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {

            @Override
            public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {
                final Exception error = task.getError();
                if (error != null) {
                    // Rethrowing inside the continuation makes the returned task fault with the
                    // server error instead of going on with a null result.
                    throw error;
                }
                final Map<String, ?> result = task.getResult();

                ParseObject parseTeam = null;
                ParseObject parseJoinRequest = null;
                if (result != null) {
                    final Object teamObject = result.get("team");
                    final Object joinRequestObject = result.get("savedJoinRequest");
                    // The instanceof checks leave a variable null for a missing key or a value of
                    // another type. A bad team therefore ends at the exception below, while a
                    // missing join request just skips its update.
                    if (teamObject != null && teamObject instanceof ParseObject) {
                        parseTeam = (ParseObject) teamObject;
                    }
                    if (joinRequestObject != null && joinRequestObject instanceof ParseObject) {
                        parseJoinRequest = (ParseObject) joinRequestObject;
                    }
                }
                if (parseTeam == null) {
                    throw new Exception("joined team but didn't get the team back");
                }

                Task<Boolean> resultTask;

                // Intenta guardar la data en local.
                Realm realm = null;
                try {

                    realm = Realm.getDefaultInstance();
                    // The current user is read before the transaction opens, and the team is added
                    // to the user's list only when a local current user exists.
                    LocalUserData currentUser = LocalUserData.getCurrentUser(realm);

                    // Team, membership and join request are written in one transaction so they
                    // commit together.
                    realm.beginTransaction();
                    LocalTeamData localTeam = LocalTeamData.update(realm, parseTeam);
                    if (currentUser != null) {
                        LocalUserData.safeAddTeam(realm, localTeam);
                    }
                    if (parseJoinRequest != null) {
                        LocalJoinRequestData.update(realm, parseJoinRequest);
                    }
                    realm.commitTransaction();

                    // Marca el equipo como actual.
                    resultTask = LocalTeamDataManager.setAsCurrentAsync(localTeam.getObjectId());

                } catch (Exception e) {
                    Log.e("LocalJoinRequestData", "Failed to save join data.", e);
                    // Local save failures become a faulted task instead of being thrown, and the
                    // finally block still closes the Realm.
                    resultTask = Task.forError(e);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                return resultTask;
            }
        });

    }

    /**
     * Same as the four-argument overload with no purchase, so no purchase parameters are sent.
     */
    @NonNull
    public static Task<Boolean> joinTeamFromLink(@NonNull String linkId, @Nullable String personalWebsite, @Nullable String personalPhoneNumber) {
        return joinTeamFromLink(linkId, personalWebsite, personalPhoneNumber, null);
    }

    /**
     * Looks up the stored purchase for productId through the store manager. When none is found,
     * the returned task fails at once and no cloud function is called.
     */
    @NonNull
    public static Task<Boolean> joinTeamFromLinkWithPurchasedProduct(@NonNull Context context, @NonNull String productId, @NonNull String linkId, @Nullable String personalWebsite, @Nullable String personalPhoneNumber) {
        Purchase purchase = StoreManager.getInstance(context).getPurchase(productId);
        if (purchase == null) {
            Exception error = new Exception("Failed to get the purchase for " + productId + ". Cannot join the team without a purchase.");
            return Task.forError(error);
        }
        return joinTeamFromLink(linkId, personalWebsite, personalPhoneNumber, purchase);
    }

    /**
     * Calls "joinTeamFromLink" with the link id, any non-empty personal details and, when given,
     * the purchase fields added by the store manager. The reply must hold a ParseObject under
     * "teamJoin". That object and the team it points to under TEAM_KEY are saved in one
     * transaction, and the team is added to the local user. The returned task is the one that
     * marks the team as current.
     */
    @NonNull
    public static Task<Boolean> joinTeamFromLink(@NonNull String linkId, @Nullable String personalWebsite, @Nullable String personalPhoneNumber, @Nullable Purchase purchase) {

        Map<String, Object> options = new HashMap<>();
        setPersonalInfoParameters(options, personalWebsite, personalPhoneNumber);
        if (purchase != null) {
            StoreManager.addPurchaseParameters(options, purchase);
        }
        options.put("linkId", linkId);

        return CloudFunctions.runCloudFunctionAsync("joinTeamFromLink", options).continueWithTask(new Continuation<Map<String, ?>, Task<Boolean>>() {

            @Override
            public Task<Boolean> then(Task<Map<String, ?>> task) throws Exception {
                final Exception error = task.getError();
                if (error != null) {
                    throw error;
                }
                final Map<String, ?> result = task.getResult();

                ParseObject parseTeamJoin = null;
                if (result != null) {
                    Object teamJoinObject = result.get("teamJoin");
                    if (teamJoinObject != null && teamJoinObject instanceof ParseObject) {
                        parseTeamJoin = (ParseObject) teamJoinObject;
                    }
                }
                if (parseTeamJoin == null) {
                    throw new Exception("joined team but didn't get the team back");
                }

                Task<Boolean> resultTask;

                // Intenta guardar la data en local.
                Realm realm = null;
                try {

                    realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    LocalTeamJoinData.update(realm, parseTeamJoin);
                    // The team is read from the teamJoin object itself, not from a separate key of
                    // the reply, and cast directly to ParseObject.
                    LocalTeamData localTeam = LocalTeamData.update(realm, (ParseObject) parseTeamJoin.get(TEAM_KEY));
                    LocalUserData.safeAddTeam(realm, localTeam);
                    realm.commitTransaction();

                    // Marca el equipo como actual.
                    resultTask = LocalTeamDataManager.setAsCurrentAsync(localTeam.getObjectId());

                } catch (Exception e) {
                    Log.e("LocalJoinRequestData", "Failed to save join data from a link.", e);
                    resultTask = Task.forError(e);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }

                return resultTask;
            }
        });

    }

    /**
     * Null or empty values are left out of the map, so the server sees no key at all rather than
     * an empty string.
     */
    private static void setPersonalInfoParameters(@NonNull Map<String, Object> options, @Nullable String personalWebsite, @Nullable String personalPhoneNumber) {
        if (personalWebsite != null && personalWebsite.length() > 0) {
            options.put("personalWebsite", personalWebsite);
        }
        if (personalPhoneNumber != null && personalPhoneNumber.length() != 0) {
            options.put("personalPhoneNumber", personalPhoneNumber);
        }
    }

    // Realm

    @PrimaryKey
    @Required
    private String objectId;

    @Nullable
    private LocalTeamData team;

    @Nullable
    private LocalUserData user;

    /**
     * Stays "admin" until a payload with a non-null type arrives.
     */
    @NonNull
    @Required
    private String type = "admin";

    @NonNull
    @Required
    private String verificationEmailAddress = "";

    /**
     * These start at the time the instance is created and are replaced by update once a Parse
     * object with data is applied.
     */
    @NonNull
    @Required
    private Date createdTime = new Date();

    @NonNull
    @Required
    private Date updatedTime = new Date();

    @NonNull
    @Required
    private Date refreshTime = new Date();

    /**
     * used keeps its last value when a payload lacks the key, whereas denied is overwritten on
     * every update.
     */
    private boolean used = false;

    private boolean denied = false;

    // Accessors

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Nullable
    public LocalTeamData getTeam() {
        return team;
    }

    public void setTeam(@Nullable LocalTeamData team) {
        this.team = team;
    }

    @Nullable
    public LocalUserData getUser() {
        return user;
    }

    public void setUser(@Nullable LocalUserData user) {
        this.user = user;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getVerificationEmailAddress() {
        return verificationEmailAddress;
    }

    public void setVerificationEmailAddress(@NonNull String verificationEmailAddress) {
        this.verificationEmailAddress = verificationEmailAddress;
    }

    @NonNull
    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(@NonNull Date createdTime) {
        this.createdTime = createdTime;
    }

    @NonNull
    public Date getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(@NonNull Date updatedTime) {
        this.updatedTime = updatedTime;
    }

    @NonNull
    public Date getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(@NonNull Date refreshTime) {
        this.refreshTime = refreshTime;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isDenied() {
        return denied;
    }

    public void setDenied(boolean denied) {
        this.denied = denied;
    }
}
