/*
 * Mirrors a Parse stats object into a Realm row keyed by the Parse objectId. The public update
 * finds or creates that row through safeGet, then copies the two timestamps and any counter fields
 * the Parse object carries; a key absent from the Parse object leaves the stored value unchanged.
 * Both steps write to a managed Realm object, so the caller must already have a write transaction
 * open on the given Realm.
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

public class LocalStatsData extends RealmObject {

    /**
     * Parse column names read by update; each maps to one int field below and is copied only when
     * containsKey finds it.
     */
    protected static final String PARSE_KEY_DAY_INT = "dayInt";
    protected static final String PARSE_KEY_ENGAGEMENTS = "engagements";
    protected static final String PARSE_KEY_MAX_REACH = "maximumReach";
    protected static final String PARSE_KEY_SHARE_COUNT = "shareCount";

    /**
     * Primary key holding the Parse objectId; safeGet sets it once when the row is created, and
     * get matches on it.
     */
    @NonNull
    @Required
    @PrimaryKey
    private String id = "";

    @NonNull
    @Required
    private Date createdAt = new Date(0);

    @NonNull
    @Required
    private Date updatedAt = new Date(0);

    /**
     * Counters default to 0 on a new row and stay 0 until a Parse object carrying the matching key
     * is applied.
     */
    private int dayInt;
    private int engagements;
    private int maxReach;
    private int shareCount;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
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

    public int getDayInt() {
        return dayInt;
    }

    public void setDayInt(int dayInt) {
        this.dayInt = dayInt;
    }

    public int getEngagements() {
        return engagements;
    }

    public void setEngagements(int engagements) {
        this.engagements = engagements;
    }

    public int getMaxReach() {
        return maxReach;
    }

    public void setMaxReach(int maxReach) {
        this.maxReach = maxReach;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    @NonNull
    public static LocalStatsData update(@NonNull Realm realm, @NonNull ParseObject statsData) {
        // Existing rows are reused, so applying the same Parse object twice updates one row
        // instead of adding a second.
        final LocalStatsData localStatsData = safeGet(realm, statsData.getObjectId());
        update(realm, localStatsData, statsData);
        return localStatsData;
    }

    private static void update(@NonNull Realm realm, @NonNull LocalStatsData localStatsData, @NonNull ParseObject statsData) {
        boolean isChanged = false;

        {
            final Date createdAt = statsData.getCreatedAt();
            // Dates are compared by epoch milliseconds rather than Date identity, so an equal
            // instant held in a new Date instance is not rewritten; a new row starts at epoch 0,
            // so its first update always takes the Parse value.
            if (localStatsData.getCreatedAt().getTime() != createdAt.getTime()) {
                localStatsData.setCreatedAt(createdAt);
                isChanged = true;
            }
        }

        {
            final Date updatedAt = statsData.getUpdatedAt();
            if (localStatsData.getUpdatedAt().getTime() != updatedAt.getTime()) {
                localStatsData.setUpdatedAt(updatedAt);
                isChanged = true;
            }
        }

        // Each counter is guarded by containsKey so a partially fetched Parse object does not
        // reset unfetched counters to 0.
        if (statsData.containsKey(PARSE_KEY_DAY_INT)) {
            localStatsData.setDayInt(statsData.getInt(PARSE_KEY_DAY_INT));
        }

        if (statsData.containsKey(PARSE_KEY_ENGAGEMENTS)) {
            localStatsData.setEngagements(statsData.getInt(PARSE_KEY_ENGAGEMENTS));
        }

        if (statsData.containsKey(PARSE_KEY_MAX_REACH)) {
            localStatsData.setMaxReach(statsData.getInt(PARSE_KEY_MAX_REACH));
        }

        if (statsData.containsKey(PARSE_KEY_SHARE_COUNT)) {
            localStatsData.setShareCount(statsData.getInt(PARSE_KEY_SHARE_COUNT));
        }
    }

    @NonNull
    private static LocalStatsData safeGet(@NonNull Realm realm, @NonNull String statsId) {
        // get returns null when no row has this id; the unmanaged instance gets its id before
        // copyToRealm because the primary key must be set when the row is inserted.
        LocalStatsData localStatsData = get(realm, statsId);
        if (localStatsData == null) {
            final LocalStatsData newLocalStatsData = new LocalStatsData();
            newLocalStatsData.setId(statsId);
            localStatsData = realm.copyToRealm(newLocalStatsData);
        }
        return localStatsData;
    }

    @Nullable
    private static LocalStatsData get(@NonNull Realm realm, @NonNull String statsId) {
        // findFirst returns null when nothing matches; because id is the primary key, at most one
        // row can match.
        return startQuery(realm).equalTo("id", statsId).findFirst();
    }

    @NonNull
    private static RealmQuery<LocalStatsData> startQuery(@NonNull Realm realm) {
        return realm.where(LocalStatsData.class);
    }
}
