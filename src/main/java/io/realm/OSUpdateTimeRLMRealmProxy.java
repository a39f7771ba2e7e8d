/*
 * Maps the OSUpdateTimeRLM model, a string primary key `className` plus a date `updateTime`, onto
 * the Realm table `class_OSUpdateTimeRLM`. Each proxy instance is bound through ProxyState to one
 * Realm and row, and its accessors read and write that row after checking that the Realm is still
 * valid. Static methods create or validate the table schema, resolving column indices into the
 * nested ColumnInfo. Other static methods bring data in from JSON objects or streams, from
 * unmanaged objects (copy or update by primary key), or by writing rows directly through native
 * table calls. createDetachedCopy goes the other way; caller-supplied caches map each source
 * object to its result so that repeated objects are handled once.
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

@SuppressWarnings("all")
public class OSUpdateTimeRLMRealmProxy extends com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM
    implements RealmObjectProxy, OSUpdateTimeRLMRealmProxyInterface {

    /**
     * Holds the column indices of this table as resolved against a concrete Realm file, so
     * accessors can address columns by index rather than by name.
     */
    static final class OSUpdateTimeRLMColumnInfo extends ColumnInfo {

        public final long classNameIndex;
        public final long updateTimeIndex;

        OSUpdateTimeRLMColumnInfo(String path, Table table) {
            // The name-to-index map is handed to the base class so lookups by field name resolve
            // to the same indices as the two fields below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.classNameIndex = getValidColumnIndex(path, table, "OSUpdateTimeRLM", "className");
            indicesMap.put("className", this.classNameIndex);
            this.updateTimeIndex = getValidColumnIndex(path, table, "OSUpdateTimeRLM", "updateTime");
            indicesMap.put("updateTime", this.updateTimeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field order here matches the column order used by initTable; the list is wrapped as
     * unmodifiable so callers of getFieldNames cannot alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("className");
        fieldNames.add("updateTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Supplied from the schema and cast to this table's ColumnInfo; passing ColumnInfo of another
     * class would fail with a ClassCastException here.
     */
    private final OSUpdateTimeRLMColumnInfo columnInfo;
    /**
     * Carries the Realm and row this proxy is bound to; it is empty after construction until
     * setRealm$realm and setRow$realm are called, as the JSON and copy paths do.
     */
    private final ProxyState<com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM> proxyState;

    OSUpdateTimeRLMRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OSUpdateTimeRLMColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM>(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class, this);
    }

    @SuppressWarnings("cast")
    public  String realmGet$className() {
        // Validity is checked before the row is touched, so reading from a closed Realm throws
        // instead of reading a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classNameIndex);
    }

    public void realmSet$className( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Both columns are created NOT_NULLABLE, so null is rejected here before it reaches the
        // row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'className' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.classNameIndex, (String) value);
    }

    public  Date realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updateTimeIndex);
    }

    public void realmSet$updateTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updateTimeIndex, (Date) value);
    }

    /**
     * Creates the table only when absent: a string key column and a date column, both
     * non-nullable, with `className` indexed and set as primary key; an existing table is returned
     * without any schema check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OSUpdateTimeRLM")) {
            Table table = transaction.getTable("class_OSUpdateTimeRLM");
            table.addColumn(RealmFieldType.STRING, "className", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updateTime", Table.NOT_NULLABLE);
            // The search index is added before setPrimaryKey so the key column is indexed for the
            // findFirstString lookups that the update and insert paths run.
            table.addSearchIndex(table.getColumnIndex("className"));
            table.setPrimaryKey("className");
            return table;
        }
        return transaction.getTable("class_OSUpdateTimeRLM");
    }

    /**
     * Checks, in order, that the table exists, has exactly two columns, and that each field has
     * the expected type, nullability, primary key and index, throwing on the first mismatch; on
     * success it returns the resolved column indices.
     */
    public static OSUpdateTimeRLMColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OSUpdateTimeRLM")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'OSUpdateTimeRLM' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OSUpdateTimeRLM");
        final long columnCount = table.getColumnCount();
        // A table with 3 columns, for example, fails here before any per-field checks run.
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from the two columns so the checks below do not depend on
        // column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, because the nullability
        // checks below need them.
        final OSUpdateTimeRLMColumnInfo columnInfo = new OSUpdateTimeRLMColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("className")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'className' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("className") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'className' in existing Realm file.");
        }
        // A nullable key column is accepted only if it holds no null; otherwise this throws
        // IllegalStateException, not a migration exception, since existing null keys block the
        // migration.
        if (table.isColumnNullable(columnInfo.classNameIndex) && table.findFirstNull(columnInfo.classNameIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'className'. Either maintain the same type for primary key field 'className', or remove the object with null value before migration.");
        }
        // The key must be exactly the `className` column; a table keyed on another column, or with
        // no key at all, fails this comparison.
        if (table.getPrimaryKey() != table.getColumnIndex("className")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'className' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("className"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'className' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updateTime' in existing Realm file.");
        }
        // Unlike the key column, `updateTime` must not be nullable at all; a nullable column fails
        // even if it holds no nulls.
        if (table.isColumnNullable(columnInfo.updateTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updateTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_OSUpdateTimeRLM";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an existing row whose key equals the JSON `className` is reused; otherwise
     * a new object is created with that key, then any present fields are written, so absent fields
     * keep their current or default values.
     */
    @SuppressWarnings("cast")
    public static com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM obj = null;
        // The lookup runs only when a `className` is given and not null; a missing or null key
        // leaves rowIndex at NO_MATCH, and a new object is created instead.
        if (update) {
            Table table = realm.getTable(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("className")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("className"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A proxy bound to the found row is built by hand, using the schema's column info,
                // so the JSON values below overwrite that existing row.
                obj = new io.realm.OSUpdateTimeRLMRealmProxy(realm.schema.getColumnInfo(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // For a new object the key is passed to createObject, because the primary key is set when
        // the row is created.
        if (obj == null) {
            if (json.has("className")) {
                if (json.isNull("className")) {
                    obj = (io.realm.OSUpdateTimeRLMRealmProxy) realm.createObject(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class, null);
                } else {
                    obj = (io.realm.OSUpdateTimeRLMRealmProxy) realm.createObject(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class, json.getString("className"));
                }
            } else {
                obj = (io.realm.OSUpdateTimeRLMRealmProxy) realm.createObject(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
            }
        }
        // `className` is written again even for a matched row; the value equals the key that was
        // looked up, so the row is not moved. A JSON null reaches the setter, which throws
        // IllegalArgumentException.
        if (json.has("className")) {
            if (json.isNull("className")) {
                ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$className(null);
            } else {
                ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$className((String) json.getString("className"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$updateTime(null);
            } else {
                // A string timestamp is parsed with JsonUtils.stringToDate; any other value is
                // read as a long of epoch milliseconds, so 0 becomes the epoch instant.
                Object timestamp = json.get("updateTime");
                if (timestamp instanceof String) {
                    ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$updateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$updateTime(new Date(json.getLong("updateTime")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a newly created object, writing fields in the
     * order they appear and skipping unknown names.
     */
    @SuppressWarnings("cast")
    public static com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, so no key value is supplied at creation.
        com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM obj = realm.createObject(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("className")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$className(null);
                } else {
                    ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$className((String) reader.nextString());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$updateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric value is used only when it is zero or more; for example -5 leaves
                    // `updateTime` unset rather than setting a date before the epoch.
                    if (timestamp > -1) {
                        ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$updateTime(new Date(timestamp));
                    }
                } else {
                    ((OSUpdateTimeRLMRealmProxyInterface) obj).realmSet$updateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Values of unknown names, nested objects included, are consumed whole so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns the input itself if it already lives in this Realm, the cached result if it was
     * handled before, or else either updates the row with the same key (update true and a match)
     * or creates a new row via copy.
     */
    public static com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM copyOrUpdate(Realm realm, com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from another thread's Realm is rejected before anything else, since its
        // row cannot be read on this thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same-path managed objects are already stored here, so they are returned unchanged and no
        // row is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM) cachedRealmObject;
        }
        com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstString(pkColumnIndex, ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$className());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.OSUpdateTimeRLMRealmProxy(realm.schema.getColumnInfo(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The match is cached before update runs, so a later appearance of the same source
                // object returns this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the object falls through to copy, which creates the row.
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
     * Creates the row with the source's key, caches it before filling the fields, then copies both
     * values through the proxy setters, so a null `updateTime` throws.
     */
    public static com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM copy(Realm realm, com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM) cachedRealmObject;
        } else {
            com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM realmObject = realm.createObject(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class, ((OSUpdateTimeRLMRealmProxyInterface) newObject).realmGet$className());
            // Caching before the fields are set lets any re-entry for the same source object get
            // this row rather than create a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((OSUpdateTimeRLMRealmProxyInterface) realmObject).realmSet$className(((OSUpdateTimeRLMRealmProxyInterface) newObject).realmGet$className());
            ((OSUpdateTimeRLMRealmProxyInterface) realmObject).realmSet$updateTime(((OSUpdateTimeRLMRealmProxyInterface) newObject).realmGet$updateTime());
            return realmObject;
        }
    }

    /**
     * Writes one object straight through native table calls and returns its row index; an object
     * already managed by this Realm returns its own row index and nothing is written.
     */
    public static long insert(Realm realm, com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSUpdateTimeRLMColumnInfo columnInfo = (OSUpdateTimeRLMColumnInfo) realm.schema.getColumnInfo(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$className();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A null key skips the lookup, so a row is always added and its key column is left
        // unwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // insert never overwrites: a key that already exists throws a duplicate primary key
            // exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the source object to its row index so callers can resolve references to
        // it later.
        cache.put(object, rowIndex);
        java.util.Date realmGet$updateTime = ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$updateTime();
        // A null date leaves the new row's date column at its initial value; insertOrUpdate
        // instead writes null explicitly.
        if (realmGet$updateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, realmGet$updateTime.getTime());
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, but the table, pointer, column info and key
     * column are looked up once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSUpdateTimeRLMColumnInfo columnInfo = (OSUpdateTimeRLMColumnInfo) realm.schema.getColumnInfo(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM object = null;
        while (objects.hasNext()) {
            object = (com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$className();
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
                java.util.Date realmGet$updateTime = ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, realmGet$updateTime.getTime());
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is reused and overwritten instead
     * of causing a duplicate key exception.
     */
    public static long insertOrUpdate(Realm realm, com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSUpdateTimeRLMColumnInfo columnInfo = (OSUpdateTimeRLMColumnInfo) realm.schema.getColumnInfo(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$className();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a new row gets its key written; a matched row already holds the same key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        java.util.Date realmGet$updateTime = ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, realmGet$updateTime.getTime());
        } else {
            // A null date is written as null on the existing or new row, so a previous value is
            // cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate: table details are looked up once and cached objects are
     * skipped, so each distinct object is written at most once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSUpdateTimeRLMColumnInfo columnInfo = (OSUpdateTimeRLMColumnInfo) realm.schema.getColumnInfo(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM object = null;
        while (objects.hasNext()) {
            object = (com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$className();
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
                java.util.Date realmGet$updateTime = ((OSUpdateTimeRLMRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, realmGet$updateTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object; depth 0 is the top object, and any call deeper
     * than maxDepth returns null.
     */
    public static com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM createDetachedCopy(com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, depth 0 is copied and depth 1 gives null; a null input also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Say an object was first copied at depth 2: meeting it again at depth 1 refills the
        // cached copy and lowers minDepth to 1, while meeting it at depth 3 returns the cache
        // unchanged.
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM)cachedObject.object;
            } else {
                unmanagedObject = (com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM();
            // The new copy is cached before its fields are filled, so any later visit of the same
            // managed object at this or a deeper level gets the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((OSUpdateTimeRLMRealmProxyInterface) unmanagedObject).realmSet$className(((OSUpdateTimeRLMRealmProxyInterface) realmObject).realmGet$className());
        ((OSUpdateTimeRLMRealmProxyInterface) unmanagedObject).realmSet$updateTime(((OSUpdateTimeRLMRealmProxyInterface) realmObject).realmGet$updateTime());
        return unmanagedObject;
    }

    /**
     * Only `updateTime` is copied; `className` is the key used to find the row and already
     * matches.
     */
    static com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM update(Realm realm, com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM realmObject, com.jalnovik.androidstudioeditor.data.database.OSUpdateTimeRLM newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((OSUpdateTimeRLMRealmProxyInterface) realmObject).realmSet$updateTime(((OSUpdateTimeRLMRealmProxyInterface) newObject).realmGet$updateTime());
        return realmObject;
    }

    /**
     * Returns "Invalid object" instead of reading fields once the object is no longer valid, so
     * printing a deleted object does not throw.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OSUpdateTimeRLM = [");
        stringBuilder.append("{className:");
        stringBuilder.append(realmGet$className());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int; for row 5 the high half is 0 and the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in the same table of the same
     * Realm file, not when their field values match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OSUpdateTimeRLMRealmProxy aOSUpdateTimeRLM = (OSUpdateTimeRLMRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOSUpdateTimeRLM.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOSUpdateTimeRLM.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table have matched by here, so the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aOSUpdateTimeRLM.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
