/*
 * Binds a token-account model to a Realm table of seven columns: a string primary key id, three
 * required strings and three required dates. Each instance wraps one table row through its
 * ProxyState. Every getter and setter checks that the Realm is still valid, then reads or writes
 * that row at a column index held in the shared column info. The static members either create the
 * table or check an existing one, and validateTable produces the column info that each proxy
 * instance is built with. Data enters from JSON objects, JSON streams, unmanaged model objects or
 * iterators of them, and managed rows can be copied back out as unmanaged objects.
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
 * Extends the model class so a managed row can be handed out wherever the model type is expected.
 * Its realmGet$ and realmSet$ methods work on the bound row, and equality is by row identity
 * rather than by field values.
 */
@SuppressWarnings("all")
public class LocalSocialAccountTokenDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData
    implements RealmObjectProxy, LocalSocialAccountTokenDataRealmProxyInterface {

    /**
     * Resolves the column index of each of the seven fields by name, once per table, so accessors
     * can use a stored long instead of looking up a name on each call.
     */
    static final class LocalSocialAccountTokenDataColumnInfo extends ColumnInfo {

        /**
         * Column positions as the table reports them, fixed at construction; they need not follow
         * the order of FIELD_NAMES.
         */
        public final long idIndex;
        public final long tokenIndex;
        public final long tokenSecretIndex;
        public final long permissionsArrayStringIndex;
        public final long expirationDateIndex;
        public final long updatedAtIndex;
        public final long syncTimeIndex;

        LocalSocialAccountTokenDataColumnInfo(String path, Table table) {
            // Capacity seven matches the seven pairs put below, and the same name-to-index pairs
            // go to the base class, so a lookup by field name yields the same index as these
            // fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.idIndex = getValidColumnIndex(path, table, "LocalSocialAccountTokenData", "id");
            indicesMap.put("id", this.idIndex);
            this.tokenIndex = getValidColumnIndex(path, table, "LocalSocialAccountTokenData", "token");
            indicesMap.put("token", this.tokenIndex);
            this.tokenSecretIndex = getValidColumnIndex(path, table, "LocalSocialAccountTokenData", "tokenSecret");
            indicesMap.put("tokenSecret", this.tokenSecretIndex);
            this.permissionsArrayStringIndex = getValidColumnIndex(path, table, "LocalSocialAccountTokenData", "permissionsArrayString");
            indicesMap.put("permissionsArrayString", this.permissionsArrayStringIndex);
            this.expirationDateIndex = getValidColumnIndex(path, table, "LocalSocialAccountTokenData", "expirationDate");
            indicesMap.put("expirationDate", this.expirationDateIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalSocialAccountTokenData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.syncTimeIndex = getValidColumnIndex(path, table, "LocalSocialAccountTokenData", "syncTime");
            indicesMap.put("syncTime", this.syncTimeIndex);

            // Runs last so the base class receives the map holding all seven names.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the order initTable adds the columns. The list is wrapped as unmodifiable, so
     * callers of getFieldNames cannot change it, and an add or remove throws
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("token");
        fieldNames.add("tokenSecret");
        fieldNames.add("permissionsArrayString");
        fieldNames.add("expirationDate");
        fieldNames.add("updatedAt");
        fieldNames.add("syncTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices shared by every proxy of this table. The constructor casts its argument, so
     * column info built for another class fails with ClassCastException.
     */
    private final LocalSocialAccountTokenDataColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to. Both start unset and are filled in by
     * whoever creates the proxy, as createOrUpdateUsingJsonObject and copyOrUpdate do right after
     * construction.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData> proxyState;

    LocalSocialAccountTokenDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalSocialAccountTokenDataColumnInfo) columnInfo;
        // The state is given this proxy so it can refer back to the object it serves.
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData>(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class, this);
    }

    @SuppressWarnings("cast")
    public  String realmGet$id() {
        // checkIfValid runs first in each accessor, so no read or write is attempted through an
        // unusable Realm; the row is then read at the stored column index.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    public void realmSet$id( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // All seven columns are created not-nullable in initTable, so each setter turns null into
        // IllegalArgumentException before the row is touched. The JSON loaders pass null here
        // whenever the input holds an explicit null for this field.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, (String) value);
    }

    public  String realmGet$token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tokenIndex);
    }

    public void realmSet$token( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Same null rule as id, because token is a required column.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'token' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tokenIndex, (String) value);
    }

    public  String realmGet$tokenSecret() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tokenSecretIndex);
    }

    public void realmSet$tokenSecret( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Required column, so null is refused before any write.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'tokenSecret' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tokenSecretIndex, (String) value);
    }

    public  String realmGet$permissionsArrayString() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.permissionsArrayStringIndex);
    }

    public void realmSet$permissionsArrayString( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Required column, so null is refused before any write.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'permissionsArrayString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.permissionsArrayStringIndex, (String) value);
    }

    public  Date realmGet$expirationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Read from the row at the stored index; the cast only restates the declared return type.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.expirationDateIndex);
    }

    public void realmSet$expirationDate( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        // The date columns are required too, so the same null check guards them.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'expirationDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.expirationDateIndex, (Date) value);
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

    public  Date realmGet$syncTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.syncTimeIndex);
    }

    public void realmSet$syncTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'syncTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.syncTimeIndex, (Date) value);
    }

    /**
     * Creates the table with its seven not-nullable columns on first use, or returns the existing
     * one. An existing table is not checked here; that is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalSocialAccountTokenData")) {
            Table table = transaction.getTable("class_LocalSocialAccountTokenData");
            table.addColumn(RealmFieldType.STRING, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "token", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "tokenSecret", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "permissionsArrayString", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "expirationDate", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "syncTime", Table.NOT_NULLABLE);
            // The search index on id is added before setPrimaryKey, and validateTable later
            // requires both, so a table made here passes those two checks.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as it stands, whatever columns it has.
        return transaction.getTable("class_LocalSocialAccountTokenData");
    }

    /**
     * Checks an existing table against the seven fields and returns the column info the proxies
     * use. It stops at the first failed check with RealmMigrationNeededException, which names the
     * Realm path. The one exception is a nullable id column that already holds null values, which
     * throws IllegalStateException instead.
     */
    public static LocalSocialAccountTokenDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalSocialAccountTokenData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalSocialAccountTokenData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalSocialAccountTokenData");
        // The count must be exactly seven. A table with all seven fields plus one extra column,
        // eight in total, fails here before any name is examined.
        final long columnCount = table.getColumnCount();
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name-to-type pairs for columns 0 through 6; since the count was just checked to
        // be seven, every column is visited once.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below take column
        // positions from it.
        final LocalSocialAccountTokenDataColumnInfo columnInfo = new LocalSocialAccountTokenDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // For id, a nullable column alone does not fail. It fails only when some row already holds
        // null there, so a nullable id column with no null rows passes this check.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The table's key must be exactly the id column, compared by column index.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // id must carry a search index as well as being the key, which matches what initTable sets
        // up.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("token")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'token' in existing Realm file.");
        }
        // Unlike id, the other six columns fail as soon as they are nullable, even if no row holds
        // null, because their setters treat them as required.
        if (table.isColumnNullable(columnInfo.tokenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'token' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'token' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tokenSecret")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tokenSecret' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tokenSecret") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tokenSecret' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tokenSecretIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tokenSecret' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'tokenSecret' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("permissionsArrayString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'permissionsArrayString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("permissionsArrayString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'permissionsArrayString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.permissionsArrayStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'permissionsArrayString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'permissionsArrayString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expirationDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'expirationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Date columns must have the DATE type; a column with the right name but another type,
        // such as a string, fails here.
        if (columnTypes.get("expirationDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'expirationDate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.expirationDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'expirationDate' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'expirationDate' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("syncTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'syncTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("syncTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'syncTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.syncTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'syncTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'syncTime' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all seven columns have passed their name, type and nullability checks.
        return columnInfo;
    }

    /**
     * The same literal that initTable and validateTable use for this table.
     */
    public static String getTableName() {
        return "class_LocalSocialAccountTokenData";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one row from a JSONObject. With update set and a non-null id in the JSON,
     * an existing row with that id is wrapped in a fresh proxy. Otherwise a new object is created,
     * keyed by the JSON id when one is given. Each field present in the JSON is then written, and
     * fields absent from it keep whatever value the row had.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData obj = null;
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // Starts at NO_MATCH, so a missing or null id in the JSON skips the lookup and falls
            // through to creating a new object.
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // skips the search.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is built from the schema's column info, then its state is pointed at
                // this Realm and at the matching row.
                obj = new io.realm.LocalSocialAccountTokenDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. The id is passed to createObject so the
        // new row carries its key from the start.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.LocalSocialAccountTokenDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class, null);
                } else {
                    obj = (io.realm.LocalSocialAccountTokenDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class, json.getString("id"));
                }
            } else {
                // The JSON has no id key, so the object is created without a key value.
                obj = (io.realm.LocalSocialAccountTokenDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
            }
        }
        // The id is written again even on a freshly keyed object; a JSON null here reaches the
        // setter and throws IllegalArgumentException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        // Each field follows the same pattern. A missing key leaves the field alone, an explicit
        // null is passed on and refused by the setter, and any other value goes through getString.
        if (json.has("token")) {
            if (json.isNull("token")) {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$token(null);
            } else {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$token((String) json.getString("token"));
            }
        }
        if (json.has("tokenSecret")) {
            if (json.isNull("tokenSecret")) {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$tokenSecret(null);
            } else {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$tokenSecret((String) json.getString("tokenSecret"));
            }
        }
        if (json.has("permissionsArrayString")) {
            if (json.isNull("permissionsArrayString")) {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$permissionsArrayString(null);
            } else {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$permissionsArrayString((String) json.getString("permissionsArrayString"));
            }
        }
        if (json.has("expirationDate")) {
            if (json.isNull("expirationDate")) {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$expirationDate(null);
            } else {
                // A date may arrive as text or as a number. Text goes through
                // JsonUtils.stringToDate; anything else is read with getLong as milliseconds, so
                // 1500 becomes a Date 1.5 seconds after the epoch.
                Object timestamp = json.get("expirationDate");
                if (timestamp instanceof String) {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$expirationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$expirationDate(new Date(json.getLong("expirationDate")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                // Same text-or-number handling as expirationDate.
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("syncTime")) {
            if (json.isNull("syncTime")) {
                ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$syncTime(null);
            } else {
                // Same text-or-number handling as expirationDate.
                Object timestamp = json.get("syncTime");
                if (timestamp instanceof String) {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$syncTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$syncTime(new Date(json.getLong("syncTime")));
                }
            }
        }
        // Whichever branch ran, the caller gets a managed object bound to the row just written.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created object. Unlike the JSONObject
     * path, it never looks up an existing row, and it creates the object before reading any field,
     * without passing a key.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        // beginObject pairs with the endObject at the end, leaving the reader just past this
        // object for whatever the caller reads next.
        reader.beginObject();
        while (reader.hasNext()) {
            // Fields are handled in whatever order the stream gives them. A repeated name sets the
            // field again, so the last value wins.
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token; without it the reader would still sit on
                    // the value when the loop asks for the next name.
                    reader.skipValue();
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$token(null);
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$token((String) reader.nextString());
                }
            } else if (name.equals("tokenSecret")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$tokenSecret(null);
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$tokenSecret((String) reader.nextString());
                }
            } else if (name.equals("permissionsArrayString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$permissionsArrayString(null);
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$permissionsArrayString((String) reader.nextString());
                }
            } else if (name.equals("expirationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$expirationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric date is read as epoch milliseconds, and only values greater than
                    // -1 are stored. So 0 yields a Date at the epoch, while -5 is consumed and
                    // leaves the field as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$expirationDate(new Date(timestamp));
                    }
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$expirationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as expirationDate: a negative number is read and dropped.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("syncTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$syncTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as expirationDate: a negative number is read and dropped.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$syncTime(new Date(timestamp));
                    }
                } else {
                    ((LocalSocialAccountTokenDataRealmProxyInterface) obj).realmSet$syncTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects or
                // arrays included, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace that matches beginObject.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An object already managed by this same Realm
     * file comes back as it is, and one seen earlier in this operation comes from the cache. Any
     * other object is matched by id when update is set, then either updated in place or copied
     * into a new row.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is refused outright; the check compares
        // the thread ids of the two Realm instances.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object already lives in this Realm, so no copy is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to the managed proxies already made for them in this
        // operation, so the same instance passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row with the object's
        // id exists, which turns the update into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source object's id, and the row found is the one that update
            // will overwrite.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalSocialAccountTokenDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Cached before update runs, so a later reference to the same source object
                // returns this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // Either no update was asked for or no row has this id, so copy creates a new row
            // keyed by the object's id.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source object's id and copies all seven fields onto it,
     * unless this source was already copied in the same operation.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData) cachedRealmObject;
        } else {
            // The id is given at creation so the key is set together with the row; the id setter
            // below then writes the same value again.
            com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class, ((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$id());
            // The cache entry is added before the fields are filled, so the mapping exists while
            // the copy is still in progress.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$id(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$id());
            ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$token(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$token());
            ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$tokenSecret(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$tokenSecret());
            ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$permissionsArrayString(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$permissionsArrayString());
            ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$expirationDate(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$expirationDate());
            ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$updatedAt());
            ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$syncTime(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$syncTime());
            // A null source field reaches its setter and throws IllegalArgumentException.
            return realmObject;
        }
    }

    /**
     * Writes an object into the table without building a proxy and returns its row index. A
     * managed object of this same Realm file returns its own row index untouched. Otherwise a new
     * row is added, keyed by the object's id, and an existing row with that id makes the call
     * throw.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        // The native table pointer is read once and reused for every native call below.
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialAccountTokenDataColumnInfo columnInfo = (LocalSocialAccountTokenDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup, so rowIndex stays NO_MATCH and a new row is added with its
        // key column left unset.
        String primaryKeyValue = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // For insert, an existing row with the same id is an error; insertOrUpdate reuses that
            // row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded for this object before its fields are written, so callers sharing
        // the cache can find it.
        cache.put(object, rowIndex);
        String realmGet$token = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$token();
        // A null field is skipped, leaving that column of the new row at whatever value the empty
        // row was given.
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token);
        }
        String realmGet$tokenSecret = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$tokenSecret();
        if (realmGet$tokenSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenSecretIndex, rowIndex, realmGet$tokenSecret);
        }
        String realmGet$permissionsArrayString = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$permissionsArrayString();
        if (realmGet$permissionsArrayString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.permissionsArrayStringIndex, rowIndex, realmGet$permissionsArrayString);
        }
        java.util.Date realmGet$expirationDate = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            // Dates are stored as the milliseconds from getTime, so a Date of 1500 ms is stored as
            // 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate.getTime());
        }
        java.util.Date realmGet$updatedAt = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        java.util.Date realmGet$syncTime = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
        }
        // The index of the row just added.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Table, pointer, column info and key column are fetched once before the
     * loop, and each object goes through the same add-and-fill steps as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialAccountTokenDataColumnInfo columnInfo = (LocalSocialAccountTokenDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData) objects.next();
            // Objects already in the cache are passed over, including a second appearance of the
            // same instance in the iterator, so each instance gets at most one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is recorded under its own row index, and
                    // nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // A duplicate id throws partway through the loop; rows added for earlier
                    // objects are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$token = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$token();
                if (realmGet$token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token);
                }
                String realmGet$tokenSecret = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$tokenSecret();
                if (realmGet$tokenSecret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenSecretIndex, rowIndex, realmGet$tokenSecret);
                }
                String realmGet$permissionsArrayString = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$permissionsArrayString();
                if (realmGet$permissionsArrayString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.permissionsArrayStringIndex, rowIndex, realmGet$permissionsArrayString);
                }
                java.util.Date realmGet$expirationDate = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$expirationDate();
                if (realmGet$expirationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate.getTime());
                }
                java.util.Date realmGet$updatedAt = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                java.util.Date realmGet$syncTime = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$syncTime();
                if (realmGet$syncTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the object's id is reused and overwritten instead of
     * raising a duplicate-key error, and every column is written.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialAccountTokenDataColumnInfo columnInfo = (LocalSocialAccountTokenDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is added only when none matched. On a match the found index is kept and the
        // key is not rewritten, since it already equals the id.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$token = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$token();
        // Null values are passed to nativeSetNull rather than skipped as in insert, so no column
        // keeps its earlier value just by being left out.
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex);
        }
        String realmGet$tokenSecret = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$tokenSecret();
        if (realmGet$tokenSecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenSecretIndex, rowIndex, realmGet$tokenSecret);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenSecretIndex, rowIndex);
        }
        String realmGet$permissionsArrayString = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$permissionsArrayString();
        if (realmGet$permissionsArrayString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.permissionsArrayStringIndex, rowIndex, realmGet$permissionsArrayString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.permissionsArrayStringIndex, rowIndex);
        }
        java.util.Date realmGet$expirationDate = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$expirationDate();
        if (realmGet$expirationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        java.util.Date realmGet$syncTime = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same once-per-call setup as the bulk insert. Distinct
     * instances sharing an id land on the same row, and the later object's values are the ones
     * written last.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialAccountTokenDataColumnInfo columnInfo = (LocalSocialAccountTokenDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData) objects.next();
            // Same cache rule as the bulk insert: an instance already handled is skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A matched row is reused without error, unlike in the bulk insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$token = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$token();
                if (realmGet$token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex);
                }
                String realmGet$tokenSecret = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$tokenSecret();
                if (realmGet$tokenSecret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenSecretIndex, rowIndex, realmGet$tokenSecret);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tokenSecretIndex, rowIndex);
                }
                String realmGet$permissionsArrayString = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$permissionsArrayString();
                if (realmGet$permissionsArrayString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.permissionsArrayStringIndex, rowIndex, realmGet$permissionsArrayString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.permissionsArrayStringIndex, rowIndex);
                }
                java.util.Date realmGet$expirationDate = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$expirationDate();
                if (realmGet$expirationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expirationDateIndex, rowIndex, realmGet$expirationDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expirationDateIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                java.util.Date realmGet$syncTime = ((LocalSocialAccountTokenDataRealmProxyInterface) object).realmGet$syncTime();
                if (realmGet$syncTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed row into a plain unmanaged model object. A null object, or a depth past
     * maxDepth, gives null. For example, with maxDepth 0 a call at depth 0 returns a copy and a
     * call at depth 1 returns null.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData unmanagedObject;
        // The cache is keyed by the managed object and records the shallowest depth at which each
        // unmanaged copy was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The row was already copied at this depth or a shallower one, so the earlier copy
                // is returned and the row is copied only once.
                return (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData)cachedObject.object;
            } else {
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData)cachedObject.object;
                // For example, a copy first made at depth 2 and now met at depth 1 is refilled and
                // marked 1, so later visits at depth 1 or deeper reuse it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData();
            // A new copy is cached before its fields are set, under the depth at which it was
            // first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalSocialAccountTokenDataRealmProxyInterface) unmanagedObject).realmSet$id(((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmGet$id());
        ((LocalSocialAccountTokenDataRealmProxyInterface) unmanagedObject).realmSet$token(((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmGet$token());
        ((LocalSocialAccountTokenDataRealmProxyInterface) unmanagedObject).realmSet$tokenSecret(((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmGet$tokenSecret());
        ((LocalSocialAccountTokenDataRealmProxyInterface) unmanagedObject).realmSet$permissionsArrayString(((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmGet$permissionsArrayString());
        ((LocalSocialAccountTokenDataRealmProxyInterface) unmanagedObject).realmSet$expirationDate(((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmGet$expirationDate());
        ((LocalSocialAccountTokenDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        ((LocalSocialAccountTokenDataRealmProxyInterface) unmanagedObject).realmSet$syncTime(((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmGet$syncTime());
        // The returned object holds the seven values read from the row and is not bound to any
        // Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites the six non-key fields of a managed row with the source object's values and
     * returns the managed object. id is left alone because copyOrUpdate found the row by that same
     * id.
     */
    static com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData update(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData realmObject, com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$token(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$token());
        ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$tokenSecret(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$tokenSecret());
        ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$permissionsArrayString(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$permissionsArrayString());
        ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$expirationDate(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$expirationDate());
        ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$updatedAt());
        ((LocalSocialAccountTokenDataRealmProxyInterface) realmObject).realmSet$syncTime(((LocalSocialAccountTokenDataRealmProxyInterface) newObject).realmGet$syncTime());
        return realmObject;
    }

    /**
     * Builds one line of text from all seven fields, such as LocalSocialAccountTokenData =
     * [{id:a1},{token:t},...], with each value rendered by its own toString.
     */
    @Override
    public String toString() {
        // Checked first so an invalid object gives the fixed text instead of reaching the getters,
        // each of which calls checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalSocialAccountTokenData = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tokenSecret:");
        stringBuilder.append(realmGet$tokenSecret());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permissionsArrayString:");
        stringBuilder.append(realmGet$permissionsArrayString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expirationDate:");
        stringBuilder.append(realmGet$expirationDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTime:");
        stringBuilder.append(realmGet$syncTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state holding this proxy's Realm and row. The static helpers use it to bind a
     * new proxy and to tell whether an object is managed by a given Realm.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares (Realm path, table name and row
        // index), so two proxies on one row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and mixes in each part with a factor of 31, so swapping the path and the
        // table name changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its halves. Index 5 gives 5, while
        // 4294967297 (two to the 32nd plus one) xors 1 with 1 in the low half and so gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain model object with equal field values never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LocalSocialAccountTokenDataRealmProxy aLocalSocialAccountTokenData = (LocalSocialAccountTokenDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalSocialAccountTokenData.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, while one null and one
        // set do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalSocialAccountTokenData.proxyState.getRow$realm().getTable().getName();
        // Table names use the same null-safe comparison as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same Realm file, table and row index mean the same stored row, whatever the field
        // values.
        if (proxyState.getRow$realm().getIndex() != aLocalSocialAccountTokenData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
