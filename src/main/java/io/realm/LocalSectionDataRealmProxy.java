/*
 * Maps the LocalSectionData model onto rows of the Realm table "class_LocalSectionData": each
 * proxy instance reads and writes its eight columns through the row held in its ProxyState, and
 * static helpers create, check, fill, copy and insert rows. initTable builds the table with
 * objectId as an indexed primary key, and validateTable checks an existing file and returns the
 * column-index cache that the constructor casts and every accessor uses. Data enters the table
 * through the two JSON readers, through copyOrUpdate with copy and update, or through the insert
 * and insertOrUpdate families, which write cells by native table pointer without making proxies.
 * createDetachedCopy goes the other way, copying a managed row into a plain model object. Each
 * accessor calls checkIfValid on the owning Realm before it touches the row.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of the model that keeps no field values of its own and reads and writes the row
 * bound in proxyState instead. An instance can be used only after both the Realm and the row have
 * been set on that state, which createOrUpdateUsingJsonObject and copyOrUpdate do right after
 * constructing one.
 */
@SuppressWarnings("all")
public class LocalSectionDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalSectionData
    implements RealmObjectProxy, LocalSectionDataRealmProxyInterface {

    /**
     * Caches the position of each of the eight columns in the table, so accessors can address
     * cells by index rather than by name. validateTable builds one only after the table has passed
     * its column-count check.
     */
    static final class LocalSectionDataColumnInfo extends ColumnInfo {

        /**
         * Each holds the index that getValidColumnIndex returned for the column of the same name.
         * Accessors and the native insert helpers pass these values to the row or table.
         */
        public final long objectIdIndex;
        public final long imageUrlIndex;
        public final long nameIndex;
        public final long typeIndex;
        public final long createdAtIndex;
        public final long updatedAtIndex;
        public final long refreshDateIndex;
        public final long dataAvailableIndex;

        /**
         * Resolves the eight columns one after another and also records each name with its index
         * in a map. The map is sized for the eight entries and is handed to the ColumnInfo base.
         */
        LocalSectionDataColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalSectionData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.imageUrlIndex = getValidColumnIndex(path, table, "LocalSectionData", "imageUrl");
            indicesMap.put("imageUrl", this.imageUrlIndex);
            this.nameIndex = getValidColumnIndex(path, table, "LocalSectionData", "name");
            indicesMap.put("name", this.nameIndex);
            this.typeIndex = getValidColumnIndex(path, table, "LocalSectionData", "type");
            indicesMap.put("type", this.typeIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "LocalSectionData", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalSectionData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.refreshDateIndex = getValidColumnIndex(path, table, "LocalSectionData", "refreshDate");
            indicesMap.put("refreshDate", this.refreshDateIndex);
            this.dataAvailableIndex = getValidColumnIndex(path, table, "LocalSectionData", "dataAvailable");
            indicesMap.put("dataAvailable", this.dataAvailableIndex);

            // Called after all eight puts, so the base class receives the complete name-to-index
            // map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in declaration order, returned by getFieldNames. The list is wrapped as
     * unmodifiable so callers cannot change the one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("imageUrl");
        fieldNames.add("name");
        fieldNames.add("type");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("refreshDate");
        fieldNames.add("dataAvailable");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this table. The constructor casts whatever ColumnInfo it receives to this
     * type, so callers must pass the LocalSectionDataColumnInfo from the schema; any other
     * ColumnInfo throws ClassCastException there.
     */
    private final LocalSectionDataColumnInfo columnInfo;
    /**
     * Carries the Realm and row this proxy is bound to. Every accessor dereferences both, so the
     * static helpers set them through realmGet$proxyState() before the first get or set.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalSectionData> proxyState;

    /**
     * Attaches no row. Callers bind the Realm and row afterward, as createOrUpdateUsingJsonObject
     * and copyOrUpdate do.
     */
    LocalSectionDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalSectionDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalSectionData>(com.dravitia.designforce.common.models.local.LocalSectionData.class, this);
    }

    /**
     * Reads the primary key cell from the bound row on each call, so the result reflects the
     * stored value rather than anything held in the Java object.
     */
    @SuppressWarnings("cast")
    public  String realmGet$objectId() {
        // Every getter and setter begins with this validity check on the owning Realm before any
        // row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Rejects null before touching the row. All string and date columns are created NOT_NULLABLE,
     * so each of those setters throws IllegalArgumentException on null instead of writing.
     */
    public void realmSet$objectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        // Writing through this setter changes the key cell of the bound row in place.
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, (String) value);
    }

    /**
     * Same pattern as the other string getters: validity check, then a read of the cell at the
     * cached column index.
     */
    public  String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageUrlIndex);
    }

    /**
     * Null is refused here too; copy, update and createDetachedCopy all pass values through these
     * setters, so a null imageUrl in a source object stops them at this point.
     */
    public void realmSet$imageUrl( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.imageUrlIndex, (String) value);
    }

    public  String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    public void realmSet$name( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
    }

    /**
     * Returns the cell as stored, with no mapping or parsing of the string.
     */
    public  String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    public void realmSet$type( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, (String) value);
    }

    /**
     * Dates are read as java.util.Date values built from the stored cell; the cast here changes
     * nothing at runtime.
     */
    public  Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Null dates are refused like null strings, so the JSON readers can write a date only when the
     * input holds a parsable value.
     */
    public void realmSet$createdAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, (Date) value);
    }

    public  Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    public void realmSet$updatedAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, (Date) value);
    }

    public  Date realmGet$refreshDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshDateIndex);
    }

    public void realmSet$refreshDate( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshDateIndex, (Date) value);
    }

    /**
     * Primitive getter; a boolean column cannot yield null, which is why validateTable insists
     * that the column is not nullable.
     */
    public  boolean realmGet$dataAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dataAvailableIndex);
    }

    /**
     * Has no null guard because a primitive cannot be null; the Realm validity check is its only
     * precondition.
     */
    public void realmSet$dataAvailable( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.dataAvailableIndex, (boolean) value);
    }

    /**
     * Creates the table with its eight non-nullable columns when it does not exist yet, and
     * otherwise returns the existing table untouched. It does not inspect an existing table's
     * shape; that is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is checked before getTable, so columns are added only to a table that did not
        // exist before this call.
        if (!transaction.hasTable("class_LocalSectionData")) {
            Table table = transaction.getTable("class_LocalSectionData");
            table.addColumn(RealmFieldType.STRING, "objectId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "imageUrl", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "name", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "type", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "createdAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "refreshDate", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "dataAvailable", Table.NOT_NULLABLE);
            // validateTable requires objectId to be both indexed and the primary key, so these two
            // steps keep a freshly built table consistent with that check.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            table.setPrimaryKey("objectId");
            return table;
        }
        return transaction.getTable("class_LocalSectionData");
    }

    /**
     * Checks an existing table against this model and returns the column cache, throwing
     * RealmMigrationNeededException at the first mismatch. The order is: missing table, a column
     * count other than 8, and then, for each field in declaration order, a missing column, a wrong
     * type or a nullable column. Only the first problem found is reported.
     */
    public static LocalSectionDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalSectionData")) {
            // The file path goes into every exception so the message identifies which Realm file
            // failed.
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalSectionData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalSectionData");
        final long columnCount = table.getColumnCount();
        // Requires an exact count, so a file with one extra column fails here even when all eight
        // expected columns are correct.
        if (columnCount != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name-to-type pairs for columns 0 to 7. The count check just above guarantees
        // those indexes exist.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests need the resolved column
        // indexes.
        final LocalSectionDataColumnInfo columnInfo = new LocalSectionDataColumnInfo(transaction.getPath(), table);

        // Looks the field up by name in the collected map, so the column order in the file is not
        // checked.
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // For objectId, a nullable column is an error only if some row actually holds null;
        // findFirstNull returning NO_MATCH means no such row exists. This case throws
        // IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // Compares the table's primary-key column with objectId's column; a table keyed on another
        // column, or on none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on objectId is checked after the key, so a file missing both reports
        // only the key problem.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field goes through the same three checks: the column exists, it has the
        // expected type, and it is not nullable.
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        // Unlike the objectId check, a nullable column fails here even when no row actually holds
        // null.
        if (table.isColumnNullable(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageUrl' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'imageUrl' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Date fields must be stored as RealmFieldType.DATE; a string or integer column with the
        // same name fails here.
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
        if (!columnTypes.containsKey("refreshDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'refreshDate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.refreshDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshDate' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'refreshDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dataAvailable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dataAvailable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dataAvailable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'dataAvailable' in existing Realm file.");
        }
        // For the primitive boolean the message points to the boxed type, since only a boxed field
        // could hold the null that a nullable column permits.
        if (table.isColumnNullable(columnInfo.dataAvailableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dataAvailable' does support null values in the existing Realm file. Use corresponding boxed type for field 'dataAvailable' or migrate using RealmObjectSchema.setNullable().");
        }

        // Returned only when all eight fields pass; callers keep this object as the cache that
        // proxies receive.
        return columnInfo;
    }

    /**
     * The "class_" prefix must match the literal used in initTable and validateTable, which repeat
     * it rather than calling this method.
     */
    public static String getTableName() {
        return "class_LocalSectionData";
    }

    /**
     * Returns the shared unmodifiable list itself, not a fresh copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSONObject into a managed object. With update set, an existing row whose objectId
     * equals the JSON value is reused; otherwise a new object is created. Afterwards every field
     * named in the JSON is written, and fields absent from the JSON keep their current values. An
     * explicit JSON null for any field ends in an IllegalArgumentException, either from a setter
     * or from the dataAvailable branch.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalSectionData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalSectionData obj = null;
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSectionData.class);
            // Searches the table's primary-key column, which initTable makes the objectId column.
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so an absent or null objectId
            // leaves rowIndex at NO_MATCH and the method falls through to creating a new object.
            if (!json.isNull("objectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            // On a match the proxy is built by hand and bound to the found row, so the field
            // writes below update that row in place.
            if (rowIndex != Table.NO_MATCH) {
                obj = new io.realm.LocalSectionDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSectionData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or when no row matched. If the JSON has an objectId key,
        // even one set to null, createObject receives a key value; without the key, the
        // one-argument form is used.
        if (obj == null) {
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (io.realm.LocalSectionDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSectionData.class, null);
                } else {
                    obj = (io.realm.LocalSectionDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSectionData.class, json.getString("objectId"));
                }
            } else {
                obj = (io.realm.LocalSectionDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSectionData.class);
            }
        }
        // objectId is written again even on a freshly keyed object; on an update match this
        // rewrites the value already stored.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // Each string field follows the same steps: skip it if absent, pass null to the setter
        // (which throws), or else write the string form of the value.
        if (json.has("imageUrl")) {
            if (json.isNull("imageUrl")) {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$imageUrl(null);
            } else {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$imageUrl((String) json.getString("imageUrl"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                // A date may be a string, parsed with JsonUtils.stringToDate, or any other value,
                // read with getLong as milliseconds since the epoch. For example, 1500 becomes new
                // Date(1500), one and a half seconds past the epoch.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("refreshDate")) {
            if (json.isNull("refreshDate")) {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$refreshDate(null);
            } else {
                Object timestamp = json.get("refreshDate");
                if (timestamp instanceof String) {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$refreshDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$refreshDate(new Date(json.getLong("refreshDate")));
                }
            }
        }
        // Because dataAvailable is a primitive, an explicit JSON null is refused here before any
        // setter call. Fields earlier in this method have already been written by that point.
        if (json.has("dataAvailable")) {
            if (json.isNull("dataAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dataAvailable' to null.");
            } else {
                ((LocalSectionDataRealmProxyInterface) obj).realmSet$dataAvailable((boolean) json.getBoolean("dataAvailable"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a newly created managed object. Unlike the JSONObject path, it
     * never looks up an existing row. The object is created before any key is read, so the order
     * of keys in the stream does not matter, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalSectionData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dravitia.designforce.common.models.local.LocalSectionData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        // beginObject and endObject bracket the loop, so the reader must be positioned at the
        // start of an object; the object is consumed through its closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // The null token is consumed with skipValue before the setter runs, keeping the
                // reader aligned with the stream even though the setter then throws on null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("imageUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$imageUrl(null);
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$imageUrl((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                // Date values come in three forms: null, which is passed to the setter and
                // rejected; a number, read as milliseconds; and anything else, read as a string
                // and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers such as -5 fail the > -1 test and leave the field
                    // unchanged; 0 passes and becomes the epoch itself.
                    if (timestamp > -1) {
                        ((LocalSectionDataRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalSectionDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("refreshDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$refreshDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalSectionDataRealmProxyInterface) obj).realmSet$refreshDate(new Date(timestamp));
                    }
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$refreshDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Consumes the null and then throws, so a null dataAvailable aborts the read
                    // partway through, after the object has already been created.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dataAvailable' to null.");
                } else {
                    ((LocalSectionDataRealmProxyInterface) obj).realmSet$dataAvailable((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue skips the whole value, including nested arrays or objects, so the next
                // nextName call lands on the following key.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Copies an object into this Realm. It refuses proxies bound to a Realm on another thread,
     * returns proxies already in a Realm with the same path unchanged, and reuses any earlier
     * result from the cache. With update set, it looks for a row with the same objectId and
     * overwrites it through update; otherwise, or when no row matches, copy creates a new row.
     */
    public static com.dravitia.designforce.common.models.local.LocalSectionData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalSectionData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the threadId of the object's Realm with this Realm's threadId. Objects that are
        // not proxies, and proxies with no Realm set, skip this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching file path means the object already lives in this Realm, so it is returned as
        // is, without copying and without a cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts for one copy operation, so a
        // source reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalSectionData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalSectionData realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row carries the key; the
        // original update flag is still passed on to copy unchanged.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSectionData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // Example: if the table holds a row with objectId "a1" and the source's objectId is
            // "a1", that row is bound here and overwritten by update. With "b2", which is not in
            // the table, canUpdate becomes false and copy adds a new row.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalSectionDataRealmProxyInterface) object).realmGet$objectId());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalSectionDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSectionData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The source is cached before update runs, so the mapping already exists while its
                // fields are copied.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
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
     * Creates a new row keyed by the source's objectId and copies all eight fields across through
     * the setters. If this source is already in the cache, the earlier copy is returned instead. A
     * null string or date in the source makes its setter throw after the row has already been
     * created.
     */
    public static com.dravitia.designforce.common.models.local.LocalSectionData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalSectionData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalSectionData) cachedRealmObject;
        } else {
            com.dravitia.designforce.common.models.local.LocalSectionData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalSectionData.class, ((LocalSectionDataRealmProxyInterface) newObject).realmGet$objectId());
            // Cached before the field copies, so any later lookup of the same source during this
            // operation returns this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalSectionDataRealmProxyInterface) newObject).realmGet$objectId());
            ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$imageUrl(((LocalSectionDataRealmProxyInterface) newObject).realmGet$imageUrl());
            ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$name(((LocalSectionDataRealmProxyInterface) newObject).realmGet$name());
            ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$type(((LocalSectionDataRealmProxyInterface) newObject).realmGet$type());
            ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalSectionDataRealmProxyInterface) newObject).realmGet$createdAt());
            ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalSectionDataRealmProxyInterface) newObject).realmGet$updatedAt());
            ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$refreshDate(((LocalSectionDataRealmProxyInterface) newObject).realmGet$refreshDate());
            ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$dataAvailable(((LocalSectionDataRealmProxyInterface) newObject).realmGet$dataAvailable());
            return realmObject;
        }
    }

    /**
     * Writes one object's values straight into the table by native pointer and returns the row
     * index, without creating a proxy. A proxy already in a Realm with the same path returns its
     * own row index. A non-null objectId that is already present goes to
     * throwDuplicatePrimaryKeyException; a null objectId skips the lookup and adds a row whose key
     * is never set.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalSectionData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        // The raw table pointer lets the static native setters below write cells without going
        // through a Row object.
        long tableNativePtr = table.getNativeTablePointer();
        LocalSectionDataColumnInfo columnInfo = (LocalSectionDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalSectionDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Adds exactly one row and uses the returned value as its index; the key is written
            // into it only when it is non-null.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source-to-row in the cache before the cells are filled, so other insert calls
        // sharing this map can find the row.
        cache.put(object, rowIndex);
        String realmGet$imageUrl = ((LocalSectionDataRealmProxyInterface) object).realmGet$imageUrl();
        // Null strings and dates are not written at all, leaving the new row's cell as it was
        // created; insertOrUpdate writes an explicit null instead.
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl);
        }
        String realmGet$name = ((LocalSectionDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        String realmGet$type = ((LocalSectionDataRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        }
        java.util.Date realmGet$createdAt = ((LocalSectionDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Dates are stored as their getTime() millisecond count through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        }
        java.util.Date realmGet$updatedAt = ((LocalSectionDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        java.util.Date realmGet$refreshDate = ((LocalSectionDataRealmProxyInterface) object).realmGet$refreshDate();
        if (realmGet$refreshDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshDateIndex, rowIndex, realmGet$refreshDate.getTime());
        }
        // The boolean is always written, because a primitive value cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalSectionDataRealmProxyInterface) object).realmGet$dataAvailable());
        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, native pointer, column info and key column
     * once, then handles each object as the single form does, without returning indexes. Objects
     * already in the cache are skipped, so an object that appears twice in the iterator is
     * processed once instead of raising a duplicate-key error.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSectionDataColumnInfo columnInfo = (LocalSectionDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalSectionData object = null;
        while (objects.hasNext()) {
            // Each element is cast to this model type, so any other model type in the iterator
            // throws ClassCastException here.
            object = (com.dravitia.designforce.common.models.local.LocalSectionData) objects.next();
            if(!cache.containsKey(object)) {
                // Proxies already in this file are only recorded with their current row index;
                // nothing is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalSectionDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // A key already present in the table throws and ends the loop; rows written
                    // for earlier objects are not undone by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$imageUrl = ((LocalSectionDataRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl);
                }
                String realmGet$name = ((LocalSectionDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }
                String realmGet$type = ((LocalSectionDataRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                }
                java.util.Date realmGet$createdAt = ((LocalSectionDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                }
                java.util.Date realmGet$updatedAt = ((LocalSectionDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                java.util.Date realmGet$refreshDate = ((LocalSectionDataRealmProxyInterface) object).realmGet$refreshDate();
                if (realmGet$refreshDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshDateIndex, rowIndex, realmGet$refreshDate.getTime());
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalSectionDataRealmProxyInterface) object).realmGet$dataAvailable());
            }
        }
    }

    /**
     * Works like the single insert, but a row with the same non-null objectId is reused and
     * overwritten rather than raising an error, and each null string or date is written with
     * nativeSetNull instead of being skipped. Returns the row index that was used.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalSectionData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSectionDataColumnInfo columnInfo = (LocalSectionDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalSectionDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row gets a new one. A matched row keeps its index, and its key cell is
        // not rewritten because it already equals primaryKeyValue.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$imageUrl = ((LocalSectionDataRealmProxyInterface) object).realmGet$imageUrl();
        if (realmGet$imageUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl);
        } else {
            // Unlike insert, this overwrites the cell on a reused row, so a null in the source
            // replaces whatever value the row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex);
        }
        String realmGet$name = ((LocalSectionDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        String realmGet$type = ((LocalSectionDataRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }
        java.util.Date realmGet$createdAt = ((LocalSectionDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalSectionDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        java.util.Date realmGet$refreshDate = ((LocalSectionDataRealmProxyInterface) object).realmGet$refreshDate();
        if (realmGet$refreshDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshDateIndex, rowIndex, realmGet$refreshDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshDateIndex, rowIndex);
        }
        // The boolean is written on every call, whether the row is new or reused.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalSectionDataRealmProxyInterface) object).realmGet$dataAvailable());
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the table and column lookups done once before the loop.
     * Objects already in the cache, including repeats within the iterator, are processed only
     * once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSectionDataColumnInfo columnInfo = (LocalSectionDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSectionData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalSectionData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalSectionData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalSectionDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Example: two distinct objects that both have objectId "x" end up on one row. The
                // first adds it, the second finds it and overwrites its cells, and both map to
                // that row's index in the cache.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$imageUrl = ((LocalSectionDataRealmProxyInterface) object).realmGet$imageUrl();
                if (realmGet$imageUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageUrlIndex, rowIndex, realmGet$imageUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageUrlIndex, rowIndex);
                }
                String realmGet$name = ((LocalSectionDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }
                String realmGet$type = ((LocalSectionDataRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
                }
                java.util.Date realmGet$createdAt = ((LocalSectionDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalSectionDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                java.util.Date realmGet$refreshDate = ((LocalSectionDataRealmProxyInterface) object).realmGet$refreshDate();
                if (realmGet$refreshDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshDateIndex, rowIndex, realmGet$refreshDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshDateIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dataAvailableIndex, rowIndex, ((LocalSectionDataRealmProxyInterface) object).realmGet$dataAvailable());
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged model instance, limited by depth. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth, for example depth 2 with
     * maxDepth 1. The cache keeps each copy together with the smallest depth at which it was
     * filled, so one source always yields one unmanaged object.
     */
    public static com.dravitia.designforce.common.models.local.LocalSectionData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalSectionData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalSectionData unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an entry cached with minDepth 1 and reached again at depth 3 is
                // returned as is, because it was already filled from a shallower depth.
                return (com.dravitia.designforce.common.models.local.LocalSectionData)cachedObject.object;
            } else {
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalSectionData)cachedObject.object;
                // Lowering minDepth records that the fields are being refilled from this shallower
                // depth; for example, minDepth 3 revisited at depth 1 becomes 1.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Cached before its fields are filled, under this source and at currentDepth.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalSectionData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalSectionDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalSectionDataRealmProxyInterface) realmObject).realmGet$objectId());
        ((LocalSectionDataRealmProxyInterface) unmanagedObject).realmSet$imageUrl(((LocalSectionDataRealmProxyInterface) realmObject).realmGet$imageUrl());
        ((LocalSectionDataRealmProxyInterface) unmanagedObject).realmSet$name(((LocalSectionDataRealmProxyInterface) realmObject).realmGet$name());
        ((LocalSectionDataRealmProxyInterface) unmanagedObject).realmSet$type(((LocalSectionDataRealmProxyInterface) realmObject).realmGet$type());
        ((LocalSectionDataRealmProxyInterface) unmanagedObject).realmSet$createdAt(((LocalSectionDataRealmProxyInterface) realmObject).realmGet$createdAt());
        ((LocalSectionDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalSectionDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        ((LocalSectionDataRealmProxyInterface) unmanagedObject).realmSet$refreshDate(((LocalSectionDataRealmProxyInterface) realmObject).realmGet$refreshDate());
        ((LocalSectionDataRealmProxyInterface) unmanagedObject).realmSet$dataAvailable(((LocalSectionDataRealmProxyInterface) realmObject).realmGet$dataAvailable());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except objectId on an existing managed row with the values from
     * newObject. The key is left as it is because copyOrUpdate matched the row by that key. A null
     * string or date in newObject makes its setter throw partway through, leaving the earlier
     * fields already overwritten.
     */
    static com.dravitia.designforce.common.models.local.LocalSectionData update(Realm realm, com.dravitia.designforce.common.models.local.LocalSectionData realmObject, com.dravitia.designforce.common.models.local.LocalSectionData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$imageUrl(((LocalSectionDataRealmProxyInterface) newObject).realmGet$imageUrl());
        ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$name(((LocalSectionDataRealmProxyInterface) newObject).realmGet$name());
        ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$type(((LocalSectionDataRealmProxyInterface) newObject).realmGet$type());
        ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalSectionDataRealmProxyInterface) newObject).realmGet$createdAt());
        ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalSectionDataRealmProxyInterface) newObject).realmGet$updatedAt());
        ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$refreshDate(((LocalSectionDataRealmProxyInterface) newObject).realmGet$refreshDate());
        ((LocalSectionDataRealmProxyInterface) realmObject).realmSet$dataAvailable(((LocalSectionDataRealmProxyInterface) newObject).realmGet$dataAvailable());
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid is false, this returns a fixed text instead of reading cells
        // from a row that can no longer be read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists each field as {name:value} in declaration order, separated by commas, for example
        // LocalSectionData = [{objectId:a1},{imageUrl:...},...].
        StringBuilder stringBuilder = new StringBuilder("LocalSectionData = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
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
        stringBuilder.append("{refreshDate:");
        stringBuilder.append(realmGet$refreshDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataAvailable:");
        stringBuilder.append(realmGet$dataAvailable());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so the static helpers can set the Realm and row on proxies they
     * construct.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row rather than field values, using the Realm path, table
     * name and row index combined with the usual 17 and 31 scheme, to match equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index to an int by XOR of its two halves; for example, rowIndex 5
        // contributes 5, and 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index in the
     * same-named table of a Realm with the same path. Field values are not compared, which keeps
     * equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain model instance never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        LocalSectionDataRealmProxy aLocalSectionData = (LocalSectionDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalSectionData.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison in which two null paths count as equal and a single null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalSectionData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name; all three must match.
        if (proxyState.getRow$realm().getIndex() != aLocalSectionData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
