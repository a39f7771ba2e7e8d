/*
 * Backs the LocalJoinRequestData model with a row in the Realm table class_LocalJoinRequestData:
 * each instance accessor reads or writes one column of the row held in proxyState, using column
 * indexes resolved once into LocalJoinRequestDataColumnInfo. The static methods build or check the
 * table schema (initTable, validateTable), fill rows from a JSONObject or a JsonReader stream,
 * bring plain objects into the Realm (copyOrUpdate, copy, update), write them directly through
 * native table calls (insert, insertOrUpdate), and copy rows back out as plain objects
 * (createDetachedCopy). Linked team and user objects are handled by recursing into
 * LocalTeamDataRealmProxy and LocalUserDataRealmProxy, passing along one cache map per call tree
 * so each source object maps to a single row or copy. A proxy instance works only after its
 * ProxyState has been given a Realm and a row, which the lookup paths do right after construction.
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
 * Subclass of the model, so a managed row can be returned wherever a LocalJoinRequestData is
 * expected, with every realmGet$/realmSet$ override going to the row instead of Java fields. The
 * static methods cast any LocalJoinRequestData, managed or plain, to
 * LocalJoinRequestDataRealmProxyInterface to read and write its fields, so that cast must hold for
 * every object passed in.
 */
@SuppressWarnings("all")
public class LocalJoinRequestDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalJoinRequestData
    implements RealmObjectProxy, LocalJoinRequestDataRealmProxyInterface {

    /**
     * Holds the column index of each of the ten mapped fields, resolved by name against a table
     * once. validateTable builds one, and the proxy constructor receives one, so the accessors can
     * address columns by number instead of by name on every call.
     */
    static final class LocalJoinRequestDataColumnInfo extends ColumnInfo {

        /**
         * Column positions inside class_LocalJoinRequestData; they are final, so they describe the
         * table as it was when this object was built and are never refreshed afterwards.
         */
        public final long objectIdIndex;
        public final long teamIndex;
        public final long userIndex;
        public final long typeIndex;
        public final long verificationEmailAddressIndex;
        public final long createdTimeIndex;
        public final long updatedTimeIndex;
        public final long refreshTimeIndex;
        public final long usedIndex;
        public final long deniedIndex;

        /**
         * Looks up each of the ten field names in the table through getValidColumnIndex, keeping
         * every result both in its own field and in a name-to-index map; path and the class name
         * are only passed along to that lookup.
         */
        LocalJoinRequestDataColumnInfo(String path, Table table) {
            // Initial capacity 10, one entry for each mapped field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.teamIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "team");
            indicesMap.put("team", this.teamIndex);
            this.userIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "user");
            indicesMap.put("user", this.userIndex);
            this.typeIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "type");
            indicesMap.put("type", this.typeIndex);
            this.verificationEmailAddressIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "verificationEmailAddress");
            indicesMap.put("verificationEmailAddress", this.verificationEmailAddressIndex);
            this.createdTimeIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "createdTime");
            indicesMap.put("createdTime", this.createdTimeIndex);
            this.updatedTimeIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "updatedTime");
            indicesMap.put("updatedTime", this.updatedTimeIndex);
            this.refreshTimeIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "refreshTime");
            indicesMap.put("refreshTime", this.refreshTimeIndex);
            this.usedIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "used");
            indicesMap.put("used", this.usedIndex);
            this.deniedIndex = getValidColumnIndex(path, table, "LocalJoinRequestData", "denied");
            indicesMap.put("denied", this.deniedIndex);

            // Hands the ten name-to-index entries to the ColumnInfo base class, so the same
            // indexes are reachable by field name as well as through the typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in exactly the order initTable adds the columns (objectId, team, user, then the
     * strings, dates and booleans), wrapped unmodifiable so getFieldNames can return the shared
     * list without any caller being able to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("team");
        fieldNames.add("user");
        fieldNames.add("type");
        fieldNames.add("verificationEmailAddress");
        fieldNames.add("createdTime");
        fieldNames.add("updatedTime");
        fieldNames.add("refreshTime");
        fieldNames.add("used");
        fieldNames.add("denied");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes used by every accessor together with the row held in proxyState; the
     * constructor casts whatever ColumnInfo it receives to this type.
     */
    private final LocalJoinRequestDataColumnInfo columnInfo;
    /**
     * Carries the Realm and row this proxy reads and writes; the JSON and copy lookups attach both
     * right after constructing a proxy, before any accessor is called.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalJoinRequestData> proxyState;

    /**
     * The argument must really be a LocalJoinRequestDataColumnInfo or the cast throws
     * ClassCastException. No Realm or row is attached here, so accessors become usable only after
     * the caller sets them on proxyState, as the lookups in createOrUpdateUsingJsonObject and
     * copyOrUpdate do.
     */
    LocalJoinRequestDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalJoinRequestDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalJoinRequestData>(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class, this);
    }

    /**
     * Each accessor first calls checkIfValid on the Realm, so a read against an invalid Realm
     * stops before the row is touched; the value then comes straight from the row, not from any
     * Java field of the model.
     */
    @SuppressWarnings("cast")
    public  String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Null is refused with IllegalArgumentException before anything is written, matching the
     * NOT_NULLABLE primary key column initTable creates. A non-null value is written into the key
     * column of the current row in place.
     */
    public void realmSet$objectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, (String) value);
    }

    /**
     * A link column stores the index of a row in class_LocalTeamData. A null link gives null;
     * otherwise the Realm is asked to return a LocalTeamData for the linked row index, so the
     * result is always a managed object of the same Realm.
     */
    public com.dravitia.designforce.common.models.local.LocalTeamData realmGet$team() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalTeamData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalTeamData.class, proxyState.getRow$realm().getLink(columnInfo.teamIndex));
    }

    /**
     * Accepts only null or a valid managed object from the very same Realm instance; null clears
     * the link, an unmanaged or deleted object throws, and an object from another instance throws
     * even if it is on the same file, because the check compares references with !=. For an
     * accepted object only its row index is stored: a team living at row 4 makes this row's team
     * column hold 4.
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
     * Same link lookup as realmGet$team, against class_LocalUserData through userIndex.
     */
    public com.dravitia.designforce.common.models.local.LocalUserData realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalUserData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalUserData.class, proxyState.getRow$realm().getLink(columnInfo.userIndex));
    }

    /**
     * Same rules as realmSet$team: null clears the link, an invalid or unmanaged object or one
     * from a different Realm instance throws IllegalArgumentException, and otherwise the user's
     * row index is stored in the link column.
     */
    public void realmSet$user(com.dravitia.designforce.common.models.local.LocalUserData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Plain string read from the type column of the current row.
     */
    public  String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Null is refused because initTable creates the type column NOT_NULLABLE and validateTable
     * rejects a nullable one.
     */
    public void realmSet$type( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, (String) value);
    }

    /**
     * Plain string read from the verificationEmailAddress column.
     */
    public  String realmGet$verificationEmailAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.verificationEmailAddressIndex);
    }

    /**
     * Null is refused for the same reason as type: the column is created and validated as
     * non-nullable.
     */
    public void realmSet$verificationEmailAddress( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'verificationEmailAddress' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.verificationEmailAddressIndex, (String) value);
    }

    /**
     * Date read from the createdTime DATE column of the current row.
     */
    public  Date realmGet$createdTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdTimeIndex);
    }

    /**
     * The three Date setters refuse null with IllegalArgumentException, since initTable creates
     * each Date column NOT_NULLABLE; a non-null Date is written as is.
     */
    public void realmSet$createdTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdTimeIndex, (Date) value);
    }

    /**
     * Date read from the updatedTime column.
     */
    public  Date realmGet$updatedTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedTimeIndex);
    }

    /**
     * Null is refused, as for createdTime.
     */
    public void realmSet$updatedTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedTimeIndex, (Date) value);
    }

    /**
     * Date read from the refreshTime column.
     */
    public  Date realmGet$refreshTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshTimeIndex);
    }

    /**
     * Null is refused, as for the other two Date fields.
     */
    public void realmSet$refreshTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshTimeIndex, (Date) value);
    }

    /**
     * Boolean read from the used column; both boolean fields are primitive, so there is no null
     * case on read or write.
     */
    public  boolean realmGet$used() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.usedIndex);
    }

    /**
     * No null check is needed because the primitive parameter cannot be null.
     */
    public void realmSet$used( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.usedIndex, (boolean) value);
    }

    /**
     * Boolean read from the denied column.
     */
    public  boolean realmGet$denied() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deniedIndex);
    }

    /**
     * Written without a null check, as with used.
     */
    public void realmSet$denied( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deniedIndex, (boolean) value);
    }

    /**
     * Creates the table only when it is absent and otherwise returns the existing one untouched,
     * so its columns are never changed here. Columns are added in FIELD_NAMES order; each link
     * target table is created first when missing, since addColumnLink is given the target table
     * and needs it to exist.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalJoinRequestData")) {
            Table table = transaction.getTable("class_LocalJoinRequestData");
            // objectId is created as a non-nullable string column; a search index and the primary
            // key are put on it after all columns exist.
            table.addColumn(RealmFieldType.STRING, "objectId", Table.NOT_NULLABLE);
            // Recursing into LocalTeamDataRealmProxy.initTable makes class_LocalTeamData exist
            // before the team link column is pointed at it.
            if (!transaction.hasTable("class_LocalTeamData")) {
                LocalTeamDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "team", transaction.getTable("class_LocalTeamData"));
            // Same step for class_LocalUserData before the user link column is added.
            if (!transaction.hasTable("class_LocalUserData")) {
                LocalUserDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_LocalUserData"));
            // Every non-link column is created NOT_NULLABLE, which is why the setters refuse null
            // for strings and dates and why validateTable later rejects nullable versions of these
            // columns.
            table.addColumn(RealmFieldType.STRING, "type", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "verificationEmailAddress", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "createdTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "refreshTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "used", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "denied", Table.NOT_NULLABLE);
            // The search index and primary key on objectId are what validateTable checks for, and
            // what the findFirstString lookups in copyOrUpdate, the JSON path and insert rely on
            // to find an existing row by key.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            table.setPrimaryKey("objectId");
            return table;
        }
        return transaction.getTable("class_LocalJoinRequestData");
    }

    /**
     * Checks an existing file against this class and returns the resolved column indexes, throwing
     * RealmMigrationNeededException at the first mismatch found: the table is missing, the column
     * count is not 10, or a field is missing, has the wrong type, has the wrong nullability, lacks
     * the primary key or index, or links to a table whose schema differs. The checks run field by
     * field in FIELD_NAMES order, so the reported problem is the earliest one in that order.
     */
    public static LocalJoinRequestDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalJoinRequestData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalJoinRequestData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalJoinRequestData");
        // Exactly 10 columns are required, so an extra column fails just as a missing one does;
        // with 11 columns the message reads expected 10 but was 11.
        final long columnCount = table.getColumnCount();
        if (columnCount != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + columnCount);
        }
        // Maps each column name to its type by position 0 to 9; the fixed bound of 10 matches the
        // count just checked, so every column is visited once.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved here, before the per-field checks below, because the
        // nullability and link-target checks use these indexes rather than names.
        final LocalJoinRequestDataColumnInfo columnInfo = new LocalJoinRequestDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // Only a nullable key column is scanned for null values, and only a null actually present
        // fails; this case throws IllegalStateException rather than RealmMigrationNeededException,
        // since the data itself would have to change before the key could be kept.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // The table's primary key must be the same column index as objectId; a file with no
        // primary key or with a different key column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // The primary key column must also carry a search index, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("team")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'team' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("team") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalTeamData' for field 'team'");
        }
        // The link target class must exist in the file before its schema can be compared with the
        // table the team column actually links to.
        if (!transaction.hasTable("class_LocalTeamData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalTeamData' for field 'team'");
        }
        Table teamTargetTable = transaction.getTable("class_LocalTeamData");
        // hasSameSchema compares the table the team column links to with class_LocalTeamData, so a
        // link pointing at a table with a different layout fails even when the column type is
        // OBJECT.
        if (!table.getLinkTarget(columnInfo.teamIndex).hasSameSchema(teamTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'team': '" + table.getLinkTarget(columnInfo.teamIndex).getName() + "' expected - was '" + teamTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalUserData' for field 'user'");
        }
        // Same existence and schema comparison as for team, applied to the user link and
        // class_LocalUserData.
        if (!transaction.hasTable("class_LocalUserData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalUserData' for field 'user'");
        }
        Table userTargetTable = transaction.getTable("class_LocalUserData");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(userTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + userTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        // Each non-key field must be non-nullable in the file, matching the NOT_NULLABLE columns
        // initTable creates and the null checks in the setters.
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("verificationEmailAddress")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'verificationEmailAddress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("verificationEmailAddress") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'verificationEmailAddress' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.verificationEmailAddressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'verificationEmailAddress' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'verificationEmailAddress' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("updatedTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updatedTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updatedTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'updatedTime' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("used")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'used' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("used") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'used' in existing Realm file.");
        }
        // The primitive boolean fields cannot hold null in Java, so a nullable column in the file
        // is refused for used and for denied alike.
        if (table.isColumnNullable(columnInfo.usedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'used' does support null values in the existing Realm file. Use corresponding boxed type for field 'used' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("denied")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'denied' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("denied") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'denied' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.deniedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'denied' does support null values in the existing Realm file. Use corresponding boxed type for field 'denied' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every check passed; the returned indexes are what proxies of this
        // class are then constructed with.
        return columnInfo;
    }

    /**
     * The single table name literal also used throughout initTable and validateTable.
     */
    public static String getTableName() {
        return "class_LocalJoinRequestData";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one row from a JSONObject and returns the managed object. With update true
     * and a non-null objectId that matches an existing row, that row is reused; in every other
     * case a new object is created, keyed by the JSON objectId when the key is present. Each key
     * present in the JSON is then written through the setters, so the null rules of those setters
     * apply, while keys absent from the JSON leave the column as it was before.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalJoinRequestData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalJoinRequestData obj = null;
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
            // The primary key column index, used to find a row by the JSON objectId.
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // leaves rowIndex at NO_MATCH and the update path falls through to creation.
            if (!json.isNull("objectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            // A matching row is wrapped in a new proxy, and Realm and row are attached before any
            // setter runs on it.
            if (rowIndex != Table.NO_MATCH) {
                obj = new io.realm.LocalJoinRequestDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or when no row has the given key.
        if (obj == null) {
            // createObject receives the JSON key value when objectId is present, null when it is a
            // JSON null, and no key when objectId is absent altogether.
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (io.realm.LocalJoinRequestDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class, null);
                } else {
                    obj = (io.realm.LocalJoinRequestDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class, json.getString("objectId"));
                }
            } else {
                obj = (io.realm.LocalJoinRequestDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
            }
        }
        // objectId is written again even after createObject received it; an explicit JSON null
        // reaches realmSet$objectId, which throws IllegalArgumentException.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // A nested team object is handed to LocalTeamDataRealmProxy with the same update flag, so
        // it is created or updated there by its own key before being linked; an explicit JSON null
        // clears the team link instead.
        if (json.has("team")) {
            if (json.isNull("team")) {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$team(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = LocalTeamDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("team"), update);
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$team(teamObj);
            }
        }
        // Same handling for the nested user object through LocalUserDataRealmProxy.
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$user(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalUserData userObj = LocalUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        // An explicit JSON null for type reaches the setter, which throws because the column is
        // non-nullable; the two string fields behave the same way.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("verificationEmailAddress")) {
            if (json.isNull("verificationEmailAddress")) {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$verificationEmailAddress(null);
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$verificationEmailAddress((String) json.getString("verificationEmailAddress"));
            }
        }
        // A string value is parsed with JsonUtils.stringToDate; any other non-null value is read
        // with getLong as milliseconds since the epoch, so 1500 becomes a Date one and a half
        // seconds after the epoch. An explicit JSON null reaches the setter and throws.
        if (json.has("createdTime")) {
            if (json.isNull("createdTime")) {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$createdTime(null);
            } else {
                Object timestamp = json.get("createdTime");
                if (timestamp instanceof String) {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$createdTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$createdTime(new Date(json.getLong("createdTime")));
                }
            }
        }
        // Same string-or-number handling for updatedTime.
        if (json.has("updatedTime")) {
            if (json.isNull("updatedTime")) {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$updatedTime(null);
            } else {
                Object timestamp = json.get("updatedTime");
                if (timestamp instanceof String) {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$updatedTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$updatedTime(new Date(json.getLong("updatedTime")));
                }
            }
        }
        // Same string-or-number handling for refreshTime.
        if (json.has("refreshTime")) {
            if (json.isNull("refreshTime")) {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$refreshTime(null);
            } else {
                Object timestamp = json.get("refreshTime");
                if (timestamp instanceof String) {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$refreshTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$refreshTime(new Date(json.getLong("refreshTime")));
                }
            }
        }
        // Booleans are primitive, so a JSON null is refused here directly with
        // IllegalArgumentException instead of going through a setter.
        if (json.has("used")) {
            if (json.isNull("used")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$used((boolean) json.getBoolean("used"));
            }
        }
        // Same refusal of null for denied.
        if (json.has("denied")) {
            if (json.isNull("denied")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'denied' to null.");
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$denied((boolean) json.getBoolean("denied"));
            }
        }
        // Returned object is managed; whether it is an existing row or a new one depends on the
        // update flag and the key lookup above.
        return obj;
    }

    /**
     * Reads one JSON object from the stream and always creates a new row: unlike the JSONObject
     * path there is no update lookup, and createObject gets no key value, so objectId is set only
     * from the stream. Names are handled one at a time in stream order, and the loop ends with the
     * reader positioned after the object's closing brace.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalJoinRequestData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before any field is read, so fields absent from the stream keep whatever values
        // createObject gives the new row.
        com.dravitia.designforce.common.models.local.LocalJoinRequestData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        // The reader must be positioned at the start of an object; beginObject consumes its
        // opening brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // skipValue consumes the null token so the reader stays aligned; the null then
                // reaches realmSet$objectId, which throws IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("team")) {
                // A JSON null clears the team link after the null token is consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$team(null);
                } else {
                    // The nested object is parsed from the same reader by LocalTeamDataRealmProxy,
                    // which consumes the whole nested object before this loop reads the next name.
                    com.dravitia.designforce.common.models.local.LocalTeamData teamObj = LocalTeamDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$team(teamObj);
                }
            } else if (name.equals("user")) {
                // Same null handling for the user link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    // Nested user object read from the same reader, as with team.
                    com.dravitia.designforce.common.models.local.LocalUserData userObj = LocalUserDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$user(userObj);
                }
            } else if (name.equals("type")) {
                // A null token for type is consumed and then passed to the setter, which throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("verificationEmailAddress")) {
                // Same null handling for verificationEmailAddress.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$verificationEmailAddress(null);
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$verificationEmailAddress((String) reader.nextString());
                }
            } else if (name.equals("createdTime")) {
                // Three token kinds are accepted for each Date field: null, passed to the setter
                // which throws; a number, taken as milliseconds; and anything else, read as a
                // string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$createdTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored; a value such as -5 is consumed by
                    // nextLong but the field keeps the value the new row already had, while 0 is
                    // stored as the epoch itself.
                    if (timestamp > -1) {
                        ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$createdTime(new Date(timestamp));
                    }
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$createdTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedTime")) {
                // Same null, number and string handling for updatedTime.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$updatedTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // As for createdTime, a negative number is read but not stored.
                    if (timestamp > -1) {
                        ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$updatedTime(new Date(timestamp));
                    }
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$updatedTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("refreshTime")) {
                // Same null, number and string handling for refreshTime.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$refreshTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // As for the other Date fields, only non-negative numbers are stored.
                    if (timestamp > -1) {
                        ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$refreshTime(new Date(timestamp));
                    }
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$refreshTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("used")) {
                // The null token is consumed before throwing, because a primitive boolean field
                // cannot take null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'used' to null.");
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$used((boolean) reader.nextBoolean());
                }
            } else if (name.equals("denied")) {
                // Same refusal of null for denied.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'denied' to null.");
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) obj).realmSet$denied((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue drops the whole value of an unknown name, nested objects and arrays
                // included, so extra keys in the stream are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader ready for whatever follows this object.
        reader.endObject();
        return obj;
    }

    /**
     * Turns a model object into a managed one in this Realm, trying the cases in order: an object
     * managed by a Realm on another thread is refused with IllegalArgumentException; an object
     * already managed by a Realm with the same path is returned unchanged; an object already
     * handled in this call tree is returned from cache; with update true, an existing row with the
     * same objectId is wrapped and overwritten by update; every remaining case goes to copy, which
     * creates a new row.
     */
    public static com.dravitia.designforce.common.models.local.LocalJoinRequestData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalJoinRequestData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Thread ids are compared only for objects that already belong to a Realm; plain objects
        // skip this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compared by file path rather than by instance, so an object managed by another Realm
        // instance on the same file is returned unchanged, while one from a different file is
        // copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to managed results for the whole call tree, which is how
        // repeated or cyclic references reach one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalJoinRequestData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalJoinRequestData realmObject = null;
        boolean canUpdate = update;
        // Looks up the existing row by the object's key; NO_MATCH turns canUpdate off so a new row
        // is created instead of updated.
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$objectId());
            if (rowIndex != Table.NO_MATCH) {
                // The found row is wrapped in a new proxy with Realm and row attached before
                // update writes to it.
                realmObject = new io.realm.LocalJoinRequestDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Cached before update runs, so any team or user graph that leads back to this
                // object resolves to the same row instead of creating a second one.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        // update overwrites the found row in place; copy creates a new one.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's objectId and copies every field into it, following
     * team and user through their own copyOrUpdate with the same update flag. A source object
     * already in the cache returns its earlier result without creating anything.
     */
    public static com.dravitia.designforce.common.models.local.LocalJoinRequestData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalJoinRequestData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalJoinRequestData) cachedRealmObject;
        } else {
            // The key is given to createObject at creation time, so the row exists with its key
            // before any other field is set.
            com.dravitia.designforce.common.models.local.LocalJoinRequestData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class, ((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$objectId());
            // Cached before any link is followed, so a graph that points back to newObject links
            // to this row rather than copying newObject a second time.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$objectId());
            com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$team();
            if (teamObj != null) {
                // A team already handled in this call tree is linked directly; otherwise it is
                // copied or updated by LocalTeamDataRealmProxy.copyOrUpdate and the result is
                // linked.
                com.dravitia.designforce.common.models.local.LocalTeamData cacheteam = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamObj);
                if (cacheteam != null) {
                    ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, update, cache));
                }
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$team(null);
            }
            // Same cached-or-copy handling for the linked user; a null user leaves the link
            // cleared.
            com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$user();
            if (userObj != null) {
                com.dravitia.designforce.common.models.local.LocalUserData cacheuser = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(userObj);
                if (cacheuser != null) {
                    ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$user(cacheuser);
                } else {
                    ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$user(LocalUserDataRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$user(null);
            }
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$type(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$type());
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$verificationEmailAddress(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$verificationEmailAddress());
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$createdTime(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$createdTime());
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$updatedTime(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$updatedTime());
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$refreshTime(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$refreshTime());
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$used(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$used());
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$denied(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$denied());
            // Returns the new managed object after all ten fields are set; the string and Date
            // setters above throw if newObject holds null in any of them.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table with native calls, without creating a proxy, and
     * returns its row index. An object already managed by a Realm with the same path just returns
     * its current index. A new row is added when objectId is null or not found; a key already
     * present goes to throwDuplicatePrimaryKeyException. Null strings and dates are skipped,
     * leaving those columns as the new row had them.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalJoinRequestData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        // The native table pointer, column info and key column index are fetched once and reused
        // by every native call below.
        long tableNativePtr = table.getNativeTablePointer();
        LocalJoinRequestDataColumnInfo columnInfo = (LocalJoinRequestDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$objectId();
        // A null key skips the lookup, so it never matches an existing row and the key column of
        // the new row is not written.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Adds exactly one row; its index becomes the target of every write below.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // A key already in the table is handed to throwDuplicatePrimaryKeyException rather
            // than overwritten, which is the difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so a team or user graph that leads back to this
        // object finds its row index instead of inserting it again.
        cache.put(object, rowIndex);
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$team();
        if (teamObj != null) {
            // A team already inserted in this pass reuses its cached row index; otherwise
            // LocalTeamDataRealmProxy.insert writes it and returns the index to link.
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
        }
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            // Same cached-or-insert handling for the user link.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = LocalUserDataRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        }
        // Strings are written only when non-null; a null leaves the new row's value in place.
        String realmGet$type = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        }
        String realmGet$verificationEmailAddress = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$verificationEmailAddress();
        if (realmGet$verificationEmailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.verificationEmailAddressIndex, rowIndex, realmGet$verificationEmailAddress);
        }
        java.util.Date realmGet$createdTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$createdTime();
        if (realmGet$createdTime != null) {
            // Dates are stored as milliseconds from getTime, so a Date 1500 ms after the epoch is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
        }
        java.util.Date realmGet$updatedTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$updatedTime();
        if (realmGet$updatedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
        }
        java.util.Date realmGet$refreshTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$refreshTime();
        if (realmGet$refreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex, realmGet$refreshTime.getTime());
        }
        // Booleans are always written, since a primitive has no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedIndex, rowIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$used());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deniedIndex, rowIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$denied());
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert over every object in the iterator, fetching
     * the table pointer, column info and key index once for the whole batch. Objects already in
     * cache are skipped entirely, so the same object appearing twice is inserted once, and an
     * object already managed by a Realm with the same path only records its current row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalJoinRequestDataColumnInfo columnInfo = (LocalJoinRequestDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalJoinRequestData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalJoinRequestData) objects.next();
            // The cache check comes first, so objects inserted earlier as a link of another object
            // in this batch are not inserted again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An already-managed object is only recorded, so later links to it in this
                    // batch point at its existing row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing or null key adds a row here, as in the single insert.
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // A key already present goes to throwDuplicatePrimaryKeyException, as in the
                    // single insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before links are followed, for the same cycle reason as in the single
                // insert.
                cache.put(object, rowIndex);
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$team();
                if (teamObj != null) {
                    Long cacheteam = cache.get(teamObj);
                    if (cacheteam == null) {
                        // A team not yet in the cache is inserted by its own proxy, which adds it
                        // to the same cache.
                        cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
                    }
                    // Links here are set through table.setLink with the cached or freshly returned
                    // row index.
                    table.setLink(columnInfo.teamIndex, rowIndex, cacheteam);
                }
                com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        // Same insert-if-absent handling for the user link.
                        cacheuser = LocalUserDataRealmProxy.insert(realm, userObj, cache);
                    }
                    table.setLink(columnInfo.userIndex, rowIndex, cacheuser);
                }
                String realmGet$type = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                }
                String realmGet$verificationEmailAddress = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$verificationEmailAddress();
                if (realmGet$verificationEmailAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.verificationEmailAddressIndex, rowIndex, realmGet$verificationEmailAddress);
                }
                java.util.Date realmGet$createdTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$createdTime();
                if (realmGet$createdTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
                }
                java.util.Date realmGet$updatedTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$updatedTime();
                if (realmGet$updatedTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
                }
                java.util.Date realmGet$refreshTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$refreshTime();
                if (realmGet$refreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex, realmGet$refreshTime.getTime());
                }
                // Both booleans are always written for each object.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedIndex, rowIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$used());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deniedIndex, rowIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$denied());
            }
        }
    }

    /**
     * Works like insert, but a key already in the table reuses that row instead of failing, and
     * every column is written: a null link is cleared with nativeNullifyLink and a null string or
     * date is written with nativeSetNull, so old values in a reused row are replaced rather than
     * kept. Linked objects are themselves written with insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalJoinRequestData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalJoinRequestDataColumnInfo columnInfo = (LocalJoinRequestDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing or null key adds a row; a found key keeps rowIndex pointing at the
        // existing row for the writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // Recorded before links are followed, so cycles back to this object reuse this row index.
        cache.put(object, rowIndex);
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                // A team not yet handled in this pass goes through
                // LocalTeamDataRealmProxy.insertOrUpdate, which may update an existing team row
                // rather than add one.
                cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
        } else {
            // Clearing matters when the row already existed and still links to an earlier team.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = LocalUserDataRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        } else {
            // Clears a user link left over on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        String realmGet$type = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }
        String realmGet$verificationEmailAddress = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$verificationEmailAddress();
        if (realmGet$verificationEmailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.verificationEmailAddressIndex, rowIndex, realmGet$verificationEmailAddress);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.verificationEmailAddressIndex, rowIndex);
        }
        java.util.Date realmGet$createdTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$createdTime();
        if (realmGet$createdTime != null) {
            // Dates are written as milliseconds from getTime, as in insert.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdTimeIndex, rowIndex);
        }
        java.util.Date realmGet$updatedTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$updatedTime();
        if (realmGet$updatedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex);
        }
        java.util.Date realmGet$refreshTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$refreshTime();
        if (realmGet$refreshTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex, realmGet$refreshTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex);
        }
        // Booleans are always written, so a reused row takes the object's values for both.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.usedIndex, rowIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$used());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deniedIndex, rowIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$denied());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: same per-object steps over the iterator, with the table
     * pointer, column info and key index fetched once. Objects already in cache are skipped, and
     * an object already managed by a Realm with the same path only records its current row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalJoinRequestDataColumnInfo columnInfo = (LocalJoinRequestDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalJoinRequestData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalJoinRequestData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalJoinRequestData) objects.next();
            // The cache check keeps an object that was written earlier in this batch, directly or
            // as a link, from being written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found key keeps the existing row; only a missing or null key adds one.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                // Recorded before the links are followed, as in the single-object form.
                cache.put(object, rowIndex);
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$team();
                if (teamObj != null) {
                    Long cacheteam = cache.get(teamObj);
                    if (cacheteam == null) {
                        cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
                } else {
                    // Clears a team link left on a reused row when the object has no team.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = LocalUserDataRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
                } else {
                    // Clears a user link left on a reused row when the object has no user.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
                String realmGet$type = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
                }
                String realmGet$verificationEmailAddress = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$verificationEmailAddress();
                if (realmGet$verificationEmailAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.verificationEmailAddressIndex, rowIndex, realmGet$verificationEmailAddress);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.verificationEmailAddressIndex, rowIndex);
                }
                java.util.Date realmGet$createdTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$createdTime();
                if (realmGet$createdTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdTimeIndex, rowIndex);
                }
                java.util.Date realmGet$updatedTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$updatedTime();
                if (realmGet$updatedTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex);
                }
                java.util.Date realmGet$refreshTime = ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$refreshTime();
                if (realmGet$refreshTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex, realmGet$refreshTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshTimeIndex, rowIndex);
                }
                // Both booleans are written for every object, replacing old values on a reused
                // row.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.usedIndex, rowIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$used());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deniedIndex, rowIndex, ((LocalJoinRequestDataRealmProxyInterface) object).realmGet$denied());
            }
        }
    }

    /**
     * Copies a managed row into a plain LocalJoinRequestData, following the team and user links
     * down to maxDepth. Depth counts from the starting object: with maxDepth 1, the root at depth
     * 0 and its team and user at depth 1 are copied, while their own links at depth 2 come back
     * null. The cache maps each source object to its copy and the shallowest depth it was reached
     * at, so shared or cyclic links reuse one copy.
     */
    public static com.dravitia.designforce.common.models.local.LocalJoinRequestData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalJoinRequestData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, the caller's field is set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalJoinRequestData unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its links already reach at least
                // as far as this visit would; the copy is returned without refilling.
                return (com.dravitia.designforce.common.models.local.LocalJoinRequestData)cachedObject.object;
            } else {
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalJoinRequestData)cachedObject.object;
                // Example: a copy first made at depth 2 and reached again at depth 1 gets minDepth
                // 1 and is refilled below, so with maxDepth 2 its links, now at depth 2, are
                // copied instead of staying null.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain object is cached before its links are followed, so a cycle back to this
            // row returns this copy instead of recursing without end.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalJoinRequestData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$objectId());

        // Deep copy of team
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$team(LocalTeamDataRealmProxy.createDetachedCopy(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$team(), currentDepth + 1, maxDepth, cache));

        // Deep copy of user
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$user(LocalUserDataRealmProxy.createDetachedCopy(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$type(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$type());
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$verificationEmailAddress(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$verificationEmailAddress());
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$createdTime(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$createdTime());
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$updatedTime(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$updatedTime());
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$refreshTime(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$refreshTime());
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$used(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$used());
        ((LocalJoinRequestDataRealmProxyInterface) unmanagedObject).realmSet$denied(((LocalJoinRequestDataRealmProxyInterface) realmObject).realmGet$denied());
        // The returned object is unmanaged; later changes to it do not reach the Realm unless it
        // is copied back in.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except objectId of the managed realmObject with newObject's values
     * and returns realmObject. Links are resolved through the cache or through copyOrUpdate with
     * update forced to true, so linked objects are also updated by key, and a null link in
     * newObject clears the stored link. A null string or Date in newObject reaches a setter that
     * throws IllegalArgumentException.
     */
    static com.dravitia.designforce.common.models.local.LocalJoinRequestData update(Realm realm, com.dravitia.designforce.common.models.local.LocalJoinRequestData realmObject, com.dravitia.designforce.common.models.local.LocalJoinRequestData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$team();
        if (teamObj != null) {
            // A team already handled in this call tree is linked directly, avoiding a second copy
            // of the same source object.
            com.dravitia.designforce.common.models.local.LocalTeamData cacheteam = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamObj);
            if (cacheteam != null) {
                ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, true, cache));
            }
        } else {
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$team(null);
        }
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$user();
        if (userObj != null) {
            // Same cached-or-update handling for the user link.
            com.dravitia.designforce.common.models.local.LocalUserData cacheuser = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(userObj);
            if (cacheuser != null) {
                ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$user(cacheuser);
            } else {
                ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$user(LocalUserDataRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$user(null);
        }
        ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$type(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$type());
        ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$verificationEmailAddress(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$verificationEmailAddress());
        ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$createdTime(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$createdTime());
        ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$updatedTime(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$updatedTime());
        ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$refreshTime(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$refreshTime());
        ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$used(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$used());
        ((LocalJoinRequestDataRealmProxyInterface) realmObject).realmSet$denied(((LocalJoinRequestDataRealmProxyInterface) newObject).realmGet$denied());
        // The returned object is the same managed realmObject that was passed in, now holding
        // newObject's values.
        return realmObject;
    }

    /**
     * Linked objects are shown only by class name or null, so the output never recurses into them;
     * an object with key abc and no team starts LocalJoinRequestData =
     * [{objectId:abc},{team:null},... and then lists the remaining fields in FIELD_NAMES order.
     */
    @Override
    public String toString() {
        // An invalid object is described without calling any getter on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalJoinRequestData = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team:");
        stringBuilder.append(realmGet$team() != null ? "LocalTeamData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(realmGet$user() != null ? "LocalUserData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{verificationEmailAddress:");
        stringBuilder.append(realmGet$verificationEmailAddress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdTime:");
        stringBuilder.append(realmGet$createdTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedTime:");
        stringBuilder.append(realmGet$updatedTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshTime:");
        stringBuilder.append(realmGet$refreshTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{used:");
        stringBuilder.append(realmGet$used());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{denied:");
        stringBuilder.append(realmGet$denied());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row state that copyOrUpdate, insert and the link setters read through
     * the RealmObjectProxy interface.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the Realm path, the table name and the row index, the same three values equals
     * compares, so equal proxies always hash equally. Field values play no part, so the hash of a
     * row does not change when its fields are written.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combination over the three parts, each null part contributing 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to int by XOR of its upper and lower halves: row 5 gives 5,
        // while row 4294967297 (2^32 + 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * with the same path; field values are not compared. The getClass test means only another
     * LocalJoinRequestDataRealmProxy can be equal, never a plain LocalJoinRequestData.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalJoinRequestDataRealmProxy aLocalJoinRequestData = (LocalJoinRequestDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalJoinRequestData.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalJoinRequestData.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison applied to the table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row indexes must match; with path and table already equal this identifies
        // the same row.
        if (proxyState.getRow$realm().getIndex() != aLocalJoinRequestData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
