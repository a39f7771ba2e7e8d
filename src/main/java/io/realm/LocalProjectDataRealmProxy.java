/*
 * Maps the LocalProjectData model onto a Realm table named class_LocalProjectData. The table has
 * 27 columns: twelve strings, three dates, five ints, four booleans and three links to user, team
 * and stats rows, with objectId as the primary key. initTable builds the table, and validateTable
 * checks an existing one and returns a LocalProjectDataColumnInfo holding the column indices. Each
 * proxy instance wraps one row through ProxyState, and every field accessor checks the Realm
 * before reading or writing that row. The static methods fill rows from JSON, copy or update plain
 * objects, bulk-insert them and make detached copies, sharing a per-call cache so objects reached
 * through several links are handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row-backed form of the model: its realmGet$ and realmSet$ accessors read and write the native
 * row held in proxyState rather than Java fields. An instance is usable only after its ProxyState
 * has been given a Realm and a row, which createOrUpdateUsingJsonObject and copyOrUpdate do right
 * after construction.
 */
public class LocalProjectDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalProjectData implements RealmObjectProxy, LocalProjectDataRealmProxyInterface {

    /**
     * Records where each field lives in the table as one long column index per field. Each index
     * is resolved by name once, at construction, so accessors can index the row without name
     * lookups. The same values are also placed in a name-keyed map handed to the base class.
     */
    static final class LocalProjectDataColumnInfo extends ColumnInfo {

        /**
         * One index per field, in the same order as FIELD_NAMES. They are final, so a changed
         * table layout needs a new LocalProjectDataColumnInfo rather than an edit to these values.
         */
        public final long objectIdIndex;
        public final long basedOnIndex;
        public final long imageFileUrlIndex;
        public final long thumbnail345UrlIndex;
        public final long thumbnail576UrlIndex;
        public final long jsonStringIndex;
        public final long trackingStringIndex;
        public final long stockObjectIdIndex;
        public final long projectTypeIndex;
        public final long feedCaptionIndex;
        public final long shortLinkUrlStringIndex;
        public final long captionIndex;
        public final long createdAtIndex;
        public final long updatedAtIndex;
        public final long refreshAtIndex;
        public final long ownerIndex;
        public final long teamIndex;
        public final long likeCountIndex;
        public final long remixCountIndex;
        public final long likeStatusIndex;
        public final long imageWidthIndex;
        public final long imageHeightIndex;
        public final long teamSocialStatsIndex;
        public final long dataAvailableIndex;
        public final long togglingLikeIndex;
        public final long refreshingIndex;
        public final long autoBrandingAddedIndex;

        /**
         * Resolves all 27 column names against the given table through getValidColumnIndex and
         * records each result twice: in its own final field and in indicesMap. Any exception from
         * a lookup propagates out of the constructor, so no partly filled instance reaches a
         * caller.
         */
        LocalProjectDataColumnInfo(String path, Table table) {
            // The 27 is an initial-capacity hint equal to the field count. HashMap grows past it
            // on its own, so adding a field needs no change here for correctness.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(27);
            // Each lookup gets the file path and the class name LocalProjectData along with the
            // column name. Lookups go by name, so the order of these statements need not match the
            // table's column order.
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalProjectData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.basedOnIndex = getValidColumnIndex(path, table, "LocalProjectData", "basedOn");
            indicesMap.put("basedOn", this.basedOnIndex);
            this.imageFileUrlIndex = getValidColumnIndex(path, table, "LocalProjectData", "imageFileUrl");
            indicesMap.put("imageFileUrl", this.imageFileUrlIndex);
            this.thumbnail345UrlIndex = getValidColumnIndex(path, table, "LocalProjectData", "thumbnail345Url");
            indicesMap.put("thumbnail345Url", this.thumbnail345UrlIndex);
            this.thumbnail576UrlIndex = getValidColumnIndex(path, table, "LocalProjectData", "thumbnail576Url");
            indicesMap.put("thumbnail576Url", this.thumbnail576UrlIndex);
            this.jsonStringIndex = getValidColumnIndex(path, table, "LocalProjectData", "jsonString");
            indicesMap.put("jsonString", this.jsonStringIndex);
            this.trackingStringIndex = getValidColumnIndex(path, table, "LocalProjectData", "trackingString");
            indicesMap.put("trackingString", this.trackingStringIndex);
            this.stockObjectIdIndex = getValidColumnIndex(path, table, "LocalProjectData", "stockObjectId");
            indicesMap.put("stockObjectId", this.stockObjectIdIndex);
            this.projectTypeIndex = getValidColumnIndex(path, table, "LocalProjectData", "projectType");
            indicesMap.put("projectType", this.projectTypeIndex);
            this.feedCaptionIndex = getValidColumnIndex(path, table, "LocalProjectData", "feedCaption");
            indicesMap.put("feedCaption", this.feedCaptionIndex);
            this.shortLinkUrlStringIndex = getValidColumnIndex(path, table, "LocalProjectData", "shortLinkUrlString");
            indicesMap.put("shortLinkUrlString", this.shortLinkUrlStringIndex);
            this.captionIndex = getValidColumnIndex(path, table, "LocalProjectData", "caption");
            indicesMap.put("caption", this.captionIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "LocalProjectData", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalProjectData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.refreshAtIndex = getValidColumnIndex(path, table, "LocalProjectData", "refreshAt");
            indicesMap.put("refreshAt", this.refreshAtIndex);
            this.ownerIndex = getValidColumnIndex(path, table, "LocalProjectData", "owner");
            indicesMap.put("owner", this.ownerIndex);
            this.teamIndex = getValidColumnIndex(path, table, "LocalProjectData", "team");
            indicesMap.put("team", this.teamIndex);
            this.likeCountIndex = getValidColumnIndex(path, table, "LocalProjectData", "likeCount");
            indicesMap.put("likeCount", this.likeCountIndex);
            this.remixCountIndex = getValidColumnIndex(path, table, "LocalProjectData", "remixCount");
            indicesMap.put("remixCount", this.remixCountIndex);
            this.likeStatusIndex = getValidColumnIndex(path, table, "LocalProjectData", "likeStatus");
            indicesMap.put("likeStatus", this.likeStatusIndex);
            this.imageWidthIndex = getValidColumnIndex(path, table, "LocalProjectData", "imageWidth");
            indicesMap.put("imageWidth", this.imageWidthIndex);
            this.imageHeightIndex = getValidColumnIndex(path, table, "LocalProjectData", "imageHeight");
            indicesMap.put("imageHeight", this.imageHeightIndex);
            this.teamSocialStatsIndex = getValidColumnIndex(path, table, "LocalProjectData", "teamSocialStats");
            indicesMap.put("teamSocialStats", this.teamSocialStatsIndex);
            this.dataAvailableIndex = getValidColumnIndex(path, table, "LocalProjectData", "dataAvailable");
            indicesMap.put("dataAvailable", this.dataAvailableIndex);
            this.togglingLikeIndex = getValidColumnIndex(path, table, "LocalProjectData", "togglingLike");
            indicesMap.put("togglingLike", this.togglingLikeIndex);
            this.refreshingIndex = getValidColumnIndex(path, table, "LocalProjectData", "refreshing");
            indicesMap.put("refreshing", this.refreshingIndex);
            this.autoBrandingAddedIndex = getValidColumnIndex(path, table, "LocalProjectData", "autoBrandingAdded");
            indicesMap.put("autoBrandingAdded", this.autoBrandingAddedIndex);

            // The map is handed to the base class only after every entry is in place, so the base
            // never sees a partial map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices this proxy was built with. Every accessor uses them to find its column in the
     * row held by proxyState.
     */
    private final LocalProjectDataColumnInfo columnInfo;
    /**
     * Holds the Realm instance and the row this proxy works on. Both are set after construction
     * through realmGet$proxyState(), and each accessor goes through them on every read and write.
     */
    private final ProxyState proxyState;
    /**
     * Field names in table column order, returned by getFieldNames. The list is shared by all
     * callers, so it is made unmodifiable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("basedOn");
        fieldNames.add("imageFileUrl");
        fieldNames.add("thumbnail345Url");
        fieldNames.add("thumbnail576Url");
        fieldNames.add("jsonString");
        fieldNames.add("trackingString");
        fieldNames.add("stockObjectId");
        fieldNames.add("projectType");
        fieldNames.add("feedCaption");
        fieldNames.add("shortLinkUrlString");
        fieldNames.add("caption");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("refreshAt");
        fieldNames.add("owner");
        fieldNames.add("team");
        fieldNames.add("likeCount");
        fieldNames.add("remixCount");
        fieldNames.add("likeStatus");
        fieldNames.add("imageWidth");
        fieldNames.add("imageHeight");
        fieldNames.add("teamSocialStats");
        fieldNames.add("dataAvailable");
        fieldNames.add("togglingLike");
        fieldNames.add("refreshing");
        fieldNames.add("autoBrandingAdded");
        // Wrapping happens once in the static initializer. The backing ArrayList is not kept
        // anywhere else, so the published list cannot change afterwards.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the column info as the base type and casts it, so info belonging to another class
     * fails here with ClassCastException rather than at the first field access.
     */
    LocalProjectDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalProjectDataColumnInfo) columnInfo;
        // A separate ProxyState is created per proxy and tied to this instance and to the
        // LocalProjectData class. The callers shown here then set its Realm and row before any
        // accessor is used.
        this.proxyState = new ProxyState(com.dravitia.designforce.common.models.local.LocalProjectData.class, this);
    }

    /**
     * Reads the primary-key string straight from the current row. The String cast is redundant,
     * and the cast warning suppression covers that.
     */
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        // checkIfValid runs first in every accessor, so a problem with the owning Realm surfaces
        // there, before the native row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Nulls are refused with IllegalArgumentException naming the field. The column is created
     * non-nullable, so this check reports the failure in Java with a field-specific message.
     */
    public void realmSet$objectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$basedOn() {
        // The basedOn setter refuses null and the column is non-nullable, so values written
        // through this proxy read back as strings rather than null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.basedOnIndex);
    }

    /**
     * Like every String setter in this class, this one rejects null before writing. A JSON import
     * that sends an explicit null for basedOn therefore ends in IllegalArgumentException from
     * here.
     */
    public void realmSet$basedOn(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'basedOn' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.basedOnIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$imageFileUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageFileUrlIndex);
    }

    /**
     * Only null is checked. URL syntax is not validated, so an empty string or any other text is
     * stored as given.
     */
    public void realmSet$imageFileUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageFileUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.imageFileUrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$thumbnail345Url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnail345UrlIndex);
    }

    /**
     * The two thumbnail columns and imageFileUrl are independent; setting one leaves the others
     * unchanged.
     */
    public void realmSet$thumbnail345Url(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'thumbnail345Url' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnail345UrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$thumbnail576Url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnail576UrlIndex);
    }

    public void realmSet$thumbnail576Url(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'thumbnail576Url' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnail576UrlIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$jsonString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jsonStringIndex);
    }

    /**
     * Any non-null string is accepted. No parsing happens here, so text that is not well-formed
     * JSON is stored just as given.
     */
    public void realmSet$jsonString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'jsonString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.jsonStringIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$trackingString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trackingStringIndex);
    }

    public void realmSet$trackingString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'trackingString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.trackingStringIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$stockObjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stockObjectIdIndex);
    }

    /**
     * This string column is separate from the objectId primary key. initTable gives it no search
     * index or key role, so writing it has no effect on lookups by objectId.
     */
    public void realmSet$stockObjectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'stockObjectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.stockObjectIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$projectType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.projectTypeIndex);
    }

    /**
     * projectType is kept as free text. No list of allowed values is checked, so any non-null
     * string is stored.
     */
    public void realmSet$projectType(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'projectType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.projectTypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$feedCaption() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feedCaptionIndex);
    }

    public void realmSet$feedCaption(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'feedCaption' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.feedCaptionIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$shortLinkUrlString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.shortLinkUrlStringIndex);
    }

    public void realmSet$shortLinkUrlString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shortLinkUrlString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.shortLinkUrlStringIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.captionIndex);
    }

    /**
     * caption and feedCaption are distinct columns; writing one leaves the other unchanged.
     */
    public void realmSet$caption(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'caption' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.captionIndex, value);
    }

    /**
     * Returns the row's DATE value as a java.util.Date. The insert paths store these columns from
     * Date.getTime(), so a Date 1000 ms after the epoch is stored as 1000 and read back as that
     * same instant.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Null is rejected here as it is for the strings. The JSON readers call this setter only for
     * keys they see, so omitting createdAt from the input leaves it untouched.
     */
    public void realmSet$createdAt(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    /**
     * Stores the given Date as is. Nothing compares it with createdAt, so either order of the two
     * values is accepted.
     */
    public void realmSet$updatedAt(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$refreshAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshAtIndex);
    }

    /**
     * refreshAt changes only when this setter is called. None of the methods here updates it when
     * other fields change.
     */
    public void realmSet$refreshAt(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshAtIndex, value);
    }

    /**
     * Follows the owner link. A null link yields null; otherwise the linked row index is passed to
     * realm.get together with LocalUserData.class to obtain an object for that row of the user
     * table.
     */
    public com.dravitia.designforce.common.models.local.LocalUserData realmGet$owner() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ownerIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalUserData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalUserData.class, proxyState.getRow$realm().getLink(columnInfo.ownerIndex));
    }

    /**
     * Null clears the link. A value that RealmObject.isValid rejects, or one whose proxy state
     * holds a different Realm instance, is refused with IllegalArgumentException. The Realm check
     * compares instance references, so an object from a second instance opened on the same file is
     * refused too.
     */
    public void realmSet$owner(com.dravitia.designforce.common.models.local.LocalUserData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ownerIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, taken from its own ProxyState. The link therefore
        // points at that row, not at the Java object passed in.
        proxyState.getRow$realm().setLink(columnInfo.ownerIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link-following path as realmGet$owner, this time through the team column into the
     * LocalTeamData table.
     */
    public com.dravitia.designforce.common.models.local.LocalTeamData realmGet$team() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalTeamData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalTeamData.class, proxyState.getRow$realm().getLink(columnInfo.teamIndex));
    }

    /**
     * Applies the owner rules to the team link: null clears it, invalid or foreign-Realm objects
     * throw, and otherwise the target's row index is stored.
     */
    public void realmSet$team(com.dravitia.designforce.common.models.local.LocalTeamData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.teamIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.teamIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * INTEGER columns hold 64-bit values, and the int cast keeps only the low 32 bits. A stored
     * 4294967297 (2^32 + 1) would read back as 1, while values written through realmSet$likeCount
     * come from an int and round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$likeCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountIndex);
    }

    /**
     * Widens the int to long for the INTEGER column, which loses nothing. A primitive has no null
     * case to reject.
     */
    public void realmSet$likeCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likeCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$remixCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.remixCountIndex);
    }

    /**
     * Any int is accepted, negative values included; no range check is made.
     */
    public void realmSet$remixCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.remixCountIndex, (long) value);
    }

    /**
     * Stored as a plain integer. This code attaches no meaning to particular values and treats it
     * like the counts.
     */
    @SuppressWarnings("cast")
    public int realmGet$likeStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeStatusIndex);
    }

    public void realmSet$likeStatus(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likeStatusIndex, (long) value);
    }

    /**
     * Width and height are independent integer columns. Nothing here checks that they are positive
     * or that they match the image named by imageFileUrl.
     */
    @SuppressWarnings("cast")
    public int realmGet$imageWidth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.imageWidthIndex);
    }

    public void realmSet$imageWidth(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.imageWidthIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$imageHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.imageHeightIndex);
    }

    public void realmSet$imageHeight(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.imageHeightIndex, (long) value);
    }

    /**
     * Same link lookup as owner and team, resolved against the LocalStatsData table.
     */
    public com.dravitia.designforce.common.models.local.LocalStatsData realmGet$teamSocialStats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamSocialStatsIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalStatsData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalStatsData.class, proxyState.getRow$realm().getLink(columnInfo.teamSocialStatsIndex));
    }

    /**
     * Third link setter, with the same null, validity and same-Realm rules. A stats object that is
     * unmanaged or from another Realm has to be turned into an object of this Realm first, as copy
     * and update do through LocalStatsDataRealmProxy.copyOrUpdate.
     */
    public void realmSet$teamSocialStats(com.dravitia.designforce.common.models.local.LocalStatsData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.teamSocialStatsIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.teamSocialStatsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Boolean columns are read and written directly. The boolean cast is a no-op, which the cast
     * warning suppression covers.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$dataAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dataAvailableIndex);
    }

    public void realmSet$dataAvailable(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.dataAvailableIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$togglingLike() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.togglingLikeIndex);
    }

    public void realmSet$togglingLike(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.togglingLikeIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$refreshing() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.refreshingIndex);
    }

    /**
     * The flags are ordinary persisted columns. A value set here is stored in the row, carried
     * into detached copies by createDetachedCopy and written by insert and insertOrUpdate.
     */
    public void realmSet$refreshing(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.refreshingIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$autoBrandingAdded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.autoBrandingAddedIndex);
    }

    public void realmSet$autoBrandingAdded(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.autoBrandingAddedIndex, (boolean) value);
    }

    /**
     * Creates the class_LocalProjectData table with its 27 columns if the transaction lacks it. If
     * the table already exists, it is returned without checking its columns; validateTable does
     * that checking. For a new table, the column order here fixes the column indices. Each link
     * column first makes sure its target table exists, so addColumnLink has a table to point at.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The hasTable test lets this method be called repeatedly. Later calls find the table and
        // go straight to the lookup at the end.
        if (!transaction.hasTable("class_LocalProjectData")) {
            // The name is known to be absent at this point, and the table returned under it
            // receives all of the columns added below.
            Table table = transaction.getTable("class_LocalProjectData");
            // The false argument marks each plain column as non-nullable, which is what
            // validateTable later demands through its isColumnNullable checks.
            table.addColumn(RealmFieldType.STRING, "objectId", false);
            table.addColumn(RealmFieldType.STRING, "basedOn", false);
            table.addColumn(RealmFieldType.STRING, "imageFileUrl", false);
            table.addColumn(RealmFieldType.STRING, "thumbnail345Url", false);
            table.addColumn(RealmFieldType.STRING, "thumbnail576Url", false);
            table.addColumn(RealmFieldType.STRING, "jsonString", false);
            table.addColumn(RealmFieldType.STRING, "trackingString", false);
            table.addColumn(RealmFieldType.STRING, "stockObjectId", false);
            table.addColumn(RealmFieldType.STRING, "projectType", false);
            table.addColumn(RealmFieldType.STRING, "feedCaption", false);
            table.addColumn(RealmFieldType.STRING, "shortLinkUrlString", false);
            table.addColumn(RealmFieldType.STRING, "caption", false);
            table.addColumn(RealmFieldType.DATE, "createdAt", false);
            table.addColumn(RealmFieldType.DATE, "updatedAt", false);
            table.addColumn(RealmFieldType.DATE, "refreshAt", false);
            // The linked table must exist before addColumnLink runs.
            // LocalUserDataRealmProxy.initTable is called only when it is absent, so a target
            // table shared with other classes is not built twice.
            if (!transaction.hasTable("class_LocalUserData")) {
                LocalUserDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "owner", transaction.getTable("class_LocalUserData"));
            if (!transaction.hasTable("class_LocalTeamData")) {
                LocalTeamDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "team", transaction.getTable("class_LocalTeamData"));
            table.addColumn(RealmFieldType.INTEGER, "likeCount", false);
            table.addColumn(RealmFieldType.INTEGER, "remixCount", false);
            table.addColumn(RealmFieldType.INTEGER, "likeStatus", false);
            table.addColumn(RealmFieldType.INTEGER, "imageWidth", false);
            table.addColumn(RealmFieldType.INTEGER, "imageHeight", false);
            if (!transaction.hasTable("class_LocalStatsData")) {
                LocalStatsDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "teamSocialStats", transaction.getTable("class_LocalStatsData"));
            table.addColumn(RealmFieldType.BOOLEAN, "dataAvailable", false);
            table.addColumn(RealmFieldType.BOOLEAN, "togglingLike", false);
            table.addColumn(RealmFieldType.BOOLEAN, "refreshing", false);
            table.addColumn(RealmFieldType.BOOLEAN, "autoBrandingAdded", false);
            // objectId gets a search index and then becomes the primary key. validateTable rejects
            // a table where either is absent, and the key lookups in the JSON, copy and insert
            // paths search this column.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            table.setPrimaryKey("objectId");
            return table;
        }
        // An existing table comes back untouched; a layout that differs from this class is caught
        // only when validateTable runs on it.
        return transaction.getTable("class_LocalProjectData");
    }

    /**
     * Confirms that an existing class_LocalProjectData table matches this class and returns the
     * column indices to use. Most checks throw RealmMigrationNeededException carrying the
     * transaction path and the field name. The exception is a nullable primary key that already
     * holds a null, which throws IllegalStateException. Fields are checked one by one in
     * declaration order, and the first mismatch ends validation.
     */
    public static LocalProjectDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalProjectData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalProjectData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalProjectData");
        // The count must be exactly 27, so an extra column fails just as an absent one does. A
        // table with 28 columns, for example, stops here before any name is examined.
        if (table.getColumnCount() != 27) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 27 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects every column's name and type into a map, so the per-field checks below can test
        // presence and type by name regardless of column position.
        for (long i = 0; i < 27; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, null-key and link checks
        // below need resolved indices. Its own name lookups therefore run here, ahead of the
        // containsKey tests.
        final LocalProjectDataColumnInfo columnInfo = new LocalProjectDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Type is checked through the name map, so a column named objectId with another type fails
        // here wherever it sits in the table.
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // A nullable objectId column is tolerated while it holds no null; findFirstNull returning
        // -1 means no row has one. If the column does hold a null, this throws
        // IllegalStateException rather than a migration exception, and the message asks for that
        // object to be removed first.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // The table's primary key must be the objectId column itself. Comparing indices catches a
        // key that was set on any other column.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // objectId must also carry a search index, matching initTable, which adds one before
        // setting the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here on, each plain field repeats the same three checks: presence, then type, then
        // non-nullability. An existing file whose basedOn column is the right type but nullable
        // still fails at the third check.
        if (!columnTypes.containsKey("basedOn")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'basedOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("basedOn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'basedOn' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.basedOnIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'basedOn' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'basedOn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageFileUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageFileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageFileUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageFileUrl' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.imageFileUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageFileUrl' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'imageFileUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("thumbnail345Url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnail345Url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnail345Url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnail345Url' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.thumbnail345UrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnail345Url' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'thumbnail345Url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("thumbnail576Url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnail576Url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnail576Url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnail576Url' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.thumbnail576UrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnail576Url' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'thumbnail576Url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("jsonString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'jsonString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jsonString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'jsonString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.jsonStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'jsonString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'jsonString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trackingString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trackingString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trackingString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'trackingString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.trackingStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'trackingString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'trackingString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stockObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stockObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stockObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stockObjectId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stockObjectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stockObjectId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'stockObjectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("projectType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'projectType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("projectType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'projectType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.projectTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'projectType' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'projectType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("feedCaption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feedCaption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feedCaption") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'feedCaption' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.feedCaptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'feedCaption' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'feedCaption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shortLinkUrlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shortLinkUrlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shortLinkUrlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'shortLinkUrlString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shortLinkUrlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shortLinkUrlString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'shortLinkUrlString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("caption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'caption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("caption") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'caption' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.captionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'caption' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'caption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Date fields must be DATE columns and, like the strings, must not be nullable.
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
        if (!columnTypes.containsKey("refreshAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'refreshAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.refreshAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'refreshAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("owner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'owner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Link fields are checked differently. The column must be an OBJECT link, the target table
        // must exist, and the link target must have the same schema as class_LocalUserData. No
        // nullability check is made, because the setters above store a null link through
        // nullifyLink.
        if (columnTypes.get("owner") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalUserData' for field 'owner'");
        }
        if (!transaction.hasTable("class_LocalUserData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalUserData' for field 'owner'");
        }
        Table userTable = transaction.getTable("class_LocalUserData");
        // hasSameSchema compares the column's actual link target with the expected user table, so
        // a link whose target table has a different layout is refused.
        if (!table.getLinkTarget(columnInfo.ownerIndex).hasSameSchema(userTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'owner': '" + table.getLinkTarget(columnInfo.ownerIndex).getName() + "' expected - was '" + userTable.getName() + "'");
        }
        if (!columnTypes.containsKey("team")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'team' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The team link repeats the owner checks, this time against class_LocalTeamData.
        if (columnTypes.get("team") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalTeamData' for field 'team'");
        }
        if (!transaction.hasTable("class_LocalTeamData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalTeamData' for field 'team'");
        }
        Table teamTable = transaction.getTable("class_LocalTeamData");
        if (!table.getLinkTarget(columnInfo.teamIndex).hasSameSchema(teamTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'team': '" + table.getLinkTarget(columnInfo.teamIndex).getName() + "' expected - was '" + teamTable.getName() + "'");
        }
        if (!columnTypes.containsKey("likeCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'likeCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Primitive int fields need an INTEGER column. The nullability message points to boxed
        // types because a nullable column has no null an int field could hold.
        if (columnTypes.get("likeCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'likeCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.likeCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'likeCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'likeCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("remixCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'remixCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("remixCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'remixCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.remixCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'remixCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'remixCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("likeStatus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'likeStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("likeStatus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'likeStatus' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.likeStatusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'likeStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'likeStatus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageWidth")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageWidth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageWidth") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'imageWidth' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.imageWidthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageWidth' does support null values in the existing Realm file. Use corresponding boxed type for field 'imageWidth' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageHeight")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageHeight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageHeight") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'imageHeight' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.imageHeightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageHeight' does support null values in the existing Realm file. Use corresponding boxed type for field 'imageHeight' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("teamSocialStats")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teamSocialStats' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamSocialStats") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalStatsData' for field 'teamSocialStats'");
        }
        // The stats table must already exist. Unlike initTable, validation only checks for tables
        // and does not create them.
        if (!transaction.hasTable("class_LocalStatsData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalStatsData' for field 'teamSocialStats'");
        }
        Table statsTable = transaction.getTable("class_LocalStatsData");
        if (!table.getLinkTarget(columnInfo.teamSocialStatsIndex).hasSameSchema(statsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'teamSocialStats': '" + table.getLinkTarget(columnInfo.teamSocialStatsIndex).getName() + "' expected - was '" + statsTable.getName() + "'");
        }
        if (!columnTypes.containsKey("dataAvailable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dataAvailable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boolean flags follow the integer pattern: a BOOLEAN column that is not nullable.
        if (columnTypes.get("dataAvailable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'dataAvailable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.dataAvailableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dataAvailable' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataAvailable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("togglingLike")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'togglingLike' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("togglingLike") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'togglingLike' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.togglingLikeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'togglingLike' does support null values in the existing Realm file. Use corresponding boxed type for field 'togglingLike' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("autoBrandingAdded")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'autoBrandingAdded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("autoBrandingAdded") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'autoBrandingAdded' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.autoBrandingAddedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'autoBrandingAdded' does support null values in the existing Realm file. Use corresponding boxed type for field 'autoBrandingAdded' or migrate using RealmObjectSchema.setNullable().");
        }
        // All 27 fields passed, so the indices resolved earlier are returned for proxies to use.
        return columnInfo;
    }

    /**
     * Realm table names carry the class_ prefix. This value must stay equal to the name used in
     * initTable and validateTable.
     */
    public static String getTableName() {
        return "class_LocalProjectData";
    }

    /**
     * Returns the shared unmodifiable list in column order, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one managed LocalProjectData from a JSONObject. With update set, an
     * existing row with the same objectId is reused; otherwise a new object is created, keyed by
     * objectId when the JSON has it. Each key present in the JSON then overwrites its field, and
     * keys that are absent leave the field as it was. Nested owner, team and teamSocialStats
     * objects go through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalProjectData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        LocalProjectDataRealmProxy obj = null;
        // The lookup runs only when update is requested. Without it, a new object is created even
        // if a row with this objectId exists, and createObject's handling of that key decides the
        // outcome.
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalProjectData.class);
            // The key column index is read from the table itself, so the search targets whichever
            // column is the primary key, which validateTable requires to be objectId.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // Only a non-null objectId can be searched. For org.json, isNull is true both for a
            // JSON null and for an absent key, so in either case rowIndex stays -1 and creation
            // follows.
            if (!json.isNull("objectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            // A hit wraps the existing row in a new proxy. It gets the class's column info from
            // realm.schema, then the Realm and the row: the two settings every proxy needs before
            // its accessors work.
            if (rowIndex != -1L) {
                obj = new LocalProjectDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalProjectData.class));
                obj.realmGet$proxyState().setRealm$realm(realm);
                obj.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. createObject is given the objectId
        // value, or null for a JSON null, so the row starts with its primary key; without the key,
        // the overload without a key is used.
        if (obj == null) {
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (LocalProjectDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalProjectData.class, null);
                } else {
                    obj = (LocalProjectDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalProjectData.class, json.getString("objectId"));
                }
            } else {
                obj = (LocalProjectDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalProjectData.class);
            }
        }
        // objectId is written again after creation or lookup. For a matched row, it is the same
        // value that found the row.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // String fields share one pattern. A JSON null is passed to the setter, which throws
        // IllegalArgumentException, and any other value is read with getString, which in Android's
        // org.json also turns numbers into text, so 42 becomes "42".
        if (json.has("basedOn")) {
            if (json.isNull("basedOn")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$basedOn(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$basedOn((String) json.getString("basedOn"));
            }
        }
        if (json.has("imageFileUrl")) {
            if (json.isNull("imageFileUrl")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$imageFileUrl(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$imageFileUrl((String) json.getString("imageFileUrl"));
            }
        }
        if (json.has("thumbnail345Url")) {
            if (json.isNull("thumbnail345Url")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$thumbnail345Url(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$thumbnail345Url((String) json.getString("thumbnail345Url"));
            }
        }
        if (json.has("thumbnail576Url")) {
            if (json.isNull("thumbnail576Url")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$thumbnail576Url(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$thumbnail576Url((String) json.getString("thumbnail576Url"));
            }
        }
        if (json.has("jsonString")) {
            if (json.isNull("jsonString")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$jsonString(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$jsonString((String) json.getString("jsonString"));
            }
        }
        if (json.has("trackingString")) {
            if (json.isNull("trackingString")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$trackingString(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$trackingString((String) json.getString("trackingString"));
            }
        }
        if (json.has("stockObjectId")) {
            if (json.isNull("stockObjectId")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$stockObjectId(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$stockObjectId((String) json.getString("stockObjectId"));
            }
        }
        if (json.has("projectType")) {
            if (json.isNull("projectType")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$projectType(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$projectType((String) json.getString("projectType"));
            }
        }
        if (json.has("feedCaption")) {
            if (json.isNull("feedCaption")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$feedCaption(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$feedCaption((String) json.getString("feedCaption"));
            }
        }
        if (json.has("shortLinkUrlString")) {
            if (json.isNull("shortLinkUrlString")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$shortLinkUrlString(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$shortLinkUrlString((String) json.getString("shortLinkUrlString"));
            }
        }
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$caption(null);
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$caption((String) json.getString("caption"));
            }
        }
        // Dates accept two JSON shapes. A string is parsed by JsonUtils.stringToDate; anything
        // else is read with getLong as milliseconds since the epoch, so 1000 becomes a Date one
        // second after it. A JSON null is passed on and refused by the setter.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                // The raw value is fetched so its runtime type can choose between the string
                // parser and the numeric path.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("refreshAt")) {
            if (json.isNull("refreshAt")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$refreshAt(null);
            } else {
                Object timestamp = json.get("refreshAt");
                if (timestamp instanceof String) {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$refreshAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$refreshAt(new Date(json.getLong("refreshAt")));
                }
            }
        }
        // A nested owner object is created or updated through LocalUserDataRealmProxy with the
        // same realm and update flag, and the managed object it returns is then linked. A JSON
        // null clears the link instead.
        if (json.has("owner")) {
            if (json.isNull("owner")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$owner(null);
            } else {
                // getJSONObject requires the owner value to be a JSON object. Any other type makes
                // org.json throw JSONException before anything is linked.
                com.dravitia.designforce.common.models.local.LocalUserData ownerObj = LocalUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("owner"), update);
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$owner(ownerObj);
            }
        }
        if (json.has("team")) {
            if (json.isNull("team")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$team(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = LocalTeamDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("team"), update);
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$team(teamObj);
            }
        }
        // Primitive fields refuse a JSON null right here, since an int setter has no null to
        // receive. If the key is absent, the current value stays, which for a new object is
        // whatever createObject left in the row.
        if (json.has("likeCount")) {
            if (json.isNull("likeCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$likeCount((int) json.getInt("likeCount"));
            }
        }
        if (json.has("remixCount")) {
            if (json.isNull("remixCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'remixCount' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$remixCount((int) json.getInt("remixCount"));
            }
        }
        if (json.has("likeStatus")) {
            if (json.isNull("likeStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likeStatus' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$likeStatus((int) json.getInt("likeStatus"));
            }
        }
        if (json.has("imageWidth")) {
            if (json.isNull("imageWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageWidth' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$imageWidth((int) json.getInt("imageWidth"));
            }
        }
        if (json.has("imageHeight")) {
            if (json.isNull("imageHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageHeight' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$imageHeight((int) json.getInt("imageHeight"));
            }
        }
        // Same nested handling as owner and team, so a teamSocialStats object in the JSON can
        // itself create or update a stats row along the way.
        if (json.has("teamSocialStats")) {
            if (json.isNull("teamSocialStats")) {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$teamSocialStats(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalStatsData teamSocialStatsObj = LocalStatsDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("teamSocialStats"), update);
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$teamSocialStats(teamSocialStatsObj);
            }
        }
        // Booleans are read with getBoolean, which in Android's org.json also accepts the strings
        // true and false. A null is refused here as it is for the ints.
        if (json.has("dataAvailable")) {
            if (json.isNull("dataAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataAvailable' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$dataAvailable((boolean) json.getBoolean("dataAvailable"));
            }
        }
        if (json.has("togglingLike")) {
            if (json.isNull("togglingLike")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'togglingLike' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$togglingLike((boolean) json.getBoolean("togglingLike"));
            }
        }
        if (json.has("refreshing")) {
            if (json.isNull("refreshing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refreshing' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$refreshing((boolean) json.getBoolean("refreshing"));
            }
        }
        if (json.has("autoBrandingAdded")) {
            if (json.isNull("autoBrandingAdded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'autoBrandingAdded' to null.");
            } else {
                ((LocalProjectDataRealmProxyInterface) obj).realmSet$autoBrandingAdded((boolean) json.getBoolean("autoBrandingAdded"));
            }
        }
        // The proxy is returned after the last key is handled. Fields whose keys were absent keep
        // the values they had before this call.
        return obj;
    }

    /**
     * Streams one JSON object from the reader into a new managed LocalProjectData. There is no
     * update path, so every call creates an object. Each recognised name is handled as it is read.
     * Nested objects are read by the linked proxies from the same reader, and unknown names are
     * skipped.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalProjectData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Created with the overload that takes no key, because the stream's objectId, if there is
        // one, has not been read yet. It is set later like any other field.
        com.dravitia.designforce.common.models.local.LocalProjectData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        // The reader must be positioned at the start of an object. beginObject consumes the
        // opening brace, and the loop below runs until the matching close.
        reader.beginObject();
        // hasNext turns false at this object's closing brace, which endObject then consumes.
        while (reader.hasNext()) {
            // Names may arrive in any order and each is handled as it comes, so a repeated name
            // overwrites the earlier value.
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // peek detects a JSON null before anything is read. skipValue consumes the null
                // token so the reader stays aligned, and then the setter receives null and throws
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("basedOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$basedOn(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$basedOn((String) reader.nextString());
                }
            } else if (name.equals("imageFileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$imageFileUrl(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$imageFileUrl((String) reader.nextString());
                }
            } else if (name.equals("thumbnail345Url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$thumbnail345Url(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$thumbnail345Url((String) reader.nextString());
                }
            } else if (name.equals("thumbnail576Url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$thumbnail576Url(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$thumbnail576Url((String) reader.nextString());
                }
            } else if (name.equals("jsonString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$jsonString(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$jsonString((String) reader.nextString());
                }
            } else if (name.equals("trackingString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$trackingString(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$trackingString((String) reader.nextString());
                }
            } else if (name.equals("stockObjectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$stockObjectId(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$stockObjectId((String) reader.nextString());
                }
            } else if (name.equals("projectType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$projectType(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$projectType((String) reader.nextString());
                }
            } else if (name.equals("feedCaption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$feedCaption(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$feedCaption((String) reader.nextString());
                }
            } else if (name.equals("shortLinkUrlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$shortLinkUrlString(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$shortLinkUrlString((String) reader.nextString());
                }
            } else if (name.equals("caption")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$caption(null);
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$caption((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                // Numbers are epoch milliseconds, but only values above -1 are stored. A value of
                // 0 gives the epoch itself, while -1 or -250 is consumed and ignored, leaving
                // createdAt unchanged. A value that is neither null nor a number is read as a
                // string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalProjectDataRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                // updatedAt gets the same three-way handling as createdAt, including ignoring
                // numbers of -1 or below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalProjectDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("refreshAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$refreshAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalProjectDataRealmProxyInterface) obj).realmSet$refreshAt(new Date(timestamp));
                    }
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$refreshAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("owner")) {
                // A nested owner is read by LocalUserDataRealmProxy.createUsingJsonStream from
                // this same reader. That call must consume exactly the nested object so this loop
                // resumes at the next name; the new user object is then linked.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$owner(null);
                } else {
                    com.dravitia.designforce.common.models.local.LocalUserData ownerObj = LocalUserDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$owner(ownerObj);
                }
            } else if (name.equals("team")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$team(null);
                } else {
                    com.dravitia.designforce.common.models.local.LocalTeamData teamObj = LocalTeamDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$team(teamObj);
                }
            } else if (name.equals("likeCount")) {
                // For a primitive field, a null is consumed first and then refused, so when the
                // exception is thrown the reader sits just past the null value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$likeCount((int) reader.nextInt());
                }
            } else if (name.equals("remixCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'remixCount' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$remixCount((int) reader.nextInt());
                }
            } else if (name.equals("likeStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'likeStatus' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$likeStatus((int) reader.nextInt());
                }
            } else if (name.equals("imageWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageWidth' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$imageWidth((int) reader.nextInt());
                }
            } else if (name.equals("imageHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageHeight' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$imageHeight((int) reader.nextInt());
                }
            } else if (name.equals("teamSocialStats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$teamSocialStats(null);
                } else {
                    com.dravitia.designforce.common.models.local.LocalStatsData teamSocialStatsObj = LocalStatsDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$teamSocialStats(teamSocialStatsObj);
                }
            } else if (name.equals("dataAvailable")) {
                // nextBoolean reads a JSON true or false for the flag. A null is consumed and
                // refused as it is for the int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataAvailable' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$dataAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("togglingLike")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'togglingLike' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$togglingLike((boolean) reader.nextBoolean());
                }
            } else if (name.equals("refreshing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'refreshing' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$refreshing((boolean) reader.nextBoolean());
                }
            } else if (name.equals("autoBrandingAdded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'autoBrandingAdded' to null.");
                } else {
                    ((LocalProjectDataRealmProxyInterface) obj).realmSet$autoBrandingAdded((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue consumes the whole value of an unknown name, including nested objects
                // or arrays, so extra keys in the input do not disturb parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the managed counterpart of an object in this Realm. A managed object from another
     * thread is refused. One already stored in a Realm with the same path is returned unchanged,
     * and one already handled in this operation comes from the cache. Otherwise, when update is
     * set and a row with the same objectId exists, that row is overwritten through update; in
     * every other case copy creates a new row.
     */
    public static com.dravitia.designforce.common.models.local.LocalProjectData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalProjectData object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies whose state holds a Realm take part in the thread test; other objects skip
        // it. For example, a proxy from a Realm opened on another thread is refused with
        // IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Paths decide here, not instances. An object from another instance on the same file and
        // thread is returned as is rather than copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed results for one whole copy operation. An
        // object reachable along several links is therefore copied once, and cycles end here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalProjectData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalProjectData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalProjectData.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the source's objectId in the primary-key column. A result of -1 means there
            // is no such row, which turns the update into a plain copy below.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$objectId());
            if (rowIndex != -1L) {
                realmObject = new LocalProjectDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalProjectData.class));
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The wrapper is cached before update runs, so links elsewhere in the graph that
                // lead back to this object resolve to this same row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row, canUpdate drops to false and copy runs, but the caller's
                // original update flag is still passed to copy for the linked objects.
                canUpdate = false;
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row keyed by the source's objectId and copies every field across. The
     * cache entry is written right after creation, before any link is followed, so a linked object
     * that points back here gets this new row rather than a second copy. Links already in the
     * cache are reused, the rest go through the target proxy's copyOrUpdate with the caller's
     * update flag, and null links are cleared.
     */
    public static com.dravitia.designforce.common.models.local.LocalProjectData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalProjectData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalProjectData) cachedRealmObject;
        }
        // createObject is given the primary key, so the row is created with its objectId. The
        // setter call after the cache step writes the same value again.
        com.dravitia.designforce.common.models.local.LocalProjectData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalProjectData.class, ((LocalProjectDataRealmProxyInterface) newObject).realmGet$objectId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalProjectDataRealmProxyInterface) newObject).realmGet$objectId());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$basedOn(((LocalProjectDataRealmProxyInterface) newObject).realmGet$basedOn());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$imageFileUrl(((LocalProjectDataRealmProxyInterface) newObject).realmGet$imageFileUrl());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$thumbnail345Url(((LocalProjectDataRealmProxyInterface) newObject).realmGet$thumbnail345Url());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$thumbnail576Url(((LocalProjectDataRealmProxyInterface) newObject).realmGet$thumbnail576Url());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$jsonString(((LocalProjectDataRealmProxyInterface) newObject).realmGet$jsonString());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$trackingString(((LocalProjectDataRealmProxyInterface) newObject).realmGet$trackingString());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$stockObjectId(((LocalProjectDataRealmProxyInterface) newObject).realmGet$stockObjectId());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$projectType(((LocalProjectDataRealmProxyInterface) newObject).realmGet$projectType());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$feedCaption(((LocalProjectDataRealmProxyInterface) newObject).realmGet$feedCaption());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$shortLinkUrlString(((LocalProjectDataRealmProxyInterface) newObject).realmGet$shortLinkUrlString());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$caption(((LocalProjectDataRealmProxyInterface) newObject).realmGet$caption());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalProjectDataRealmProxyInterface) newObject).realmGet$createdAt());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalProjectDataRealmProxyInterface) newObject).realmGet$updatedAt());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$refreshAt(((LocalProjectDataRealmProxyInterface) newObject).realmGet$refreshAt());
        // A null source owner clears the new row's link, and a cached target is reused. Any other
        // owner is copied or updated into this Realm first, because the link setter accepts only
        // managed objects of this Realm.
        com.dravitia.designforce.common.models.local.LocalUserData ownerObj = ((LocalProjectDataRealmProxyInterface) newObject).realmGet$owner();
        if (ownerObj != null) {
            com.dravitia.designforce.common.models.local.LocalUserData cacheowner = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(ownerObj);
            if (cacheowner != null) {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$owner(cacheowner);
            } else {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$owner(LocalUserDataRealmProxy.copyOrUpdate(realm, ownerObj, update, cache));
            }
        } else {
            ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$owner(null);
        }
        // The team link follows the same three cases as owner.
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalProjectDataRealmProxyInterface) newObject).realmGet$team();
        if (teamObj != null) {
            com.dravitia.designforce.common.models.local.LocalTeamData cacheteam = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamObj);
            if (cacheteam != null) {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
            } else {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, update, cache));
            }
        } else {
            ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$team(null);
        }
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$likeCount(((LocalProjectDataRealmProxyInterface) newObject).realmGet$likeCount());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$remixCount(((LocalProjectDataRealmProxyInterface) newObject).realmGet$remixCount());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$likeStatus(((LocalProjectDataRealmProxyInterface) newObject).realmGet$likeStatus());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$imageWidth(((LocalProjectDataRealmProxyInterface) newObject).realmGet$imageWidth());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$imageHeight(((LocalProjectDataRealmProxyInterface) newObject).realmGet$imageHeight());
        // teamSocialStats uses the same pattern once more, through LocalStatsDataRealmProxy.
        com.dravitia.designforce.common.models.local.LocalStatsData teamSocialStatsObj = ((LocalProjectDataRealmProxyInterface) newObject).realmGet$teamSocialStats();
        if (teamSocialStatsObj != null) {
            com.dravitia.designforce.common.models.local.LocalStatsData cacheteamSocialStats = (com.dravitia.designforce.common.models.local.LocalStatsData) cache.get(teamSocialStatsObj);
            if (cacheteamSocialStats != null) {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$teamSocialStats(cacheteamSocialStats);
            } else {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$teamSocialStats(LocalStatsDataRealmProxy.copyOrUpdate(realm, teamSocialStatsObj, update, cache));
            }
        } else {
            ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$teamSocialStats(null);
        }
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$dataAvailable(((LocalProjectDataRealmProxyInterface) newObject).realmGet$dataAvailable());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$togglingLike(((LocalProjectDataRealmProxyInterface) newObject).realmGet$togglingLike());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$refreshing(((LocalProjectDataRealmProxyInterface) newObject).realmGet$refreshing());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$autoBrandingAdded(((LocalProjectDataRealmProxyInterface) newObject).realmGet$autoBrandingAdded());
        // Returns the managed copy, which is also the value now cached for newObject.
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without building a managed
     * proxy, and returns its row index. A managed object already in a Realm with the same path
     * just returns its existing row index. Otherwise a new row is added and given the objectId
     * when it is non-null. Linked objects are inserted on demand, sharing a cache of row indices.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalProjectData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        // The native table pointer is fetched once and passed to every static native setter below.
        long tableNativePtr = table.getNativeTablePointer();
        // Column info comes from realm.schema, because no proxy is created on this path to carry
        // it.
        LocalProjectDataColumnInfo columnInfo = (LocalProjectDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((LocalProjectDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            // Only a non-null key is searched. A null key leaves rowIndex at -1, so this method
            // adds a new row for it.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Adds a single empty row. The key is written into it only when non-null.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String) primaryKeyValue);
            }
        } else {
            // A matching row means the key already exists in the table, so the key is passed to
            // throwDuplicatePrimaryKeyException instead of reusing that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a linked object that refers back
        // to this one finds its row rather than inserting again.
        cache.put(object, rowIndex);
        // Null strings, dates and links are skipped rather than written, so those columns keep
        // whatever the new empty row holds.
        String realmGet$basedOn = ((LocalProjectDataRealmProxyInterface) object).realmGet$basedOn();
        if (realmGet$basedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.basedOnIndex, rowIndex, realmGet$basedOn);
        }
        String realmGet$imageFileUrl = ((LocalProjectDataRealmProxyInterface) object).realmGet$imageFileUrl();
        if (realmGet$imageFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileUrlIndex, rowIndex, realmGet$imageFileUrl);
        }
        String realmGet$thumbnail345Url = ((LocalProjectDataRealmProxyInterface) object).realmGet$thumbnail345Url();
        if (realmGet$thumbnail345Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnail345UrlIndex, rowIndex, realmGet$thumbnail345Url);
        }
        String realmGet$thumbnail576Url = ((LocalProjectDataRealmProxyInterface) object).realmGet$thumbnail576Url();
        if (realmGet$thumbnail576Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnail576UrlIndex, rowIndex, realmGet$thumbnail576Url);
        }
        String realmGet$jsonString = ((LocalProjectDataRealmProxyInterface) object).realmGet$jsonString();
        if (realmGet$jsonString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonStringIndex, rowIndex, realmGet$jsonString);
        }
        String realmGet$trackingString = ((LocalProjectDataRealmProxyInterface) object).realmGet$trackingString();
        if (realmGet$trackingString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trackingStringIndex, rowIndex, realmGet$trackingString);
        }
        String realmGet$stockObjectId = ((LocalProjectDataRealmProxyInterface) object).realmGet$stockObjectId();
        if (realmGet$stockObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex, realmGet$stockObjectId);
        }
        String realmGet$projectType = ((LocalProjectDataRealmProxyInterface) object).realmGet$projectType();
        if (realmGet$projectType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, realmGet$projectType);
        }
        String realmGet$feedCaption = ((LocalProjectDataRealmProxyInterface) object).realmGet$feedCaption();
        if (realmGet$feedCaption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feedCaptionIndex, rowIndex, realmGet$feedCaption);
        }
        String realmGet$shortLinkUrlString = ((LocalProjectDataRealmProxyInterface) object).realmGet$shortLinkUrlString();
        if (realmGet$shortLinkUrlString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortLinkUrlStringIndex, rowIndex, realmGet$shortLinkUrlString);
        }
        String realmGet$caption = ((LocalProjectDataRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption);
        }
        java.util.Date realmGet$createdAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Dates are stored as epoch milliseconds from getTime(), so a Date 1000 ms after the
            // epoch is written as the timestamp 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        }
        java.util.Date realmGet$updatedAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        java.util.Date realmGet$refreshAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$refreshAt();
        if (realmGet$refreshAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
        }
        com.dravitia.designforce.common.models.local.LocalUserData ownerObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$owner();
        if (ownerObj != null) {
            // The cache maps objects to row indices. On a miss, the user object is inserted first
            // through LocalUserDataRealmProxy.insert with the same cache, and the row index it
            // returns becomes the link target.
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                cacheowner = LocalUserDataRealmProxy.insert(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerIndex, rowIndex, cacheowner);
        }
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
        }
        // Ints and booleans have no null case, so they are written without a check; the ints are
        // stored as longs.
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$likeCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.remixCountIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$remixCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$likeStatus());
        Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$imageWidth());
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$imageHeight());
        com.dravitia.designforce.common.models.local.LocalStatsData teamSocialStatsObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$teamSocialStats();
        if (teamSocialStatsObj != null) {
            Long cacheteamSocialStats = cache.get(teamSocialStatsObj);
            if (cacheteamSocialStats == null) {
                cacheteamSocialStats = LocalStatsDataRealmProxy.insert(realm, teamSocialStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamSocialStatsIndex, rowIndex, cacheteamSocialStats);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$dataAvailable());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.togglingLikeIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$togglingLike());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$refreshing());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoBrandingAddedIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$autoBrandingAdded());
        return rowIndex;
    }

    /**
     * Bulk form of insert for this table. The table, native pointer, column info and key column
     * are fetched once, then each object is written as in the single-object version. Objects
     * already in the cache are skipped, so repeats in the iterator, or objects already inserted
     * through another object's links, are written once.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalProjectDataColumnInfo columnInfo = (LocalProjectDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalProjectData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalProjectData) objects.next();
            // Skips objects handled earlier in this batch or through another object's links, whose
            // row index is already cached.
            if(!cache.containsKey(object)) {
                // An object already stored in a Realm with the same path is recorded under its
                // current row index and not written again.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((LocalProjectDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String) primaryKeyValue);
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$basedOn = ((LocalProjectDataRealmProxyInterface) object).realmGet$basedOn();
                if (realmGet$basedOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.basedOnIndex, rowIndex, realmGet$basedOn);
                }
                String realmGet$imageFileUrl = ((LocalProjectDataRealmProxyInterface) object).realmGet$imageFileUrl();
                if (realmGet$imageFileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageFileUrlIndex, rowIndex, realmGet$imageFileUrl);
                }
                String realmGet$thumbnail345Url = ((LocalProjectDataRealmProxyInterface) object).realmGet$thumbnail345Url();
                if (realmGet$thumbnail345Url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnail345UrlIndex, rowIndex, realmGet$thumbnail345Url);
                }
                String realmGet$thumbnail576Url = ((LocalProjectDataRealmProxyInterface) object).realmGet$thumbnail576Url();
                if (realmGet$thumbnail576Url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnail576UrlIndex, rowIndex, realmGet$thumbnail576Url);
                }
                String realmGet$jsonString = ((LocalProjectDataRealmProxyInterface) object).realmGet$jsonString();
                if (realmGet$jsonString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonStringIndex, rowIndex, realmGet$jsonString);
                }
                String realmGet$trackingString = ((LocalProjectDataRealmProxyInterface) object).realmGet$trackingString();
                if (realmGet$trackingString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trackingStringIndex, rowIndex, realmGet$trackingString);
                }
                String realmGet$stockObjectId = ((LocalProjectDataRealmProxyInterface) object).realmGet$stockObjectId();
                if (realmGet$stockObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex, realmGet$stockObjectId);
                }
                String realmGet$projectType = ((LocalProjectDataRealmProxyInterface) object).realmGet$projectType();
                if (realmGet$projectType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, realmGet$projectType);
                }
                String realmGet$feedCaption = ((LocalProjectDataRealmProxyInterface) object).realmGet$feedCaption();
                if (realmGet$feedCaption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feedCaptionIndex, rowIndex, realmGet$feedCaption);
                }
                String realmGet$shortLinkUrlString = ((LocalProjectDataRealmProxyInterface) object).realmGet$shortLinkUrlString();
                if (realmGet$shortLinkUrlString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortLinkUrlStringIndex, rowIndex, realmGet$shortLinkUrlString);
                }
                String realmGet$caption = ((LocalProjectDataRealmProxyInterface) object).realmGet$caption();
                if (realmGet$caption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption);
                }
                java.util.Date realmGet$createdAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                }
                java.util.Date realmGet$updatedAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                java.util.Date realmGet$refreshAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$refreshAt();
                if (realmGet$refreshAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
                }
                com.dravitia.designforce.common.models.local.LocalUserData ownerObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$owner();
                if (ownerObj != null) {
                    Long cacheowner = cache.get(ownerObj);
                    if (cacheowner == null) {
                        cacheowner = LocalUserDataRealmProxy.insert(realm, ownerObj, cache);
                    }
                    // Here links are set through the Table object rather than through the static
                    // nativeSetLink used in the single-object insert, with the same column, row
                    // and target row index.
                    table.setLink(columnInfo.ownerIndex, rowIndex, cacheowner);
                }
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$team();
                if (teamObj != null) {
                    Long cacheteam = cache.get(teamObj);
                    if (cacheteam == null) {
                        cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
                    }
                    table.setLink(columnInfo.teamIndex, rowIndex, cacheteam);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$likeCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.remixCountIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$remixCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$likeStatus());
                Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$imageWidth());
                Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$imageHeight());
                com.dravitia.designforce.common.models.local.LocalStatsData teamSocialStatsObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$teamSocialStats();
                if (teamSocialStatsObj != null) {
                    Long cacheteamSocialStats = cache.get(teamSocialStatsObj);
                    if (cacheteamSocialStats == null) {
                        cacheteamSocialStats = LocalStatsDataRealmProxy.insert(realm, teamSocialStatsObj, cache);
                    }
                    table.setLink(columnInfo.teamSocialStatsIndex, rowIndex, cacheteamSocialStats);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$dataAvailable());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.togglingLikeIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$togglingLike());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$refreshing());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.autoBrandingAddedIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$autoBrandingAdded());
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same objectId is overwritten rather than
     * treated as a duplicate. Every column except the key receives a write: where insert skips a
     * null string, date or link, this method takes a nativeSetNull or nativeNullifyLink branch.
     * Linked objects go through insertOrUpdate of their own proxies.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalProjectData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalProjectDataColumnInfo columnInfo = (LocalProjectDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((LocalProjectDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Unlike insert, there is no else branch: a found row is reused, and its fields are
        // rewritten below.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String) primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$basedOn = ((LocalProjectDataRealmProxyInterface) object).realmGet$basedOn();
        if (realmGet$basedOn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.basedOnIndex, rowIndex, realmGet$basedOn);
        } else {
            // A null basedOn goes through nativeSetNull rather than being skipped as in insert, so
            // a reused row does not simply keep its old text.
            Table.nativeSetNull(tableNativePtr, columnInfo.basedOnIndex, rowIndex);
        }
        String realmGet$imageFileUrl = ((LocalProjectDataRealmProxyInterface) object).realmGet$imageFileUrl();
        if (realmGet$imageFileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileUrlIndex, rowIndex, realmGet$imageFileUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileUrlIndex, rowIndex);
        }
        String realmGet$thumbnail345Url = ((LocalProjectDataRealmProxyInterface) object).realmGet$thumbnail345Url();
        if (realmGet$thumbnail345Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnail345UrlIndex, rowIndex, realmGet$thumbnail345Url);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnail345UrlIndex, rowIndex);
        }
        String realmGet$thumbnail576Url = ((LocalProjectDataRealmProxyInterface) object).realmGet$thumbnail576Url();
        if (realmGet$thumbnail576Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnail576UrlIndex, rowIndex, realmGet$thumbnail576Url);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnail576UrlIndex, rowIndex);
        }
        String realmGet$jsonString = ((LocalProjectDataRealmProxyInterface) object).realmGet$jsonString();
        if (realmGet$jsonString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonStringIndex, rowIndex, realmGet$jsonString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonStringIndex, rowIndex);
        }
        String realmGet$trackingString = ((LocalProjectDataRealmProxyInterface) object).realmGet$trackingString();
        if (realmGet$trackingString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trackingStringIndex, rowIndex, realmGet$trackingString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trackingStringIndex, rowIndex);
        }
        String realmGet$stockObjectId = ((LocalProjectDataRealmProxyInterface) object).realmGet$stockObjectId();
        if (realmGet$stockObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex, realmGet$stockObjectId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex);
        }
        String realmGet$projectType = ((LocalProjectDataRealmProxyInterface) object).realmGet$projectType();
        if (realmGet$projectType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, realmGet$projectType);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectTypeIndex, rowIndex);
        }
        String realmGet$feedCaption = ((LocalProjectDataRealmProxyInterface) object).realmGet$feedCaption();
        if (realmGet$feedCaption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feedCaptionIndex, rowIndex, realmGet$feedCaption);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feedCaptionIndex, rowIndex);
        }
        String realmGet$shortLinkUrlString = ((LocalProjectDataRealmProxyInterface) object).realmGet$shortLinkUrlString();
        if (realmGet$shortLinkUrlString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortLinkUrlStringIndex, rowIndex, realmGet$shortLinkUrlString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortLinkUrlStringIndex, rowIndex);
        }
        String realmGet$caption = ((LocalProjectDataRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex);
        }
        java.util.Date realmGet$createdAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        java.util.Date realmGet$refreshAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$refreshAt();
        if (realmGet$refreshAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshAtIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalUserData ownerObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$owner();
        if (ownerObj != null) {
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                cacheowner = LocalUserDataRealmProxy.insertOrUpdate(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ownerIndex, rowIndex, cacheowner);
        } else {
            // A null owner removes any existing link on a reused row through nativeNullifyLink.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$likeCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.remixCountIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$remixCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$likeStatus());
        Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$imageWidth());
        Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$imageHeight());
        com.dravitia.designforce.common.models.local.LocalStatsData teamSocialStatsObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$teamSocialStats();
        if (teamSocialStatsObj != null) {
            Long cacheteamSocialStats = cache.get(teamSocialStatsObj);
            if (cacheteamSocialStats == null) {
                cacheteamSocialStats = LocalStatsDataRealmProxy.insertOrUpdate(realm, teamSocialStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamSocialStatsIndex, rowIndex, cacheteamSocialStats);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamSocialStatsIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$dataAvailable());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.togglingLikeIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$togglingLike());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$refreshing());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.autoBrandingAddedIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$autoBrandingAdded());
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the same per-object steps as the single version. The table lookups
     * are done once and cached objects are skipped; links are set through the static nativeSetLink
     * calls.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalProjectDataColumnInfo columnInfo = (LocalProjectDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalProjectData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalProjectData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalProjectData) objects.next();
            if(!cache.containsKey(object)) {
                // An object from a Realm with the same path is recorded under its current row
                // index and skipped, as in the bulk insert.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((LocalProjectDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                // A found row is reused without error, which is what sets this loop apart from the
                // bulk insert loop.
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String) primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$basedOn = ((LocalProjectDataRealmProxyInterface) object).realmGet$basedOn();
                if (realmGet$basedOn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.basedOnIndex, rowIndex, realmGet$basedOn);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.basedOnIndex, rowIndex);
                }
                String realmGet$imageFileUrl = ((LocalProjectDataRealmProxyInterface) object).realmGet$imageFileUrl();
                if (realmGet$imageFileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageFileUrlIndex, rowIndex, realmGet$imageFileUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageFileUrlIndex, rowIndex);
                }
                String realmGet$thumbnail345Url = ((LocalProjectDataRealmProxyInterface) object).realmGet$thumbnail345Url();
                if (realmGet$thumbnail345Url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnail345UrlIndex, rowIndex, realmGet$thumbnail345Url);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnail345UrlIndex, rowIndex);
                }
                String realmGet$thumbnail576Url = ((LocalProjectDataRealmProxyInterface) object).realmGet$thumbnail576Url();
                if (realmGet$thumbnail576Url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnail576UrlIndex, rowIndex, realmGet$thumbnail576Url);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnail576UrlIndex, rowIndex);
                }
                String realmGet$jsonString = ((LocalProjectDataRealmProxyInterface) object).realmGet$jsonString();
                if (realmGet$jsonString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonStringIndex, rowIndex, realmGet$jsonString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.jsonStringIndex, rowIndex);
                }
                String realmGet$trackingString = ((LocalProjectDataRealmProxyInterface) object).realmGet$trackingString();
                if (realmGet$trackingString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trackingStringIndex, rowIndex, realmGet$trackingString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trackingStringIndex, rowIndex);
                }
                String realmGet$stockObjectId = ((LocalProjectDataRealmProxyInterface) object).realmGet$stockObjectId();
                if (realmGet$stockObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex, realmGet$stockObjectId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex);
                }
                String realmGet$projectType = ((LocalProjectDataRealmProxyInterface) object).realmGet$projectType();
                if (realmGet$projectType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectTypeIndex, rowIndex, realmGet$projectType);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.projectTypeIndex, rowIndex);
                }
                String realmGet$feedCaption = ((LocalProjectDataRealmProxyInterface) object).realmGet$feedCaption();
                if (realmGet$feedCaption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.feedCaptionIndex, rowIndex, realmGet$feedCaption);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.feedCaptionIndex, rowIndex);
                }
                String realmGet$shortLinkUrlString = ((LocalProjectDataRealmProxyInterface) object).realmGet$shortLinkUrlString();
                if (realmGet$shortLinkUrlString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortLinkUrlStringIndex, rowIndex, realmGet$shortLinkUrlString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortLinkUrlStringIndex, rowIndex);
                }
                String realmGet$caption = ((LocalProjectDataRealmProxyInterface) object).realmGet$caption();
                if (realmGet$caption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex);
                }
                java.util.Date realmGet$createdAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                java.util.Date realmGet$refreshAt = ((LocalProjectDataRealmProxyInterface) object).realmGet$refreshAt();
                if (realmGet$refreshAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshAtIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalUserData ownerObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$owner();
                if (ownerObj != null) {
                    Long cacheowner = cache.get(ownerObj);
                    if (cacheowner == null) {
                        cacheowner = LocalUserDataRealmProxy.insertOrUpdate(realm, ownerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.ownerIndex, rowIndex, cacheowner);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.ownerIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$team();
                if (teamObj != null) {
                    Long cacheteam = cache.get(teamObj);
                    if (cacheteam == null) {
                        cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$likeCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.remixCountIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$remixCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.likeStatusIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$likeStatus());
                Table.nativeSetLong(tableNativePtr, columnInfo.imageWidthIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$imageWidth());
                Table.nativeSetLong(tableNativePtr, columnInfo.imageHeightIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$imageHeight());
                com.dravitia.designforce.common.models.local.LocalStatsData teamSocialStatsObj = ((LocalProjectDataRealmProxyInterface) object).realmGet$teamSocialStats();
                if (teamSocialStatsObj != null) {
                    Long cacheteamSocialStats = cache.get(teamSocialStatsObj);
                    if (cacheteamSocialStats == null) {
                        cacheteamSocialStats = LocalStatsDataRealmProxy.insertOrUpdate(realm, teamSocialStatsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.teamSocialStatsIndex, rowIndex, cacheteamSocialStats);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.teamSocialStatsIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$dataAvailable());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.togglingLikeIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$togglingLike());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$refreshing());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.autoBrandingAddedIndex, rowIndex, ((LocalProjectDataRealmProxyInterface) object).realmGet$autoBrandingAdded());
            }
        }
    }

    /**
     * Builds an unmanaged LocalProjectData holding the row's current values and follows links down
     * to maxDepth. Depth 0 is the object the caller passes in; each link goes one level deeper,
     * and a link beyond maxDepth comes back null. With maxDepth 1, owner, team and teamSocialStats
     * are copied but their own links are null. The cache maps each managed object to its copy and
     * the shallowest depth at which it was filled.
     */
    public static com.dravitia.designforce.common.models.local.LocalProjectData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalProjectData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input and any call past maxDepth both return null, which is how links deeper than
        // allowed end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dravitia.designforce.common.models.local.LocalProjectData unmanagedObject;
        if (cachedObject != null) {
            // Reached again at the same or a deeper level, the cached copy already holds at least
            // as many levels, so it is returned as is. For example, a copy first filled at depth 1
            // and met again at depth 2 is reused.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dravitia.designforce.common.models.local.LocalProjectData) cachedObject.object;
            } else {
                // Reached at a shallower level than before, the same copy is refilled and minDepth
                // lowered, so its links can go one level further. With maxDepth 2, an object first
                // met at depth 2 had its links cut; met again at depth 1, its links are copied at
                // depth 2.
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalProjectData) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalProjectData();
            // The copy is cached before its fields and links are filled. A cycle back to this
            // object then returns this copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$objectId());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$basedOn(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$basedOn());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$imageFileUrl(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$imageFileUrl());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$thumbnail345Url(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$thumbnail345Url());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$thumbnail576Url(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$thumbnail576Url());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$jsonString(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$jsonString());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$trackingString(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$trackingString());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$stockObjectId(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$stockObjectId());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$projectType(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$projectType());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$feedCaption(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$feedCaption());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$shortLinkUrlString(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$shortLinkUrlString());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$caption(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$caption());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$createdAt(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$createdAt());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$refreshAt(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$refreshAt());

        // Deep copy of owner
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$owner(LocalUserDataRealmProxy.createDetachedCopy(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$owner(), currentDepth + 1, maxDepth, cache));

        // Deep copy of team
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$team(LocalTeamDataRealmProxy.createDetachedCopy(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$team(), currentDepth + 1, maxDepth, cache));
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$likeCount(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$likeCount());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$remixCount(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$remixCount());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$likeStatus(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$likeStatus());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$imageWidth(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$imageWidth());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$imageHeight(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$imageHeight());

        // Deep copy of teamSocialStats
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$teamSocialStats(LocalStatsDataRealmProxy.createDetachedCopy(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$teamSocialStats(), currentDepth + 1, maxDepth, cache));
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$dataAvailable(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$dataAvailable());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$togglingLike(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$togglingLike());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$refreshing(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$refreshing());
        ((LocalProjectDataRealmProxyInterface) unmanagedObject).realmSet$autoBrandingAdded(((LocalProjectDataRealmProxyInterface) realmObject).realmGet$autoBrandingAdded());
        // The result is a plain Java object holding copied values, so later changes to the row do
        // not show up in it.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject, field by field, and returns
     * that same managed object. objectId is not written, since the row was found by that key. For
     * each link, a cached target is reused, any other target is copied or updated with update
     * forced to true, and a null link clears the row's link. Primitive fields are copied as they
     * are.
     */
    static com.dravitia.designforce.common.models.local.LocalProjectData update(Realm realm, com.dravitia.designforce.common.models.local.LocalProjectData realmObject, com.dravitia.designforce.common.models.local.LocalProjectData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$basedOn(((LocalProjectDataRealmProxyInterface) newObject).realmGet$basedOn());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$imageFileUrl(((LocalProjectDataRealmProxyInterface) newObject).realmGet$imageFileUrl());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$thumbnail345Url(((LocalProjectDataRealmProxyInterface) newObject).realmGet$thumbnail345Url());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$thumbnail576Url(((LocalProjectDataRealmProxyInterface) newObject).realmGet$thumbnail576Url());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$jsonString(((LocalProjectDataRealmProxyInterface) newObject).realmGet$jsonString());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$trackingString(((LocalProjectDataRealmProxyInterface) newObject).realmGet$trackingString());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$stockObjectId(((LocalProjectDataRealmProxyInterface) newObject).realmGet$stockObjectId());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$projectType(((LocalProjectDataRealmProxyInterface) newObject).realmGet$projectType());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$feedCaption(((LocalProjectDataRealmProxyInterface) newObject).realmGet$feedCaption());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$shortLinkUrlString(((LocalProjectDataRealmProxyInterface) newObject).realmGet$shortLinkUrlString());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$caption(((LocalProjectDataRealmProxyInterface) newObject).realmGet$caption());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalProjectDataRealmProxyInterface) newObject).realmGet$createdAt());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalProjectDataRealmProxyInterface) newObject).realmGet$updatedAt());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$refreshAt(((LocalProjectDataRealmProxyInterface) newObject).realmGet$refreshAt());
        // Each link target is resolved before linking, because the setter accepts only objects
        // managed by this Realm. Passing true asks the target proxy's copyOrUpdate to update
        // existing rows where it can.
        com.dravitia.designforce.common.models.local.LocalUserData ownerObj = ((LocalProjectDataRealmProxyInterface) newObject).realmGet$owner();
        if (ownerObj != null) {
            com.dravitia.designforce.common.models.local.LocalUserData cacheowner = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(ownerObj);
            if (cacheowner != null) {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$owner(cacheowner);
            } else {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$owner(LocalUserDataRealmProxy.copyOrUpdate(realm, ownerObj, true, cache));
            }
        } else {
            ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$owner(null);
        }
        // team is resolved the same way as owner.
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalProjectDataRealmProxyInterface) newObject).realmGet$team();
        if (teamObj != null) {
            com.dravitia.designforce.common.models.local.LocalTeamData cacheteam = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamObj);
            if (cacheteam != null) {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
            } else {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, true, cache));
            }
        } else {
            ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$team(null);
        }
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$likeCount(((LocalProjectDataRealmProxyInterface) newObject).realmGet$likeCount());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$remixCount(((LocalProjectDataRealmProxyInterface) newObject).realmGet$remixCount());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$likeStatus(((LocalProjectDataRealmProxyInterface) newObject).realmGet$likeStatus());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$imageWidth(((LocalProjectDataRealmProxyInterface) newObject).realmGet$imageWidth());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$imageHeight(((LocalProjectDataRealmProxyInterface) newObject).realmGet$imageHeight());
        com.dravitia.designforce.common.models.local.LocalStatsData teamSocialStatsObj = ((LocalProjectDataRealmProxyInterface) newObject).realmGet$teamSocialStats();
        if (teamSocialStatsObj != null) {
            com.dravitia.designforce.common.models.local.LocalStatsData cacheteamSocialStats = (com.dravitia.designforce.common.models.local.LocalStatsData) cache.get(teamSocialStatsObj);
            if (cacheteamSocialStats != null) {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$teamSocialStats(cacheteamSocialStats);
            } else {
                ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$teamSocialStats(LocalStatsDataRealmProxy.copyOrUpdate(realm, teamSocialStatsObj, true, cache));
            }
        } else {
            ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$teamSocialStats(null);
        }
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$dataAvailable(((LocalProjectDataRealmProxyInterface) newObject).realmGet$dataAvailable());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$togglingLike(((LocalProjectDataRealmProxyInterface) newObject).realmGet$togglingLike());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$refreshing(((LocalProjectDataRealmProxyInterface) newObject).realmGet$refreshing());
        ((LocalProjectDataRealmProxyInterface) realmObject).realmSet$autoBrandingAdded(((LocalProjectDataRealmProxyInterface) newObject).realmGet$autoBrandingAdded());
        return realmObject;
    }

    /**
     * Describes the row in column order, as in LocalProjectData =
     * [{objectId:...},{basedOn:...},...]. Links are shown only as their type name or null, so
     * printing does not descend into linked objects and cannot loop on cycles.
     */
    @Override
    public String toString() {
        // This check runs before any field is read, so an object that RealmObject.isValid rejects
        // is described as Invalid object without touching its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Starts with the class name. Each field is appended as {name:value}, separated by commas,
        // and the list is closed with a bracket at the end.
        StringBuilder stringBuilder = new StringBuilder("LocalProjectData = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{basedOn:");
        stringBuilder.append(realmGet$basedOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageFileUrl:");
        stringBuilder.append(realmGet$imageFileUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail345Url:");
        stringBuilder.append(realmGet$thumbnail345Url());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail576Url:");
        stringBuilder.append(realmGet$thumbnail576Url());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonString:");
        stringBuilder.append(realmGet$jsonString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackingString:");
        stringBuilder.append(realmGet$trackingString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockObjectId:");
        stringBuilder.append(realmGet$stockObjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectType:");
        stringBuilder.append(realmGet$projectType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedCaption:");
        stringBuilder.append(realmGet$feedCaption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortLinkUrlString:");
        stringBuilder.append(realmGet$shortLinkUrlString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshAt:");
        stringBuilder.append(realmGet$refreshAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{owner:");
        // Only the presence of the link is printed, giving {owner:LocalUserData} or {owner:null}.
        stringBuilder.append(realmGet$owner() != null ? "LocalUserData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team:");
        stringBuilder.append(realmGet$team() != null ? "LocalTeamData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeCount:");
        stringBuilder.append(realmGet$likeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remixCount:");
        stringBuilder.append(realmGet$remixCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeStatus:");
        stringBuilder.append(realmGet$likeStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageWidth:");
        stringBuilder.append(realmGet$imageWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageHeight:");
        stringBuilder.append(realmGet$imageHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamSocialStats:");
        stringBuilder.append(realmGet$teamSocialStats() != null ? "LocalStatsData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataAvailable:");
        stringBuilder.append(realmGet$dataAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{togglingLike:");
        stringBuilder.append(realmGet$togglingLike());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshing:");
        stringBuilder.append(realmGet$refreshing());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoBrandingAdded:");
        stringBuilder.append(realmGet$autoBrandingAdded());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the ProxyState so the static methods and other proxies can set this proxy's Realm
     * and row, or compare its Realm as the link setters do.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * A managed object's identity is its Realm path, table name and row index. These are mixed
     * with the usual 17/31 scheme, so proxies that equals treats as equal hash alike. The row
     * index is folded to an int by xor-ing its high and low halves, so row 5 gives just 5, and the
     * result is 31 * (31 * (31 * 17 + pathHash) + tableHash) + 5.
     */
    @Override
    public int hashCode() {
        // Reads through proxyState without a checkIfValid call, so the proxy must already have its
        // Realm and row set.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row: same Realm
     * path, same table name and same row index. Separate proxy instances for one row, such as the
     * wrappers built in createOrUpdateUsingJsonObject and copyOrUpdate, therefore compare equal,
     * and field values play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged LocalProjectData does not equal a proxy,
        // even when its field values are identical.
        if (o == null || getClass() != o.getClass()) return false;

        LocalProjectDataRealmProxy aLocalProjectData = (LocalProjectDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalProjectData.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while a null and a non-null path
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalProjectData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; once path and table match, it alone decides.
        if (proxyState.getRow$realm().getIndex() != aLocalProjectData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
