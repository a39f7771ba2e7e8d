/*
 * Maps the LocalSocialAccountData model onto one Realm table row, so that reading or writing a
 * property reads or writes a column through a ProxyState that holds the owning Realm and the row.
 * Column positions are resolved once into the nested column-info class and shared by every
 * accessor. Static helpers create or check the table schema, build managed objects from JSON
 * objects or JSON streams, copy unmanaged objects in (copyOrUpdate picks between copy and update),
 * bulk-write rows through native table calls, and make unmanaged detached copies. The recursive
 * helpers share a caller-supplied identity map keyed by the source object, so a linked token
 * record or a self-referencing sub-account is written only once and cycles stop. A proxy must have
 * its Realm and row set on its ProxyState before any accessor runs.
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
 * Proxy subclass of the model whose accessors bypass the model's own fields and go straight to the
 * row held in proxyState. Instances come either from realm.createObject or from the constructor
 * followed by setRealm$realm and setRow$realm, as createOrUpdateUsingJsonObject and copyOrUpdate
 * do. Every getter and setter calls checkIfValid on the owning Realm before it touches the row.
 * Non-nullable columns reject null in their setters with IllegalArgumentException instead of
 * writing an empty value.
 */
@SuppressWarnings("all")
public class LocalSocialAccountDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalSocialAccountData
    implements RealmObjectProxy, LocalSocialAccountDataRealmProxyInterface {

    /**
     * Holds the column index of each of the 12 persisted fields for one table, so that accessors
     * can address columns by number instead of looking up names on every call. It is built from
     * the table that validateTable has opened, which means the indices match the file actually in
     * use and not the order of the declarations below.
     */
    static final class LocalSocialAccountDataColumnInfo extends ColumnInfo {

        /**
         * One index per field; the accessors, the insert helpers and validateTable all read these,
         * and the native calls take them as column numbers within the row.
         */
        public final long idIndex;
        public final long networkIndex;
        public final long networkUserIdIndex;
        public final long profileUrlIndex;
        public final long usernameIndex;
        public final long nameIndex;
        public final long branderUserIdIndex;
        public final long updatedAtIndex;
        public final long syncTimeIndex;
        public final long privateDataIndex;
        public final long subAccountsIndex;
        public final long activeIndex;

        /**
         * Resolves each column's index in the given table by field name, with the path and class
         * name passed along for use in error messages. It stores each index both in its own final
         * field and in a name-to-index map. The order of the lookups does not affect the result,
         * because every lookup is by name.
         */
        LocalSocialAccountDataColumnInfo(String path, Table table) {
            // Sized for the 12 entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.idIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "id");
            indicesMap.put("id", this.idIndex);
            this.networkIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "network");
            indicesMap.put("network", this.networkIndex);
            this.networkUserIdIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "networkUserId");
            indicesMap.put("networkUserId", this.networkUserIdIndex);
            this.profileUrlIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "profileUrl");
            indicesMap.put("profileUrl", this.profileUrlIndex);
            this.usernameIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "username");
            indicesMap.put("username", this.usernameIndex);
            this.nameIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "name");
            indicesMap.put("name", this.nameIndex);
            this.branderUserIdIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "branderUserId");
            indicesMap.put("branderUserId", this.branderUserIdIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.syncTimeIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "syncTime");
            indicesMap.put("syncTime", this.syncTimeIndex);
            this.privateDataIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "privateData");
            indicesMap.put("privateData", this.privateDataIndex);
            this.subAccountsIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "subAccounts");
            indicesMap.put("subAccounts", this.subAccountsIndex);
            this.activeIndex = getValidColumnIndex(path, table, "LocalSocialAccountData", "active");
            indicesMap.put("active", this.activeIndex);

            // Publishes the name-to-index map through the base ColumnInfo, so code that only knows
            // a field's name can still find its column.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Java names of the persisted fields, in the same order as the columns that initTable adds;
     * getFieldNames hands this list out.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("network");
        fieldNames.add("networkUserId");
        fieldNames.add("profileUrl");
        fieldNames.add("username");
        fieldNames.add("name");
        fieldNames.add("branderUserId");
        fieldNames.add("updatedAt");
        fieldNames.add("syncTime");
        fieldNames.add("privateData");
        fieldNames.add("subAccounts");
        fieldNames.add("active");
        // Wrapped as unmodifiable because the same instance is returned to every caller of
        // getFieldNames, and no caller can change it for the others.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions shared by every accessor of this proxy; the constructor receives them from
     * the schema.
     */
    private final LocalSocialAccountDataColumnInfo columnInfo;
    /**
     * Holds the owning Realm and the row this proxy reads and writes; callers fill both in after
     * construction.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalSocialAccountData> proxyState;
    /**
     * Lazily built view over the subAccounts link list. Once created, it is reused for the life of
     * the proxy, so every call to the getter returns the same RealmList instance.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsRealmList;

    /**
     * Takes the ColumnInfo that the schema keeps for this class and casts it to the concrete type,
     * so a ColumnInfo for any other class fails here with ClassCastException. The ProxyState
     * starts without a Realm or a row; callers must set both before the first accessor call, or
     * that call cannot reach a row.
     */
    LocalSocialAccountDataRealmProxy(ColumnInfo columnInfo) {
        // The cast ties this proxy to the 12 named index fields above.
        this.columnInfo = (LocalSocialAccountDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalSocialAccountData>(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class, this);
    }

    /**
     * Reads the primary-key string straight from the current row. The cast to String has no effect
     * at run time.
     */
    @SuppressWarnings("cast")
    public  String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Writes the primary-key column. Null is rejected before any write, so the row keeps its
     * previous id when the argument is null.
     */
    public void realmSet$id( String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The id column is created as NOT_NULLABLE in initTable, so null is refused here rather
        // than passed down to the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, (String) value);
    }

    /**
     * Reads the network string from the row; this and the other plain string getters below differ
     * only in the column index they use.
     */
    public  String realmGet$network() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.networkIndex);
    }

    /**
     * Writes the network string and rejects null just as the id setter does; the string setters
     * that follow keep the same rule for their own columns.
     */
    public void realmSet$network( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'network' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.networkIndex, (String) value);
    }

    public  String realmGet$networkUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.networkUserIdIndex);
    }

    public void realmSet$networkUserId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'networkUserId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.networkUserIdIndex, (String) value);
    }

    public  String realmGet$profileUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.profileUrlIndex);
    }

    public void realmSet$profileUrl( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'profileUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.profileUrlIndex, (String) value);
    }

    public  String realmGet$username() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.usernameIndex);
    }

    public void realmSet$username( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'username' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.usernameIndex, (String) value);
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

    public  String realmGet$branderUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.branderUserIdIndex);
    }

    public void realmSet$branderUserId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'branderUserId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.branderUserIdIndex, (String) value);
    }

    /**
     * Returns the stored date as a java.util.Date that getDate builds from the column.
     */
    public  Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    /**
     * Dates are non-nullable like the strings, so a null Date is refused before setDate is
     * reached.
     */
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
     * Follows the single link to the token table. The link column stores a row index in that
     * table, and realm.get wraps that row in a managed LocalSocialAccountTokenData object.
     */
    public com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData realmGet$privateData() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset link means no token record is attached, so the getter returns null instead of
        // asking for a target row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.privateDataIndex)) {
            return null;
        }
        // Each call builds a new managed wrapper around the linked row; no wrapper is cached for
        // this link.
        return (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData.class, proxyState.getRow$realm().getLink(columnInfo.privateDataIndex));
    }

    /**
     * Points the link at another managed token object, or clears the link when given null.
     */
    public void realmSet$privateData(com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData value) {
        proxyState.getRealm$realm().checkIfValid();
        // Null is allowed here, unlike the string setters, because a link column may be empty;
        // nullifyLink clears it and the method returns early.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.privateDataIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in this row's link column, which makes the two objects
        // share one token row instead of copying it.
        proxyState.getRow$realm().setLink(columnInfo.privateDataIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the live list of linked sub-accounts, which point back into this same table. Changes
     * made through the returned list write to the row's link list at once.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> realmGet$subAccounts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subAccountsRealmList != null) {
            return subAccountsRealmList;
        } else {
            // Opens the native link list for this row's subAccounts column; the RealmList below
            // wraps it together with the owning Realm.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.subAccountsIndex);
            subAccountsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData>(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class, linkView, proxyState.getRealm$realm());
            return subAccountsRealmList;
        }
    }

    // The model declares this setter with a raw RealmList; a raw parameter overrides both it
    // and the generic one of the interface.
    public void realmSet$subAccounts(RealmList value) {
        // Replaces the whole link list with the given elements; no old entry is kept.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.subAccountsIndex);
        // Clearing comes before any check, so a null argument leaves an empty list. If an element
        // fails a check further down, the list keeps only the elements added before that element.
        links.clear();
        if (value == null) {
            return;
        }
        // The raw parameter is cast so that each element can be read as a RealmModel; the checks
        // below then need every element to be a managed proxy.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // A link needs a stored row, so an unmanaged or deleted element throws
            // IllegalArgumentException.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The Realm instances are compared by reference, as in realmSet$privateData.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index; the list keeps the order of the argument, and a
            // repeated element adds a second link to the same row.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the boolean column; it has no null state, so there is no null handling.
     */
    public  boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    /**
     * The primitive parameter cannot be null, so unlike the other setters this one has no null
     * check.
     */
    public void realmSet$active( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, (boolean) value);
    }

    /**
     * Creates the class_LocalSocialAccountData table with all 12 columns when it does not exist
     * yet, and otherwise returns the existing table without looking at its columns; validateTable
     * does that checking. Columns are added in the same order as FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Creation runs only on the first call for a file; later calls skip to the plain lookup at
        // the end.
        if (!transaction.hasTable("class_LocalSocialAccountData")) {
            Table table = transaction.getTable("class_LocalSocialAccountData");
            table.addColumn(RealmFieldType.STRING, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "network", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "networkUserId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "profileUrl", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "username", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "name", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "branderUserId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "syncTime", Table.NOT_NULLABLE);
            // The privateData link column needs its target table, so the token table is created
            // first when it is missing.
            if (!transaction.hasTable("class_LocalSocialAccountTokenData")) {
                LocalSocialAccountTokenDataRealmProxy.initTable(transaction);
            }
            // An OBJECT column holds at most one link into the token table.
            table.addColumnLink(RealmFieldType.OBJECT, "privateData", transaction.getTable("class_LocalSocialAccountTokenData"));
            if (!transaction.hasTable("class_LocalSocialAccountData")) {
                LocalSocialAccountDataRealmProxy.initTable(transaction);
            }
            // A LIST column holds any number of links, and here they point back into this same
            // table, so each account can hold other accounts as sub-accounts.
            table.addColumnLink(RealmFieldType.LIST, "subAccounts", transaction.getTable("class_LocalSocialAccountData"));
            table.addColumn(RealmFieldType.BOOLEAN, "active", Table.NOT_NULLABLE);
            // The id column gets a search index and is then made the primary key; findFirstString
            // lookups by id in the JSON and copy helpers search this column.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned unchanged.
        return transaction.getTable("class_LocalSocialAccountData");
    }

    /**
     * Checks that the table already in the file matches this model, and returns the resolved
     * column indices that the schema hands to new proxies. Any mismatch throws
     * RealmMigrationNeededException carrying the file path, except a null stored in the id column,
     * which throws IllegalStateException. The checks stop at the first mismatch found.
     */
    public static LocalSocialAccountDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalSocialAccountData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalSocialAccountData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalSocialAccountData");
        // The column count must be exactly 12. A file with 11 columns, for example, fails here
        // with "expected 12 but was 11" before any single field is looked at.
        final long columnCount = table.getColumnCount();
        if (columnCount != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each of the 12 column names to its type so that each field below can be checked by
        // name, whatever its position.
        for (long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The index lookups happen before the per-field checks, because several checks ask the
        // table about a column by its resolved index.
        final LocalSocialAccountDataColumnInfo columnInfo = new LocalSocialAccountDataColumnInfo(transaction.getPath(), table);

        // Each field gets up to three checks in turn: the column exists, its type matches, and
        // then a nullability or key check.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // A nullable id column is accepted while it holds no null; finding a null stops with
        // IllegalStateException, because that row could not take part in a non-null primary key.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The id column must be the table's primary key, and must also carry a search index, which
        // the next check tests.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("network")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'network' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("network") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'network' in existing Realm file.");
        }
        // The string, date and boolean columns here must all be non-nullable, because the setters
        // never write null to them.
        if (table.isColumnNullable(columnInfo.networkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'network' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'network' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("networkUserId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'networkUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("networkUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'networkUserId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.networkUserIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'networkUserId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'networkUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profileUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profileUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profileUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profileUrl' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.profileUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profileUrl' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'profileUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("username")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'username' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("username") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'username' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.usernameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'username' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'username' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("branderUserId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'branderUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("branderUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'branderUserId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.branderUserIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'branderUserId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'branderUserId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("privateData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'privateData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // privateData must be a single-object link column, and its target table must exist with
        // the same schema as the token table.
        if (columnTypes.get("privateData") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSocialAccountTokenData' for field 'privateData'");
        }
        if (!transaction.hasTable("class_LocalSocialAccountTokenData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSocialAccountTokenData' for field 'privateData'");
        }
        Table privateDataTargetTable = transaction.getTable("class_LocalSocialAccountTokenData");
        // Compares the schema of the column's real link target with the token table found by name,
        // so a link aimed at some other table is caught.
        if (!table.getLinkTarget(columnInfo.privateDataIndex).hasSameSchema(privateDataTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'privateData': '" + table.getLinkTarget(columnInfo.privateDataIndex).getName() + "' expected - was '" + privateDataTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("subAccounts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subAccounts'");
        }
        // subAccounts must be a list link whose target matches this class's own table.
        if (columnTypes.get("subAccounts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSocialAccountData' for field 'subAccounts'");
        }
        if (!transaction.hasTable("class_LocalSocialAccountData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSocialAccountData' for field 'subAccounts'");
        }
        Table subAccountsTargetTable = transaction.getTable("class_LocalSocialAccountData");
        // Same target check as for privateData, here for the self-referencing list.
        if (!table.getLinkTarget(columnInfo.subAccountsIndex).hasSameSchema(subAccountsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'subAccounts': '" + table.getLinkTarget(columnInfo.subAccountsIndex).getName() + "' expected - was '" + subAccountsTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("active")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'active' in existing Realm file.");
        }
        // active must be non-nullable, since the proxy reads and writes it as a primitive boolean.
        if (table.isColumnNullable(columnInfo.activeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'active' does support null values in the existing Realm file. Use corresponding boxed type for field 'active' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all 12 fields pass; the caller keeps this object and passes it to each
        // new proxy.
        return columnInfo;
    }

    /**
     * Table name used by every lookup in this class: the model name with the class_ prefix that
     * initTable also uses.
     */
    public static String getTableName() {
        return "class_LocalSocialAccountData";
    }

    /**
     * Returns the shared unmodifiable list of persisted field names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one managed object from a JSONObject. With update set, it first looks for
     * an existing row whose id equals the JSON id and wraps that row; otherwise it creates a new
     * object, keyed by the JSON id when one is present. It then writes only the keys present in
     * the JSON, so absent keys keep their stored values. Nested privateData and each subAccounts
     * entry are handled by recursive calls that receive the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalSocialAccountData obj = null;
        // The lookup by primary key runs only in update mode; in insert mode a new object is
        // always created below.
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // A missing or JSON-null id leaves rowIndex at NO_MATCH, so such input never finds an
            // existing row.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A matching row is wrapped in a new proxy, and its Realm and row are set right after
            // construction, as the proxy needs before any accessor call.
            if (rowIndex != Table.NO_MATCH) {
                obj = new io.realm.LocalSocialAccountDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached with no object in insert mode, or in update mode when no row matched the id.
        if (obj == null) {
            // When the JSON has an id, the object is created with that id as its primary key
            // value; without an id key, the single-argument createObject is used.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.LocalSocialAccountDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class, null);
                } else {
                    obj = (io.realm.LocalSocialAccountDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class, json.getString("id"));
                }
            } else {
                obj = (io.realm.LocalSocialAccountDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
            }
        }
        // Present keys are written through the interface setters, so a JSON null for any string or
        // date field reaches a setter that throws IllegalArgumentException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("network")) {
            if (json.isNull("network")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$network(null);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$network((String) json.getString("network"));
            }
        }
        if (json.has("networkUserId")) {
            if (json.isNull("networkUserId")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$networkUserId(null);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$networkUserId((String) json.getString("networkUserId"));
            }
        }
        if (json.has("profileUrl")) {
            if (json.isNull("profileUrl")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$profileUrl(null);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$profileUrl((String) json.getString("profileUrl"));
            }
        }
        if (json.has("username")) {
            if (json.isNull("username")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$username(null);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$username((String) json.getString("username"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("branderUserId")) {
            if (json.isNull("branderUserId")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$branderUserId(null);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$branderUserId((String) json.getString("branderUserId"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                // A timestamp may arrive as a string, which JsonUtils.stringToDate parses, or as a
                // number of milliseconds. For example, a value of 1000 becomes new Date(1000), one
                // second after the epoch.
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("syncTime")) {
            if (json.isNull("syncTime")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$syncTime(null);
            } else {
                Object timestamp = json.get("syncTime");
                if (timestamp instanceof String) {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$syncTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$syncTime(new Date(json.getLong("syncTime")));
                }
            }
        }
        // A JSON null clears the link. A nested object is created or updated through the token
        // proxy and then linked, which needs it to be a managed object of this Realm.
        if (json.has("privateData")) {
            if (json.isNull("privateData")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$privateData(null);
            } else {
                // The same update flag is passed on, so in update mode an existing token row with
                // a matching key is reused by that helper instead of a new row being added.
                com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData privateDataObj = LocalSocialAccountTokenDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("privateData"), update);
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$privateData(privateDataObj);
            }
        }
        // A JSON null clears the list through realmSet$subAccounts. An array replaces the list: it
        // is cleared first, and then one entry is added per array element, in array order.
        if (json.has("subAccounts")) {
            if (json.isNull("subAccounts")) {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$subAccounts(null);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmGet$subAccounts().clear();
                JSONArray array = json.getJSONArray("subAccounts");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is processed recursively by this same method, so sub-accounts
                    // can carry their own subAccounts arrays to any depth the JSON has.
                    com.dravitia.designforce.common.models.local.LocalSocialAccountData item = LocalSocialAccountDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmGet$subAccounts().add(item);
                }
            }
        }
        // active has no null state, so a JSON null throws at once; a missing key leaves the stored
        // value as it was.
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        // Returns the managed object, whether it was found or newly created.
        return obj;
    }

    /**
     * Creates one new managed object and then fills it field by field while reading a streamed
     * JSON object. It never looks up an existing row, so it always adds a row. The reader must be
     * positioned at the start of an object, and on return it is positioned just after that
     * object's closing brace.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, so the id key has no effect on which row
        // is used; it is only written through the setter when it appears in the stream.
        com.dravitia.designforce.common.models.local.LocalSocialAccountData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        // Enters the object; each loop pass below reads one name and then consumes exactly one
        // value, so the reader stays in step.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For a null token, skipValue consumes it and the setter is then called with null,
                // which throws for these non-nullable fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("network")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$network(null);
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$network((String) reader.nextString());
                }
            } else if (name.equals("networkUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$networkUserId(null);
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$networkUserId((String) reader.nextString());
                }
            } else if (name.equals("profileUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$profileUrl(null);
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$profileUrl((String) reader.nextString());
                }
            } else if (name.equals("username")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$username(null);
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$username((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("branderUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$branderUserId(null);
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$branderUserId((String) reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric timestamp is read as milliseconds since the epoch.
                    long timestamp = reader.nextLong();
                    // Only values of 0 or more are stored. A negative number is consumed but not
                    // written, so the date column keeps whatever it held before.
                    if (timestamp > -1) {
                        ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("syncTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$syncTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$syncTime(new Date(timestamp));
                    }
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$syncTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("privateData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$privateData(null);
                } else {
                    // The nested object is read in place from the same reader, so the stream
                    // advances past it before the loop continues.
                    com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData privateDataObj = LocalSocialAccountTokenDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$privateData(privateDataObj);
                }
            } else if (name.equals("subAccounts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$subAccounts(null);
                } else {
                    // The array is read element by element, and each element becomes a new
                    // sub-account through a recursive call on the same reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Every element creates a new row, because this method never looks up
                        // existing rows.
                        com.dravitia.designforce.common.models.local.LocalSocialAccountData item = LocalSocialAccountDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalSocialAccountDataRealmProxyInterface) obj).realmGet$subAccounts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("active")) {
                // active has no null state, so a null value is consumed and then rejected with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) obj).realmSet$active((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped with their whole value, nested content included, so
                // fields outside this model do not disturb parsing.
                reader.skipValue();
            }
        }
        // Closes the object, matching the beginObject call above.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object of this Realm for the given object. Objects already managed by a
     * Realm at the same path come back unchanged, and an object already in the cache gets its
     * earlier copy. Otherwise, with update set and a row with the same id present, that row is
     * overwritten through update; in every other case a new row is made through copy. The cache
     * maps source objects to their managed copies across the whole recursive copy.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread cannot be copied, and the attempt throws
        // IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm's file, so it is returned as is
        // and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Returns the managed copy made earlier in the same copy operation, so an object reached
        // twice, or through a cycle of sub-accounts, maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalSocialAccountData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalSocialAccountData realmObject = null;
        // Starts from the caller's flag and drops to false when no row with this id exists, so
        // update mode falls back to inserting.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // Looks up the row by the object's id in the primary-key column.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalSocialAccountDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The wrapper goes into the cache before update runs, so links met during the
                // update that lead back to this object find it.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No existing row, so the object is inserted through copy, which keeps the update
                // flag for nested objects.
                canUpdate = false;
            }
        }

        // Exactly one of update and copy runs; both return the managed object.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's id and copies every field into it. Links are
     * resolved through the cache or copied recursively with copyOrUpdate. An object already in the
     * cache returns its existing copy without a new row being made.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalSocialAccountData) cachedRealmObject;
        } else {
            // The row is created with the source's id as its primary key, so the setter call for
            // id just below writes the same value again.
            com.dravitia.designforce.common.models.local.LocalSocialAccountData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class, ((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$id());
            // Registering the new object before any link is copied lets cycles end. A sub-account
            // that lists this account again finds it in the cache instead of recursing without
            // end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$id(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$id());
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$network(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$network());
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$networkUserId(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$networkUserId());
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$profileUrl(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$profileUrl());
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$username(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$username());
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$name(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$name());
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$branderUserId(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$branderUserId());
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$updatedAt());
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$syncTime(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$syncTime());
            // A null privateData clears the link. Otherwise the earlier copy is reused, or the
            // token object is copied with the same update flag.
            com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData privateDataObj = ((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$privateData();
            if (privateDataObj != null) {
                // The cache maps any source object to its managed copy; the cast assumes this
                // entry was made for a token object.
                com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData cacheprivateData = (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData) cache.get(privateDataObj);
                if (cacheprivateData != null) {
                    ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$privateData(cacheprivateData);
                } else {
                    ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$privateData(LocalSocialAccountTokenDataRealmProxy.copyOrUpdate(realm, privateDataObj, update, cache));
                }
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$privateData(null);
            }
            // Copies sub-accounts in list order, appending each managed copy to the new row's live
            // list. A null list leaves the new row's list empty.
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsList = ((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$subAccounts();
            if (subAccountsList != null) {
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsRealmList = ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$subAccounts();
                // The index loop rereads subAccountsList.get(i) for the recursive call, which
                // gives the same element as subAccountsItem.
                for (int i = 0; i < subAccountsList.size(); i++) {
                    com.dravitia.designforce.common.models.local.LocalSocialAccountData subAccountsItem = subAccountsList.get(i);
                    com.dravitia.designforce.common.models.local.LocalSocialAccountData cachesubAccounts = (com.dravitia.designforce.common.models.local.LocalSocialAccountData) cache.get(subAccountsItem);
                    if (cachesubAccounts != null) {
                        subAccountsRealmList.add(cachesubAccounts);
                    } else {
                        // A recursive copyOrUpdate may update an existing row by id or create a
                        // new one, according to the update flag.
                        subAccountsRealmList.add(LocalSocialAccountDataRealmProxy.copyOrUpdate(realm, subAccountsList.get(i), update, cache));
                    }
                }
            }
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$active(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$active());
            // The managed copy is returned after the last scalar, active, has been copied.
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row with direct native calls, without building a managed proxy,
     * and returns its row index. Linked token and sub-account objects not yet in the cache are
     * inserted first, recursively. An id that already exists in the table is not reused; it is
     * passed to Table.throwDuplicatePrimaryKeyException instead.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountData object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at this path is not written again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        // The native table pointer lets each column be written without proxy or accessor overhead.
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialAccountDataColumnInfo columnInfo = (LocalSocialAccountDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // With a null id no lookup is done, so a new row is always added and its primary-key
        // column is left unset.
        String primaryKeyValue = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new empty row is added and gets its primary key before the other columns are written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // Plain insert never overwrites: a row that already has this id leads to the
            // duplicate-key call rather than a reuse of the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before any link is followed, so a sub-account that refers back to this object
        // gets this row index instead of causing another insert.
        cache.put(object, rowIndex);
        // Null strings and dates are skipped, which leaves the new row's default values in those
        // columns instead of writing null.
        String realmGet$network = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$network();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network);
        }
        String realmGet$networkUserId = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$networkUserId();
        if (realmGet$networkUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkUserIdIndex, rowIndex, realmGet$networkUserId);
        }
        String realmGet$profileUrl = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$profileUrl();
        if (realmGet$profileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileUrlIndex, rowIndex, realmGet$profileUrl);
        }
        String realmGet$username = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username);
        }
        String realmGet$name = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        String realmGet$branderUserId = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$branderUserId();
        if (realmGet$branderUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branderUserIdIndex, rowIndex, realmGet$branderUserId);
        }
        // Dates are stored as milliseconds since the epoch through nativeSetTimestamp;
        // Date.getTime supplies that number.
        java.util.Date realmGet$updatedAt = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        java.util.Date realmGet$syncTime = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
        }
        // The token object is inserted through its own proxy only when it is not already in the
        // cache; either way its row index then becomes the link value.
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData privateDataObj = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$privateData();
        if (privateDataObj != null) {
            // The cache maps objects of any model class to row indices, so a token object shared
            // by several accounts is inserted only once.
            Long cacheprivateData = cache.get(privateDataObj);
            if (cacheprivateData == null) {
                cacheprivateData = LocalSocialAccountTokenDataRealmProxy.insert(realm, privateDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.privateDataIndex, rowIndex, cacheprivateData);
        }
        // A null list writes no links; otherwise the list is opened natively, filled in order, and
        // then closed.
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsList = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$subAccounts();
        if (subAccountsList != null) {
            // The native link view is opened here and closed after the loop; each native handle
            // opened in this method is closed before it returns.
            long subAccountsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subAccountsIndex, rowIndex);
            for (com.dravitia.designforce.common.models.local.LocalSocialAccountData subAccountsItem : subAccountsList) {
                Long cacheItemIndexsubAccounts = cache.get(subAccountsItem);
                if (cacheItemIndexsubAccounts == null) {
                    cacheItemIndexsubAccounts = LocalSocialAccountDataRealmProxy.insert(realm, subAccountsItem, cache);
                }
                // Appends the sub-account's row index; an item that appears twice in the list gets
                // two links to the same row.
                LinkView.nativeAdd(subAccountsNativeLinkViewPtr, cacheItemIndexsubAccounts);
            }
            // Closing releases the native link view handle opened above.
            LinkView.nativeClose(subAccountsNativeLinkViewPtr);
        }
        // The boolean is always written, since a primitive has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$active());
        return rowIndex;
    }

    /**
     * Bulk form of insert: it opens the table, column info and primary key once, then writes each
     * object from the iterator with the same steps as the single-object insert. Objects already in
     * the cache are skipped, so an object listed twice, or already written as someone's
     * sub-account, is written once. Each object's links still go through the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialAccountDataColumnInfo columnInfo = (LocalSocialAccountDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalSocialAccountData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalSocialAccountData) objects.next();
            // A cache hit means this object was already written during this call, either earlier
            // in the iterator or as a link target.
            if(!cache.containsKey(object)) {
                // An object already managed by a Realm at this path is recorded with its existing
                // row index and skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$id();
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
                // Cached before its links are followed, for the same cycle reason as in the
                // single-object insert.
                cache.put(object, rowIndex);
                String realmGet$network = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$network();
                if (realmGet$network != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network);
                }
                String realmGet$networkUserId = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$networkUserId();
                if (realmGet$networkUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkUserIdIndex, rowIndex, realmGet$networkUserId);
                }
                String realmGet$profileUrl = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$profileUrl();
                if (realmGet$profileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileUrlIndex, rowIndex, realmGet$profileUrl);
                }
                String realmGet$username = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$username();
                if (realmGet$username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username);
                }
                String realmGet$name = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }
                String realmGet$branderUserId = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$branderUserId();
                if (realmGet$branderUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branderUserIdIndex, rowIndex, realmGet$branderUserId);
                }
                java.util.Date realmGet$updatedAt = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                java.util.Date realmGet$syncTime = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$syncTime();
                if (realmGet$syncTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
                }
                com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData privateDataObj = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$privateData();
                if (privateDataObj != null) {
                    Long cacheprivateData = cache.get(privateDataObj);
                    if (cacheprivateData == null) {
                        cacheprivateData = LocalSocialAccountTokenDataRealmProxy.insert(realm, privateDataObj, cache);
                    }
                    // Here the link is set through the Table object instead of the native static
                    // call; the target row index is the same.
                    table.setLink(columnInfo.privateDataIndex, rowIndex, cacheprivateData);
                }
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsList = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$subAccounts();
                if (subAccountsList != null) {
                    long subAccountsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subAccountsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalSocialAccountData subAccountsItem : subAccountsList) {
                        Long cacheItemIndexsubAccounts = cache.get(subAccountsItem);
                        if (cacheItemIndexsubAccounts == null) {
                            cacheItemIndexsubAccounts = LocalSocialAccountDataRealmProxy.insert(realm, subAccountsItem, cache);
                        }
                        LinkView.nativeAdd(subAccountsNativeLinkViewPtr, cacheItemIndexsubAccounts);
                    }
                    LinkView.nativeClose(subAccountsNativeLinkViewPtr);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$active());
            }
        }
    }

    /**
     * Writes one object with upsert rules and returns its row index. A row with the same id is
     * reused, otherwise a new one is added, and then every column is written. Unlike insert, null
     * values are written explicitly and the sub-account list is cleared and rebuilt, so the row
     * ends up mirroring the object exactly. Linked objects go through insertOrUpdate recursively
     * unless already cached.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialAccountDataColumnInfo columnInfo = (LocalSocialAccountDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate check here: a matching id simply selects the row to overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // Cached before links are followed, so self-references resolve to this row index.
        cache.put(object, rowIndex);
        String realmGet$network = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$network();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network);
        } else {
            // A null value is written with nativeSetNull instead of being skipped, so an existing
            // row gets no stale value in this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, rowIndex);
        }
        String realmGet$networkUserId = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$networkUserId();
        if (realmGet$networkUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkUserIdIndex, rowIndex, realmGet$networkUserId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.networkUserIdIndex, rowIndex);
        }
        String realmGet$profileUrl = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$profileUrl();
        if (realmGet$profileUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileUrlIndex, rowIndex, realmGet$profileUrl);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileUrlIndex, rowIndex);
        }
        String realmGet$username = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex);
        }
        String realmGet$name = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        String realmGet$branderUserId = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$branderUserId();
        if (realmGet$branderUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.branderUserIdIndex, rowIndex, realmGet$branderUserId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.branderUserIdIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        java.util.Date realmGet$syncTime = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData privateDataObj = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$privateData();
        if (privateDataObj != null) {
            Long cacheprivateData = cache.get(privateDataObj);
            if (cacheprivateData == null) {
                cacheprivateData = LocalSocialAccountTokenDataRealmProxy.insertOrUpdate(realm, privateDataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.privateDataIndex, rowIndex, cacheprivateData);
        } else {
            // A null privateData clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.privateDataIndex, rowIndex);
        }
        // The link list is opened and cleared even when the object's list is null, so an upserted
        // row never keeps old sub-account links.
        long subAccountsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subAccountsIndex, rowIndex);
        // Clearing first makes the stored list equal to the object's list in content and order,
        // instead of appending to old entries.
        LinkView.nativeClear(subAccountsNativeLinkViewPtr);
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsList = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$subAccounts();
        if (subAccountsList != null) {
            for (com.dravitia.designforce.common.models.local.LocalSocialAccountData subAccountsItem : subAccountsList) {
                Long cacheItemIndexsubAccounts = cache.get(subAccountsItem);
                if (cacheItemIndexsubAccounts == null) {
                    cacheItemIndexsubAccounts = LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, subAccountsItem, cache);
                }
                LinkView.nativeAdd(subAccountsNativeLinkViewPtr, cacheItemIndexsubAccounts);
            }
        }
        // Closed outside the null check, because the view is opened for every call to this method.
        LinkView.nativeClose(subAccountsNativeLinkViewPtr);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$active());
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: cached objects and
     * objects already managed at this path are not written again. Each remaining object is
     * upserted by id, with nulls written explicitly and its sub-account list rebuilt.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialAccountDataColumnInfo columnInfo = (LocalSocialAccountDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalSocialAccountData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalSocialAccountData) objects.next();
            // Objects already handled during this call, directly or as links, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing id match adds a row; a match reuses it without complaint, which is the
                // difference from the bulk insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$network = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$network();
                if (realmGet$network != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, rowIndex, realmGet$network);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, rowIndex);
                }
                String realmGet$networkUserId = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$networkUserId();
                if (realmGet$networkUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.networkUserIdIndex, rowIndex, realmGet$networkUserId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.networkUserIdIndex, rowIndex);
                }
                String realmGet$profileUrl = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$profileUrl();
                if (realmGet$profileUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileUrlIndex, rowIndex, realmGet$profileUrl);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileUrlIndex, rowIndex);
                }
                String realmGet$username = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$username();
                if (realmGet$username != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex);
                }
                String realmGet$name = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }
                String realmGet$branderUserId = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$branderUserId();
                if (realmGet$branderUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.branderUserIdIndex, rowIndex, realmGet$branderUserId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.branderUserIdIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                java.util.Date realmGet$syncTime = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$syncTime();
                if (realmGet$syncTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData privateDataObj = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$privateData();
                if (privateDataObj != null) {
                    Long cacheprivateData = cache.get(privateDataObj);
                    if (cacheprivateData == null) {
                        cacheprivateData = LocalSocialAccountTokenDataRealmProxy.insertOrUpdate(realm, privateDataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.privateDataIndex, rowIndex, cacheprivateData);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.privateDataIndex, rowIndex);
                }
                long subAccountsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.subAccountsIndex, rowIndex);
                LinkView.nativeClear(subAccountsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsList = ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$subAccounts();
                if (subAccountsList != null) {
                    for (com.dravitia.designforce.common.models.local.LocalSocialAccountData subAccountsItem : subAccountsList) {
                        Long cacheItemIndexsubAccounts = cache.get(subAccountsItem);
                        if (cacheItemIndexsubAccounts == null) {
                            cacheItemIndexsubAccounts = LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, subAccountsItem, cache);
                        }
                        LinkView.nativeAdd(subAccountsNativeLinkViewPtr, cacheItemIndexsubAccounts);
                    }
                }
                LinkView.nativeClose(subAccountsNativeLinkViewPtr);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((LocalSocialAccountDataRealmProxyInterface) object).realmGet$active());
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth levels below
     * the starting depth. Links past that depth come back as null, and at exactly maxDepth the
     * subAccounts list is set to null. For example, with maxDepth 0 the scalars are copied, the
     * privateData call gets depth 1 and returns null, and subAccounts is null. The cache maps
     * managed objects to their unmanaged copies and the shallowest depth at which each was filled.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialAccountData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalSocialAccountData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth limit and a null link both end the recursion here, which is also how a null
        // privateData becomes a null field in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalSocialAccountData unmanagedObject;
        // Reusing cached copies means two links to one managed object give one unmanaged object,
        // and cycles of sub-accounts end.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.dravitia.designforce.common.models.local.LocalSocialAccountData)cachedObject.object;
            } else {
                // The object was filled before at a deeper level, so it had fewer levels left. For
                // example, reached first at depth 2 and now at depth 1, its fields are filled
                // again from depth 1 and minDepth drops to 1.
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalSocialAccountData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The first visit creates a plain model instance with no Realm attached, and caches it
            // right away so that recursive calls meeting this object again get this instance.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalSocialAccountData();
            // The current depth is recorded as the object's minimum depth so far.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$id(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$id());
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$network(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$network());
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$networkUserId(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$networkUserId());
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$profileUrl(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$profileUrl());
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$username(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$username());
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$name(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$name());
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$branderUserId(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$branderUserId());
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$syncTime(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$syncTime());

        // Deep copy of privateData
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$privateData(LocalSocialAccountTokenDataRealmProxy.createDetachedCopy(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$privateData(), currentDepth + 1, maxDepth, cache));

        // Deep copy of subAccounts
        if (currentDepth == maxDepth) {
            ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$subAccounts(null);
        } else {
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> managedsubAccountsList = ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$subAccounts();
            // A new unmanaged list is attached before it is filled, so the copy holds this list
            // even if a nested call returns early.
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> unmanagedsubAccountsList = new RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData>();
            ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$subAccounts(unmanagedsubAccountsList);
            // Every sub-account is copied one level deeper; items past the limit come back as null
            // and are still added to the list.
            int nextDepth = currentDepth + 1;
            int size = managedsubAccountsList.size();
            for (int i = 0 ; i < size; i++) {
                // Recursion into the same class, sharing the cache so that sub-accounts pointing
                // at each other become linked unmanaged objects.
                com.dravitia.designforce.common.models.local.LocalSocialAccountData item = LocalSocialAccountDataRealmProxy.createDetachedCopy(managedsubAccountsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsubAccountsList.add(item);
            }
        }
        ((LocalSocialAccountDataRealmProxyInterface) unmanagedObject).realmSet$active(((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$active());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject, except the id, which
     * already matched when the row was found. The token link is reused from the cache or passed
     * through copyOrUpdate with update forced to true. The sub-account list is cleared and rebuilt
     * in the source's order.
     */
    static com.dravitia.designforce.common.models.local.LocalSocialAccountData update(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialAccountData realmObject, com.dravitia.designforce.common.models.local.LocalSocialAccountData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$network(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$network());
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$networkUserId(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$networkUserId());
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$profileUrl(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$profileUrl());
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$username(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$username());
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$name(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$name());
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$branderUserId(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$branderUserId());
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$updatedAt());
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$syncTime(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$syncTime());
        // A null privateData clears the link; otherwise the token goes through the cache or
        // copyOrUpdate, as in copy but always in update mode.
        com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData privateDataObj = ((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$privateData();
        if (privateDataObj != null) {
            com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData cacheprivateData = (com.dravitia.designforce.common.models.local.LocalSocialAccountTokenData) cache.get(privateDataObj);
            if (cacheprivateData != null) {
                ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$privateData(cacheprivateData);
            } else {
                ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$privateData(LocalSocialAccountTokenDataRealmProxy.copyOrUpdate(realm, privateDataObj, true, cache));
            }
        } else {
            ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$privateData(null);
        }
        // Reads the source list and the row's live list; the live list is cleared before it is
        // refilled.
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsList = ((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$subAccounts();
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> subAccountsRealmList = ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmGet$subAccounts();
        // Clearing first keeps only the source's sub-accounts; a null source list leaves the row
        // with none.
        subAccountsRealmList.clear();
        if (subAccountsList != null) {
            for (int i = 0; i < subAccountsList.size(); i++) {
                com.dravitia.designforce.common.models.local.LocalSocialAccountData subAccountsItem = subAccountsList.get(i);
                com.dravitia.designforce.common.models.local.LocalSocialAccountData cachesubAccounts = (com.dravitia.designforce.common.models.local.LocalSocialAccountData) cache.get(subAccountsItem);
                if (cachesubAccounts != null) {
                    subAccountsRealmList.add(cachesubAccounts);
                } else {
                    // Update mode is forced for nested sub-accounts, so ones whose id already
                    // exists are overwritten instead of duplicated.
                    subAccountsRealmList.add(LocalSocialAccountDataRealmProxy.copyOrUpdate(realm, subAccountsList.get(i), true, cache));
                }
            }
        }
        ((LocalSocialAccountDataRealmProxyInterface) realmObject).realmSet$active(((LocalSocialAccountDataRealmProxyInterface) newObject).realmGet$active());
        return realmObject;
    }

    /**
     * Builds a one-line description of the row's values. A proxy whose object is no longer valid
     * prints "Invalid object" and reads no column.
     */
    @Override
    public String toString() {
        // The validity check comes before any column read, so that printing an invalid object does
        // not read from it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalSocialAccountData = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{network:");
        stringBuilder.append(realmGet$network());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{networkUserId:");
        stringBuilder.append(realmGet$networkUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileUrl:");
        stringBuilder.append(realmGet$profileUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        stringBuilder.append(realmGet$username());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{branderUserId:");
        stringBuilder.append(realmGet$branderUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTime:");
        stringBuilder.append(realmGet$syncTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateData:");
        // Only whether a token object is linked is shown: it prints the class name
        // LocalSocialAccountTokenData, or null.
        stringBuilder.append(realmGet$privateData() != null ? "LocalSocialAccountTokenData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subAccounts:");
        // The list is shown by its size only; three sub-accounts print as
        // RealmList<LocalSocialAccountData>[3].
        stringBuilder.append("RealmList<LocalSocialAccountData>[").append(realmGet$subAccounts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row holder that the static helpers use to tell managed objects apart
     * and read their row indices.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the row index, the same three values that
     * equals compares, so equal proxies always have equal hashes. The row must be attached,
     * because its table and index are read.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 mixing; a null path or table name counts as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Row 5 gives 5, and row 4294967296 gives
        // 4294967296 ^ 1, which casts down to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row index in the same table of a Realm at
     * the same path; field values are not compared. A plain model object or any other class is
     * never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so an unmanaged model instance, whose class differs, is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LocalSocialAccountDataRealmProxy aLocalSocialAccountData = (LocalSocialAccountDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalSocialAccountData.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalSocialAccountData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index alone decides whether both proxies point at one
        // row.
        if (proxyState.getRow$realm().getIndex() != aLocalSocialAccountData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
