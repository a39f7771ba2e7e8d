/*
 * Maps the LocalUsedStockData model onto a Realm table named "class_LocalUsedStockData" with four
 * non-nullable columns, three strings and one date, keyed by projectObjectId. initTable creates
 * that table, and validateTable checks an existing file against the same schema and returns the
 * column indices. Each proxy instance then uses those indices, through its ProxyState, to read and
 * write one row. The static helpers build or refresh rows from JSON objects, JSON streams,
 * unmanaged objects and native inserts, finding existing rows by projectObjectId and using
 * identity caches so no source object is written twice. createDetachedCopy goes the other way and
 * produces an unmanaged copy of a managed object.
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
 * Each instance is bound to a single table row through proxyState, and its accessors read and
 * write that row instead of the superclass fields, so an instance is only usable once a Realm and
 * a row have been set on its ProxyState.
 */
@SuppressWarnings("all")
public class LocalUsedStockDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalUsedStockData
    implements RealmObjectProxy, LocalUsedStockDataRealmProxyInterface {

    /**
     * Resolves each column's position in the table by name once, so the accessors can use plain
     * long indices on every call instead of looking names up again.
     */
    static final class LocalUsedStockDataColumnInfo extends ColumnInfo {

        public final long projectObjectIdIndex;
        public final long stockObjectIdIndex;
        public final long userObjectIdIndex;
        public final long createdTimeIndex;

        /**
         * Each index is resolved by name against the given table through getValidColumnIndex, and
         * the same value is also recorded under its field name for the base class.
         */
        LocalUsedStockDataColumnInfo(String path, Table table) {
            // Capacity 4 matches the four columns of this table.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.projectObjectIdIndex = getValidColumnIndex(path, table, "LocalUsedStockData", "projectObjectId");
            indicesMap.put("projectObjectId", this.projectObjectIdIndex);
            this.stockObjectIdIndex = getValidColumnIndex(path, table, "LocalUsedStockData", "stockObjectId");
            indicesMap.put("stockObjectId", this.stockObjectIdIndex);
            this.userObjectIdIndex = getValidColumnIndex(path, table, "LocalUsedStockData", "userObjectId");
            indicesMap.put("userObjectId", this.userObjectIdIndex);
            this.createdTimeIndex = getValidColumnIndex(path, table, "LocalUsedStockData", "createdTime");
            indicesMap.put("createdTime", this.createdTimeIndex);

            // Hands the name-to-index map to the ColumnInfo base class; the four public index
            // fields stay the fast path for this class's own accessors.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the same order as the columns added in initTable; the list is made
     * unmodifiable so getFieldNames can return it directly without a copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("projectObjectId");
        fieldNames.add("stockObjectId");
        fieldNames.add("userObjectId");
        fieldNames.add("createdTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Shared, read-only column positions for this table, normally the instance produced by
     * validateTable and held by the schema.
     */
    private final LocalUsedStockDataColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; both are set after construction, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalUsedStockData> proxyState;

    /**
     * The argument must really be a LocalUsedStockDataColumnInfo, otherwise the cast throws
     * ClassCastException; the proxy is not yet bound to any row when this returns.
     */
    LocalUsedStockDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalUsedStockDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalUsedStockData>(com.dravitia.designforce.common.models.local.LocalUsedStockData.class, this);
    }

    @SuppressWarnings("cast")
    public  String realmGet$projectObjectId() {
        // Every accessor checks the owning Realm instance first, so reading through a proxy whose
        // Realm can no longer be used fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.projectObjectIdIndex);
    }

    public void realmSet$projectObjectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The column is created NOT_NULLABLE, so null is rejected here with
        // IllegalArgumentException before anything is written to the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'projectObjectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.projectObjectIdIndex, (String) value);
    }

    public  String realmGet$stockObjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stockObjectIdIndex);
    }

    public void realmSet$stockObjectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Same rule as projectObjectId: the column is non-nullable, so null is refused before the
        // write.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'stockObjectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.stockObjectIdIndex, (String) value);
    }

    public  String realmGet$userObjectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userObjectIdIndex);
    }

    public void realmSet$userObjectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Non-nullable column; a null value throws instead of reaching the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userObjectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userObjectIdIndex, (String) value);
    }

    public  Date realmGet$createdTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The date is read straight from the row's date column by its cached index.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdTimeIndex);
    }

    public void realmSet$createdTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        // The date column is non-nullable as well, so a null Date is refused here.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdTimeIndex, (Date) value);
    }

    /**
     * Creates the table with its four columns only when it does not exist yet; an existing table
     * is returned unchanged, and its shape is checked separately by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalUsedStockData")) {
            Table table = transaction.getTable("class_LocalUsedStockData");
            table.addColumn(RealmFieldType.STRING, "projectObjectId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "stockObjectId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userObjectId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "createdTime", Table.NOT_NULLABLE);
            // The search index is added on projectObjectId before it becomes the primary key, and
            // validateTable later requires both the index and the key on that column.
            table.addSearchIndex(table.getColumnIndex("projectObjectId"));
            table.setPrimaryKey("projectObjectId");
            return table;
        }
        return transaction.getTable("class_LocalUsedStockData");
    }

    /**
     * Compares the file's table against the expected schema step by step and throws on the first
     * difference, so callers either get usable column indices or an exception describing what
     * needs migrating.
     */
    public static LocalUsedStockDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalUsedStockData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalUsedStockData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalUsedStockData");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 4, so an extra column fails just as a missing one does.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Because the count is already known to be 4, these four reads cover every column; for
        // example a file whose columns are named differently fails the containsKey checks below.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks so the nullability checks below can
        // use its resolved indices.
        final LocalUsedStockDataColumnInfo columnInfo = new LocalUsedStockDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("projectObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'projectObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("projectObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'projectObjectId' in existing Realm file.");
        }
        // For the primary key a nullable column is tolerated as long as no row holds null; if one
        // does, this throws IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.projectObjectIdIndex) && table.findFirstNull(columnInfo.projectObjectIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'projectObjectId'. Either maintain the same type for primary key field 'projectObjectId', or remove the object with null value before migration.");
        }
        // The primary key must be exactly the projectObjectId column; a key on any other column,
        // or none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("projectObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'projectObjectId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("projectObjectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'projectObjectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("stockObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stockObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stockObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stockObjectId' in existing Realm file.");
        }
        // Unlike the key column, the other fields must be non-nullable columns outright, whether
        // or not any row actually holds null.
        if (table.isColumnNullable(columnInfo.stockObjectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stockObjectId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'stockObjectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userObjectId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userObjectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userObjectId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'userObjectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createdTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'createdTime' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reaching this line means every field exists with the expected type and nullability, so
        // the returned indices match the accessors' expectations.
        return columnInfo;
    }

    public static String getTableName() {
        // Same table name used by initTable and validateTable.
        return "class_LocalUsedStockData";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, so callers cannot change it.
        return FIELD_NAMES;
    }

    /**
     * With update set, reuses the row whose projectObjectId matches the JSON; otherwise creates a
     * new object. Each key then present in the JSON is applied, keys absent leave the field
     * untouched, and a JSON null reaches the setter, which throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalUsedStockData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalUsedStockData obj = null;
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so in
            // either case no lookup is made and rowIndex stays NO_MATCH.
            if (!json.isNull("projectObjectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("projectObjectId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A matching row is wrapped in a fresh proxy and bound to this realm and that row,
                // so the setters below write into the existing row.
                obj = new io.realm.LocalUsedStockDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUsedStockData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched; the new object is created with the key
        // value when the JSON supplies one.
        if (obj == null) {
            if (json.has("projectObjectId")) {
                if (json.isNull("projectObjectId")) {
                    obj = (io.realm.LocalUsedStockDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalUsedStockData.class, null);
                } else {
                    obj = (io.realm.LocalUsedStockDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalUsedStockData.class, json.getString("projectObjectId"));
                }
            } else {
                // Without a projectObjectId key the object is created without a key value.
                obj = (io.realm.LocalUsedStockDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
            }
        }
        // The key is written again even for rows just created or found with that value, so an
        // object reached through the lookup keeps the same key.
        if (json.has("projectObjectId")) {
            if (json.isNull("projectObjectId")) {
                ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$projectObjectId(null);
            } else {
                ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$projectObjectId((String) json.getString("projectObjectId"));
            }
        }
        if (json.has("stockObjectId")) {
            if (json.isNull("stockObjectId")) {
                ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$stockObjectId(null);
            } else {
                ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$stockObjectId((String) json.getString("stockObjectId"));
            }
        }
        if (json.has("userObjectId")) {
            if (json.isNull("userObjectId")) {
                ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$userObjectId(null);
            } else {
                ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$userObjectId((String) json.getString("userObjectId"));
            }
        }
        if (json.has("createdTime")) {
            if (json.isNull("createdTime")) {
                ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$createdTime(null);
            } else {
                // The time may be a string, parsed through JsonUtils.stringToDate, or a number of
                // milliseconds; for example 0 becomes new Date(0).
                Object timestamp = json.get("createdTime");
                if (timestamp instanceof String) {
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$createdTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$createdTime(new Date(json.getLong("createdTime")));
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new object first, without any key value and without looking up existing
     * rows, then fills it field by field as the names arrive in the stream.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalUsedStockData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dravitia.designforce.common.models.local.LocalUsedStockData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("projectObjectId")) {
                // A null token still has to be consumed with skipValue so the reader moves past
                // it; the setter then rejects the null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$projectObjectId(null);
                } else {
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$projectObjectId((String) reader.nextString());
                }
            } else if (name.equals("stockObjectId")) {
                // Same null handling as projectObjectId: the token is consumed, then the setter
                // throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$stockObjectId(null);
                } else {
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$stockObjectId((String) reader.nextString());
                }
            } else if (name.equals("userObjectId")) {
                // The null token is skipped before the setter sees null, keeping the reader in
                // step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$userObjectId(null);
                } else {
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$userObjectId((String) reader.nextString());
                }
            } else if (name.equals("createdTime")) {
                // createdTime accepts null, a number of milliseconds, or a string handled by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$createdTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only numbers above -1 are applied: 0 sets the epoch, while -5 is read and
                    // discarded, leaving createdTime as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$createdTime(new Date(timestamp));
                    }
                } else {
                    ((LocalUsedStockDataRealmProxyInterface) obj).realmSet$createdTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped with their values, so extra JSON fields do not stop
                // the parse.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left just after it for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object managed by this realm for the given one: it is returned unchanged if
     * already managed here, taken from the cache if already copied, updated in place if update is
     * set and its key exists, and otherwise copied into a new row.
     */
    public static com.dravitia.designforce.common.models.local.LocalUsedStockData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalUsedStockData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm instance on another thread is rejected with
        // IllegalArgumentException before anything is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path needs no copy and is returned as
        // it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts, so the same source object
        // met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalUsedStockData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalUsedStockData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // Looks up the existing row by the source object's projectObjectId in the primary key
            // column.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalUsedStockDataRealmProxyInterface) object).realmGet$projectObjectId());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalUsedStockDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUsedStockData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The mapping is recorded before update runs, so any later occurrence of the same
                // source object returns this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row holds that key, so the object is created through copy instead of being
                // updated.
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
     * Creates a new row holding the source object's key, records it in the cache, then copies all
     * four fields from the source object.
     */
    public static com.dravitia.designforce.common.models.local.LocalUsedStockData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalUsedStockData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalUsedStockData) cachedRealmObject;
        } else {
            // The row is created with the primary key value first, and the mapping is cached
            // before the remaining fields are written.
            com.dravitia.designforce.common.models.local.LocalUsedStockData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalUsedStockData.class, ((LocalUsedStockDataRealmProxyInterface) newObject).realmGet$projectObjectId());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalUsedStockDataRealmProxyInterface) realmObject).realmSet$projectObjectId(((LocalUsedStockDataRealmProxyInterface) newObject).realmGet$projectObjectId());
            ((LocalUsedStockDataRealmProxyInterface) realmObject).realmSet$stockObjectId(((LocalUsedStockDataRealmProxyInterface) newObject).realmGet$stockObjectId());
            ((LocalUsedStockDataRealmProxyInterface) realmObject).realmSet$userObjectId(((LocalUsedStockDataRealmProxyInterface) newObject).realmGet$userObjectId());
            ((LocalUsedStockDataRealmProxyInterface) realmObject).realmSet$createdTime(((LocalUsedStockDataRealmProxyInterface) newObject).realmGet$createdTime());
            // The returned object is managed by realm; the source object itself is not modified.
            return realmObject;
        }
    }

    /**
     * Writes the object's fields straight into the table through the native table pointer, without
     * creating a proxy, and returns the row index. A key already in the table throws, and null
     * fields are left as the new row holds them.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalUsedStockData object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with this path is not written again; its own row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUsedStockDataColumnInfo columnInfo = (LocalUsedStockDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$projectObjectId();
        // With a null key the lookup is skipped, so a new row is always added.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Adds one empty row and writes the key into it when there is one.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // A key that already exists in the table throws through
            // throwDuplicatePrimaryKeyException, so insert never overwrites a row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached against the object so callers can resolve it without another
        // lookup.
        cache.put(object, rowIndex);
        String realmGet$stockObjectId = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$stockObjectId();
        // A null value is skipped, leaving the new row's column as it was created.
        if (realmGet$stockObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex, realmGet$stockObjectId);
        }
        String realmGet$userObjectId = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$userObjectId();
        if (realmGet$userObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userObjectIdIndex, rowIndex, realmGet$userObjectId);
        }
        java.util.Date realmGet$createdTime = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$createdTime();
        if (realmGet$createdTime != null) {
            // The date is stored as milliseconds from getTime; for example new Date(1000) is
            // written as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer, column info and key column once, then inserts each
     * object in turn with the same rules as the single insert; objects already in the cache,
     * including repeats within the same iterator, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUsedStockDataColumnInfo columnInfo = (LocalUsedStockDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalUsedStockData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalUsedStockData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this path are only recorded with their existing row
                    // index and nothing is written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$projectObjectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // As in the single insert, a key already present throws rather than
                    // overwriting the row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields are written, so a later repeat of this object in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                String realmGet$stockObjectId = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$stockObjectId();
                if (realmGet$stockObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex, realmGet$stockObjectId);
                }
                String realmGet$userObjectId = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$userObjectId();
                if (realmGet$userObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userObjectIdIndex, rowIndex, realmGet$userObjectId);
                }
                java.util.Date realmGet$createdTime = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$createdTime();
                if (realmGet$createdTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten instead of throwing;
     * returns the index of the row written.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalUsedStockData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUsedStockDataColumnInfo columnInfo = (LocalUsedStockDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$projectObjectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only when no row holds the key is a new one added; otherwise the found row index is
        // reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$stockObjectId = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$stockObjectId();
        if (realmGet$stockObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex, realmGet$stockObjectId);
        } else {
            // A null field writes null into the column instead of keeping the row's previous
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex);
        }
        String realmGet$userObjectId = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$userObjectId();
        if (realmGet$userObjectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userObjectIdIndex, rowIndex, realmGet$userObjectId);
        } else {
            // Same as stockObjectId: a null value is written as null rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.userObjectIdIndex, rowIndex);
        }
        java.util.Date realmGet$createdTime = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$createdTime();
        if (realmGet$createdTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
        } else {
            // A null date is written as null rather than left unchanged.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdTimeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table setup is done once, objects already in the cache are
     * skipped, and each other object either overwrites the row with its key or gets a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalUsedStockDataColumnInfo columnInfo = (LocalUsedStockDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalUsedStockData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalUsedStockData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalUsedStockData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this path are recorded with their own row index and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$projectObjectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing row with the same key is reused; only a missing key adds a row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$stockObjectId = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$stockObjectId();
                if (realmGet$stockObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex, realmGet$stockObjectId);
                } else {
                    // Null fields are written as null here as well, replacing earlier values.
                    Table.nativeSetNull(tableNativePtr, columnInfo.stockObjectIdIndex, rowIndex);
                }
                String realmGet$userObjectId = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$userObjectId();
                if (realmGet$userObjectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userObjectIdIndex, rowIndex, realmGet$userObjectId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userObjectIdIndex, rowIndex);
                }
                java.util.Date realmGet$createdTime = ((LocalUsedStockDataRealmProxyInterface) object).realmGet$createdTime();
                if (realmGet$createdTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdTimeIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null for a null object or when
     * currentDepth exceeds maxDepth; for example with maxDepth 0 a call at depth 0 copies the
     * object, while a call at depth 1 returns null.
     */
    public static com.dravitia.designforce.common.models.local.LocalUsedStockData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalUsedStockData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalUsedStockData unmanagedObject;
        // The cache is keyed by the managed object and stores the unmanaged copy with the smallest
        // depth at which it was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Cached at minDepth 2 and requested at depth 3, the existing copy is returned as
                // it is without copying the fields again.
                return (com.dravitia.designforce.common.models.local.LocalUsedStockData)cachedObject.object;
            } else {
                // Requested at depth 1 after being cached at depth 2, the same copy is refilled
                // below and its minDepth lowered to 1.
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalUsedStockData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are filled, so later lookups of the same
            // object find it.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalUsedStockData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalUsedStockDataRealmProxyInterface) unmanagedObject).realmSet$projectObjectId(((LocalUsedStockDataRealmProxyInterface) realmObject).realmGet$projectObjectId());
        ((LocalUsedStockDataRealmProxyInterface) unmanagedObject).realmSet$stockObjectId(((LocalUsedStockDataRealmProxyInterface) realmObject).realmGet$stockObjectId());
        ((LocalUsedStockDataRealmProxyInterface) unmanagedObject).realmSet$userObjectId(((LocalUsedStockDataRealmProxyInterface) realmObject).realmGet$userObjectId());
        ((LocalUsedStockDataRealmProxyInterface) unmanagedObject).realmSet$createdTime(((LocalUsedStockDataRealmProxyInterface) realmObject).realmGet$createdTime());
        // All four fields, including the key, are copied onto the unmanaged object.
        return unmanagedObject;
    }

    /**
     * Overwrites the three non-key fields of an existing managed row with those of newObject; the
     * key is left as is because the row was found by it.
     */
    static com.dravitia.designforce.common.models.local.LocalUsedStockData update(Realm realm, com.dravitia.designforce.common.models.local.LocalUsedStockData realmObject, com.dravitia.designforce.common.models.local.LocalUsedStockData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalUsedStockDataRealmProxyInterface) realmObject).realmSet$stockObjectId(((LocalUsedStockDataRealmProxyInterface) newObject).realmGet$stockObjectId());
        ((LocalUsedStockDataRealmProxyInterface) realmObject).realmSet$userObjectId(((LocalUsedStockDataRealmProxyInterface) newObject).realmGet$userObjectId());
        ((LocalUsedStockDataRealmProxyInterface) realmObject).realmSet$createdTime(((LocalUsedStockDataRealmProxyInterface) newObject).realmGet$createdTime());
        // Returns the same managed object it was given.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, LocalUsedStockData =
        // [{projectObjectId:p1},{stockObjectId:s1},{userObjectId:u1},{createdTime:...}] with each
        // value taken from the row.
        StringBuilder stringBuilder = new StringBuilder("LocalUsedStockData = [");
        stringBuilder.append("{projectObjectId:");
        stringBuilder.append(realmGet$projectObjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stockObjectId:");
        stringBuilder.append(realmGet$stockObjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userObjectId:");
        stringBuilder.append(realmGet$userObjectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdTime:");
        stringBuilder.append(realmGet$createdTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Gives the framework access to the Realm and row this proxy is bound to.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, table name and row index, so it identifies the
        // row itself rather than the field values, matching equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its upper and lower halves; for
        // example rowIndex 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point to the same row of the same table in the same
        // Realm file, even if created separately.
        if (this == o) return true;
        // An exact class match is required, so an unmanaged LocalUsedStockData is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LocalUsedStockDataRealmProxy aLocalUsedStockData = (LocalUsedStockDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalUsedStockData.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalUsedStockData.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-safe way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index decides last; for example two proxies for row 3 of this table in the same
        // file are equal.
        if (proxyState.getRow$realm().getIndex() != aLocalUsedStockData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
