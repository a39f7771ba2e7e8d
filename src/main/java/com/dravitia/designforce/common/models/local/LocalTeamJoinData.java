/*
 * Keeps a Realm copy of a Parse team-join object that links one user to one team, and answers
 * membership, product and payment questions from those copies. pin opens the default Realm, wraps
 * update in a write transaction and hands back only the objectId string. update finds or creates
 * the row by objectId, refreshes the linked user row, copies the team id and any present fields,
 * stamps refreshAt, and sends a local broadcast when the stored update time moved by more than a
 * second. The query helpers match joins on teamId and the linked user's objectId, often resolving
 * the current team or current user first.
 */
package com.dravitia.designforce.common.models.local;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.utils.KDateUtils;
import com.parse.ParseObject;
import com.parse.ParseUser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class LocalTeamJoinData extends RealmObject {

    // Parse field names
    private static final String USER_KEY = "user";
    private static final String TEAM_KEY = "team";
    /**
     * Public Parse column names; update copies each only when containsKey finds it, so missing
     * keys keep the previous local value.
     */
    public static final String IS_REVOKED_KEY = "revoked";
    public static final String PROJECT_COUNT_KEY = "projectCount";
    public static final String SHARE_COUNT_KEY = "shareCount";
    public static final String WEBSITE_KEY = "website";
    public static final String PHONE_KEY = "phoneNumber";
    public static final String PRODUCT_IDENTIFIER_KEY = "productIdentifier";
    public static final String PAID_THROUGH_DATE_KEY = "paidThroughDate";

    @NonNull
    @PrimaryKey
    @Required
    private String objectId = "";

    @NonNull
    @Required
    private String userName = "";

    /**
     * Stores the team's objectId as a plain string rather than a link, and every team lookup in
     * this class filters on it.
     */
    @NonNull
    @Required
    private String teamId = "";

    @NonNull
    @Required
    private String productId = "";

    @NonNull
    @Required
    private Date createdAt = new Date(0);

    @NonNull
    @Required
    private Date updatedAt = new Date(0);

    /**
     * Set to the device's current time on every update that gets past the isDataAvailable check,
     * so it records the last local sync rather than a server time.
     */
    @NonNull
    @Required
    private Date refreshAt = new Date(0);

    /**
     * Snapshot of the linked user's profile-updated date, taken whenever a user is attached in
     * setUser.
     */
    @NonNull
    @Required
    private Date userUpdatedAt = new Date(0);

    @NonNull
    @Required
    private Date paidThroughDate = new Date(0);

    private int projectCount = 0;
    private int shareCount = 0;

    @NonNull
    @Required
    private String website = "";

    @NonNull
    @Required
    private String phoneNumber = "";

    /**
     * Link to the user row; the queries below filter on its objectId through the "user.objectId"
     * path, so a join with no linked user never matches a user-based query.
     */
    @Nullable
    private LocalUserData user;

    private boolean revoked = false;

    @NonNull
    public static String pin(@NonNull final ParseObject teamJoinData) {
        Realm realm = null;
        try {
            // Each call opens and closes its own default Realm instance, so this overload suits
            // callers that do not hold a Realm.
            realm = Realm.getDefaultInstance();
            final LocalTeamJoinData local = LocalTeamJoinData.pin(realm, teamJoinData);
            // BEWARE: retrieve objectId before we close
            return local.getObjectId();

        } catch (Exception e) {
            Log.e("LocalTeamJoinData", "Failed to pin team join.", e);
        } finally {
            if (null != realm) {
                realm.close();
            }
        }

        // Reached only when opening the Realm or pinning throws; callers get an empty id instead
        // of an exception.
        return "";
    }

    @NonNull
    private static LocalTeamJoinData pin(@NonNull Realm realm, @NonNull ParseObject teamJoin) {
        // update writes to managed objects and may call copyToRealm, so it has to run between
        // beginTransaction and commitTransaction.
        realm.beginTransaction();
        final LocalTeamJoinData localTeamJoin = update(realm, teamJoin);
        realm.commitTransaction();
        return localTeamJoin;
    }

    @NonNull
    public static LocalTeamJoinData update(@NonNull final Realm realm, @NonNull final ParseObject teamJoin) {
        // safeGet runs before the data check in the three-argument update, so an unfetched Parse
        // object still leaves a row holding only its objectId.
        final LocalTeamJoinData localTeamJoin = safeGet(realm, teamJoin.getObjectId());
        update(realm, localTeamJoin, teamJoin);
        return localTeamJoin;
    }

    public static void update(@NonNull final Realm realm, @NonNull final LocalTeamJoinData localTeamJoin, @NonNull final ParseObject teamJoin) {

        // An unfetched Parse pointer carries no field data; returning here leaves every stored
        // field, including refreshAt, untouched.
        if (!teamJoin.isDataAvailable()) {
            return;
        }

        // Differences of up to a second in the update time are not treated as a change.
        final boolean isChanged = Math.abs(localTeamJoin.getUpdatedAt().getTime() - teamJoin.getUpdatedAt().getTime()) > 1000;

        // user data:
        final ParseUser objUser = teamJoin.getParseUser(USER_KEY);
        if (objUser != null) {
            setUser(realm, localTeamJoin, objUser);
        }

        // team data:
        final ParseObject objTeam = teamJoin.getParseObject(TEAM_KEY);
        // Only the team pointer's objectId is used, so the team object need not be fetched for
        // this step.
        if (objTeam != null) {
            final String teamId = objTeam.getObjectId();
            localTeamJoin.setTeamId(teamId);
        }

        if (teamJoin.containsKey(IS_REVOKED_KEY)) {
            localTeamJoin.setRevoked(teamJoin.getBoolean(IS_REVOKED_KEY));
        }

        if (teamJoin.containsKey(PROJECT_COUNT_KEY)) {
            localTeamJoin.setProjectCount(teamJoin.getInt(PROJECT_COUNT_KEY));
        }

        if (teamJoin.containsKey(SHARE_COUNT_KEY)) {
            localTeamJoin.setShareCount(teamJoin.getInt(SHARE_COUNT_KEY));
        }

        if (teamJoin.containsKey(WEBSITE_KEY)) {
            localTeamJoin.setWebsite(teamJoin.getString(WEBSITE_KEY));
        }

        if (teamJoin.containsKey(PHONE_KEY)) {
            localTeamJoin.setPhoneNumber(teamJoin.getString(PHONE_KEY));
        }

        if (teamJoin.containsKey(PRODUCT_IDENTIFIER_KEY)) {
            localTeamJoin.setProductId(teamJoin.getString(PRODUCT_IDENTIFIER_KEY));
        }
        if (teamJoin.containsKey(PAID_THROUGH_DATE_KEY)) {
            localTeamJoin.setPaidThroughDate(teamJoin.getDate(PAID_THROUGH_DATE_KEY));
        }

        // Timestamps are written unconditionally, unlike the guarded fields above.
        localTeamJoin.setCreatedAt(teamJoin.getCreatedAt());
        localTeamJoin.setUpdatedAt(teamJoin.getUpdatedAt());
        localTeamJoin.setRefreshAt(new Date());

        // broadcast
        if (isChanged) {
            // When reached through pin this broadcast is sent before commitTransaction, so the
            // written data becomes visible only after the commit that follows.
            final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getContext());
            localBroadcastManager.sendBroadcast(new Intent("kAutoBrandingSettingsChanged"));
        }
    }

    private static void setUser(@NonNull Realm realm, @NonNull LocalTeamJoinData localTeamJoin, @NonNull ParseObject objUser) {
        // Update the local user copy in the realm, then link it
        final LocalUserData localUser = LocalUserData.update(realm, objUser);
        setUser(localTeamJoin, localUser);
    }

    private static void setUser(@NonNull LocalTeamJoinData localTeamJoin, @NonNull LocalUserData localUser) {
        // Besides the link, the user's profile-updated date and name are copied onto this row as
        // plain fields.
        localTeamJoin.setUser(localUser);
        // Keep track of updated time:
        localTeamJoin.setUserUpdatedAt(localUser.getProfileUpdated());
        // Keep track of name:
        localTeamJoin.setUserName(localUser.getName());
    }

    @NonNull
    public static RealmResults<LocalTeamJoinData> getJoinsForTeam(@NonNull final Realm realm, @NonNull final String teamId) {
        // Returns live RealmResults for every join of the team, revoked ones included, since no
        // filter is applied to the revoked flag.
        return realm.where(LocalTeamJoinData.class).equalTo("teamId", teamId).findAll();
    }

    public static boolean isUserMemberOfTeam(@NonNull final Realm realm, @Nullable final String userId, @NonNull final String checkTeamId) {
        final LocalTeamJoinData teamJoinData = getJoinForTeamAndUser(realm, checkTeamId, userId);
        // Membership means any join row exists for the pair; the revoked flag is not consulted.
        return teamJoinData != null;
    }

    @Nullable
    public static LocalTeamJoinData getCurrentTeamJoin(@NonNull Realm realm) {
        LocalTeamJoinData joinData = null;

        // Yields null when either no current team or no current user is found.
        final LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
        if (teamData != null) {
            final LocalUserData localUser = LocalUserData.getCurrentUser(realm);
            if (localUser != null) {
                joinData = getJoinForTeamAndUser(realm, teamData.getObjectId(), localUser.getObjectId());
            }
        }

        return joinData;
    }

    @Nullable
    public static LocalTeamJoinData getJoinForTeamAndUser(@NonNull Realm realm, @NonNull String teamId, @Nullable String userId) {

        // Several rows may match the same team and user; only the first result is returned, and
        // null when there are none.
        final RealmResults<LocalTeamJoinData> realmResults = realm.where(LocalTeamJoinData.class)
                .equalTo("teamId", teamId)
                .equalTo("user.objectId", userId)
                .findAll();

        return realmResults.size() > 0 ? realmResults.first() : null;
    }

    @NonNull
    public static Collection<LocalTeamJoinData> getTeamJoins(@NonNull final Realm defaultInstance) {
        final LocalUserData currentUser = LocalUserData.getCurrentUser(defaultInstance);

        if (currentUser == null) {
            // With no current user an empty list is returned instead of querying, so callers get a
            // non-null collection either way.
            return new ArrayList<>(0);
        }

        return defaultInstance.where(LocalTeamJoinData.class)
                .equalTo("user.objectId", currentUser.getObjectId())
                .findAll();
    }

    @NonNull
    public static String[] getMemberIds(@NonNull final Realm realm, @NonNull final String teamId) {

        final Collection<LocalTeamJoinData> joins = getJoinsForTeam(realm, teamId);

        // One slot per join, so a user with two joins in the team appears twice, and a join
        // without a linked user contributes an empty string.
        final String[] memberIds = new String[joins.size()];

        int index = 0;
        for (final LocalTeamJoinData teamJoin : joins) {
            final LocalUserData user = teamJoin.getUser();
            memberIds[index++] = user == null ? "" : teamJoin.getUser().getObjectId();
        }

        return memberIds;
    }

    @Nullable
    public static String getCurrentProductId(@NonNull Realm realm, @NonNull String teamId) {
        // Stays null when there is no current user or no join for this team; a join whose product
        // key was never copied yields the empty default instead.
        String productIdentifier = null;

        LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
        if (currentUser != null) {
            final LocalTeamJoinData teamJoinData = getJoinForTeamAndUser(realm, teamId, currentUser.getObjectId());
            if (teamJoinData != null) {
                productIdentifier = teamJoinData.getProductId();
            }
        }

        return productIdentifier;
    }

    /// utility routes

    @NonNull
    public static LocalTeamJoinData safeGet(@NonNull Realm realm, @NonNull String teamJoinId) {
        // Same find-or-insert pattern as in update: the objectId is set on the unmanaged instance
        // before copyToRealm inserts it, and the caller's write transaction must be open.
        LocalTeamJoinData teamJoin = get(realm, teamJoinId);
        if (teamJoin == null) {
            final LocalTeamJoinData newTeamJoin = new LocalTeamJoinData();
            newTeamJoin.setObjectId(teamJoinId);
            teamJoin = realm.copyToRealm(newTeamJoin);
        }
        return teamJoin;
    }

    @Nullable
    public static LocalTeamJoinData get(@NonNull Realm realm, @NonNull String teamJoinId) {
        return RealmUtils.getRealmObject(realm, LocalTeamJoinData.class, "objectId", teamJoinId);
    }

    public static boolean isPaidThroughCurrent(@NonNull final LocalTeamJoinData localTeamJoin) {
        final Date paidThroughDate = localTeamJoin.getPaidThroughDate();
        // Shifts the paid-through instant later by 2 * KDateUtils.daySeconds() added to its
        // epoch-millisecond value, and the join counts as current while LocalDataUtils.isExpired
        // reports that later instant as not expired.
        final long paidThrough = paidThroughDate.getTime() + (2L * KDateUtils.daySeconds());
        final Date twoDaysAfterPaidThroughDate = new Date(paidThrough);
        return !LocalDataUtils.isExpired(twoDaysAfterPaidThroughDate);
    }

    public static boolean isPaidThroughCurrent(@NonNull final Realm realm, @NonNull final LocalTeamData localTeam, @NonNull final String userId) {
        // Only enterprise teams where the users pay are checked against the paid-through date;
        // a missing team join counts as current.
        if (LocalTeamData.isEnterprise(localTeam) && LocalTeamData.isUserPay(localTeam)) {
            final LocalTeamJoinData teamJoin = getJoinForTeamAndUser(realm, localTeam.getObjectId(), userId);
            return null == teamJoin || isPaidThroughCurrent(teamJoin);
        }

        // Teams that are not both enterprise and user-paid skip the date check entirely.
        return true;
    }

    @NonNull
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(@NonNull String objectId) {
        this.objectId = objectId;
    }

    public int getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(int projectCount) {
        this.projectCount = projectCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public boolean isRevoked() {
        return revoked;
    }

    public void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }

    @Nullable
    public LocalUserData getUser() {
        return user;
    }

    public void setUser(@Nullable LocalUserData user) {
        this.user = user;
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

    @NonNull
    public Date getUserUpdatedAt() {
        return userUpdatedAt;
    }

    public void setUserUpdatedAt(@NonNull Date userUpdatedAt) {
        this.userUpdatedAt = userUpdatedAt;
    }

    @NonNull
    public String getUserName() {
        return userName;
    }

    public void setUserName(@NonNull String userName) {
        this.userName = userName;
    }

    @NonNull
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(@NonNull String teamId) {
        this.teamId = teamId;
    }

    @NonNull
    public String getWebsite() {
        return website;
    }

    public void setWebsite(@NonNull String website) {
        this.website = website;
    }

    @NonNull
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(@NonNull String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    @NonNull
    public Date getPaidThroughDate() {
        return paidThroughDate;
    }

    public void setPaidThroughDate(@NonNull Date paidThroughDate) {
        this.paidThroughDate = paidThroughDate;
    }
}
