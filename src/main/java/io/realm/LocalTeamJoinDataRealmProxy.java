/*
 * Binds the team join model to a Realm table row. Each realmGet$/realmSet$ override reads or
 * writes one column of the row held in proxyState, using column indexes resolved once into
 * LocalTeamJoinDataColumnInfo. initTable creates the fifteen-column schema with objectId as the
 * indexed primary key, and validateTable checks an existing file against that layout and returns
 * the index map. Data arrives from a JSONObject, a streaming JsonReader, unmanaged objects (copy,
 * copyOrUpdate, update) or the native-pointer insert paths, and each path hands the user link to
 * LocalUserDataRealmProxy with a shared identity cache. createDetachedCopy goes the other way,
 * building unmanaged copies up to a depth limit.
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
 * Managed subclass of the model that holds no field values of its own, so every read and write
 * goes to the database row. A proxy is usable only after its proxyState has been given both a
 * Realm and a row, as createOrUpdateUsingJsonObject and copyOrUpdate do straight after
 * constructing one.
 */
@SuppressWarnings("all")
public class LocalTeamJoinDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalTeamJoinData
    implements RealmObjectProxy, LocalTeamJoinDataRealmProxyInterface {

    /**
     * Maps each of the fifteen model fields to its column position in the table of one Realm file.
     * One instance is passed into the constructor of every proxy of this class, so the lookups by
     * name happen once rather than on every field access.
     */
    static final class LocalTeamJoinDataColumnInfo extends ColumnInfo {

        /**
         * Column position of the primary key. validateTable also requires that
         * table.getPrimaryKey() reports this same column.
         */
        public final long objectIdIndex;
        public final long userNameIndex;
        public final long teamIdIndex;
        public final long productIdIndex;
        public final long createdAtIndex;
        /**
         * Date columns such as this one are read with getDate and written as epoch milliseconds on
         * the native insert paths.
         */
        public final long updatedAtIndex;
        public final long refreshAtIndex;
        public final long userUpdatedAtIndex;
        public final long paidThroughDateIndex;
        /**
         * Integer columns hold 64-bit values; the int getters narrow them on read.
         */
        public final long projectCountIndex;
        public final long shareCountIndex;
        public final long websiteIndex;
        public final long phoneNumberIndex;
        /**
         * Column position of the link to a user row. It is read with isNullLink and getLink rather
         * than with a value getter, and an empty link means no user.
         */
        public final long userIndex;
        /**
         * Boolean column; like the int columns it cannot represent null on the Java side.
         */
        public final long revokedIndex;

        /**
         * Resolves every column by name through getValidColumnIndex, passing the file path and
         * class name along with each field name. Because the fields are final, all fifteen lookups
         * must succeed before an instance exists, so a half-filled index map is never observable.
         */
        LocalTeamJoinDataColumnInfo(String path, Table table) {
            // Sized for the fifteen entries. The same name-to-index pairs are kept both as typed
            // fields, for direct use in the getters and setters, and in this map, for lookups by
            // name through the base class.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.userNameIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "userName");
            indicesMap.put("userName", this.userNameIndex);
            this.teamIdIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "teamId");
            indicesMap.put("teamId", this.teamIdIndex);
            this.productIdIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "productId");
            indicesMap.put("productId", this.productIdIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.refreshAtIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "refreshAt");
            indicesMap.put("refreshAt", this.refreshAtIndex);
            this.userUpdatedAtIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "userUpdatedAt");
            indicesMap.put("userUpdatedAt", this.userUpdatedAtIndex);
            this.paidThroughDateIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "paidThroughDate");
            indicesMap.put("paidThroughDate", this.paidThroughDateIndex);
            this.projectCountIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "projectCount");
            indicesMap.put("projectCount", this.projectCountIndex);
            this.shareCountIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "shareCount");
            indicesMap.put("shareCount", this.shareCountIndex);
            this.websiteIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "website");
            indicesMap.put("website", this.websiteIndex);
            this.phoneNumberIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "phoneNumber");
            indicesMap.put("phoneNumber", this.phoneNumberIndex);
            this.userIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "user");
            indicesMap.put("user", this.userIndex);
            this.revokedIndex = getValidColumnIndex(path, table, "LocalTeamJoinData", "revoked");
            indicesMap.put("revoked", this.revokedIndex);

            // Called last so that the base class receives the map with all fifteen entries already
            // in place.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in declaration order, the same order initTable uses when adding columns. The
     * list is exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("userName");
        fieldNames.add("teamId");
        fieldNames.add("productId");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("refreshAt");
        fieldNames.add("userUpdatedAt");
        fieldNames.add("paidThroughDate");
        fieldNames.add("projectCount");
        fieldNames.add("shareCount");
        fieldNames.add("website");
        fieldNames.add("phoneNumber");
        fieldNames.add("user");
        fieldNames.add("revoked");
        // Wrapped read-only because the same list instance is handed to every caller of
        // getFieldNames, and a caller must not be able to change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Typed view of the column info given to the constructor. The cast happens there, so passing
     * the info of another class fails at construction with ClassCastException rather than later
     * inside a getter.
     */
    private final LocalTeamJoinDataColumnInfo columnInfo;
    /**
     * Holds the Realm instance and the row this object is bound to. Both start unset and are
     * filled in by the code that creates the proxy.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalTeamJoinData> proxyState;

    /**
     * Leaves the proxy unbound. Callers must set the realm and the row on proxyState before any
     * getter, setter, hashCode or equals, since all of them dereference both.
     */
    LocalTeamJoinDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalTeamJoinDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalTeamJoinData>(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class, this);
    }

    /**
     * Every accessor starts with checkIfValid on the owning Realm, so use of an unusable instance
     * is reported before the row is touched. The String cast here only restates the type that
     * getString already returns.
     */
    @SuppressWarnings("cast")
    public  String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the primary key column directly from the bound row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Primary key setter. Null is refused because the column is created NOT_NULLABLE. This check
     * is also how a JSON null for objectId ends up as an IllegalArgumentException in both JSON
     * readers.
     */
    public void realmSet$objectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, (String) value);
    }

    /**
     * Plain string column read. The value always comes from the row, so two proxies over the same
     * row always see the same text.
     */
    public  String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Rejects null before writing, which matches validateTable's requirement that the file column
     * is non-nullable.
     */
    public void realmSet$userName( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, (String) value);
    }

    /**
     * Reads the team identifier string. It is not indexed and not a key, so the table does not
     * enforce uniqueness for it.
     */
    public  String realmGet$teamId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teamIdIndex);
    }

    /**
     * Same null rule as the other string setters. The write goes straight into the row, so it
     * needs the surrounding write transaction that the Realm requires for any change.
     */
    public void realmSet$teamId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'teamId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.teamIdIndex, (String) value);
    }

    /**
     * Reads the product identifier from its column.
     */
    public  String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productIdIndex);
    }

    /**
     * Non-null string write. A null coming from copy or update also stops here with
     * IllegalArgumentException.
     */
    public void realmSet$productId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.productIdIndex, (String) value);
    }

    /**
     * Dates come back as java.util.Date objects built from the stored value; the cast only
     * restates the declared type.
     */
    public  Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Every date column is created NOT_NULLABLE, so a null Date is rejected here before it reaches
     * the row.
     */
    public void realmSet$createdAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, (Date) value);
    }

    /**
     * Date read for the updatedAt column; it follows the same pattern as createdAt.
     */
    public  Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    /**
     * Rejects null, so JSON input with updatedAt set to null fails at this point rather than
     * storing an empty value.
     */
    public void realmSet$updatedAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, (Date) value);
    }

    /**
     * Reads refreshAt from the row on every call, because the proxy keeps no cached copy of the
     * value.
     */
    public  Date realmGet$refreshAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.refreshAtIndex);
    }

    /**
     * Non-null date write for refreshAt.
     */
    public void realmSet$refreshAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshAtIndex, (Date) value);
    }

    /**
     * Reads the userUpdatedAt date column.
     */
    public  Date realmGet$userUpdatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.userUpdatedAtIndex);
    }

    /**
     * Same null guard as the other date setters; callers such as update pass the source object's
     * value through unchanged.
     */
    public void realmSet$userUpdatedAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userUpdatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.userUpdatedAtIndex, (Date) value);
    }

    /**
     * Reads paidThroughDate from its column.
     */
    public  Date realmGet$paidThroughDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.paidThroughDateIndex);
    }

    /**
     * Non-null date write. The streaming reader never calls this setter with a negative numeric
     * timestamp, because such values are dropped before they get here.
     */
    public void realmSet$paidThroughDate( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'paidThroughDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.paidThroughDateIndex, (Date) value);
    }

    /**
     * The stored column is 64-bit and the value is narrowed to int on read. A stored value outside
     * the int range, such as 2^32 + 7, would therefore come back as its low 32 bits, here 7.
     */
    public  int realmGet$projectCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.projectCountIndex);
    }

    /**
     * The value is widened to long for storage. No null check is needed because the parameter is a
     * primitive.
     */
    public void realmSet$projectCount( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.projectCountIndex, (long) value);
    }

    /**
     * Same narrowing from long to int as projectCount.
     */
    public  int realmGet$shareCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.shareCountIndex);
    }

    /**
     * Widens the int to the 64-bit column.
     */
    public void realmSet$shareCount( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.shareCountIndex, (long) value);
    }

    /**
     * Reads the website string.
     */
    public  String realmGet$website() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.websiteIndex);
    }

    /**
     * Null is refused, so a record without a website must carry a non-null value, for example an
     * empty string, to be stored through this setter.
     */
    public void realmSet$website( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'website' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.websiteIndex, (String) value);
    }

    /**
     * Reads the phone number string.
     */
    public  String realmGet$phoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phoneNumberIndex);
    }

    /**
     * Non-null string write for phoneNumber.
     */
    public void realmSet$phoneNumber( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumber' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.phoneNumberIndex, (String) value);
    }

    /**
     * A link column can be empty even though the model field is an object. isNullLink is checked
     * first so that getLink is only called on a set link. The target row index is then turned into
     * a LocalUserData proxy through the same Realm instance.
     */
    public com.dravitia.designforce.common.models.local.LocalUserData realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalUserData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalUserData.class, proxyState.getRow$realm().getLink(columnInfo.userIndex));
    }

    /**
     * Accepts only null or a valid managed object from this exact Realm instance. Null clears the
     * link. An unmanaged or deleted object fails the isValid check. An object whose proxy reports
     * another Realm instance is refused (the comparison is by reference, so even another instance
     * on the same file is rejected), because only its row index is stored.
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
        // The link value is the target's row index in the user table.
        proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the boolean column directly; the cast is redundant with the return type.
     */
    public  boolean realmGet$revoked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.revokedIndex);
    }

    /**
     * A primitive parameter, so no null case exists here, unlike the JSON paths, which must reject
     * null themselves.
     */
    public void realmSet$revoked( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.revokedIndex, (boolean) value);
    }

    /**
     * Creates the table only when it is missing and otherwise returns the existing one without
     * looking at its columns; comparing columns is left to validateTable. The fifteen columns are
     * added in the same order as FIELD_NAMES, giving the count that validateTable later insists
     * on.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalTeamJoinData")) {
            Table table = transaction.getTable("class_LocalTeamJoinData");
            // All scalar columns are added NOT_NULLABLE, which is what the setters' null checks
            // and validateTable's nullability checks assume.
            table.addColumn(RealmFieldType.STRING, "objectId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "userName", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "teamId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "productId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "createdAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "refreshAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "userUpdatedAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "paidThroughDate", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "projectCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "shareCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "website", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "phoneNumber", Table.NOT_NULLABLE);
            // The link column needs its target table to exist first, so the user table is created
            // here on demand before addColumnLink is called.
            if (!transaction.hasTable("class_LocalUserData")) {
                LocalUserDataRealmProxy.initTable(transaction);
            }
            // The link column takes no nullability flag; an empty link is how an object without a
            // user is stored.
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_LocalUserData"));
            table.addColumn(RealmFieldType.BOOLEAN, "revoked", Table.NOT_NULLABLE);
            // The search index is added before setPrimaryKey, and validateTable later requires
            // both of them on objectId.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            table.setPrimaryKey("objectId");
            return table;
        }
        // Path for an existing table: it is returned as it is, even if its columns differ from the
        // ones listed above.
        return transaction.getTable("class_LocalTeamJoinData");
    }

    /**
     * Checks an existing file in a fixed order. First the table must exist and have exactly 15
     * columns. Then each field is checked for presence, type and nullability, objectId is checked
     * as primary key with an index, and the user link's target table is checked. The first
     * mismatch throws, usually RealmMigrationNeededException carrying the file path, so opening
     * fails instead of yielding a table the accessors cannot use.
     */
    public static LocalTeamJoinDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalTeamJoinData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalTeamJoinData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalTeamJoinData");
        // Example: a file whose table has a sixteenth column fails here with "expected 15 but was
        // 16", before any column name is examined.
        final long columnCount = table.getColumnCount();
        if (columnCount != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a map from column name to type. The bound of 15 is valid only because the count
        // was just checked above.
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved before the per-field checks, so the lookups by name run
        // against a table that may still fail one of the checks below.
        final LocalTeamJoinDataColumnInfo columnInfo = new LocalTeamJoinDataColumnInfo(transaction.getPath(), table);

        // Presence and type checks use the name-to-type map, so a column that exists under a
        // different type fails on the second check rather than the first.
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // Only a nullable objectId column that actually holds a null row is fatal at this step.
        // That case throws IllegalStateException rather than the migration exception, and a
        // nullable column with no null rows passes.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // getPrimaryKey returns a column position, so this compares positions: objectId must be
        // the key column itself, not merely a column that exists.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // Matches initTable, which adds the search index together with the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here on each non-key field gets the same three checks: it exists, it has the
        // expected type, and its column is not nullable.
        if (!columnTypes.containsKey("userName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userName' in existing Realm file.");
        }
        // A nullable userName column is enough to fail, even when no row holds null, because the
        // accessors assume non-null values.
        if (table.isColumnNullable(columnInfo.userNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'userName' or migrate using RealmObjectSchema.setNullable().");
        }
        // teamId needs a non-nullable STRING column.
        if (!columnTypes.containsKey("teamId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'teamId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("teamId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'teamId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.teamIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'teamId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'teamId' or migrate using RealmObjectSchema.setNullable().");
        }
        // productId needs a non-nullable STRING column.
        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'productId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Date fields require the DATE column type; a string or integer column under the same name
        // fails the type check.
        if (!columnTypes.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'createdAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createdAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
        }
        // updatedAt must be a non-nullable DATE column.
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updatedAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        // refreshAt must be a non-nullable DATE column.
        if (!columnTypes.containsKey("refreshAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'refreshAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'refreshAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.refreshAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'refreshAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'refreshAt' or migrate using RealmObjectSchema.setNullable().");
        }
        // userUpdatedAt must be a non-nullable DATE column.
        if (!columnTypes.containsKey("userUpdatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userUpdatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userUpdatedAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'userUpdatedAt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userUpdatedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userUpdatedAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'userUpdatedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        // paidThroughDate must be a non-nullable DATE column.
        if (!columnTypes.containsKey("paidThroughDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paidThroughDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paidThroughDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'paidThroughDate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paidThroughDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paidThroughDate' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'paidThroughDate' or migrate using RealmObjectSchema.setNullable().");
        }
        // Integer fields are stored as the INTEGER column type whatever the Java width is.
        if (!columnTypes.containsKey("projectCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'projectCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("projectCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'projectCount' in existing Realm file.");
        }
        // A nullable column cannot back a primitive int, because the getter has no way to return
        // null, so this case is fatal too.
        if (table.isColumnNullable(columnInfo.projectCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'projectCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'projectCount' or migrate using RealmObjectSchema.setNullable().");
        }
        // shareCount needs the same INTEGER, non-nullable layout as projectCount.
        if (!columnTypes.containsKey("shareCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shareCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shareCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'shareCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shareCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shareCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'shareCount' or migrate using RealmObjectSchema.setNullable().");
        }
        // website must be a non-nullable STRING column.
        if (!columnTypes.containsKey("website")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'website' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("website") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'website' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.websiteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'website' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'website' or migrate using RealmObjectSchema.setNullable().");
        }
        // phoneNumber must be a non-nullable STRING column.
        if (!columnTypes.containsKey("phoneNumber")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phoneNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("phoneNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phoneNumber' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.phoneNumberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'phoneNumber' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'phoneNumber' or migrate using RealmObjectSchema.setNullable().");
        }
        // The link field is checked differently: first its type, then the table it points to, and
        // it has no nullability check.
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalUserData' for field 'user'");
        }
        // The target table must exist in the file; a link type alone is not enough.
        if (!transaction.hasTable("class_LocalUserData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalUserData' for field 'user'");
        }
        Table userTargetTable = transaction.getTable("class_LocalUserData");
        // Compares the column's actual link target with the table named class_LocalUserData. A
        // link that points to any other table fails, and the message names both tables.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(userTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + userTargetTable.getName() + "'");
        }
        // revoked must be a non-nullable BOOLEAN column.
        if (!columnTypes.containsKey("revoked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'revoked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("revoked") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'revoked' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.revokedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'revoked' does support null values in the existing Realm file. Use corresponding boxed type for field 'revoked' or migrate using RealmObjectSchema.setNullable().");
        }

        // Only reached when every check passed. The returned info is what the constructor of this
        // proxy casts and uses.
        return columnInfo;
    }

    /**
     * Table names carry the class_ prefix. The same literal appears in initTable and
     * validateTable, so all three must change together.
     */
    public static String getTableName() {
        return "class_LocalTeamJoinData";
    }

    /**
     * Returns the shared read-only list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes one managed object from a JSONObject. With update true it first looks
     * for an existing row by objectId and binds a fresh proxy to it; otherwise, or when nothing
     * matches, it creates a new row. Only keys present in the JSON are written, so absent keys
     * keep the row's current or initial values. All setters write, so the Realm must be inside a
     * write transaction.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalTeamJoinData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalTeamJoinData obj = null;
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key. Either case
            // skips the lookup, leaves rowIndex at NO_MATCH and falls through to creating a new
            // object.
            if (!json.isNull("objectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is bound by hand: it is built with the schema's column info and then
                // given the Realm and the matched row. The later setters write into that existing
                // row.
                obj = new io.realm.LocalTeamJoinDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. The objectId variants pass the key to
        // createObject, so the new row starts with its primary key set; a key that is present but
        // null is passed as null.
        if (obj == null) {
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (io.realm.LocalTeamJoinDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class, null);
                } else {
                    obj = (io.realm.LocalTeamJoinDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class, json.getString("objectId"));
                }
            } else {
                // With no objectId key at all, the object is created through the overload that
                // takes no key value.
                obj = (io.realm.LocalTeamJoinDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
            }
        }
        // The key is written again after creation. For a row that was matched or created with this
        // id it is the same value. A JSON null reaches the setter, which throws
        // IllegalArgumentException.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // String fields follow one pattern: a missing key leaves the column alone, a null goes to
        // the setter and is rejected, and any other value is read with getString.
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        // teamId goes through the same present/null/value branching as userName.
        if (json.has("teamId")) {
            if (json.isNull("teamId")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$teamId(null);
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$teamId((String) json.getString("teamId"));
            }
        }
        // productId uses the same string branching.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$productId(null);
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$productId((String) json.getString("productId"));
            }
        }
        // Dates accept two JSON shapes: a string parsed by JsonUtils.stringToDate, or a number
        // taken as epoch milliseconds, so 86400000 becomes exactly one day after the epoch. A JSON
        // null goes to the setter and is rejected there.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        // updatedAt uses the same string-or-number handling as createdAt.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // refreshAt uses the same string-or-number handling.
        if (json.has("refreshAt")) {
            if (json.isNull("refreshAt")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$refreshAt(null);
            } else {
                Object timestamp = json.get("refreshAt");
                if (timestamp instanceof String) {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$refreshAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$refreshAt(new Date(json.getLong("refreshAt")));
                }
            }
        }
        // userUpdatedAt uses the same string-or-number handling.
        if (json.has("userUpdatedAt")) {
            if (json.isNull("userUpdatedAt")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userUpdatedAt(null);
            } else {
                Object timestamp = json.get("userUpdatedAt");
                if (timestamp instanceof String) {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userUpdatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userUpdatedAt(new Date(json.getLong("userUpdatedAt")));
                }
            }
        }
        // paidThroughDate uses the same string-or-number handling. Unlike the streaming reader,
        // this path stores negative numbers as dates before the epoch.
        if (json.has("paidThroughDate")) {
            if (json.isNull("paidThroughDate")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$paidThroughDate(null);
            } else {
                Object timestamp = json.get("paidThroughDate");
                if (timestamp instanceof String) {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$paidThroughDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$paidThroughDate(new Date(json.getLong("paidThroughDate")));
                }
            }
        }
        // Primitive fields reject null here rather than in a setter, because an int setter cannot
        // receive null at all.
        if (json.has("projectCount")) {
            if (json.isNull("projectCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'projectCount' to null.");
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$projectCount((int) json.getInt("projectCount"));
            }
        }
        // Same null rejection for shareCount. A value is read with getInt, which converts whatever
        // JSON value it finds.
        if (json.has("shareCount")) {
            if (json.isNull("shareCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shareCount' to null.");
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$shareCount((int) json.getInt("shareCount"));
            }
        }
        // website uses the same string branching as the other text fields.
        if (json.has("website")) {
            if (json.isNull("website")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$website(null);
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$website((String) json.getString("website"));
            }
        }
        // phoneNumber uses the same string branching.
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        // A nested user object is built or updated by LocalUserDataRealmProxy with the same update
        // flag and then linked. A JSON null clears the link instead of failing, because the link
        // column allows emptiness.
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$user(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalUserData userObj = LocalUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        // revoked rejects null like the int fields and otherwise reads the value with getBoolean.
        if (json.has("revoked")) {
            if (json.isNull("revoked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'revoked' to null.");
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$revoked((boolean) json.getBoolean("revoked"));
            }
        }
        // With update true and a matching row, the result is a new proxy over the existing row,
        // not any instance the caller already holds.
        return obj;
    }

    /**
     * Reads one JSON object from a stream and fills a newly created managed object field by field,
     * in stream order. Unlike the JSONObject path it never looks up an existing row and always
     * calls createObject without a key value; an objectId, when present, is written afterwards
     * through the setter. Names that are not listed are skipped, so extra keys in the input are
     * tolerated.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalTeamJoinData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dravitia.designforce.common.models.local.LocalTeamJoinData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        // beginObject and endObject bracket the loop. The reader must be positioned at the start
        // of an object, and on return it sits just past that object, so a caller looping over an
        // array can go on reading.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // Null tokens are consumed with skipValue before the setter is called. The setter
                // then throws for these non-nullable fields, but the reader has already moved past
                // the null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("userName")) {
                // userName reads with nextString; a null token is skipped and then rejected by the
                // setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userName(null);
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("teamId")) {
                // teamId uses the same null-or-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$teamId(null);
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$teamId((String) reader.nextString());
                }
            } else if (name.equals("productId")) {
                // productId uses the same null-or-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$productId(null);
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$productId((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                // Dates branch on the next token: NULL is consumed and passed to the setter,
                // NUMBER is read as a long, and any other token is read as a string and parsed
                // with JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp is epoch milliseconds, and only values above -1 are
                    // stored. 0 sets the epoch itself, while -1 or any other negative number is
                    // consumed and the field is not written.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                // updatedAt repeats the three-way token check used for createdAt, including
                // dropping negative numbers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("refreshAt")) {
                // refreshAt repeats the three-way token check, with the same handling of negative
                // numbers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$refreshAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$refreshAt(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$refreshAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("userUpdatedAt")) {
                // userUpdatedAt repeats the three-way token check.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userUpdatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userUpdatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$userUpdatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("paidThroughDate")) {
                // paidThroughDate repeats the three-way token check.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$paidThroughDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$paidThroughDate(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$paidThroughDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("projectCount")) {
                // As in the JSONObject path, a null for a primitive field throws, here after the
                // token has been consumed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'projectCount' to null.");
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$projectCount((int) reader.nextInt());
                }
            } else if (name.equals("shareCount")) {
                // shareCount: a null throws, and anything else is read with nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'shareCount' to null.");
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$shareCount((int) reader.nextInt());
                }
            } else if (name.equals("website")) {
                // website uses the same null-or-string handling as the other text fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$website(null);
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$website((String) reader.nextString());
                }
            } else if (name.equals("phoneNumber")) {
                // phoneNumber uses the same null-or-string handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$phoneNumber(null);
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$phoneNumber((String) reader.nextString());
                }
            } else if (name.equals("user")) {
                // A null user token is consumed and the link is cleared; the link allows
                // emptiness, so this does not fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    // The nested user is read from the same reader. The call must leave the reader
                    // just after the nested object, because the loop continues with hasNext and
                    // nextName at this level.
                    com.dravitia.designforce.common.models.local.LocalUserData userObj = LocalUserDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$user(userObj);
                }
            } else if (name.equals("revoked")) {
                // revoked: a null throws after being consumed, and anything else is read with
                // nextBoolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'revoked' to null.");
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) obj).realmSet$revoked((boolean) reader.nextBoolean());
                }
            } else {
                // Values under unlisted names are skipped whole, including nested objects or
                // arrays, so the next name read is always at this object's level.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Fields missing from the stream keep whatever values createObject gave the new row.
        return obj;
    }

    /**
     * Turns any LocalTeamJoinData into a managed one in this Realm. A managed object from another
     * thread throws, and one already managed in a Realm on the same file path is returned
     * unchanged. Otherwise the cache is consulted, and with update true an existing row with the
     * same objectId is overwritten through update; in every other case copy creates a new row.
     */
    public static com.dravitia.designforce.common.models.local.LocalTeamJoinData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamJoinData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the owning Realm's threadId with this Realm's, so an object obtained on another
        // thread cannot be copied in.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compares file paths, not instances, so an object from another instance on the same file
        // and thread is returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts for one whole copy run. It
        // lets a graph with shared or cyclic references produce a single row per source object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalTeamJoinData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalTeamJoinData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source object's own objectId, passed as it is.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$objectId());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalTeamJoinDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Caching before update runs means that a reference back to this object met during
                // update resolves to this row instead of looping.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row matched, so the code falls back to copy while still passing the caller's
                // update flag, which lets nested users be updated.
                canUpdate = false;
            }
        }

        // canUpdate is true here only when both update was requested and a row with the key was
        // found.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's objectId and copies every field onto it. The new
     * object goes into the cache before any field is copied, so a back reference reached through
     * the user link returns this row instead of recursing. The setters enforce non-null, so a
     * source with a null string or date makes a setter throw after the row has been created.
     */
    public static com.dravitia.designforce.common.models.local.LocalTeamJoinData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamJoinData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalTeamJoinData) cachedRealmObject;
        } else {
            // The key value is given to createObject, so the row exists with its primary key
            // before the other fields are filled in.
            com.dravitia.designforce.common.models.local.LocalTeamJoinData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class, ((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$objectId());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$objectId());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$userName(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$userName());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$teamId(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$teamId());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$productId(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$productId());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$createdAt());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$updatedAt());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$refreshAt(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$refreshAt());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$userUpdatedAt(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$userUpdatedAt());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$paidThroughDate(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$paidThroughDate());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$projectCount(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$projectCount());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$shareCount(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$shareCount());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$website(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$website());
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$phoneNumber(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$phoneNumber());
            // For the user link, a source user already handled in this run is taken from the
            // cache; otherwise it goes through LocalUserDataRealmProxy.copyOrUpdate with the same
            // update flag and cache. A null source user clears the link.
            com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$user();
            if (userObj != null) {
                com.dravitia.designforce.common.models.local.LocalUserData cacheuser = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(userObj);
                if (cacheuser != null) {
                    ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$user(cacheuser);
                } else {
                    ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$user(LocalUserDataRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$user(null);
            }
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$revoked(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$revoked());
            // The managed copy returned here is also the value now cached for newObject.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through the native pointer and returns its row
     * index. An object already managed in a Realm on the same file returns its existing row
     * without any writes. A non-null objectId that already exists is handed to
     * Table.throwDuplicatePrimaryKeyException instead of adding a row, which is what separates
     * this method from insertOrUpdate.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamJoinData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        // The native pointer and column info are fetched once. Every write below names the
        // pointer, the column and the row explicitly instead of going through a proxy.
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamJoinDataColumnInfo columnInfo = (LocalTeamJoinDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$objectId();
        // A null objectId skips the lookup, so a new row is added and its key column is not
        // written.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Adds exactly one empty row, and its index is the row written below.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the user link is followed, so a reference back to this object reuses
        // this row index.
        cache.put(object, rowIndex);
        String realmGet$userName = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$userName();
        // Null strings are skipped, leaving the new row's initial column value in place instead of
        // raising an error as the setters would.
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName);
        }
        // teamId is written only when it is non-null.
        String realmGet$teamId = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId);
        }
        // productId is written only when it is non-null.
        String realmGet$productId = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
        }
        // Null dates are skipped in the same way as null strings.
        java.util.Date realmGet$createdAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            // Dates are stored as epoch milliseconds from getTime(), so new Date(1000) is stored
            // as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        }
        // updatedAt follows the same skip-if-null timestamp write.
        java.util.Date realmGet$updatedAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        // refreshAt follows the same skip-if-null timestamp write.
        java.util.Date realmGet$refreshAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$refreshAt();
        if (realmGet$refreshAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
        }
        // userUpdatedAt follows the same skip-if-null timestamp write.
        java.util.Date realmGet$userUpdatedAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$userUpdatedAt();
        if (realmGet$userUpdatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.userUpdatedAtIndex, rowIndex, realmGet$userUpdatedAt.getTime());
        }
        // paidThroughDate follows the same skip-if-null timestamp write.
        java.util.Date realmGet$paidThroughDate = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$paidThroughDate();
        if (realmGet$paidThroughDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex, realmGet$paidThroughDate.getTime());
        }
        // Primitive ints are always written, widened to long, because they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.projectCountIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$projectCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$shareCount());
        // website is written only when it is non-null.
        String realmGet$website = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website);
        }
        // phoneNumber is written only when it is non-null.
        String realmGet$phoneNumber = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber);
        }
        // With a null user nothing is written, so the new row's link stays empty.
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            // A user already inserted in this run is linked by its cached row index. Otherwise
            // LocalUserDataRealmProxy.insert is called with the same cache, and the row index it
            // returns becomes the link value.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = LocalUserDataRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        }
        // The boolean is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.revokedIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$revoked());
        // The returned index is the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer, column info and key column are looked up once and
     * reused for every object. Objects already in the cache are skipped entirely, so an object
     * that appears twice in the iterator, or was already inserted through a link, is written only
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamJoinDataColumnInfo columnInfo = (LocalTeamJoinDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalTeamJoinData object = null;
        while (objects.hasNext()) {
            // Every element must be a LocalTeamJoinData; any other model type fails this cast.
            object = (com.dravitia.designforce.common.models.local.LocalTeamJoinData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object on the same file is only recorded with its existing row
                    // index, so that later links from other objects can point at it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$objectId();
                // A null key skips the lookup, so such objects always get a new row.
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // A duplicate key is handed to throwDuplicatePrimaryKeyException, as in the
                    // single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The cache entry is made before the user link is followed, for the same
                // back-reference reason as in the single insert.
                cache.put(object, rowIndex);
                // String fields are written only when non-null, leaving new-row values otherwise.
                String realmGet$userName = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName);
                }
                String realmGet$teamId = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId);
                }
                String realmGet$productId = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
                }
                // Dates are written as getTime() milliseconds, and only when non-null.
                java.util.Date realmGet$createdAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                }
                java.util.Date realmGet$updatedAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                java.util.Date realmGet$refreshAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$refreshAt();
                if (realmGet$refreshAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
                }
                java.util.Date realmGet$userUpdatedAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$userUpdatedAt();
                if (realmGet$userUpdatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.userUpdatedAtIndex, rowIndex, realmGet$userUpdatedAt.getTime());
                }
                java.util.Date realmGet$paidThroughDate = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$paidThroughDate();
                if (realmGet$paidThroughDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex, realmGet$paidThroughDate.getTime());
                }
                // Both int fields are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.projectCountIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$projectCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$shareCount());
                String realmGet$website = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$website();
                if (realmGet$website != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website);
                }
                String realmGet$phoneNumber = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber);
                }
                // With a null user, no link is written.
                com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    // Users already inserted, whether earlier in this loop or through another call
                    // sharing the cache, are linked by their cached index.
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = LocalUserDataRealmProxy.insert(realm, userObj, cache);
                    }
                    // Here the link is set through the Table wrapper rather than the static native
                    // call used elsewhere, with the same column, row and target index.
                    table.setLink(columnInfo.userIndex, rowIndex, cacheuser);
                }
                // The boolean is always written, as in the single insert.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.revokedIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$revoked());
            }
        }
    }

    /**
     * Same flow as the single insert, but overwriting: a row matching the objectId is reused
     * instead of rejected, and every column is written. Null strings and dates are written with
     * nativeSetNull and a null user clears the link, so a reused row keeps no value from an
     * earlier write.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamJoinData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Already managed in a Realm on the same file: the existing row is returned and
            // nothing is written.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamJoinDataColumnInfo columnInfo = (LocalTeamJoinDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a new row gets its key written; a matched row already holds this key value.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // Cached before the nested user is followed, so a cycle back to this object reuses the
        // row.
        cache.put(object, rowIndex);
        String realmGet$userName = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName);
        } else {
            // Null is written explicitly, unlike in insert, because a reused row may still hold an
            // earlier value.
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex);
        }
        String realmGet$teamId = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId);
        } else {
            // teamId follows the same value-or-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex);
        }
        String realmGet$productId = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
        } else {
            // productId follows the same value-or-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex);
        }
        java.util.Date realmGet$createdAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        } else {
            // A null date clears the column rather than leaving the old timestamp in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            // updatedAt follows the same timestamp-or-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        java.util.Date realmGet$refreshAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$refreshAt();
        if (realmGet$refreshAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
        } else {
            // refreshAt follows the same timestamp-or-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshAtIndex, rowIndex);
        }
        java.util.Date realmGet$userUpdatedAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$userUpdatedAt();
        if (realmGet$userUpdatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.userUpdatedAtIndex, rowIndex, realmGet$userUpdatedAt.getTime());
        } else {
            // userUpdatedAt follows the same timestamp-or-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.userUpdatedAtIndex, rowIndex);
        }
        java.util.Date realmGet$paidThroughDate = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$paidThroughDate();
        if (realmGet$paidThroughDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex, realmGet$paidThroughDate.getTime());
        } else {
            // paidThroughDate follows the same timestamp-or-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex);
        }
        // The int fields overwrite any earlier values unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.projectCountIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$projectCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$shareCount());
        String realmGet$website = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website);
        } else {
            // website follows the value-or-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.websiteIndex, rowIndex);
        }
        String realmGet$phoneNumber = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber);
        } else {
            // phoneNumber follows the value-or-null write.
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                // Nested users also go through the overwriting insertOrUpdate, with the same
                // cache.
                cacheuser = LocalUserDataRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        } else {
            // Clearing the link matters for a reused row, whose old link would otherwise remain.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        // The boolean always overwrites.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.revokedIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$revoked());
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It shares the per-call lookups like the bulk insert, skips
     * cached objects, and never rejects a duplicate key: a matching row is simply overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamJoinDataColumnInfo columnInfo = (LocalTeamJoinDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalTeamJoinData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalTeamJoinData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalTeamJoinData) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects on the same file are recorded with their row index and not
                // rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A new row is added only when the key is null or not found; otherwise the matched
                // row is overwritten in place.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                // The cache entry comes before the nested user, for cycle handling.
                cache.put(object, rowIndex);
                String realmGet$userName = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName);
                } else {
                    // Nulls are written explicitly, matching the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex);
                }
                String realmGet$teamId = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex);
                }
                String realmGet$productId = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex);
                }
                // Dates are written as milliseconds, or cleared to null.
                java.util.Date realmGet$createdAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                java.util.Date realmGet$refreshAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$refreshAt();
                if (realmGet$refreshAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshAtIndex, rowIndex, realmGet$refreshAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshAtIndex, rowIndex);
                }
                java.util.Date realmGet$userUpdatedAt = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$userUpdatedAt();
                if (realmGet$userUpdatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.userUpdatedAtIndex, rowIndex, realmGet$userUpdatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userUpdatedAtIndex, rowIndex);
                }
                java.util.Date realmGet$paidThroughDate = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$paidThroughDate();
                if (realmGet$paidThroughDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex, realmGet$paidThroughDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex);
                }
                // The int fields are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.projectCountIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$projectCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.shareCountIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$shareCount());
                String realmGet$website = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$website();
                if (realmGet$website != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.websiteIndex, rowIndex);
                }
                String realmGet$phoneNumber = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex);
                }
                // The user is linked through its cached or newly upserted row, and the link is
                // cleared when the user is null.
                com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = LocalUserDataRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
                // The boolean is always written.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.revokedIndex, rowIndex, ((LocalTeamJoinDataRealmProxyInterface) object).realmGet$revoked());
            }
        }
    }

    /**
     * Builds an unmanaged copy that stays readable after the Realm is closed, following the user
     * link down to maxDepth. The cache maps each managed object to its copy and to the shallowest
     * depth at which that copy was filled, so shared or cyclic references yield one copy each.
     * Example with maxDepth 1: this object is copied at depth 0, its user at depth 1, and anything
     * the user links to is requested at depth 2 and comes back null.
     */
    public static com.dravitia.designforce.common.models.local.LocalTeamJoinData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalTeamJoinData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or a depth beyond the limit yields null, which the caller stores as an
        // empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalTeamJoinData unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Example: a copy cached at minDepth 2 and reached again at depth 1 has its fields
        // rewritten and minDepth lowered to 1, so its own links get one more level. Reached at
        // depth 3, it is returned as it is.
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dravitia.designforce.common.models.local.LocalTeamJoinData)cachedObject.object;
            } else {
                // The existing instance is refilled rather than replaced, so every earlier
                // reference to it sees the deeper copy.
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalTeamJoinData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached before its fields are set, so a cycle that leads back to this
            // object finds it.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalTeamJoinData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$objectId());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$userName(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$userName());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$teamId(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$teamId());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$productId(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$productId());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$createdAt(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$createdAt());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$refreshAt(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$refreshAt());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$userUpdatedAt(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$userUpdatedAt());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$paidThroughDate(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$paidThroughDate());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$projectCount(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$projectCount());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$shareCount(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$shareCount());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$website(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$website());
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$phoneNumber(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$phoneNumber());

        // Deep copy of user
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$user(LocalUserDataRealmProxy.createDetachedCopy(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
        ((LocalTeamJoinDataRealmProxyInterface) unmanagedObject).realmSet$revoked(((LocalTeamJoinDataRealmProxyInterface) realmObject).realmGet$revoked());
        // All scalar fields are plain values and only the user link depends on the depth.
        return unmanagedObject;
    }

    /**
     * Copies every field except objectId from newObject onto an already managed row. objectId is
     * left alone because the row was found by that same value. copyOrUpdate calls this after it
     * has matched the row and cached it.
     */
    static com.dravitia.designforce.common.models.local.LocalTeamJoinData update(Realm realm, com.dravitia.designforce.common.models.local.LocalTeamJoinData realmObject, com.dravitia.designforce.common.models.local.LocalTeamJoinData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$userName(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$userName());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$teamId(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$teamId());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$productId(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$productId());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$createdAt());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$updatedAt());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$refreshAt(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$refreshAt());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$userUpdatedAt(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$userUpdatedAt());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$paidThroughDate(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$paidThroughDate());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$projectCount(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$projectCount());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$shareCount(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$shareCount());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$website(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$website());
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$phoneNumber(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$phoneNumber());
        // The nested user comes from the cache if it was already handled; otherwise it goes
        // through copyOrUpdate with update fixed to true, whatever the top-level caller passed,
        // since this path is only reached when updating.
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$user();
        if (userObj != null) {
            com.dravitia.designforce.common.models.local.LocalUserData cacheuser = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(userObj);
            if (cacheuser != null) {
                ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$user(cacheuser);
            } else {
                ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$user(LocalUserDataRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$user(null);
        }
        ((LocalTeamJoinDataRealmProxyInterface) realmObject).realmSet$revoked(((LocalTeamJoinDataRealmProxyInterface) newObject).realmGet$revoked());
        // Returns the same managed object that was passed in, now carrying newObject's values.
        return realmObject;
    }

    /**
     * Reads every field through its getter to build a one-line dump. The user is shown only as the
     * word LocalUserData or null, so printing never recurses into the linked object.
     */
    @Override
    public String toString() {
        // For an invalid object (a deleted row or an unusable Realm) a fixed text is returned
        // instead of calling the getters, which all read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalTeamJoinData = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamId:");
        stringBuilder.append(realmGet$teamId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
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
        stringBuilder.append("{userUpdatedAt:");
        stringBuilder.append(realmGet$userUpdatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paidThroughDate:");
        stringBuilder.append(realmGet$paidThroughDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectCount:");
        stringBuilder.append(realmGet$projectCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shareCount:");
        stringBuilder.append(realmGet$shareCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(realmGet$website());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        // This is only a presence marker; a proxy for the user is still obtained to test for null.
        stringBuilder.append(realmGet$user() != null ? "LocalUserData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revoked:");
        stringBuilder.append(realmGet$revoked());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row binding; the static helpers use it to inspect and bind other
     * proxies.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is built from the Realm path, table name and row index, never from field values, so
     * two proxies over the same row hash alike. Example with both names null and row index 5: 17,
     * then 31*17 = 527, then 31*527 = 16337, then 31*16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring the high half into the low half. For index
        // 2^32 + 3 this gives 1 ^ 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal when both are this exact proxy class and point at the same path, table
     * and row, which matches hashCode; field values are never compared. An unmanaged model
     * instance is never equal to a proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass excludes subclasses and the plain model class, not only
        // unrelated types.
        if (o == null || getClass() != o.getClass()) return false;

        LocalTeamJoinDataRealmProxy aLocalTeamJoinData = (LocalTeamJoinDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalTeamJoinData.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalTeamJoinData.proxyState.getRow$realm().getTable().getName();
        // Table names are compared in the same null-tolerant way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same row index in the same table of the same file means the same stored object.
        if (proxyState.getRow$realm().getIndex() != aLocalTeamJoinData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
