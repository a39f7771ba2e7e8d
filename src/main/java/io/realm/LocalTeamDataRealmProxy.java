/*
 * Maps the LocalTeamData model onto the 44-column table "class_LocalTeamData" and moves data
 * between that table, plain model objects and JSON. A nested column-info class resolves each
 * column index by name once, and every proxy then reads and writes its bound row through those
 * indices, taking the Realm instance and row from its ProxyState. Static helpers create or
 * validate the schema, build rows from a JSONObject or a JsonReader, write plain objects in (copy,
 * update, insert, insertOrUpdate) and read rows out (createDetachedCopy). Links to six other model
 * types go through the same-named helpers of their proxies, which share one identity cache per
 * call tree.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of the model bound to a single row of class_LocalTeamData. It keeps none of the 44
 * values itself, only the shared column indices, a ProxyState naming the Realm instance and row,
 * and five lazily built list wrappers. Every realmGet$/realmSet$ accessor validates the owning
 * Realm instance first and then reads or writes the row. An instance is therefore usable only once
 * its ProxyState has a Realm and a row, which copyOrUpdate and createOrUpdateUsingJsonObject set
 * right after calling the constructor.
 */
@SuppressWarnings("all")
public class LocalTeamDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalTeamData
    implements RealmObjectProxy, LocalTeamDataRealmProxyInterface {

    /**
     * Holds the position of every LocalTeamData column in one particular file, so accessors index
     * the row by number instead of searching by name on each call. validateTable builds one
     * instance and returns it, and proxies receive it through their constructor. All index fields
     * are final and assigned once in the constructor, so a table with a different layout needs a
     * new instance.
     */
    static final class LocalTeamDataColumnInfo extends ColumnInfo {

        /**
         * Index of the objectId column. initTable makes this column the primary key and gives it a
         * search index, and validateTable insists on both. The write helpers find existing rows
         * through table.getPrimaryKey() rather than through this field.
         */
        public final long objectIdIndex;
        /**
         * Index of the name column. Like every string column here it is created NOT_NULLABLE,
         * which is why realmSet$name rejects null before this index is ever used.
         */
        public final long nameIndex;
        public final long logoFileUrlIndex;
        public final long shareTextIndex;
        public final long tintIndex;
        public final long emailDomainIndex;
        /**
         * Index of defaultRemixJson, an ordinary non-nullable string column. Its text is stored
         * and returned without any parsing by this proxy.
         */
        public final long defaultRemixJsonIndex;
        public final long packIdsIndex;
        public final long teamPackIdIndex;
        public final long stockPackIdsIndex;
        public final long adminUserIdsIndex;
        public final long colorsIndex;
        public final long websiteIndex;
        public final long phoneNumberIndex;
        /**
         * Index of memberCount, an INTEGER column. The proxy widens ints to long when storing and
         * narrows them back to int when reading.
         */
        public final long memberCountIndex;
        /**
         * Index of sections, a LIST link column whose targets are rows of class_LocalSectionData.
         * getLinkList on this index yields the LinkView that realmGet$sections wraps and
         * realmSet$sections rewrites.
         */
        public final long sectionsIndex;
        /**
         * Index of userStats, one of two list columns, together with teamStats, that point into
         * the same class_LocalStatsData table. They are separate lists, so one target row can
         * appear in either, in both or in neither.
         */
        public final long userStatsIndex;
        public final long teamStatsIndex;
        /**
         * Index of industry, a single OBJECT link to class_LocalIndustryData. A null link in this
         * column is what realmGet$industry reports as null.
         */
        public final long industryIndex;
        /**
         * Index of featuredSection, a single link into class_LocalSectionData, the same target
         * table the sections list uses. Nothing in this class requires the featured row to also be
         * one of the linked sections.
         */
        public final long featuredSectionIndex;
        /**
         * Index of refreshAt, the first of nine DATE columns. insert writes these through
         * nativeSetTimestamp using the millisecond value from Date.getTime().
         */
        public final long refreshAtIndex;
        public final long packAndElementsRefreshTimeIndex;
        public final long memberRefreshTimeIndex;
        public final long inviteRefreshTimeIndex;
        public final long joinRequestRefreshTimeIndex;
        public final long statsRefreshTimeIndex;
        public final long promoImageUrlIndex;
        /**
         * Index of teamSettings, a single link to class_LocalTeamSettingsData that may be empty.
         */
        public final long teamSettingsIndex;
        public final long topPerformingSocialPostsIndex;
        /**
         * Index of minAppVersion_Android, the second INTEGER column. The underscore is part of the
         * stored column name, so every string used to look up this column must match it exactly.
         */
        public final long minAppVersion_AndroidIndex;
        /**
         * Index of current, the first of eight non-nullable BOOLEAN columns. Their accessors need
         * no null handling.
         */
        public final long currentIndex;
        public final long inactivatedIndex;
        public final long dataAvailableIndex;
        public final long refreshingIndex;
        public final long appCreatedIndex;
        public final long refreshingStatsIndex;
        public final long scheduledPostsRefreshTimeIndex;
        public final long isRefreshingScheduledPostsIndex;
        public final long lastScheduledPostUpdatedAtTimeIndex;
        /**
         * Index of usedStockObjects, the fifth and last list column, which links into
         * class_LocalUsedStockData.
         */
        public final long usedStockObjectsIndex;
        public final long usedStockElementsRefreshTimeIndex;
        public final long autoBrandingStyleStringIndex;
        public final long autoBrandingIsPersonalIndex;
        /**
         * Index of autoBrandingLogoUrl, the 44th and final column in schema order.
         */
        public final long autoBrandingLogoUrlIndex;

        /**
         * Resolves all 44 columns through getValidColumnIndex, passing the file path, the table
         * and the class name "LocalTeamData" each time. Each result is stored twice: in its final
         * field for direct use, and in a map keyed by column name. Because every lookup is by
         * name, the physical order of columns in the file does not matter here; only the names
         * must match the ones initTable creates.
         */
        LocalTeamDataColumnInfo(String path, Table table) {
            // A requested capacity of 44 is rounded up by HashMap to 64 buckets. At the default
            // load factor that gives a resize threshold of 48, so the 44 entries put below fit
            // without rehashing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(44);
            // Each assignment is followed by a put of the same value, so a field and its map entry
            // cannot disagree. Adding a column means adding a field, a lookup and a put together,
            // plus matching entries in FIELD_NAMES, initTable and validateTable.
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalTeamData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.nameIndex = getValidColumnIndex(path, table, "LocalTeamData", "name");
            indicesMap.put("name", this.nameIndex);
            this.logoFileUrlIndex = getValidColumnIndex(path, table, "LocalTeamData", "logoFileUrl");
            indicesMap.put("logoFileUrl", this.logoFileUrlIndex);
            this.shareTextIndex = getValidColumnIndex(path, table, "LocalTeamData", "shareText");
            indicesMap.put("shareText", this.shareTextIndex);
            this.tintIndex = getValidColumnIndex(path, table, "LocalTeamData", "tint");
            indicesMap.put("tint", this.tintIndex);
            this.emailDomainIndex = getValidColumnIndex(path, table, "LocalTeamData", "emailDomain");
            indicesMap.put("emailDomain", this.emailDomainIndex);
            this.defaultRemixJsonIndex = getValidColumnIndex(path, table, "LocalTeamData", "defaultRemixJson");
            indicesMap.put("defaultRemixJson", this.defaultRemixJsonIndex);
            this.packIdsIndex = getValidColumnIndex(path, table, "LocalTeamData", "packIds");
            indicesMap.put("packIds", this.packIdsIndex);
            this.teamPackIdIndex = getValidColumnIndex(path, table, "LocalTeamData", "teamPackId");
            indicesMap.put("teamPackId", this.teamPackIdIndex);
            this.stockPackIdsIndex = getValidColumnIndex(path, table, "LocalTeamData", "stockPackIds");
            indicesMap.put("stockPackIds", this.stockPackIdsIndex);
            this.adminUserIdsIndex = getValidColumnIndex(path, table, "LocalTeamData", "adminUserIds");
            indicesMap.put("adminUserIds", this.adminUserIdsIndex);
            this.colorsIndex = getValidColumnIndex(path, table, "LocalTeamData", "colors");
            indicesMap.put("colors", this.colorsIndex);
            this.websiteIndex = getValidColumnIndex(path, table, "LocalTeamData", "website");
            indicesMap.put("website", this.websiteIndex);
            this.phoneNumberIndex = getValidColumnIndex(path, table, "LocalTeamData", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);
            this.memberCountIndex = getValidColumnIndex(path, table, "LocalTeamData", "memberCount");
            indicesMap.put("memberCount", this.memberCountIndex);
            this.sectionsIndex = getValidColumnIndex(path, table, "LocalTeamData", "sections");
            indicesMap.put("sections", this.sectionsIndex);
            this.userStatsIndex = getValidColumnIndex(path, table, "LocalTeamData", "userStats");
            indicesMap.put("userStats", this.userStatsIndex);
            this.teamStatsIndex = getValidColumnIndex(path, table, "LocalTeamData", "teamStats");
            indicesMap.put("teamStats", this.teamStatsIndex);
            this.industryIndex = getValidColumnIndex(path, table, "LocalTeamData", "industry");
            indicesMap.put("industry", this.industryIndex);
            this.featuredSectionIndex = getValidColumnIndex(path, table, "LocalTeamData", "featuredSection");
            indicesMap.put("featuredSection", this.featuredSectionIndex);
            this.refreshAtIndex = getValidColumnIndex(path, table, "LocalTeamData", "refreshAt");
            indicesMap.put("refreshAt", this.refreshAtIndex);
            this.packAndElementsRefreshTimeIndex = getValidColumnIndex(path, table, "LocalTeamData", "packAndElementsRefreshTime");
            indicesMap.put("packAndElementsRefreshTime", this.packAndElementsRefreshTimeIndex);
            this.memberRefreshTimeIndex = getValidColumnIndex(path, table, "LocalTeamData", "memberRefreshTime");
            indicesMap.put("memberRefreshTime", this.memberRefreshTimeIndex);
            this.inviteRefreshTimeIndex = getValidColumnIndex(path, table, "LocalTeamData", "inviteRefreshTime");
            indicesMap.put("inviteRefreshTime", this.inviteRefreshTimeIndex);
            this.joinRequestRefreshTimeIndex = getValidColumnIndex(path, table, "LocalTeamData", "joinRequestRefreshTime");
            indicesMap.put("joinRequestRefreshTime", this.joinRequestRefreshTimeIndex);
            this.statsRefreshTimeIndex = getValidColumnIndex(path, table, "LocalTeamData", "statsRefreshTime");
            indicesMap.put("statsRefreshTime", this.statsRefreshTimeIndex);
            this.promoImageUrlIndex = getValidColumnIndex(path, table, "LocalTeamData", "promoImageUrl");
            indicesMap.put("promoImageUrl", this.promoImageUrlIndex);
            this.teamSettingsIndex = getValidColumnIndex(path, table, "LocalTeamData", "teamSettings");
            indicesMap.put("teamSettings", this.teamSettingsIndex);
            this.topPerformingSocialPostsIndex = getValidColumnIndex(path, table, "LocalTeamData", "topPerformingSocialPosts");
            indicesMap.put("topPerformingSocialPosts", this.topPerformingSocialPostsIndex);
            // The lookup string keeps the underscore exactly as initTable names the column. A name
            // that differs here would resolve a different column or none at all.
            this.minAppVersion_AndroidIndex = getValidColumnIndex(path, table, "LocalTeamData", "minAppVersion_Android");
            indicesMap.put("minAppVersion_Android", this.minAppVersion_AndroidIndex);
            this.currentIndex = getValidColumnIndex(path, table, "LocalTeamData", "current");
            indicesMap.put("current", this.currentIndex);
            this.inactivatedIndex = getValidColumnIndex(path, table, "LocalTeamData", "inactivated");
            indicesMap.put("inactivated", this.inactivatedIndex);
            this.dataAvailableIndex = getValidColumnIndex(path, table, "LocalTeamData", "dataAvailable");
            indicesMap.put("dataAvailable", this.dataAvailableIndex);
            this.refreshingIndex = getValidColumnIndex(path, table, "LocalTeamData", "refreshing");
            indicesMap.put("refreshing", this.refreshingIndex);
            this.appCreatedIndex = getValidColumnIndex(path, table, "LocalTeamData", "appCreated");
            indicesMap.put("appCreated", this.appCreatedIndex);
            this.refreshingStatsIndex = getValidColumnIndex(path, table, "LocalTeamData", "refreshingStats");
            indicesMap.put("refreshingStats", this.refreshingStatsIndex);
            this.scheduledPostsRefreshTimeIndex = getValidColumnIndex(path, table, "LocalTeamData", "scheduledPostsRefreshTime");
            indicesMap.put("scheduledPostsRefreshTime", this.scheduledPostsRefreshTimeIndex);
            this.isRefreshingScheduledPostsIndex = getValidColumnIndex(path, table, "LocalTeamData", "isRefreshingScheduledPosts");
            indicesMap.put("isRefreshingScheduledPosts", this.isRefreshingScheduledPostsIndex);
            this.lastScheduledPostUpdatedAtTimeIndex = getValidColumnIndex(path, table, "LocalTeamData", "lastScheduledPostUpdatedAtTime");
            indicesMap.put("lastScheduledPostUpdatedAtTime", this.lastScheduledPostUpdatedAtTimeIndex);
            this.usedStockObjectsIndex = getValidColumnIndex(path, table, "LocalTeamData", "usedStockObjects");
            indicesMap.put("usedStockObjects", this.usedStockObjectsIndex);
            this.usedStockElementsRefreshTimeIndex = getValidColumnIndex(path, table, "LocalTeamData", "usedStockElementsRefreshTime");
            indicesMap.put("usedStockElementsRefreshTime", this.usedStockElementsRefreshTimeIndex);
            this.autoBrandingStyleStringIndex = getValidColumnIndex(path, table, "LocalTeamData", "autoBrandingStyleString");
            indicesMap.put("autoBrandingStyleString", this.autoBrandingStyleStringIndex);
            this.autoBrandingIsPersonalIndex = getValidColumnIndex(path, table, "LocalTeamData", "autoBrandingIsPersonal");
            indicesMap.put("autoBrandingIsPersonal", this.autoBrandingIsPersonalIndex);
            this.autoBrandingLogoUrlIndex = getValidColumnIndex(path, table, "LocalTeamData", "autoBrandingLogoUrl");
            indicesMap.put("autoBrandingLogoUrl", this.autoBrandingLogoUrlIndex);

            // Hands the complete name-to-index map to the ColumnInfo base class only after all 44
            // entries are in, so the base class never receives a partly filled map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Names of all 44 persisted fields in schema order, built once when the class initializes.
     * getFieldNames hands out this same list, and because it is wrapped read-only, any caller that
     * tries add or remove gets UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order that initTable adds columns and LocalTeamDataColumnInfo looks
        // them up, objectId first and autoBrandingLogoUrl last. The three sequences can then be
        // compared entry by entry whenever a field is added.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("name");
        fieldNames.add("logoFileUrl");
        fieldNames.add("shareText");
        fieldNames.add("tint");
        fieldNames.add("emailDomain");
        fieldNames.add("defaultRemixJson");
        fieldNames.add("packIds");
        fieldNames.add("teamPackId");
        fieldNames.add("stockPackIds");
        fieldNames.add("adminUserIds");
        fieldNames.add("colors");
        fieldNames.add("website");
        fieldNames.add("phoneNumber");
        fieldNames.add("memberCount");
        fieldNames.add("sections");
        fieldNames.add("userStats");
        fieldNames.add("teamStats");
        fieldNames.add("industry");
        fieldNames.add("featuredSection");
        fieldNames.add("refreshAt");
        fieldNames.add("packAndElementsRefreshTime");
        fieldNames.add("memberRefreshTime");
        fieldNames.add("inviteRefreshTime");
        fieldNames.add("joinRequestRefreshTime");
        fieldNames.add("statsRefreshTime");
        fieldNames.add("promoImageUrl");
        fieldNames.add("teamSettings");
        fieldNames.add("topPerformingSocialPosts");
        fieldNames.add("minAppVersion_Android");
        fieldNames.add("current");
        fieldNames.add("inactivated");
        fieldNames.add("dataAvailable");
        fieldNames.add("refreshing");
        fieldNames.add("appCreated");
        fieldNames.add("refreshingStats");
        fieldNames.add("scheduledPostsRefreshTime");
        fieldNames.add("isRefreshingScheduledPosts");
        fieldNames.add("lastScheduledPostUpdatedAtTime");
        fieldNames.add("usedStockObjects");
        fieldNames.add("usedStockElementsRefreshTime");
        fieldNames.add("autoBrandingStyleString");
        fieldNames.add("autoBrandingIsPersonal");
        fieldNames.add("autoBrandingLogoUrl");
        // The only other reference to the backing ArrayList is the local variable, which goes out
        // of scope here, so the contents cannot change after class initialization.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this table, stored already cast, so each accessor reads a field such as
     * columnInfo.nameIndex with no further lookup.
     */
    private final LocalTeamDataColumnInfo columnInfo;
    /**
     * Binding to the Realm instance and row. The reference is final, but its contents are filled
     * after construction through setRealm$realm and setRow$realm. realmGet$proxyState exposes it
     * to the static helpers and to other proxies that compare Realm instances.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalTeamData> proxyState;
    /**
     * Wrapper over the sections LinkView. It stays null until realmGet$sections first runs and is
     * then reused for the life of this proxy. realmSet$sections edits the underlying LinkView
     * directly and leaves this wrapper in place.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsRealmList;
    /**
     * Lazily created wrapper for userStats, built and cached by realmGet$userStats in the same way
     * as sectionsRealmList.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsRealmList;
    /**
     * Cached wrapper for teamStats. It is kept apart from userStatsRealmList even though both
     * lists target class_LocalStatsData, because each wraps a different column's link list.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsRealmList;
    /**
     * Cached wrapper for topPerformingSocialPosts, filled on first access and never reset by code
     * in this class.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsRealmList;
    /**
     * Cached wrapper for usedStockObjects, filled on first access. None of the five list caches is
     * cleared anywhere here, so each lasts as long as the proxy object does.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsRealmList;

    /**
     * Only sets up the unbound state. The ColumnInfo argument must really be a
     * LocalTeamDataColumnInfo, or the cast throws ClassCastException. The Realm instance and row
     * are attached afterwards by whoever created the proxy.
     */
    LocalTeamDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalTeamDataColumnInfo) columnInfo;
        // The ProxyState receives the model class and this proxy but no Realm or row yet. Each
        // accessor starts with getRealm$realm(), so both must be set before any accessor is
        // called.
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalTeamData>(com.dravitia.designforce.common.models.local.LocalTeamData.class, this);
    }

    /**
     * Reads the primary key of the bound row. The warning suppression covers the cast of an
     * already-String value to java.lang.String, which changes nothing at run time.
     */
    @SuppressWarnings("cast")
    public  String realmGet$objectId() {
        // Validates the owning Realm instance before the row is read. Every accessor in this class
        // begins with this same call, so an unusable Realm fails here rather than somewhere inside
        // the row access.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the objectId column. validateTable refuses a file in which this column is nullable
        // and holds any null value, so a row of a validated table returns a stored key here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Overwrites the primary-key value of the bound row. copy calls it right after createObject
     * has already stored the same key. createOrUpdateUsingJsonObject calls it with the key it just
     * looked up or created. In both paths the value written is unchanged.
     */
    public void realmSet$objectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null is refused with IllegalArgumentException. The check comes after checkIfValid, so on
        // an unusable Realm that error is reported instead of this one.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        // setString writes the key into the row. The (String) cast on a String parameter is a
        // no-op.
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, (String) value);
    }

    /**
     * Returns the name column of the bound row. Nothing is cached on the proxy, so the value comes
     * from the row on every call.
     */
    public  String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Rejects null for name, the same rule every string and date setter here applies.
     * createOrUpdateUsingJsonObject and createUsingJsonStream pass a JSON null for name straight
     * to this setter, so such input fails here after the object has already been created.
     */
    public void realmSet$name( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
    }

    /**
     * Reads logoFileUrl straight from the row. An empty string is a valid stored value and comes
     * back unchanged.
     */
    public  String realmGet$logoFileUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoFileUrlIndex);
    }

    /**
     * Only null is refused. An empty string passes the check and is stored as it is.
     */
    public void realmSet$logoFileUrl( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'logoFileUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.logoFileUrlIndex, (String) value);
    }

    /**
     * Reads shareText from the row with no cast, since getString already returns a String.
     */
    public  String realmGet$shareText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shareTextIndex);
    }

    /**
     * copy and update feed this setter with the plain object's shareText. A plain object whose
     * shareText is null therefore makes those operations throw here, part way through copying the
     * fields.
     */
    public void realmSet$shareText( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shareText' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.shareTextIndex, (String) value);
    }

    /**
     * Returns the stored tint text unchanged. No parsing or conversion takes place in the proxy.
     */
    public  String realmGet$tint() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tintIndex);
    }

    /**
     * Stores tint after the null check. Any non-null string is accepted, whatever its format.
     */
    public void realmSet$tint( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tint' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tintIndex, (String) value);
    }

    public  String realmGet$emailDomain() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailDomainIndex);
    }

    /**
     * Null is rejected before setString, so this setter cannot clear the column to null.
     * insertOrUpdate is the one path in this class that calls nativeSetNull on the column
     * directly.
     */
    public void realmSet$emailDomain( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'emailDomain' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.emailDomainIndex, (String) value);
    }

    /**
     * Returns defaultRemixJson as plain text. Despite the name, this proxy never parses it.
     */
    public  String realmGet$defaultRemixJson() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.defaultRemixJsonIndex);
    }

    /**
     * Stores defaultRemixJson as text. createOrUpdateUsingJsonObject reads it with json.getString,
     * and Android's getString returns the text form of any non-null value. A nested JSON object
     * given for this key is therefore stored as that object's JSON text. The stream reader uses
     * nextString instead, which throws IllegalStateException on an object token.
     */
    public void realmSet$defaultRemixJson( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'defaultRemixJson' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.defaultRemixJsonIndex, (String) value);
    }

    /**
     * Returns packIds as one string. The proxy does not split it into separate ids.
     */
    public  String realmGet$packIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.packIdsIndex);
    }

    /**
     * Stores packIds after the null check. Like the other string setters, it writes only this one
     * column and touches no other row.
     */
    public void realmSet$packIds( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'packIds' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.packIdsIndex, (String) value);
    }

    public  String realmGet$teamPackId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teamPackIdIndex);
    }

    /**
     * teamPackId is a plain non-nullable string column, not a link, so setting it checks no target
     * row and creates no link.
     */
    public void realmSet$teamPackId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'teamPackId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.teamPackIdIndex, (String) value);
    }

    public  String realmGet$stockPackIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stockPackIdsIndex);
    }

    public void realmSet$stockPackIds( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'stockPackIds' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.stockPackIdsIndex, (String) value);
    }

    /**
     * Returns adminUserIds exactly as stored. Any structure inside the string is left to callers.
     */
    public  String realmGet$adminUserIds() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adminUserIdsIndex);
    }

    public void realmSet$adminUserIds( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'adminUserIds' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.adminUserIdsIndex, (String) value);
    }

    public  String realmGet$colors() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.colorsIndex);
    }

    public void realmSet$colors( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'colors' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.colorsIndex, (String) value);
    }

    public  String realmGet$website() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.websiteIndex);
    }

    public void realmSet$website( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'website' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.websiteIndex, (String) value);
    }

    public  String realmGet$phoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneNumberIndex);
    }

    /**
     * Stores phoneNumber as text with no format check. Only null is refused.
     */
    public void realmSet$phoneNumber( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.phoneNumberIndex, (String) value);
    }

    /**
     * Narrows the stored long to int. Values written through realmSet$memberCount always fit. A
     * larger value written by other means would keep only its low 32 bits: 4294967297 would read
     * back as 1.
     */
    public  int realmGet$memberCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.memberCountIndex);
    }

    /**
     * Widens the int to long before storing, so every int value, negative ones included,
     * round-trips unchanged. A primitive parameter has no null case to check.
     */
    public void realmSet$memberCount( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.memberCountIndex, (long) value);
    }

    /**
     * Returns the live list of linked LocalSectionData objects. The first call wraps the row's
     * link list in a RealmList and caches it, and later calls return that same wrapper, so two
     * calls on one proxy give the identical object.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> realmGet$sections() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sectionsRealmList != null) {
            // Returns the cached wrapper. checkIfValid above has still run on this call.
            return sectionsRealmList;
        } else {
            // getLinkList gives the link list of this row's sections column, the same structure
            // that realmSet$sections edits.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.sectionsIndex);
            // The RealmList receives the element class, the link list and the Realm instance, and
            // is cached before being returned so the branch above serves every later call.
            sectionsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalSectionData>(com.dravitia.designforce.common.models.local.LocalSectionData.class, linkView, proxyState.getRealm$realm());
            return sectionsRealmList;
        }
    }

    // The model declares this setter with a raw RealmList; a raw parameter overrides both it
    // and the generic one of the interface.
    public void realmSet$sections(RealmList value) {
        // Replaces the whole sections list with the given elements. The raw parameter lets this
        // one method override both declarations named in the comment above, and elements are cast
        // to RealmModel while iterating.
        proxyState.getRealm$realm().checkIfValid();
        // Fetches the link list fresh rather than through sectionsRealmList, so this works whether
        // or not the getter has ever been called.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.sectionsIndex);
        // The list is cleared before anything is validated. A null argument leaves it empty. If
        // the third of five elements is invalid, the exception leaves the first two linked, not
        // the old contents.
        links.clear();
        if (value == null) {
            // Null means no sections. The list is already empty because of the clear above.
            return;
        }
        // Iterates the caller's list in order, so the stored order matches it. An element that
        // occurs twice is linked twice.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Each element must be a valid managed object. An unmanaged LocalSectionData has no
            // row whose index could be stored, and it is refused rather than copied into the
            // Realm.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The element's Realm instance must be the very same object as this proxy's, compared
            // with !=. Two instances opened on the same file still count as different here.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores only the target row's index in the link list. The element's data is not
            // copied, so later changes to that row show through this list.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the live userStats list, wrapped once and cached in the same way as
     * realmGet$sections.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> realmGet$userStats() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userStatsRealmList != null) {
            return userStatsRealmList;
        } else {
            // Link list for userStats. Both userStats and teamStats point into
            // class_LocalStatsData, but each column has its own list.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.userStatsIndex);
            // Built only once. Later calls take the cached branch above.
            userStatsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalStatsData>(com.dravitia.designforce.common.models.local.LocalStatsData.class, linkView, proxyState.getRealm$realm());
            return userStatsRealmList;
        }
    }

    // The model declares this setter with a raw RealmList; a raw parameter overrides both it
    // and the generic one of the interface.
    public void realmSet$userStats(RealmList value) {
        // Replaces userStats with the given managed LocalStatsData objects, keeping their order
        // and any repeats.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.userStatsIndex);
        // Clearing first means that realmSet$userStats(null) simply leaves the list empty.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked and then linked before the next one is examined, so a failure
        // stops the list at the last good element.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // An element from another Realm instance is refused here, even one opened on the same
            // file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the row index of the element. The LocalStatsData row itself is shared, not
            // duplicated.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the live teamStats list, kept apart from userStats although both hold LocalStatsData
     * rows.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> realmGet$teamStats() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teamStatsRealmList != null) {
            return teamStatsRealmList;
        } else {
            // Link list of the teamStats column of this row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.teamStatsIndex);
            // The wrapper is cached in teamStatsRealmList for later calls on this proxy.
            teamStatsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalStatsData>(com.dravitia.designforce.common.models.local.LocalStatsData.class, linkView, proxyState.getRealm$realm());
            return teamStatsRealmList;
        }
    }

    // The model declares this setter with a raw RealmList; a raw parameter overrides both it
    // and the generic one of the interface.
    public void realmSet$teamStats(RealmList value) {
        // Same replace-all behavior as realmSet$userStats, applied to the teamStats column.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.teamStatsIndex);
        // Old teamStats links are dropped before validation starts. The linked LocalStatsData rows
        // stay in their table.
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are linked in the caller's order.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by object identity.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the linked row's index to teamStats.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the linked LocalIndustryData, or null when the link is empty. The Realm is asked for
     * an object on every call, so two calls need not return the same Java object.
     */
    public com.dravitia.designforce.common.models.local.LocalIndustryData realmGet$industry() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink separates an unset link from a real one, and getLink below is consulted only
        // when a target exists.
        if (proxyState.getRow$realm().isNullLink(columnInfo.industryIndex)) {
            return null;
        }
        // getLink yields the target row index, and Realm.get turns it into a LocalIndustryData
        // object of this Realm.
        return (com.dravitia.designforce.common.models.local.LocalIndustryData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalIndustryData.class, proxyState.getRow$realm().getLink(columnInfo.industryIndex));
    }

    /**
     * Points industry at a managed object of this Realm, or clears the link when given null.
     */
    public void realmSet$industry(com.dravitia.designforce.common.models.local.LocalIndustryData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears only the link. The LocalIndustryData row it pointed to is left in its
            // table.
            proxyState.getRow$realm().nullifyLink(columnInfo.industryIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            // An unmanaged or deleted object has no usable row to link to, so it is refused rather
            // than copied in.
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            // Compared by Realm instance identity, so an object from another instance on the same
            // file is refused too.
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in the link column.
        proxyState.getRow$realm().setLink(columnInfo.industryIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns featuredSection, or null for an empty link. The target lives in the same table as
     * the rows of the sections list.
     */
    public com.dravitia.designforce.common.models.local.LocalSectionData realmGet$featuredSection() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null without asking the Realm for an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.featuredSectionIndex)) {
            return null;
        }
        // Realm.get builds a LocalSectionData object for the linked row index.
        return (com.dravitia.designforce.common.models.local.LocalSectionData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalSectionData.class, proxyState.getRow$realm().getLink(columnInfo.featuredSectionIndex));
    }

    /**
     * Sets or clears featuredSection with the same checks as realmSet$industry. The target does
     * not need to be one of the rows in sections.
     */
    public void realmSet$featuredSection(com.dravitia.designforce.common.models.local.LocalSectionData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears only this link.
            proxyState.getRow$realm().nullifyLink(columnInfo.featuredSectionIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            // Refuses unmanaged or invalid objects.
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            // Refuses objects that belong to a different Realm instance.
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Writes the target row index into the link column.
        proxyState.getRow$realm().setLink(columnInfo.featuredSectionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads refreshAt from its non-nullable DATE column. The (java.util.Date) cast is a no-op.
     */
    public  Date realmGet$refreshAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshAtIndex);
    }

    /**
     * Stores refreshAt. Null is refused, so this setter cannot clear the field. Both JSON readers
     * map a JSON null for refreshAt to this call, which therefore throws.
     */
    public void realmSet$refreshAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshAt' to null.");
        }
        // setDate writes the Date into the DATE column.
        proxyState.getRow$realm().setDate(columnInfo.refreshAtIndex, (Date) value);
    }

    /**
     * Reads packAndElementsRefreshTime, another non-nullable DATE column.
     */
    public  Date realmGet$packAndElementsRefreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.packAndElementsRefreshTimeIndex);
    }

    /**
     * Null is refused before setDate. copy and update pass the plain object's value here, so a
     * plain object with this field still null makes them throw.
     */
    public void realmSet$packAndElementsRefreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'packAndElementsRefreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.packAndElementsRefreshTimeIndex, (Date) value);
    }

    public  Date realmGet$memberRefreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.memberRefreshTimeIndex);
    }

    /**
     * Refuses null, then writes memberRefreshTime. A JSON null for this key therefore ends either
     * JSON reader with IllegalArgumentException.
     */
    public void realmSet$memberRefreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'memberRefreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.memberRefreshTimeIndex, (Date) value);
    }

    public  Date realmGet$inviteRefreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.inviteRefreshTimeIndex);
    }

    public void realmSet$inviteRefreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'inviteRefreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.inviteRefreshTimeIndex, (Date) value);
    }

    public  Date realmGet$joinRequestRefreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.joinRequestRefreshTimeIndex);
    }

    /**
     * Stores joinRequestRefreshTime. The Date passed in is handed to setDate; no rounding or
     * time-zone adjustment happens in this proxy.
     */
    public void realmSet$joinRequestRefreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'joinRequestRefreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.joinRequestRefreshTimeIndex, (Date) value);
    }

    public  Date realmGet$statsRefreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.statsRefreshTimeIndex);
    }

    public void realmSet$statsRefreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'statsRefreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.statsRefreshTimeIndex, (Date) value);
    }

    /**
     * Reads promoImageUrl, a non-nullable string column that follows the date columns in schema
     * order.
     */
    public  String realmGet$promoImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.promoImageUrlIndex);
    }

    /**
     * Refuses null for promoImageUrl, so through this setter an empty string is the way to store
     * no text.
     */
    public void realmSet$promoImageUrl( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'promoImageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.promoImageUrlIndex, (String) value);
    }

    /**
     * Returns the linked LocalTeamSettingsData, or null when the link is unset.
     */
    public com.dravitia.designforce.common.models.local.LocalTeamSettingsData realmGet$teamSettings() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamSettingsIndex)) {
            return null;
        }
        // Each call asks the Realm for an object for the linked row.
        return (com.dravitia.designforce.common.models.local.LocalTeamSettingsData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalTeamSettingsData.class, proxyState.getRow$realm().getLink(columnInfo.teamSettingsIndex));
    }

    /**
     * Sets or clears teamSettings with the same three outcomes as realmSet$industry: null clears,
     * an unmanaged or invalid object throws, and an object from another Realm instance throws.
     */
    public void realmSet$teamSettings(com.dravitia.designforce.common.models.local.LocalTeamSettingsData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.teamSettingsIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Writes the settings row index into the link column.
        proxyState.getRow$realm().setLink(columnInfo.teamSettingsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the live list of LocalSocialPostData links, wrapped and cached on first access.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> realmGet$topPerformingSocialPosts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (topPerformingSocialPostsRealmList != null) {
            return topPerformingSocialPostsRealmList;
        } else {
            // Link list for topPerformingSocialPosts of this row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.topPerformingSocialPostsIndex);
            // Cached for later calls.
            topPerformingSocialPostsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData>(com.dravitia.designforce.common.models.local.LocalSocialPostData.class, linkView, proxyState.getRealm$realm());
            return topPerformingSocialPostsRealmList;
        }
    }

    // The model declares this setter with a raw RealmList; a raw parameter overrides both it
    // and the generic one of the interface.
    public void realmSet$topPerformingSocialPosts(RealmList value) {
        // Replaces topPerformingSocialPosts with the given managed objects, in their order.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.topPerformingSocialPostsIndex);
        // Cleared up front. An exception part way through leaves only the elements that were
        // linked before it.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is cast to RealmModel from the raw list.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Refuses elements that belong to a different Realm instance.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the post row's index.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * minAppVersion_Android is an INTEGER column read back narrowed to int. Values written through
     * the setter always fit.
     */
    public  int realmGet$minAppVersion_Android() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.minAppVersion_AndroidIndex);
    }

    /**
     * Widened to long before storing. The primitive parameter has no null case.
     */
    public void realmSet$minAppVersion_Android( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.minAppVersion_AndroidIndex, (long) value);
    }

    /**
     * Reads the current flag. The (boolean) cast on a boolean is a no-op.
     */
    public  boolean realmGet$current() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.currentIndex);
    }

    /**
     * Stores the current flag for this row only. No code in this class looks at the flag of any
     * other row.
     */
    public void realmSet$current( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.currentIndex, (boolean) value);
    }

    public  boolean realmGet$inactivated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inactivatedIndex);
    }

    public void realmSet$inactivated( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.inactivatedIndex, (boolean) value);
    }

    public  boolean realmGet$dataAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dataAvailableIndex);
    }

    public void realmSet$dataAvailable( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.dataAvailableIndex, (boolean) value);
    }

    public  boolean realmGet$refreshing() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.refreshingIndex);
    }

    public void realmSet$refreshing( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.refreshingIndex, (boolean) value);
    }

    public  boolean realmGet$appCreated() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.appCreatedIndex);
    }

    public void realmSet$appCreated( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.appCreatedIndex, (boolean) value);
    }

    public  boolean realmGet$refreshingStats() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.refreshingStatsIndex);
    }

    public void realmSet$refreshingStats( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.refreshingStatsIndex, (boolean) value);
    }

    /**
     * Reads scheduledPostsRefreshTime, a non-nullable DATE column.
     */
    public  Date realmGet$scheduledPostsRefreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.scheduledPostsRefreshTimeIndex);
    }

    /**
     * Null is refused, as in every date setter here.
     */
    public void realmSet$scheduledPostsRefreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'scheduledPostsRefreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.scheduledPostsRefreshTimeIndex, (Date) value);
    }

    /**
     * Reads isRefreshingScheduledPosts. The stored column name includes the leading "is", unlike
     * the other boolean columns.
     */
    public  boolean realmGet$isRefreshingScheduledPosts() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRefreshingScheduledPostsIndex);
    }

    public void realmSet$isRefreshingScheduledPosts( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRefreshingScheduledPostsIndex, (boolean) value);
    }

    public  Date realmGet$lastScheduledPostUpdatedAtTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastScheduledPostUpdatedAtTimeIndex);
    }

    public void realmSet$lastScheduledPostUpdatedAtTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'lastScheduledPostUpdatedAtTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.lastScheduledPostUpdatedAtTimeIndex, (Date) value);
    }

    /**
     * Returns the live list of LocalUsedStockData links, cached after the first call.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> realmGet$usedStockObjects() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (usedStockObjectsRealmList != null) {
            return usedStockObjectsRealmList;
        } else {
            // Link list for usedStockObjects of this row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.usedStockObjectsIndex);
            // The wrapper is stored so later calls reuse it.
            usedStockObjectsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData>(com.dravitia.designforce.common.models.local.LocalUsedStockData.class, linkView, proxyState.getRealm$realm());
            return usedStockObjectsRealmList;
        }
    }

    // The model declares this setter with a raw RealmList; a raw parameter overrides both it
    // and the generic one of the interface.
    public void realmSet$usedStockObjects(RealmList value) {
        // Replaces usedStockObjects with the given managed objects.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.usedStockObjectsIndex);
        // Old links are removed first, so a null argument leaves the list empty.
        links.clear();
        if (value == null) {
            return;
        }
        // Iterates the caller's list, including repeats.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Refuses elements that belong to another Realm instance.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Adds the used-stock row's index.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    public  Date realmGet$usedStockElementsRefreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.usedStockElementsRefreshTimeIndex);
    }

    public void realmSet$usedStockElementsRefreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'usedStockElementsRefreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.usedStockElementsRefreshTimeIndex, (Date) value);
    }

    /**
     * Reads autoBrandingStyleString, stored as plain text.
     */
    public  String realmGet$autoBrandingStyleString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.autoBrandingStyleStringIndex);
    }

    public void realmSet$autoBrandingStyleString( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'autoBrandingStyleString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.autoBrandingStyleStringIndex, (String) value);
    }

    /**
     * Reads the autoBrandingIsPersonal flag.
     */
    public  boolean realmGet$autoBrandingIsPersonal() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.autoBrandingIsPersonalIndex);
    }

    public void realmSet$autoBrandingIsPersonal( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.autoBrandingIsPersonalIndex, (boolean) value);
    }

    public  String realmGet$autoBrandingLogoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.autoBrandingLogoUrlIndex);
    }

    /**
     * Stores autoBrandingLogoUrl, the last column. Null is refused.
     */
    public void realmSet$autoBrandingLogoUrl( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'autoBrandingLogoUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.autoBrandingLogoUrlIndex, (String) value);
    }

    /**
     * Creates the LocalTeamData table and its columns when the file lacks it, and otherwise
     * returns the existing table untouched. Link columns need their target tables, so each missing
     * target is created first by calling the target proxy's initTable. An existing table's columns
     * are not checked here; that is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The column setup runs only when the table is missing. If a table already exists, the
        // code below this block returns it as is.
        if (!transaction.hasTable("class_LocalTeamData")) {
            // Obtains the table by name. The columns below are added in the same order as
            // FIELD_NAMES.
            Table table = transaction.getTable("class_LocalTeamData");
            // Every scalar column is created NOT_NULLABLE, which is why the string and date
            // setters refuse null and validateTable rejects nullable columns.
            table.addColumn(RealmFieldType.STRING, "objectId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "name", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "logoFileUrl", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "shareText", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "tint", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "emailDomain", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "defaultRemixJson", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "packIds", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "teamPackId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "stockPackIds", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "adminUserIds", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "colors", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "website", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "phoneNumber", Table.NOT_NULLABLE);
            // memberCount is an INTEGER column. The proxy stores ints widened to long.
            table.addColumn(RealmFieldType.INTEGER, "memberCount", Table.NOT_NULLABLE);
            // A link column needs its target table, so class_LocalSectionData is created first
            // when absent.
            if (!transaction.hasTable("class_LocalSectionData")) {
                LocalSectionDataRealmProxy.initTable(transaction);
            }
            // LIST link column pointing into class_LocalSectionData.
            table.addColumnLink(RealmFieldType.LIST, "sections", transaction.getTable("class_LocalSectionData"));
            // Ensures class_LocalStatsData exists for userStats.
            if (!transaction.hasTable("class_LocalStatsData")) {
                LocalStatsDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "userStats", transaction.getTable("class_LocalStatsData"));
            // This check finds the table that the userStats step just ensured, so the call inside
            // is skipped.
            if (!transaction.hasTable("class_LocalStatsData")) {
                LocalStatsDataRealmProxy.initTable(transaction);
            }
            // teamStats links into the same class_LocalStatsData table as userStats, in a separate
            // column.
            table.addColumnLink(RealmFieldType.LIST, "teamStats", transaction.getTable("class_LocalStatsData"));
            // Ensures class_LocalIndustryData exists before the industry link column is added.
            if (!transaction.hasTable("class_LocalIndustryData")) {
                LocalIndustryDataRealmProxy.initTable(transaction);
            }
            // OBJECT link, holding at most one target row per team row.
            table.addColumnLink(RealmFieldType.OBJECT, "industry", transaction.getTable("class_LocalIndustryData"));
            // The sections step already ensured class_LocalSectionData, so this check normally
            // finds it.
            if (!transaction.hasTable("class_LocalSectionData")) {
                LocalSectionDataRealmProxy.initTable(transaction);
            }
            // featuredSection is a single link into the table that the sections list also uses.
            table.addColumnLink(RealmFieldType.OBJECT, "featuredSection", transaction.getTable("class_LocalSectionData"));
            // The six refresh time columns follow as non-nullable DATE columns.
            table.addColumn(RealmFieldType.DATE, "refreshAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "packAndElementsRefreshTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "memberRefreshTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "inviteRefreshTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "joinRequestRefreshTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "statsRefreshTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "promoImageUrl", Table.NOT_NULLABLE);
            // Ensures class_LocalTeamSettingsData exists before the teamSettings link.
            if (!transaction.hasTable("class_LocalTeamSettingsData")) {
                LocalTeamSettingsDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "teamSettings", transaction.getTable("class_LocalTeamSettingsData"));
            // Ensures class_LocalSocialPostData exists before the posts list column.
            if (!transaction.hasTable("class_LocalSocialPostData")) {
                LocalSocialPostDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "topPerformingSocialPosts", transaction.getTable("class_LocalSocialPostData"));
            // minAppVersion_Android, the second INTEGER column.
            table.addColumn(RealmFieldType.INTEGER, "minAppVersion_Android", Table.NOT_NULLABLE);
            // Six non-nullable boolean flags in a row. After them, date and boolean columns
            // alternate.
            table.addColumn(RealmFieldType.BOOLEAN, "current", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "inactivated", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "dataAvailable", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "refreshing", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "appCreated", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "refreshingStats", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "scheduledPostsRefreshTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "isRefreshingScheduledPosts", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "lastScheduledPostUpdatedAtTime", Table.NOT_NULLABLE);
            // Ensures class_LocalUsedStockData exists before the usedStockObjects list column.
            if (!transaction.hasTable("class_LocalUsedStockData")) {
                LocalUsedStockDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "usedStockObjects", transaction.getTable("class_LocalUsedStockData"));
            // The last four columns: one date, two strings and a boolean between them.
            table.addColumn(RealmFieldType.DATE, "usedStockElementsRefreshTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "autoBrandingStyleString", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "autoBrandingIsPersonal", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "autoBrandingLogoUrl", Table.NOT_NULLABLE);
            // Search index on objectId, which validateTable later requires.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            // Declares objectId the primary key. copyOrUpdate, insert and insertOrUpdate rely on
            // table.getPrimaryKey() returning this column.
            table.setPrimaryKey("objectId");
            // Returns the table that was just built.
            return table;
        }
        // The table already existed, so it is returned without any column check.
        return transaction.getTable("class_LocalTeamData");
    }

    /**
     * Checks an existing file against this model and returns the resolved column indices. It fails
     * with RealmMigrationNeededException carrying the file path when the table is missing, has any
     * column count other than 44, or has a field that is missing, of the wrong type, nullable, or
     * linked to a table of a different schema. A null objectId value fails with
     * IllegalStateException instead. Checks run field by field in schema order, and the first
     * failure ends validation.
     */
    public static LocalTeamDataColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table cannot be repaired here; the exception reports the path and class so a
        // migration can add it.
        if (!transaction.hasTable("class_LocalTeamData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalTeamData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalTeamData");
        // Counts every column of the table, including any that this model does not know.
        final long columnCount = table.getColumnCount();
        // The count must be exactly 44. A table with one extra column, 45 in all, fails here
        // before any per-field check, and so does one with a column fewer.
        if (columnCount != 44) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 44 but was " + columnCount);
        }
        // Maps each column name to its stored type so that presence and type can be checked by
        // name below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Runs only after the count check, so the indices 0 to 43 cover every column of the table.
        for (long i = 0; i < 44; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved here, before the per-field checks that use them for nullability,
        // primary key and link targets.
        final LocalTeamDataColumnInfo columnInfo = new LocalTeamDataColumnInfo(transaction.getPath(), table);

        // objectId must exist.
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // It must be a STRING column.
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // Unlike the other string columns, a nullable objectId column is accepted as long as it
        // holds no nulls. If findFirstNull finds even one row with a null key, the result is
        // IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // The table's primary key must be the column named objectId. A file with no primary key,
        // or one on another column, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // objectId must also carry a search index, which initTable adds before setting the primary
        // key.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each ordinary field gets three checks in turn: present, expected type, not nullable.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A name column of any type other than STRING fails.
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // A nullable name column fails even when no row holds null, matching the NOT_NULLABLE flag
        // initTable uses and the null check in realmSet$name.
        if (table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        // logoFileUrl gets the same three checks.
        if (!columnTypes.containsKey("logoFileUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logoFileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logoFileUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logoFileUrl' in existing Realm file.");
        }
        // A nullable logoFileUrl column fails.
        if (table.isColumnNullable(columnInfo.logoFileUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logoFileUrl' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'logoFileUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shareText")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shareText' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareTextIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareText' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'shareText' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tint")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tint' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tint") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tint' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tintIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tint' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'tint' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("emailDomain")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emailDomain' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("emailDomain") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'emailDomain' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.emailDomainIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'emailDomain' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'emailDomain' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("defaultRemixJson")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultRemixJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultRemixJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultRemixJson' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.defaultRemixJsonIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultRemixJson' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'defaultRemixJson' or migrate using RealmObjectSchema.setNullable().");
        }
        // packIds must be a non-nullable STRING column like the other string fields.
        if (!columnTypes.containsKey("packIds")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("packIds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packIds' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.packIdsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'packIds' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'packIds' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("teamPackId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teamPackId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamPackId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'teamPackId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.teamPackIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'teamPackId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'teamPackId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("adminUserIds")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'adminUserIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("adminUserIds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'adminUserIds' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.adminUserIdsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'adminUserIds' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'adminUserIds' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("colors")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'colors' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("colors") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'colors' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.colorsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'colors' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'colors' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("website")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'website' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("website") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'website' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.websiteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'website' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'website' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'phoneNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        // memberCount must exist.
        if (!columnTypes.containsKey("memberCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'memberCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // It must be INTEGER, which realmGet$memberCount reads as a long and narrows.
        if (columnTypes.get("memberCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'memberCount' in existing Realm file.");
        }
        // A nullable integer column fails. The message points to the boxed type because a
        // primitive int field cannot hold null.
        if (table.isColumnNullable(columnInfo.memberCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'memberCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'memberCount' or migrate using RealmObjectSchema.setNullable().");
        }
        // List fields get no nullability check. Their checks are presence, LIST type, existence of
        // the target table, and a matching target schema.
        if (!columnTypes.containsKey("sections")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sections'");
        }
        // A sections column of any type other than LIST fails.
        if (columnTypes.get("sections") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSectionData' for field 'sections'");
        }
        // The target table must exist in the file.
        if (!transaction.hasTable("class_LocalSectionData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSectionData' for field 'sections'");
        }
        // Looks up the table that sections is expected to target.
        Table sectionsTargetTable = transaction.getTable("class_LocalSectionData");
        // The link column's actual target must have the same schema as class_LocalSectionData, as
        // judged by hasSameSchema.
        if (!table.getLinkTarget(columnInfo.sectionsIndex).hasSameSchema(sectionsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sections': '" + table.getLinkTarget(columnInfo.sectionsIndex).getName() + "' expected - was '" + sectionsTargetTable.getName() + "'");
        }
        // userStats gets the four list checks.
        if (!columnTypes.containsKey("userStats")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userStats'");
        }
        if (columnTypes.get("userStats") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalStatsData' for field 'userStats'");
        }
        // class_LocalStatsData must exist for userStats.
        if (!transaction.hasTable("class_LocalStatsData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalStatsData' for field 'userStats'");
        }
        Table userStatsTargetTable = transaction.getTable("class_LocalStatsData");
        // Compares the actual target of userStats with class_LocalStatsData.
        if (!table.getLinkTarget(columnInfo.userStatsIndex).hasSameSchema(userStatsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'userStats': '" + table.getLinkTarget(columnInfo.userStatsIndex).getName() + "' expected - was '" + userStatsTargetTable.getName() + "'");
        }
        // teamStats gets the four list checks against the same target table as userStats.
        if (!columnTypes.containsKey("teamStats")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teamStats'");
        }
        if (columnTypes.get("teamStats") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalStatsData' for field 'teamStats'");
        }
        if (!transaction.hasTable("class_LocalStatsData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalStatsData' for field 'teamStats'");
        }
        Table teamStatsTargetTable = transaction.getTable("class_LocalStatsData");
        // Compares the actual target of teamStats with class_LocalStatsData.
        if (!table.getLinkTarget(columnInfo.teamStatsIndex).hasSameSchema(teamStatsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'teamStats': '" + table.getLinkTarget(columnInfo.teamStatsIndex).getName() + "' expected - was '" + teamStatsTargetTable.getName() + "'");
        }
        // Single links get four checks too, with OBJECT in place of LIST.
        if (!columnTypes.containsKey("industry")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'industry' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // industry must be an OBJECT link column, not a list.
        if (columnTypes.get("industry") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalIndustryData' for field 'industry'");
        }
        // class_LocalIndustryData must exist.
        if (!transaction.hasTable("class_LocalIndustryData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalIndustryData' for field 'industry'");
        }
        Table industryTargetTable = transaction.getTable("class_LocalIndustryData");
        // The industry link must target a table whose schema matches class_LocalIndustryData.
        if (!table.getLinkTarget(columnInfo.industryIndex).hasSameSchema(industryTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'industry': '" + table.getLinkTarget(columnInfo.industryIndex).getName() + "' expected - was '" + industryTargetTable.getName() + "'");
        }
        // featuredSection gets the four single-link checks.
        if (!columnTypes.containsKey("featuredSection")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'featuredSection' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("featuredSection") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSectionData' for field 'featuredSection'");
        }
        if (!transaction.hasTable("class_LocalSectionData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSectionData' for field 'featuredSection'");
        }
        Table featuredSectionTargetTable = transaction.getTable("class_LocalSectionData");
        // Its target must match class_LocalSectionData, the same table the sections list checked.
        if (!table.getLinkTarget(columnInfo.featuredSectionIndex).hasSameSchema(featuredSectionTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'featuredSection': '" + table.getLinkTarget(columnInfo.featuredSectionIndex).getName() + "' expected - was '" + featuredSectionTargetTable.getName() + "'");
        }
        // refreshAt must be present, of type DATE and not nullable.
        if (!columnTypes.containsKey("refreshAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'refreshAt' in existing Realm file.");
        }
        // A nullable DATE column fails, matching the null check in realmSet$refreshAt.
        if (table.isColumnNullable(columnInfo.refreshAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'refreshAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("packAndElementsRefreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packAndElementsRefreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("packAndElementsRefreshTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'packAndElementsRefreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.packAndElementsRefreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'packAndElementsRefreshTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'packAndElementsRefreshTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("memberRefreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'memberRefreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberRefreshTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'memberRefreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.memberRefreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'memberRefreshTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'memberRefreshTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inviteRefreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inviteRefreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inviteRefreshTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'inviteRefreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inviteRefreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inviteRefreshTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'inviteRefreshTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("joinRequestRefreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'joinRequestRefreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("joinRequestRefreshTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'joinRequestRefreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.joinRequestRefreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'joinRequestRefreshTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'joinRequestRefreshTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("statsRefreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'statsRefreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("statsRefreshTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'statsRefreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statsRefreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'statsRefreshTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'statsRefreshTime' or migrate using RealmObjectSchema.setNullable().");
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
        // teamSettings gets the four single-link checks.
        if (!columnTypes.containsKey("teamSettings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teamSettings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamSettings") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalTeamSettingsData' for field 'teamSettings'");
        }
        if (!transaction.hasTable("class_LocalTeamSettingsData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalTeamSettingsData' for field 'teamSettings'");
        }
        Table teamSettingsTargetTable = transaction.getTable("class_LocalTeamSettingsData");
        // Its target must match class_LocalTeamSettingsData.
        if (!table.getLinkTarget(columnInfo.teamSettingsIndex).hasSameSchema(teamSettingsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'teamSettings': '" + table.getLinkTarget(columnInfo.teamSettingsIndex).getName() + "' expected - was '" + teamSettingsTargetTable.getName() + "'");
        }
        // topPerformingSocialPosts gets the four list checks.
        if (!columnTypes.containsKey("topPerformingSocialPosts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'topPerformingSocialPosts'");
        }
        if (columnTypes.get("topPerformingSocialPosts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSocialPostData' for field 'topPerformingSocialPosts'");
        }
        if (!transaction.hasTable("class_LocalSocialPostData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSocialPostData' for field 'topPerformingSocialPosts'");
        }
        Table topPerformingSocialPostsTargetTable = transaction.getTable("class_LocalSocialPostData");
        // Its target must match class_LocalSocialPostData.
        if (!table.getLinkTarget(columnInfo.topPerformingSocialPostsIndex).hasSameSchema(topPerformingSocialPostsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'topPerformingSocialPosts': '" + table.getLinkTarget(columnInfo.topPerformingSocialPostsIndex).getName() + "' expected - was '" + topPerformingSocialPostsTargetTable.getName() + "'");
        }
        // minAppVersion_Android must be a non-nullable INTEGER column.
        if (!columnTypes.containsKey("minAppVersion_Android")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'minAppVersion_Android' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minAppVersion_Android") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'minAppVersion_Android' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.minAppVersion_AndroidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'minAppVersion_Android' does support null values in the existing Realm file. Use corresponding boxed type for field 'minAppVersion_Android' or migrate using RealmObjectSchema.setNullable().");
        }
        // current must be a non-nullable BOOLEAN column, like the seven other flags below.
        if (!columnTypes.containsKey("current")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'current' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("current") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'current' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.currentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'current' does support null values in the existing Realm file. Use corresponding boxed type for field 'current' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inactivated")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inactivated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inactivated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'inactivated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inactivatedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inactivated' does support null values in the existing Realm file. Use corresponding boxed type for field 'inactivated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dataAvailable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dataAvailable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataAvailable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'dataAvailable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dataAvailableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dataAvailable' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataAvailable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("refreshing")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshing' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshing") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'refreshing' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.refreshingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshing' does support null values in the existing Realm file. Use corresponding boxed type for field 'refreshing' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("appCreated")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'appCreated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appCreated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'appCreated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.appCreatedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'appCreated' does support null values in the existing Realm file. Use corresponding boxed type for field 'appCreated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("refreshingStats")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshingStats' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshingStats") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'refreshingStats' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.refreshingStatsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshingStats' does support null values in the existing Realm file. Use corresponding boxed type for field 'refreshingStats' or migrate using RealmObjectSchema.setNullable().");
        }
        // scheduledPostsRefreshTime must be a non-nullable DATE column.
        if (!columnTypes.containsKey("scheduledPostsRefreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'scheduledPostsRefreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scheduledPostsRefreshTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'scheduledPostsRefreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scheduledPostsRefreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'scheduledPostsRefreshTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'scheduledPostsRefreshTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isRefreshingScheduledPosts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isRefreshingScheduledPosts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isRefreshingScheduledPosts") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isRefreshingScheduledPosts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isRefreshingScheduledPostsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isRefreshingScheduledPosts' does support null values in the existing Realm file. Use corresponding boxed type for field 'isRefreshingScheduledPosts' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastScheduledPostUpdatedAtTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastScheduledPostUpdatedAtTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastScheduledPostUpdatedAtTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastScheduledPostUpdatedAtTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lastScheduledPostUpdatedAtTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastScheduledPostUpdatedAtTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'lastScheduledPostUpdatedAtTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // usedStockObjects gets the four list checks.
        if (!columnTypes.containsKey("usedStockObjects")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'usedStockObjects'");
        }
        if (columnTypes.get("usedStockObjects") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalUsedStockData' for field 'usedStockObjects'");
        }
        if (!transaction.hasTable("class_LocalUsedStockData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalUsedStockData' for field 'usedStockObjects'");
        }
        Table usedStockObjectsTargetTable = transaction.getTable("class_LocalUsedStockData");
        // Its target must match class_LocalUsedStockData.
        if (!table.getLinkTarget(columnInfo.usedStockObjectsIndex).hasSameSchema(usedStockObjectsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'usedStockObjects': '" + table.getLinkTarget(columnInfo.usedStockObjectsIndex).getName() + "' expected - was '" + usedStockObjectsTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("usedStockElementsRefreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'usedStockElementsRefreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usedStockElementsRefreshTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'usedStockElementsRefreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.usedStockElementsRefreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'usedStockElementsRefreshTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'usedStockElementsRefreshTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("autoBrandingStyleString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoBrandingStyleString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoBrandingStyleString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'autoBrandingStyleString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.autoBrandingStyleStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'autoBrandingStyleString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'autoBrandingStyleString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("autoBrandingIsPersonal")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoBrandingIsPersonal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoBrandingIsPersonal") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'autoBrandingIsPersonal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.autoBrandingIsPersonalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'autoBrandingIsPersonal' does support null values in the existing Realm file. Use corresponding boxed type for field 'autoBrandingIsPersonal' or migrate using RealmObjectSchema.setNullable().");
        }
        // autoBrandingLogoUrl is the last field checked.
        if (!columnTypes.containsKey("autoBrandingLogoUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoBrandingLogoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoBrandingLogoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'autoBrandingLogoUrl' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.autoBrandingLogoUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'autoBrandingLogoUrl' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'autoBrandingLogoUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        // All 44 fields passed, so the resolved indices are returned for proxies to use.
        return columnInfo;
    }

    /**
     * Name of the backing table, the same string initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_LocalTeamData";
    }

    /**
     * Returns the shared read-only list of 44 field names in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one managed LocalTeamData from a JSONObject. With update true and a
     * non-null objectId that matches an existing row, that row is edited. Otherwise a new object
     * is created, with the key when the JSON has one. Each field is written only when its key is
     * present, so absent keys leave the row's values as they were. A JSON null fails on
     * non-nullable fields, and links and lists are filled by recursing into the target proxies
     * with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalTeamData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Stays null unless the update lookup finds a row, which decides whether a new object is
        // created below.
        com.dravitia.designforce.common.models.local.LocalTeamData obj = null;
        // Existing rows are looked up only in update mode. Without it, every call creates a new
        // object.
        if (update) {
            // Table of this model in the Realm the caller passed.
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamData.class);
            // The primary-key column, which initTable sets to objectId.
            final long pkColumnIndex = table.getPrimaryKey();
            // NO_MATCH marks "no existing row" until the lookup succeeds.
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so in
            // either case no lookup happens and a new object is created.
            if (!json.isNull("objectId")) {
                // The id is read with getString, so a numeric id such as 42 is matched as the text
                // "42".
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            // A match means the existing row is reused rather than a new one created.
            if (rowIndex != Table.NO_MATCH) {
                // A fresh proxy with this table's column info, bound on the next two lines to the
                // Realm and the found row.
                obj = new io.realm.LocalTeamDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // has is true even for an explicit JSON null, so the null case is handled separately
            // below.
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    // Creates an object with a null key. The objectId block below then passes the
                    // same JSON null to realmSet$objectId, which throws IllegalArgumentException.
                    obj = (io.realm.LocalTeamDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamData.class, null);
                } else {
                    // Creates the object under the JSON key, read as text with getString.
                    obj = (io.realm.LocalTeamDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamData.class, json.getString("objectId"));
                }
            } else {
                // No objectId key at all: the object is created without a key value and keeps
                // whatever objectId the new row holds.
                obj = (io.realm.LocalTeamDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamData.class);
            }
        }
        // Writes objectId again. On both the update and create paths this is the value just used
        // to find or create the row.
        if (json.has("objectId")) {
            // A JSON null goes to the setter, which throws IllegalArgumentException.
            if (json.isNull("objectId")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // Every string field follows this pattern: an absent key leaves the column as it was, a
        // JSON null throws in the setter, and any other value is stored via getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // logoFileUrl follows the string pattern. A JSON number is stored as its text, such as
        // "7".
        if (json.has("logoFileUrl")) {
            if (json.isNull("logoFileUrl")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$logoFileUrl(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$logoFileUrl((String) json.getString("logoFileUrl"));
            }
        }
        if (json.has("shareText")) {
            if (json.isNull("shareText")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$shareText(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$shareText((String) json.getString("shareText"));
            }
        }
        if (json.has("tint")) {
            if (json.isNull("tint")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$tint(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$tint((String) json.getString("tint"));
            }
        }
        if (json.has("emailDomain")) {
            if (json.isNull("emailDomain")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$emailDomain(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$emailDomain((String) json.getString("emailDomain"));
            }
        }
        if (json.has("defaultRemixJson")) {
            if (json.isNull("defaultRemixJson")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$defaultRemixJson(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$defaultRemixJson((String) json.getString("defaultRemixJson"));
            }
        }
        if (json.has("packIds")) {
            if (json.isNull("packIds")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$packIds(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$packIds((String) json.getString("packIds"));
            }
        }
        if (json.has("teamPackId")) {
            if (json.isNull("teamPackId")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamPackId(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamPackId((String) json.getString("teamPackId"));
            }
        }
        if (json.has("stockPackIds")) {
            if (json.isNull("stockPackIds")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$stockPackIds(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$stockPackIds((String) json.getString("stockPackIds"));
            }
        }
        if (json.has("adminUserIds")) {
            if (json.isNull("adminUserIds")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$adminUserIds(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$adminUserIds((String) json.getString("adminUserIds"));
            }
        }
        if (json.has("colors")) {
            if (json.isNull("colors")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$colors(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$colors((String) json.getString("colors"));
            }
        }
        if (json.has("website")) {
            if (json.isNull("website")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$website(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$website((String) json.getString("website"));
            }
        }
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        // Primitive fields throw directly on a JSON null, since a setter taking int cannot receive
        // null.
        if (json.has("memberCount")) {
            if (json.isNull("memberCount")) {
                // The object has already been created or bound, and earlier fields already
                // written, by the time this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'memberCount' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$memberCount((int) json.getInt("memberCount"));
            }
        }
        // A present sections array replaces the whole list. A JSON null goes to realmSet$sections,
        // which empties it.
        if (json.has("sections")) {
            // The null case clears the links; the LocalSectionData rows they pointed to are not
            // deleted.
            if (json.isNull("sections")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$sections(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmGet$sections().clear();
                // getJSONArray throws JSONException if the value is not an array. The list has
                // already been cleared on the line above.
                JSONArray array = json.getJSONArray("sections");
                // One nested object per array element, processed in order, so the list order
                // follows the JSON.
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the section proxy with the same update
                    // flag, and then appended to the list.
                    com.dravitia.designforce.common.models.local.LocalSectionData item = LocalSectionDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalTeamDataRealmProxyInterface) obj).realmGet$sections().add(item);
                }
            }
        }
        // userStats: the same replace-all pattern with LocalStatsData elements.
        if (json.has("userStats")) {
            if (json.isNull("userStats")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$userStats(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmGet$userStats().clear();
                // getJSONArray throws JSONException when userStats is not an array.
                JSONArray array = json.getJSONArray("userStats");
                for (int i = 0; i < array.length(); i++) {
                    // Each element comes from LocalStatsDataRealmProxy with the same update flag.
                    com.dravitia.designforce.common.models.local.LocalStatsData item = LocalStatsDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalTeamDataRealmProxyInterface) obj).realmGet$userStats().add(item);
                }
            }
        }
        // teamStats: the same pattern, into a list separate from userStats.
        if (json.has("teamStats")) {
            if (json.isNull("teamStats")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamStats(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmGet$teamStats().clear();
                JSONArray array = json.getJSONArray("teamStats");
                for (int i = 0; i < array.length(); i++) {
                    // Each element comes from LocalStatsDataRealmProxy with the same update flag.
                    com.dravitia.designforce.common.models.local.LocalStatsData item = LocalStatsDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalTeamDataRealmProxyInterface) obj).realmGet$teamStats().add(item);
                }
            }
        }
        // A single link is replaced only when the key is present. A JSON null clears it.
        if (json.has("industry")) {
            if (json.isNull("industry")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$industry(null);
            } else {
                // The nested object is created or updated first, then linked. getJSONObject throws
                // JSONException when the value is not an object.
                com.dravitia.designforce.common.models.local.LocalIndustryData industryObj = LocalIndustryDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("industry"), update);
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$industry(industryObj);
            }
        }
        // featuredSection follows the single-link pattern.
        if (json.has("featuredSection")) {
            if (json.isNull("featuredSection")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$featuredSection(null);
            } else {
                // The featured section is built by LocalSectionDataRealmProxy, independently of
                // the sections array.
                com.dravitia.designforce.common.models.local.LocalSectionData featuredSectionObj = LocalSectionDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("featuredSection"), update);
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$featuredSection(featuredSectionObj);
            }
        }
        // Dates accept either a string or a number. A JSON null reaches the setter and throws.
        if (json.has("refreshAt")) {
            if (json.isNull("refreshAt")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshAt(null);
            } else {
                // The raw value is fetched once so its type can decide how it is read.
                Object timestamp = json.get("refreshAt");
                // A string goes to JsonUtils.stringToDate. Anything else is read with getLong as
                // epoch milliseconds: 1500000000000 becomes a Date that many milliseconds after
                // the epoch, and a boolean makes getLong throw JSONException.
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshAt(new Date(json.getLong("refreshAt")));
                }
            }
        }
        // packAndElementsRefreshTime follows the date pattern, string or millisecond number.
        if (json.has("packAndElementsRefreshTime")) {
            if (json.isNull("packAndElementsRefreshTime")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$packAndElementsRefreshTime(null);
            } else {
                // The value's type picks between string parsing and getLong.
                Object timestamp = json.get("packAndElementsRefreshTime");
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$packAndElementsRefreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$packAndElementsRefreshTime(new Date(json.getLong("packAndElementsRefreshTime")));
                }
            }
        }
        // memberRefreshTime follows the date pattern.
        if (json.has("memberRefreshTime")) {
            if (json.isNull("memberRefreshTime")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$memberRefreshTime(null);
            } else {
                Object timestamp = json.get("memberRefreshTime");
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$memberRefreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$memberRefreshTime(new Date(json.getLong("memberRefreshTime")));
                }
            }
        }
        // inviteRefreshTime follows the date pattern.
        if (json.has("inviteRefreshTime")) {
            if (json.isNull("inviteRefreshTime")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$inviteRefreshTime(null);
            } else {
                Object timestamp = json.get("inviteRefreshTime");
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$inviteRefreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$inviteRefreshTime(new Date(json.getLong("inviteRefreshTime")));
                }
            }
        }
        // joinRequestRefreshTime follows the date pattern.
        if (json.has("joinRequestRefreshTime")) {
            if (json.isNull("joinRequestRefreshTime")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$joinRequestRefreshTime(null);
            } else {
                Object timestamp = json.get("joinRequestRefreshTime");
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$joinRequestRefreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$joinRequestRefreshTime(new Date(json.getLong("joinRequestRefreshTime")));
                }
            }
        }
        // statsRefreshTime follows the date pattern.
        if (json.has("statsRefreshTime")) {
            if (json.isNull("statsRefreshTime")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$statsRefreshTime(null);
            } else {
                Object timestamp = json.get("statsRefreshTime");
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$statsRefreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$statsRefreshTime(new Date(json.getLong("statsRefreshTime")));
                }
            }
        }
        // promoImageUrl follows the string pattern.
        if (json.has("promoImageUrl")) {
            if (json.isNull("promoImageUrl")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$promoImageUrl(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$promoImageUrl((String) json.getString("promoImageUrl"));
            }
        }
        // teamSettings follows the single-link pattern.
        if (json.has("teamSettings")) {
            if (json.isNull("teamSettings")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamSettings(null);
            } else {
                // The settings object is created or updated by its own proxy with the same update
                // flag.
                com.dravitia.designforce.common.models.local.LocalTeamSettingsData teamSettingsObj = LocalTeamSettingsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("teamSettings"), update);
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamSettings(teamSettingsObj);
            }
        }
        // topPerformingSocialPosts replaces the whole list when present.
        if (json.has("topPerformingSocialPosts")) {
            if (json.isNull("topPerformingSocialPosts")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$topPerformingSocialPosts(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmGet$topPerformingSocialPosts().clear();
                JSONArray array = json.getJSONArray("topPerformingSocialPosts");
                for (int i = 0; i < array.length(); i++) {
                    // Each post is created or updated by LocalSocialPostDataRealmProxy, then
                    // appended.
                    com.dravitia.designforce.common.models.local.LocalSocialPostData item = LocalSocialPostDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalTeamDataRealmProxyInterface) obj).realmGet$topPerformingSocialPosts().add(item);
                }
            }
        }
        // minAppVersion_Android is a primitive, so a JSON null throws here instead of reaching a
        // setter.
        if (json.has("minAppVersion_Android")) {
            if (json.isNull("minAppVersion_Android")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minAppVersion_Android' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$minAppVersion_Android((int) json.getInt("minAppVersion_Android"));
            }
        }
        // Boolean flags: a JSON null throws. getBoolean also accepts the strings "true" and
        // "false" in any letter case, so "TRUE" stores true.
        if (json.has("current")) {
            if (json.isNull("current")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'current' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$current((boolean) json.getBoolean("current"));
            }
        }
        // inactivated follows the boolean pattern.
        if (json.has("inactivated")) {
            if (json.isNull("inactivated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inactivated' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$inactivated((boolean) json.getBoolean("inactivated"));
            }
        }
        // dataAvailable follows the boolean pattern.
        if (json.has("dataAvailable")) {
            if (json.isNull("dataAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataAvailable' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$dataAvailable((boolean) json.getBoolean("dataAvailable"));
            }
        }
        // refreshing follows the boolean pattern.
        if (json.has("refreshing")) {
            if (json.isNull("refreshing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refreshing' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshing((boolean) json.getBoolean("refreshing"));
            }
        }
        // appCreated follows the boolean pattern.
        if (json.has("appCreated")) {
            if (json.isNull("appCreated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appCreated' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$appCreated((boolean) json.getBoolean("appCreated"));
            }
        }
        // refreshingStats follows the boolean pattern.
        if (json.has("refreshingStats")) {
            if (json.isNull("refreshingStats")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refreshingStats' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshingStats((boolean) json.getBoolean("refreshingStats"));
            }
        }
        // scheduledPostsRefreshTime follows the date pattern.
        if (json.has("scheduledPostsRefreshTime")) {
            if (json.isNull("scheduledPostsRefreshTime")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$scheduledPostsRefreshTime(null);
            } else {
                Object timestamp = json.get("scheduledPostsRefreshTime");
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$scheduledPostsRefreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$scheduledPostsRefreshTime(new Date(json.getLong("scheduledPostsRefreshTime")));
                }
            }
        }
        // isRefreshingScheduledPosts follows the boolean pattern.
        if (json.has("isRefreshingScheduledPosts")) {
            if (json.isNull("isRefreshingScheduledPosts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRefreshingScheduledPosts' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$isRefreshingScheduledPosts((boolean) json.getBoolean("isRefreshingScheduledPosts"));
            }
        }
        // lastScheduledPostUpdatedAtTime follows the date pattern.
        if (json.has("lastScheduledPostUpdatedAtTime")) {
            if (json.isNull("lastScheduledPostUpdatedAtTime")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$lastScheduledPostUpdatedAtTime(null);
            } else {
                Object timestamp = json.get("lastScheduledPostUpdatedAtTime");
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$lastScheduledPostUpdatedAtTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$lastScheduledPostUpdatedAtTime(new Date(json.getLong("lastScheduledPostUpdatedAtTime")));
                }
            }
        }
        // usedStockObjects replaces the whole list when present.
        if (json.has("usedStockObjects")) {
            if (json.isNull("usedStockObjects")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$usedStockObjects(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmGet$usedStockObjects().clear();
                JSONArray array = json.getJSONArray("usedStockObjects");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by LocalUsedStockDataRealmProxy with the
                    // same update flag.
                    com.dravitia.designforce.common.models.local.LocalUsedStockData item = LocalUsedStockDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalTeamDataRealmProxyInterface) obj).realmGet$usedStockObjects().add(item);
                }
            }
        }
        // usedStockElementsRefreshTime follows the date pattern.
        if (json.has("usedStockElementsRefreshTime")) {
            if (json.isNull("usedStockElementsRefreshTime")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$usedStockElementsRefreshTime(null);
            } else {
                Object timestamp = json.get("usedStockElementsRefreshTime");
                if (timestamp instanceof String) {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$usedStockElementsRefreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$usedStockElementsRefreshTime(new Date(json.getLong("usedStockElementsRefreshTime")));
                }
            }
        }
        // autoBrandingStyleString follows the string pattern.
        if (json.has("autoBrandingStyleString")) {
            if (json.isNull("autoBrandingStyleString")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingStyleString(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingStyleString((String) json.getString("autoBrandingStyleString"));
            }
        }
        // autoBrandingIsPersonal follows the boolean pattern.
        if (json.has("autoBrandingIsPersonal")) {
            if (json.isNull("autoBrandingIsPersonal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoBrandingIsPersonal' to null.");
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingIsPersonal((boolean) json.getBoolean("autoBrandingIsPersonal"));
            }
        }
        // autoBrandingLogoUrl, the last key read, follows the string pattern.
        if (json.has("autoBrandingLogoUrl")) {
            if (json.isNull("autoBrandingLogoUrl")) {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingLogoUrl(null);
            } else {
                ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingLogoUrl((String) json.getString("autoBrandingLogoUrl"));
            }
        }
        // Returns the created or updated object. Keys the JSON did not carry keep their previous
        // or initial row values.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming JsonReader into a newly created managed
     * LocalTeamData. There is no update mode: a new object is always created first, without a key,
     * and fields are written in whatever order their names appear in the stream. Unknown names are
     * skipped, and a JSON null on any non-nullable field throws after the null token has been
     * consumed.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalTeamData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before the stream is read, so objectId, if present, is written later through
        // realmSet$objectId.
        com.dravitia.designforce.common.models.local.LocalTeamData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        // Expects the reader to be positioned at the start of a JSON object.
        reader.beginObject();
        // Loops over every name/value pair. Each branch below must consume exactly one value, or
        // the next nextName call would fail.
        while (reader.hasNext()) {
            // Names are matched exactly, with case significant.
            String name = reader.nextName();
            // A repeated name is simply applied again, so the last occurrence wins.
            if (name.equals("objectId")) {
                // peek decides null handling without consuming the token.
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null before the setter throws, leaving the reader
                    // positioned after it.
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                // name: a null is consumed and then rejected by the setter. nextString also
                // accepts a number token and returns its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("logoFileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$logoFileUrl(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$logoFileUrl((String) reader.nextString());
                }
            } else if (name.equals("shareText")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$shareText(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$shareText((String) reader.nextString());
                }
            } else if (name.equals("tint")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$tint(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$tint((String) reader.nextString());
                }
            } else if (name.equals("emailDomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$emailDomain(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$emailDomain((String) reader.nextString());
                }
            } else if (name.equals("defaultRemixJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$defaultRemixJson(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$defaultRemixJson((String) reader.nextString());
                }
            } else if (name.equals("packIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$packIds(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$packIds((String) reader.nextString());
                }
            } else if (name.equals("teamPackId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamPackId(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamPackId((String) reader.nextString());
                }
            } else if (name.equals("stockPackIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$stockPackIds(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$stockPackIds((String) reader.nextString());
                }
            } else if (name.equals("adminUserIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$adminUserIds(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$adminUserIds((String) reader.nextString());
                }
            } else if (name.equals("colors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$colors(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$colors((String) reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$website(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$website((String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("memberCount")) {
                // Primitive null: the token is consumed, then IllegalArgumentException is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The object and any fields read earlier stay in the Realm when this throws.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memberCount' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$memberCount((int) reader.nextInt());
                }
            } else if (name.equals("sections")) {
                // Null for a list goes to the setter, which empties the list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$sections(null);
                } else {
                    // Otherwise the value must be an array. Elements are appended to the list,
                    // which was created empty just above.
                    reader.beginArray();
                    // One nested object per element, read in order.
                    while (reader.hasNext()) {
                        // Each nested object is read, and a new row created, by
                        // LocalSectionDataRealmProxy from the same reader.
                        com.dravitia.designforce.common.models.local.LocalSectionData item = LocalSectionDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalTeamDataRealmProxyInterface) obj).realmGet$sections().add(item);
                    }
                    // Consumes the closing bracket of the array.
                    reader.endArray();
                }
            } else if (name.equals("userStats")) {
                // userStats: the same null and array handling as sections.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$userStats(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element becomes a new LocalStatsData read from the stream.
                        com.dravitia.designforce.common.models.local.LocalStatsData item = LocalStatsDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalTeamDataRealmProxyInterface) obj).realmGet$userStats().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("teamStats")) {
                // teamStats: the same handling, into its own list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamStats(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element becomes a new LocalStatsData.
                        com.dravitia.designforce.common.models.local.LocalStatsData item = LocalStatsDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalTeamDataRealmProxyInterface) obj).realmGet$teamStats().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("industry")) {
                // A single link: null clears it, otherwise a nested object is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$industry(null);
                } else {
                    // The nested object consumes its own braces from the reader before it is
                    // linked.
                    com.dravitia.designforce.common.models.local.LocalIndustryData industryObj = LocalIndustryDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$industry(industryObj);
                }
            } else if (name.equals("featuredSection")) {
                // featuredSection follows the single-link pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$featuredSection(null);
                } else {
                    // Builds a new LocalSectionData from the stream, separate from any element of
                    // sections.
                    com.dravitia.designforce.common.models.local.LocalSectionData featuredSectionObj = LocalSectionDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$featuredSection(featuredSectionObj);
                }
            } else if (name.equals("refreshAt")) {
                // Dates accept null, a number, or a string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A number token is read as epoch milliseconds.
                    long timestamp = reader.nextLong();
                    // Only values of 0 or more are stored. -5 is consumed and ignored, leaving the
                    // field as the new row holds it, while 0 stores the epoch itself.
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshAt(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("packAndElementsRefreshTime")) {
                // packAndElementsRefreshTime follows the date pattern. Any token other than null
                // or number goes to nextString, which throws IllegalStateException for a boolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$packAndElementsRefreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative number is skipped here as well.
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$packAndElementsRefreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$packAndElementsRefreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("memberRefreshTime")) {
                // memberRefreshTime follows the date pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$memberRefreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$memberRefreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$memberRefreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("inviteRefreshTime")) {
                // inviteRefreshTime follows the date pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$inviteRefreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$inviteRefreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$inviteRefreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("joinRequestRefreshTime")) {
                // joinRequestRefreshTime follows the date pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$joinRequestRefreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$joinRequestRefreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$joinRequestRefreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("statsRefreshTime")) {
                // statsRefreshTime follows the date pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$statsRefreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$statsRefreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$statsRefreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("promoImageUrl")) {
                // promoImageUrl follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$promoImageUrl(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$promoImageUrl((String) reader.nextString());
                }
            } else if (name.equals("teamSettings")) {
                // teamSettings follows the single-link pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamSettings(null);
                } else {
                    // The settings object is read from the same reader and then linked.
                    com.dravitia.designforce.common.models.local.LocalTeamSettingsData teamSettingsObj = LocalTeamSettingsDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$teamSettings(teamSettingsObj);
                }
            } else if (name.equals("topPerformingSocialPosts")) {
                // topPerformingSocialPosts follows the list pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$topPerformingSocialPosts(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each post is read and created by LocalSocialPostDataRealmProxy.
                        com.dravitia.designforce.common.models.local.LocalSocialPostData item = LocalSocialPostDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalTeamDataRealmProxyInterface) obj).realmGet$topPerformingSocialPosts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("minAppVersion_Android")) {
                // minAppVersion_Android: a null throws. nextInt rejects a number with a fraction,
                // such as 1.5, with NumberFormatException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minAppVersion_Android' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$minAppVersion_Android((int) reader.nextInt());
                }
            } else if (name.equals("current")) {
                // Boolean flags: a null throws after being consumed, and nextBoolean requires a
                // true or false token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'current' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$current((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inactivated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inactivated' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$inactivated((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dataAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataAvailable' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$dataAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("refreshing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'refreshing' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshing((boolean) reader.nextBoolean());
                }
            } else if (name.equals("appCreated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appCreated' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$appCreated((boolean) reader.nextBoolean());
                }
            } else if (name.equals("refreshingStats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'refreshingStats' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$refreshingStats((boolean) reader.nextBoolean());
                }
            } else if (name.equals("scheduledPostsRefreshTime")) {
                // scheduledPostsRefreshTime follows the date pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$scheduledPostsRefreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative millisecond values are ignored.
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$scheduledPostsRefreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$scheduledPostsRefreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isRefreshingScheduledPosts")) {
                // isRefreshingScheduledPosts follows the boolean pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRefreshingScheduledPosts' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$isRefreshingScheduledPosts((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lastScheduledPostUpdatedAtTime")) {
                // lastScheduledPostUpdatedAtTime follows the date pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$lastScheduledPostUpdatedAtTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$lastScheduledPostUpdatedAtTime(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$lastScheduledPostUpdatedAtTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("usedStockObjects")) {
                // usedStockObjects follows the list pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$usedStockObjects(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element is a new LocalUsedStockData read from the stream.
                        com.dravitia.designforce.common.models.local.LocalUsedStockData item = LocalUsedStockDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalTeamDataRealmProxyInterface) obj).realmGet$usedStockObjects().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("usedStockElementsRefreshTime")) {
                // usedStockElementsRefreshTime follows the date pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$usedStockElementsRefreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamDataRealmProxyInterface) obj).realmSet$usedStockElementsRefreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$usedStockElementsRefreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("autoBrandingStyleString")) {
                // autoBrandingStyleString follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingStyleString(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingStyleString((String) reader.nextString());
                }
            } else if (name.equals("autoBrandingIsPersonal")) {
                // autoBrandingIsPersonal follows the boolean pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoBrandingIsPersonal' to null.");
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingIsPersonal((boolean) reader.nextBoolean());
                }
            } else if (name.equals("autoBrandingLogoUrl")) {
                // autoBrandingLogoUrl follows the string pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingLogoUrl(null);
                } else {
                    ((LocalTeamDataRealmProxyInterface) obj).realmSet$autoBrandingLogoUrl((String) reader.nextString());
                }
            } else {
                // Unknown names have their values skipped whole, nested objects and arrays
                // included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for a caller that reads
        // an array of them.
        reader.endObject();
        // Returns the new object. Names that never appeared keep the values the row was created
        // with.
        return obj;
    }

    /**
     * Brings a LocalTeamData into this Realm. An object already managed in the same file is
     * returned as is, and one already handled during this operation is returned from the cache. In
     * update mode a row with the same objectId is overwritten through update; otherwise, or when
     * no such row exists, copy creates a new one. The cache maps each source object to its managed
     * proxy so that shared or cyclic references are written only once.
     */
    public static com.dravitia.designforce.common.models.local.LocalTeamData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object whose Realm instance belongs to another thread is refused before
        // anything is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Managed by any Realm instance on the same file path: nothing is copied, and the same
        // object is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No copy is made, and the cache is not updated for this object.
            return object;
        }
        // The cache is shared by the whole copy operation, including the recursive calls for
        // linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // A hit returns the proxy already made for this source object, so a team reached twice
            // is written once.
            return (com.dravitia.designforce.common.models.local.LocalTeamData) cachedRealmObject;
        }
        // Set only when update mode finds an existing row.
        com.dravitia.designforce.common.models.local.LocalTeamData realmObject = null;
        // Update mode falls back to a plain copy when the key is not found.
        boolean canUpdate = update;
        if (canUpdate) {
            // Table that is searched for an existing row with the same key.
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // Looks up the row whose primary key equals the source object's objectId.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$objectId());
            // A match means this object overwrites that row.
            if (rowIndex != Table.NO_MATCH) {
                // A fresh proxy with this table's column info, bound to the found row on the next
                // two lines.
                realmObject = new io.realm.LocalTeamDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Cached before update runs, so a linked object that refers back to this team
                // reuses this proxy instead of looking it up again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No existing row, so copy creates one below.
                canUpdate = false;
            }
        }

        // Chooses between overwriting the found row and creating a new one.
        if (canUpdate) {
            // update overwrites every field except the key, recursing into links with update
            // forced to true.
            return update(realm, realmObject, object, cache);
        } else {
            // copy passes the caller's update flag on to linked objects, so in update mode they
            // are still overwritten when a match exists.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row from a plain LocalTeamData and copies all 44 fields into it,
     * recursing into links and lists through the target proxies' copyOrUpdate. The new proxy is
     * cached before any link is followed, which is what makes cycles terminate. Scalar setters
     * throw on null strings or dates, so a plain object with such a field unset stops the copy
     * part way through.
     */
    public static com.dravitia.designforce.common.models.local.LocalTeamData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // copy can be reached directly, so the cache is checked here again.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            // Returns the proxy already made for this source object.
            return (com.dravitia.designforce.common.models.local.LocalTeamData) cachedRealmObject;
        } else {
            // Creates the row with the source's objectId as its primary key.
            com.dravitia.designforce.common.models.local.LocalTeamData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamData.class, ((LocalTeamDataRealmProxyInterface) newObject).realmGet$objectId());
            // Cached immediately, before any linked object is copied, so a path back to this team
            // finds this proxy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalTeamDataRealmProxyInterface) newObject).realmGet$objectId());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$name(((LocalTeamDataRealmProxyInterface) newObject).realmGet$name());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$logoFileUrl(((LocalTeamDataRealmProxyInterface) newObject).realmGet$logoFileUrl());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$shareText(((LocalTeamDataRealmProxyInterface) newObject).realmGet$shareText());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$tint(((LocalTeamDataRealmProxyInterface) newObject).realmGet$tint());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$emailDomain(((LocalTeamDataRealmProxyInterface) newObject).realmGet$emailDomain());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$defaultRemixJson(((LocalTeamDataRealmProxyInterface) newObject).realmGet$defaultRemixJson());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$packIds(((LocalTeamDataRealmProxyInterface) newObject).realmGet$packIds());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$teamPackId(((LocalTeamDataRealmProxyInterface) newObject).realmGet$teamPackId());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$stockPackIds(((LocalTeamDataRealmProxyInterface) newObject).realmGet$stockPackIds());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$adminUserIds(((LocalTeamDataRealmProxyInterface) newObject).realmGet$adminUserIds());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$colors(((LocalTeamDataRealmProxyInterface) newObject).realmGet$colors());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$website(((LocalTeamDataRealmProxyInterface) newObject).realmGet$website());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$phoneNumber(((LocalTeamDataRealmProxyInterface) newObject).realmGet$phoneNumber());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$memberCount(((LocalTeamDataRealmProxyInterface) newObject).realmGet$memberCount());
            // A null source list is skipped, leaving the new row's list empty.
            RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$sections();
            if (sectionsList != null) {
                // The new row's list starts empty, so elements are only appended.
                RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$sections();
                // Walks the source list by index, keeping its order and repeats.
                for (int i = 0; i < sectionsList.size(); i++) {
                    // Current source element, used as the cache key.
                    com.dravitia.designforce.common.models.local.LocalSectionData sectionsItem = sectionsList.get(i);
                    // A section already copied during this operation is linked again rather than
                    // copied twice.
                    com.dravitia.designforce.common.models.local.LocalSectionData cachesections = (com.dravitia.designforce.common.models.local.LocalSectionData) cache.get(sectionsItem);
                    if (cachesections != null) {
                        // Links the existing managed copy of the section.
                        sectionsRealmList.add(cachesections);
                    } else {
                        // Otherwise the section proxy copies it, or updates a matching row in
                        // update mode, and the result is appended.
                        sectionsRealmList.add(LocalSectionDataRealmProxy.copyOrUpdate(realm, sectionsList.get(i), update, cache));
                    }
                }
            }
            // userStats: the same list copy with LocalStatsData elements.
            RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$userStats();
            if (userStatsList != null) {
                // The new row's empty userStats list.
                RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$userStats();
                for (int i = 0; i < userStatsList.size(); i++) {
                    com.dravitia.designforce.common.models.local.LocalStatsData userStatsItem = userStatsList.get(i);
                    // Cache lookup for the stats element.
                    com.dravitia.designforce.common.models.local.LocalStatsData cacheuserStats = (com.dravitia.designforce.common.models.local.LocalStatsData) cache.get(userStatsItem);
                    if (cacheuserStats != null) {
                        userStatsRealmList.add(cacheuserStats);
                    } else {
                        // A stats object not yet seen is copied or updated by its proxy.
                        userStatsRealmList.add(LocalStatsDataRealmProxy.copyOrUpdate(realm, userStatsList.get(i), update, cache));
                    }
                }
            }
            // teamStats: the same list copy, kept separate from userStats.
            RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$teamStats();
            if (teamStatsList != null) {
                RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$teamStats();
                for (int i = 0; i < teamStatsList.size(); i++) {
                    com.dravitia.designforce.common.models.local.LocalStatsData teamStatsItem = teamStatsList.get(i);
                    // A stats object appearing in both lists is copied once and linked from both.
                    com.dravitia.designforce.common.models.local.LocalStatsData cacheteamStats = (com.dravitia.designforce.common.models.local.LocalStatsData) cache.get(teamStatsItem);
                    if (cacheteamStats != null) {
                        teamStatsRealmList.add(cacheteamStats);
                    } else {
                        // Copies or updates the uncached element.
                        teamStatsRealmList.add(LocalStatsDataRealmProxy.copyOrUpdate(realm, teamStatsList.get(i), update, cache));
                    }
                }
            }
            // A single link is copied when set and cleared when the source has none.
            com.dravitia.designforce.common.models.local.LocalIndustryData industryObj = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$industry();
            if (industryObj != null) {
                // A cached copy is reused for the link.
                com.dravitia.designforce.common.models.local.LocalIndustryData cacheindustry = (com.dravitia.designforce.common.models.local.LocalIndustryData) cache.get(industryObj);
                // The copy made earlier in this operation is linked.
                if (cacheindustry != null) {
                    ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$industry(cacheindustry);
                } else {
                    ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$industry(LocalIndustryDataRealmProxy.copyOrUpdate(realm, industryObj, update, cache));
                }
            } else {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$industry(null);
            }
            // featuredSection follows the single-link pattern. A section already copied through
            // the sections list is found in the cache.
            com.dravitia.designforce.common.models.local.LocalSectionData featuredSectionObj = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$featuredSection();
            if (featuredSectionObj != null) {
                // Cache lookup for the featured section.
                com.dravitia.designforce.common.models.local.LocalSectionData cachefeaturedSection = (com.dravitia.designforce.common.models.local.LocalSectionData) cache.get(featuredSectionObj);
                if (cachefeaturedSection != null) {
                    ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$featuredSection(cachefeaturedSection);
                } else {
                    ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$featuredSection(LocalSectionDataRealmProxy.copyOrUpdate(realm, featuredSectionObj, update, cache));
                }
            } else {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$featuredSection(null);
            }
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$refreshAt(((LocalTeamDataRealmProxyInterface) newObject).realmGet$refreshAt());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$packAndElementsRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$packAndElementsRefreshTime());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$memberRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$memberRefreshTime());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$inviteRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$inviteRefreshTime());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$joinRequestRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$joinRequestRefreshTime());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$statsRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$statsRefreshTime());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$promoImageUrl(((LocalTeamDataRealmProxyInterface) newObject).realmGet$promoImageUrl());
            // teamSettings follows the single-link pattern.
            com.dravitia.designforce.common.models.local.LocalTeamSettingsData teamSettingsObj = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$teamSettings();
            if (teamSettingsObj != null) {
                // Cache lookup for the settings object.
                com.dravitia.designforce.common.models.local.LocalTeamSettingsData cacheteamSettings = (com.dravitia.designforce.common.models.local.LocalTeamSettingsData) cache.get(teamSettingsObj);
                if (cacheteamSettings != null) {
                    ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$teamSettings(cacheteamSettings);
                } else {
                    ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$teamSettings(LocalTeamSettingsDataRealmProxy.copyOrUpdate(realm, teamSettingsObj, update, cache));
                }
            } else {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$teamSettings(null);
            }
            // topPerformingSocialPosts follows the list pattern.
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$topPerformingSocialPosts();
            if (topPerformingSocialPostsList != null) {
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$topPerformingSocialPosts();
                for (int i = 0; i < topPerformingSocialPostsList.size(); i++) {
                    com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem = topPerformingSocialPostsList.get(i);
                    // Cache lookup for each post.
                    com.dravitia.designforce.common.models.local.LocalSocialPostData cachetopPerformingSocialPosts = (com.dravitia.designforce.common.models.local.LocalSocialPostData) cache.get(topPerformingSocialPostsItem);
                    if (cachetopPerformingSocialPosts != null) {
                        topPerformingSocialPostsRealmList.add(cachetopPerformingSocialPosts);
                    } else {
                        // Copies or updates a post not seen before.
                        topPerformingSocialPostsRealmList.add(LocalSocialPostDataRealmProxy.copyOrUpdate(realm, topPerformingSocialPostsList.get(i), update, cache));
                    }
                }
            }
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$minAppVersion_Android(((LocalTeamDataRealmProxyInterface) newObject).realmGet$minAppVersion_Android());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$current(((LocalTeamDataRealmProxyInterface) newObject).realmGet$current());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$inactivated(((LocalTeamDataRealmProxyInterface) newObject).realmGet$inactivated());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$dataAvailable(((LocalTeamDataRealmProxyInterface) newObject).realmGet$dataAvailable());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$refreshing(((LocalTeamDataRealmProxyInterface) newObject).realmGet$refreshing());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$appCreated(((LocalTeamDataRealmProxyInterface) newObject).realmGet$appCreated());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$refreshingStats(((LocalTeamDataRealmProxyInterface) newObject).realmGet$refreshingStats());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$scheduledPostsRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$scheduledPostsRefreshTime());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$isRefreshingScheduledPosts(((LocalTeamDataRealmProxyInterface) newObject).realmGet$isRefreshingScheduledPosts());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$lastScheduledPostUpdatedAtTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$lastScheduledPostUpdatedAtTime());
            // usedStockObjects follows the list pattern.
            RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$usedStockObjects();
            if (usedStockObjectsList != null) {
                RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$usedStockObjects();
                for (int i = 0; i < usedStockObjectsList.size(); i++) {
                    com.dravitia.designforce.common.models.local.LocalUsedStockData usedStockObjectsItem = usedStockObjectsList.get(i);
                    // Cache lookup for each used-stock element.
                    com.dravitia.designforce.common.models.local.LocalUsedStockData cacheusedStockObjects = (com.dravitia.designforce.common.models.local.LocalUsedStockData) cache.get(usedStockObjectsItem);
                    if (cacheusedStockObjects != null) {
                        usedStockObjectsRealmList.add(cacheusedStockObjects);
                    } else {
                        // Copies or updates an element not seen before.
                        usedStockObjectsRealmList.add(LocalUsedStockDataRealmProxy.copyOrUpdate(realm, usedStockObjectsList.get(i), update, cache));
                    }
                }
            }
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$usedStockElementsRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$usedStockElementsRefreshTime());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$autoBrandingStyleString(((LocalTeamDataRealmProxyInterface) newObject).realmGet$autoBrandingStyleString());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$autoBrandingIsPersonal(((LocalTeamDataRealmProxyInterface) newObject).realmGet$autoBrandingIsPersonal());
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$autoBrandingLogoUrl(((LocalTeamDataRealmProxyInterface) newObject).realmGet$autoBrandingLogoUrl());
            // Returns the managed copy, which is also the value cached for newObject.
            return realmObject;
        }
    }

    /**
     * Writes a plain LocalTeamData as a new row through static native table calls and returns its
     * row index. A key that already exists makes it throw rather than overwrite. Null strings and
     * dates are skipped, leaving the new row's values in place. Linked objects are inserted
     * recursively unless the cache already holds their row index.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamData object, Map<RealmModel, Long> cache) {
        // Managed in the same file: its existing row index is returned, and nothing is written or
        // cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table of this model in the target Realm.
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        // The native table pointer is fetched once and passed to each static call below.
        long tableNativePtr = table.getNativeTablePointer();
        // Column indices from the Realm's schema, not from any proxy.
        LocalTeamDataColumnInfo columnInfo = (LocalTeamDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        // Index of the primary-key column.
        long pkColumnIndex = table.getPrimaryKey();
        // NO_MATCH unless a row with the same key is found.
        long rowIndex = Table.NO_MATCH;
        // Key of the object being inserted. It may be null for a plain object.
        String primaryKeyValue = ((LocalTeamDataRealmProxyInterface) object).realmGet$objectId();
        // A null key is never looked up, so it always leads to a new row.
        if (primaryKeyValue != null) {
            // Looks for an existing row with the same key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Adds exactly one empty row when no row has this key.
        if (rowIndex == Table.NO_MATCH) {
            // The new row's index is used for every write below.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            // The key is written only when non-null. A null key leaves the primary-key column as
            // the new row holds it.
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // An existing key makes insert throw. Use insertOrUpdate to overwrite instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a linked object that leads back here reuses this
        // row.
        cache.put(object, rowIndex);
        // Reads name from the plain object.
        String realmGet$name = ((LocalTeamDataRealmProxyInterface) object).realmGet$name();
        // Null strings are not written. The row is new, so there is no old value to clear.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        // logoFileUrl follows the same skip-on-null rule.
        String realmGet$logoFileUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$logoFileUrl();
        if (realmGet$logoFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoFileUrlIndex, rowIndex, realmGet$logoFileUrl);
        }
        // shareText follows the same rule.
        String realmGet$shareText = ((LocalTeamDataRealmProxyInterface) object).realmGet$shareText();
        if (realmGet$shareText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareTextIndex, rowIndex, realmGet$shareText);
        }
        // tint follows the same rule.
        String realmGet$tint = ((LocalTeamDataRealmProxyInterface) object).realmGet$tint();
        if (realmGet$tint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tintIndex, rowIndex, realmGet$tint);
        }
        // emailDomain follows the same rule.
        String realmGet$emailDomain = ((LocalTeamDataRealmProxyInterface) object).realmGet$emailDomain();
        if (realmGet$emailDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailDomainIndex, rowIndex, realmGet$emailDomain);
        }
        // defaultRemixJson follows the same rule.
        String realmGet$defaultRemixJson = ((LocalTeamDataRealmProxyInterface) object).realmGet$defaultRemixJson();
        if (realmGet$defaultRemixJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultRemixJsonIndex, rowIndex, realmGet$defaultRemixJson);
        }
        // packIds follows the same rule.
        String realmGet$packIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$packIds();
        if (realmGet$packIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packIdsIndex, rowIndex, realmGet$packIds);
        }
        // teamPackId follows the same rule.
        String realmGet$teamPackId = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamPackId();
        if (realmGet$teamPackId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamPackIdIndex, rowIndex, realmGet$teamPackId);
        }
        // stockPackIds follows the same rule.
        String realmGet$stockPackIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$stockPackIds();
        if (realmGet$stockPackIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex, realmGet$stockPackIds);
        }
        // adminUserIds follows the same rule.
        String realmGet$adminUserIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$adminUserIds();
        if (realmGet$adminUserIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adminUserIdsIndex, rowIndex, realmGet$adminUserIds);
        }
        // colors follows the same rule.
        String realmGet$colors = ((LocalTeamDataRealmProxyInterface) object).realmGet$colors();
        if (realmGet$colors != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorsIndex, rowIndex, realmGet$colors);
        }
        // website follows the same rule.
        String realmGet$website = ((LocalTeamDataRealmProxyInterface) object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website);
        }
        // phoneNumber follows the same rule.
        String realmGet$phoneNumber = ((LocalTeamDataRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber);
        }
        // Primitive values are always written, zero included.
        Table.nativeSetLong(tableNativePtr, columnInfo.memberCountIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$memberCount());
        // A null list is skipped entirely, and no link list is opened.
        RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$sections();
        if (sectionsList != null) {
            // Opens the native link list of this row's sections column.
            long sectionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionsIndex, rowIndex);
            // Appends in the source list's order.
            for (com.dravitia.designforce.common.models.local.LocalSectionData sectionsItem : sectionsList) {
                // A section already inserted during this operation reuses its row index.
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    // Otherwise the section proxy inserts it and returns its index, adding it to
                    // the cache.
                    cacheItemIndexsections = LocalSectionDataRealmProxy.insert(realm, sectionsItem, cache);
                }
                // Links the section's row.
                LinkView.nativeAdd(sectionsNativeLinkViewPtr, cacheItemIndexsections);
            }
            // Closes the native link list after the last append. It is opened and closed only when
            // the source list is non-null.
            LinkView.nativeClose(sectionsNativeLinkViewPtr);
        }
        // userStats follows the same native list pattern.
        RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$userStats();
        if (userStatsList != null) {
            // Native link list for userStats.
            long userStatsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userStatsIndex, rowIndex);
            for (com.dravitia.designforce.common.models.local.LocalStatsData userStatsItem : userStatsList) {
                Long cacheItemIndexuserStats = cache.get(userStatsItem);
                if (cacheItemIndexuserStats == null) {
                    // Inserts an uncached stats object.
                    cacheItemIndexuserStats = LocalStatsDataRealmProxy.insert(realm, userStatsItem, cache);
                }
                LinkView.nativeAdd(userStatsNativeLinkViewPtr, cacheItemIndexuserStats);
            }
            // Closes the userStats link list.
            LinkView.nativeClose(userStatsNativeLinkViewPtr);
        }
        // teamStats follows the same pattern.
        RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamStats();
        if (teamStatsList != null) {
            // Native link list for teamStats.
            long teamStatsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamStatsIndex, rowIndex);
            for (com.dravitia.designforce.common.models.local.LocalStatsData teamStatsItem : teamStatsList) {
                Long cacheItemIndexteamStats = cache.get(teamStatsItem);
                if (cacheItemIndexteamStats == null) {
                    // Inserts an uncached stats object.
                    cacheItemIndexteamStats = LocalStatsDataRealmProxy.insert(realm, teamStatsItem, cache);
                }
                LinkView.nativeAdd(teamStatsNativeLinkViewPtr, cacheItemIndexteamStats);
            }
            // Closes the teamStats link list.
            LinkView.nativeClose(teamStatsNativeLinkViewPtr);
        }
        // A single link is written only when set. The new row's link is otherwise left empty.
        com.dravitia.designforce.common.models.local.LocalIndustryData industryObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$industry();
        if (industryObj != null) {
            // Reuses a cached row index for industry.
            Long cacheindustry = cache.get(industryObj);
            if (cacheindustry == null) {
                // Inserts the industry object if this operation has not already done so.
                cacheindustry = LocalIndustryDataRealmProxy.insert(realm, industryObj, cache);
            }
            // Stores the target row index in the industry column.
            Table.nativeSetLink(tableNativePtr, columnInfo.industryIndex, rowIndex, cacheindustry);
        }
        // featuredSection follows the same pattern. A section already inserted through sections is
        // found in the cache.
        com.dravitia.designforce.common.models.local.LocalSectionData featuredSectionObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$featuredSection();
        if (featuredSectionObj != null) {
            Long cachefeaturedSection = cache.get(featuredSectionObj);
            if (cachefeaturedSection == null) {
                // Inserts the featured section when it is not cached.
                cachefeaturedSection = LocalSectionDataRealmProxy.insert(realm, featuredSectionObj, cache);
            }
            // Stores the featured section's row index.
            Table.nativeSetLink(tableNativePtr, columnInfo.featuredSectionIndex, rowIndex, cachefeaturedSection);
        }
        // Dates are stored as epoch milliseconds from getTime(), and skipped when null.
        java.util.Date realmGet$refreshAt = ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshAt();
        if (realmGet$refreshAt != null) {
            // For example, a Date of 1500000000000 ms is stored as that long.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
        }
        // packAndElementsRefreshTime follows the date rule.
        java.util.Date realmGet$packAndElementsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$packAndElementsRefreshTime();
        if (realmGet$packAndElementsRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.packAndElementsRefreshTimeIndex, rowIndex, realmGet$packAndElementsRefreshTime.getTime());
        }
        // memberRefreshTime follows the date rule.
        java.util.Date realmGet$memberRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$memberRefreshTime();
        if (realmGet$memberRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.memberRefreshTimeIndex, rowIndex, realmGet$memberRefreshTime.getTime());
        }
        // inviteRefreshTime follows the date rule.
        java.util.Date realmGet$inviteRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$inviteRefreshTime();
        if (realmGet$inviteRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.inviteRefreshTimeIndex, rowIndex, realmGet$inviteRefreshTime.getTime());
        }
        // joinRequestRefreshTime follows the date rule.
        java.util.Date realmGet$joinRequestRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$joinRequestRefreshTime();
        if (realmGet$joinRequestRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinRequestRefreshTimeIndex, rowIndex, realmGet$joinRequestRefreshTime.getTime());
        }
        // statsRefreshTime follows the date rule.
        java.util.Date realmGet$statsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$statsRefreshTime();
        if (realmGet$statsRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.statsRefreshTimeIndex, rowIndex, realmGet$statsRefreshTime.getTime());
        }
        // promoImageUrl follows the string rule.
        String realmGet$promoImageUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$promoImageUrl();
        if (realmGet$promoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex, realmGet$promoImageUrl);
        }
        // teamSettings follows the single-link pattern.
        com.dravitia.designforce.common.models.local.LocalTeamSettingsData teamSettingsObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamSettings();
        if (teamSettingsObj != null) {
            Long cacheteamSettings = cache.get(teamSettingsObj);
            if (cacheteamSettings == null) {
                // Inserts the settings object when it is not cached.
                cacheteamSettings = LocalTeamSettingsDataRealmProxy.insert(realm, teamSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamSettingsIndex, rowIndex, cacheteamSettings);
        }
        // topPerformingSocialPosts follows the list pattern.
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$topPerformingSocialPosts();
        if (topPerformingSocialPostsList != null) {
            long topPerformingSocialPostsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.topPerformingSocialPostsIndex, rowIndex);
            for (com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem : topPerformingSocialPostsList) {
                Long cacheItemIndextopPerformingSocialPosts = cache.get(topPerformingSocialPostsItem);
                if (cacheItemIndextopPerformingSocialPosts == null) {
                    // Inserts an uncached post.
                    cacheItemIndextopPerformingSocialPosts = LocalSocialPostDataRealmProxy.insert(realm, topPerformingSocialPostsItem, cache);
                }
                LinkView.nativeAdd(topPerformingSocialPostsNativeLinkViewPtr, cacheItemIndextopPerformingSocialPosts);
            }
            // Closes the posts link list.
            LinkView.nativeClose(topPerformingSocialPostsNativeLinkViewPtr);
        }
        // minAppVersion_Android is always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.minAppVersion_AndroidIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$minAppVersion_Android());
        // The boolean flags are always written, false included.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$current());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inactivatedIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$inactivated());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$dataAvailable());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshing());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.appCreatedIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$appCreated());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingStatsIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshingStats());
        // scheduledPostsRefreshTime follows the date rule.
        java.util.Date realmGet$scheduledPostsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$scheduledPostsRefreshTime();
        if (realmGet$scheduledPostsRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledPostsRefreshTimeIndex, rowIndex, realmGet$scheduledPostsRefreshTime.getTime());
        }
        // Boolean written between two date columns, in schema order.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRefreshingScheduledPostsIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$isRefreshingScheduledPosts());
        // lastScheduledPostUpdatedAtTime follows the date rule.
        java.util.Date realmGet$lastScheduledPostUpdatedAtTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$lastScheduledPostUpdatedAtTime();
        if (realmGet$lastScheduledPostUpdatedAtTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastScheduledPostUpdatedAtTimeIndex, rowIndex, realmGet$lastScheduledPostUpdatedAtTime.getTime());
        }
        // usedStockObjects follows the list pattern.
        RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$usedStockObjects();
        if (usedStockObjectsList != null) {
            long usedStockObjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usedStockObjectsIndex, rowIndex);
            for (com.dravitia.designforce.common.models.local.LocalUsedStockData usedStockObjectsItem : usedStockObjectsList) {
                Long cacheItemIndexusedStockObjects = cache.get(usedStockObjectsItem);
                if (cacheItemIndexusedStockObjects == null) {
                    // Inserts an uncached used-stock element.
                    cacheItemIndexusedStockObjects = LocalUsedStockDataRealmProxy.insert(realm, usedStockObjectsItem, cache);
                }
                LinkView.nativeAdd(usedStockObjectsNativeLinkViewPtr, cacheItemIndexusedStockObjects);
            }
            // Closes the used-stock link list.
            LinkView.nativeClose(usedStockObjectsNativeLinkViewPtr);
        }
        // usedStockElementsRefreshTime follows the date rule.
        java.util.Date realmGet$usedStockElementsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$usedStockElementsRefreshTime();
        if (realmGet$usedStockElementsRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedStockElementsRefreshTimeIndex, rowIndex, realmGet$usedStockElementsRefreshTime.getTime());
        }
        // autoBrandingStyleString follows the string rule.
        String realmGet$autoBrandingStyleString = ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingStyleString();
        if (realmGet$autoBrandingStyleString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoBrandingStyleStringIndex, rowIndex, realmGet$autoBrandingStyleString);
        }
        // autoBrandingIsPersonal is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoBrandingIsPersonalIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingIsPersonal());
        // autoBrandingLogoUrl follows the string rule.
        String realmGet$autoBrandingLogoUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingLogoUrl();
        if (realmGet$autoBrandingLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoBrandingLogoUrlIndex, rowIndex, realmGet$autoBrandingLogoUrl);
        }
        // Row index of the new row, which callers use to link to it.
        return rowIndex;
    }

    /**
     * Bulk form of insert: it walks an iterator of LocalTeamData and writes each object not yet in
     * the cache as a new row, throwing on a duplicate key. Table, pointer, column info and
     * primary-key index are fetched once for the whole batch. Single links are set through the
     * Table object instead of the static native call; the column, row and target index are the
     * same.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamDataColumnInfo columnInfo = (LocalTeamDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        // Primary-key column index, shared by every object in the batch.
        long pkColumnIndex = table.getPrimaryKey();
        // Reassigned on each step of the loop.
        com.dravitia.designforce.common.models.local.LocalTeamData object = null;
        // Consumes the iterator completely unless an exception stops it.
        while (objects.hasNext()) {
            // Each element must be a LocalTeamData, or the cast throws ClassCastException.
            object = (com.dravitia.designforce.common.models.local.LocalTeamData) objects.next();
            // Objects already written, whether earlier in the batch or as a linked child, are
            // skipped, so a repeated element is written once.
            if(!cache.containsKey(object)) {
                // A same-file managed object only records its existing row index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Cached so that later elements linking to it reuse the index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // Nothing is written for this object.
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                // Key of the current object. It may be null.
                String primaryKeyValue = ((LocalTeamDataRealmProxyInterface) object).realmGet$objectId();
                // Only a non-null key is looked up.
                if (primaryKeyValue != null) {
                    // Looks for a row that already has the key.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Adds one new row when none has the key.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        // Writes the key into the new row when it is non-null.
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // A duplicate key stops the batch. Rows written for earlier elements remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before links are followed.
                cache.put(object, rowIndex);
                // From here on, the field writes mirror the single-object insert: strings and
                // dates are skipped when null, and primitives are always written.
                String realmGet$name = ((LocalTeamDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }
                String realmGet$logoFileUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$logoFileUrl();
                if (realmGet$logoFileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoFileUrlIndex, rowIndex, realmGet$logoFileUrl);
                }
                String realmGet$shareText = ((LocalTeamDataRealmProxyInterface) object).realmGet$shareText();
                if (realmGet$shareText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shareTextIndex, rowIndex, realmGet$shareText);
                }
                String realmGet$tint = ((LocalTeamDataRealmProxyInterface) object).realmGet$tint();
                if (realmGet$tint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tintIndex, rowIndex, realmGet$tint);
                }
                String realmGet$emailDomain = ((LocalTeamDataRealmProxyInterface) object).realmGet$emailDomain();
                if (realmGet$emailDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailDomainIndex, rowIndex, realmGet$emailDomain);
                }
                String realmGet$defaultRemixJson = ((LocalTeamDataRealmProxyInterface) object).realmGet$defaultRemixJson();
                if (realmGet$defaultRemixJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultRemixJsonIndex, rowIndex, realmGet$defaultRemixJson);
                }
                String realmGet$packIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$packIds();
                if (realmGet$packIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packIdsIndex, rowIndex, realmGet$packIds);
                }
                String realmGet$teamPackId = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamPackId();
                if (realmGet$teamPackId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamPackIdIndex, rowIndex, realmGet$teamPackId);
                }
                String realmGet$stockPackIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$stockPackIds();
                if (realmGet$stockPackIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex, realmGet$stockPackIds);
                }
                String realmGet$adminUserIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$adminUserIds();
                if (realmGet$adminUserIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adminUserIdsIndex, rowIndex, realmGet$adminUserIds);
                }
                String realmGet$colors = ((LocalTeamDataRealmProxyInterface) object).realmGet$colors();
                if (realmGet$colors != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorsIndex, rowIndex, realmGet$colors);
                }
                String realmGet$website = ((LocalTeamDataRealmProxyInterface) object).realmGet$website();
                if (realmGet$website != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website);
                }
                String realmGet$phoneNumber = ((LocalTeamDataRealmProxyInterface) object).realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber);
                }
                // memberCount is always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.memberCountIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$memberCount());
                // sections: a native link list is opened only for a non-null source list.
                RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$sections();
                if (sectionsList != null) {
                    long sectionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalSectionData sectionsItem : sectionsList) {
                        Long cacheItemIndexsections = cache.get(sectionsItem);
                        if (cacheItemIndexsections == null) {
                            // Inserts an uncached section.
                            cacheItemIndexsections = LocalSectionDataRealmProxy.insert(realm, sectionsItem, cache);
                        }
                        LinkView.nativeAdd(sectionsNativeLinkViewPtr, cacheItemIndexsections);
                    }
                    // Closes the sections link list.
                    LinkView.nativeClose(sectionsNativeLinkViewPtr);
                }
                RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$userStats();
                if (userStatsList != null) {
                    // Native link list for userStats.
                    long userStatsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userStatsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalStatsData userStatsItem : userStatsList) {
                        Long cacheItemIndexuserStats = cache.get(userStatsItem);
                        if (cacheItemIndexuserStats == null) {
                            cacheItemIndexuserStats = LocalStatsDataRealmProxy.insert(realm, userStatsItem, cache);
                        }
                        LinkView.nativeAdd(userStatsNativeLinkViewPtr, cacheItemIndexuserStats);
                    }
                    // Closes the userStats link list.
                    LinkView.nativeClose(userStatsNativeLinkViewPtr);
                }
                RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamStats();
                if (teamStatsList != null) {
                    // Native link list for teamStats.
                    long teamStatsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamStatsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalStatsData teamStatsItem : teamStatsList) {
                        Long cacheItemIndexteamStats = cache.get(teamStatsItem);
                        if (cacheItemIndexteamStats == null) {
                            cacheItemIndexteamStats = LocalStatsDataRealmProxy.insert(realm, teamStatsItem, cache);
                        }
                        LinkView.nativeAdd(teamStatsNativeLinkViewPtr, cacheItemIndexteamStats);
                    }
                    // Closes the teamStats link list.
                    LinkView.nativeClose(teamStatsNativeLinkViewPtr);
                }
                // industry is linked only when set.
                com.dravitia.designforce.common.models.local.LocalIndustryData industryObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$industry();
                if (industryObj != null) {
                    Long cacheindustry = cache.get(industryObj);
                    if (cacheindustry == null) {
                        cacheindustry = LocalIndustryDataRealmProxy.insert(realm, industryObj, cache);
                    }
                    // Sets the link through the Table object.
                    table.setLink(columnInfo.industryIndex, rowIndex, cacheindustry);
                }
                // featuredSection is linked only when set.
                com.dravitia.designforce.common.models.local.LocalSectionData featuredSectionObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$featuredSection();
                if (featuredSectionObj != null) {
                    Long cachefeaturedSection = cache.get(featuredSectionObj);
                    if (cachefeaturedSection == null) {
                        cachefeaturedSection = LocalSectionDataRealmProxy.insert(realm, featuredSectionObj, cache);
                    }
                    // Sets the featured section link through the Table object.
                    table.setLink(columnInfo.featuredSectionIndex, rowIndex, cachefeaturedSection);
                }
                // refreshAt is stored as milliseconds when non-null.
                java.util.Date realmGet$refreshAt = ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshAt();
                if (realmGet$refreshAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
                }
                java.util.Date realmGet$packAndElementsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$packAndElementsRefreshTime();
                if (realmGet$packAndElementsRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.packAndElementsRefreshTimeIndex, rowIndex, realmGet$packAndElementsRefreshTime.getTime());
                }
                java.util.Date realmGet$memberRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$memberRefreshTime();
                if (realmGet$memberRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.memberRefreshTimeIndex, rowIndex, realmGet$memberRefreshTime.getTime());
                }
                java.util.Date realmGet$inviteRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$inviteRefreshTime();
                if (realmGet$inviteRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.inviteRefreshTimeIndex, rowIndex, realmGet$inviteRefreshTime.getTime());
                }
                java.util.Date realmGet$joinRequestRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$joinRequestRefreshTime();
                if (realmGet$joinRequestRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinRequestRefreshTimeIndex, rowIndex, realmGet$joinRequestRefreshTime.getTime());
                }
                java.util.Date realmGet$statsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$statsRefreshTime();
                if (realmGet$statsRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.statsRefreshTimeIndex, rowIndex, realmGet$statsRefreshTime.getTime());
                }
                String realmGet$promoImageUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$promoImageUrl();
                if (realmGet$promoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex, realmGet$promoImageUrl);
                }
                // teamSettings is linked only when set.
                com.dravitia.designforce.common.models.local.LocalTeamSettingsData teamSettingsObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamSettings();
                if (teamSettingsObj != null) {
                    Long cacheteamSettings = cache.get(teamSettingsObj);
                    if (cacheteamSettings == null) {
                        cacheteamSettings = LocalTeamSettingsDataRealmProxy.insert(realm, teamSettingsObj, cache);
                    }
                    // Sets the settings link through the Table object.
                    table.setLink(columnInfo.teamSettingsIndex, rowIndex, cacheteamSettings);
                }
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$topPerformingSocialPosts();
                if (topPerformingSocialPostsList != null) {
                    // Native link list for posts.
                    long topPerformingSocialPostsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.topPerformingSocialPostsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem : topPerformingSocialPostsList) {
                        Long cacheItemIndextopPerformingSocialPosts = cache.get(topPerformingSocialPostsItem);
                        if (cacheItemIndextopPerformingSocialPosts == null) {
                            cacheItemIndextopPerformingSocialPosts = LocalSocialPostDataRealmProxy.insert(realm, topPerformingSocialPostsItem, cache);
                        }
                        LinkView.nativeAdd(topPerformingSocialPostsNativeLinkViewPtr, cacheItemIndextopPerformingSocialPosts);
                    }
                    // Closes the posts link list.
                    LinkView.nativeClose(topPerformingSocialPostsNativeLinkViewPtr);
                }
                // The primitive columns are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.minAppVersion_AndroidIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$minAppVersion_Android());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$current());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inactivatedIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$inactivated());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$dataAvailable());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshing());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.appCreatedIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$appCreated());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingStatsIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshingStats());
                java.util.Date realmGet$scheduledPostsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$scheduledPostsRefreshTime();
                if (realmGet$scheduledPostsRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledPostsRefreshTimeIndex, rowIndex, realmGet$scheduledPostsRefreshTime.getTime());
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRefreshingScheduledPostsIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$isRefreshingScheduledPosts());
                java.util.Date realmGet$lastScheduledPostUpdatedAtTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$lastScheduledPostUpdatedAtTime();
                if (realmGet$lastScheduledPostUpdatedAtTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastScheduledPostUpdatedAtTimeIndex, rowIndex, realmGet$lastScheduledPostUpdatedAtTime.getTime());
                }
                RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$usedStockObjects();
                if (usedStockObjectsList != null) {
                    // Native link list for used-stock elements.
                    long usedStockObjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usedStockObjectsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalUsedStockData usedStockObjectsItem : usedStockObjectsList) {
                        Long cacheItemIndexusedStockObjects = cache.get(usedStockObjectsItem);
                        if (cacheItemIndexusedStockObjects == null) {
                            cacheItemIndexusedStockObjects = LocalUsedStockDataRealmProxy.insert(realm, usedStockObjectsItem, cache);
                        }
                        LinkView.nativeAdd(usedStockObjectsNativeLinkViewPtr, cacheItemIndexusedStockObjects);
                    }
                    // Closes it after the last append.
                    LinkView.nativeClose(usedStockObjectsNativeLinkViewPtr);
                }
                java.util.Date realmGet$usedStockElementsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$usedStockElementsRefreshTime();
                if (realmGet$usedStockElementsRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedStockElementsRefreshTimeIndex, rowIndex, realmGet$usedStockElementsRefreshTime.getTime());
                }
                String realmGet$autoBrandingStyleString = ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingStyleString();
                if (realmGet$autoBrandingStyleString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.autoBrandingStyleStringIndex, rowIndex, realmGet$autoBrandingStyleString);
                }
                // autoBrandingIsPersonal is always written.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.autoBrandingIsPersonalIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingIsPersonal());
                // The last string column, skipped when null.
                String realmGet$autoBrandingLogoUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingLogoUrl();
                if (realmGet$autoBrandingLogoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.autoBrandingLogoUrlIndex, rowIndex, realmGet$autoBrandingLogoUrl);
                }
            }
        }
    }

    /**
     * Writes a plain LocalTeamData into the row with the same key, adding a row only when none
     * exists, and never throws for a duplicate key. Unlike insert it overwrites every column. Null
     * strings and dates are passed to nativeSetNull, null links are nullified, and each list is
     * cleared and refilled. Linked objects go through their proxies' insertOrUpdate unless the
     * cache already holds their row index.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamData object, Map<RealmModel, Long> cache) {
        // Managed in the same file: its row index is returned without any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        // Native table pointer, reused for every static call below.
        long tableNativePtr = table.getNativeTablePointer();
        // Column indices from the Realm's schema.
        LocalTeamDataColumnInfo columnInfo = (LocalTeamDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        // Primary-key column index.
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // Key of the object being written.
        String primaryKeyValue = ((LocalTeamDataRealmProxyInterface) object).realmGet$objectId();
        // A null key is never looked up, so it always gets a new row.
        if (primaryKeyValue != null) {
            // Finds the row that this object will overwrite, if there is one.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key adds a row. A found row is reused with no exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                // Writes the key into a newly added row.
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // Cached before links, so cycles reuse this row.
        cache.put(object, rowIndex);
        // Every string column is overwritten. A null value calls nativeSetNull instead of keeping
        // the old text.
        String realmGet$name = ((LocalTeamDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            // Null name: nativeSetNull is called for the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        // logoFileUrl follows the overwrite-or-null rule.
        String realmGet$logoFileUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$logoFileUrl();
        if (realmGet$logoFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoFileUrlIndex, rowIndex, realmGet$logoFileUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoFileUrlIndex, rowIndex);
        }
        // shareText follows the same rule.
        String realmGet$shareText = ((LocalTeamDataRealmProxyInterface) object).realmGet$shareText();
        if (realmGet$shareText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shareTextIndex, rowIndex, realmGet$shareText);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shareTextIndex, rowIndex);
        }
        // tint follows the same rule.
        String realmGet$tint = ((LocalTeamDataRealmProxyInterface) object).realmGet$tint();
        if (realmGet$tint != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tintIndex, rowIndex, realmGet$tint);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tintIndex, rowIndex);
        }
        // emailDomain follows the same rule.
        String realmGet$emailDomain = ((LocalTeamDataRealmProxyInterface) object).realmGet$emailDomain();
        if (realmGet$emailDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailDomainIndex, rowIndex, realmGet$emailDomain);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailDomainIndex, rowIndex);
        }
        // defaultRemixJson follows the same rule.
        String realmGet$defaultRemixJson = ((LocalTeamDataRealmProxyInterface) object).realmGet$defaultRemixJson();
        if (realmGet$defaultRemixJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultRemixJsonIndex, rowIndex, realmGet$defaultRemixJson);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultRemixJsonIndex, rowIndex);
        }
        // packIds follows the same rule.
        String realmGet$packIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$packIds();
        if (realmGet$packIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packIdsIndex, rowIndex, realmGet$packIds);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packIdsIndex, rowIndex);
        }
        // teamPackId follows the same rule.
        String realmGet$teamPackId = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamPackId();
        if (realmGet$teamPackId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamPackIdIndex, rowIndex, realmGet$teamPackId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamPackIdIndex, rowIndex);
        }
        // stockPackIds follows the same rule.
        String realmGet$stockPackIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$stockPackIds();
        if (realmGet$stockPackIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex, realmGet$stockPackIds);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex);
        }
        // adminUserIds follows the same rule.
        String realmGet$adminUserIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$adminUserIds();
        if (realmGet$adminUserIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adminUserIdsIndex, rowIndex, realmGet$adminUserIds);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adminUserIdsIndex, rowIndex);
        }
        // colors follows the same rule.
        String realmGet$colors = ((LocalTeamDataRealmProxyInterface) object).realmGet$colors();
        if (realmGet$colors != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorsIndex, rowIndex, realmGet$colors);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorsIndex, rowIndex);
        }
        // website follows the same rule.
        String realmGet$website = ((LocalTeamDataRealmProxyInterface) object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.websiteIndex, rowIndex);
        }
        // phoneNumber follows the same rule.
        String realmGet$phoneNumber = ((LocalTeamDataRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex);
        }
        // memberCount is overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.memberCountIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$memberCount());
        // The link list is opened whether or not the source list is null.
        long sectionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionsIndex, rowIndex);
        // Old links are removed first, so a null source list leaves the row with no sections. The
        // section rows themselves stay.
        LinkView.nativeClear(sectionsNativeLinkViewPtr);
        // The source list is read after the clear.
        RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$sections();
        if (sectionsList != null) {
            // Re-adds the links in source order.
            for (com.dravitia.designforce.common.models.local.LocalSectionData sectionsItem : sectionsList) {
                // A cached index avoids writing the same section twice.
                Long cacheItemIndexsections = cache.get(sectionsItem);
                if (cacheItemIndexsections == null) {
                    // Otherwise the section is upserted by its proxy, which may overwrite a row
                    // with the same key.
                    cacheItemIndexsections = LocalSectionDataRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                }
                // Appends the section's row index.
                LinkView.nativeAdd(sectionsNativeLinkViewPtr, cacheItemIndexsections);
            }
        }
        // Closed on every path, including when the source list was null.
        LinkView.nativeClose(sectionsNativeLinkViewPtr);
        // userStats: the same clear-and-refill pattern.
        long userStatsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userStatsIndex, rowIndex);
        // Clears the old userStats links.
        LinkView.nativeClear(userStatsNativeLinkViewPtr);
        RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$userStats();
        if (userStatsList != null) {
            for (com.dravitia.designforce.common.models.local.LocalStatsData userStatsItem : userStatsList) {
                Long cacheItemIndexuserStats = cache.get(userStatsItem);
                if (cacheItemIndexuserStats == null) {
                    // Upserts an uncached stats object.
                    cacheItemIndexuserStats = LocalStatsDataRealmProxy.insertOrUpdate(realm, userStatsItem, cache);
                }
                LinkView.nativeAdd(userStatsNativeLinkViewPtr, cacheItemIndexuserStats);
            }
        }
        // Closes the userStats link list.
        LinkView.nativeClose(userStatsNativeLinkViewPtr);
        // teamStats: the same pattern.
        long teamStatsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamStatsIndex, rowIndex);
        // Clears the old teamStats links.
        LinkView.nativeClear(teamStatsNativeLinkViewPtr);
        RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamStats();
        if (teamStatsList != null) {
            for (com.dravitia.designforce.common.models.local.LocalStatsData teamStatsItem : teamStatsList) {
                Long cacheItemIndexteamStats = cache.get(teamStatsItem);
                if (cacheItemIndexteamStats == null) {
                    // Upserts an uncached stats object.
                    cacheItemIndexteamStats = LocalStatsDataRealmProxy.insertOrUpdate(realm, teamStatsItem, cache);
                }
                LinkView.nativeAdd(teamStatsNativeLinkViewPtr, cacheItemIndexteamStats);
            }
        }
        // Closes the teamStats link list.
        LinkView.nativeClose(teamStatsNativeLinkViewPtr);
        // A single link is set when present and cleared when absent, so an old link never
        // survives.
        com.dravitia.designforce.common.models.local.LocalIndustryData industryObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$industry();
        if (industryObj != null) {
            Long cacheindustry = cache.get(industryObj);
            if (cacheindustry == null) {
                // Upserts the industry object when it is not cached.
                cacheindustry = LocalIndustryDataRealmProxy.insertOrUpdate(realm, industryObj, cache);
            }
            // Points industry at the upserted row.
            Table.nativeSetLink(tableNativePtr, columnInfo.industryIndex, rowIndex, cacheindustry);
        } else {
            // No industry in the source, so the existing link is removed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.industryIndex, rowIndex);
        }
        // featuredSection follows the set-or-nullify rule.
        com.dravitia.designforce.common.models.local.LocalSectionData featuredSectionObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$featuredSection();
        if (featuredSectionObj != null) {
            Long cachefeaturedSection = cache.get(featuredSectionObj);
            if (cachefeaturedSection == null) {
                // Upserts the featured section when it is not cached.
                cachefeaturedSection = LocalSectionDataRealmProxy.insertOrUpdate(realm, featuredSectionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.featuredSectionIndex, rowIndex, cachefeaturedSection);
        } else {
            // Clears featuredSection when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.featuredSectionIndex, rowIndex);
        }
        // Dates are overwritten with milliseconds, or set to null.
        java.util.Date realmGet$refreshAt = ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshAt();
        if (realmGet$refreshAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
        } else {
            // Null refreshAt: nativeSetNull is called for the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshAtIndex, rowIndex);
        }
        // packAndElementsRefreshTime follows the date rule.
        java.util.Date realmGet$packAndElementsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$packAndElementsRefreshTime();
        if (realmGet$packAndElementsRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.packAndElementsRefreshTimeIndex, rowIndex, realmGet$packAndElementsRefreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packAndElementsRefreshTimeIndex, rowIndex);
        }
        // memberRefreshTime follows the date rule.
        java.util.Date realmGet$memberRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$memberRefreshTime();
        if (realmGet$memberRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.memberRefreshTimeIndex, rowIndex, realmGet$memberRefreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memberRefreshTimeIndex, rowIndex);
        }
        // inviteRefreshTime follows the date rule.
        java.util.Date realmGet$inviteRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$inviteRefreshTime();
        if (realmGet$inviteRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.inviteRefreshTimeIndex, rowIndex, realmGet$inviteRefreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inviteRefreshTimeIndex, rowIndex);
        }
        // joinRequestRefreshTime follows the date rule.
        java.util.Date realmGet$joinRequestRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$joinRequestRefreshTime();
        if (realmGet$joinRequestRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinRequestRefreshTimeIndex, rowIndex, realmGet$joinRequestRefreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.joinRequestRefreshTimeIndex, rowIndex);
        }
        // statsRefreshTime follows the date rule.
        java.util.Date realmGet$statsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$statsRefreshTime();
        if (realmGet$statsRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.statsRefreshTimeIndex, rowIndex, realmGet$statsRefreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statsRefreshTimeIndex, rowIndex);
        }
        // promoImageUrl follows the string rule.
        String realmGet$promoImageUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$promoImageUrl();
        if (realmGet$promoImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex, realmGet$promoImageUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex);
        }
        // teamSettings follows the set-or-nullify rule.
        com.dravitia.designforce.common.models.local.LocalTeamSettingsData teamSettingsObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamSettings();
        if (teamSettingsObj != null) {
            Long cacheteamSettings = cache.get(teamSettingsObj);
            if (cacheteamSettings == null) {
                // Upserts the settings object when it is not cached.
                cacheteamSettings = LocalTeamSettingsDataRealmProxy.insertOrUpdate(realm, teamSettingsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamSettingsIndex, rowIndex, cacheteamSettings);
        } else {
            // Clears teamSettings when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamSettingsIndex, rowIndex);
        }
        // Posts: the clear-and-refill pattern.
        long topPerformingSocialPostsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.topPerformingSocialPostsIndex, rowIndex);
        // Clears the old post links.
        LinkView.nativeClear(topPerformingSocialPostsNativeLinkViewPtr);
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$topPerformingSocialPosts();
        if (topPerformingSocialPostsList != null) {
            for (com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem : topPerformingSocialPostsList) {
                Long cacheItemIndextopPerformingSocialPosts = cache.get(topPerformingSocialPostsItem);
                if (cacheItemIndextopPerformingSocialPosts == null) {
                    // Upserts an uncached post.
                    cacheItemIndextopPerformingSocialPosts = LocalSocialPostDataRealmProxy.insertOrUpdate(realm, topPerformingSocialPostsItem, cache);
                }
                LinkView.nativeAdd(topPerformingSocialPostsNativeLinkViewPtr, cacheItemIndextopPerformingSocialPosts);
            }
        }
        // Closes the posts link list.
        LinkView.nativeClose(topPerformingSocialPostsNativeLinkViewPtr);
        // Primitive columns are overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.minAppVersion_AndroidIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$minAppVersion_Android());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$current());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inactivatedIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$inactivated());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$dataAvailable());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshing());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.appCreatedIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$appCreated());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingStatsIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshingStats());
        // scheduledPostsRefreshTime follows the date rule.
        java.util.Date realmGet$scheduledPostsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$scheduledPostsRefreshTime();
        if (realmGet$scheduledPostsRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledPostsRefreshTimeIndex, rowIndex, realmGet$scheduledPostsRefreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scheduledPostsRefreshTimeIndex, rowIndex);
        }
        // Boolean overwritten between two date columns.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRefreshingScheduledPostsIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$isRefreshingScheduledPosts());
        // lastScheduledPostUpdatedAtTime follows the date rule.
        java.util.Date realmGet$lastScheduledPostUpdatedAtTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$lastScheduledPostUpdatedAtTime();
        if (realmGet$lastScheduledPostUpdatedAtTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastScheduledPostUpdatedAtTimeIndex, rowIndex, realmGet$lastScheduledPostUpdatedAtTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastScheduledPostUpdatedAtTimeIndex, rowIndex);
        }
        // usedStockObjects: the clear-and-refill pattern.
        long usedStockObjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usedStockObjectsIndex, rowIndex);
        // Clears the old used-stock links.
        LinkView.nativeClear(usedStockObjectsNativeLinkViewPtr);
        RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$usedStockObjects();
        if (usedStockObjectsList != null) {
            for (com.dravitia.designforce.common.models.local.LocalUsedStockData usedStockObjectsItem : usedStockObjectsList) {
                Long cacheItemIndexusedStockObjects = cache.get(usedStockObjectsItem);
                if (cacheItemIndexusedStockObjects == null) {
                    // Upserts an uncached used-stock element.
                    cacheItemIndexusedStockObjects = LocalUsedStockDataRealmProxy.insertOrUpdate(realm, usedStockObjectsItem, cache);
                }
                LinkView.nativeAdd(usedStockObjectsNativeLinkViewPtr, cacheItemIndexusedStockObjects);
            }
        }
        // Closes the used-stock link list.
        LinkView.nativeClose(usedStockObjectsNativeLinkViewPtr);
        // usedStockElementsRefreshTime follows the date rule.
        java.util.Date realmGet$usedStockElementsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$usedStockElementsRefreshTime();
        if (realmGet$usedStockElementsRefreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedStockElementsRefreshTimeIndex, rowIndex, realmGet$usedStockElementsRefreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usedStockElementsRefreshTimeIndex, rowIndex);
        }
        // autoBrandingStyleString follows the string rule.
        String realmGet$autoBrandingStyleString = ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingStyleString();
        if (realmGet$autoBrandingStyleString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoBrandingStyleStringIndex, rowIndex, realmGet$autoBrandingStyleString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.autoBrandingStyleStringIndex, rowIndex);
        }
        // autoBrandingIsPersonal is overwritten unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoBrandingIsPersonalIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingIsPersonal());
        // The last string column follows the string rule.
        String realmGet$autoBrandingLogoUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingLogoUrl();
        if (realmGet$autoBrandingLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.autoBrandingLogoUrlIndex, rowIndex, realmGet$autoBrandingLogoUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.autoBrandingLogoUrlIndex, rowIndex);
        }
        // Index of the written row, whether it was new or reused.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: every object in the iterator that is not yet cached is written
     * into the row with its key, or into a new row, and all columns are overwritten exactly as in
     * the single-object version. Table, pointer, column info and key index are fetched once for
     * the whole batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamDataColumnInfo columnInfo = (LocalTeamDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamData.class);
        // Primary-key column index, shared by the whole batch.
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalTeamData object = null;
        while (objects.hasNext()) {
            // Each element must be a LocalTeamData, or the cast throws.
            object = (com.dravitia.designforce.common.models.local.LocalTeamData) objects.next();
            // Objects already cached, from earlier in the batch or as linked children, are
            // skipped.
            if(!cache.containsKey(object)) {
                // A same-file managed object only records its row index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    // Nothing is written for that object.
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                // Key of the current object.
                String primaryKeyValue = ((LocalTeamDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    // Finds the row to overwrite, if there is one.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A row is added only when the key is new. There is no duplicate exception.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                // Cached before links are followed.
                cache.put(object, rowIndex);
                // The field writes below mirror the single-object insertOrUpdate: overwrite or set
                // null, clear and refill lists, set or nullify links.
                String realmGet$name = ((LocalTeamDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }
                String realmGet$logoFileUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$logoFileUrl();
                if (realmGet$logoFileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoFileUrlIndex, rowIndex, realmGet$logoFileUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoFileUrlIndex, rowIndex);
                }
                String realmGet$shareText = ((LocalTeamDataRealmProxyInterface) object).realmGet$shareText();
                if (realmGet$shareText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shareTextIndex, rowIndex, realmGet$shareText);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shareTextIndex, rowIndex);
                }
                String realmGet$tint = ((LocalTeamDataRealmProxyInterface) object).realmGet$tint();
                if (realmGet$tint != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tintIndex, rowIndex, realmGet$tint);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tintIndex, rowIndex);
                }
                String realmGet$emailDomain = ((LocalTeamDataRealmProxyInterface) object).realmGet$emailDomain();
                if (realmGet$emailDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailDomainIndex, rowIndex, realmGet$emailDomain);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailDomainIndex, rowIndex);
                }
                String realmGet$defaultRemixJson = ((LocalTeamDataRealmProxyInterface) object).realmGet$defaultRemixJson();
                if (realmGet$defaultRemixJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultRemixJsonIndex, rowIndex, realmGet$defaultRemixJson);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.defaultRemixJsonIndex, rowIndex);
                }
                String realmGet$packIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$packIds();
                if (realmGet$packIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packIdsIndex, rowIndex, realmGet$packIds);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packIdsIndex, rowIndex);
                }
                String realmGet$teamPackId = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamPackId();
                if (realmGet$teamPackId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamPackIdIndex, rowIndex, realmGet$teamPackId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamPackIdIndex, rowIndex);
                }
                String realmGet$stockPackIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$stockPackIds();
                if (realmGet$stockPackIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex, realmGet$stockPackIds);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stockPackIdsIndex, rowIndex);
                }
                String realmGet$adminUserIds = ((LocalTeamDataRealmProxyInterface) object).realmGet$adminUserIds();
                if (realmGet$adminUserIds != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adminUserIdsIndex, rowIndex, realmGet$adminUserIds);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adminUserIdsIndex, rowIndex);
                }
                String realmGet$colors = ((LocalTeamDataRealmProxyInterface) object).realmGet$colors();
                if (realmGet$colors != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.colorsIndex, rowIndex, realmGet$colors);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.colorsIndex, rowIndex);
                }
                String realmGet$website = ((LocalTeamDataRealmProxyInterface) object).realmGet$website();
                if (realmGet$website != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.websiteIndex, rowIndex);
                }
                String realmGet$phoneNumber = ((LocalTeamDataRealmProxyInterface) object).realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex);
                }
                // memberCount is overwritten unconditionally.
                Table.nativeSetLong(tableNativePtr, columnInfo.memberCountIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$memberCount());
                long sectionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sectionsIndex, rowIndex);
                // Clears the sections links before refilling them.
                LinkView.nativeClear(sectionsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$sections();
                if (sectionsList != null) {
                    for (com.dravitia.designforce.common.models.local.LocalSectionData sectionsItem : sectionsList) {
                        Long cacheItemIndexsections = cache.get(sectionsItem);
                        if (cacheItemIndexsections == null) {
                            // Upserts an uncached section.
                            cacheItemIndexsections = LocalSectionDataRealmProxy.insertOrUpdate(realm, sectionsItem, cache);
                        }
                        LinkView.nativeAdd(sectionsNativeLinkViewPtr, cacheItemIndexsections);
                    }
                }
                // Closed even when the source list was null.
                LinkView.nativeClose(sectionsNativeLinkViewPtr);
                long userStatsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userStatsIndex, rowIndex);
                // Clears the userStats links.
                LinkView.nativeClear(userStatsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$userStats();
                if (userStatsList != null) {
                    for (com.dravitia.designforce.common.models.local.LocalStatsData userStatsItem : userStatsList) {
                        Long cacheItemIndexuserStats = cache.get(userStatsItem);
                        if (cacheItemIndexuserStats == null) {
                            cacheItemIndexuserStats = LocalStatsDataRealmProxy.insertOrUpdate(realm, userStatsItem, cache);
                        }
                        LinkView.nativeAdd(userStatsNativeLinkViewPtr, cacheItemIndexuserStats);
                    }
                }
                LinkView.nativeClose(userStatsNativeLinkViewPtr);
                long teamStatsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamStatsIndex, rowIndex);
                // Clears the teamStats links.
                LinkView.nativeClear(teamStatsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamStats();
                if (teamStatsList != null) {
                    for (com.dravitia.designforce.common.models.local.LocalStatsData teamStatsItem : teamStatsList) {
                        Long cacheItemIndexteamStats = cache.get(teamStatsItem);
                        if (cacheItemIndexteamStats == null) {
                            cacheItemIndexteamStats = LocalStatsDataRealmProxy.insertOrUpdate(realm, teamStatsItem, cache);
                        }
                        LinkView.nativeAdd(teamStatsNativeLinkViewPtr, cacheItemIndexteamStats);
                    }
                }
                LinkView.nativeClose(teamStatsNativeLinkViewPtr);
                com.dravitia.designforce.common.models.local.LocalIndustryData industryObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$industry();
                if (industryObj != null) {
                    Long cacheindustry = cache.get(industryObj);
                    if (cacheindustry == null) {
                        cacheindustry = LocalIndustryDataRealmProxy.insertOrUpdate(realm, industryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.industryIndex, rowIndex, cacheindustry);
                } else {
                    // No industry in the source, so the link is cleared.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.industryIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalSectionData featuredSectionObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$featuredSection();
                if (featuredSectionObj != null) {
                    Long cachefeaturedSection = cache.get(featuredSectionObj);
                    if (cachefeaturedSection == null) {
                        cachefeaturedSection = LocalSectionDataRealmProxy.insertOrUpdate(realm, featuredSectionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.featuredSectionIndex, rowIndex, cachefeaturedSection);
                } else {
                    // No featured section in the source, so the link is cleared.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.featuredSectionIndex, rowIndex);
                }
                java.util.Date realmGet$refreshAt = ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshAt();
                if (realmGet$refreshAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshAtIndex, rowIndex);
                }
                java.util.Date realmGet$packAndElementsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$packAndElementsRefreshTime();
                if (realmGet$packAndElementsRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.packAndElementsRefreshTimeIndex, rowIndex, realmGet$packAndElementsRefreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packAndElementsRefreshTimeIndex, rowIndex);
                }
                java.util.Date realmGet$memberRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$memberRefreshTime();
                if (realmGet$memberRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.memberRefreshTimeIndex, rowIndex, realmGet$memberRefreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.memberRefreshTimeIndex, rowIndex);
                }
                java.util.Date realmGet$inviteRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$inviteRefreshTime();
                if (realmGet$inviteRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.inviteRefreshTimeIndex, rowIndex, realmGet$inviteRefreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inviteRefreshTimeIndex, rowIndex);
                }
                java.util.Date realmGet$joinRequestRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$joinRequestRefreshTime();
                if (realmGet$joinRequestRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.joinRequestRefreshTimeIndex, rowIndex, realmGet$joinRequestRefreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.joinRequestRefreshTimeIndex, rowIndex);
                }
                java.util.Date realmGet$statsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$statsRefreshTime();
                if (realmGet$statsRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.statsRefreshTimeIndex, rowIndex, realmGet$statsRefreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statsRefreshTimeIndex, rowIndex);
                }
                String realmGet$promoImageUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$promoImageUrl();
                if (realmGet$promoImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex, realmGet$promoImageUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.promoImageUrlIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalTeamSettingsData teamSettingsObj = ((LocalTeamDataRealmProxyInterface) object).realmGet$teamSettings();
                if (teamSettingsObj != null) {
                    Long cacheteamSettings = cache.get(teamSettingsObj);
                    if (cacheteamSettings == null) {
                        cacheteamSettings = LocalTeamSettingsDataRealmProxy.insertOrUpdate(realm, teamSettingsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.teamSettingsIndex, rowIndex, cacheteamSettings);
                } else {
                    // No settings in the source, so the link is cleared.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.teamSettingsIndex, rowIndex);
                }
                long topPerformingSocialPostsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.topPerformingSocialPostsIndex, rowIndex);
                // Clears the post links.
                LinkView.nativeClear(topPerformingSocialPostsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$topPerformingSocialPosts();
                if (topPerformingSocialPostsList != null) {
                    for (com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem : topPerformingSocialPostsList) {
                        Long cacheItemIndextopPerformingSocialPosts = cache.get(topPerformingSocialPostsItem);
                        if (cacheItemIndextopPerformingSocialPosts == null) {
                            cacheItemIndextopPerformingSocialPosts = LocalSocialPostDataRealmProxy.insertOrUpdate(realm, topPerformingSocialPostsItem, cache);
                        }
                        LinkView.nativeAdd(topPerformingSocialPostsNativeLinkViewPtr, cacheItemIndextopPerformingSocialPosts);
                    }
                }
                LinkView.nativeClose(topPerformingSocialPostsNativeLinkViewPtr);
                Table.nativeSetLong(tableNativePtr, columnInfo.minAppVersion_AndroidIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$minAppVersion_Android());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$current());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inactivatedIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$inactivated());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$dataAvailable());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshing());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.appCreatedIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$appCreated());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingStatsIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$refreshingStats());
                java.util.Date realmGet$scheduledPostsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$scheduledPostsRefreshTime();
                if (realmGet$scheduledPostsRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.scheduledPostsRefreshTimeIndex, rowIndex, realmGet$scheduledPostsRefreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scheduledPostsRefreshTimeIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRefreshingScheduledPostsIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$isRefreshingScheduledPosts());
                java.util.Date realmGet$lastScheduledPostUpdatedAtTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$lastScheduledPostUpdatedAtTime();
                if (realmGet$lastScheduledPostUpdatedAtTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastScheduledPostUpdatedAtTimeIndex, rowIndex, realmGet$lastScheduledPostUpdatedAtTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastScheduledPostUpdatedAtTimeIndex, rowIndex);
                }
                long usedStockObjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.usedStockObjectsIndex, rowIndex);
                // Clears the used-stock links.
                LinkView.nativeClear(usedStockObjectsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsList = ((LocalTeamDataRealmProxyInterface) object).realmGet$usedStockObjects();
                if (usedStockObjectsList != null) {
                    for (com.dravitia.designforce.common.models.local.LocalUsedStockData usedStockObjectsItem : usedStockObjectsList) {
                        Long cacheItemIndexusedStockObjects = cache.get(usedStockObjectsItem);
                        if (cacheItemIndexusedStockObjects == null) {
                            cacheItemIndexusedStockObjects = LocalUsedStockDataRealmProxy.insertOrUpdate(realm, usedStockObjectsItem, cache);
                        }
                        LinkView.nativeAdd(usedStockObjectsNativeLinkViewPtr, cacheItemIndexusedStockObjects);
                    }
                }
                LinkView.nativeClose(usedStockObjectsNativeLinkViewPtr);
                java.util.Date realmGet$usedStockElementsRefreshTime = ((LocalTeamDataRealmProxyInterface) object).realmGet$usedStockElementsRefreshTime();
                if (realmGet$usedStockElementsRefreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.usedStockElementsRefreshTimeIndex, rowIndex, realmGet$usedStockElementsRefreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usedStockElementsRefreshTimeIndex, rowIndex);
                }
                String realmGet$autoBrandingStyleString = ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingStyleString();
                if (realmGet$autoBrandingStyleString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.autoBrandingStyleStringIndex, rowIndex, realmGet$autoBrandingStyleString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.autoBrandingStyleStringIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.autoBrandingIsPersonalIndex, rowIndex, ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingIsPersonal());
                String realmGet$autoBrandingLogoUrl = ((LocalTeamDataRealmProxyInterface) object).realmGet$autoBrandingLogoUrl();
                if (realmGet$autoBrandingLogoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.autoBrandingLogoUrlIndex, rowIndex, realmGet$autoBrandingLogoUrl);
                } else {
                    // Null autoBrandingLogoUrl is written as null, the last write for this object.
                    Table.nativeSetNull(tableNativePtr, columnInfo.autoBrandingLogoUrlIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed LocalTeamData into a new unmanaged object, following links up to maxDepth
     * levels. Scalars are always copied. At currentDepth equal to maxDepth, lists are set to null
     * and single links come back null, because the recursive call at a depth above maxDepth
     * returns null. With maxDepth 1, the top object gets lists whose elements are copied at depth
     * 1 with their own lists null. The cache keyed by managed object keeps shared references
     * shared and stops cycles.
     */
    public static com.dravitia.designforce.common.models.local.LocalTeamData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalTeamData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the allowed depth, or for a null link, null is returned. This is how single links
        // at the depth limit end up null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The unmanaged result, either new or taken from the cache.
        com.dravitia.designforce.common.models.local.LocalTeamData unmanagedObject;
        // Cache entries record the object made and the shallowest depth it was filled at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A hit means this managed object was already copied in this operation.
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or shallower, so it is at least as complete as this
                // call could make it, and it is returned unchanged.
                return (com.dravitia.designforce.common.models.local.LocalTeamData)cachedObject.object;
            } else {
                // Seen before only deeper, where less depth remained. The same object is reused so
                // references to it stay shared, and all its fields below are written again with
                // more depth available.
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalTeamData)cachedObject.object;
                // minDepth is lowered before the refill, so a cycle back to this object during the
                // refill finds it cached at the new depth and stops.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain LocalTeamData holds the copied values.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalTeamData();
            // Cached before any field or link is copied, so a cycle back to this object returns
            // it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$objectId());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$name(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$name());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$logoFileUrl(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$logoFileUrl());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$shareText(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$shareText());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$tint(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$tint());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$emailDomain(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$emailDomain());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$defaultRemixJson(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$defaultRemixJson());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$packIds(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$packIds());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$teamPackId(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$teamPackId());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$stockPackIds(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$stockPackIds());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$adminUserIds(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$adminUserIds());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$colors(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$colors());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$website(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$website());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$phoneNumber(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$phoneNumber());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$memberCount(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$memberCount());

        // Deep copy of sections
        if (currentDepth == maxDepth) {
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$sections(null);
        } else {
            // The managed list being copied.
            RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> managedsectionsList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$sections();
            // A new unmanaged RealmList, independent of the Realm.
            RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> unmanagedsectionsList = new RealmList<com.dravitia.designforce.common.models.local.LocalSectionData>();
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$sections(unmanagedsectionsList);
            // Elements are one level deeper than this object.
            int nextDepth = currentDepth + 1;
            // Read once, so the loop copies exactly the elements present at this moment.
            int size = managedsectionsList.size();
            for (int i = 0 ; i < size; i++) {
                // Each section is copied by its own proxy. Because nextDepth does not exceed
                // maxDepth here, a copy is returned rather than null.
                com.dravitia.designforce.common.models.local.LocalSectionData item = LocalSectionDataRealmProxy.createDetachedCopy(managedsectionsList.get(i), nextDepth, maxDepth, cache);
                // Appends the copy, keeping order and repeats.
                unmanagedsectionsList.add(item);
            }
        }

        // Deep copy of userStats
        if (currentDepth == maxDepth) {
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$userStats(null);
        } else {
            // The managed userStats list.
            RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> manageduserStatsList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$userStats();
            // A new unmanaged list for userStats.
            RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> unmanageduserStatsList = new RealmList<com.dravitia.designforce.common.models.local.LocalStatsData>();
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$userStats(unmanageduserStatsList);
            // Elements are one level deeper.
            int nextDepth = currentDepth + 1;
            int size = manageduserStatsList.size();
            for (int i = 0 ; i < size; i++) {
                // Each stats element is copied by its proxy. One shared with teamStats comes back
                // as the same cached copy.
                com.dravitia.designforce.common.models.local.LocalStatsData item = LocalStatsDataRealmProxy.createDetachedCopy(manageduserStatsList.get(i), nextDepth, maxDepth, cache);
                unmanageduserStatsList.add(item);
            }
        }

        // Deep copy of teamStats
        if (currentDepth == maxDepth) {
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$teamStats(null);
        } else {
            // The managed teamStats list.
            RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> managedteamStatsList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$teamStats();
            // A new unmanaged list for teamStats.
            RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> unmanagedteamStatsList = new RealmList<com.dravitia.designforce.common.models.local.LocalStatsData>();
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$teamStats(unmanagedteamStatsList);
            // Elements are one level deeper.
            int nextDepth = currentDepth + 1;
            int size = managedteamStatsList.size();
            for (int i = 0 ; i < size; i++) {
                // Each stats element is copied at the next depth.
                com.dravitia.designforce.common.models.local.LocalStatsData item = LocalStatsDataRealmProxy.createDetachedCopy(managedteamStatsList.get(i), nextDepth, maxDepth, cache);
                unmanagedteamStatsList.add(item);
            }
        }

        // Deep copy of industry
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$industry(LocalIndustryDataRealmProxy.createDetachedCopy(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$industry(), currentDepth + 1, maxDepth, cache));

        // Deep copy of featuredSection
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$featuredSection(LocalSectionDataRealmProxy.createDetachedCopy(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$featuredSection(), currentDepth + 1, maxDepth, cache));
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$refreshAt(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$refreshAt());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$packAndElementsRefreshTime(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$packAndElementsRefreshTime());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$memberRefreshTime(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$memberRefreshTime());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$inviteRefreshTime(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$inviteRefreshTime());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$joinRequestRefreshTime(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$joinRequestRefreshTime());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$statsRefreshTime(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$statsRefreshTime());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$promoImageUrl(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$promoImageUrl());

        // Deep copy of teamSettings
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$teamSettings(LocalTeamSettingsDataRealmProxy.createDetachedCopy(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$teamSettings(), currentDepth + 1, maxDepth, cache));

        // Deep copy of topPerformingSocialPosts
        if (currentDepth == maxDepth) {
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$topPerformingSocialPosts(null);
        } else {
            // The managed posts list.
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> managedtopPerformingSocialPostsList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$topPerformingSocialPosts();
            // A new unmanaged list for posts.
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> unmanagedtopPerformingSocialPostsList = new RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData>();
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$topPerformingSocialPosts(unmanagedtopPerformingSocialPostsList);
            // Elements are one level deeper.
            int nextDepth = currentDepth + 1;
            int size = managedtopPerformingSocialPostsList.size();
            for (int i = 0 ; i < size; i++) {
                // Each post is copied at the next depth.
                com.dravitia.designforce.common.models.local.LocalSocialPostData item = LocalSocialPostDataRealmProxy.createDetachedCopy(managedtopPerformingSocialPostsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtopPerformingSocialPostsList.add(item);
            }
        }
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$minAppVersion_Android(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$minAppVersion_Android());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$current(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$current());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$inactivated(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$inactivated());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$dataAvailable(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$dataAvailable());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$refreshing(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$refreshing());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$appCreated(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$appCreated());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$refreshingStats(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$refreshingStats());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$scheduledPostsRefreshTime(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$scheduledPostsRefreshTime());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$isRefreshingScheduledPosts(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$isRefreshingScheduledPosts());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$lastScheduledPostUpdatedAtTime(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$lastScheduledPostUpdatedAtTime());

        // Deep copy of usedStockObjects
        if (currentDepth == maxDepth) {
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$usedStockObjects(null);
        } else {
            // The managed used-stock list.
            RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> managedusedStockObjectsList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$usedStockObjects();
            // A new unmanaged list for used-stock elements.
            RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> unmanagedusedStockObjectsList = new RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData>();
            ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$usedStockObjects(unmanagedusedStockObjectsList);
            // Elements are one level deeper.
            int nextDepth = currentDepth + 1;
            int size = managedusedStockObjectsList.size();
            for (int i = 0 ; i < size; i++) {
                // Each used-stock element is copied at the next depth.
                com.dravitia.designforce.common.models.local.LocalUsedStockData item = LocalUsedStockDataRealmProxy.createDetachedCopy(managedusedStockObjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedusedStockObjectsList.add(item);
            }
        }
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$usedStockElementsRefreshTime(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$usedStockElementsRefreshTime());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$autoBrandingStyleString(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$autoBrandingStyleString());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$autoBrandingIsPersonal(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$autoBrandingIsPersonal());
        ((LocalTeamDataRealmProxyInterface) unmanagedObject).realmSet$autoBrandingLogoUrl(((LocalTeamDataRealmProxyInterface) realmObject).realmGet$autoBrandingLogoUrl());
        // Returns the detached copy, which is also the object stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row, realmObject, with every field of newObject except
     * objectId, which already matches. Lists are cleared and refilled, and single links are
     * replaced or cleared. Linked objects go through their proxies' copyOrUpdate with update
     * forced to true, reusing cached results. The scalar setters throw on null strings or dates,
     * leaving the row partly updated.
     */
    static com.dravitia.designforce.common.models.local.LocalTeamData update(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamData realmObject, com.dravitia.designforce.common.models.local.LocalTeamData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$name(((LocalTeamDataRealmProxyInterface) newObject).realmGet$name());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$logoFileUrl(((LocalTeamDataRealmProxyInterface) newObject).realmGet$logoFileUrl());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$shareText(((LocalTeamDataRealmProxyInterface) newObject).realmGet$shareText());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$tint(((LocalTeamDataRealmProxyInterface) newObject).realmGet$tint());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$emailDomain(((LocalTeamDataRealmProxyInterface) newObject).realmGet$emailDomain());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$defaultRemixJson(((LocalTeamDataRealmProxyInterface) newObject).realmGet$defaultRemixJson());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$packIds(((LocalTeamDataRealmProxyInterface) newObject).realmGet$packIds());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$teamPackId(((LocalTeamDataRealmProxyInterface) newObject).realmGet$teamPackId());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$stockPackIds(((LocalTeamDataRealmProxyInterface) newObject).realmGet$stockPackIds());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$adminUserIds(((LocalTeamDataRealmProxyInterface) newObject).realmGet$adminUserIds());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$colors(((LocalTeamDataRealmProxyInterface) newObject).realmGet$colors());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$website(((LocalTeamDataRealmProxyInterface) newObject).realmGet$website());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$phoneNumber(((LocalTeamDataRealmProxyInterface) newObject).realmGet$phoneNumber());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$memberCount(((LocalTeamDataRealmProxyInterface) newObject).realmGet$memberCount());
        // The source's sections list. It may be null for a plain object.
        RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$sections();
        // The managed row's live sections list.
        RealmList<com.dravitia.designforce.common.models.local.LocalSectionData> sectionsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$sections();
        // Cleared whether or not the source list is null, so a null source leaves the row with no
        // sections.
        sectionsRealmList.clear();
        if (sectionsList != null) {
            // Refills in source order.
            for (int i = 0; i < sectionsList.size(); i++) {
                com.dravitia.designforce.common.models.local.LocalSectionData sectionsItem = sectionsList.get(i);
                // Reuses a section already handled during this operation.
                com.dravitia.designforce.common.models.local.LocalSectionData cachesections = (com.dravitia.designforce.common.models.local.LocalSectionData) cache.get(sectionsItem);
                if (cachesections != null) {
                    // Links the cached managed section.
                    sectionsRealmList.add(cachesections);
                } else {
                    // Otherwise the section is copied or updated by its proxy, always in update
                    // mode.
                    sectionsRealmList.add(LocalSectionDataRealmProxy.copyOrUpdate(realm, sectionsList.get(i), true, cache));
                }
            }
        }
        // userStats: the same clear-and-refill pattern.
        RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$userStats();
        RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> userStatsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$userStats();
        // Old userStats links are removed.
        userStatsRealmList.clear();
        if (userStatsList != null) {
            for (int i = 0; i < userStatsList.size(); i++) {
                com.dravitia.designforce.common.models.local.LocalStatsData userStatsItem = userStatsList.get(i);
                com.dravitia.designforce.common.models.local.LocalStatsData cacheuserStats = (com.dravitia.designforce.common.models.local.LocalStatsData) cache.get(userStatsItem);
                if (cacheuserStats != null) {
                    userStatsRealmList.add(cacheuserStats);
                } else {
                    // Upserts an uncached stats object.
                    userStatsRealmList.add(LocalStatsDataRealmProxy.copyOrUpdate(realm, userStatsList.get(i), true, cache));
                }
            }
        }
        // teamStats: the same pattern.
        RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$teamStats();
        RealmList<com.dravitia.designforce.common.models.local.LocalStatsData> teamStatsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$teamStats();
        // Old teamStats links are removed.
        teamStatsRealmList.clear();
        if (teamStatsList != null) {
            for (int i = 0; i < teamStatsList.size(); i++) {
                com.dravitia.designforce.common.models.local.LocalStatsData teamStatsItem = teamStatsList.get(i);
                com.dravitia.designforce.common.models.local.LocalStatsData cacheteamStats = (com.dravitia.designforce.common.models.local.LocalStatsData) cache.get(teamStatsItem);
                if (cacheteamStats != null) {
                    teamStatsRealmList.add(cacheteamStats);
                } else {
                    // Upserts an uncached stats object.
                    teamStatsRealmList.add(LocalStatsDataRealmProxy.copyOrUpdate(realm, teamStatsList.get(i), true, cache));
                }
            }
        }
        // Single links are replaced, or cleared when the source has none.
        com.dravitia.designforce.common.models.local.LocalIndustryData industryObj = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$industry();
        if (industryObj != null) {
            // Cache lookup for industry.
            com.dravitia.designforce.common.models.local.LocalIndustryData cacheindustry = (com.dravitia.designforce.common.models.local.LocalIndustryData) cache.get(industryObj);
            if (cacheindustry != null) {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$industry(cacheindustry);
            } else {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$industry(LocalIndustryDataRealmProxy.copyOrUpdate(realm, industryObj, true, cache));
            }
        } else {
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$industry(null);
        }
        // featuredSection: the same replace-or-clear rule.
        com.dravitia.designforce.common.models.local.LocalSectionData featuredSectionObj = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$featuredSection();
        if (featuredSectionObj != null) {
            // Cache lookup for the featured section.
            com.dravitia.designforce.common.models.local.LocalSectionData cachefeaturedSection = (com.dravitia.designforce.common.models.local.LocalSectionData) cache.get(featuredSectionObj);
            if (cachefeaturedSection != null) {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$featuredSection(cachefeaturedSection);
            } else {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$featuredSection(LocalSectionDataRealmProxy.copyOrUpdate(realm, featuredSectionObj, true, cache));
            }
        } else {
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$featuredSection(null);
        }
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$refreshAt(((LocalTeamDataRealmProxyInterface) newObject).realmGet$refreshAt());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$packAndElementsRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$packAndElementsRefreshTime());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$memberRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$memberRefreshTime());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$inviteRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$inviteRefreshTime());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$joinRequestRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$joinRequestRefreshTime());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$statsRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$statsRefreshTime());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$promoImageUrl(((LocalTeamDataRealmProxyInterface) newObject).realmGet$promoImageUrl());
        // teamSettings: the same replace-or-clear rule.
        com.dravitia.designforce.common.models.local.LocalTeamSettingsData teamSettingsObj = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$teamSettings();
        if (teamSettingsObj != null) {
            // Cache lookup for the settings object.
            com.dravitia.designforce.common.models.local.LocalTeamSettingsData cacheteamSettings = (com.dravitia.designforce.common.models.local.LocalTeamSettingsData) cache.get(teamSettingsObj);
            if (cacheteamSettings != null) {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$teamSettings(cacheteamSettings);
            } else {
                ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$teamSettings(LocalTeamSettingsDataRealmProxy.copyOrUpdate(realm, teamSettingsObj, true, cache));
            }
        } else {
            ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$teamSettings(null);
        }
        // Posts: the clear-and-refill pattern.
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$topPerformingSocialPosts();
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$topPerformingSocialPosts();
        // Old post links are removed.
        topPerformingSocialPostsRealmList.clear();
        if (topPerformingSocialPostsList != null) {
            for (int i = 0; i < topPerformingSocialPostsList.size(); i++) {
                com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem = topPerformingSocialPostsList.get(i);
                com.dravitia.designforce.common.models.local.LocalSocialPostData cachetopPerformingSocialPosts = (com.dravitia.designforce.common.models.local.LocalSocialPostData) cache.get(topPerformingSocialPostsItem);
                if (cachetopPerformingSocialPosts != null) {
                    topPerformingSocialPostsRealmList.add(cachetopPerformingSocialPosts);
                } else {
                    // Upserts an uncached post.
                    topPerformingSocialPostsRealmList.add(LocalSocialPostDataRealmProxy.copyOrUpdate(realm, topPerformingSocialPostsList.get(i), true, cache));
                }
            }
        }
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$minAppVersion_Android(((LocalTeamDataRealmProxyInterface) newObject).realmGet$minAppVersion_Android());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$current(((LocalTeamDataRealmProxyInterface) newObject).realmGet$current());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$inactivated(((LocalTeamDataRealmProxyInterface) newObject).realmGet$inactivated());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$dataAvailable(((LocalTeamDataRealmProxyInterface) newObject).realmGet$dataAvailable());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$refreshing(((LocalTeamDataRealmProxyInterface) newObject).realmGet$refreshing());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$appCreated(((LocalTeamDataRealmProxyInterface) newObject).realmGet$appCreated());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$refreshingStats(((LocalTeamDataRealmProxyInterface) newObject).realmGet$refreshingStats());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$scheduledPostsRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$scheduledPostsRefreshTime());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$isRefreshingScheduledPosts(((LocalTeamDataRealmProxyInterface) newObject).realmGet$isRefreshingScheduledPosts());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$lastScheduledPostUpdatedAtTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$lastScheduledPostUpdatedAtTime());
        // usedStockObjects: the clear-and-refill pattern.
        RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsList = ((LocalTeamDataRealmProxyInterface) newObject).realmGet$usedStockObjects();
        RealmList<com.dravitia.designforce.common.models.local.LocalUsedStockData> usedStockObjectsRealmList = ((LocalTeamDataRealmProxyInterface) realmObject).realmGet$usedStockObjects();
        // Old used-stock links are removed.
        usedStockObjectsRealmList.clear();
        if (usedStockObjectsList != null) {
            for (int i = 0; i < usedStockObjectsList.size(); i++) {
                com.dravitia.designforce.common.models.local.LocalUsedStockData usedStockObjectsItem = usedStockObjectsList.get(i);
                com.dravitia.designforce.common.models.local.LocalUsedStockData cacheusedStockObjects = (com.dravitia.designforce.common.models.local.LocalUsedStockData) cache.get(usedStockObjectsItem);
                if (cacheusedStockObjects != null) {
                    usedStockObjectsRealmList.add(cacheusedStockObjects);
                } else {
                    // Upserts an uncached used-stock element.
                    usedStockObjectsRealmList.add(LocalUsedStockDataRealmProxy.copyOrUpdate(realm, usedStockObjectsList.get(i), true, cache));
                }
            }
        }
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$usedStockElementsRefreshTime(((LocalTeamDataRealmProxyInterface) newObject).realmGet$usedStockElementsRefreshTime());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$autoBrandingStyleString(((LocalTeamDataRealmProxyInterface) newObject).realmGet$autoBrandingStyleString());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$autoBrandingIsPersonal(((LocalTeamDataRealmProxyInterface) newObject).realmGet$autoBrandingIsPersonal());
        ((LocalTeamDataRealmProxyInterface) realmObject).realmSet$autoBrandingLogoUrl(((LocalTeamDataRealmProxyInterface) newObject).realmGet$autoBrandingLogoUrl());
        // Returns the same managed object that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Builds a one-line dump such as "LocalTeamData = [{objectId:abc},{name:x},...]". Lists appear
     * as their element type and size, single links as their type name or "null", and dates through
     * Date.toString, so linked objects' contents are never printed.
     */
    @Override
    public String toString() {
        // A deleted or otherwise invalid object is reported without touching its row.
        if (!RealmObject.isValid(this)) {
            // Returned instead of field values.
            return "Invalid object";
        }
        // Opening of the dump. Each field adds a "{name:value}" block, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("LocalTeamData = [");
        stringBuilder.append("{objectId:");
        // Each value comes through its accessor, so checkIfValid runs again for every field.
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoFileUrl:");
        stringBuilder.append(realmGet$logoFileUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareText:");
        stringBuilder.append(realmGet$shareText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tint:");
        stringBuilder.append(realmGet$tint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailDomain:");
        stringBuilder.append(realmGet$emailDomain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultRemixJson:");
        stringBuilder.append(realmGet$defaultRemixJson());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packIds:");
        stringBuilder.append(realmGet$packIds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamPackId:");
        stringBuilder.append(realmGet$teamPackId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockPackIds:");
        stringBuilder.append(realmGet$stockPackIds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{adminUserIds:");
        stringBuilder.append(realmGet$adminUserIds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colors:");
        stringBuilder.append(realmGet$colors());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(realmGet$website());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberCount:");
        // The int is appended in decimal.
        stringBuilder.append(realmGet$memberCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sections:");
        // Shows only the list size, for example "RealmList<LocalSectionData>[3]" for three linked
        // sections.
        stringBuilder.append("RealmList<LocalSectionData>[").append(realmGet$sections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userStats:");
        // userStats shown by type and size.
        stringBuilder.append("RealmList<LocalStatsData>[").append(realmGet$userStats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamStats:");
        // teamStats shown by type and size.
        stringBuilder.append("RealmList<LocalStatsData>[").append(realmGet$teamStats().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industry:");
        // Shows only whether industry is set, not the linked object's fields.
        stringBuilder.append(realmGet$industry() != null ? "LocalIndustryData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featuredSection:");
        // featuredSection shown as its type name or "null".
        stringBuilder.append(realmGet$featuredSection() != null ? "LocalSectionData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshAt:");
        // Appends the Date's own text form.
        stringBuilder.append(realmGet$refreshAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packAndElementsRefreshTime:");
        stringBuilder.append(realmGet$packAndElementsRefreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberRefreshTime:");
        stringBuilder.append(realmGet$memberRefreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviteRefreshTime:");
        stringBuilder.append(realmGet$inviteRefreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{joinRequestRefreshTime:");
        stringBuilder.append(realmGet$joinRequestRefreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statsRefreshTime:");
        stringBuilder.append(realmGet$statsRefreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promoImageUrl:");
        stringBuilder.append(realmGet$promoImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamSettings:");
        // teamSettings shown as its type name or "null".
        stringBuilder.append(realmGet$teamSettings() != null ? "LocalTeamSettingsData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topPerformingSocialPosts:");
        // Posts shown by type and size.
        stringBuilder.append("RealmList<LocalSocialPostData>[").append(realmGet$topPerformingSocialPosts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAppVersion_Android:");
        stringBuilder.append(realmGet$minAppVersion_Android());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current:");
        // Booleans appear as true or false.
        stringBuilder.append(realmGet$current());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inactivated:");
        stringBuilder.append(realmGet$inactivated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataAvailable:");
        stringBuilder.append(realmGet$dataAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshing:");
        stringBuilder.append(realmGet$refreshing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appCreated:");
        stringBuilder.append(realmGet$appCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshingStats:");
        stringBuilder.append(realmGet$refreshingStats());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduledPostsRefreshTime:");
        stringBuilder.append(realmGet$scheduledPostsRefreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRefreshingScheduledPosts:");
        stringBuilder.append(realmGet$isRefreshingScheduledPosts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastScheduledPostUpdatedAtTime:");
        stringBuilder.append(realmGet$lastScheduledPostUpdatedAtTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedStockObjects:");
        // Used-stock elements shown by type and size.
        stringBuilder.append("RealmList<LocalUsedStockData>[").append(realmGet$usedStockObjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedStockElementsRefreshTime:");
        stringBuilder.append(realmGet$usedStockElementsRefreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoBrandingStyleString:");
        stringBuilder.append(realmGet$autoBrandingStyleString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoBrandingIsPersonal:");
        stringBuilder.append(realmGet$autoBrandingIsPersonal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoBrandingLogoUrl:");
        stringBuilder.append(realmGet$autoBrandingLogoUrl());
        stringBuilder.append("}");
        // Closes the bracket opened in the StringBuilder's initial text.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other proxies access to this proxy's Realm instance and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        // The same ProxyState created in the constructor, never replaced.
        return proxyState;
    }

    /**
     * Hashes the three values equals compares: file path, table name and row index. Two proxies
     * for the same row of the same file therefore hash alike even when they come from different
     * Realm instances.
     */
    @Override
    public int hashCode() {
        // File path of the Realm instance, which may be null and then contributes 0.
        String realmName = proxyState.getRealm$realm().getPath();
        // Table name, which for this proxy is class_LocalTeamData.
        String tableName = proxyState.getRow$realm().getTable().getName();
        // Row index of the bound row.
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination, computed in int arithmetic that wraps on overflow.
        int result = 17;
        // Mixes in the path hash, or 0 for a null path.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        // Mixes in the table name hash, or 0.
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: row 5 stays 5, while row 4294967301 (2^32 + 5)
        // becomes 4294967300 after the XOR and then 4 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        // The result depends only on where the row lives, not on its field values.
        return result;
    }

    /**
     * Two proxies are equal when they are of exactly this class and point at the same row index of
     * the same table in the same file. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        // The same object is always equal to itself.
        if (this == o) return true;
        // getClass rather than instanceof, so a plain LocalTeamData or any subclass never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        // Safe cast after the exact class check.
        LocalTeamDataRealmProxy aLocalTeamData = (LocalTeamDataRealmProxy)o;

        // Path of this proxy's Realm instance.
        String path = proxyState.getRealm$realm().getPath();
        // Path of the other proxy's Realm instance.
        String otherPath = aLocalTeamData.proxyState.getRealm$realm().getPath();
        // Paths must both be null or be equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Table name on this side.
        String tableName = proxyState.getRow$realm().getTable().getName();
        // Table name on the other side.
        String otherTableName = aLocalTeamData.proxyState.getRow$realm().getTable().getName();
        // Table names must both be null or be equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row indices must match exactly.
        if (proxyState.getRow$realm().getIndex() != aLocalTeamData.proxyState.getRow$realm().getIndex()) return false;

        // Same file, table and row, so the proxies count as equal.
        return true;
    }

}
