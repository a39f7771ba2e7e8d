/*
 * Keeps a Realm cache of industry records that come from a Parse backend. The static update
 * methods find or create a record by objectId and copy fields from a ParseObject into it.
 * updateIndustries calls the "getPublicIndustries" cloud function, throttled by a stored hourly
 * timestamp unless forced. It writes every returned ParseObject in one Realm transaction and then
 * records the fetch time in SharedPreferences. The query helpers look records up by objectId, by
 * name or by the public flag, and getMappedIndustry follows mappedIndustryObjectId to a second
 * record. List-valued fields are stored as strings flattened by LocalDataUtils and are turned back
 * into arrays on read.
 */
package com.dravitia.designforce.common.models.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.dravitia.designforce.common.models.CloudFunctions;
import com.parse.ParseFile;
import com.parse.ParseObject;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Required;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocalIndustryData extends RealmObject {
    /**
     * Lookup key used by get and safeGet. It is not declared a Realm primary key, so a single row
     * per id holds only because safeGet searches before it creates.
     */
    @NonNull
    @Required
    private String objectId = "";

    @NonNull
    @Required
    private String name = "";

    @NonNull
    @Required
    private String promoImageUrl = "";

    /**
     * Holds the server "teamPacks" list flattened by LocalDataUtils.safeToString. It stays empty
     * until a Parse object that carries that key is applied.
     */
    @NonNull
    @Required
    private String teamPackIds = "";

    @NonNull
    @Required
    private String stockPackIds = "";

    @NonNull
    @Required
    private String hashtags = "";

    /**
     * An empty value means no mapping; getMappedIndustry checks the length before it looks
     * anything up.
     */
    @NonNull
    @Required
    private String mappedIndustryObjectId = "";

    private boolean enterprise = false;

    private boolean forcePacks = false;

    private boolean publiclyAvailable = false;

    /**
     * Stays 0 for records whose Parse source never contained "priceTier".
     */
    private int priceTier = 0;

    private boolean userPay = false;

    /**
     * Filled from the server key "limitBoostPushToAdmin", which is spelled differently from this
     * field.
     */
    private boolean limitBoostToPushToAdmin = false;

    private boolean noTeamFeed = false;

    private boolean showAllTeamMembers = false;

    private boolean allowPersonalURL = false;

    private boolean allowInviteToShare = false;

    private boolean forceInviteToShare = false;

    private boolean showOnlyUsersScheduledPosts = false;

    private boolean usedStockContentIsLimitedToUser = false;

    @NonNull
    @Required
    private String customUpgradeWebpage = "";

    /**
     * Epoch zero stands for "no date received"; update only overwrites it when Parse reports a
     * non-null creation date.
     */
    @NonNull
    @Required
    private Date createdAt = new Date(0);

    @NonNull
    @Required
    private Date updatedAt = new Date(0);

    public void setObjectId(@NonNull String objectId) {
        this.objectId = objectId;
    }

    public @NonNull String getObjectId() {
        return objectId;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public @NonNull String getName() {
        return this.name;
    }

    public void setPromoImageUrl(@NonNull String promoImageUrl) {
        this.promoImageUrl = promoImageUrl;
    }

    public @NonNull String getPromoImageUrl() {
        return this.promoImageUrl;
    }

    public void setTeamPackIds(@NonNull String teamPackIds) {
        this.teamPackIds = teamPackIds;
    }

    public @NonNull String getTeamPackIds() {
        return this.teamPackIds;
    }

    public void setStockPackIds(@NonNull String stockPackIds) {
        this.stockPackIds = stockPackIds;
    }

    public @NonNull String getStockPackIds() {
        return this.stockPackIds;
    }

    public void setHashtags(@NonNull String hashtags) {
        this.hashtags = hashtags;
    }

    public @NonNull String getHashtags() {
        return this.hashtags;
    }

    public void setEnterprise(boolean enterprise) {this.enterprise = enterprise;}

    public boolean isEnterprise() {
        return this.enterprise;
    }

    public void setForcePacks(boolean forcePacks) {this.forcePacks = forcePacks;}

    public boolean isForcePacks() {
        return this.forcePacks;
    }

    public void setPubliclyAvailable(boolean publiclyAvailable) {this.publiclyAvailable = publiclyAvailable;}

    public boolean isPubliclyAvailable() {
        return this.publiclyAvailable;
    }

    public void setMappedIndustryObjectId(@NonNull String mappedIndustryObjectId) {
        this.mappedIndustryObjectId = mappedIndustryObjectId;
    }

    public @NonNull String getMappedIndustryObjectId() {
        return this.mappedIndustryObjectId;
    }

    public void setPriceTier(int priceTier) {this.priceTier = priceTier;}

    public int getPriceTier() {
        return this.priceTier;
    }

    public void setUserPay(boolean userPay) {this.userPay = userPay;}

    public boolean isUserPay() {
        return this.userPay;
    }

    public void setLimitBoostToPushToAdmin(boolean limitBoostToPushToAdmin) {this.limitBoostToPushToAdmin = limitBoostToPushToAdmin;}

    public boolean isLimitBoostToPushToAdmin() {
        return this.limitBoostToPushToAdmin;
    }

    public void setNoTeamFeed(boolean noTeamFeed) {this.noTeamFeed = noTeamFeed;}

    public boolean isNoTeamFeed() {
        return this.noTeamFeed;
    }

    public void setShowAllTeamMembers(boolean showAllTeamMembers) {this.showAllTeamMembers = showAllTeamMembers;}

    public boolean isShowAllTeamMembers() {
        return this.showAllTeamMembers;
    }

    public void setAllowPersonalURL(boolean allowPersonalURL) {this.allowPersonalURL = allowPersonalURL;}

    public boolean isAllowPersonalURL() {
        return this.allowPersonalURL;
    }

    public void setAllowInviteToShare(boolean allowInviteToShare) {this.allowInviteToShare = allowInviteToShare;}

    public boolean isAllowInviteToShare() {
        return this.allowInviteToShare;
    }

    public void setForceInviteToShare(boolean forceInviteToShare) {this.forceInviteToShare = forceInviteToShare;}

    public boolean isForceInviteToShare() {
        return this.forceInviteToShare;
    }

    public void setShowOnlyUsersScheduledPosts(boolean showOnlyUsersScheduledPosts) {this.showOnlyUsersScheduledPosts = showOnlyUsersScheduledPosts;}

    public boolean isShowOnlyUsersScheduledPosts() {
        return this.showOnlyUsersScheduledPosts;
    }

    public void setUsedStockContentIsLimitedToUser(boolean usedStockContentIsLimitedToUser) {this.usedStockContentIsLimitedToUser = usedStockContentIsLimitedToUser;}

    public boolean isUsedStockContentIsLimitedToUser() {
        return this.usedStockContentIsLimitedToUser;
    }

    public void setCustomUpgradeWebpage(@NonNull String customUpgradeWebpage) {
        this.customUpgradeWebpage = customUpgradeWebpage;
    }

    public @NonNull String getCustomUpgradeWebpage() {
        return this.customUpgradeWebpage;
    }

    public void setCreatedAt(@NonNull Date createdAt) {
        this.createdAt = createdAt;
    }

    public @NonNull Date getCreatedAt() {
        return this.createdAt;
    }

    public void setUpdatedAt(@NonNull Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public @NonNull Date getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Must run inside an open write transaction on localRealm, because safeGet may insert a row
     * and update writes to the managed object. The record returned is the managed one, so the
     * changes persist once the caller commits.
     */
    public static @NonNull LocalIndustryData update(@NonNull Realm localRealm, @NonNull ParseObject industry) {
        String objectId = industry.getObjectId();
        LocalIndustryData localIndustryData = safeGet(localRealm, objectId);
        update(localIndustryData, industry);
        return localIndustryData;
    }

    /**
     * Find-or-create: the id is set before copyToRealm so the stored row already carries its key.
     * The managed copy returned by copyToRealm replaces the local reference, because setters
     * called on the unmanaged instance would not reach the database.
     */
    private static @NonNull LocalIndustryData safeGet(@NonNull Realm localRealm, @NonNull String objectId) {
        LocalIndustryData localIndustryData = get(localRealm, objectId);
        if (localIndustryData == null) {
            localIndustryData = new LocalIndustryData();
            localIndustryData.setObjectId(objectId);
            localIndustryData = localRealm.copyToRealm(localIndustryData);
        }

        return localIndustryData;
    }

    /**
     * findFirst yields null when no stored record has this objectId.
     */
    public static @Nullable LocalIndustryData get(@NonNull Realm localRealm, @NonNull String objectId) {
        return startQuery(localRealm)
                         .equalTo("objectId", objectId)
                         .findFirst();
    }

    /**
     * Only records flagged publiclyAvailable are returned, ordered by name ascending.
     */
    public static RealmResults<LocalIndustryData> getPublicIndustries(@NonNull Realm localRealm) {
        return startQuery(localRealm)
                         .equalTo("publiclyAvailable", true)
                         .findAllSorted("name", Sort.ASCENDING);
    }

    private static @NonNull RealmQuery<LocalIndustryData> startQuery(@NonNull Realm localRealm) {
        return localRealm.where(LocalIndustryData.class);
    }

    /**
     * Does nothing when the Parse object's data is not fetched. Otherwise objectId and name are
     * always overwritten, while each optional key is copied only if present. For example, an
     * object without "priceTier" leaves a previously stored tier of 2 unchanged, and a new record
     * keeps the default 0.
     */
    public static void update(LocalIndustryData localIndustryData, @NonNull ParseObject industryObject) {
        if (industryObject.isDataAvailable()) {
            String objectId = industryObject.getObjectId();
            localIndustryData.setObjectId(objectId);

            String name = LocalDataUtils.safeGetString(industryObject, "name");
            localIndustryData.setName(name);

            if (industryObject.containsKey("promoImage")) {
                ParseFile promoImageFile = industryObject.getParseFile("promoImage");
                String promoImageUrl = LocalDataUtils.safeGetFileUrl(promoImageFile);
                localIndustryData.setPromoImageUrl(promoImageUrl);
            }

            if (industryObject.containsKey("teamPacks")) {
                List<String> teamPackIds = industryObject.getList("teamPacks");
                String teamPackIdsStr = LocalDataUtils.safeToString(teamPackIds);
                localIndustryData.setTeamPackIds(teamPackIdsStr);
            }

            if (industryObject.containsKey("stockPacks")) {
                List<String> stockPackIds = industryObject.getList("stockPacks");
                String stockPackIdsStr = LocalDataUtils.safeToString(stockPackIds);
                localIndustryData.setStockPackIds(stockPackIdsStr);
            }

            if (industryObject.containsKey("hashtags")) {
                List<String> hashTags = industryObject.getList("hashtags");
                String hashTagsStr = LocalDataUtils.safeToString(hashTags);
                localIndustryData.setHashtags(hashTagsStr);
            }

            if (industryObject.containsKey("enterprise")) {
                boolean enterprise = industryObject.getBoolean("enterprise");
                localIndustryData.setEnterprise(enterprise);
            }

            if (industryObject.containsKey("forcePacks")) {
                boolean forcePacks = industryObject.getBoolean("forcePacks");
                localIndustryData.setForcePacks(forcePacks);
            }

            if (industryObject.containsKey("publiclyAvailable")) {
                boolean publiclyAvailable = industryObject.getBoolean("publiclyAvailable");
                localIndustryData.setPubliclyAvailable(publiclyAvailable);
            }

            if (industryObject.containsKey("mappedIndustryObjectId")) {
                String mappedIndustryId = industryObject.getString("mappedIndustryObjectId");
                localIndustryData.setMappedIndustryObjectId(mappedIndustryId);
            }

            if (industryObject.containsKey("priceTier")) {
                int priceTier = industryObject.getInt("priceTier");
                localIndustryData.setPriceTier(priceTier);
            }

            if (industryObject.containsKey("userPay")) {
                boolean userPay = industryObject.getBoolean("userPay");
                localIndustryData.setUserPay(userPay);
            }

            if (industryObject.containsKey("limitBoostPushToAdmin")) {
                boolean limitBoostToPushToAdmin = industryObject.getBoolean("limitBoostPushToAdmin");
                localIndustryData.setLimitBoostToPushToAdmin(limitBoostToPushToAdmin);
            }

            if (industryObject.containsKey("noTeamFeed")) {
                boolean noTeamFeed = industryObject.getBoolean("noTeamFeed");
                localIndustryData.setNoTeamFeed(noTeamFeed);
            }

            if (industryObject.containsKey("showAllTeamMembers")) {
                boolean showAllTeamMembers = industryObject.getBoolean("showAllTeamMembers");
                localIndustryData.setShowAllTeamMembers(showAllTeamMembers);
            }

            if (industryObject.containsKey("allowPersonalURL")) {
                boolean allowPersonalURL = industryObject.getBoolean("allowPersonalURL");
                localIndustryData.setAllowPersonalURL(allowPersonalURL);
            }

            if (industryObject.containsKey("allowInviteToShare")) {
                boolean allowInviteToShare = industryObject.getBoolean("allowInviteToShare");
                localIndustryData.setAllowInviteToShare(allowInviteToShare);
            }

            if (industryObject.containsKey("forceInviteToShare")) {
                boolean forceInviteToShare = industryObject.getBoolean("forceInviteToShare");
                localIndustryData.setForceInviteToShare(forceInviteToShare);
            }

            if (industryObject.containsKey("showOnlyUsersScheduledPosts")) {
                boolean showOnlyUsersScheduledPosts = industryObject.getBoolean("showOnlyUsersScheduledPosts");
                localIndustryData.setShowOnlyUsersScheduledPosts(showOnlyUsersScheduledPosts);
            }

            if (industryObject.containsKey("usedStockContentIsLimitedToUser")) {
                boolean usedStockContentIsLimitedToUser = industryObject.getBoolean("usedStockContentIsLimitedToUser");
                localIndustryData.setUsedStockContentIsLimitedToUser(usedStockContentIsLimitedToUser);
            }

            if (industryObject.containsKey("customUpgradeWebpage")) {
                String customUpgradeWebpage = industryObject.getString("customUpgradeWebpage");
                localIndustryData.setCustomUpgradeWebpage(customUpgradeWebpage);
            }

            // Parse reports null dates for objects that have not been saved; in that case the
            // existing or epoch-zero values are kept.
            Date createdAt = industryObject.getCreatedAt();
            if (createdAt != null) {
                localIndustryData.setCreatedAt(createdAt);
            }

            Date updatedAt = industryObject.getUpdatedAt();
            if (updatedAt != null) {
                localIndustryData.setUpdatedAt(updatedAt);
            }
        }
    }

    /**
     * Holds the time of the last completed fetch, in epoch milliseconds.
     */
    private static final String PREFERENCES_KEY_LAST_UPDATE = "industries_last_updated_date";

    /**
     * Non-forced form: it skips the network call while the last fetch is still within the hour.
     */
    public static Task<Boolean> updateIndustries(@NonNull Context context) {
        return updateIndustries(context, false);
    }

    /**
     * When not forced, the stored timestamp defaults to 0 if absent and is checked with a one-hour
     * window. If the window has not passed, the method returns a completed task with false and
     * makes no network call.
     */
    public static Task<Boolean> updateIndustries(@NonNull Context context, boolean forced) {
        if (!forced) {
            SharedPreferences preferences = getPreferences(context);
            long lastUpdateMilli = preferences.getLong(PREFERENCES_KEY_LAST_UPDATE, 0);
            if (!LocalDataUtils.isExpired(new Date(lastUpdateMilli), DateUtils.HOUR_IN_MILLIS)) {
                return Task.forResult(false);
            }
        }

        return CloudFunctions.runCloudFunctionAsync("getPublicIndustries")
        .continueWith(new Continuation<Map<String, ?>, Boolean>() {
            @Override
            public Boolean then(Task<Map<String, ?>> task) throws Exception {
                // Rethrowing makes the returned task fault with the cloud function's error instead
                // of yielding a result.
                if (task.isFaulted()) {
                    throw task.getError();
                } else {
                    Map<String, ?> result = task.getResult();
                    if (result != null) {
                        Object industryData = result.get("industries");
                        // Saving and the timestamp update both happen only when the result holds a
                        // collection under "industries". Otherwise the task still completes with
                        // true.
                        if (industryData != null && industryData instanceof Collection<?>) {
                            Realm localRealm = null;
                            try {
                                // Opens its own default Realm instance on the continuation's
                                // thread; the finally block closes it whether or not the
                                // transaction succeeds.
                                localRealm = Realm.getDefaultInstance();
                                localRealm.beginTransaction();

                                Iterator iterator = ((Collection<?>) industryData).iterator();
                                while (iterator.hasNext()) {
                                    Object industrySrc = iterator.next();
                                    // Entries that are not ParseObjects are skipped silently; all
                                    // the others go through the find-or-create update.
                                    if (industrySrc instanceof ParseObject) {
                                        ParseObject industry = (ParseObject) industrySrc;
                                        LocalIndustryData.update(localRealm, industry);
                                    }
                                }

                                localRealm.commitTransaction();
                            } catch (Exception error) {
                                // The error is logged and not rethrown, so the task still ends
                                // with true and the timestamp below is still written.
                                Log.e("LocalIndustryData", "Failed to save public industries.", error);
                            } finally {
                                if (localRealm != null) {
                                    localRealm.close();
                                }
                            }

                            // Records the current time so the next non-forced call within the hour
                            // returns early. apply() schedules the write without blocking this
                            // thread.
                            SharedPreferences preferences = getPreferences(context);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(PREFERENCES_KEY_LAST_UPDATE, new Date().getTime());
                            editor.apply();
                        }
                    }

                    // True means the fetch ran; it does not confirm that any record was saved.
                    return true;
                }
            }
        });
    }

    /**
     * All the timestamp reads and writes go through this private "Industry" preferences file.
     */
    private static SharedPreferences getPreferences(@NonNull Context context) {
        return context.getSharedPreferences("Industry", Context.MODE_PRIVATE);
    }

    /**
     * Matches the name exactly and returns the first match if several share it, or null when none
     * does.
     */
    public static LocalIndustryData getIndustryByName(@NonNull Realm localRealm, @NonNull String industryName) {
        return localRealm.where(LocalIndustryData.class)
                         .equalTo("name", industryName)
                         .findFirst();
    }

    /**
     * Reverses the flattening done in update by splitting the stored hashtags string with
     * LocalDataUtils.toArray.
     */
    public static String[] getHashTags(@NonNull LocalIndustryData industry)
    {
        return LocalDataUtils.toArray(industry.getHashtags());
    }

    /**
     * Never returns null. For example, an industry whose mapped id names a stored record B returns
     * B, but if the id is empty or B is not stored, the industry passed in is returned itself.
     */
    @NonNull
    public static LocalIndustryData getMappedIndustry(@NonNull Realm localRealm, @NonNull LocalIndustryData industry) {
        String mappedIndustryId = industry.getMappedIndustryObjectId();
        if (mappedIndustryId.length() != 0) {
            LocalIndustryData mappedIndustry = LocalIndustryData.get(localRealm, mappedIndustryId);
            if (mappedIndustry != null) {
                return mappedIndustry;
            }
        }

        return industry;
    }
}
