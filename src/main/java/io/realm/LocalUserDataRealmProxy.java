/*
 * Persists a user-data model as one row of the class_LocalUserData table, whose thirteen columns
 * hold four required strings, two required dates, an int, four booleans and two link lists to team
 * and social-post rows. An instance wraps one managed row: its accessors go through a ProxyState
 * that pairs the owning Realm with the row, and they address columns by the indices in a
 * LocalUserDataColumnInfo, which validateTable builds from the existing table. Static helpers
 * create or verify the table, build managed objects from JSON trees or streams, copy unmanaged
 * objects in (copyOrUpdate, copy, update), write rows directly through native table pointers
 * (insert, insertOrUpdate) and copy rows back out (createDetachedCopy). When copying or inserting
 * follows a link list, each element is handed to the matching proxy class along with the same
 * cache map, so an object reached twice in one call maps to one row or one copy.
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
 * Managed subclass of the user-data model: every accessor reads or writes the bound row instead of
 * Java fields, and equality and hashing use the Realm path, table name and row index rather than
 * field values.
 */
@SuppressWarnings("all")
public class LocalUserDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalUserData
    implements RealmObjectProxy, LocalUserDataRealmProxyInterface {

    /**
     * Resolves and holds the table position of each of the thirteen columns for one opened Realm
     * file, so that accessors and native writers can address columns by number instead of by name.
     */
    static final class LocalUserDataColumnInfo extends ColumnInfo {

        /**
         * Each of these holds the column number that getValidColumnIndex returned for the field of
         * the same name. They are final, so a proxy keeps the layout it was built with.
         */
        public final long objectIdIndex;
        public final long nameIndex;
        public final long profileImageUrlIndex;
        public final long emailIndex;
        public final long profileUpdatedIndex;
        public final long refreshTimeIndex;
        public final long teamsIndex;
        public final long profileImageNumberIndex;
        public final long emailVerifiedIndex;
        public final long publishToCameraRollIndex;
        public final long currentUserIndex;
        public final long dataAvailableIndex;
        public final long topPerformingSocialPostsIndex;

        /**
         * Looks up each column by name in the given table, passing path so the Realm file can be
         * named. It records every number twice: once in its own field for direct use, and once in
         * a name-keyed map handed to the base class.
         */
        LocalUserDataColumnInfo(String path, Table table) {
            // Sized for the thirteen entries added below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalUserData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.nameIndex = getValidColumnIndex(path, table, "LocalUserData", "name");
            indicesMap.put("name", this.nameIndex);
            this.profileImageUrlIndex = getValidColumnIndex(path, table, "LocalUserData", "profileImageUrl");
            indicesMap.put("profileImageUrl", this.profileImageUrlIndex);
            this.emailIndex = getValidColumnIndex(path, table, "LocalUserData", "email");
            indicesMap.put("email", this.emailIndex);
            this.profileUpdatedIndex = getValidColumnIndex(path, table, "LocalUserData", "profileUpdated");
            indicesMap.put("profileUpdated", this.profileUpdatedIndex);
            this.refreshTimeIndex = getValidColumnIndex(path, table, "LocalUserData", "refreshTime");
            indicesMap.put("refreshTime", this.refreshTimeIndex);
            this.teamsIndex = getValidColumnIndex(path, table, "LocalUserData", "teams");
            indicesMap.put("teams", this.teamsIndex);
            this.profileImageNumberIndex = getValidColumnIndex(path, table, "LocalUserData", "profileImageNumber");
            indicesMap.put("profileImageNumber", this.profileImageNumberIndex);
            this.emailVerifiedIndex = getValidColumnIndex(path, table, "LocalUserData", "emailVerified");
            indicesMap.put("emailVerified", this.emailVerifiedIndex);
            this.publishToCameraRollIndex = getValidColumnIndex(path, table, "LocalUserData", "publishToCameraRoll");
            indicesMap.put("publishToCameraRoll", this.publishToCameraRollIndex);
            this.currentUserIndex = getValidColumnIndex(path, table, "LocalUserData", "currentUser");
            indicesMap.put("currentUser", this.currentUserIndex);
            this.dataAvailableIndex = getValidColumnIndex(path, table, "LocalUserData", "dataAvailable");
            indicesMap.put("dataAvailable", this.dataAvailableIndex);
            this.topPerformingSocialPostsIndex = getValidColumnIndex(path, table, "LocalUserData", "topPerformingSocialPosts");
            indicesMap.put("topPerformingSocialPosts", this.topPerformingSocialPostsIndex);

            // Registers the name-to-index map with the ColumnInfo base so that columns can also be
            // found by field name.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in table column order. These are the same thirteen names that initTable creates
     * and validateTable counts, and getFieldNames returns this list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("name");
        fieldNames.add("profileImageUrl");
        fieldNames.add("email");
        fieldNames.add("profileUpdated");
        fieldNames.add("refreshTime");
        fieldNames.add("teams");
        fieldNames.add("profileImageNumber");
        fieldNames.add("emailVerified");
        fieldNames.add("publishToCameraRoll");
        fieldNames.add("currentUser");
        fieldNames.add("dataAvailable");
        fieldNames.add("topPerformingSocialPosts");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions for this model, cast once in the constructor from the ColumnInfo it is
     * given.
     */
    private final LocalUserDataColumnInfo columnInfo;
    /**
     * Holds the owning Realm and the row this object is bound to. The helpers here set both
     * through setRealm$realm and setRow$realm right after construction, and every accessor depends
     * on both.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalUserData> proxyState;
    /**
     * RealmList over the teams link column, built on the first realmGet$teams call and kept for
     * the life of this proxy, so later calls return the same wrapper.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsRealmList;
    /**
     * The same lazily built wrapper, for the topPerformingSocialPosts link column.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsRealmList;

    /**
     * The argument must be a LocalUserDataColumnInfo or the cast throws ClassCastException. The
     * ProxyState receives only the model class and this proxy here; the Realm and the row are
     * supplied afterwards, as createOrUpdateUsingJsonObject and copyOrUpdate show, and the
     * accessors need both.
     */
    LocalUserDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalUserDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalUserData>(com.dravitia.designforce.common.models.local.LocalUserData.class, this);
    }

    /**
     * Reads the primary-key string of the bound row. Like every accessor below, it first calls
     * checkIfValid on the owning Realm, so a call through an unusable Realm fails before the row
     * is touched.
     */
    @SuppressWarnings("cast")
    public  String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * objectId is the primary key and is created NOT_NULLABLE by initTable, so null is rejected
     * here with IllegalArgumentException before anything is written.
     */
    public void realmSet$objectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, (String) value);
    }

    public  String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * All four string setters share this rule. The column is NOT_NULLABLE, so null is refused with
     * IllegalArgumentException and nothing is written. A null string passed in by the JSON or copy
     * paths also ends here.
     */
    public void realmSet$name( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
    }

    public  String realmGet$profileImageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profileImageUrlIndex);
    }

    public void realmSet$profileImageUrl( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'profileImageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.profileImageUrlIndex, (String) value);
    }

    public  String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    public void realmSet$email( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.emailIndex, (String) value);
    }

    /**
     * Returns the stored timestamp as a Date. The column is non-nullable, so the setter below
     * refuses null the same way the string setters do.
     */
    public  Date realmGet$profileUpdated() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.profileUpdatedIndex);
    }

    public void realmSet$profileUpdated( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'profileUpdated' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.profileUpdatedIndex, (Date) value);
    }

    public  Date realmGet$refreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshTimeIndex);
    }

    public void realmSet$refreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshTimeIndex, (Date) value);
    }

    /**
     * The RealmList built here reads and writes the LinkView of the row's teams column through the
     * owning Realm, so changes made through it go straight to the stored links.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> realmGet$teams() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teamsRealmList != null) {
            return teamsRealmList;
        } else {
            // Fetched only on the first call; later calls return the cached field above.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.teamsIndex);
            teamsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalTeamData>(com.dravitia.designforce.common.models.local.LocalTeamData.class, linkView, proxyState.getRealm$realm());
            return teamsRealmList;
        }
    }

    /**
     * Replaces the row's teams links with the rows behind the given list, and a null list leaves
     * the links empty. Each element must be a valid managed object of this same Realm instance. An
     * element that fails these checks throws after the clear, so the links stay cleared and keep
     * any elements already added.
     */
    public void realmSet$teams(RealmList value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.teamsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, not by path, so a row obtained through a
            // different Realm object is rejected even when it belongs to the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the linked object's row index in its own table is stored, taken from that
            // object's ProxyState.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Narrows the stored 64-bit integer to int. The setter below widens an int, so any value
     * written through it reads back unchanged.
     */
    public  int realmGet$profileImageNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.profileImageNumberIndex);
    }

    /**
     * Widened to long for storage. No range check is needed because every int fits.
     */
    public void realmSet$profileImageNumber( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.profileImageNumberIndex, (long) value);
    }

    /**
     * The four boolean fields (emailVerified, publishToCameraRoll, currentUser and dataAvailable)
     * all follow this same get/set pair. There is no null case, because a Java boolean cannot be
     * null.
     */
    public  boolean realmGet$emailVerified() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.emailVerifiedIndex);
    }

    public void realmSet$emailVerified( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.emailVerifiedIndex, (boolean) value);
    }

    public  boolean realmGet$publishToCameraRoll() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.publishToCameraRollIndex);
    }

    public void realmSet$publishToCameraRoll( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.publishToCameraRollIndex, (boolean) value);
    }

    public  boolean realmGet$currentUser() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.currentUserIndex);
    }

    public void realmSet$currentUser( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.currentUserIndex, (boolean) value);
    }

    public  boolean realmGet$dataAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dataAvailableIndex);
    }

    public void realmSet$dataAvailable( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.dataAvailableIndex, (boolean) value);
    }

    /**
     * The same once-built wrapper as realmGet$teams, here over the social-post link column.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> realmGet$topPerformingSocialPosts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (topPerformingSocialPostsRealmList != null) {
            return topPerformingSocialPostsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.topPerformingSocialPostsIndex);
            topPerformingSocialPostsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData>(com.dravitia.designforce.common.models.local.LocalSocialPostData.class, linkView, proxyState.getRealm$realm());
            return topPerformingSocialPostsRealmList;
        }
    }

    /**
     * Same replace semantics as realmSet$teams: the links are cleared first, null leaves them
     * empty, and each element must be a valid managed object of this Realm instance.
     */
    public void realmSet$topPerformingSocialPosts(RealmList value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.topPerformingSocialPostsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the class_LocalUserData table with its thirteen columns when it does not exist yet.
     * If it already exists, the table is returned unchanged and its columns are not checked.
     * Columns are added in FIELD_NAMES order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalUserData")) {
            Table table = transaction.getTable("class_LocalUserData");
            table.addColumn(RealmFieldType.STRING, "objectId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "name", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "profileImageUrl", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "email", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "profileUpdated", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "refreshTime", Table.NOT_NULLABLE);
            // A link column needs its target table, so the team table is set up first through its
            // own proxy when it is absent, before addColumnLink refers to it.
            if (!transaction.hasTable("class_LocalTeamData")) {
                LocalTeamDataRealmProxy.initTable(transaction);
            }
            // Links point at the class_LocalTeamData table, so each teams entry is a row index in
            // that table.
            table.addColumnLink(RealmFieldType.LIST, "teams", transaction.getTable("class_LocalTeamData"));
            table.addColumn(RealmFieldType.INTEGER, "profileImageNumber", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "emailVerified", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "publishToCameraRoll", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "currentUser", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "dataAvailable", Table.NOT_NULLABLE);
            if (!transaction.hasTable("class_LocalSocialPostData")) {
                LocalSocialPostDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "topPerformingSocialPosts", transaction.getTable("class_LocalSocialPostData"));
            // objectId gets a search index and is made the primary key. The key lookups in
            // copyOrUpdate, insert, insertOrUpdate and the JSON helpers all search this column.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            table.setPrimaryKey("objectId");
            return table;
        }
        // An existing table is returned as is; validateTable is where its shape is checked.
        return transaction.getTable("class_LocalUserData");
    }

    /**
     * Checks that an existing Realm file matches this model and returns its column info. A
     * mismatch in table presence, column count, names, types, nullability, primary key, search
     * index or link target throws RealmMigrationNeededException naming the file path. The one
     * exception is a nullable objectId column that holds nulls, which throws IllegalStateException
     * instead.
     */
    public static LocalUserDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalUserData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalUserData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalUserData");
        final long columnCount = table.getColumnCount();
        // Exactly 13 columns are required, and an extra column fails just like a missing one. For
        // example, a file with 14 columns gives "expected 13 but was 14".
        if (columnCount != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of the 13 columns, which the checks below use to report
        // missing or mistyped fields by name.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability, primary-key and link-target
        // checks below need its column indices.
        final LocalUserDataColumnInfo columnInfo = new LocalUserDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // The null scan runs only when the objectId column is nullable. A row with a null key then
        // causes IllegalStateException rather than a migration error.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // The table's primary key must be the objectId column itself; a key on any other column,
        // or no key at all, is a mismatch.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary-key column must also carry a search index, matching what initTable sets up.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // Required fields must be non-nullable in the file too; a nullable column fails even if it
        // holds no nulls.
        if (table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profileImageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profileImageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profileImageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profileImageUrl' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.profileImageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profileImageUrl' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'profileImageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'email' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profileUpdated")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profileUpdated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profileUpdated") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'profileUpdated' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.profileUpdatedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profileUpdated' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'profileUpdated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("refreshTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'refreshTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.refreshTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'refreshTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Link fields have no nullability check. Instead, the column must be a LIST whose target
        // has the same schema as class_LocalTeamData.
        if (!columnTypes.containsKey("teams")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teams'");
        }
        if (columnTypes.get("teams") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalTeamData' for field 'teams'");
        }
        // The target class must exist as a table before its schema can be compared.
        if (!transaction.hasTable("class_LocalTeamData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalTeamData' for field 'teams'");
        }
        Table teamsTargetTable = transaction.getTable("class_LocalTeamData");
        // Compares the table that the teams column actually links to with the team table, using
        // hasSameSchema.
        if (!table.getLinkTarget(columnInfo.teamsIndex).hasSameSchema(teamsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'teams': '" + table.getLinkTarget(columnInfo.teamsIndex).getName() + "' expected - was '" + teamsTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("profileImageNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profileImageNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profileImageNumber") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'profileImageNumber' in existing Realm file.");
        }
        // Primitive fields must be non-nullable, because the int and boolean accessors have no
        // null value to return.
        if (table.isColumnNullable(columnInfo.profileImageNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profileImageNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'profileImageNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("emailVerified")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'emailVerified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("emailVerified") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'emailVerified' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.emailVerifiedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'emailVerified' does support null values in the existing Realm file. Use corresponding boxed type for field 'emailVerified' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publishToCameraRoll")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publishToCameraRoll' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publishToCameraRoll") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'publishToCameraRoll' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.publishToCameraRollIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publishToCameraRoll' does support null values in the existing Realm file. Use corresponding boxed type for field 'publishToCameraRoll' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("currentUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currentUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currentUser") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'currentUser' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.currentUserIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currentUser' does support null values in the existing Realm file. Use corresponding boxed type for field 'currentUser' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("topPerformingSocialPosts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'topPerformingSocialPosts'");
        }
        if (columnTypes.get("topPerformingSocialPosts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSocialPostData' for field 'topPerformingSocialPosts'");
        }
        if (!transaction.hasTable("class_LocalSocialPostData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSocialPostData' for field 'topPerformingSocialPosts'");
        }
        Table socialPostsTargetTable = transaction.getTable("class_LocalSocialPostData");
        // The same link-target check, applied to the social-post column.
        if (!table.getLinkTarget(columnInfo.topPerformingSocialPostsIndex).hasSameSchema(socialPostsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'topPerformingSocialPosts': '" + table.getLinkTarget(columnInfo.topPerformingSocialPostsIndex).getName() + "' expected - was '" + socialPostsTargetTable.getName() + "'");
        }

        // Returned only after every check above has passed.
        return columnInfo;
    }

    /**
     * Internal table name for this model: the model name with a class_ prefix, the same form used
     * for the link targets above.
     */
    public static String getTableName() {
        return "class_LocalUserData";
    }

    /**
     * Returns the shared unmodifiable list; see FIELD_NAMES.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes a managed object from a JSONObject. When update is set and a non-null
     * objectId matches an existing row, that row is reused; otherwise a new object is created.
     * Each key present in the JSON is then written. Absent keys leave the field as it was, which
     * matters when an existing row is being updated.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalUserData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalUserData obj = null;
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUserData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull returns true both for a JSON null and for a missing key, so
            // either case skips the search and rowIndex stays NO_MATCH.
            if (!json.isNull("objectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds a fresh proxy to the found row by setting its Realm and row directly,
                // using the column info the schema holds for this class.
                obj = new io.realm.LocalUserDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUserData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. The key is passed to createObject
        // whenever the JSON contains objectId, an explicit null included.
        if (obj == null) {
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (io.realm.LocalUserDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalUserData.class, null);
                } else {
                    obj = (io.realm.LocalUserDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalUserData.class, json.getString("objectId"));
                }
            } else {
                obj = (io.realm.LocalUserDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalUserData.class);
            }
        }
        // objectId is written again even on a reused or newly created row. A JSON null here
        // reaches realmSet$objectId(null), which throws IllegalArgumentException.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // For each string key, a JSON null is passed to the setter, which throws
        // IllegalArgumentException because the column is required. Any other value is read with
        // getString.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("profileImageUrl")) {
            if (json.isNull("profileImageUrl")) {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$profileImageUrl(null);
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$profileImageUrl((String) json.getString("profileImageUrl"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("profileUpdated")) {
            if (json.isNull("profileUpdated")) {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$profileUpdated(null);
            } else {
                // Dates accept two JSON forms. A string is parsed by JsonUtils.stringToDate;
                // anything else is read with getLong as milliseconds, so a numeric 1000 becomes
                // new Date(1000).
                Object timestamp = json.get("profileUpdated");
                if (timestamp instanceof String) {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$profileUpdated(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$profileUpdated(new Date(json.getLong("profileUpdated")));
                }
            }
        }
        if (json.has("refreshTime")) {
            if (json.isNull("refreshTime")) {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$refreshTime(null);
            } else {
                Object timestamp = json.get("refreshTime");
                if (timestamp instanceof String) {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$refreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$refreshTime(new Date(json.getLong("refreshTime")));
                }
            }
        }
        // A JSON null empties the teams links through realmSet$teams(null), while an array clears
        // the links and replaces them.
        if (json.has("teams")) {
            if (json.isNull("teams")) {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$teams(null);
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmGet$teams().clear();
                JSONArray array = json.getJSONArray("teams");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object. It goes to the team proxy with the
                    // same update flag, and the result is appended in array order to the cached
                    // live list.
                    com.dravitia.designforce.common.models.local.LocalTeamData item = LocalTeamDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalUserDataRealmProxyInterface) obj).realmGet$teams().add(item);
                }
            }
        }
        // Primitive fields cannot hold null, so a JSON null throws IllegalArgumentException here
        // instead of reaching a setter. An absent key leaves the value untouched.
        if (json.has("profileImageNumber")) {
            if (json.isNull("profileImageNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'profileImageNumber' to null.");
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$profileImageNumber((int) json.getInt("profileImageNumber"));
            }
        }
        if (json.has("emailVerified")) {
            if (json.isNull("emailVerified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'emailVerified' to null.");
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$emailVerified((boolean) json.getBoolean("emailVerified"));
            }
        }
        if (json.has("publishToCameraRoll")) {
            if (json.isNull("publishToCameraRoll")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publishToCameraRoll' to null.");
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$publishToCameraRoll((boolean) json.getBoolean("publishToCameraRoll"));
            }
        }
        if (json.has("currentUser")) {
            if (json.isNull("currentUser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentUser' to null.");
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$currentUser((boolean) json.getBoolean("currentUser"));
            }
        }
        if (json.has("dataAvailable")) {
            if (json.isNull("dataAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataAvailable' to null.");
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$dataAvailable((boolean) json.getBoolean("dataAvailable"));
            }
        }
        // Same clear-then-append handling as teams, using the social-post proxy for each element.
        if (json.has("topPerformingSocialPosts")) {
            if (json.isNull("topPerformingSocialPosts")) {
                ((LocalUserDataRealmProxyInterface) obj).realmSet$topPerformingSocialPosts(null);
            } else {
                ((LocalUserDataRealmProxyInterface) obj).realmGet$topPerformingSocialPosts().clear();
                JSONArray array = json.getJSONArray("topPerformingSocialPosts");
                for (int i = 0; i < array.length(); i++) {
                    com.dravitia.designforce.common.models.local.LocalSocialPostData item = LocalSocialPostDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalUserDataRealmProxyInterface) obj).realmGet$topPerformingSocialPosts().add(item);
                }
            }
        }
        // Fields are written in the order they are read, so an exception partway through leaves
        // the earlier fields already set on the managed object.
        return obj;
    }

    /**
     * Streams one JSON object into a brand-new managed object. Unlike the JSONObject variant, it
     * never looks up an existing row and calls createObject without a key, so objectId is set only
     * later, when it arrives in the stream. Keys are handled in whatever order they arrive, and
     * unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalUserData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before any key is read, because the stream is read once in order and objectId
        // may come after other fields.
        com.dravitia.designforce.common.models.local.LocalUserData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalUserData.class);
        reader.beginObject();
        // The loop ends at the object's closing brace. Each branch must consume exactly one value
        // so that the next nextName call lines up.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // skipValue consumes the null token, and the setter then throws
                // IllegalArgumentException because the column is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("profileImageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$profileImageUrl(null);
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$profileImageUrl((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("profileUpdated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$profileUpdated(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric dates are epoch milliseconds. Negative values are ignored and leave
                    // the field as created: -5 sets nothing, while 0 gives new Date(0).
                    // Non-numeric values go to JsonUtils.stringToDate.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalUserDataRealmProxyInterface) obj).realmSet$profileUpdated(new Date(timestamp));
                    }
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$profileUpdated(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("refreshTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$refreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalUserDataRealmProxyInterface) obj).realmSet$refreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$refreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("teams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$teams(null);
                } else {
                    // Each array element is read by the team proxy from this same reader, so every
                    // call must consume exactly one element. hasNext stops at the closing bracket,
                    // which endArray then consumes.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dravitia.designforce.common.models.local.LocalTeamData item = LocalTeamDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalUserDataRealmProxyInterface) obj).realmGet$teams().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("profileImageNumber")) {
                // skipValue runs before the throw so the null token is consumed. The
                // IllegalArgumentException then ends parsing of this object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'profileImageNumber' to null.");
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$profileImageNumber((int) reader.nextInt());
                }
            } else if (name.equals("emailVerified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'emailVerified' to null.");
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$emailVerified((boolean) reader.nextBoolean());
                }
            } else if (name.equals("publishToCameraRoll")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publishToCameraRoll' to null.");
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$publishToCameraRoll((boolean) reader.nextBoolean());
                }
            } else if (name.equals("currentUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentUser' to null.");
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$currentUser((boolean) reader.nextBoolean());
                }
            } else if (name.equals("dataAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataAvailable' to null.");
                } else {
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$dataAvailable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("topPerformingSocialPosts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUserDataRealmProxyInterface) obj).realmSet$topPerformingSocialPosts(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dravitia.designforce.common.models.local.LocalSocialPostData item = LocalSocialPostDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalUserDataRealmProxyInterface) obj).realmGet$topPerformingSocialPosts().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader sits after this object, for example
        // at the next element of an enclosing array.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm and returns the managed counterpart. Objects owned by a
     * Realm on another thread are rejected. An object already in a Realm with the same path is
     * returned as is, and cache hits are reused. Otherwise, when update is set, the row with a
     * matching objectId is updated; if there is no such row, the object is copied into a new one.
     */
    public static com.dravitia.designforce.common.models.local.LocalUserData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalUserData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equal paths mean the same file, so a managed object of this file is returned unchanged
        // even when it comes from a different Realm instance.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to the managed objects already produced in this operation,
        // so a source reachable through several links is stored only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalUserData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalUserData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUserData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // Searches the primary-key column for the source object's objectId.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$objectId());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalUserDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUserData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Cached before update runs, so a link list that reaches back to this object
                // during the update resolves to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the call falls back to copy. copy still receives the
                // caller's update flag, so linked objects can still be updated.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's objectId and copies every field into it.
     * Linked objects already in the cache are linked directly; the others go through their proxy's
     * copyOrUpdate with the same update flag and cache.
     */
    public static com.dravitia.designforce.common.models.local.LocalUserData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalUserData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalUserData) cachedRealmObject;
        } else {
            com.dravitia.designforce.common.models.local.LocalUserData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalUserData.class, ((LocalUserDataRealmProxyInterface) newObject).realmGet$objectId());
            // Registered in the cache before the lists are copied, so a cycle back to this source
            // object links to the row being built instead of creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalUserDataRealmProxyInterface) newObject).realmGet$objectId());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$name(((LocalUserDataRealmProxyInterface) newObject).realmGet$name());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$profileImageUrl(((LocalUserDataRealmProxyInterface) newObject).realmGet$profileImageUrl());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$email(((LocalUserDataRealmProxyInterface) newObject).realmGet$email());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$profileUpdated(((LocalUserDataRealmProxyInterface) newObject).realmGet$profileUpdated());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$refreshTime(((LocalUserDataRealmProxyInterface) newObject).realmGet$refreshTime());

            // A null source list leaves the new row's links empty. Otherwise, elements are
            // appended in source order.
            RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsList = ((LocalUserDataRealmProxyInterface) newObject).realmGet$teams();
            if (teamsList != null) {
                RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsRealmList = ((LocalUserDataRealmProxyInterface) realmObject).realmGet$teams();
                for (int i = 0; i < teamsList.size(); i++) {
                    com.dravitia.designforce.common.models.local.LocalTeamData teamsItem = teamsList.get(i);
                    // The cache check avoids a second copy when the same team object appears more
                    // than once, in this list or elsewhere in the graph.
                    com.dravitia.designforce.common.models.local.LocalTeamData cacheteams = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamsItem);
                    if (cacheteams != null) {
                        teamsRealmList.add(cacheteams);
                    } else {
                        teamsRealmList.add(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamsList.get(i), update, cache));
                    }
                }
            }

            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$profileImageNumber(((LocalUserDataRealmProxyInterface) newObject).realmGet$profileImageNumber());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$emailVerified(((LocalUserDataRealmProxyInterface) newObject).realmGet$emailVerified());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$publishToCameraRoll(((LocalUserDataRealmProxyInterface) newObject).realmGet$publishToCameraRoll());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$currentUser(((LocalUserDataRealmProxyInterface) newObject).realmGet$currentUser());
            ((LocalUserDataRealmProxyInterface) realmObject).realmSet$dataAvailable(((LocalUserDataRealmProxyInterface) newObject).realmGet$dataAvailable());

            RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalUserDataRealmProxyInterface) newObject).realmGet$topPerformingSocialPosts();
            if (topPerformingSocialPostsList != null) {
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsRealmList = ((LocalUserDataRealmProxyInterface) realmObject).realmGet$topPerformingSocialPosts();
                for (int i = 0; i < topPerformingSocialPostsList.size(); i++) {
                    com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem = topPerformingSocialPostsList.get(i);
                    com.dravitia.designforce.common.models.local.LocalSocialPostData cachetopPerformingSocialPosts = (com.dravitia.designforce.common.models.local.LocalSocialPostData) cache.get(topPerformingSocialPostsItem);
                    if (cachetopPerformingSocialPosts != null) {
                        topPerformingSocialPostsRealmList.add(cachetopPerformingSocialPosts);
                    } else {
                        topPerformingSocialPostsRealmList.add(LocalSocialPostDataRealmProxy.copyOrUpdate(realm, topPerformingSocialPostsList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy,
     * and returns its row index. An object already managed by a Realm with the same path is not
     * copied; its existing row index is returned. A key that already exists is passed to
     * Table.throwDuplicatePrimaryKeyException instead of being overwritten.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalUserData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUserData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUserDataColumnInfo columnInfo = (LocalUserDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUserData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // A null key skips the search, so such an object always gets a new empty row and no key is
        // written.
        String primaryKeyValue = ((LocalUserDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Adds one empty row and takes its index. The key is written first, before the other
            // fields.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link lists are written, so a child that links back to this object
        // reuses this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((LocalUserDataRealmProxyInterface) object).realmGet$name();
        // The row is new, so a null string or date is simply not written. insertOrUpdate instead
        // writes nulls explicitly.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        String realmGet$profileImageUrl = ((LocalUserDataRealmProxyInterface) object).realmGet$profileImageUrl();
        if (realmGet$profileImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImageUrlIndex, rowIndex, realmGet$profileImageUrl);
        }
        String realmGet$email = ((LocalUserDataRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email);
        }
        java.util.Date realmGet$profileUpdated = ((LocalUserDataRealmProxyInterface) object).realmGet$profileUpdated();
        if (realmGet$profileUpdated != null) {
            // Dates are stored as their getTime() milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.profileUpdatedIndex, rowIndex, realmGet$profileUpdated.getTime());
        }
        java.util.Date realmGet$refreshTime = ((LocalUserDataRealmProxyInterface) object).realmGet$refreshTime();
        if (realmGet$refreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex, realmGet$refreshTime.getTime());
        }
        RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsList = ((LocalUserDataRealmProxyInterface) object).realmGet$teams();
        if (teamsList != null) {
            // Opens the native link view for this row's teams column. Elements are appended in
            // list order, and the handle is released by nativeClose after the loop.
            long teamsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamsIndex, rowIndex);
            for (com.dravitia.designforce.common.models.local.LocalTeamData teamsItem : teamsList) {
                // Each team is inserted through its own proxy at most once per cache, and its row
                // index is then linked here.
                Long cacheItemIndexteams = cache.get(teamsItem);
                if (cacheItemIndexteams == null) {
                    cacheItemIndexteams = LocalTeamDataRealmProxy.insert(realm, teamsItem, cache);
                }
                LinkView.nativeAdd(teamsNativeLinkViewPtr, cacheItemIndexteams);
            }
            LinkView.nativeClose(teamsNativeLinkViewPtr);
        }
        // Primitives are written unconditionally, since they have no null value.
        Table.nativeSetLong(tableNativePtr, columnInfo.profileImageNumberIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$profileImageNumber());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.emailVerifiedIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$emailVerified());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.publishToCameraRollIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$publishToCameraRoll());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.currentUserIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$currentUser());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$dataAvailable());
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalUserDataRealmProxyInterface) object).realmGet$topPerformingSocialPosts();
        if (topPerformingSocialPostsList != null) {
            long topPerformingSocialPostsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.topPerformingSocialPostsIndex, rowIndex);
            for (com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem : topPerformingSocialPostsList) {
                Long cacheItemIndextopPerformingSocialPosts = cache.get(topPerformingSocialPostsItem);
                if (cacheItemIndextopPerformingSocialPosts == null) {
                    cacheItemIndextopPerformingSocialPosts = LocalSocialPostDataRealmProxy.insert(realm, topPerformingSocialPostsItem, cache);
                }
                LinkView.nativeAdd(topPerformingSocialPostsNativeLinkViewPtr, cacheItemIndextopPerformingSocialPosts);
            }
            LinkView.nativeClose(topPerformingSocialPostsNativeLinkViewPtr);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that shares one table pointer, one column info and one cache across all
     * objects. Duplicate keys are reported exactly as in the single-object form.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUserData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUserDataColumnInfo columnInfo = (LocalUserDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUserData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalUserData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalUserData) objects.next();
            // A cache hit means this object was already written, earlier in this batch or through
            // a link, so it is not written twice.
            if(!cache.containsKey(object)) {
                // A managed object of this file is not copied; only its existing row index is
                // recorded, for later links.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalUserDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((LocalUserDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }
                String realmGet$profileImageUrl = ((LocalUserDataRealmProxyInterface) object).realmGet$profileImageUrl();
                if (realmGet$profileImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImageUrlIndex, rowIndex, realmGet$profileImageUrl);
                }
                String realmGet$email = ((LocalUserDataRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email);
                }
                java.util.Date realmGet$profileUpdated = ((LocalUserDataRealmProxyInterface) object).realmGet$profileUpdated();
                if (realmGet$profileUpdated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.profileUpdatedIndex, rowIndex, realmGet$profileUpdated.getTime());
                }
                java.util.Date realmGet$refreshTime = ((LocalUserDataRealmProxyInterface) object).realmGet$refreshTime();
                if (realmGet$refreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex, realmGet$refreshTime.getTime());
                }
                RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsList = ((LocalUserDataRealmProxyInterface) object).realmGet$teams();
                if (teamsList != null) {
                    long teamsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalTeamData teamsItem : teamsList) {
                        Long cacheItemIndexteams = cache.get(teamsItem);
                        if (cacheItemIndexteams == null) {
                            cacheItemIndexteams = LocalTeamDataRealmProxy.insert(realm, teamsItem, cache);
                        }
                        LinkView.nativeAdd(teamsNativeLinkViewPtr, cacheItemIndexteams);
                    }
                    LinkView.nativeClose(teamsNativeLinkViewPtr);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.profileImageNumberIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$profileImageNumber());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.emailVerifiedIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$emailVerified());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.publishToCameraRollIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$publishToCameraRoll());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.currentUserIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$currentUser());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$dataAvailable());
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalUserDataRealmProxyInterface) object).realmGet$topPerformingSocialPosts();
                if (topPerformingSocialPostsList != null) {
                    long topPerformingSocialPostsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.topPerformingSocialPostsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem : topPerformingSocialPostsList) {
                        Long cacheItemIndextopPerformingSocialPosts = cache.get(topPerformingSocialPostsItem);
                        if (cacheItemIndextopPerformingSocialPosts == null) {
                            cacheItemIndextopPerformingSocialPosts = LocalSocialPostDataRealmProxy.insert(realm, topPerformingSocialPostsItem, cache);
                        }
                        LinkView.nativeAdd(topPerformingSocialPostsNativeLinkViewPtr, cacheItemIndextopPerformingSocialPosts);
                    }
                    LinkView.nativeClose(topPerformingSocialPostsNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same objectId is overwritten instead of
     * rejected. Every column is rewritten, nulls included, and both link lists are cleared and
     * rebuilt. Linked objects go through their proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalUserData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUserData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUserDataColumnInfo columnInfo = (LocalUserDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUserData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalUserDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no existing row, one is added and the key written. With a match, the row keeps its
        // key and every other column is replaced below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // As in insert, recorded before the links are rebuilt so a cycle back to this object
        // reuses this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((LocalUserDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            // A null is written with nativeSetNull so an overwritten row does not keep its old
            // string; insert skips this step because its row is new.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        String realmGet$profileImageUrl = ((LocalUserDataRealmProxyInterface) object).realmGet$profileImageUrl();
        if (realmGet$profileImageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImageUrlIndex, rowIndex, realmGet$profileImageUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImageUrlIndex, rowIndex);
        }
        String realmGet$email = ((LocalUserDataRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex);
        }
        java.util.Date realmGet$profileUpdated = ((LocalUserDataRealmProxyInterface) object).realmGet$profileUpdated();
        if (realmGet$profileUpdated != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.profileUpdatedIndex, rowIndex, realmGet$profileUpdated.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileUpdatedIndex, rowIndex);
        }
        java.util.Date realmGet$refreshTime = ((LocalUserDataRealmProxyInterface) object).realmGet$refreshTime();
        if (realmGet$refreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex, realmGet$refreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex);
        }
        long teamsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamsIndex, rowIndex);
        // Cleared before appending, so the result is exactly the source list rather than the old
        // links plus the new ones. A null source list leaves the links empty.
        LinkView.nativeClear(teamsNativeLinkViewPtr);
        RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsList = ((LocalUserDataRealmProxyInterface) object).realmGet$teams();
        if (teamsList != null) {
            for (com.dravitia.designforce.common.models.local.LocalTeamData teamsItem : teamsList) {
                Long cacheItemIndexteams = cache.get(teamsItem);
                if (cacheItemIndexteams == null) {
                    cacheItemIndexteams = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                }
                LinkView.nativeAdd(teamsNativeLinkViewPtr, cacheItemIndexteams);
            }
        }
        // Closed whether or not a source list existed, because the handle was opened
        // unconditionally above.
        LinkView.nativeClose(teamsNativeLinkViewPtr);
        Table.nativeSetLong(tableNativePtr, columnInfo.profileImageNumberIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$profileImageNumber());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.emailVerifiedIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$emailVerified());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.publishToCameraRollIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$publishToCameraRoll());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.currentUserIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$currentUser());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$dataAvailable());
        long topPerformingSocialPostsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.topPerformingSocialPostsIndex, rowIndex);
        LinkView.nativeClear(topPerformingSocialPostsNativeLinkViewPtr);
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalUserDataRealmProxyInterface) object).realmGet$topPerformingSocialPosts();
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
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that shares one table pointer, column info and cache. As in the
     * batch insert, cached objects are skipped, and managed objects of this file only record their
     * row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUserData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUserDataColumnInfo columnInfo = (LocalUserDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUserData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalUserData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalUserData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalUserDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((LocalUserDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }
                String realmGet$profileImageUrl = ((LocalUserDataRealmProxyInterface) object).realmGet$profileImageUrl();
                if (realmGet$profileImageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImageUrlIndex, rowIndex, realmGet$profileImageUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImageUrlIndex, rowIndex);
                }
                String realmGet$email = ((LocalUserDataRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex);
                }
                java.util.Date realmGet$profileUpdated = ((LocalUserDataRealmProxyInterface) object).realmGet$profileUpdated();
                if (realmGet$profileUpdated != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.profileUpdatedIndex, rowIndex, realmGet$profileUpdated.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileUpdatedIndex, rowIndex);
                }
                java.util.Date realmGet$refreshTime = ((LocalUserDataRealmProxyInterface) object).realmGet$refreshTime();
                if (realmGet$refreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex, realmGet$refreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex);
                }
                long teamsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.teamsIndex, rowIndex);
                LinkView.nativeClear(teamsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsList = ((LocalUserDataRealmProxyInterface) object).realmGet$teams();
                if (teamsList != null) {
                    for (com.dravitia.designforce.common.models.local.LocalTeamData teamsItem : teamsList) {
                        Long cacheItemIndexteams = cache.get(teamsItem);
                        if (cacheItemIndexteams == null) {
                            cacheItemIndexteams = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                        }
                        LinkView.nativeAdd(teamsNativeLinkViewPtr, cacheItemIndexteams);
                    }
                }
                LinkView.nativeClose(teamsNativeLinkViewPtr);
                Table.nativeSetLong(tableNativePtr, columnInfo.profileImageNumberIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$profileImageNumber());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.emailVerifiedIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$emailVerified());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.publishToCameraRollIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$publishToCameraRoll());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.currentUserIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$currentUser());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalUserDataRealmProxyInterface) object).realmGet$dataAvailable());
                long topPerformingSocialPostsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.topPerformingSocialPostsIndex, rowIndex);
                LinkView.nativeClear(topPerformingSocialPostsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalUserDataRealmProxyInterface) object).realmGet$topPerformingSocialPosts();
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
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged LocalUserData, following link lists up to
     * maxDepth. The cache maps each managed object to its copy together with the smallest depth at
     * which it was copied, so shared and cyclic links produce one copy.
     */
    public static com.dravitia.designforce.common.models.local.LocalUserData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalUserData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 1, this object reached at depth 1 gets its fields copied, but teams and
        // topPerformingSocialPosts are set to null. Reached at depth 2, or given a null input, it
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalUserData unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the earlier copy already
                // holds at least as many levels and is returned as is.
                return (com.dravitia.designforce.common.models.local.LocalUserData)cachedObject.object;
            } else {
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalUserData)cachedObject.object;
                // Example: first reached at depth 2 with maxDepth 2, so its lists were nulled.
                // When reached again at depth 1, the same copy is refilled below, its lists are
                // now copied, and minDepth drops to 1.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalUserData();
            // Cached before the lists are copied, so a cycle back to this object returns this copy
            // instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalUserDataRealmProxyInterface) realmObject).realmGet$objectId());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$name(((LocalUserDataRealmProxyInterface) realmObject).realmGet$name());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$profileImageUrl(((LocalUserDataRealmProxyInterface) realmObject).realmGet$profileImageUrl());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$email(((LocalUserDataRealmProxyInterface) realmObject).realmGet$email());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$profileUpdated(((LocalUserDataRealmProxyInterface) realmObject).realmGet$profileUpdated());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$refreshTime(((LocalUserDataRealmProxyInterface) realmObject).realmGet$refreshTime());

        // Deep copy of teams
        if (currentDepth == maxDepth) {
            ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$teams(null);
        } else {
            RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> managedteamsList = ((LocalUserDataRealmProxyInterface) realmObject).realmGet$teams();
            RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> unmanagedteamsList = new RealmList<com.dravitia.designforce.common.models.local.LocalTeamData>();
            ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$teams(unmanagedteamsList);
            // Each element is copied one level deeper with the same cache, and whatever the team
            // proxy returns is appended, including null.
            int nextDepth = currentDepth + 1;
            int size = managedteamsList.size();
            for (int i = 0 ; i < size; i++) {
                com.dravitia.designforce.common.models.local.LocalTeamData item = LocalTeamDataRealmProxy.createDetachedCopy(managedteamsList.get(i), nextDepth, maxDepth, cache);
                unmanagedteamsList.add(item);
            }
        }
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$profileImageNumber(((LocalUserDataRealmProxyInterface) realmObject).realmGet$profileImageNumber());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$emailVerified(((LocalUserDataRealmProxyInterface) realmObject).realmGet$emailVerified());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$publishToCameraRoll(((LocalUserDataRealmProxyInterface) realmObject).realmGet$publishToCameraRoll());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$currentUser(((LocalUserDataRealmProxyInterface) realmObject).realmGet$currentUser());
        ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$dataAvailable(((LocalUserDataRealmProxyInterface) realmObject).realmGet$dataAvailable());

        // Deep copy of topPerformingSocialPosts
        if (currentDepth == maxDepth) {
            ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$topPerformingSocialPosts(null);
        } else {
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> managedtopPerformingSocialPostsList = ((LocalUserDataRealmProxyInterface) realmObject).realmGet$topPerformingSocialPosts();
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> unmanagedtopPerformingSocialPostsList = new RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData>();
            ((LocalUserDataRealmProxyInterface) unmanagedObject).realmSet$topPerformingSocialPosts(unmanagedtopPerformingSocialPostsList);
            int nextDepth = currentDepth + 1;
            int size = managedtopPerformingSocialPostsList.size();
            for (int i = 0 ; i < size; i++) {
                com.dravitia.designforce.common.models.local.LocalSocialPostData item = LocalSocialPostDataRealmProxy.createDetachedCopy(managedtopPerformingSocialPostsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtopPerformingSocialPostsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source object's values and returns that row.
     * objectId is not copied, because the row was found by that key. Each link list is cleared and
     * rebuilt, reusing cached managed objects and copying the rest through their proxies'
     * copyOrUpdate.
     */
    static com.dravitia.designforce.common.models.local.LocalUserData update(Realm realm, com.dravitia.designforce.common.models.local.LocalUserData realmObject, com.dravitia.designforce.common.models.local.LocalUserData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$name(((LocalUserDataRealmProxyInterface) newObject).realmGet$name());
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$profileImageUrl(((LocalUserDataRealmProxyInterface) newObject).realmGet$profileImageUrl());
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$email(((LocalUserDataRealmProxyInterface) newObject).realmGet$email());
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$profileUpdated(((LocalUserDataRealmProxyInterface) newObject).realmGet$profileUpdated());
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$refreshTime(((LocalUserDataRealmProxyInterface) newObject).realmGet$refreshTime());
        RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsList = ((LocalUserDataRealmProxyInterface) newObject).realmGet$teams();
        RealmList<com.dravitia.designforce.common.models.local.LocalTeamData> teamsRealmList = ((LocalUserDataRealmProxyInterface) realmObject).realmGet$teams();
        // Cleared even when the source list is null, so a null list empties the links.
        teamsRealmList.clear();
        if (teamsList != null) {
            for (int i = 0; i < teamsList.size(); i++) {
                com.dravitia.designforce.common.models.local.LocalTeamData teamsItem = teamsList.get(i);
                com.dravitia.designforce.common.models.local.LocalTeamData cacheteams = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamsItem);
                if (cacheteams != null) {
                    teamsRealmList.add(cacheteams);
                } else {
                    // update is passed as true because this method is reached only on the updating
                    // path of copyOrUpdate.
                    teamsRealmList.add(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamsList.get(i), true, cache));
                }
            }
        }
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$profileImageNumber(((LocalUserDataRealmProxyInterface) newObject).realmGet$profileImageNumber());
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$emailVerified(((LocalUserDataRealmProxyInterface) newObject).realmGet$emailVerified());
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$publishToCameraRoll(((LocalUserDataRealmProxyInterface) newObject).realmGet$publishToCameraRoll());
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$currentUser(((LocalUserDataRealmProxyInterface) newObject).realmGet$currentUser());
        ((LocalUserDataRealmProxyInterface) realmObject).realmSet$dataAvailable(((LocalUserDataRealmProxyInterface) newObject).realmGet$dataAvailable());
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsList = ((LocalUserDataRealmProxyInterface) newObject).realmGet$topPerformingSocialPosts();
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialPostData> topPerformingSocialPostsRealmList = ((LocalUserDataRealmProxyInterface) realmObject).realmGet$topPerformingSocialPosts();
        topPerformingSocialPostsRealmList.clear();
        if (topPerformingSocialPostsList != null) {
            for (int i = 0; i < topPerformingSocialPostsList.size(); i++) {
                com.dravitia.designforce.common.models.local.LocalSocialPostData topPerformingSocialPostsItem = topPerformingSocialPostsList.get(i);
                com.dravitia.designforce.common.models.local.LocalSocialPostData cachetopPerformingSocialPosts = (com.dravitia.designforce.common.models.local.LocalSocialPostData) cache.get(topPerformingSocialPostsItem);
                if (cachetopPerformingSocialPosts != null) {
                    topPerformingSocialPostsRealmList.add(cachetopPerformingSocialPosts);
                } else {
                    topPerformingSocialPostsRealmList.add(LocalSocialPostDataRealmProxy.copyOrUpdate(realm, topPerformingSocialPostsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a row that is no longer valid, instead of reading it. Otherwise
     * it writes every field as {name:value}, separated by commas, inside "LocalUserData = [...]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalUserData = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileImageUrl:");
        stringBuilder.append(realmGet$profileImageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileUpdated:");
        stringBuilder.append(realmGet$profileUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshTime:");
        stringBuilder.append(realmGet$refreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teams:");
        // Link lists are shown only by size, so printing never walks linked objects. For example,
        // three linked teams give {teams:RealmList<LocalTeamData>[3]}.
        stringBuilder.append("RealmList<LocalTeamData>[").append(realmGet$teams().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileImageNumber:");
        stringBuilder.append(realmGet$profileImageNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailVerified:");
        stringBuilder.append(realmGet$emailVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publishToCameraRoll:");
        stringBuilder.append(realmGet$publishToCameraRoll());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentUser:");
        stringBuilder.append(realmGet$currentUser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataAvailable:");
        stringBuilder.append(realmGet$dataAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topPerformingSocialPosts:");
        stringBuilder.append("RealmList<LocalSocialPostData>[").append(realmGet$topPerformingSocialPosts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm-and-row binding. The static helpers read it from other proxies to find
     * their Realm and row index.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the same three values that equals compares (Realm path, table name
     * and row index), so equal proxies hash equally. It reads the ProxyState, so the proxy must
     * already be bound to a Realm and a row.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. When the high
        // half is zero this is just the low 32 bits, e.g. row 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another proxy of exactly this class can be equal; an
        // unmanaged LocalUserData never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LocalUserDataRealmProxy aLocalUserData = (LocalUserDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalUserData.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path; otherwise the paths must match as strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalUserData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file, same table and same row index mean the same stored object, whatever the field
        // values.
        if (proxyState.getRow$realm().getIndex() != aLocalUserData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
