/*
 * Keeps a Realm-stored copy of one team's settings, mirrored from a Parse object and keyed by that
 * object's id. The public update finds or creates the local row through safeGet, then the private
 * update copies over only the keys the Parse object contains, so absent keys keep their earlier
 * local values. The static checks isPaid, isPaymentActive and isUpgradeActive all judge the stored
 * paidThroughDate through LocalDataUtils.isExpired. Because update creates and mutates managed
 * Realm objects, callers must run it inside a Realm write transaction.
 */
package com.dravitia.designforce.common.models.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.parse.ParseObject;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

public class LocalTeamSettingsData extends RealmObject {

    //region Keys
    public static final String PARSE_KEY_TRANSACTION_ID = "transactionId";

    /**
     * Field names on the Parse team-settings object; the private update reads each one only when
     * containsKey reports it present.
     */
    protected static final String PARSE_KEY_PAYING_USER = "payingUser";
    protected static final String PARSE_KEY_PAID_THROUGH_DATE = "paidThroughDate";
    protected static final String PARSE_KEY_ENTERPRISE = "enterprise";
    protected static final String PARSE_KEY_MAX_MEMBER_COUNT = "maxMemberCount";
    protected static final String PARSE_KEY_NO_TEAM_FEED = "noTeamFeed";
    protected static final String PARSE_KEY_LIMIT_BOOST_PUSH_TO_ADMIN = "limitBoostPushToAdmin";
    protected static final String PARSE_KEY_USER_PAY = "userPay";
    protected static final String PARSE_KEY_PRIVATE_STOCK_CONTENT = "privateStockContent";
    private static final String PARSE_KEY_SHOW_ALL_TEAM_MEMBERS = "showAllTeamMembers";
    protected static final String PARSE_KEY_ALLOW_PERSONAL_URL = "allowPersonalURL";
    protected static final String PARSE_KEY_PRICE_TIER = "priceTier";
    private static final String PARSE_KEY_INVITE_TO_SHARE_ALLOWED = "allowInviteToShare";
    private static final String PARSE_KEY_INVITE_TO_SHARE_FORCED = "forceInviteToShare";
    private static final String PARSE_KEY_SHOW_ONLY_USERS_SCHEDULED_POSTS = "showOnlyUsersScheduledPosts";
    //endregion

    //region Fields
    @PrimaryKey
    @Required
    private String id = "";

    @Required
    private String transactionId = "";

    @Required
    private Date paidThroughDate = new Date(0);

    @Required
    private Date updatedAt = new Date(0);

    /**
     * Link to a separate Realm row for the user; stays null until a Parse object carrying
     * payingUser is applied.
     */
    private LocalUserData payingUser;
    private int maxMemberCount;
    /**
     * Holds -1 until a Parse object supplies a tier, while maxMemberCount keeps the int default of
     * 0.
     */
    private int priceTier = -1;
    private boolean enterprise = false;
    private boolean limitBoostPushToAdmin = false;

    private boolean userPay = false;
    private boolean privateStockContent = false;
    private boolean noTeamFeed = false;
    private boolean showAllTeamMembers = false;
    private boolean allowPersonalURL = false;
    private boolean inviteToShareAllowed = false;
    private boolean inviteToShareForced = false;
    private boolean showOnlyUsersScheduledPosts = false;
    //endregion

    //region Static Methods

    public static boolean isUpgradeActive(@NonNull LocalTeamSettingsData teamSettingsData) {
        // Enterprise teams count as upgraded whatever their payment state; other teams fall
        // through to the grace-window check, so a lapsed team stays upgraded for a while past its
        // date.
        return teamSettingsData.isEnterprise() || isPaymentActive(teamSettingsData);
    }

    @NonNull
    public static LocalTeamSettingsData update(
            @NonNull Realm realm,
            @NonNull ParseObject teamSettings) {
        // Always yields a managed row, creating one that has only its id set when none exists yet.
        LocalTeamSettingsData localTeamSettingsData = safeGet(realm, teamSettings.getObjectId());

        // Fills in the same managed instance that is returned, so the caller sees the copied
        // values without another query.
        update(realm, localTeamSettingsData, teamSettings);

        return localTeamSettingsData;
    }

    private static void update(
            @NonNull Realm realm,
            @NonNull LocalTeamSettingsData localTeamSettingsData,
            @NonNull ParseObject teamSettings) {
        // A Parse pointer that was never fetched has no data, so nothing is copied and the row
        // keeps its prior values, possibly the defaults of a row created just above.
        if (!teamSettings.isDataAvailable()) {
            return;
        }

        // Each field is guarded by containsKey so a partly fetched Parse object does not reset
        // settings it lacks.
        if (teamSettings.containsKey(PARSE_KEY_MAX_MEMBER_COUNT)) {
            localTeamSettingsData.setMaxMemberCount(teamSettings.getInt(PARSE_KEY_MAX_MEMBER_COUNT));
        }

        if (teamSettings.containsKey(PARSE_KEY_PAID_THROUGH_DATE)) {
            localTeamSettingsData.setPaidThroughDate(teamSettings.getDate(PARSE_KEY_PAID_THROUGH_DATE));
        }

        if (teamSettings.containsKey(PARSE_KEY_PAYING_USER)) {
            // The paying user is stored as a link to its own local row, produced from the Parse
            // user by LocalUserData.update.
            LocalUserData payingUser = LocalUserData.update(realm, teamSettings.getParseUser(PARSE_KEY_PAYING_USER));
            localTeamSettingsData.setPayingUser(payingUser);
        }

        if (teamSettings.containsKey(PARSE_KEY_ENTERPRISE)) {
            localTeamSettingsData.setEnterprise(teamSettings.getBoolean(PARSE_KEY_ENTERPRISE));
        }

        if (teamSettings.containsKey(PARSE_KEY_LIMIT_BOOST_PUSH_TO_ADMIN)) {
            localTeamSettingsData.setLimitBoostPushToAdmin(teamSettings.getBoolean(PARSE_KEY_LIMIT_BOOST_PUSH_TO_ADMIN));
        }

        if (teamSettings.containsKey(PARSE_KEY_USER_PAY)) {
            localTeamSettingsData.setUserPay(teamSettings.getBoolean(PARSE_KEY_USER_PAY));
        }

        if (teamSettings.containsKey(PARSE_KEY_PRIVATE_STOCK_CONTENT)) {
            localTeamSettingsData.setPrivateStockContent(teamSettings.getBoolean(PARSE_KEY_PRIVATE_STOCK_CONTENT));
        }

        if (teamSettings.containsKey(PARSE_KEY_NO_TEAM_FEED)) {
            localTeamSettingsData.setNoTeamFeed(teamSettings.getBoolean(PARSE_KEY_NO_TEAM_FEED));
        }

        if (teamSettings.containsKey(PARSE_KEY_SHOW_ALL_TEAM_MEMBERS)) {
            localTeamSettingsData.setShowAllTeamMembers(teamSettings.getBoolean(PARSE_KEY_SHOW_ALL_TEAM_MEMBERS));
        }

        if (teamSettings.containsKey(PARSE_KEY_ALLOW_PERSONAL_URL)) {
            localTeamSettingsData.setAllowPersonalURL(teamSettings.getBoolean(PARSE_KEY_ALLOW_PERSONAL_URL));
        }

        if (teamSettings.containsKey(PARSE_KEY_PRICE_TIER)) {
            localTeamSettingsData.setPriceTier(teamSettings.getInt(PARSE_KEY_PRICE_TIER));
        }

        if (teamSettings.containsKey(PARSE_KEY_TRANSACTION_ID)) {
            localTeamSettingsData.setTransactionId(teamSettings.getString(PARSE_KEY_TRANSACTION_ID));
        }

        // Unlike the keyed fields, the update time is copied on every update that has data
        // available.
        localTeamSettingsData.setUpdatedAt(teamSettings.getUpdatedAt());

        if (teamSettings.containsKey(PARSE_KEY_INVITE_TO_SHARE_ALLOWED)) {
            localTeamSettingsData.setInviteToShareAllowed(teamSettings.getBoolean(PARSE_KEY_INVITE_TO_SHARE_ALLOWED));
        }

        if (teamSettings.containsKey(PARSE_KEY_INVITE_TO_SHARE_FORCED)) {
            localTeamSettingsData.setInviteToShareForced(teamSettings.getBoolean(PARSE_KEY_INVITE_TO_SHARE_FORCED));
        }

        if (teamSettings.containsKey(PARSE_KEY_SHOW_ONLY_USERS_SCHEDULED_POSTS)) {
            localTeamSettingsData.setShowOnlyUsersScheduledPosts(teamSettings.getBoolean(PARSE_KEY_SHOW_ONLY_USERS_SCHEDULED_POSTS));
        }
    }

    @NonNull
    private static LocalTeamSettingsData safeGet(@NonNull Realm realm, @NonNull String objectId) {
        // Looks up by primary key first, so repeated updates for one Parse id reuse a single row.
        LocalTeamSettingsData localTeamSettingsData = get(realm, objectId);
        if (localTeamSettingsData == null) {
            localTeamSettingsData = new LocalTeamSettingsData();
            localTeamSettingsData.setId(objectId);
            // copyToRealm returns the managed copy; keeping the unmanaged object instead would let
            // later setters change a detached instance that is never stored.
            localTeamSettingsData = realm.copyToRealm(localTeamSettingsData);
        }
        return localTeamSettingsData;
    }

    @Nullable
    private static LocalTeamSettingsData get(@NonNull Realm realm, @NonNull String objectId) {
        // findFirst returns null when no row has this id, which safeGet treats as the signal to
        // create one.
        return startQuery(realm)
                .equalTo("id", objectId)
                .findFirst();
    }

    @NonNull
    private static RealmQuery<LocalTeamSettingsData> startQuery(@NonNull Realm realm) {
        return realm.where(LocalTeamSettingsData.class);
    }

    public static boolean isPaid(@NonNull LocalTeamSettingsData localTeamSettingsData) {
        // No grace window here, so a team can be unpaid by this check yet still payment-active
        // below.
        return !LocalDataUtils.isExpired(localTeamSettingsData.getPaidThroughDate());
    }

    /**
     * 172800000 ms is 48 h × 3,600,000 ms per hour, passed to isExpired alongside the paid-through
     * date.
     */
    public static boolean isPaymentActive(@NonNull LocalTeamSettingsData teamSettingsData) {
        // Payment stays active for two days past the paid-through date
        return !LocalDataUtils.isExpired(
                teamSettingsData.getPaidThroughDate(),
                172800000L);
    }

    //endregion

    //region Public Methods
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * safeGet sets this on the unmanaged instance before copyToRealm, since the id is the primary
     * key that lookups match on.
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public Date getPaidThroughDate() {
        return paidThroughDate;
    }

    public void setPaidThroughDate(@NonNull Date paidThroughDate) {
        this.paidThroughDate = paidThroughDate;
    }

    @Nullable
    public LocalUserData getPayingUser() {
        return payingUser;
    }

    /**
     * Null clears the link to the paying user's row.
     */
    public void setPayingUser(@Nullable LocalUserData payingUser) {
        this.payingUser = payingUser;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public boolean isEnterprise() {
        return enterprise;
    }

    public void setEnterprise(boolean enterprise) {
        this.enterprise = enterprise;
    }

    public boolean isLimitBoostPushToAdmin() {
        return limitBoostPushToAdmin;
    }

    public void setLimitBoostPushToAdmin(boolean limitBoostPushToAdmin) {
        this.limitBoostPushToAdmin = limitBoostPushToAdmin;
    }

    public boolean isUserPay() {
        return userPay;
    }

    public void setUserPay(boolean userPay) {
        this.userPay = userPay;
    }

    public boolean isPrivateStockContent() {
        return privateStockContent;
    }

    public void setPrivateStockContent(boolean privateStockContent) {
        this.privateStockContent = privateStockContent;
    }

    public boolean isNoTeamFeed() {
        return noTeamFeed;
    }

    public void setNoTeamFeed(boolean noTeamFeed) {
        this.noTeamFeed = noTeamFeed;
    }

    public boolean isShowAllTeamMembers() {
        return showAllTeamMembers;
    }

    public void setShowAllTeamMembers(boolean showAllTeamMembers) {
        this.showAllTeamMembers = showAllTeamMembers;
    }

    public boolean isAllowPersonalURL() {
        return allowPersonalURL;
    }

    public void setAllowPersonalURL(boolean allowPersonalURL) {
        this.allowPersonalURL = allowPersonalURL;
    }

    @NonNull
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(@NonNull Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getPriceTier() {
        return priceTier;
    }

    /**
     * Values come straight from the Parse priceTier key; -1 remains when that key was never
     * present.
     */
    public void setPriceTier(int priceTier) {
        this.priceTier = priceTier;
    }

    @NonNull
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(@NonNull String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Copied from the Parse allowInviteToShare key; stays false until that key appears.
     */
    public void setInviteToShareAllowed(boolean inviteToShareAllowed) {
        this.inviteToShareAllowed = inviteToShareAllowed;
    }

    public boolean isInviteToShareAllowed() {
        return inviteToShareAllowed;
    }

    /**
     * Copied from the Parse forceInviteToShare key; it is stored independently of
     * inviteToShareAllowed, with no check tying the two together.
     */
    public void setInviteToShareForced(boolean inviteToShareForced) {
        this.inviteToShareForced = inviteToShareForced;
    }

    public boolean isInviteToShareForced() {
        return inviteToShareForced;
    }

    /**
     * Copied from the Parse showOnlyUsersScheduledPosts key; false until that key is present.
     */
    public void setShowOnlyUsersScheduledPosts(boolean showOnlyUsersScheduledPosts) {
        this.showOnlyUsersScheduledPosts = showOnlyUsersScheduledPosts;
    }

    public boolean isShowOnlyUsersScheduledPosts() {
        return showOnlyUsersScheduledPosts;
    }

    //endregion
}
