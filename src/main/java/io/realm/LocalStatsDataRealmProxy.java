/*
 * Maps LocalStatsData objects onto rows of the Realm table "class_LocalStatsData", so that reading
 * or writing a field on a managed object reads or writes a database row. Column positions are
 * resolved once into a LocalStatsDataColumnInfo, and each proxy pairs that shared info with a
 * ProxyState that holds its Realm and row. The static methods around the accessors either create
 * or check the table schema, build managed objects from JSON, copy or write unmanaged objects into
 * the table, or turn managed rows back into plain objects. A proxy needs its Realm and row set in
 * its ProxyState before any accessor runs, and the column info it gets must come from a table that
 * passed validateTable or was built by initTable.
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
 * Each realmGet$/realmSet$ override here reads or writes the row held in proxyState instead of any
 * state of its own, so an instance stands in for a LocalStatsData that lives in a Realm. The seven
 * fields are id, createdAt, updatedAt, dayInt, engagements, maxReach and shareCount.
 */
@SuppressWarnings("all")
public class LocalStatsDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalStatsData
    implements RealmObjectProxy, LocalStatsDataRealmProxyInterface {

    /**
     * Holds the table column index for each of the seven fields, so accessors index straight into
     * the row instead of finding a column by name on every call. Each index is fetched with
     * getValidColumnIndex, using the Realm path, the table, the class name and the field name.
     */
    static final class LocalStatsDataColumnInfo extends ColumnInfo {

        /**
         * Column positions within "class_LocalStatsData"; they are final, so a ColumnInfo instance
         * is tied to the table layout it was built from.
         */
        public final long idIndex;
        public final long createdAtIndex;
        public final long updatedAtIndex;
        public final long dayIntIndex;
        public final long engagementsIndex;
        public final long maxReachIndex;
        public final long shareCountIndex;

        LocalStatsDataColumnInfo(String path, Table table) {
            // The initial capacity of 7 matches the seven fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.idIndex = getValidColumnIndex(path, table, "LocalStatsData", "id");
            indicesMap.put("id", this.idIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "LocalStatsData", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalStatsData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.dayIntIndex = getValidColumnIndex(path, table, "LocalStatsData", "dayInt");
            indicesMap.put("dayInt", this.dayIntIndex);
            this.engagementsIndex = getValidColumnIndex(path, table, "LocalStatsData", "engagements");
            indicesMap.put("engagements", this.engagementsIndex);
            this.maxReachIndex = getValidColumnIndex(path, table, "LocalStatsData", "maxReach");
            indicesMap.put("maxReach", this.maxReachIndex);
            this.shareCountIndex = getValidColumnIndex(path, table, "LocalStatsData", "shareCount");
            indicesMap.put("shareCount", this.shareCountIndex);

            // Hands the name-to-index map to the ColumnInfo base class, so callers that only know
            // a field name can still resolve its column.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the same order as the columns that initTable adds, exposed read-only through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("dayInt");
        fieldNames.add("engagements");
        fieldNames.add("maxReach");
        fieldNames.add("shareCount");
        // Wrapped so that callers of getFieldNames cannot add, remove or reorder names in the
        // shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices shared by proxies of this class; the constructor casts whatever ColumnInfo it
     * is given, so passing any other ColumnInfo subclass fails there with a ClassCastException.
     */
    private final LocalStatsDataColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy is bound to; both start unset and are filled in by
     * callers through setRealm$realm and setRow$realm, as createOrUpdateUsingJsonObject and
     * copyOrUpdate do.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalStatsData> proxyState;

    /**
     * Only stores column info and an empty ProxyState; the proxy cannot be read or written until
     * its Realm and row are attached.
     */
    LocalStatsDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalStatsDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalStatsData>(com.dravitia.designforce.common.models.local.LocalStatsData.class, this);
    }

    /**
     * Every accessor below first calls checkIfValid on the owning Realm and only then touches the
     * row, so a proxy whose Realm is no longer usable fails before any column is read.
     */
    @SuppressWarnings("cast")
    public  String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * id is the primary key and its column is NOT_NULLABLE, so null is rejected here with
     * IllegalArgumentException before the row is touched.
     */
    public void realmSet$id( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, (String) value);
    }

    /**
     * Reads the stored date column at createdAtIndex.
     */
    public  Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Like id, createdAt rejects null because its column was created NOT_NULLABLE.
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

    /**
     * Same null rule as createdAt; copy and update pass the source's updatedAt straight through
     * here, so a source with a null date makes them throw.
     */
    public void realmSet$updatedAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, (Date) value);
    }

    /**
     * Integer columns hold longs and the cast keeps only the low 32 bits; a stored 4294967297
     * (2^32 + 1) would come back as 1. Values written through the int setters always fit, because
     * they start as int.
     */
    public  int realmGet$dayInt() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dayIntIndex);
    }

    /**
     * Widening int to long is lossless, so any int reads back unchanged.
     */
    public void realmSet$dayInt( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dayIntIndex, (long) value);
    }

    /**
     * Same long-to-int narrowing as dayInt.
     */
    public  int realmGet$engagements() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.engagementsIndex);
    }

    public void realmSet$engagements( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.engagementsIndex, (long) value);
    }

    /**
     * Same long-to-int narrowing as dayInt.
     */
    public  int realmGet$maxReach() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxReachIndex);
    }

    public void realmSet$maxReach( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maxReachIndex, (long) value);
    }

    /**
     * Same long-to-int narrowing as dayInt.
     */
    public  int realmGet$shareCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shareCountIndex);
    }

    public void realmSet$shareCount( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shareCountIndex, (long) value);
    }

    /**
     * Builds the table only when it is absent; an existing table is returned as is, without any
     * check of its columns, which is the job of validateTable. The order of addColumn calls fixes
     * the column positions: id 0, createdAt 1, updatedAt 2, dayInt 3, engagements 4, maxReach 5
     * and shareCount 6, matching FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalStatsData")) {
            Table table = transaction.getTable("class_LocalStatsData");
            table.addColumn(RealmFieldType.STRING, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "createdAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "dayInt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "engagements", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maxReach", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "shareCount", Table.NOT_NULLABLE);
            // id gets a search index and is made the primary key; the lookups by id in
            // createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate all search
            // this column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_LocalStatsData");
    }

    /**
     * Checks an existing table against what the proxy expects and returns the column info on
     * success. It throws RealmMigrationNeededException if the table is missing, the column count
     * is not 7, a field is missing or has the wrong type, a non-id column is nullable, or id is
     * not the indexed primary key. It throws IllegalStateException for a nullable id column that
     * holds null rows.
     */
    public static LocalStatsDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalStatsData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalStatsData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalStatsData");
        final long columnCount = table.getColumnCount();
        // Counting first means an extra or a missing column fails here; for example, a table with
        // all seven fields plus an eighth column is rejected with "expected 7 but was 8".
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading exactly columns 0 to 6 covers the whole table, because the check above has
        // already forced the count to 7.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices resolved here are the ones used by the nullability checks below and the ones
        // returned to the caller.
        final LocalStatsDataColumnInfo columnInfo = new LocalStatsDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // Unlike the other fields, a nullable id column is allowed through this check as long as
        // no row holds null in it; findFirstNull returning NO_MATCH means there are none.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // Compares column positions, so it fails both when no primary key is set and when a
        // different column is the key.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The id column must carry a search index as well as being the primary key, matching what
        // initTable builds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdAt' in existing Realm file.");
        }
        // A nullable date column is rejected outright because the date setters refuse null and
        // initTable creates these columns NOT_NULLABLE.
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
        if (!columnTypes.containsKey("dayInt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'dayInt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dayInt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'dayInt' in existing Realm file.");
        }
        // The int fields are primitive and cannot hold null, so a nullable integer column is a
        // mismatch; the message points to a boxed type or a nullability migration.
        if (table.isColumnNullable(columnInfo.dayIntIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'dayInt' does support null values in the existing Realm file. Use corresponding boxed type for field 'dayInt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("engagements")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'engagements' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("engagements") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'engagements' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.engagementsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'engagements' does support null values in the existing Realm file. Use corresponding boxed type for field 'engagements' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("maxReach")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxReach' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxReach") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxReach' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maxReachIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxReach' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxReach' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shareCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'shareCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareCount' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all seven fields have passed their checks.
        return columnInfo;
    }

    /**
     * The "class_" prefix plus the class name, the same string that initTable and validateTable
     * use.
     */
    public static String getTableName() {
        return "class_LocalStatsData";
    }

    /**
     * Returns the shared read-only list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row whose id matches the JSON "id" is wrapped and changed in
     * place; otherwise a new object is created. Only keys present in the JSON are then applied, so
     * absent keys keep their stored or default values. For example, {"id":"a","dayInt":3} with
     * update true and a row "a" already present changes only dayInt on that row.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalStatsData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalStatsData obj = null;
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalStatsData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, leaving rowIndex at NO_MATCH so that control falls
            // through to creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Builds a proxy with the schema's column info and attaches the Realm and then the
                // found row, which is the state the accessors need.
                obj = new io.realm.LocalStatsDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalStatsData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched; the new object gets the JSON id as its
        // primary key, null for an explicit JSON null, or no key value when "id" is absent.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.LocalStatsDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalStatsData.class, null);
                } else {
                    obj = (io.realm.LocalStatsDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalStatsData.class, json.getString("id"));
                }
            } else {
                obj = (io.realm.LocalStatsDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalStatsData.class);
            }
        }
        // The id is set again even though creation already used it; a JSON null id reaches
        // realmSet$id, which throws IllegalArgumentException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((LocalStatsDataRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((LocalStatsDataRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        // An explicit null reaches the setter, which throws; a non-null value becomes a Date in
        // one of two ways, shown below.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((LocalStatsDataRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                // A String goes through JsonUtils.stringToDate. Anything else is read with getLong
                // as milliseconds since the epoch, so 0 becomes Date(0), and a value that getLong
                // cannot convert throws JSONException.
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalStatsDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // A JSON null is rejected here before any setter runs. Otherwise getInt converts the value
        // and throws JSONException when it cannot.
        if (json.has("dayInt")) {
            if (json.isNull("dayInt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dayInt' to null.");
            } else {
                ((LocalStatsDataRealmProxyInterface) obj).realmSet$dayInt((int) json.getInt("dayInt"));
            }
        }
        // Same null and conversion rules as dayInt.
        if (json.has("engagements")) {
            if (json.isNull("engagements")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'engagements' to null.");
            } else {
                ((LocalStatsDataRealmProxyInterface) obj).realmSet$engagements((int) json.getInt("engagements"));
            }
        }
        if (json.has("maxReach")) {
            if (json.isNull("maxReach")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxReach' to null.");
            } else {
                ((LocalStatsDataRealmProxyInterface) obj).realmSet$maxReach((int) json.getInt("maxReach"));
            }
        }
        if (json.has("shareCount")) {
            if (json.isNull("shareCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareCount' to null.");
            } else {
                ((LocalStatsDataRealmProxyInterface) obj).realmSet$shareCount((int) json.getInt("shareCount"));
            }
        }
        // The result is always a managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Always creates a new object first, with no primary-key lookup, and then reads one JSON
     * object token by token, applying known names in whatever order they arrive. The reader must
     * be positioned at the start of an object, and it is left just after that object's closing
     * brace.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalStatsData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dravitia.designforce.common.models.local.LocalStatsData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token so that the reader stays aligned with the
                // stream; the id setter then throws on null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                // A date may arrive as null, as a number of milliseconds or as a string for
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only values greater than -1 are stored; for example, 0 becomes Date(0),
                    // while -5 is consumed but leaves createdAt unchanged.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalStatsDataRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as createdAt: a negative number is read and dropped, so updatedAt
                    // keeps its previous value.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalStatsDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dayInt")) {
                // The null is consumed before throwing, but the object created at the start of the
                // method is not removed here.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dayInt' to null.");
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$dayInt((int) reader.nextInt());
                }
            } else if (name.equals("engagements")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'engagements' to null.");
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$engagements((int) reader.nextInt());
                }
            } else if (name.equals("maxReach")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxReach' to null.");
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$maxReach((int) reader.nextInt());
                }
            } else if (name.equals("shareCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shareCount' to null.");
                } else {
                    ((LocalStatsDataRealmProxyInterface) obj).realmSet$shareCount((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller can go on reading after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. An object managed by a Realm on another thread is
     * rejected, one already managed by a Realm at the same path is returned as is, and a source
     * already in the cache returns its earlier result. Otherwise, with update, a row whose id
     * matches is overwritten; in every other case a new row is copied.
     */
    public static com.dravitia.designforce.common.models.local.LocalStatsData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalStatsData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // threadId is compared only when the object is a proxy with a Realm attached; unmanaged
        // objects skip this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm, so no copy is made and the
        // caller gets the same instance back.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps a source object to its managed counterpart, so the same source passed
        // twice within one operation maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalStatsData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalStatsData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalStatsData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source object's id against the primary-key column.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalStatsDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalStatsData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Registered before update runs, so a later lookup of this source in the same
                // cache finds the managed proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row means there is nothing to update, so the object is copied as a
                // new row even though update was requested.
                canUpdate = false;
            }
        }

        // canUpdate is true here only when update was requested and a row matched.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's id and copies all seven fields into it. A
     * cached source returns its earlier copy instead.
     */
    public static com.dravitia.designforce.common.models.local.LocalStatsData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalStatsData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalStatsData) cachedRealmObject;
        } else {
            com.dravitia.designforce.common.models.local.LocalStatsData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalStatsData.class, ((LocalStatsDataRealmProxyInterface) newObject).realmGet$id());
            // Cached before fields are set, so any lookup of this source during the copy returns
            // this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$id(((LocalStatsDataRealmProxyInterface) newObject).realmGet$id());
            ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalStatsDataRealmProxyInterface) newObject).realmGet$createdAt());
            ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalStatsDataRealmProxyInterface) newObject).realmGet$updatedAt());
            ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$dayInt(((LocalStatsDataRealmProxyInterface) newObject).realmGet$dayInt());
            ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$engagements(((LocalStatsDataRealmProxyInterface) newObject).realmGet$engagements());
            ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$maxReach(((LocalStatsDataRealmProxyInterface) newObject).realmGet$maxReach());
            ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$shareCount(((LocalStatsDataRealmProxyInterface) newObject).realmGet$shareCount());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through the native pointer without building a
     * proxy, and returns its row index. An object already managed by a Realm at the same path only
     * has its current row index returned. A non-null id that already exists raises the
     * duplicate-key exception. A null id creates a new row whose id column is not written.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalStatsData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        // Native table handle used by every static Table.native* call in this method.
        long tableNativePtr = table.getNativeTablePointer();
        LocalStatsDataColumnInfo columnInfo = (LocalStatsDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalStatsDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // The lookup runs only for a non-null id, so a null id always leads to a new row.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Appends one empty row and returns its index, which every field write below targets.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // A matching id means the key is taken, so insert raises the duplicate-key exception
            // instead of overwriting.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row for this object in the caller's cache, which callers can use to map each
        // source to its row.
        cache.put(object, rowIndex);
        java.util.Date realmGet$createdAt = ((LocalStatsDataRealmProxyInterface) object).realmGet$createdAt();
        // Null dates are not written, leaving whatever the new empty row holds in that column.
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        }
        java.util.Date realmGet$updatedAt = ((LocalStatsDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        // The int fields are always written, since primitives cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.dayIntIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$dayInt());
        Table.nativeSetLong(tableNativePtr, columnInfo.engagementsIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$engagements());
        Table.nativeSetLong(tableNativePtr, columnInfo.maxReachIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$maxReach());
        Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$shareCount());
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and primary-key index are
     * fetched once for all objects. Objects already in the cache are skipped, so an object that
     * appears twice in the iterator is written once. Each element is cast to LocalStatsData, so an
     * element of another model type fails with ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalStatsDataColumnInfo columnInfo = (LocalStatsDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalStatsData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalStatsData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm is recorded with its existing row index and
                    // nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalStatsDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same new-row and duplicate-key handling as the single-object insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the fields are written, matching the single-object form.
                cache.put(object, rowIndex);
                java.util.Date realmGet$createdAt = ((LocalStatsDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                }
                java.util.Date realmGet$updatedAt = ((LocalStatsDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dayIntIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$dayInt());
                Table.nativeSetLong(tableNativePtr, columnInfo.engagementsIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$engagements());
                Table.nativeSetLong(tableNativePtr, columnInfo.maxReachIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$maxReach());
                Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$shareCount());
            }
        }
    }

    /**
     * Like insert, except that a row with a matching id is reused and written over instead of
     * raising a duplicate-key error. Both date columns and all four int columns are written on
     * both branches, so no field value from the earlier row survives.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalStatsData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalStatsDataColumnInfo columnInfo = (LocalStatsDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalStatsDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No match, or a null id, creates a new row; a match falls through with the existing row
        // index.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // The cache entry is the row that was written, whether new or reused.
        cache.put(object, rowIndex);
        java.util.Date realmGet$createdAt = ((LocalStatsDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalStatsDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        // Int fields are written in full on both the new-row and the reused-row branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.dayIntIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$dayInt());
        Table.nativeSetLong(tableNativePtr, columnInfo.engagementsIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$engagements());
        Table.nativeSetLong(tableNativePtr, columnInfo.maxReachIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$maxReach());
        Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$shareCount());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same setup done once and the same cache-based
     * skipping of repeated or already-managed objects as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalStatsDataColumnInfo columnInfo = (LocalStatsDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalStatsData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalStatsData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalStatsData) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects from this Realm are recorded with their existing row and are not
                // written over.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalStatsDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing row with the same id is reused and written over rather than
                // rejected.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$createdAt = ((LocalStatsDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalStatsDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dayIntIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$dayInt());
                Table.nativeSetLong(tableNativePtr, columnInfo.engagementsIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$engagements());
                Table.nativeSetLong(tableNativePtr, columnInfo.maxReachIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$maxReach());
                Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, ((LocalStatsDataRealmProxyInterface) object).realmGet$shareCount());
            }
        }
    }

    /**
     * Builds a plain, unmanaged LocalStatsData from a managed one, returning null for a null input
     * or when currentDepth exceeds maxDepth. The cache maps each managed object to its copy and to
     * the lowest depth at which it was filled. For example, a copy cached at minDepth 1 is
     * returned as is at depth 2, but at depth 0 it is filled again and its minDepth drops to 0.
     */
    public static com.dravitia.designforce.common.models.local.LocalStatsData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalStatsData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalStatsData unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dravitia.designforce.common.models.local.LocalStatsData)cachedObject.object;
            } else {
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalStatsData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain instance is cached with the current depth before its fields are filled.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalStatsData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalStatsDataRealmProxyInterface) unmanagedObject).realmSet$id(((LocalStatsDataRealmProxyInterface) realmObject).realmGet$id());
        ((LocalStatsDataRealmProxyInterface) unmanagedObject).realmSet$createdAt(((LocalStatsDataRealmProxyInterface) realmObject).realmGet$createdAt());
        ((LocalStatsDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalStatsDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        ((LocalStatsDataRealmProxyInterface) unmanagedObject).realmSet$dayInt(((LocalStatsDataRealmProxyInterface) realmObject).realmGet$dayInt());
        ((LocalStatsDataRealmProxyInterface) unmanagedObject).realmSet$engagements(((LocalStatsDataRealmProxyInterface) realmObject).realmGet$engagements());
        ((LocalStatsDataRealmProxyInterface) unmanagedObject).realmSet$maxReach(((LocalStatsDataRealmProxyInterface) realmObject).realmGet$maxReach());
        ((LocalStatsDataRealmProxyInterface) unmanagedObject).realmSet$shareCount(((LocalStatsDataRealmProxyInterface) realmObject).realmGet$shareCount());
        // The same unmanaged instance is returned whether it was new or refilled from the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites an already-managed row with the values of newObject. Every field except id is
     * copied, because id is the key that matched this row. Dates are passed through the proxy
     * setters, so a null date on newObject throws IllegalArgumentException.
     */
    static com.dravitia.designforce.common.models.local.LocalStatsData update(Realm realm, com.dravitia.designforce.common.models.local.LocalStatsData realmObject, com.dravitia.designforce.common.models.local.LocalStatsData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalStatsDataRealmProxyInterface) newObject).realmGet$createdAt());
        ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalStatsDataRealmProxyInterface) newObject).realmGet$updatedAt());
        ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$dayInt(((LocalStatsDataRealmProxyInterface) newObject).realmGet$dayInt());
        ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$engagements(((LocalStatsDataRealmProxyInterface) newObject).realmGet$engagements());
        ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$maxReach(((LocalStatsDataRealmProxyInterface) newObject).realmGet$maxReach());
        ((LocalStatsDataRealmProxyInterface) realmObject).realmSet$shareCount(((LocalStatsDataRealmProxyInterface) newObject).realmGet$shareCount());
        // Returns the managed object that was passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Reports "Invalid object" when the proxy is not valid; otherwise it lists each field in
     * order, for example LocalStatsData =
     * [{id:a},{createdAt:...},{updatedAt:...},{dayInt:3},{engagements:0},{maxReach:0},{shareCount:0}].
     */
    @Override
    public String toString() {
        // Checked first because the getters below call checkIfValid and would throw on an invalid
        // proxy.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalStatsData = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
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
        stringBuilder.append("{dayInt:");
        stringBuilder.append(realmGet$dayInt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engagements:");
        stringBuilder.append(realmGet$engagements());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxReach:");
        stringBuilder.append(realmGet$maxReach());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareCount:");
        stringBuilder.append(realmGet$shareCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to this proxy's Realm and row binding.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, the table name and the row index, so two proxies for
     * the same row hash alike, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; for row index 5 the high half is 0, so the term
        // is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class, in Realm files at the same path, on
     * tables with the same name, and at the same row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalStatsDataRealmProxy aLocalStatsData = (LocalStatsDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalStatsData.proxyState.getRealm$realm().getPath();
        // Treats two null paths as equal and a null against a non-null path as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalStatsData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compares row positions, which identify the row within the table matched above.
        if (proxyState.getRow$realm().getIndex() != aLocalStatsData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
