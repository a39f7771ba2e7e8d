/*
 * Maps LocalIndustryData objects onto rows of the "class_LocalIndustryData" table. Each accessor
 * checks the owning Realm and then reads or writes one column of the current row through a
 * ProxyState, using column indices resolved once by name into LocalIndustryDataColumnInfo. Static
 * helpers create or check the table schema, build managed objects from a JSONObject or a
 * JsonReader, copy unmanaged objects in, write rows directly through native Table calls, and build
 * detached copies back out. The constructor expects a LocalIndustryDataColumnInfo, the type
 * validateTable returns, so validation must run before any proxy can be built.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dravitia.designforce.common.models.local.LocalIndustryData;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of LocalIndustryData whose realmGet$/realmSet$ accessors do not hold field values
 * in Java fields but go straight to the backing table row held by proxyState. Every getter and
 * setter first calls checkIfValid on the owning Realm, so any access fails there before a row is
 * touched if that check rejects the Realm's state.
 */
public class LocalIndustryDataRealmProxy extends LocalIndustryData
    implements RealmObjectProxy, LocalIndustryDataRealmProxyInterface {

    /**
     * Holds the column index of each of the 23 persisted fields for one opened table, so accessors
     * can address a cell by a stored long instead of looking up a column name on every read or
     * write.
     */
    static final class LocalIndustryDataColumnInfo extends ColumnInfo {

        /**
         * Each index field is final and set exactly once in the constructor below; accessors and
         * the native insert helpers use them as the column argument, so an index that points at
         * the wrong column would silently read or write another field.
         */
        public final long objectIdIndex;
        public final long nameIndex;
        public final long promoImageUrlIndex;
        public final long teamPackIdsIndex;
        public final long stockPackIdsIndex;
        public final long hashtagsIndex;
        public final long mappedIndustryObjectIdIndex;
        public final long enterpriseIndex;
        public final long forcePacksIndex;
        public final long publiclyAvailableIndex;
        public final long priceTierIndex;
        public final long userPayIndex;
        public final long limitBoostToPushToAdminIndex;
        public final long noTeamFeedIndex;
        public final long showAllTeamMembersIndex;
        public final long allowPersonalURLIndex;
        public final long allowInviteToShareIndex;
        public final long forceInviteToShareIndex;
        public final long showOnlyUsersScheduledPostsIndex;
        public final long usedStockContentIsLimitedToUserIndex;
        public final long customUpgradeWebpageIndex;
        public final long createdAtIndex;
        public final long updatedAtIndex;

        /**
         * Resolves every field name against the given table through getValidColumnIndex, passing
         * path and the "LocalIndustryData" class name along with the field name, and records each
         * result both in its own field and in a name-to-index map.
         */
        LocalIndustryDataColumnInfo(String path, Table table) {
            // Initial capacity 23 matches the number of fields put below; adding a field means
            // adding both a final index field and a put call here.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(23);
            // The lookup is by column name, not by position, so the order of columns inside the
            // table does not have to match the order of these statements.
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalIndustryData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);

            this.nameIndex = getValidColumnIndex(path, table, "LocalIndustryData", "name");
            indicesMap.put("name", this.nameIndex);

            this.promoImageUrlIndex = getValidColumnIndex(path, table, "LocalIndustryData", "promoImageUrl");
            indicesMap.put("promoImageUrl", this.promoImageUrlIndex);

            this.teamPackIdsIndex = getValidColumnIndex(path, table, "LocalIndustryData", "teamPackIds");
            indicesMap.put("teamPackIds", this.teamPackIdsIndex);

            this.stockPackIdsIndex = getValidColumnIndex(path, table, "LocalIndustryData", "stockPackIds");
            indicesMap.put("stockPackIds", this.stockPackIdsIndex);

            this.hashtagsIndex = getValidColumnIndex(path, table, "LocalIndustryData", "hashtags");
            indicesMap.put("hashtags", this.hashtagsIndex);

            this.mappedIndustryObjectIdIndex = getValidColumnIndex(path, table, "LocalIndustryData", "mappedIndustryObjectId");
            indicesMap.put("mappedIndustryObjectId", this.mappedIndustryObjectIdIndex);

            this.enterpriseIndex = getValidColumnIndex(path, table, "LocalIndustryData", "enterprise");
            indicesMap.put("enterprise", this.enterpriseIndex);

            this.forcePacksIndex = getValidColumnIndex(path, table, "LocalIndustryData", "forcePacks");
            indicesMap.put("forcePacks", this.forcePacksIndex);

            this.publiclyAvailableIndex = getValidColumnIndex(path, table, "LocalIndustryData", "publiclyAvailable");
            indicesMap.put("publiclyAvailable", this.publiclyAvailableIndex);

            this.priceTierIndex = getValidColumnIndex(path, table, "LocalIndustryData", "priceTier");
            indicesMap.put("priceTier", this.priceTierIndex);

            this.userPayIndex = getValidColumnIndex(path, table, "LocalIndustryData", "userPay");
            indicesMap.put("userPay", this.userPayIndex);

            this.limitBoostToPushToAdminIndex = getValidColumnIndex(path, table, "LocalIndustryData", "limitBoostToPushToAdmin");
            indicesMap.put("limitBoostToPushToAdmin", this.limitBoostToPushToAdminIndex);

            this.noTeamFeedIndex = getValidColumnIndex(path, table, "LocalIndustryData", "noTeamFeed");
            indicesMap.put("noTeamFeed", this.noTeamFeedIndex);

            this.showAllTeamMembersIndex = getValidColumnIndex(path, table, "LocalIndustryData", "showAllTeamMembers");
            indicesMap.put("showAllTeamMembers", this.showAllTeamMembersIndex);

            this.allowPersonalURLIndex = getValidColumnIndex(path, table, "LocalIndustryData", "allowPersonalURL");
            indicesMap.put("allowPersonalURL", this.allowPersonalURLIndex);

            this.allowInviteToShareIndex = getValidColumnIndex(path, table, "LocalIndustryData", "allowInviteToShare");
            indicesMap.put("allowInviteToShare", this.allowInviteToShareIndex);

            this.forceInviteToShareIndex = getValidColumnIndex(path, table, "LocalIndustryData", "forceInviteToShare");
            indicesMap.put("forceInviteToShare", this.forceInviteToShareIndex);

            this.showOnlyUsersScheduledPostsIndex = getValidColumnIndex(path, table, "LocalIndustryData", "showOnlyUsersScheduledPosts");
            indicesMap.put("showOnlyUsersScheduledPosts", this.showOnlyUsersScheduledPostsIndex);

            this.usedStockContentIsLimitedToUserIndex = getValidColumnIndex(path, table, "LocalIndustryData", "usedStockContentIsLimitedToUser");
            indicesMap.put("usedStockContentIsLimitedToUser", this.usedStockContentIsLimitedToUserIndex);

            this.customUpgradeWebpageIndex = getValidColumnIndex(path, table, "LocalIndustryData", "customUpgradeWebpage");
            indicesMap.put("customUpgradeWebpage", this.customUpgradeWebpageIndex);

            this.createdAtIndex = getValidColumnIndex(path, table, "LocalIndustryData", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);

            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalIndustryData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);

            // Hands the filled name-to-index map to the ColumnInfo base class; this runs last so
            // the map already holds all 23 entries when it is stored.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared by every accessor of this proxy; set once in the constructor from the
     * ColumnInfo passed in.
     */
    private final LocalIndustryDataColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row; getRealm$realm() is used for validity checks and
     * paths, getRow$realm() for the actual cell reads and writes.
     */
    private final ProxyState proxyState;

    /**
     * Persisted field names in schema order, exposed through getFieldNames; the list has the same
     * 23 names as the columns created in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("name");
        fieldNames.add("promoImageUrl");
        fieldNames.add("teamPackIds");
        fieldNames.add("stockPackIds");
        fieldNames.add("hashtags");
        fieldNames.add("mappedIndustryObjectId");
        fieldNames.add("enterprise");
        fieldNames.add("forcePacks");
        fieldNames.add("publiclyAvailable");
        fieldNames.add("priceTier");
        fieldNames.add("userPay");
        fieldNames.add("limitBoostToPushToAdmin");
        fieldNames.add("noTeamFeed");
        fieldNames.add("showAllTeamMembers");
        fieldNames.add("allowPersonalURL");
        fieldNames.add("allowInviteToShare");
        fieldNames.add("forceInviteToShare");
        fieldNames.add("showOnlyUsersScheduledPosts");
        fieldNames.add("usedStockContentIsLimitedToUser");
        fieldNames.add("customUpgradeWebpage");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        // Wrapping the list makes the shared static list read-only, so a caller of getFieldNames
        // cannot add or remove names and change what every other caller sees.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the supplied ColumnInfo to LocalIndustryDataColumnInfo, so passing column info built
     * for another class fails here with a ClassCastException instead of later with wrong indices.
     */
    LocalIndustryDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalIndustryDataColumnInfo) columnInfo;
        // The ProxyState is created with this proxy and the LocalIndustryData model class; the
        // Realm and row it reports are reached through it in every accessor below.
        this.proxyState = new ProxyState<LocalIndustryData>(LocalIndustryData.class, this);
    }

    /**
     * Reads objectId from the backing row; the (String) cast only restates the type getString
     * already returns, which is why the cast warning is suppressed.
     */
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        // Runs before touching the row so a read against a Realm that fails checkIfValid is
        // refused instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Writes objectId into the backing row. The column is created non-nullable in initTable, so
     * null is refused here with IllegalArgumentException before any write; an empty string passes,
     * since only null is checked.
     */
    public void realmSet$objectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes after checkIfValid, so an invalid Realm is reported even when value
        // is null.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, value);
    }

    /**
     * Reads name from the row; like every String getter here it checks the Realm first and returns
     * getString's result unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes name; rejects null with IllegalArgumentException to match the non-nullable column, so
     * clearing a name means storing some non-null string.
     */
    public void realmSet$name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads promoImageUrl as a plain string column; nothing in this class checks its content or
     * format.
     */
    @SuppressWarnings("cast")
    public String realmGet$promoImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.promoImageUrlIndex);
    }

    /**
     * Writes promoImageUrl; null is rejected, any non-null string including an empty one is stored
     * as given.
     */
    public void realmSet$promoImageUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'promoImageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.promoImageUrlIndex, value);
    }

    /**
     * Reads teamPackIds; the column is a single STRING column, so whatever list of ids it carries
     * is one string as far as this class is concerned.
     */
    @SuppressWarnings("cast")
    public String realmGet$teamPackIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teamPackIdsIndex);
    }

    /**
     * Writes teamPackIds as one string; null throws IllegalArgumentException before the row is
     * touched.
     */
    public void realmSet$teamPackIds(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'teamPackIds' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.teamPackIdsIndex, value);
    }

    /**
     * Reads stockPackIds from its own STRING column, separate from teamPackIds.
     */
    @SuppressWarnings("cast")
    public String realmGet$stockPackIds() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stockPackIdsIndex);
    }

    /**
     * Writes stockPackIds; same null rule as the other String setters, with no further checks on
     * content.
     */
    public void realmSet$stockPackIds(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'stockPackIds' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.stockPackIdsIndex, value);
    }

    /**
     * Reads hashtags, stored as one STRING column rather than as a list of values.
     */
    @SuppressWarnings("cast")
    public String realmGet$hashtags() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hashtagsIndex);
    }

    /**
     * Writes hashtags; null throws, so a caller wanting no hashtags must store a non-null value.
     */
    public void realmSet$hashtags(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'hashtags' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.hashtagsIndex, value);
    }

    /**
     * Reads mappedIndustryObjectId as a plain string; no link to another table is made here, the
     * id is only text in this row.
     */
    @SuppressWarnings("cast")
    public String realmGet$mappedIndustryObjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mappedIndustryObjectIdIndex);
    }

    /**
     * Writes mappedIndustryObjectId; null is rejected with IllegalArgumentException like the other
     * String fields.
     */
    public void realmSet$mappedIndustryObjectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'mappedIndustryObjectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.mappedIndustryObjectIdIndex, value);
    }

    /**
     * Reads the enterprise flag; the (boolean) cast is a no-op on getBoolean's result.
     */
    public boolean realmGet$enterprise() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enterpriseIndex);
    }

    /**
     * Writes the enterprise flag; no null check is needed because the parameter is a primitive
     * boolean.
     */
    public void realmSet$enterprise(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enterpriseIndex, value);
    }

    /**
     * Reads forcePacks from its BOOLEAN column after the validity check.
     */
    public boolean realmGet$forcePacks() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.forcePacksIndex);
    }

    /**
     * Writes forcePacks; every primitive setter has only the validity check, since a primitive
     * argument can never be null.
     */
    public void realmSet$forcePacks(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.forcePacksIndex, value);
    }

    /**
     * Reads publiclyAvailable from its BOOLEAN column.
     */
    public boolean realmGet$publiclyAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.publiclyAvailableIndex);
    }

    /**
     * Writes publiclyAvailable straight to the row.
     */
    public void realmSet$publiclyAvailable(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.publiclyAvailableIndex, value);
    }

    /**
     * priceTier is stored in an INTEGER column read back as a long and narrowed to int. Values
     * written through the setter below round-trip: 3 becomes 3L and reads back as 3. A long
     * outside int range stored by some other writer would be truncated, for example 4294967298
     * reads back as 2.
     */
    public int realmGet$priceTier() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.priceTierIndex);
    }

    /**
     * Widens the int to long for the INTEGER column; widening never loses data, so every int value
     * is stored exactly.
     */
    public void realmSet$priceTier(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.priceTierIndex, (long) value);
    }

    /**
     * Reads userPay from its BOOLEAN column.
     */
    public boolean realmGet$userPay() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.userPayIndex);
    }

    /**
     * Writes userPay straight to the row.
     */
    public void realmSet$userPay(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.userPayIndex, value);
    }

    /**
     * Reads limitBoostToPushToAdmin from its BOOLEAN column.
     */
    public boolean realmGet$limitBoostToPushToAdmin() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.limitBoostToPushToAdminIndex);
    }

    /**
     * Writes limitBoostToPushToAdmin straight to the row.
     */
    public void realmSet$limitBoostToPushToAdmin(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.limitBoostToPushToAdminIndex, value);
    }

    /**
     * Reads noTeamFeed from its BOOLEAN column.
     */
    public boolean realmGet$noTeamFeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.noTeamFeedIndex);
    }

    /**
     * Writes noTeamFeed straight to the row.
     */
    public void realmSet$noTeamFeed(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.noTeamFeedIndex, value);
    }

    /**
     * Reads showAllTeamMembers from its BOOLEAN column.
     */
    public boolean realmGet$showAllTeamMembers() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showAllTeamMembersIndex);
    }

    /**
     * Writes showAllTeamMembers straight to the row.
     */
    public void realmSet$showAllTeamMembers(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showAllTeamMembersIndex, value);
    }

    /**
     * Reads allowPersonalURL from its BOOLEAN column.
     */
    public boolean realmGet$allowPersonalURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowPersonalURLIndex);
    }

    /**
     * Writes allowPersonalURL straight to the row.
     */
    public void realmSet$allowPersonalURL(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowPersonalURLIndex, value);
    }

    /**
     * Reads allowInviteToShare; it is a separate column from forceInviteToShare, and nothing here
     * ties the two flags together.
     */
    public boolean realmGet$allowInviteToShare() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowInviteToShareIndex);
    }

    /**
     * Writes allowInviteToShare without looking at forceInviteToShare; any combination of the two
     * flags can be stored.
     */
    public void realmSet$allowInviteToShare(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowInviteToShareIndex, value);
    }

    /**
     * Reads forceInviteToShare from its BOOLEAN column.
     */
    public boolean realmGet$forceInviteToShare() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.forceInviteToShareIndex);
    }

    /**
     * Writes forceInviteToShare straight to the row.
     */
    public void realmSet$forceInviteToShare(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.forceInviteToShareIndex, value);
    }

    /**
     * Reads showOnlyUsersScheduledPosts from its BOOLEAN column.
     */
    public boolean realmGet$showOnlyUsersScheduledPosts() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showOnlyUsersScheduledPostsIndex);
    }

    /**
     * Writes showOnlyUsersScheduledPosts straight to the row.
     */
    public void realmSet$showOnlyUsersScheduledPosts(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showOnlyUsersScheduledPostsIndex, value);
    }

    /**
     * Reads usedStockContentIsLimitedToUser from its BOOLEAN column.
     */
    public boolean realmGet$usedStockContentIsLimitedToUser() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.usedStockContentIsLimitedToUserIndex);
    }

    /**
     * Writes usedStockContentIsLimitedToUser straight to the row.
     */
    public void realmSet$usedStockContentIsLimitedToUser(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.usedStockContentIsLimitedToUserIndex, value);
    }

    /**
     * Reads customUpgradeWebpage as a plain string; no URL parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$customUpgradeWebpage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customUpgradeWebpageIndex);
    }

    /**
     * Writes customUpgradeWebpage; null is rejected, so an absent page must be represented by some
     * non-null string.
     */
    public void realmSet$customUpgradeWebpage(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'customUpgradeWebpage' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.customUpgradeWebpageIndex, value);
    }

    /**
     * Reads createdAt from its DATE column; the cast only restates getDate's return type.
     */
    @SuppressWarnings("cast")
    public Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Writes createdAt; null is refused because the DATE column is created non-nullable.
     */
    public void realmSet$createdAt(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, value);
    }

    /**
     * Reads updatedAt from its DATE column; nothing here compares it with createdAt.
     */
    @SuppressWarnings("cast")
    public Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    /**
     * Writes updatedAt; null is refused with IllegalArgumentException, and no ordering against
     * createdAt is checked.
     */
    public void realmSet$updatedAt(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, value);
    }

    /**
     * Returns the table for this class inside the given transaction, creating it with all 23
     * columns only when it does not exist yet. An existing table is returned as it is, without any
     * check of its columns; that check belongs to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The "class_" prefix plus the model name is the table name used here, in validateTable
        // and in getTableName, so all three must change together.
        if (!transaction.hasTable("class_LocalIndustryData")) {
            // getTable is called only after hasTable returned false, so the table obtained here is
            // the empty one the columns are then added to.
            Table table = transaction.getTable("class_LocalIndustryData");
            // The third argument false makes each column non-nullable, which is what validateTable
            // later demands and why the String and Date setters reject null.
            table.addColumn(RealmFieldType.STRING, "objectId", false);
            table.addColumn(RealmFieldType.STRING, "name", false);
            table.addColumn(RealmFieldType.STRING, "promoImageUrl", false);
            table.addColumn(RealmFieldType.STRING, "teamPackIds", false);
            table.addColumn(RealmFieldType.STRING, "stockPackIds", false);
            table.addColumn(RealmFieldType.STRING, "hashtags", false);
            table.addColumn(RealmFieldType.STRING, "mappedIndustryObjectId", false);
            table.addColumn(RealmFieldType.BOOLEAN, "enterprise", false);
            table.addColumn(RealmFieldType.BOOLEAN, "forcePacks", false);
            table.addColumn(RealmFieldType.BOOLEAN, "publiclyAvailable", false);
            // priceTier is the one INTEGER column; its Java int is widened to long on write and
            // narrowed on read.
            table.addColumn(RealmFieldType.INTEGER, "priceTier", false);
            table.addColumn(RealmFieldType.BOOLEAN, "userPay", false);
            table.addColumn(RealmFieldType.BOOLEAN, "limitBoostToPushToAdmin", false);
            table.addColumn(RealmFieldType.BOOLEAN, "noTeamFeed", false);
            table.addColumn(RealmFieldType.BOOLEAN, "showAllTeamMembers", false);
            table.addColumn(RealmFieldType.BOOLEAN, "allowPersonalURL", false);
            table.addColumn(RealmFieldType.BOOLEAN, "allowInviteToShare", false);
            table.addColumn(RealmFieldType.BOOLEAN, "forceInviteToShare", false);
            table.addColumn(RealmFieldType.BOOLEAN, "showOnlyUsersScheduledPosts", false);
            table.addColumn(RealmFieldType.BOOLEAN, "usedStockContentIsLimitedToUser", false);
            table.addColumn(RealmFieldType.STRING, "customUpgradeWebpage", false);
            // createdAt and updatedAt are DATE columns; the native insert helpers write them as
            // millisecond timestamps from Date.getTime.
            table.addColumn(RealmFieldType.DATE, "createdAt", false);
            table.addColumn(RealmFieldType.DATE, "updatedAt", false);
            table.setPrimaryKey("");
            return table;
        }
        // Reached only when the table already existed; its columns are left unchanged.
        return transaction.getTable("class_LocalIndustryData");
    }

    /**
     * Checks that an existing table matches the 23 expected fields by name, type and
     * non-nullability, and returns their column indices. Each mismatch throws
     * RealmMigrationNeededException naming the Realm path, so the first failing field stops the
     * check and later fields are never examined.
     */
    public static LocalIndustryDataColumnInfo validateTable(ImplicitTransaction transaction) {
        // A Realm file without this class table at all fails first, before column count or types
        // are read.
        if (!transaction.hasTable("class_LocalIndustryData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalIndustryData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalIndustryData");
        // The count must be exactly 23; a table with 24 columns fails with "expected 23 but was
        // 24" even if all expected fields exist among them.
        if (table.getColumnCount() != 23) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 23 but was " + table.getColumnCount());
        }
        // Maps each column name to its type so the per-field checks below can look fields up by
        // name regardless of their position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Positions 0 to 22 are all valid here because the count check above already proved the
        // table has exactly 23 columns.
        for (long i = 0; i < 23; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved by name before the per-field presence and type checks run,
        // so getValidColumnIndex sees each name first; the indices then feed the nullability
        // checks.
        final LocalIndustryDataColumnInfo columnInfo = new LocalIndustryDataColumnInfo(transaction.getPath(), table);

        // Presence, type and nullability are checked in that order for each field; a missing
        // objectId stops validation before its type is looked at.
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type must be exactly STRING; for example a column named objectId with INTEGER type
        // fails here.
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // A nullable column is rejected because the accessors treat objectId as never null.
        if (table.isColumnNullable(columnInfo.objectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'objectId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'objectId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("promoImageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'promoImageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("promoImageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'promoImageUrl' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.promoImageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'promoImageUrl' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'promoImageUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("teamPackIds")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teamPackIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamPackIds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'teamPackIds' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.teamPackIdsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'teamPackIds' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'teamPackIds' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("stockPackIds")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stockPackIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stockPackIds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stockPackIds' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stockPackIdsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stockPackIds' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'stockPackIds' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("hashtags")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hashtags' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hashtags") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'hashtags' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hashtagsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hashtags' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'hashtags' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mappedIndustryObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mappedIndustryObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mappedIndustryObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mappedIndustryObjectId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mappedIndustryObjectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mappedIndustryObjectId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'mappedIndustryObjectId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("enterprise")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enterprise' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // For primitive fields the nullable message suggests a boxed type instead, since a
        // primitive boolean could not represent a stored null.
        if (columnTypes.get("enterprise") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enterprise' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.enterpriseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enterprise' does support null values in the existing Realm file. Use corresponding boxed type for field 'enterprise' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("forcePacks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'forcePacks' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("forcePacks") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'forcePacks' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.forcePacksIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'forcePacks' does support null values in the existing Realm file. Use corresponding boxed type for field 'forcePacks' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("publiclyAvailable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publiclyAvailable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publiclyAvailable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'publiclyAvailable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.publiclyAvailableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publiclyAvailable' does support null values in the existing Realm file. Use corresponding boxed type for field 'publiclyAvailable' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("priceTier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'priceTier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // priceTier must be an INTEGER column to match the long reads and writes done by its
        // accessors.
        if (columnTypes.get("priceTier") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'priceTier' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceTierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'priceTier' does support null values in the existing Realm file. Use corresponding boxed type for field 'priceTier' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("userPay")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userPay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userPay") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'userPay' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userPayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userPay' does support null values in the existing Realm file. Use corresponding boxed type for field 'userPay' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("limitBoostToPushToAdmin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'limitBoostToPushToAdmin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("limitBoostToPushToAdmin") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'limitBoostToPushToAdmin' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.limitBoostToPushToAdminIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'limitBoostToPushToAdmin' does support null values in the existing Realm file. Use corresponding boxed type for field 'limitBoostToPushToAdmin' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("noTeamFeed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'noTeamFeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("noTeamFeed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'noTeamFeed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.noTeamFeedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'noTeamFeed' does support null values in the existing Realm file. Use corresponding boxed type for field 'noTeamFeed' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("showAllTeamMembers")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showAllTeamMembers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showAllTeamMembers") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'showAllTeamMembers' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.showAllTeamMembersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'showAllTeamMembers' does support null values in the existing Realm file. Use corresponding boxed type for field 'showAllTeamMembers' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("allowPersonalURL")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allowPersonalURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("allowPersonalURL") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'allowPersonalURL' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.allowPersonalURLIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'allowPersonalURL' does support null values in the existing Realm file. Use corresponding boxed type for field 'allowPersonalURL' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("allowInviteToShare")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allowInviteToShare' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("allowInviteToShare") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'allowInviteToShare' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.allowInviteToShareIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'allowInviteToShare' does support null values in the existing Realm file. Use corresponding boxed type for field 'allowInviteToShare' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("forceInviteToShare")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'forceInviteToShare' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("forceInviteToShare") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'forceInviteToShare' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.forceInviteToShareIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'forceInviteToShare' does support null values in the existing Realm file. Use corresponding boxed type for field 'forceInviteToShare' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("showOnlyUsersScheduledPosts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showOnlyUsersScheduledPosts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showOnlyUsersScheduledPosts") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'showOnlyUsersScheduledPosts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.showOnlyUsersScheduledPostsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'showOnlyUsersScheduledPosts' does support null values in the existing Realm file. Use corresponding boxed type for field 'showOnlyUsersScheduledPosts' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("usedStockContentIsLimitedToUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'usedStockContentIsLimitedToUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usedStockContentIsLimitedToUser") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'usedStockContentIsLimitedToUser' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.usedStockContentIsLimitedToUserIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'usedStockContentIsLimitedToUser' does support null values in the existing Realm file. Use corresponding boxed type for field 'usedStockContentIsLimitedToUser' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("customUpgradeWebpage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customUpgradeWebpage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customUpgradeWebpage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customUpgradeWebpage' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.customUpgradeWebpageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customUpgradeWebpage' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'customUpgradeWebpage' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Date fields must be DATE columns; the same three checks apply as for strings.
        if (columnTypes.get("createdAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updatedAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only if all 23 fields passed; the returned indices are what accessors and insert
        // helpers use.
        return columnInfo;
    }

    /**
     * Returns the same table name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_LocalIndustryData";
    }

    /**
     * Returns the shared read-only name list; callers get the same instance every time.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills it from the keys present in json; absent keys leave
     * the new row's values untouched. The update flag is accepted but not read in this method. A
     * key with JSON null either calls a setter with null or throws directly; either way, partly
     * filled data may already be in the row when the exception leaves.
     */
    public static LocalIndustryData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read, so a later failure leaves this row in the
        // Realm unless the caller's transaction is cancelled.
        LocalIndustryData obj = realm.createObject(LocalIndustryData.class);
        // has() and isNull() separate a missing key, which is skipped, from an explicit JSON null,
        // which is passed on to the setter.
        if (json.has("objectId")) {
            // Passing null goes to realmSet$objectId; through this class's setter, that throws
            // IllegalArgumentException for the non-nullable column.
            if (json.isNull("objectId")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("promoImageUrl")) {
            if (json.isNull("promoImageUrl")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$promoImageUrl(null);
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$promoImageUrl((String) json.getString("promoImageUrl"));
            }
        }
        if (json.has("teamPackIds")) {
            if (json.isNull("teamPackIds")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$teamPackIds(null);
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$teamPackIds((String) json.getString("teamPackIds"));
            }
        }
        if (json.has("stockPackIds")) {
            if (json.isNull("stockPackIds")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$stockPackIds(null);
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$stockPackIds((String) json.getString("stockPackIds"));
            }
        }
        if (json.has("hashtags")) {
            if (json.isNull("hashtags")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$hashtags(null);
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$hashtags((String) json.getString("hashtags"));
            }
        }
        if (json.has("mappedIndustryObjectId")) {
            if (json.isNull("mappedIndustryObjectId")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$mappedIndustryObjectId(null);
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$mappedIndustryObjectId((String) json.getString("mappedIndustryObjectId"));
            }
        }
        // Primitive fields cannot take null at all, so an explicit JSON null throws here without
        // calling any setter.
        if (json.has("enterprise")) {
            if (json.isNull("enterprise")) {
                // The thrown message matches the setters' wording so both null paths report the
                // same way.
                throw new IllegalArgumentException("Trying to set non-nullable field 'enterprise' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$enterprise((boolean) json.getBoolean("enterprise"));
            }
        }
        if (json.has("forcePacks")) {
            if (json.isNull("forcePacks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forcePacks' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$forcePacks((boolean) json.getBoolean("forcePacks"));
            }
        }
        if (json.has("publiclyAvailable")) {
            if (json.isNull("publiclyAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publiclyAvailable' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$publiclyAvailable((boolean) json.getBoolean("publiclyAvailable"));
            }
        }
        // getInt accepts a numeric value, and may coerce a numeric string, before priceTier is
        // stored as a long.
        if (json.has("priceTier")) {
            if (json.isNull("priceTier")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priceTier' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$priceTier((int) json.getInt("priceTier"));
            }
        }
        if (json.has("userPay")) {
            if (json.isNull("userPay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userPay' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$userPay((boolean) json.getBoolean("userPay"));
            }
        }
        if (json.has("limitBoostToPushToAdmin")) {
            if (json.isNull("limitBoostToPushToAdmin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'limitBoostToPushToAdmin' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$limitBoostToPushToAdmin((boolean) json.getBoolean("limitBoostToPushToAdmin"));
            }
        }
        if (json.has("noTeamFeed")) {
            if (json.isNull("noTeamFeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'noTeamFeed' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$noTeamFeed((boolean) json.getBoolean("noTeamFeed"));
            }
        }
        if (json.has("showAllTeamMembers")) {
            if (json.isNull("showAllTeamMembers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showAllTeamMembers' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$showAllTeamMembers((boolean) json.getBoolean("showAllTeamMembers"));
            }
        }
        if (json.has("allowPersonalURL")) {
            if (json.isNull("allowPersonalURL")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowPersonalURL' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$allowPersonalURL((boolean) json.getBoolean("allowPersonalURL"));
            }
        }
        if (json.has("allowInviteToShare")) {
            if (json.isNull("allowInviteToShare")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowInviteToShare' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$allowInviteToShare((boolean) json.getBoolean("allowInviteToShare"));
            }
        }
        if (json.has("forceInviteToShare")) {
            if (json.isNull("forceInviteToShare")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forceInviteToShare' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$forceInviteToShare((boolean) json.getBoolean("forceInviteToShare"));
            }
        }
        if (json.has("showOnlyUsersScheduledPosts")) {
            if (json.isNull("showOnlyUsersScheduledPosts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showOnlyUsersScheduledPosts' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$showOnlyUsersScheduledPosts((boolean) json.getBoolean("showOnlyUsersScheduledPosts"));
            }
        }
        if (json.has("usedStockContentIsLimitedToUser")) {
            if (json.isNull("usedStockContentIsLimitedToUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'usedStockContentIsLimitedToUser' to null.");
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$usedStockContentIsLimitedToUser((boolean) json.getBoolean("usedStockContentIsLimitedToUser"));
            }
        }
        if (json.has("customUpgradeWebpage")) {
            if (json.isNull("customUpgradeWebpage")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$customUpgradeWebpage(null);
            } else {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$customUpgradeWebpage((String) json.getString("customUpgradeWebpage"));
            }
        }
        // Dates accept two shapes: a string parsed by JsonUtils.stringToDate, or a number taken as
        // milliseconds since the epoch.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                // json.get returns the raw value, so its Java type decides the branch below rather
                // than the key name.
                Object timestamp = json.get("createdAt");
                // Any non-string value goes to getLong; for example 86400000 becomes a Date one
                // day after the epoch.
                if (timestamp instanceof String) {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalIndustryDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // The returned object is the managed one created above, holding only the fields whose keys
        // were present.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created managed object, one name/value pair at a time,
     * in the order the pairs appear. Later duplicates of a name overwrite earlier ones since each
     * pair is applied as it is read.
     */
    public static LocalIndustryData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object exists before parsing starts, so a parse error part-way leaves a partly
        // filled row in the Realm.
        LocalIndustryData obj = realm.createObject(LocalIndustryData.class);
        // The reader must be positioned at the start of an object; the matching endObject below
        // consumes its closing brace.
        reader.beginObject();
        // Loops until the object has no more pairs; every branch must consume exactly one value or
        // the reader falls out of step.
        while (reader.hasNext()) {
            // Names are compared case-sensitively with equals, so "ObjectId" falls into the skip
            // branch at the end.
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // peek does not consume, so the null token is skipped explicitly before the setter
                // is called.
                if (reader.peek() == JsonToken.NULL) {
                    // Consuming the null keeps the reader aligned even though the setter below
                    // then rejects null for this non-nullable field.
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("promoImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$promoImageUrl(null);
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$promoImageUrl((String) reader.nextString());
                }
            } else if (name.equals("teamPackIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$teamPackIds(null);
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$teamPackIds((String) reader.nextString());
                }
            } else if (name.equals("stockPackIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$stockPackIds(null);
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$stockPackIds((String) reader.nextString());
                }
            } else if (name.equals("hashtags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$hashtags(null);
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$hashtags((String) reader.nextString());
                }
            } else if (name.equals("mappedIndustryObjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$mappedIndustryObjectId(null);
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$mappedIndustryObjectId((String) reader.nextString());
                }
            } else if (name.equals("enterprise")) {
                // A JSON null for a primitive flag is consumed and then rejected with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The exception leaves the loop, so endObject is never reached and the reader
                    // stays inside the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enterprise' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$enterprise((boolean) reader.nextBoolean());
                }
            } else if (name.equals("forcePacks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'forcePacks' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$forcePacks((boolean) reader.nextBoolean());
                }
            } else if (name.equals("publiclyAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publiclyAvailable' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$publiclyAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("priceTier")) {
                // nextInt reads priceTier; a number that does not fit an int makes the reader
                // throw instead of truncating.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priceTier' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$priceTier((int) reader.nextInt());
                }
            } else if (name.equals("userPay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userPay' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$userPay((boolean) reader.nextBoolean());
                }
            } else if (name.equals("limitBoostToPushToAdmin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'limitBoostToPushToAdmin' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$limitBoostToPushToAdmin((boolean) reader.nextBoolean());
                }
            } else if (name.equals("noTeamFeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noTeamFeed' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$noTeamFeed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showAllTeamMembers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showAllTeamMembers' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$showAllTeamMembers((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allowPersonalURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowPersonalURL' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$allowPersonalURL((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allowInviteToShare")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowInviteToShare' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$allowInviteToShare((boolean) reader.nextBoolean());
                }
            } else if (name.equals("forceInviteToShare")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'forceInviteToShare' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$forceInviteToShare((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showOnlyUsersScheduledPosts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showOnlyUsersScheduledPosts' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$showOnlyUsersScheduledPosts((boolean) reader.nextBoolean());
                }
            } else if (name.equals("usedStockContentIsLimitedToUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'usedStockContentIsLimitedToUser' to null.");
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$usedStockContentIsLimitedToUser((boolean) reader.nextBoolean());
                }
            } else if (name.equals("customUpgradeWebpage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$customUpgradeWebpage(null);
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$customUpgradeWebpage((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                // Date fields accept null, a number, or anything else read as a string and parsed
                // by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp is read as milliseconds since the epoch.
                    long timestamp = reader.nextLong();
                    // Only non-negative values are stored: 0 becomes the epoch, while -5 is
                    // consumed and ignored, leaving createdAt unchanged.
                    if (timestamp > -1) {
                        ((LocalIndustryDataRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                // Same three-way handling as createdAt, applied to updatedAt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Milliseconds since the epoch, read as a long so large values are not
                    // truncated.
                    long timestamp = reader.nextLong();
                    // A negative timestamp is consumed without a write, so updatedAt keeps
                    // whatever value the row had.
                    if (timestamp > -1) {
                        ((LocalIndustryDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalIndustryDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped with their whole value, including nested objects or
                // arrays, so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; reached only when every pair was handled without an
        // exception.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed LocalIndustryData for object in realm. An object already managed by a
     * Realm instance on the same file is returned as is; one already copied in this pass comes
     * from cache; anything else is copied into a new row.
     */
    public static LocalIndustryData copyOrUpdate(Realm realm, LocalIndustryData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked first, so an object from another thread's Realm is rejected even if that Realm
        // uses the same file path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path and same thread means the object is already in this Realm, so no new row is
        // made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object and filled by copy, so a source met twice in one
        // copy pass maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalIndustryData) cachedRealmObject;
        }
        // Neither shortcut applied, so a new row is created and filled.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all 23 fields into it through the accessors. The cache
     * is checked and filled here too, so this can be called directly with a shared cache.
     */
    public static LocalIndustryData copy(Realm realm, LocalIndustryData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this pass returns its existing managed copy instead of
        // creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalIndustryData) cachedRealmObject;
        }

        // A fresh row is created first; the setters below then write into it one field at a time.
        LocalIndustryData realmObject = realm.createObject(LocalIndustryData.class);
        // The cache entry is stored before the fields are copied, so the source maps to this row
        // as soon as the row exists. Any null String or Date in the source makes the matching
        // setter throw part-way.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$objectId());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$name(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$name());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$promoImageUrl(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$promoImageUrl());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$teamPackIds(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$teamPackIds());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$stockPackIds(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$stockPackIds());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$hashtags(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$hashtags());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$mappedIndustryObjectId(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$mappedIndustryObjectId());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$enterprise(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$enterprise());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$forcePacks(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$forcePacks());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$publiclyAvailable(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$publiclyAvailable());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$priceTier(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$priceTier());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$userPay(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$userPay());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$limitBoostToPushToAdmin(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$limitBoostToPushToAdmin());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$noTeamFeed(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$noTeamFeed());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$showAllTeamMembers(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$showAllTeamMembers());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$allowPersonalURL(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$allowPersonalURL());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$allowInviteToShare(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$allowInviteToShare());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$forceInviteToShare(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$forceInviteToShare());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$showOnlyUsersScheduledPosts(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$showOnlyUsersScheduledPosts());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$usedStockContentIsLimitedToUser(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$usedStockContentIsLimitedToUser());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$customUpgradeWebpage(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$customUpgradeWebpage());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$createdAt());
        ((LocalIndustryDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalIndustryDataRealmProxyInterface) newObject).realmGet$updatedAt());
        // Returns the managed copy, not the source; the source object is left unchanged.
        return realmObject;
    }

    /**
     * Writes object into a new row through native Table calls and returns that row's index. Null
     * Strings and Dates are skipped, leaving the new row's default in that column instead of
     * throwing.
     */
    public static long insert(Realm realm, LocalIndustryData object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm on the same path returns its existing row index and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and column info are fetched once here and used for every
        // native write below.
        Table table = realm.getTable(LocalIndustryData.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Column info comes from the Realm's schema, which is where the indices validated for this
        // class are kept.
        LocalIndustryDataColumnInfo columnInfo = (LocalIndustryDataColumnInfo) realm.schema.getColumnInfo(LocalIndustryData.class);
        // Adds one empty row; its index is the target of every native set call that follows.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Records the row index for this object before fields are written, so callers sharing the
        // cache can find the row.
        cache.put(object, rowIndex);
        String realmGet$objectId = ((LocalIndustryDataRealmProxyInterface) object).realmGet$objectId();
        // A null objectId is simply not written; no exception is raised on this path, unlike the
        // setter.
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId);
        }
        String realmGet$name = ((LocalIndustryDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        String realmGet$promoImageUrl = ((LocalIndustryDataRealmProxyInterface) object).realmGet$promoImageUrl();
        if (realmGet$promoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex, realmGet$promoImageUrl);
        }
        String realmGet$teamPackIds = ((LocalIndustryDataRealmProxyInterface) object).realmGet$teamPackIds();
        if (realmGet$teamPackIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamPackIdsIndex, rowIndex, realmGet$teamPackIds);
        }
        String realmGet$stockPackIds = ((LocalIndustryDataRealmProxyInterface) object).realmGet$stockPackIds();
        if (realmGet$stockPackIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex, realmGet$stockPackIds);
        }
        String realmGet$hashtags = ((LocalIndustryDataRealmProxyInterface) object).realmGet$hashtags();
        if (realmGet$hashtags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashtagsIndex, rowIndex, realmGet$hashtags);
        }
        String realmGet$mappedIndustryObjectId = ((LocalIndustryDataRealmProxyInterface) object).realmGet$mappedIndustryObjectId();
        if (realmGet$mappedIndustryObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mappedIndustryObjectIdIndex, rowIndex, realmGet$mappedIndustryObjectId);
        }
        // Primitive fields are always written since they always have a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enterpriseIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$enterprise());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.forcePacksIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$forcePacks());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.publiclyAvailableIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$publiclyAvailable());
        // priceTier's int is passed where a long is expected and widened, matching the INTEGER
        // column.
        Table.nativeSetLong(tableNativePtr, columnInfo.priceTierIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$priceTier());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userPayIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$userPay());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.limitBoostToPushToAdminIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$limitBoostToPushToAdmin());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noTeamFeedIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$noTeamFeed());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showAllTeamMembersIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$showAllTeamMembers());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowPersonalURLIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$allowPersonalURL());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowInviteToShareIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$allowInviteToShare());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.forceInviteToShareIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$forceInviteToShare());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showOnlyUsersScheduledPostsIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$showOnlyUsersScheduledPosts());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedStockContentIsLimitedToUserIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$usedStockContentIsLimitedToUser());
        String realmGet$customUpgradeWebpage = ((LocalIndustryDataRealmProxyInterface) object).realmGet$customUpgradeWebpage();
        if (realmGet$customUpgradeWebpage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customUpgradeWebpageIndex, rowIndex, realmGet$customUpgradeWebpage);
        }
        // A Date is written as its getTime() milliseconds; null dates are skipped like null
        // strings.
        Date realmGet$createdAt = ((LocalIndustryDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        }
        Date realmGet$updatedAt = ((LocalIndustryDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        // Returns the index of the row just filled.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator with the same per-field rules as the single-object
     * insert, but fetches table, pointer and column info only once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalIndustryData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalIndustryDataColumnInfo columnInfo = (LocalIndustryDataColumnInfo) realm.schema.getColumnInfo(LocalIndustryData.class);
        LocalIndustryData object = null;
        // Objects are taken one at a time; each must be a LocalIndustryData or the cast throws.
        while (objects.hasNext()) {
            object = (LocalIndustryData) objects.next();
            // Objects already in the cache are skipped, so an iterator that yields the same
            // instance twice produces one row.
            if(!cache.containsKey(object)) {
                // An object already managed by a Realm on this path is not copied; its existing
                // row index is recorded instead.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The cache entry lets callers resolve this object to its existing row without
                    // a new insert.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new empty row is added only for objects not yet cached and not already in this
                // Realm.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$objectId = ((LocalIndustryDataRealmProxyInterface) object).realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId);
                }
                String realmGet$name = ((LocalIndustryDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }
                String realmGet$promoImageUrl = ((LocalIndustryDataRealmProxyInterface) object).realmGet$promoImageUrl();
                if (realmGet$promoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex, realmGet$promoImageUrl);
                }
                String realmGet$teamPackIds = ((LocalIndustryDataRealmProxyInterface) object).realmGet$teamPackIds();
                if (realmGet$teamPackIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamPackIdsIndex, rowIndex, realmGet$teamPackIds);
                }
                String realmGet$stockPackIds = ((LocalIndustryDataRealmProxyInterface) object).realmGet$stockPackIds();
                if (realmGet$stockPackIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex, realmGet$stockPackIds);
                }
                String realmGet$hashtags = ((LocalIndustryDataRealmProxyInterface) object).realmGet$hashtags();
                if (realmGet$hashtags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hashtagsIndex, rowIndex, realmGet$hashtags);
                }
                String realmGet$mappedIndustryObjectId = ((LocalIndustryDataRealmProxyInterface) object).realmGet$mappedIndustryObjectId();
                if (realmGet$mappedIndustryObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mappedIndustryObjectIdIndex, rowIndex, realmGet$mappedIndustryObjectId);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enterpriseIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$enterprise());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.forcePacksIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$forcePacks());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.publiclyAvailableIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$publiclyAvailable());
                Table.nativeSetLong(tableNativePtr, columnInfo.priceTierIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$priceTier());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userPayIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$userPay());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.limitBoostToPushToAdminIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$limitBoostToPushToAdmin());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.noTeamFeedIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$noTeamFeed());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showAllTeamMembersIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$showAllTeamMembers());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowPersonalURLIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$allowPersonalURL());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowInviteToShareIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$allowInviteToShare());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.forceInviteToShareIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$forceInviteToShare());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showOnlyUsersScheduledPostsIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$showOnlyUsersScheduledPosts());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedStockContentIsLimitedToUserIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$usedStockContentIsLimitedToUser());
                String realmGet$customUpgradeWebpage = ((LocalIndustryDataRealmProxyInterface) object).realmGet$customUpgradeWebpage();
                if (realmGet$customUpgradeWebpage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customUpgradeWebpageIndex, rowIndex, realmGet$customUpgradeWebpage);
                }
                Date realmGet$createdAt = ((LocalIndustryDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                }
                Date realmGet$updatedAt = ((LocalIndustryDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
            }
        }
    }

    /**
     * Writes object into a newly added row and returns its index, like insert, but each String or
     * Date field that is null goes to nativeSetNull instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, LocalIndustryData object, Map<RealmModel, Long> cache) {
        // Objects already managed by a Realm on the same path return their current row index
        // without any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LocalIndustryData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalIndustryDataColumnInfo columnInfo = (LocalIndustryDataColumnInfo) realm.schema.getColumnInfo(LocalIndustryData.class);
        // One new row is added per call; the remaining calls fill its columns.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$objectId = ((LocalIndustryDataRealmProxyInterface) object).realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.objectIdIndex, rowIndex);
        }
        String realmGet$name = ((LocalIndustryDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        String realmGet$promoImageUrl = ((LocalIndustryDataRealmProxyInterface) object).realmGet$promoImageUrl();
        if (realmGet$promoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex, realmGet$promoImageUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex);
        }
        String realmGet$teamPackIds = ((LocalIndustryDataRealmProxyInterface) object).realmGet$teamPackIds();
        if (realmGet$teamPackIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamPackIdsIndex, rowIndex, realmGet$teamPackIds);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamPackIdsIndex, rowIndex);
        }
        String realmGet$stockPackIds = ((LocalIndustryDataRealmProxyInterface) object).realmGet$stockPackIds();
        if (realmGet$stockPackIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex, realmGet$stockPackIds);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex);
        }
        String realmGet$hashtags = ((LocalIndustryDataRealmProxyInterface) object).realmGet$hashtags();
        if (realmGet$hashtags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashtagsIndex, rowIndex, realmGet$hashtags);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hashtagsIndex, rowIndex);
        }
        String realmGet$mappedIndustryObjectId = ((LocalIndustryDataRealmProxyInterface) object).realmGet$mappedIndustryObjectId();
        if (realmGet$mappedIndustryObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mappedIndustryObjectIdIndex, rowIndex, realmGet$mappedIndustryObjectId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mappedIndustryObjectIdIndex, rowIndex);
        }
        // Primitive fields are written the same way as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enterpriseIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$enterprise());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.forcePacksIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$forcePacks());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.publiclyAvailableIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$publiclyAvailable());
        Table.nativeSetLong(tableNativePtr, columnInfo.priceTierIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$priceTier());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userPayIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$userPay());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.limitBoostToPushToAdminIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$limitBoostToPushToAdmin());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noTeamFeedIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$noTeamFeed());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showAllTeamMembersIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$showAllTeamMembers());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowPersonalURLIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$allowPersonalURL());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowInviteToShareIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$allowInviteToShare());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.forceInviteToShareIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$forceInviteToShare());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showOnlyUsersScheduledPostsIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$showOnlyUsersScheduledPosts());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedStockContentIsLimitedToUserIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$usedStockContentIsLimitedToUser());
        String realmGet$customUpgradeWebpage = ((LocalIndustryDataRealmProxyInterface) object).realmGet$customUpgradeWebpage();
        if (realmGet$customUpgradeWebpage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customUpgradeWebpageIndex, rowIndex, realmGet$customUpgradeWebpage);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customUpgradeWebpageIndex, rowIndex);
        }
        Date realmGet$createdAt = ((LocalIndustryDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Non-null dates are stored as millisecond timestamps from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
        }
        Date realmGet$updatedAt = ((LocalIndustryDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        // Returns the index of the row that was written.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: fetches table data once, then adds and fills one row per
     * uncached object with the same null handling as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalIndustryData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalIndustryDataColumnInfo columnInfo = (LocalIndustryDataColumnInfo) realm.schema.getColumnInfo(LocalIndustryData.class);
        LocalIndustryData object = null;
        // Each object is cast to LocalIndustryData; an element of another model type would throw
        // here.
        while (objects.hasNext()) {
            object = (LocalIndustryData) objects.next();
            // Objects already processed with this cache are skipped, so repeats in the iterator
            // are handled once.
            if(!cache.containsKey(object)) {
                // Objects already in this Realm keep their existing row; only its index is cached.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            // The cache entry is made before the fields are written, as in the other insert
            // helpers.
            cache.put(object, rowIndex);
                String realmGet$objectId = ((LocalIndustryDataRealmProxyInterface) object).realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.objectIdIndex, rowIndex);
                }
                String realmGet$name = ((LocalIndustryDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }
                String realmGet$promoImageUrl = ((LocalIndustryDataRealmProxyInterface) object).realmGet$promoImageUrl();
                if (realmGet$promoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex, realmGet$promoImageUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex);
                }
                String realmGet$teamPackIds = ((LocalIndustryDataRealmProxyInterface) object).realmGet$teamPackIds();
                if (realmGet$teamPackIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamPackIdsIndex, rowIndex, realmGet$teamPackIds);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamPackIdsIndex, rowIndex);
                }
                String realmGet$stockPackIds = ((LocalIndustryDataRealmProxyInterface) object).realmGet$stockPackIds();
                if (realmGet$stockPackIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex, realmGet$stockPackIds);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex);
                }
                String realmGet$hashtags = ((LocalIndustryDataRealmProxyInterface) object).realmGet$hashtags();
                if (realmGet$hashtags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hashtagsIndex, rowIndex, realmGet$hashtags);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hashtagsIndex, rowIndex);
                }
                String realmGet$mappedIndustryObjectId = ((LocalIndustryDataRealmProxyInterface) object).realmGet$mappedIndustryObjectId();
                if (realmGet$mappedIndustryObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mappedIndustryObjectIdIndex, rowIndex, realmGet$mappedIndustryObjectId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mappedIndustryObjectIdIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enterpriseIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$enterprise());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.forcePacksIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$forcePacks());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.publiclyAvailableIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$publiclyAvailable());
                Table.nativeSetLong(tableNativePtr, columnInfo.priceTierIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$priceTier());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userPayIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$userPay());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.limitBoostToPushToAdminIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$limitBoostToPushToAdmin());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.noTeamFeedIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$noTeamFeed());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showAllTeamMembersIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$showAllTeamMembers());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowPersonalURLIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$allowPersonalURL());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowInviteToShareIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$allowInviteToShare());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.forceInviteToShareIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$forceInviteToShare());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showOnlyUsersScheduledPostsIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$showOnlyUsersScheduledPosts());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedStockContentIsLimitedToUserIndex, rowIndex, ((LocalIndustryDataRealmProxyInterface) object).realmGet$usedStockContentIsLimitedToUser());
                String realmGet$customUpgradeWebpage = ((LocalIndustryDataRealmProxyInterface) object).realmGet$customUpgradeWebpage();
                if (realmGet$customUpgradeWebpage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customUpgradeWebpageIndex, rowIndex, realmGet$customUpgradeWebpage);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customUpgradeWebpageIndex, rowIndex);
                }
                Date realmGet$createdAt = ((LocalIndustryDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
                }
                Date realmGet$updatedAt = ((LocalIndustryDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged LocalIndustryData holding copies of the managed object's fields. The
     * depth arguments and cache let one object be detached once per pass. This class has no links
     * to other objects, so depth only decides whether the copy is made at all.
     */
    public static LocalIndustryData createDetachedCopy(LocalIndustryData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth 0 with maxDepth 0 still copies, since 0 > 0 is false; depth 1 with maxDepth 0
        // returns null. A null source always returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps a managed object to the unmanaged copy made earlier in the same pass,
        // with the shallowest depth at which it was built.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalIndustryData unmanagedObject;
        if (cachedObject != null) {
            // A cached copy built at depth 2 is reused when reached at depth 3, since 3 >= 2 means
            // nothing deeper could be needed.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalIndustryData)cachedObject.object;
            }
            // Reached when the object is now met at a shallower depth than before, e.g. depth 1
            // after 2; the existing copy is reused and refilled.
            unmanagedObject = (LocalIndustryData)cachedObject.object;
            // Lowers the recorded depth so later visits at depth 1 or deeper reuse this copy
            // without refilling.
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a plain LocalIndustryData is created, not a proxy, so its fields live
            // in the object itself.
            unmanagedObject = new LocalIndustryData();
            // The copy is cached before its fields are filled, keyed by the managed source.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$objectId());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$name(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$name());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$promoImageUrl(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$promoImageUrl());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$teamPackIds(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$teamPackIds());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$stockPackIds(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$stockPackIds());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$hashtags(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$hashtags());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$mappedIndustryObjectId(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$mappedIndustryObjectId());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$enterprise(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$enterprise());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$forcePacks(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$forcePacks());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$publiclyAvailable(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$publiclyAvailable());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$priceTier(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$priceTier());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$userPay(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$userPay());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$limitBoostToPushToAdmin(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$limitBoostToPushToAdmin());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$noTeamFeed(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$noTeamFeed());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$showAllTeamMembers(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$showAllTeamMembers());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$allowPersonalURL(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$allowPersonalURL());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$allowInviteToShare(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$allowInviteToShare());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$forceInviteToShare(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$forceInviteToShare());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$showOnlyUsersScheduledPosts(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$showOnlyUsersScheduledPosts());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$usedStockContentIsLimitedToUser(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$usedStockContentIsLimitedToUser());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$customUpgradeWebpage(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$customUpgradeWebpage());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$createdAt(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$createdAt());
        ((LocalIndustryDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalIndustryDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        // The unmanaged copy holds field values copied from the row; later changes to the row do
        // not reach it.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A proxy whose Realm or row is no longer valid prints "Invalid object" instead of reading
        // any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like "LocalIndustryData = [{objectId:abc},{name:x},...,{updatedAt:...}]",
        // one brace group per field in schema order, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("LocalIndustryData = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoImageUrl:");
        stringBuilder.append(realmGet$promoImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamPackIds:");
        stringBuilder.append(realmGet$teamPackIds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockPackIds:");
        stringBuilder.append(realmGet$stockPackIds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hashtags:");
        stringBuilder.append(realmGet$hashtags());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mappedIndustryObjectId:");
        stringBuilder.append(realmGet$mappedIndustryObjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enterprise:");
        stringBuilder.append(realmGet$enterprise());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forcePacks:");
        stringBuilder.append(realmGet$forcePacks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publiclyAvailable:");
        stringBuilder.append(realmGet$publiclyAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceTier:");
        stringBuilder.append(realmGet$priceTier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPay:");
        stringBuilder.append(realmGet$userPay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limitBoostToPushToAdmin:");
        stringBuilder.append(realmGet$limitBoostToPushToAdmin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noTeamFeed:");
        stringBuilder.append(realmGet$noTeamFeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showAllTeamMembers:");
        stringBuilder.append(realmGet$showAllTeamMembers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowPersonalURL:");
        stringBuilder.append(realmGet$allowPersonalURL());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowInviteToShare:");
        stringBuilder.append(realmGet$allowInviteToShare());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceInviteToShare:");
        stringBuilder.append(realmGet$forceInviteToShare());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showOnlyUsersScheduledPosts:");
        stringBuilder.append(realmGet$showOnlyUsersScheduledPosts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedStockContentIsLimitedToUser:");
        stringBuilder.append(realmGet$usedStockContentIsLimitedToUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customUpgradeWebpage:");
        stringBuilder.append(realmGet$customUpgradeWebpage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        // Closes the list; no comma follows the last field group.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state so static helpers can reach its Realm and row through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's identity, not its field values: Realm path, table name and row index.
     * Two proxies for the same row hash alike even if read at different times, consistent with
     * equals below.
     */
    @Override
    public int hashCode() {
        // The path may be null; that case adds 0 below instead of throwing.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination: each part multiplies the running result by 31 before adding
        // its hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits; for 4294967297 the xor with 1 gives 4294967296,
        // whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference is equal at once, without touching the Realm.
        if (this == o) return true;
        // Requires the exact same runtime class, so a plain unmanaged LocalIndustryData never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LocalIndustryDataRealmProxy aLocalIndustryData = (LocalIndustryDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalIndustryData.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, one null and one non-null as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalIndustryData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table already equal, the row index alone decides the result.
        if (proxyState.getRow$realm().getIndex() != aLocalIndustryData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
