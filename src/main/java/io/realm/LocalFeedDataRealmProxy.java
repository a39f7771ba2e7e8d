/*
 * Maps the LocalFeedData model onto a row of the "class_LocalFeedData" table. Instance accessors
 * read and write that row through ProxyState, using column indices resolved once into
 * LocalFeedDataColumnInfo. Static helpers cover the rest: creating or checking the table schema,
 * importing objects from JSON, copying unmanaged object graphs into a Realm, writing rows in bulk
 * through native table pointers, and making detached copies. The related-object helpers of
 * LocalTeamDataRealmProxy and LocalFeedProjectDataRealmProxy recurse with the same cache map, so
 * an object reached twice in a graph maps to one row or one copy. validateTable returns the column
 * info that each proxy instance is built with.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalFeedProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;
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
 * Managed subclass of LocalFeedData whose getters and setters go to the database row instead of
 * Java fields. An instance is usable only after its proxyState has been given a Realm and a row,
 * as createOrUpdateUsingJsonObject and copyOrUpdate do right after construction. Until then every
 * accessor would dereference an unset realm or row.
 */
public class LocalFeedDataRealmProxy extends LocalFeedData
        implements RealmObjectProxy, LocalFeedDataRealmProxyInterface {

    /**
     * Holds the column index of each of the nine persisted fields, looked up by name once when
     * built. Accessors can then address columns by number instead of searching by name on every
     * read or write.
     */
    static final class LocalFeedDataColumnInfo extends ColumnInfo {

        /**
         * Each index field is final and set once in the constructor; the accessors and the static
         * insert helpers read these values to address columns.
         */
        public final long feedObjectIdIndex;
        public final long typeIndex;
        public final long refreshedAtIndex;
        public final long teamIndex;
        public final long feedProjectsIndex;
        public final long primaryKeyIndex;
        public final long exhaustedProjectsIndex;
        public final long refreshingProjectsIndex;
        public final long loadingMoreProjectsIndex;

        LocalFeedDataColumnInfo(String path, Table table) {
            // Initial capacity 9 matches the nine field names put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.feedObjectIdIndex = getValidColumnIndex(path, table, "LocalFeedData", "feedObjectId");
            indicesMap.put("feedObjectId", this.feedObjectIdIndex);

            this.typeIndex = getValidColumnIndex(path, table, "LocalFeedData", "type");
            indicesMap.put("type", this.typeIndex);

            this.refreshedAtIndex = getValidColumnIndex(path, table, "LocalFeedData", "refreshedAt");
            indicesMap.put("refreshedAt", this.refreshedAtIndex);

            this.teamIndex = getValidColumnIndex(path, table, "LocalFeedData", "team");
            indicesMap.put("team", this.teamIndex);

            this.feedProjectsIndex = getValidColumnIndex(path, table, "LocalFeedData", "feedProjects");
            indicesMap.put("feedProjects", this.feedProjectsIndex);

            this.primaryKeyIndex = getValidColumnIndex(path, table, "LocalFeedData", "primaryKey");
            indicesMap.put("primaryKey", this.primaryKeyIndex);

            this.exhaustedProjectsIndex = getValidColumnIndex(path, table, "LocalFeedData", "exhaustedProjects");
            indicesMap.put("exhaustedProjects", this.exhaustedProjectsIndex);

            this.refreshingProjectsIndex = getValidColumnIndex(path, table, "LocalFeedData", "refreshingProjects");
            indicesMap.put("refreshingProjects", this.refreshingProjectsIndex);

            this.loadingMoreProjectsIndex = getValidColumnIndex(path, table, "LocalFeedData", "loadingMoreProjects");
            indicesMap.put("loadingMoreProjects", this.loadingMoreProjectsIndex);

            // Passes the name-to-index map to the ColumnInfo base class, so the base holds the
            // same indices as the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast to the concrete column info type once in the constructor, so every accessor reads typed
     * index fields without casting again.
     */
    private final LocalFeedDataColumnInfo columnInfo;
    /**
     * Carries the Realm instance and the row this proxy is bound to; both are set by callers after
     * construction, not by the constructor.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrapper around the row's link list; it is created on the first
     * realmGet$feedProjects call and returned unchanged on later calls.
     */
    private RealmList<LocalFeedProjectData> feedProjectsRealmList;
    /**
     * Persisted field names in the same order initTable adds the columns; exposed read-only
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("feedObjectId");
        fieldNames.add("type");
        fieldNames.add("refreshedAt");
        fieldNames.add("team");
        fieldNames.add("feedProjects");
        fieldNames.add("primaryKey");
        fieldNames.add("exhaustedProjects");
        fieldNames.add("refreshingProjects");
        fieldNames.add("loadingMoreProjects");
        // Wrapped as unmodifiable because getFieldNames hands out this same list to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private constructor; it stores the column info and a fresh ProxyState but binds no
     * row. Passing a ColumnInfo of another model's type fails here with a ClassCastException.
     */
    LocalFeedDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalFeedDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<LocalFeedData>(LocalFeedData.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$feedObjectId() {
        // Every accessor first checks that the owning Realm instance is still valid, so no read or
        // write reaches the row through a closed or invalid instance.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feedObjectIdIndex);
    }

    /**
     * The column is created non-nullable in initTable, and validateTable rejects a nullable one.
     * The setter therefore refuses null with IllegalArgumentException before touching the row;
     * realmSet$type and realmSet$refreshedAt follow the same rule.
     */
    public void realmSet$feedObjectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'feedObjectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.feedObjectIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    public void realmSet$type(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$refreshedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshedAtIndex);
    }

    public void realmSet$refreshedAt(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshedAtIndex, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the Realm for a LocalTeamData
     * object at the linked row index, so each call yields an object bound to the current target
     * row.
     */
    @SuppressWarnings("cast")
    public LocalTeamData realmGet$team() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamIndex)) {
            return null;
        }
        return (LocalTeamData) proxyState.getRealm$realm().get(LocalTeamData.class, proxyState.getRow$realm().getLink(columnInfo.teamIndex));
    }

    /**
     * Null clears the link instead of failing. A non-null value must be a valid managed object of
     * this very Realm instance (compared by reference, so another instance of the same file is
     * rejected), because only its row index is stored in the link.
     */
    public void realmSet$team(LocalTeamData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.teamIndex);
            return;
        }
        // An unmanaged object has no row whose index could be linked, so it fails the isValid
        // check and the method throws instead of storing a link.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.teamIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the cached list wrapper when present. Otherwise it fetches the link list for this
     * row, wraps it as a RealmList tied to this Realm and keeps it, so repeated calls return the
     * same list object.
     */
    @SuppressWarnings("cast")
    public RealmList<LocalFeedProjectData> realmGet$feedProjects() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (feedProjectsRealmList != null) {
            return feedProjectsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.feedProjectsIndex);
            feedProjectsRealmList = new RealmList<LocalFeedProjectData>(LocalFeedProjectData.class, linkView, proxyState.getRealm$realm());
            return feedProjectsRealmList;
        }
    }

    /**
     * Clears the stored link list first, so a null argument leaves an empty list rather than
     * failing. Each element is then checked and appended by row index. If element i fails the
     * managed-object or same-Realm check, elements before it have already been added and the
     * exception leaves the list partly rebuilt.
     */
    public void realmSet$feedProjects(RealmList<LocalFeedProjectData> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.feedProjectsIndex);
        linkView.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The primary key is stored as a plain integer column; the cast to long only matches the
     * getter's declared return type.
     */
    @SuppressWarnings("cast")
    public long realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.primaryKeyIndex);
    }

    /**
     * No null check is needed because the parameter is a primitive long. Calling this does not
     * consult the primary-key search index or test for duplicate values; it writes the column
     * directly.
     */
    public void realmSet$primaryKey(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.primaryKeyIndex, value);
    }

    /**
     * The three boolean flags use non-nullable boolean columns, so the getters return the stored
     * value and the setters write it without a null case.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$exhaustedProjects() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.exhaustedProjectsIndex);
    }

    public void realmSet$exhaustedProjects(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.exhaustedProjectsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$refreshingProjects() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.refreshingProjectsIndex);
    }

    public void realmSet$refreshingProjects(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.refreshingProjectsIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$loadingMoreProjects() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.loadingMoreProjectsIndex);
    }

    public void realmSet$loadingMoreProjects(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.loadingMoreProjectsIndex, value);
    }

    /**
     * Creates the table only when it is missing and returns the existing table otherwise, without
     * checking its columns; validateTable does the checking. Linked tables are created first when
     * absent because addColumnLink needs its target table to exist. Columns are added in the order
     * of FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalFeedData")) {
            Table table = transaction.getTable("class_LocalFeedData");
            table.addColumn(RealmFieldType.STRING, "feedObjectId", false);
            table.addColumn(RealmFieldType.STRING, "type", false);
            table.addColumn(RealmFieldType.DATE, "refreshedAt", false);
            // The team link column needs "class_LocalTeamData" to exist, so that table is created
            // here first when it is absent.
            if (!transaction.hasTable("class_LocalTeamData")) {
                LocalTeamDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "team", transaction.getTable("class_LocalTeamData"));
            // The same holds for the feedProjects list column and its target
            // "class_LocalFeedProjectData" table.
            if (!transaction.hasTable("class_LocalFeedProjectData")) {
                LocalFeedProjectDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "feedProjects", transaction.getTable("class_LocalFeedProjectData"));
            table.addColumn(RealmFieldType.INTEGER, "primaryKey", false);
            table.addColumn(RealmFieldType.BOOLEAN, "exhaustedProjects", false);
            table.addColumn(RealmFieldType.BOOLEAN, "refreshingProjects", false);
            table.addColumn(RealmFieldType.BOOLEAN, "loadingMoreProjects", false);
            // The search index is added before the column is marked as the primary key;
            // validateTable later requires both the key and the index on this column.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
            return table;
        }
        // An existing table is returned as it stands, so a table left over from a different schema
        // only shows its mismatch when validateTable runs.
        return transaction.getTable("class_LocalFeedData");
    }

    /**
     * Checks an existing file against the schema this proxy expects and returns the resolved
     * column indices. It first tests that the table exists and has exactly 9 columns. Then, for
     * each field, it tests presence, type and nullability, and for links the target table. The
     * first mismatch throws RealmMigrationNeededException carrying the file path. The one
     * exception is the primary-key null check, which throws IllegalStateException.
     */
    public static LocalFeedDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalFeedData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalFeedData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalFeedData");
        // The count must equal 9 exactly, so a file with a tenth extra column fails here even when
        // all nine expected fields are present and correct.
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over column positions 0 to 8. The per-field checks below then
        // work by name, whatever order the columns have in the file.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, because the nullability and
        // link-target checks below address columns through this column info.
        final LocalFeedDataColumnInfo columnInfo = new LocalFeedDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("feedObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feedObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feedObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'feedObjectId' in existing Realm file.");
        }
        // A nullable column would let rows hold null where the setter forbids it, so a nullable
        // feedObjectId column counts as a schema mismatch.
        if (table.isColumnNullable(columnInfo.feedObjectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'feedObjectId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'feedObjectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("refreshedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshedAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'refreshedAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.refreshedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshedAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'refreshedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("team")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'team' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("team") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalTeamData' for field 'team'");
        }
        // A link column is only usable when its target table exists, so the team target table is
        // checked here as well as the column type.
        if (!transaction.hasTable("class_LocalTeamData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalTeamData' for field 'team'");
        }
        Table table_3 = transaction.getTable("class_LocalTeamData");
        // Compares the schema of the table the team column actually links to with the
        // "class_LocalTeamData" table; a link to any other table fails.
        if (!table.getLinkTarget(columnInfo.teamIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'team': '" + table.getLinkTarget(columnInfo.teamIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("feedProjects")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feedProjects'");
        }
        if (columnTypes.get("feedProjects") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalFeedProjectData' for field 'feedProjects'");
        }
        if (!transaction.hasTable("class_LocalFeedProjectData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalFeedProjectData' for field 'feedProjects'");
        }
        Table table_4 = transaction.getTable("class_LocalFeedProjectData");
        // Same target check for the feedProjects list: its link target must have the schema of the
        // "class_LocalFeedProjectData" table.
        if (!table.getLinkTarget(columnInfo.feedProjectsIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'feedProjects': '" + table.getLinkTarget(columnInfo.feedProjectsIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'primaryKey' in existing Realm file.");
        }
        // Passes when the primaryKey column is non-nullable, and also when it is nullable but
        // holds no null. Only an actual null row stops the load, with IllegalStateException rather
        // than a migration exception.
        if (table.isColumnNullable(columnInfo.primaryKeyIndex) && table.findFirstNull(columnInfo.primaryKeyIndex) != TableOrView.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'primaryKey'. Either maintain the same type for primary key field 'primaryKey', or remove the object with null value before migration.");
        }
        // The table's declared primary key must be this column. Example: if the file has
        // primaryKey as an ordinary integer column with no key set, getPrimaryKey differs from its
        // column index and loading stops.
        if (table.getPrimaryKey() != table.getColumnIndex("primaryKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also carry a search index; lookups such as findFirstLong in
        // createOrUpdateUsingJsonObject and copyOrUpdate search on this column.
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("exhaustedProjects")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'exhaustedProjects' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("exhaustedProjects") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'exhaustedProjects' in existing Realm file.");
        }
        // For the boolean flags a nullable column is rejected too, since the model's primitive
        // boolean fields cannot represent null.
        if (table.isColumnNullable(columnInfo.exhaustedProjectsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'exhaustedProjects' does support null values in the existing Realm file. Use corresponding boxed type for field 'exhaustedProjects' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("refreshingProjects")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshingProjects' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshingProjects") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'refreshingProjects' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.refreshingProjectsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshingProjects' does support null values in the existing Realm file. Use corresponding boxed type for field 'refreshingProjects' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("loadingMoreProjects")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'loadingMoreProjects' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("loadingMoreProjects") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'loadingMoreProjects' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.loadingMoreProjectsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'loadingMoreProjects' does support null values in the existing Realm file. Use corresponding boxed type for field 'loadingMoreProjects' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only after every check above has passed; callers build proxies and run the
        // static insert helpers with these indices.
        return columnInfo;
    }

    /**
     * The "class_" prefix plus the model name is the table name used by initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_LocalFeedData";
    }

    /**
     * Returns the shared unmodifiable list, so callers must not expect to add to it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed LocalFeedData from a JSONObject. With update true and a matching
     * primaryKey, a proxy is bound to the existing row; otherwise a new object is created. Only
     * keys present in the JSON are written afterwards, so on update absent keys keep their stored
     * values. Nested team and feedProjects objects are imported recursively with the same update
     * flag.
     */
    @SuppressWarnings("cast")
    public static LocalFeedData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        LocalFeedData obj = null;
        if (update) {
            Table table = realm.getTable(LocalFeedData.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = TableOrView.NO_MATCH;
            // JSONObject.isNull is true both for an absent key and for an explicit null, so the
            // key lookup runs only when the JSON carries a non-null primaryKey.
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("primaryKey"));
            }
            // On a match a fresh proxy is built and bound to the found row with getUncheckedRow;
            // no new row is created in this case.
            if (rowIndex != TableOrView.NO_MATCH) {
                obj = new LocalFeedDataRealmProxy(realm.schema.getColumnInfo(LocalFeedData.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. A present key with a null value passes
        // null to createObject. A present numeric key creates the row with that key. An absent key
        // uses the overload without a key.
        if (obj == null) {
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    obj = (LocalFeedDataRealmProxy) realm.createObject(LocalFeedData.class, null);
                } else {
                    obj = (LocalFeedDataRealmProxy) realm.createObject(LocalFeedData.class, json.getLong("primaryKey"));
                }
            } else {
                obj = (LocalFeedDataRealmProxy) realm.createObject(LocalFeedData.class);
            }
        }
        // Each field is written only when its key exists. An explicit null for a String or Date
        // field goes to the setter, which throws IllegalArgumentException because those columns
        // are non-nullable.
        if (json.has("feedObjectId")) {
            if (json.isNull("feedObjectId")) {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$feedObjectId(null);
            } else {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$feedObjectId((String) json.getString("feedObjectId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("refreshedAt")) {
            if (json.isNull("refreshedAt")) {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$refreshedAt(null);
            } else {
                // refreshedAt accepts two JSON forms: a String is parsed with
                // JsonUtils.stringToDate, and anything else is read with getLong and passed to new
                // Date(long), that is, as milliseconds since the epoch.
                Object timestamp = json.get("refreshedAt");
                if (timestamp instanceof String) {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$refreshedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$refreshedAt(new Date(json.getLong("refreshedAt")));
                }
            }
        }
        if (json.has("team")) {
            if (json.isNull("team")) {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$team(null);
            } else {
                // The nested team object goes through LocalTeamDataRealmProxy with the same update
                // flag, so it may update an existing team row or create a new one before being
                // linked.
                LocalTeamData teamObj = LocalTeamDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("team"), update);
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$team(teamObj);
            }
        }
        if (json.has("feedProjects")) {
            if (json.isNull("feedProjects")) {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$feedProjects(null);
            } else {
                ((LocalFeedDataRealmProxyInterface) obj).realmGet$feedProjects().clear();
                // Any present feedProjects array replaces the list: the list is cleared above,
                // then refilled in array order. An empty array therefore leaves the list empty,
                // and each element is created or updated recursively before being appended.
                JSONArray array = json.getJSONArray("feedProjects");
                for (int i = 0; i < array.length(); i++) {
                    LocalFeedProjectData item = LocalFeedProjectDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalFeedDataRealmProxyInterface) obj).realmGet$feedProjects().add(item);
                }
            }
        }
        // The key is written again from the same JSON value used for creation or lookup. An
        // explicit null here throws, after the object has already been created by the branch
        // above.
        if (json.has("primaryKey")) {
            if (json.isNull("primaryKey")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'primaryKey' to null.");
            } else {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$primaryKey((long) json.getLong("primaryKey"));
            }
        }
        // The boolean flags have no null form; an explicit null throws IllegalArgumentException,
        // while an absent key leaves the flag as it was.
        if (json.has("exhaustedProjects")) {
            if (json.isNull("exhaustedProjects")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'exhaustedProjects' to null.");
            } else {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$exhaustedProjects((boolean) json.getBoolean("exhaustedProjects"));
            }
        }
        if (json.has("refreshingProjects")) {
            if (json.isNull("refreshingProjects")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refreshingProjects' to null.");
            } else {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$refreshingProjects((boolean) json.getBoolean("refreshingProjects"));
            }
        }
        if (json.has("loadingMoreProjects")) {
            if (json.isNull("loadingMoreProjects")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'loadingMoreProjects' to null.");
            } else {
                ((LocalFeedDataRealmProxyInterface) obj).realmSet$loadingMoreProjects((boolean) json.getBoolean("loadingMoreProjects"));
            }
        }
        // Returns either the proxy bound to the matched existing row or the newly created object.
        return obj;
    }

    /**
     * Streams a single JSON object into a newly created LocalFeedData. No primary key lookup or
     * update happens, and the object is created before any key is read. Pairs are read in the
     * order they appear until the object ends, and unknown names are skipped. Nested team and
     * feedProjects values are parsed from the same reader by the related proxies.
     */
    @SuppressWarnings("cast")
    public static LocalFeedData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LocalFeedData obj = realm.createObject(LocalFeedData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("feedObjectId")) {
                // For a JSON null the token is consumed with skipValue before the setter runs. The
                // setter then throws IllegalArgumentException, because feedObjectId is
                // non-nullable.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$feedObjectId(null);
                } else {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$feedObjectId((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("refreshedAt")) {
                // refreshedAt may be null, a number or a string; peek chooses the branch without
                // consuming the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$refreshedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric value is stored as epoch milliseconds only when it is greater than
                    // -1. Example: 0 is stored as new Date(0), while -1 or -5 is read and dropped,
                    // leaving the field unchanged.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalFeedDataRealmProxyInterface) obj).realmSet$refreshedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$refreshedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("team")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$team(null);
                } else {
                    // The nested proxy consumes the whole nested object from the shared reader, so
                    // after this call the reader stands at the next name of this object.
                    LocalTeamData teamObj = LocalTeamDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$team(teamObj);
                }
            } else if (name.equals("feedProjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$feedProjects(null);
                } else {
                    // Each array element is parsed into a new LocalFeedProjectData and appended in
                    // order. The list is not cleared first, but the object is new, so it holds
                    // only what this array supplies.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LocalFeedProjectData item = LocalFeedProjectDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalFeedDataRealmProxyInterface) obj).realmGet$feedProjects().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("primaryKey")) {
                // The null token is consumed before throwing, because a primitive long key has no
                // null value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'primaryKey' to null.");
                } else {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$primaryKey((long) reader.nextLong());
                }
            } else if (name.equals("exhaustedProjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'exhaustedProjects' to null.");
                } else {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$exhaustedProjects((boolean) reader.nextBoolean());
                }
            } else if (name.equals("refreshingProjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'refreshingProjects' to null.");
                } else {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$refreshingProjects((boolean) reader.nextBoolean());
                }
            } else if (name.equals("loadingMoreProjects")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'loadingMoreProjects' to null.");
                } else {
                    ((LocalFeedDataRealmProxyInterface) obj).realmSet$loadingMoreProjects((boolean) reader.nextBoolean());
                }
            } else {
                // Names outside the nine known fields are skipped together with their whole value,
                // so extra JSON content does not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object so the caller's reader is positioned after it, which matters when this
        // runs inside an enclosing array or object.
        reader.endObject();
        return obj;
    }

    /**
     * Entry point for bringing an object into this Realm. It rejects objects from Realm instances
     * on another thread and returns objects already managed by this file unchanged. Otherwise it
     * reuses a cached copy, or, with update true, looks the object up by primaryKey and overwrites
     * the match via update. All other cases fall back to copy, which creates a new row.
     */
    public static LocalFeedData copyOrUpdate(Realm realm, LocalFeedData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object whose Realm instance belongs to a different thread is refused, because
        // its row may only be read on its own thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this Realm file, so it is returned
        // unchanged with nothing copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts for the whole copy
        // operation, so an object reachable twice in a graph is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalFeedData) cachedRealmObject;
        } else {
            LocalFeedData realmObject = null;
            boolean canUpdate = update;
            // With update requested, the source's primaryKey is searched. Example: key 7 found at
            // row 3 means a proxy is bound to row 3 and overwritten; key 7 absent sets canUpdate
            // false, and copy then creates a row with key 7.
            if (canUpdate) {
                Table table = realm.getTable(LocalFeedData.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((LocalFeedDataRealmProxyInterface) object).realmGet$primaryKey());
                if (rowIndex != TableOrView.NO_MATCH) {
                    realmObject = new LocalFeedDataRealmProxy(realm.schema.getColumnInfo(LocalFeedData.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The bound proxy is cached before update runs, so a nested reference back to
                    // this source object resolves to this row instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // The original update flag is passed on, so nested related objects can still be
                // updated even though this object gets a new row.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's primaryKey and copies every field into it. Related
     * objects go through the cache or recursive copyOrUpdate calls with the same update flag.
     */
    public static LocalFeedData copy(Realm realm, LocalFeedData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalFeedData) cachedRealmObject;
        } else {
            LocalFeedData realmObject = realm.createObject(LocalFeedData.class, ((LocalFeedDataRealmProxyInterface) newObject).realmGet$primaryKey());
            // Cached right after creation and before links are copied, so a cycle leading back to
            // newObject finds this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$feedObjectId(((LocalFeedDataRealmProxyInterface) newObject).realmGet$feedObjectId());
            ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$type(((LocalFeedDataRealmProxyInterface) newObject).realmGet$type());
            ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$refreshedAt(((LocalFeedDataRealmProxyInterface) newObject).realmGet$refreshedAt());

            // A null team clears the link. Otherwise the team's managed counterpart is taken from
            // the cache when present, or produced by LocalTeamDataRealmProxy.copyOrUpdate.
            LocalTeamData teamObj = ((LocalFeedDataRealmProxyInterface) newObject).realmGet$team();
            if (teamObj != null) {
                LocalTeamData cacheteam = (LocalTeamData) cache.get(teamObj);
                if (cacheteam != null) {
                    ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
                } else {
                    ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, update, cache));
                }
            } else {
                ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$team(null);
            }

            // Elements are appended in source order, each through the cache or a recursive
            // copyOrUpdate. A null source list leaves the new row's list untouched.
            RealmList<LocalFeedProjectData> feedProjectsList = ((LocalFeedDataRealmProxyInterface) newObject).realmGet$feedProjects();
            if (feedProjectsList != null) {
                RealmList<LocalFeedProjectData> feedProjectsRealmList = ((LocalFeedDataRealmProxyInterface) realmObject).realmGet$feedProjects();
                for (int i = 0; i < feedProjectsList.size(); i++) {
                    LocalFeedProjectData feedProjectsItem = feedProjectsList.get(i);
                    LocalFeedProjectData cachefeedProjects = (LocalFeedProjectData) cache.get(feedProjectsItem);
                    if (cachefeedProjects != null) {
                        feedProjectsRealmList.add(cachefeedProjects);
                    } else {
                        feedProjectsRealmList.add(LocalFeedProjectDataRealmProxy.copyOrUpdate(realm, feedProjectsList.get(i), update, cache));
                    }
                }
            }
            ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$primaryKey(((LocalFeedDataRealmProxyInterface) newObject).realmGet$primaryKey());
            ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$exhaustedProjects(((LocalFeedDataRealmProxyInterface) newObject).realmGet$exhaustedProjects());
            ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$refreshingProjects(((LocalFeedDataRealmProxyInterface) newObject).realmGet$refreshingProjects());
            ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$loadingMoreProjects(((LocalFeedDataRealmProxyInterface) newObject).realmGet$loadingMoreProjects());
            // Returns the new managed object, linked to the managed counterparts of its related
            // objects.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without building a proxy,
     * and returns its row index. Managed objects of this file return their own row index.
     * Otherwise a row with the same primaryKey makes throwDuplicatePrimaryKeyException run; if
     * there is none, a new row is added and filled. Related objects are inserted recursively or
     * taken from the cache by row index.
     */
    public static long insert(Realm realm, LocalFeedData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LocalFeedData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalFeedDataColumnInfo columnInfo = (LocalFeedDataColumnInfo) realm.schema.getColumnInfo(LocalFeedData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = TableOrView.NO_MATCH;
        Long primaryKeyValue = ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            // The existing row search uses the primary key column; its result decides between
            // adding a row and the duplicate-key path below.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey());
        }
        if (rowIndex == TableOrView.NO_MATCH) {
            // One empty row is appended and its key set at once, so later lookups by primaryKey
            // within the same operation find it.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey());
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row index is cached before links are written, so a related object that points
        // back here reuses this row.
        cache.put(object, rowIndex);
        // Null Strings and a null Date are skipped here rather than written, leaving the new row's
        // default in those columns.
        String realmGet$feedObjectId = ((LocalFeedDataRealmProxyInterface)object).realmGet$feedObjectId();
        if (realmGet$feedObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feedObjectIdIndex, rowIndex, realmGet$feedObjectId);
        }
        String realmGet$type = ((LocalFeedDataRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        }
        java.util.Date realmGet$refreshedAt = ((LocalFeedDataRealmProxyInterface)object).realmGet$refreshedAt();
        if (realmGet$refreshedAt != null) {
            // Dates are stored as a timestamp from Date.getTime, that is, milliseconds since the
            // epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshedAtIndex, rowIndex, realmGet$refreshedAt.getTime());
        }

        // A team already inserted in this operation is linked by its cached row index; otherwise
        // it is inserted first and its returned index is linked.
        LocalTeamData teamObj = ((LocalFeedDataRealmProxyInterface)object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam.longValue());
        }

        RealmList<LocalFeedProjectData> feedProjectsList = ((LocalFeedDataRealmProxyInterface) object).realmGet$feedProjects();
        if (feedProjectsList != null) {
            // The native link view is opened for this row and column, filled in list order and
            // then closed with nativeClose.
            long feedProjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.feedProjectsIndex, rowIndex);
            for (LocalFeedProjectData feedProjectsItem : feedProjectsList) {
                Long cacheItemIndexfeedProjects = cache.get(feedProjectsItem);
                if (cacheItemIndexfeedProjects == null) {
                    cacheItemIndexfeedProjects = LocalFeedProjectDataRealmProxy.insert(realm, feedProjectsItem, cache);
                }
                LinkView.nativeAdd(feedProjectsNativeLinkViewPtr, cacheItemIndexfeedProjects);
            }
            LinkView.nativeClose(feedProjectsNativeLinkViewPtr);
        }
        // The boolean flags are written unconditionally, since primitives always carry a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exhaustedProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$exhaustedProjects());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$refreshingProjects());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.loadingMoreProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$loadingMoreProjects());
        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, column info and key column once, then handles
     * each object like the single-object insert. Objects already in the cache are skipped, so one
     * appearing twice in the iterator or reached earlier as a related object is written once.
     * Objects already managed by this file only have their row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalFeedData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalFeedDataColumnInfo columnInfo = (LocalFeedDataColumnInfo) realm.schema.getColumnInfo(LocalFeedData.class);
        long pkColumnIndex = table.getPrimaryKey();
        LocalFeedData object = null;
        while (objects.hasNext()) {
            object = (LocalFeedData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = TableOrView.NO_MATCH;
                    Long primaryKeyValue = ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey());
                    }
                    // As in the single insert, a key already present ends in
                    // throwDuplicatePrimaryKeyException instead of overwriting the row.
                    if (rowIndex == TableOrView.NO_MATCH) {
                        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                        if (primaryKeyValue != null) {
                            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey());
                        }
                    } else {
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$feedObjectId = ((LocalFeedDataRealmProxyInterface)object).realmGet$feedObjectId();
                    if (realmGet$feedObjectId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.feedObjectIdIndex, rowIndex, realmGet$feedObjectId);
                    }
                    String realmGet$type = ((LocalFeedDataRealmProxyInterface)object).realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                    }
                    java.util.Date realmGet$refreshedAt = ((LocalFeedDataRealmProxyInterface)object).realmGet$refreshedAt();
                    if (realmGet$refreshedAt != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshedAtIndex, rowIndex, realmGet$refreshedAt.getTime());
                    }

                    LocalTeamData teamObj = ((LocalFeedDataRealmProxyInterface)object).realmGet$team();
                    if (teamObj != null) {
                        Long cacheteam = cache.get(teamObj);
                        if (cacheteam == null) {
                            cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
                        }
                        // The team link is written here through the Table wrapper's setLink with
                        // the cached or newly inserted row index.
                        table.setLink(columnInfo.teamIndex, rowIndex, cacheteam);
                    }

                    RealmList<LocalFeedProjectData> feedProjectsList = ((LocalFeedDataRealmProxyInterface) object).realmGet$feedProjects();
                    if (feedProjectsList != null) {
                        long feedProjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.feedProjectsIndex, rowIndex);
                        for (LocalFeedProjectData feedProjectsItem : feedProjectsList) {
                            Long cacheItemIndexfeedProjects = cache.get(feedProjectsItem);
                            if (cacheItemIndexfeedProjects == null) {
                                cacheItemIndexfeedProjects = LocalFeedProjectDataRealmProxy.insert(realm, feedProjectsItem, cache);
                            }
                            LinkView.nativeAdd(feedProjectsNativeLinkViewPtr, cacheItemIndexfeedProjects);
                        }
                        LinkView.nativeClose(feedProjectsNativeLinkViewPtr);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.exhaustedProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$exhaustedProjects());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$refreshingProjects());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.loadingMoreProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$loadingMoreProjects());
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same primaryKey is overwritten instead of causing an
     * exception, and every column is written. Nulls clear the matching column or link instead of
     * being skipped, so the row ends up reflecting the object field by field. Related objects go
     * through insertOrUpdate recursively.
     */
    public static long insertOrUpdate(Realm realm, LocalFeedData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LocalFeedData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalFeedDataColumnInfo columnInfo = (LocalFeedDataColumnInfo) realm.schema.getColumnInfo(LocalFeedData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = TableOrView.NO_MATCH;
        Long primaryKeyValue = ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey());
        }
        // A missing key adds a new row; a found key falls through with rowIndex pointing at the
        // existing row, which the following writes overwrite.
        if (rowIndex == TableOrView.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey());
            }
        }
        cache.put(object, rowIndex);
        // Unlike insert, a null String or Date is written as nativeSetNull, so an existing row
        // does not keep an old value.
        String realmGet$feedObjectId = ((LocalFeedDataRealmProxyInterface)object).realmGet$feedObjectId();
        if (realmGet$feedObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.feedObjectIdIndex, rowIndex, realmGet$feedObjectId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.feedObjectIdIndex, rowIndex);
        }
        String realmGet$type = ((LocalFeedDataRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }
        java.util.Date realmGet$refreshedAt = ((LocalFeedDataRealmProxyInterface)object).realmGet$refreshedAt();
        if (realmGet$refreshedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshedAtIndex, rowIndex, realmGet$refreshedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshedAtIndex, rowIndex);
        }

        LocalTeamData teamObj = ((LocalFeedDataRealmProxyInterface)object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam.longValue());
        } else {
            // A null team clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
        }

        // The link list is cleared even when the object's list is null, so a null list leaves the
        // row with no linked projects; the view is always closed afterwards.
        long feedProjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.feedProjectsIndex, rowIndex);
        LinkView.nativeClear(feedProjectsNativeLinkViewPtr);
        RealmList<LocalFeedProjectData> feedProjectsList = ((LocalFeedDataRealmProxyInterface) object).realmGet$feedProjects();
        if (feedProjectsList != null) {
            for (LocalFeedProjectData feedProjectsItem : feedProjectsList) {
                Long cacheItemIndexfeedProjects = cache.get(feedProjectsItem);
                if (cacheItemIndexfeedProjects == null) {
                    cacheItemIndexfeedProjects = LocalFeedProjectDataRealmProxy.insertOrUpdate(realm, feedProjectsItem, cache);
                }
                LinkView.nativeAdd(feedProjectsNativeLinkViewPtr, cacheItemIndexfeedProjects);
            }
        }
        LinkView.nativeClose(feedProjectsNativeLinkViewPtr);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.exhaustedProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$exhaustedProjects());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$refreshingProjects());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.loadingMoreProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$loadingMoreProjects());
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table data is resolved once, objects already in the cache are
     * skipped, and managed objects of this file only record their row index. Each remaining object
     * is written or overwritten as in the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalFeedData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalFeedDataColumnInfo columnInfo = (LocalFeedDataColumnInfo) realm.schema.getColumnInfo(LocalFeedData.class);
        long pkColumnIndex = table.getPrimaryKey();
        LocalFeedData object = null;
        while (objects.hasNext()) {
            object = (LocalFeedData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = TableOrView.NO_MATCH;
                    Long primaryKeyValue = ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey());
                    }
                    if (rowIndex == TableOrView.NO_MATCH) {
                        rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                        if (primaryKeyValue != null) {
                            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$primaryKey());
                        }
                    }
                    cache.put(object, rowIndex);
                    String realmGet$feedObjectId = ((LocalFeedDataRealmProxyInterface)object).realmGet$feedObjectId();
                    if (realmGet$feedObjectId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.feedObjectIdIndex, rowIndex, realmGet$feedObjectId);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.feedObjectIdIndex, rowIndex);
                    }
                    String realmGet$type = ((LocalFeedDataRealmProxyInterface)object).realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
                    }
                    java.util.Date realmGet$refreshedAt = ((LocalFeedDataRealmProxyInterface)object).realmGet$refreshedAt();
                    if (realmGet$refreshedAt != null) {
                        Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshedAtIndex, rowIndex, realmGet$refreshedAt.getTime());
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.refreshedAtIndex, rowIndex);
                    }

                    LocalTeamData teamObj = ((LocalFeedDataRealmProxyInterface)object).realmGet$team();
                    if (teamObj != null) {
                        Long cacheteam = cache.get(teamObj);
                        if (cacheteam == null) {
                            cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam.longValue());
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
                    }

                    long feedProjectsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.feedProjectsIndex, rowIndex);
                    LinkView.nativeClear(feedProjectsNativeLinkViewPtr);
                    RealmList<LocalFeedProjectData> feedProjectsList = ((LocalFeedDataRealmProxyInterface) object).realmGet$feedProjects();
                    if (feedProjectsList != null) {
                        for (LocalFeedProjectData feedProjectsItem : feedProjectsList) {
                            Long cacheItemIndexfeedProjects = cache.get(feedProjectsItem);
                            if (cacheItemIndexfeedProjects == null) {
                                cacheItemIndexfeedProjects = LocalFeedProjectDataRealmProxy.insertOrUpdate(realm, feedProjectsItem, cache);
                            }
                            LinkView.nativeAdd(feedProjectsNativeLinkViewPtr, cacheItemIndexfeedProjects);
                        }
                    }
                    LinkView.nativeClose(feedProjectsNativeLinkViewPtr);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.exhaustedProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$exhaustedProjects());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.refreshingProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$refreshingProjects());
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.loadingMoreProjectsIndex, rowIndex, ((LocalFeedDataRealmProxyInterface)object).realmGet$loadingMoreProjects());
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object down to maxDepth levels of related objects. The
     * cache maps each source object to its copy and the shallowest depth it was reached at.
     * Objects reached again are reused, and only refilled when reached at a shallower depth.
     * Example: with maxDepth 0, only the fields of this object are copied; team becomes null and
     * feedProjects null.
     */
    public static LocalFeedData createDetachedCopy(LocalFeedData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        LocalFeedData unmanagedObject;
        // Beyond maxDepth, and for a null source, no copy is made; related-object recursion
        // therefore stops by getting null back.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Already copied at this depth or shallower means its remaining depth budget was at
            // least as large, so the earlier copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalFeedData)cachedObject.object;
            } else {
                // Reached now at a shallower depth, so there is more budget than last time.
                // Example: first copied at depth 2 of 3, now reached at depth 1, so the same copy
                // is refilled to reach one level deeper and minDepth becomes 1.
                unmanagedObject = (LocalFeedData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are filled, so a cycle leading back to
            // realmObject returns this copy and terminates.
            unmanagedObject = new LocalFeedData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$feedObjectId(((LocalFeedDataRealmProxyInterface) realmObject).realmGet$feedObjectId());
        ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$type(((LocalFeedDataRealmProxyInterface) realmObject).realmGet$type());
        ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$refreshedAt(((LocalFeedDataRealmProxyInterface) realmObject).realmGet$refreshedAt());

        // Deep copy of team
        ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$team(LocalTeamDataRealmProxy.createDetachedCopy(((LocalFeedDataRealmProxyInterface) realmObject).realmGet$team(), currentDepth + 1, maxDepth, cache));

        // Deep copy of feedProjects
        if (currentDepth == maxDepth) {
            ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$feedProjects(null);
        } else {
            // Below maxDepth a new unmanaged list is attached before filling. Each element is
            // copied at the next depth, so elements beyond maxDepth are added as null entries.
            RealmList<LocalFeedProjectData> managedfeedProjectsList = ((LocalFeedDataRealmProxyInterface) realmObject).realmGet$feedProjects();
            RealmList<LocalFeedProjectData> unmanagedfeedProjectsList = new RealmList<LocalFeedProjectData>();
            ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$feedProjects(unmanagedfeedProjectsList);
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop; elements are copied in list order.
            int size = managedfeedProjectsList.size();
            for (int i = 0; i < size; i++) {
                LocalFeedProjectData item = LocalFeedProjectDataRealmProxy.createDetachedCopy(managedfeedProjectsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfeedProjectsList.add(item);
            }
        }
        ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$primaryKey(((LocalFeedDataRealmProxyInterface) realmObject).realmGet$primaryKey());
        ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$exhaustedProjects(((LocalFeedDataRealmProxyInterface) realmObject).realmGet$exhaustedProjects());
        ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$refreshingProjects(((LocalFeedDataRealmProxyInterface) realmObject).realmGet$refreshingProjects());
        ((LocalFeedDataRealmProxyInterface) unmanagedObject).realmSet$loadingMoreProjects(((LocalFeedDataRealmProxyInterface) realmObject).realmGet$loadingMoreProjects());
        // Returns the copy, which is not tied to any Realm and can be used after the source Realm
        // closes.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with the fields of newObject. primaryKey is left as
     * is, because the row was found by that same key in copyOrUpdate. Related objects always go
     * through copyOrUpdate with update true, whatever flag the outer call had.
     */
    static LocalFeedData update(Realm realm, LocalFeedData realmObject, LocalFeedData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$feedObjectId(((LocalFeedDataRealmProxyInterface) newObject).realmGet$feedObjectId());
        ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$type(((LocalFeedDataRealmProxyInterface) newObject).realmGet$type());
        ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$refreshedAt(((LocalFeedDataRealmProxyInterface) newObject).realmGet$refreshedAt());
        // A null team clears the link. Otherwise the managed counterpart comes from the cache or
        // from a recursive copyOrUpdate with update true.
        LocalTeamData teamObj = ((LocalFeedDataRealmProxyInterface) newObject).realmGet$team();
        if (teamObj != null) {
            LocalTeamData cacheteam = (LocalTeamData) cache.get(teamObj);
            if (cacheteam != null) {
                ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
            } else {
                ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, true, cache));
            }
        } else {
            ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$team(null);
        }
        RealmList<LocalFeedProjectData> feedProjectsList = ((LocalFeedDataRealmProxyInterface) newObject).realmGet$feedProjects();
        RealmList<LocalFeedProjectData> feedProjectsRealmList = ((LocalFeedDataRealmProxyInterface) realmObject).realmGet$feedProjects();
        // The stored list is cleared before refilling, so elements absent from newObject's list
        // are unlinked, and a null source list leaves it empty.
        feedProjectsRealmList.clear();
        if (feedProjectsList != null) {
            for (int i = 0; i < feedProjectsList.size(); i++) {
                LocalFeedProjectData feedProjectsItem = feedProjectsList.get(i);
                LocalFeedProjectData cachefeedProjects = (LocalFeedProjectData) cache.get(feedProjectsItem);
                if (cachefeedProjects != null) {
                    feedProjectsRealmList.add(cachefeedProjects);
                } else {
                    feedProjectsRealmList.add(LocalFeedProjectDataRealmProxy.copyOrUpdate(realm, feedProjectsList.get(i), true, cache));
                }
            }
        }
        ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$exhaustedProjects(((LocalFeedDataRealmProxyInterface) newObject).realmGet$exhaustedProjects());
        ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$refreshingProjects(((LocalFeedDataRealmProxyInterface) newObject).realmGet$refreshingProjects());
        ((LocalFeedDataRealmProxyInterface) realmObject).realmSet$loadingMoreProjects(((LocalFeedDataRealmProxyInterface) newObject).realmGet$loadingMoreProjects());
        // Returns the same managed object it was given, now carrying newObject's values.
        return realmObject;
    }

    /**
     * Builds a one-line description from the stored fields. Links show only their type name or
     * "null", and the list shows only its size. Example: "LocalFeedData =
     * [{feedObjectId:a},{type:b},...,{feedProjects:RealmList<LocalFeedProjectData>[2]},...]".
     */
    @Override
    public String toString() {
        // An invalid object cannot be read without its accessors throwing, so a fixed text is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalFeedData = [");
        stringBuilder.append("{feedObjectId:");
        stringBuilder.append(realmGet$feedObjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshedAt:");
        stringBuilder.append(realmGet$refreshedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team:");
        stringBuilder.append(realmGet$team() != null ? "LocalTeamData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedProjects:");
        stringBuilder.append("RealmList<LocalFeedProjectData>[").append(realmGet$feedProjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exhaustedProjects:");
        stringBuilder.append(realmGet$exhaustedProjects());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshingProjects:");
        stringBuilder.append(realmGet$refreshingProjects());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loadingMoreProjects:");
        stringBuilder.append(realmGet$loadingMoreProjects());
        stringBuilder.append("}");
        stringBuilder.append("]");

        return stringBuilder.toString();
    }

    /**
     * Returns the live state object this proxy reads and writes through; the static helpers use it
     * to bind a row and to find an object's Realm.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (file path, table name and row index), not field values, matching
     * equals. The 64-bit index is folded to 32 bits. Example: row 5 gives 5, and row 4294967296
     * gives (int) of 4294967296 XOR 1, which is 1.
     */
    @Override
    public int hashCode() {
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
     * Two proxies are equal when they are the same class and point at the same row: same file
     * path, same table name and same row index. Field values are not compared, so proxies for one
     * row from two Realm instances of the same file are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a plain unmanaged LocalFeedData is never equal to a proxy,
        // even when its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        LocalFeedDataRealmProxy aLocalFeedData = (LocalFeedDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalFeedData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalFeedData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name, which together identify which
        // table the index refers to.
        if (proxyState.getRow$realm().getIndex() != aLocalFeedData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
