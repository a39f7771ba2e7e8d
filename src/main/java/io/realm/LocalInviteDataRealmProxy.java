/*
 * Binds LocalInviteData to the Realm table class_LocalInviteData. Its eight columns are objectId
 * as primary key, teamId, email, name, a usedBy link into the LocalUserData table, and the dates
 * updatedAt, createdAt and refreshAt. A proxy instance reads and writes one row through its
 * ProxyState, using the column indexes that validateTable resolves into LocalInviteDataColumnInfo.
 * The static methods create or check the table and move data in and out: from JSON objects and
 * streams, from unmanaged objects through copy, update, insert and insertOrUpdate, and out again
 * as detached copies. Linked users go to LocalUserDataRealmProxy with the same cache, so each
 * object is handled once per call.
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
 * An instance stands for one row already in a Realm. Every accessor first calls checkIfValid on
 * that Realm and then works on the row directly, so values are read from and written to the table
 * on each call rather than held in Java fields.
 */
@SuppressWarnings("all")
public class LocalInviteDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalInviteData
    implements RealmObjectProxy, LocalInviteDataRealmProxyInterface {

    /**
     * Column indexes of the eight fields, looked up by name once per schema so that the accessors
     * index the row directly instead of searching by name on each call.
     */
    static final class LocalInviteDataColumnInfo extends ColumnInfo {

        public final long objectIdIndex;
        public final long teamIdIndex;
        public final long usedByIndex;
        public final long emailIndex;
        public final long nameIndex;
        public final long updatedAtIndex;
        public final long createdAtIndex;
        public final long refreshAtIndex;

        /**
         * Each field's index is looked up in the table under its own name. The same pairs also go
         * into indicesMap, sized for the eight entries.
         */
        LocalInviteDataColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalInviteData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.teamIdIndex = getValidColumnIndex(path, table, "LocalInviteData", "teamId");
            indicesMap.put("teamId", this.teamIdIndex);
            this.usedByIndex = getValidColumnIndex(path, table, "LocalInviteData", "usedBy");
            indicesMap.put("usedBy", this.usedByIndex);
            this.emailIndex = getValidColumnIndex(path, table, "LocalInviteData", "email");
            indicesMap.put("email", this.emailIndex);
            this.nameIndex = getValidColumnIndex(path, table, "LocalInviteData", "name");
            indicesMap.put("name", this.nameIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalInviteData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "LocalInviteData", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.refreshAtIndex = getValidColumnIndex(path, table, "LocalInviteData", "refreshAt");
            indicesMap.put("refreshAt", this.refreshAtIndex);

            // setIndicesMap stores the same eight name-to-index pairs in the base ColumnInfo.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The model's field names in column order, the same order in which initTable adds the columns.
     * Callers get an unmodifiable list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("teamId");
        fieldNames.add("usedBy");
        fieldNames.add("email");
        fieldNames.add("name");
        fieldNames.add("updatedAt");
        fieldNames.add("createdAt");
        fieldNames.add("refreshAt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The constructor casts the given ColumnInfo to this class's type, so it must be the info
     * built for LocalInviteData, as realm.schema.getColumnInfo(LocalInviteData.class) provides in
     * the static methods below.
     */
    private final LocalInviteDataColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy stands for. Neither is set in the constructor:
     * createOrUpdateUsingJsonObject and copyOrUpdate set the Realm first and then the row before
     * the proxy is used.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalInviteData> proxyState;

    LocalInviteDataRealmProxy(ColumnInfo columnInfo) {
        // A ColumnInfo of any other type fails here with a ClassCastException.
        this.columnInfo = (LocalInviteDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalInviteData>(com.dravitia.designforce.common.models.local.LocalInviteData.class, this);
    }

    @SuppressWarnings("cast")
    public  String realmGet$objectId() {
        // Each getter checks the Realm before reading, so a proxy whose Realm can no longer be
        // used fails at the first access rather than returning stale data.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    public void realmSet$objectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // objectId is the primary key and its column is created non-nullable, so null is refused
        // before the row is touched. The other string and date setters apply the same rule to
        // their fields.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, (String) value);
    }

    public  String realmGet$teamId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teamIdIndex);
    }

    public void realmSet$teamId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'teamId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.teamIdIndex, (String) value);
    }

    public com.dravitia.designforce.common.models.local.LocalUserData realmGet$usedBy() {
        proxyState.getRealm$realm().checkIfValid();
        // A row with no linked user returns null. Otherwise a LocalUserData for the linked row
        // index is fetched through the same Realm on each call.
        if (proxyState.getRow$realm().isNullLink(columnInfo.usedByIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalUserData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalUserData.class, proxyState.getRow$realm().getLink(columnInfo.usedByIndex));
    }

    public void realmSet$usedBy(com.dravitia.designforce.common.models.local.LocalUserData value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link. A non-null value must be a valid managed object of this very Realm
        // instance, because the link stores only its row index, which means nothing in another
        // Realm.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.usedByIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored. Later changes to the user are made through that
        // user's own row.
        proxyState.getRow$realm().setLink(columnInfo.usedByIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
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

    public  Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    public void realmSet$updatedAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        // All three dates are required like the strings: a null date is refused with
        // IllegalArgumentException.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, (Date) value);
    }

    public  Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    public void realmSet$createdAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, (Date) value);
    }

    public  Date realmGet$refreshAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshAtIndex);
    }

    public void realmSet$refreshAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshAtIndex, (Date) value);
    }

    /**
     * Creates the table and its columns, in the order of FIELD_NAMES, when the transaction has
     * none. An existing table is returned untouched and unchecked here; checking it is
     * validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalInviteData")) {
            Table table = transaction.getTable("class_LocalInviteData");
            table.addColumn(RealmFieldType.STRING, "objectId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "teamId", Table.NOT_NULLABLE);
            // The usedBy link column needs its target table to exist, so the LocalUserData table
            // is created first when it is missing.
            if (!transaction.hasTable("class_LocalUserData")) {
                LocalUserDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "usedBy", transaction.getTable("class_LocalUserData"));
            table.addColumn(RealmFieldType.STRING, "email", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "name", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "createdAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "refreshAt", Table.NOT_NULLABLE);
            // objectId gets a search index and becomes the primary key; the findFirstString
            // lookups in the update and insert paths search this column.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            table.setPrimaryKey("objectId");
            return table;
        }
        return transaction.getTable("class_LocalInviteData");
    }

    /**
     * Checks an existing file against this schema and stops with RealmMigrationNeededException at
     * the first difference: a missing table, a column count other than 8, a missing column, a
     * wrong type, a nullable required column, or a wrong primary key, index or link target. On
     * success it returns the column indexes the proxies use.
     */
    public static LocalInviteDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalInviteData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalInviteData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalInviteData");
        final long columnCount = table.getColumnCount();
        // The count is checked before any name, so a table with an extra column fails here even
        // when all eight fields are present.
        if (columnCount != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records each column's name and type for the checks below. Since the count is already
        // known to be 8, this covers every column.
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link tests need the column
        // indexes.
        final LocalInviteDataColumnInfo columnInfo = new LocalInviteDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // A nullable objectId column is let through only if no row holds null in it. When one
        // does, the failure is an IllegalStateException rather than a request to migrate.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // The primary key must be the objectId column itself, and that column must also carry a
        // search index.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("teamId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'teamId' in existing Realm file.");
        }
        // teamId, email, name and the three dates must each be stored in a non-nullable column; a
        // nullable one asks for a migration.
        if (table.isColumnNullable(columnInfo.teamIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'teamId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'teamId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("usedBy")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'usedBy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("usedBy") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalUserData' for field 'usedBy'");
        }
        // The link check needs the LocalUserData table to exist and the usedBy column to point at
        // a table with the same schema as that one.
        if (!transaction.hasTable("class_LocalUserData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalUserData' for field 'usedBy'");
        }
        Table usedByTargetTable = transaction.getTable("class_LocalUserData");
        if (!table.getLinkTarget(columnInfo.usedByIndex).hasSameSchema(usedByTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'usedBy': '" + table.getLinkTarget(columnInfo.usedByIndex).getName() + "' expected - was '" + usedByTargetTable.getName() + "'");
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
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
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

        return columnInfo;
    }

    public static String getTableName() {
        return "class_LocalInviteData";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a JSON objectId that matches a row, that row becomes the target;
     * otherwise a new object is created with the JSON's objectId as its key. Only keys present in
     * the JSON are written, so absent keys leave the target's values as they were. A JSON null for
     * any field but usedBy reaches a setter that refuses null and throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalInviteData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalInviteData obj = null;
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalInviteData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // Android's isNull is true for a missing key as well as for a JSON null, so no lookup
            // happens without a usable objectId, and the object is then created below.
            if (!json.isNull("objectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A proxy is bound to the found row by hand, first to the Realm and then to the
                // row, before any setter runs on it.
                obj = new io.realm.LocalInviteDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalInviteData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // The key is passed to createObject so that the new row is made with its primary key
            // in place; a JSON null is passed on as a null key.
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (io.realm.LocalInviteDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalInviteData.class, null);
                } else {
                    obj = (io.realm.LocalInviteDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalInviteData.class, json.getString("objectId"));
                }
            } else {
                obj = (io.realm.LocalInviteDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalInviteData.class);
            }
        }
        // objectId is written again after creation or lookup; for a found row this is the same
        // value it was found by.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        if (json.has("teamId")) {
            if (json.isNull("teamId")) {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$teamId(null);
            } else {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$teamId((String) json.getString("teamId"));
            }
        }
        if (json.has("usedBy")) {
            if (json.isNull("usedBy")) {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$usedBy(null);
            } else {
                // The nested user object is created or updated through LocalUserDataRealmProxy
                // with the same update flag, and the result is linked.
                com.dravitia.designforce.common.models.local.LocalUserData usedByObj = LocalUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("usedBy"), update);
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$usedBy(usedByObj);
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                // A date may come as a string, which JsonUtils.stringToDate parses, or as a number
                // of milliseconds since the epoch; for example, 1500 gives a Date 1.5 seconds
                // after it. The same rule holds for createdAt and refreshAt.
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("refreshAt")) {
            if (json.isNull("refreshAt")) {
                ((LocalInviteDataRealmProxyInterface) obj).realmSet$refreshAt(null);
            } else {
                Object timestamp = json.get("refreshAt");
                if (timestamp instanceof String) {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$refreshAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$refreshAt(new Date(json.getLong("refreshAt")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new object that is created before any key is
     * read, so there is no primary key lookup and no update of an existing row. Keys are applied
     * in the order they appear, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalInviteData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dravitia.designforce.common.models.local.LocalInviteData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed before moving on; the setter then refuses
                    // null for this required field with IllegalArgumentException.
                    reader.skipValue();
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("teamId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$teamId(null);
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$teamId((String) reader.nextString());
                }
            } else if (name.equals("usedBy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$usedBy(null);
                } else {
                    // The reader is positioned at the nested object and handed to
                    // LocalUserDataRealmProxy, which reads it from the same stream before the loop
                    // continues with the next name.
                    com.dravitia.designforce.common.models.local.LocalUserData usedByObj = LocalUserDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$usedBy(usedByObj);
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric timestamp of -1 or below is consumed but not stored, so the field
                    // keeps its earlier value. 0 and above become a Date that many milliseconds
                    // after the epoch. The same applies to createdAt and refreshAt.
                    if (timestamp > -1) {
                        ((LocalInviteDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalInviteDataRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("refreshAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$refreshAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalInviteDataRealmProxyInterface) obj).realmSet$refreshAt(new Date(timestamp));
                    }
                } else {
                    ((LocalInviteDataRealmProxyInterface) obj).realmSet$refreshAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Skipping the value of an unknown key keeps the reader positioned at the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. An object already managed by a Realm at the same path is
     * returned as it is, and one handled earlier in this call comes from the cache. With update
     * set and a row whose objectId matches, update overwrites that row; in every other case copy
     * creates a new row.
     */
    public static com.dravitia.designforce.common.models.local.LocalInviteData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalInviteData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm instance of another thread is refused before anything is
        // read from it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Only paths are compared, so an object from another Realm instance of the same file on
        // this thread also counts as already present.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to its managed result for the whole call, so an object
        // reached twice through links is written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalInviteData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalInviteData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalInviteData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source's objectId as it stands.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalInviteDataRealmProxyInterface) object).realmGet$objectId());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalInviteDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalInviteData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The found row is cached before update runs, so links that lead back to this
                // object reuse it instead of copying it again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the object falls through to copy, which creates a new
                // row.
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
     * Creates a new row keyed by the object's objectId and copies every field into it. The result
     * is cached before the usedBy link is followed, so a cycle through linked objects reaches the
     * cached result instead of recursing without end.
     */
    public static com.dravitia.designforce.common.models.local.LocalInviteData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalInviteData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalInviteData) cachedRealmObject;
        } else {
            com.dravitia.designforce.common.models.local.LocalInviteData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalInviteData.class, ((LocalInviteDataRealmProxyInterface) newObject).realmGet$objectId());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalInviteDataRealmProxyInterface) newObject).realmGet$objectId());
            ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$teamId(((LocalInviteDataRealmProxyInterface) newObject).realmGet$teamId());
            com.dravitia.designforce.common.models.local.LocalUserData usedByObj = ((LocalInviteDataRealmProxyInterface) newObject).realmGet$usedBy();
            if (usedByObj != null) {
                // A user already brought in during this call is linked directly; any other user is
                // copied or updated with the same flag and cache.
                com.dravitia.designforce.common.models.local.LocalUserData cacheusedBy = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(usedByObj);
                if (cacheusedBy != null) {
                    ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$usedBy(cacheusedBy);
                } else {
                    ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$usedBy(LocalUserDataRealmProxy.copyOrUpdate(realm, usedByObj, update, cache));
                }
            } else {
                ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$usedBy(null);
            }
            ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$email(((LocalInviteDataRealmProxyInterface) newObject).realmGet$email());
            ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$name(((LocalInviteDataRealmProxyInterface) newObject).realmGet$name());
            ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalInviteDataRealmProxyInterface) newObject).realmGet$updatedAt());
            ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalInviteDataRealmProxyInterface) newObject).realmGet$createdAt());
            ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$refreshAt(((LocalInviteDataRealmProxyInterface) newObject).realmGet$refreshAt());
            return realmObject;
        }
    }

    /**
     * Writes one unmanaged object straight into the table through native calls, without building a
     * proxy, and returns its row index. A non-null objectId that already has a row throws a
     * duplicate primary key exception. With a null objectId no lookup is made and the key cell is
     * not written. Null fields are skipped and their cells left unwritten.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalInviteData object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at this path is not written again; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        // The native calls below work on the table's pointer, which is read once per call.
        long tableNativePtr = table.getNativeTablePointer();
        LocalInviteDataColumnInfo columnInfo = (LocalInviteDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalInviteDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // insert never overwrites: finding the key means a duplicate, and this call throws.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are followed, so a linked object that leads back here gets this row
        // index instead of being inserted a second time.
        cache.put(object, rowIndex);
        String realmGet$teamId = ((LocalInviteDataRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId);
        }
        com.dravitia.designforce.common.models.local.LocalUserData usedByObj = ((LocalInviteDataRealmProxyInterface) object).realmGet$usedBy();
        if (usedByObj != null) {
            // The user's row index is taken from the cache when the user was written earlier in
            // this call; otherwise the user is inserted now and the new index is used for the
            // link.
            Long cacheusedBy = cache.get(usedByObj);
            if (cacheusedBy == null) {
                cacheusedBy = LocalUserDataRealmProxy.insert(realm, usedByObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.usedByIndex, rowIndex, cacheusedBy);
        }
        String realmGet$email = ((LocalInviteDataRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email);
        }
        String realmGet$name = ((LocalInviteDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        java.util.Date realmGet$updatedAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            // Dates are stored as their getTime milliseconds.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        java.util.Date realmGet$createdAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        }
        java.util.Date realmGet$refreshAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$refreshAt();
        if (realmGet$refreshAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
        }
        return rowIndex;
    }

    /**
     * Inserts each object in turn as the single insert does, with the table, pointer, column info
     * and key column looked up once for the whole batch. Objects already in the cache are skipped,
     * so a repeated object is written once; managed objects of this Realm only have their row
     * index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalInviteDataColumnInfo columnInfo = (LocalInviteDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalInviteData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalInviteData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalInviteDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // As in the single insert, a key that is already in the table throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$teamId = ((LocalInviteDataRealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId);
                }
                com.dravitia.designforce.common.models.local.LocalUserData usedByObj = ((LocalInviteDataRealmProxyInterface) object).realmGet$usedBy();
                if (usedByObj != null) {
                    Long cacheusedBy = cache.get(usedByObj);
                    if (cacheusedBy == null) {
                        cacheusedBy = LocalUserDataRealmProxy.insert(realm, usedByObj, cache);
                    }
                    table.setLink(columnInfo.usedByIndex, rowIndex, cacheusedBy);
                }
                String realmGet$email = ((LocalInviteDataRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email);
                }
                String realmGet$name = ((LocalInviteDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }
                java.util.Date realmGet$updatedAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                java.util.Date realmGet$createdAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                }
                java.util.Date realmGet$refreshAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$refreshAt();
                if (realmGet$refreshAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same objectId is overwritten instead of throwing,
     * and every field is written: a null value is written as null, and a null usedBy clears the
     * link. As a result, no field keeps a value from the row's earlier contents.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalInviteData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalInviteDataColumnInfo columnInfo = (LocalInviteDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalInviteDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is added; a found row is reused with its key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$teamId = ((LocalInviteDataRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalUserData usedByObj = ((LocalInviteDataRealmProxyInterface) object).realmGet$usedBy();
        if (usedByObj != null) {
            Long cacheusedBy = cache.get(usedByObj);
            if (cacheusedBy == null) {
                // The linked user goes through LocalUserDataRealmProxy.insertOrUpdate with the
                // same cache, matching this method.
                cacheusedBy = LocalUserDataRealmProxy.insertOrUpdate(realm, usedByObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.usedByIndex, rowIndex, cacheusedBy);
        } else {
            // Clearing the link for a null usedBy keeps an overwritten row from still pointing at
            // the user of its earlier contents.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.usedByIndex, rowIndex);
        }
        String realmGet$email = ((LocalInviteDataRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex);
        }
        String realmGet$name = ((LocalInviteDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        java.util.Date realmGet$createdAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
        }
        java.util.Date realmGet$refreshAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$refreshAt();
        if (realmGet$refreshAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshAtIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table pointer, column info and key column are fetched
     * once. Objects already in the cache are skipped, managed objects of this Realm only have
     * their row index recorded, and each remaining object is matched by objectId and then fully
     * overwritten or added.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalInviteDataColumnInfo columnInfo = (LocalInviteDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalInviteData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalInviteData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalInviteData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalInviteDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                // As in the single form, the row index is cached before the user link is followed.
                cache.put(object, rowIndex);
                String realmGet$teamId = ((LocalInviteDataRealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalUserData usedByObj = ((LocalInviteDataRealmProxyInterface) object).realmGet$usedBy();
                if (usedByObj != null) {
                    Long cacheusedBy = cache.get(usedByObj);
                    if (cacheusedBy == null) {
                        cacheusedBy = LocalUserDataRealmProxy.insertOrUpdate(realm, usedByObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.usedByIndex, rowIndex, cacheusedBy);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.usedByIndex, rowIndex);
                }
                String realmGet$email = ((LocalInviteDataRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex);
                }
                String realmGet$name = ((LocalInviteDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                java.util.Date realmGet$createdAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
                }
                java.util.Date realmGet$refreshAt = ((LocalInviteDataRealmProxyInterface) object).realmGet$refreshAt();
                if (realmGet$refreshAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshAtIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following usedBy one level deeper at each
     * step. Past maxDepth, or for a null object, it returns null, so a link beyond the limit
     * becomes null in the copy. For example, with maxDepth 0 the invite's fields are copied, but
     * usedBy is asked for at depth 1 and set to null.
     */
    public static com.dravitia.designforce.common.models.local.LocalInviteData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalInviteData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalInviteData unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dravitia.designforce.common.models.local.LocalInviteData)cachedObject.object;
            } else {
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalInviteData)cachedObject.object;
                // Example: an object first met at depth 2 with maxDepth 2 got a null usedBy,
                // because its user sat at depth 3. Met again at depth 1, it is refilled, and its
                // user, now at depth 2, is copied.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalInviteData();
            // The copy is cached with its depth before the fields are filled, so a cycle that
            // returns to this object gets the copy instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalInviteDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalInviteDataRealmProxyInterface) realmObject).realmGet$objectId());
        ((LocalInviteDataRealmProxyInterface) unmanagedObject).realmSet$teamId(((LocalInviteDataRealmProxyInterface) realmObject).realmGet$teamId());

        // Deep copy of usedBy
        ((LocalInviteDataRealmProxyInterface) unmanagedObject).realmSet$usedBy(LocalUserDataRealmProxy.createDetachedCopy(((LocalInviteDataRealmProxyInterface) realmObject).realmGet$usedBy(), currentDepth + 1, maxDepth, cache));
        ((LocalInviteDataRealmProxyInterface) unmanagedObject).realmSet$email(((LocalInviteDataRealmProxyInterface) realmObject).realmGet$email());
        ((LocalInviteDataRealmProxyInterface) unmanagedObject).realmSet$name(((LocalInviteDataRealmProxyInterface) realmObject).realmGet$name());
        ((LocalInviteDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalInviteDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        ((LocalInviteDataRealmProxyInterface) unmanagedObject).realmSet$createdAt(((LocalInviteDataRealmProxyInterface) realmObject).realmGet$createdAt());
        ((LocalInviteDataRealmProxyInterface) unmanagedObject).realmSet$refreshAt(((LocalInviteDataRealmProxyInterface) realmObject).realmGet$refreshAt());
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the found row except objectId, which already matched.
     * usedBy is taken from the cache when present; otherwise it goes through
     * LocalUserDataRealmProxy.copyOrUpdate with update true.
     */
    static com.dravitia.designforce.common.models.local.LocalInviteData update(Realm realm, com.dravitia.designforce.common.models.local.LocalInviteData realmObject, com.dravitia.designforce.common.models.local.LocalInviteData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$teamId(((LocalInviteDataRealmProxyInterface) newObject).realmGet$teamId());
        com.dravitia.designforce.common.models.local.LocalUserData usedByObj = ((LocalInviteDataRealmProxyInterface) newObject).realmGet$usedBy();
        if (usedByObj != null) {
            com.dravitia.designforce.common.models.local.LocalUserData cacheusedBy = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(usedByObj);
            if (cacheusedBy != null) {
                ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$usedBy(cacheusedBy);
            } else {
                ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$usedBy(LocalUserDataRealmProxy.copyOrUpdate(realm, usedByObj, true, cache));
            }
        } else {
            ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$usedBy(null);
        }
        ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$email(((LocalInviteDataRealmProxyInterface) newObject).realmGet$email());
        ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$name(((LocalInviteDataRealmProxyInterface) newObject).realmGet$name());
        ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalInviteDataRealmProxyInterface) newObject).realmGet$updatedAt());
        ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalInviteDataRealmProxyInterface) newObject).realmGet$createdAt());
        ((LocalInviteDataRealmProxyInterface) realmObject).realmSet$refreshAt(((LocalInviteDataRealmProxyInterface) newObject).realmGet$refreshAt());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row or Realm is no longer valid prints only "Invalid object" and reads no
        // field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalInviteData = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamId:");
        stringBuilder.append(realmGet$teamId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usedBy:");
        // The linked user is shown only as its class name or null, not with its fields; for
        // example, LocalInviteData = [{objectId:a1},{teamId:t1},{usedBy:null},...].
        stringBuilder.append(realmGet$usedBy() != null ? "LocalUserData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshAt:");
        stringBuilder.append(realmGet$refreshAt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, so two proxies of the same row hash
     * alike, as equals requires.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by xoring its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same table in a file at the same path; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalInviteDataRealmProxy aLocalInviteData = (LocalInviteDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalInviteData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalInviteData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aLocalInviteData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
