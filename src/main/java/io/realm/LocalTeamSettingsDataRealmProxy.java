/*
 * Backs the LocalTeamSettingsData model with a row in the Realm table
 * "class_LocalTeamSettingsData", so every realmGet$/realmSet$ call reads or writes the stored row
 * instead of a Java field. initTable builds the 17-column table, with primary key "id" and a link
 * column "payingUser" into the LocalUserData table. validateTable checks an existing file against
 * that layout and returns the column-index holder that every accessor depends on. Static helpers
 * turn JSON, unmanaged objects or iterators of them into rows, recursing into
 * LocalUserDataRealmProxy for the linked user and passing one identity cache down so a source
 * object maps to one row. createDetachedCopy works the other way, building plain objects cut off
 * at a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dravitia.designforce.common.models.local.LocalTeamSettingsData;
import com.dravitia.designforce.common.models.local.LocalUserData;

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
 * Proxies are built with a ColumnInfo from the schema and then need their ProxyState given a Realm
 * and a row, as createOrUpdateUsingJsonObject and copyOrUpdate do right after construction. Every
 * accessor dereferences both, so an instance used before that setup has nothing to read from.
 */
public class LocalTeamSettingsDataRealmProxy extends LocalTeamSettingsData
    implements RealmObjectProxy, LocalTeamSettingsDataRealmProxyInterface{

    /**
     * Resolves each persisted field name to its column position in the given table once, so
     * accessors can use a plain long index instead of a name lookup on every call. The 17 entries
     * here must stay in step with FIELD_NAMES, the columns added in initTable and the count
     * checked in validateTable; adding a field means touching all four.
     */
    static final class LocalTeamSettingsDataColumnInfo extends ColumnInfo {
        /**
         * Column positions, one per persisted field, fixed once the constructor has run;
         * accessors, insert and insertOrUpdate pass them straight to row and native table calls.
         */
        public final long idIndex;
        public final long transactionIdIndex;
        public final long paidThroughDateIndex;
        public final long updatedAtIndex;
        public final long payingUserIndex;
        public final long maxMemberCountIndex;
        public final long priceTierIndex;
        public final long enterpriseIndex;
        public final long limitBoostPushToAdminIndex;
        public final long userPayIndex;
        public final long privateStockContentIndex;
        public final long noTeamFeedIndex;
        public final long showAllTeamMembersIndex;
        public final long allowPersonalURLIndex;
        public final long inviteToShareAllowedIndex;
        public final long inviteToShareForcedIndex;
        public final long showOnlyUsersScheduledPostsIndex;

        LocalTeamSettingsDataColumnInfo(String path, Table table) {
            // Sized for the 17 fields; the map lets code look up a column index by field name
            // through the ColumnInfo base class.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            // getValidColumnIndex receives the file path and class name alongside the field name,
            // which lets it report which file and class a bad column belongs to.
            this.idIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "id");
            indicesMap.put("id", this.idIndex);
            this.transactionIdIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "transactionId");
            indicesMap.put("transactionId", this.transactionIdIndex);
            this.paidThroughDateIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "paidThroughDate");
            indicesMap.put("paidThroughDate", this.paidThroughDateIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.payingUserIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "payingUser");
            indicesMap.put("payingUser", this.payingUserIndex);
            this.maxMemberCountIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "maxMemberCount");
            indicesMap.put("maxMemberCount", this.maxMemberCountIndex);
            this.priceTierIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "priceTier");
            indicesMap.put("priceTier", this.priceTierIndex);
            this.enterpriseIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "enterprise");
            indicesMap.put("enterprise", this.enterpriseIndex);
            this.limitBoostPushToAdminIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "limitBoostPushToAdmin");
            indicesMap.put("limitBoostPushToAdmin", this.limitBoostPushToAdminIndex);
            this.userPayIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "userPay");
            indicesMap.put("userPay", this.userPayIndex);
            this.privateStockContentIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "privateStockContent");
            indicesMap.put("privateStockContent", this.privateStockContentIndex);
            this.noTeamFeedIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "noTeamFeed");
            indicesMap.put("noTeamFeed", this.noTeamFeedIndex);
            this.showAllTeamMembersIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "showAllTeamMembers");
            indicesMap.put("showAllTeamMembers", this.showAllTeamMembersIndex);
            this.allowPersonalURLIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "allowPersonalURL");
            indicesMap.put("allowPersonalURL", this.allowPersonalURLIndex);
            this.inviteToShareAllowedIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "inviteToShareAllowed");
            indicesMap.put("inviteToShareAllowed", this.inviteToShareAllowedIndex);
            this.inviteToShareForcedIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "inviteToShareForced");
            indicesMap.put("inviteToShareForced", this.inviteToShareForcedIndex);
            this.showOnlyUsersScheduledPostsIndex = getValidColumnIndex(path, table, "LocalTeamSettingsData", "showOnlyUsersScheduledPosts");
            indicesMap.put("showOnlyUsersScheduledPosts", this.showOnlyUsersScheduledPostsIndex);

            // Hands the finished name-to-index map to the base class; it runs after all 17 puts so
            // the stored map is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions for this class, cast once in the constructor so accessors avoid repeated
     * lookups.
     */
    private final LocalTeamSettingsDataColumnInfo columnInfo;
    /**
     * Holds the Realm instance and the row this proxy reads and writes; shared state for every
     * accessor, equals and hashCode.
     */
    private final ProxyState proxyState;

    /**
     * Persisted field names in the same order as the columns created by initTable; exposed through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("transactionId");
        fieldNames.add("paidThroughDate");
        fieldNames.add("updatedAt");
        fieldNames.add("payingUser");
        fieldNames.add("maxMemberCount");
        fieldNames.add("priceTier");
        fieldNames.add("enterprise");
        fieldNames.add("limitBoostPushToAdmin");
        fieldNames.add("userPay");
        fieldNames.add("privateStockContent");
        fieldNames.add("noTeamFeed");
        fieldNames.add("showAllTeamMembers");
        fieldNames.add("allowPersonalURL");
        fieldNames.add("inviteToShareAllowed");
        fieldNames.add("inviteToShareForced");
        fieldNames.add("showOnlyUsersScheduledPosts");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the list that all
        // proxies share.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private so proxies come from this package's helpers; the Realm and row are attached
     * later through proxyState.
     */
    LocalTeamSettingsDataRealmProxy(ColumnInfo columnInfo) {
        // The cast fails with ClassCastException if ColumnInfo built for a different class is
        // passed in.
        this.columnInfo = (LocalTeamSettingsDataColumnInfo) columnInfo;
        // The ProxyState records the model class and this proxy; it has no Realm or row yet.
        this.proxyState = new ProxyState(LocalTeamSettingsData.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Checks the owning Realm is still usable from this thread before touching the native row,
        // so a closed or misused Realm fails here rather than inside native code.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the string straight from the row at the cached column position; no Java-side copy
        // of the field exists.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    public void realmSet$id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The id column is created NOT_NULLABLE and is the primary key, so null is rejected in
        // Java with IllegalArgumentException before any write reaches the row.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$transactionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionIdIndex);
    }

    public void realmSet$transactionId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // transactionId is a required column, so null is refused here with the same message
        // pattern as the other required fields.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'transactionId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.transactionIdIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$paidThroughDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Dates are read from the row on every call, so the returned Date reflects the current
        // stored value.
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.paidThroughDateIndex);
    }

    public void realmSet$paidThroughDate(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        // paidThroughDate is NOT_NULLABLE in initTable; null is rejected before the write.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'paidThroughDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.paidThroughDateIndex, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    public void realmSet$updatedAt(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        // updatedAt is NOT_NULLABLE as well; a null value throws here.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, value);
    }

    /**
     * The link column stores a row index into the LocalUserData table rather than the user itself.
     */
    public LocalUserData realmGet$payingUser() {
        proxyState.getRealm$realm().checkIfValid();
        // A cleared link reads back as null rather than throwing.
        if (proxyState.getRow$realm().isNullLink(columnInfo.payingUserIndex)) {
            return null;
        }
        // Builds a LocalUserData object bound to the linked row in the same Realm, so changes
        // through it affect that stored user.
        return proxyState.getRealm$realm().get(LocalUserData.class, proxyState.getRow$realm().getLink(columnInfo.payingUserIndex));
    }

    public void realmSet$payingUser(LocalUserData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Passing null clears the link; the LocalUserData row it pointed to stays in its
            // table.
            proxyState.getRow$realm().nullifyLink(columnInfo.payingUserIndex);
            return;
        }
        // The value must be a valid managed object; a deleted or closed object is refused before
        // the link is written.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The linked object must belong to this very Realm instance (an identity comparison),
        // since a link can only hold a row index of this file.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in the link column; the user object itself is not copied.
        proxyState.getRow$realm().setLink(columnInfo.payingUserIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public int realmGet$maxMemberCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a 64-bit integer and narrowed to int, which keeps the low 32 bits: a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxMemberCountIndex);
    }

    public void realmSet$maxMemberCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // Widening to long is lossless, so any int written reads back unchanged through the
        // getter.
        proxyState.getRow$realm().setLong(columnInfo.maxMemberCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$priceTier() {
        proxyState.getRealm$realm().checkIfValid();
        // Same 64-bit storage and int narrowing as maxMemberCount.
        return (int) proxyState.getRow$realm().getLong(columnInfo.priceTierIndex);
    }

    public void realmSet$priceTier(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.priceTierIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$enterprise() {
        proxyState.getRealm$realm().checkIfValid();
        // Boolean columns are non-nullable, so a fresh row yields a plain value with no null case
        // to handle.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enterpriseIndex);
    }

    public void realmSet$enterprise(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        // Writes directly to the row; callers must be inside a write transaction for the Realm to
        // accept it.
        proxyState.getRow$realm().setBoolean(columnInfo.enterpriseIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$limitBoostPushToAdmin() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.limitBoostPushToAdminIndex);
    }

    public void realmSet$limitBoostPushToAdmin(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.limitBoostPushToAdminIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$userPay() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.userPayIndex);
    }

    public void realmSet$userPay(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.userPayIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$privateStockContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.privateStockContentIndex);
    }

    public void realmSet$privateStockContent(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.privateStockContentIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$noTeamFeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.noTeamFeedIndex);
    }

    public void realmSet$noTeamFeed(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.noTeamFeedIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$showAllTeamMembers() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showAllTeamMembersIndex);
    }

    public void realmSet$showAllTeamMembers(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showAllTeamMembersIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$allowPersonalURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allowPersonalURLIndex);
    }

    public void realmSet$allowPersonalURL(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allowPersonalURLIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$inviteToShareAllowed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inviteToShareAllowedIndex);
    }

    public void realmSet$inviteToShareAllowed(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.inviteToShareAllowedIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$inviteToShareForced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inviteToShareForcedIndex);
    }

    public void realmSet$inviteToShareForced(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.inviteToShareForcedIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$showOnlyUsersScheduledPosts() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showOnlyUsersScheduledPostsIndex);
    }

    public void realmSet$showOnlyUsersScheduledPosts(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showOnlyUsersScheduledPostsIndex, value);
    }

    /**
     * Creates the table only when it is absent and returns an existing table untouched; checking
     * an existing layout is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalTeamSettingsData")) {
            // getTable on the transaction yields the new table here because hasTable just reported
            // it missing.
            Table table = transaction.getTable("class_LocalTeamSettingsData");
            // Column order here fixes the positions that getValidColumnIndex later resolves;
            // changing the order changes the on-disk layout.
            table.addColumn(RealmFieldType.STRING, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "transactionId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "paidThroughDate", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            // The link column below needs its target table to exist first, so the LocalUserData
            // table is created on demand.
            if (!transaction.hasTable("class_LocalUserData")) {
                LocalUserDataRealmProxy.initTable(transaction);
            }
            // payingUser is an OBJECT link into class_LocalUserData; it is added without a
            // nullability flag, so a row may have no user.
            table.addColumnLink(RealmFieldType.OBJECT, "payingUser", transaction.getTable("class_LocalUserData"));
            // Integer and boolean columns are NOT_NULLABLE, matching the primitive int and boolean
            // accessors.
            table.addColumn(RealmFieldType.INTEGER, "maxMemberCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "priceTier", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "enterprise", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "limitBoostPushToAdmin", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "userPay", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "privateStockContent", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "noTeamFeed", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "showAllTeamMembers", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "allowPersonalURL", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "inviteToShareAllowed", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "inviteToShareForced", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.BOOLEAN, "showOnlyUsersScheduledPosts", Table.NOT_NULLABLE);
            // The search index on id supports the findFirstString lookups used by the update
            // paths.
            table.addSearchIndex(table.getColumnIndex("id"));
            // Makes id the primary key, which insert uses to detect duplicates and the update
            // paths use to find existing rows.
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_LocalTeamSettingsData");
    }

    /**
     * Checks an existing file against the expected layout and returns the resolved column indices;
     * the first mismatch found throws, so later fields are not inspected.
     */
    public static LocalTeamSettingsDataColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file without the class table needs a migration before this model can be used.
        if (!transaction.hasTable("class_LocalTeamSettingsData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalTeamSettingsData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalTeamSettingsData");
        // The column count must be exactly 17; a file with 18 columns fails with "expected 17 but
        // was 18", as does one with 16.
        if (table.getColumnCount() != 17) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 17 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map of all 17 columns so each field below can be checked by name
        // regardless of position.
        for (long i = 0; i < 17; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks because the nullability and link
        // checks below need them.
        final LocalTeamSettingsDataColumnInfo columnInfo = new LocalTeamSettingsDataColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps: present, of the right type, then with the required
        // nullability.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // A nullable id column is tolerated only while no row holds a null id; that case throws
        // IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != io.realm.internal.Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The stored primary key must be the id column; any other column or none fails.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The id column must carry a search index, matching the addSearchIndex call in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("transactionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'transactionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transactionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'transactionId' in existing Realm file.");
        }
        // transactionId must be non-nullable in the file, since its accessor returns a plain
        // String and its setter refuses null.
        if (table.isColumnNullable(columnInfo.transactionIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'transactionId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'transactionId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("paidThroughDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paidThroughDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paidThroughDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'paidThroughDate' in existing Realm file.");
        }
        // paidThroughDate must also be non-nullable in the file.
        if (table.isColumnNullable(columnInfo.paidThroughDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paidThroughDate' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'paidThroughDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updatedAt' in existing Realm file.");
        }
        // updatedAt must also be non-nullable in the file.
        if (table.isColumnNullable(columnInfo.updatedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'updatedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("payingUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'payingUser' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // payingUser must be a single-object link column, not a list or plain value.
        if (columnTypes.get("payingUser") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalUserData' for field 'payingUser'");
        }
        // The link target class must exist in the file before its schema can be compared.
        if (!transaction.hasTable("class_LocalUserData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalUserData' for field 'payingUser'");
        }
        Table table_1 = transaction.getTable("class_LocalUserData");
        // The link column must point at a table with the same schema as class_LocalUserData.
        if (!table.getLinkTarget(columnInfo.payingUserIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'payingUser': '" + table.getLinkTarget(columnInfo.payingUserIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("maxMemberCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maxMemberCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maxMemberCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maxMemberCount' in existing Realm file.");
        }
        // Primitive int fields need non-nullable columns; the message names a boxed type as the
        // alternative for a nullable column.
        if (table.isColumnNullable(columnInfo.maxMemberCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maxMemberCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'maxMemberCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("priceTier")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'priceTier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("priceTier") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'priceTier' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.priceTierIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'priceTier' does support null values in the existing Realm file. Use corresponding boxed type for field 'priceTier' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("enterprise")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'enterprise' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("enterprise") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'enterprise' in existing Realm file.");
        }
        // The ten boolean fields follow the same pattern: present, BOOLEAN, non-nullable.
        if (table.isColumnNullable(columnInfo.enterpriseIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'enterprise' does support null values in the existing Realm file. Use corresponding boxed type for field 'enterprise' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("limitBoostPushToAdmin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'limitBoostPushToAdmin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("limitBoostPushToAdmin") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'limitBoostPushToAdmin' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.limitBoostPushToAdminIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'limitBoostPushToAdmin' does support null values in the existing Realm file. Use corresponding boxed type for field 'limitBoostPushToAdmin' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userPay")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userPay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userPay") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'userPay' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userPayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userPay' does support null values in the existing Realm file. Use corresponding boxed type for field 'userPay' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("privateStockContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'privateStockContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateStockContent") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'privateStockContent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.privateStockContentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'privateStockContent' does support null values in the existing Realm file. Use corresponding boxed type for field 'privateStockContent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("noTeamFeed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'noTeamFeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("noTeamFeed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'noTeamFeed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.noTeamFeedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'noTeamFeed' does support null values in the existing Realm file. Use corresponding boxed type for field 'noTeamFeed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("showAllTeamMembers")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showAllTeamMembers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showAllTeamMembers") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'showAllTeamMembers' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.showAllTeamMembersIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'showAllTeamMembers' does support null values in the existing Realm file. Use corresponding boxed type for field 'showAllTeamMembers' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("allowPersonalURL")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allowPersonalURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("allowPersonalURL") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'allowPersonalURL' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.allowPersonalURLIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'allowPersonalURL' does support null values in the existing Realm file. Use corresponding boxed type for field 'allowPersonalURL' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inviteToShareAllowed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inviteToShareAllowed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inviteToShareAllowed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'inviteToShareAllowed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inviteToShareAllowedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inviteToShareAllowed' does support null values in the existing Realm file. Use corresponding boxed type for field 'inviteToShareAllowed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inviteToShareForced")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'inviteToShareForced' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inviteToShareForced") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'inviteToShareForced' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.inviteToShareForcedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'inviteToShareForced' does support null values in the existing Realm file. Use corresponding boxed type for field 'inviteToShareForced' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("showOnlyUsersScheduledPosts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'showOnlyUsersScheduledPosts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showOnlyUsersScheduledPosts") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'showOnlyUsersScheduledPosts' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.showOnlyUsersScheduledPostsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'showOnlyUsersScheduledPosts' does support null values in the existing Realm file. Use corresponding boxed type for field 'showOnlyUsersScheduledPosts' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching here means every field passed; the returned indices are what proxies for this
        // class use.
        return columnInfo;
    }

    /**
     * The "class_" prefix plus the class name; must match the literal used in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_LocalTeamSettingsData";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a managed object from a JSONObject. Keys absent from the JSON leave the row's current
     * or default value, so an update with only "priceTier" changes only that column. With update
     * true, an existing row with the same id is reused; otherwise a new row is created. A JSON
     * null for a primitive field throws IllegalArgumentException, and for a required object field
     * the setter throws.
     */
    @SuppressWarnings("cast")
    public static LocalTeamSettingsData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        LocalTeamSettingsData obj = null;
        if (update) {
            Table table = realm.getTable(LocalTeamSettingsData.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and an explicit null, so either
            // case leaves rowIndex at NO_MATCH and falls through to creation.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A matching row is wrapped in a new proxy; its Realm and row are set before any
            // setter is called on it.
            if (rowIndex != Table.NO_MATCH) {
                obj = new LocalTeamSettingsDataRealmProxy(realm.schema.getColumnInfo(LocalTeamSettingsData.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row had the id; the new row is created with the JSON
        // id as its primary key when one is present.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null id is passed on to createObject as a null key.
                    obj = (LocalTeamSettingsDataRealmProxy) realm.createObject(LocalTeamSettingsData.class, null);
                } else {
                    obj = (LocalTeamSettingsDataRealmProxy) realm.createObject(LocalTeamSettingsData.class, json.getString("id"));
                }
            } else {
                // No id key at all creates the object without a key value.
                obj = (LocalTeamSettingsDataRealmProxy) realm.createObject(LocalTeamSettingsData.class);
            }
        }
        // id is written again after creation, with the same value used as the key.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("transactionId")) {
            if (json.isNull("transactionId")) {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$transactionId(null);
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$transactionId((String) json.getString("transactionId"));
            }
        }
        if (json.has("paidThroughDate")) {
            if (json.isNull("paidThroughDate")) {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$paidThroughDate(null);
            } else {
                // Dates are accepted either as strings or as numbers; the type of the raw value
                // decides which.
                Object timestamp = json.get("paidThroughDate");
                // Strings go through JsonUtils.stringToDate; numbers are taken as milliseconds
                // since the epoch, so 86400000 gives one day after 1970-01-01 UTC.
                if (timestamp instanceof String) {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$paidThroughDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$paidThroughDate(new Date(json.getLong("paidThroughDate")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("payingUser")) {
            if (json.isNull("payingUser")) {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$payingUser(null);
            } else {
                // The nested user is built by the same method of LocalUserDataRealmProxy with the
                // same update flag, so in update mode it is matched by its own key.
                LocalUserData payingUserObj = LocalUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("payingUser"), update);
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$payingUser(payingUserObj);
            }
        }
        if (json.has("maxMemberCount")) {
            if (json.isNull("maxMemberCount")) {
                // A JSON null cannot go into an int column; the method stops here, leaving fields
                // handled earlier already written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxMemberCount' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$maxMemberCount((int) json.getInt("maxMemberCount"));
            }
        }
        // getInt on a number truncates toward zero, so 3.7 stores 3.
        if (json.has("priceTier")) {
            if (json.isNull("priceTier")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priceTier' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$priceTier((int) json.getInt("priceTier"));
            }
        }
        // getBoolean accepts JSON true/false and also the strings "true" or "false" in any letter
        // case.
        if (json.has("enterprise")) {
            if (json.isNull("enterprise")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'enterprise' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$enterprise((boolean) json.getBoolean("enterprise"));
            }
        }
        if (json.has("limitBoostPushToAdmin")) {
            if (json.isNull("limitBoostPushToAdmin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'limitBoostPushToAdmin' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$limitBoostPushToAdmin((boolean) json.getBoolean("limitBoostPushToAdmin"));
            }
        }
        if (json.has("userPay")) {
            if (json.isNull("userPay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userPay' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$userPay((boolean) json.getBoolean("userPay"));
            }
        }
        if (json.has("privateStockContent")) {
            if (json.isNull("privateStockContent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'privateStockContent' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$privateStockContent((boolean) json.getBoolean("privateStockContent"));
            }
        }
        if (json.has("noTeamFeed")) {
            if (json.isNull("noTeamFeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'noTeamFeed' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$noTeamFeed((boolean) json.getBoolean("noTeamFeed"));
            }
        }
        if (json.has("showAllTeamMembers")) {
            if (json.isNull("showAllTeamMembers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showAllTeamMembers' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$showAllTeamMembers((boolean) json.getBoolean("showAllTeamMembers"));
            }
        }
        if (json.has("allowPersonalURL")) {
            if (json.isNull("allowPersonalURL")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allowPersonalURL' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$allowPersonalURL((boolean) json.getBoolean("allowPersonalURL"));
            }
        }
        if (json.has("inviteToShareAllowed")) {
            if (json.isNull("inviteToShareAllowed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inviteToShareAllowed' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$inviteToShareAllowed((boolean) json.getBoolean("inviteToShareAllowed"));
            }
        }
        if (json.has("inviteToShareForced")) {
            if (json.isNull("inviteToShareForced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'inviteToShareForced' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$inviteToShareForced((boolean) json.getBoolean("inviteToShareForced"));
            }
        }
        if (json.has("showOnlyUsersScheduledPosts")) {
            if (json.isNull("showOnlyUsersScheduledPosts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showOnlyUsersScheduledPosts' to null.");
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$showOnlyUsersScheduledPosts((boolean) json.getBoolean("showOnlyUsersScheduledPosts"));
            }
        }
        // Returns the managed object whose row now holds the JSON values.
        return obj;
    }

    /**
     * Streams one JSON object into a new managed row. Unlike createOrUpdateUsingJsonObject there
     * is no lookup by id, so every call adds a row. Fields are applied in the order they appear in
     * the stream, and unknown names are skipped.
     */
    @SuppressWarnings("cast")
    public static LocalTeamSettingsData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any field is read, so the id from the stream is set
        // afterwards through realmSet$id.
        LocalTeamSettingsData obj = realm.createObject(LocalTeamSettingsData.class);
        reader.beginObject();
        // Loops until the current object has no more name/value pairs; nested objects are consumed
        // by their own parser.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter, which then throws for this
                    // required field.
                    reader.skipValue();
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("transactionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$transactionId(null);
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$transactionId((String) reader.nextString());
                }
            } else if (name.equals("paidThroughDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$paidThroughDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric dates are milliseconds since the epoch, read as long.
                    long timestamp = reader.nextLong();
                    // Values of -1 or less are consumed but not written, leaving the column as it
                    // was; 0 is kept and stores the epoch itself.
                    if (timestamp > -1) {
                        ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$paidThroughDate(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$paidThroughDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("payingUser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$payingUser(null);
                } else {
                    // The nested parser consumes the whole user object from the stream, so the
                    // reader is positioned at the next name afterwards.
                    LocalUserData payingUserObj = LocalUserDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$payingUser(payingUserObj);
                }
            } else if (name.equals("maxMemberCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed first so the reader is past it when the exception
                    // is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxMemberCount' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$maxMemberCount((int) reader.nextInt());
                }
            } else if (name.equals("priceTier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priceTier' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$priceTier((int) reader.nextInt());
                }
            } else if (name.equals("enterprise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'enterprise' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$enterprise((boolean) reader.nextBoolean());
                }
            } else if (name.equals("limitBoostPushToAdmin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'limitBoostPushToAdmin' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$limitBoostPushToAdmin((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userPay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userPay' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$userPay((boolean) reader.nextBoolean());
                }
            } else if (name.equals("privateStockContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'privateStockContent' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$privateStockContent((boolean) reader.nextBoolean());
                }
            } else if (name.equals("noTeamFeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noTeamFeed' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$noTeamFeed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showAllTeamMembers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showAllTeamMembers' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$showAllTeamMembers((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allowPersonalURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allowPersonalURL' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$allowPersonalURL((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inviteToShareAllowed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inviteToShareAllowed' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$inviteToShareAllowed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("inviteToShareForced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'inviteToShareForced' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$inviteToShareForced((boolean) reader.nextBoolean());
                }
            } else if (name.equals("showOnlyUsersScheduledPosts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showOnlyUsersScheduledPosts' to null.");
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) obj).realmSet$showOnlyUsersScheduledPosts((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names have their value skipped, including whole nested objects or
                // arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; a caller streaming an array reads the next
        // element after this.
        reader.endObject();
        return obj;
    }

    /**
     * Turns an object into a managed one in this Realm. Objects already in this file are returned
     * as they are; objects seen earlier in the same operation come from the cache; otherwise
     * update mode looks for a row with the same id and overwrites it, and anything else is copied
     * into a new row. Example: update true and id "a" absent from the table gives canUpdate false,
     * so copy creates a new row keyed "a".
     */
    public static LocalTeamSettingsData copyOrUpdate(Realm realm, LocalTeamSettingsData object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object managed by a Realm opened on another thread is refused, since its row may not
        // be read from this thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives in this Realm, so nothing is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts, so an object reached twice
        // in one copy becomes one row.
        LocalTeamSettingsData realmObject = (LocalTeamSettingsData) cache.get(object);
        if (realmObject != null) {
            return  (LocalTeamSettingsData) realmObject;
        } else {
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(LocalTeamSettingsData.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The lookup uses the source object's id against the primary key column found
                // above.
                long rowIndex = table.findFirstString(pkColumnIndex, ((LocalTeamSettingsDataRealmProxyInterface) object).realmGet$id());
                if (rowIndex != Table.NO_MATCH) {
                    realmObject = new LocalTeamSettingsDataRealmProxy(realm.schema.getColumnInfo(LocalTeamSettingsData.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The cached entry is added before update runs, so a reference back to this
                    // object met during the update finds this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No existing row means there is nothing to update, so the object is copied
                    // instead.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update overwrites every field except id on the existing row.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source id and copies each field across. The cache entry is
     * added right after creation and before the link is followed, so a chain that leads back to
     * this object reuses the row instead of creating another.
     */
    public static LocalTeamSettingsData copy(Realm realm, LocalTeamSettingsData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        LocalTeamSettingsData realmObject = (LocalTeamSettingsData) cache.get(newObject);
        if (realmObject != null) {
            return (LocalTeamSettingsData) realmObject;
        } else {
            // Creating the row with its key value means a duplicate id is detected at creation
            // time rather than later.
            realmObject = realm.createObject(LocalTeamSettingsData.class, ((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$id());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$id(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$id());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$transactionId(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$transactionId());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$paidThroughDate(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$paidThroughDate());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$updatedAt());

            // The linked user is resolved through the cache first, then through
            // LocalUserDataRealmProxy.copyOrUpdate with the same update flag.
            LocalUserData payingUserObj = ((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$payingUser();
            // A source without a user gets an explicitly cleared link.
            if (payingUserObj != null) {
                LocalUserData cachepayingUser = (LocalUserData) cache.get(payingUserObj);
                if (cachepayingUser != null) {
                    ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$payingUser(cachepayingUser);
                } else {
                    ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$payingUser(LocalUserDataRealmProxy.copyOrUpdate(realm, payingUserObj, update, cache));
                }
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$payingUser(null);
            }
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$maxMemberCount(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$maxMemberCount());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$priceTier(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$priceTier());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$enterprise(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$enterprise());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$limitBoostPushToAdmin(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$limitBoostPushToAdmin());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$userPay(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$userPay());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$privateStockContent(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$privateStockContent());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$noTeamFeed(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$noTeamFeed());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$showAllTeamMembers(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$showAllTeamMembers());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$allowPersonalURL(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$allowPersonalURL());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$inviteToShareAllowed(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$inviteToShareAllowed());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$inviteToShareForced(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$inviteToShareForced());
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$showOnlyUsersScheduledPosts(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$showOnlyUsersScheduledPosts());
            // Returns the managed copy bound to the new row.
            return realmObject;
        }
    }

    /**
     * Writes an unmanaged object into the table through native calls without building a proxy,
     * returning the row index. A row with the same id raises a duplicate-key exception through
     * Table.throwDuplicatePrimaryKeyException. The cache records the row index for each object
     * written so repeated or linked objects are not inserted twice.
     */
    public static long insert(Realm realm, LocalTeamSettingsData object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm on this file returns its existing row index and
        // writes nothing.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LocalTeamSettingsData.class);
        // The native pointer is fetched once and reused for every column write below.
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamSettingsDataColumnInfo columnInfo = (LocalTeamSettingsDataColumnInfo) realm.schema.getColumnInfo(LocalTeamSettingsData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalTeamSettingsDataRealmProxyInterface) object).realmGet$id();
        // A null id skips the lookup, so the object goes straight to a new row.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Adds one empty row and returns its index; the fields below fill it.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                // The key column is written first so the row is identifiable before the other
                // fields.
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String)primaryKeyValue);
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the link is followed, so a cycle through the linked user
        // resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$transactionId = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$transactionId();
        // Null strings and dates are skipped, leaving the fresh row's default value in that
        // column.
        if (realmGet$transactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, realmGet$transactionId);
        }
        Date realmGet$paidThroughDate = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$paidThroughDate();
        if (realmGet$paidThroughDate != null) {
            // Dates are stored as milliseconds from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex, realmGet$paidThroughDate.getTime());
        }
        Date realmGet$updatedAt = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }

        LocalUserData payingUserObj = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$payingUser();
        if (payingUserObj != null) {
            // A user already written in this operation reuses its cached row index; otherwise it
            // is inserted recursively and its index used.
            Long cachepayingUser = cache.get(payingUserObj);
            if (cachepayingUser == null) {
                cachepayingUser = LocalUserDataRealmProxy.insert(realm, payingUserObj, cache);
            }
            // The link column receives the linked user's row index.
            Table.nativeSetLink(tableNativePtr, columnInfo.payingUserIndex, rowIndex, cachepayingUser);
        }
        // Primitive fields have no null case and are written unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.maxMemberCountIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$maxMemberCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.priceTierIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$priceTier());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enterpriseIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$enterprise());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.limitBoostPushToAdminIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$limitBoostPushToAdmin());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userPayIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$userPay());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privateStockContentIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$privateStockContent());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noTeamFeedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$noTeamFeed());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showAllTeamMembersIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$showAllTeamMembers());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowPersonalURLIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$allowPersonalURL());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inviteToShareAllowedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$inviteToShareAllowed());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inviteToShareForcedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$inviteToShareForced());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showOnlyUsersScheduledPostsIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$showOnlyUsersScheduledPosts());
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer, column info and key column are fetched once
     * for the whole iterator. Objects already in the cache are skipped entirely, so one object
     * appearing twice in the iterator is written once. Duplicate ids still raise the duplicate-key
     * exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LocalTeamSettingsData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamSettingsDataColumnInfo columnInfo = (LocalTeamSettingsDataColumnInfo) realm.schema.getColumnInfo(LocalTeamSettingsData.class);
        long pkColumnIndex = table.getPrimaryKey();
        LocalTeamSettingsData object = null;
        while (objects.hasNext()) {
            object = (LocalTeamSettingsData) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already managed in this file are recorded with their existing row index
                // and not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalTeamSettingsDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String)primaryKeyValue);
                    }
                } else {
                    // A second object with an id that is already stored throws.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the linked user is handled, as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$transactionId = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$transactionId();
                if (realmGet$transactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, realmGet$transactionId);
                }
                Date realmGet$paidThroughDate = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$paidThroughDate();
                if (realmGet$paidThroughDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex, realmGet$paidThroughDate.getTime());
                }
                Date realmGet$updatedAt = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }

                LocalUserData payingUserObj = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$payingUser();
                if (payingUserObj != null) {
                    Long cachepayingUser = cache.get(payingUserObj);
                    if (cachepayingUser == null) {
                        cachepayingUser = LocalUserDataRealmProxy.insert(realm, payingUserObj, cache);
                    }
                    // Stores the linked user's row index in the link column of the new row.
                    table.setLink(columnInfo.payingUserIndex, rowIndex, cachepayingUser);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.maxMemberCountIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$maxMemberCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.priceTierIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$priceTier());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enterpriseIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$enterprise());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.limitBoostPushToAdminIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$limitBoostPushToAdmin());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userPayIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$userPay());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.privateStockContentIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$privateStockContent());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.noTeamFeedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$noTeamFeed());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showAllTeamMembersIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$showAllTeamMembers());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowPersonalURLIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$allowPersonalURL());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inviteToShareAllowedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$inviteToShareAllowed());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inviteToShareForcedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$inviteToShareForced());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showOnlyUsersScheduledPostsIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$showOnlyUsersScheduledPosts());
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of raising a
     * duplicate-key error. Every column is rewritten; where insert skips a null source value, this
     * method passes it to nativeSetNull or nativeNullifyLink.
     */
    public static long insertOrUpdate(Realm realm, LocalTeamSettingsData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LocalTeamSettingsData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamSettingsDataColumnInfo columnInfo = (LocalTeamSettingsDataColumnInfo) realm.schema.getColumnInfo(LocalTeamSettingsData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalTeamSettingsDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its index and has its columns
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String)primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$transactionId = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$transactionId();
        if (realmGet$transactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, realmGet$transactionId);
        } else {
            // A null source value goes to nativeSetNull instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdIndex, rowIndex);
        }
        Date realmGet$paidThroughDate = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$paidThroughDate();
        if (realmGet$paidThroughDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex, realmGet$paidThroughDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex);
        }
        Date realmGet$updatedAt = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }

        LocalUserData payingUserObj = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$payingUser();
        if (payingUserObj != null) {
            Long cachepayingUser = cache.get(payingUserObj);
            if (cachepayingUser == null) {
                // The linked user is upserted with LocalUserDataRealmProxy.insertOrUpdate, so an
                // existing user with the same key is overwritten too.
                cachepayingUser = LocalUserDataRealmProxy.insertOrUpdate(realm, payingUserObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.payingUserIndex, rowIndex, cachepayingUser);
        } else {
            // A source without a user clears the link on the existing row, removing any earlier
            // user link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.payingUserIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.maxMemberCountIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$maxMemberCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.priceTierIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$priceTier());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.enterpriseIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$enterprise());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.limitBoostPushToAdminIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$limitBoostPushToAdmin());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userPayIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$userPay());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privateStockContentIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$privateStockContent());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noTeamFeedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$noTeamFeed());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showAllTeamMembersIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$showAllTeamMembers());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allowPersonalURLIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$allowPersonalURL());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inviteToShareAllowedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$inviteToShareAllowed());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.inviteToShareForcedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$inviteToShareForced());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showOnlyUsersScheduledPostsIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$showOnlyUsersScheduledPosts());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing the cache across the iterator so repeated objects are
     * written once; existing rows with a matching id are overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LocalTeamSettingsData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalTeamSettingsDataColumnInfo columnInfo = (LocalTeamSettingsDataColumnInfo) realm.schema.getColumnInfo(LocalTeamSettingsData.class);
        long pkColumnIndex = table.getPrimaryKey();
        LocalTeamSettingsData object = null;
        while (objects.hasNext()) {
            object = (LocalTeamSettingsData) objects.next();
            // Objects already handled earlier in this batch, including as someone's linked user,
            // are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalTeamSettingsDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // New rows are only added for ids not yet in the table.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String)primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$transactionId = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$transactionId();
                if (realmGet$transactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, realmGet$transactionId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdIndex, rowIndex);
                }
                Date realmGet$paidThroughDate = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$paidThroughDate();
                if (realmGet$paidThroughDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex, realmGet$paidThroughDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paidThroughDateIndex, rowIndex);
                }
                Date realmGet$updatedAt = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }

                LocalUserData payingUserObj = ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$payingUser();
                if (payingUserObj != null) {
                    Long cachepayingUser = cache.get(payingUserObj);
                    if (cachepayingUser == null) {
                        cachepayingUser = LocalUserDataRealmProxy.insertOrUpdate(realm, payingUserObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.payingUserIndex, rowIndex, cachepayingUser);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.payingUserIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.maxMemberCountIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$maxMemberCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.priceTierIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$priceTier());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enterpriseIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$enterprise());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.limitBoostPushToAdminIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$limitBoostPushToAdmin());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userPayIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$userPay());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.privateStockContentIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$privateStockContent());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.noTeamFeedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$noTeamFeed());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showAllTeamMembersIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$showAllTeamMembers());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allowPersonalURLIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$allowPersonalURL());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inviteToShareAllowedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$inviteToShareAllowed());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.inviteToShareForcedIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$inviteToShareForced());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showOnlyUsersScheduledPostsIndex, rowIndex, ((LocalTeamSettingsDataRealmProxyInterface)object).realmGet$showOnlyUsersScheduledPosts());
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy of a managed object, following the payingUser link up to
     * maxDepth. With maxDepth 0 this object is copied at depth 0 and the user is requested at
     * depth 1, which returns null, so the copy has no user.
     */
    public static LocalTeamSettingsData createDetachedCopy(LocalTeamSettingsData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalTeamSettingsData unmanagedObject;
        if (cachedObject != null) {
            // An object already copied at this depth or shallower is reused as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalTeamSettingsData)cachedObject.object;
            } else {
                // An object first reached deeper is now reached shallower: the same copy is
                // reused, its recorded depth lowered, and its fields refilled so its link can
                // reach further. Example: first reached at depth 2, now at depth 1, so minDepth
                // becomes 1.
                unmanagedObject = (LocalTeamSettingsData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain instance not bound to any Realm, recorded in the cache with its depth before
            // fields are filled.
            unmanagedObject = new LocalTeamSettingsData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$id(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$id());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$transactionId(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$transactionId());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$paidThroughDate(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$paidThroughDate());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$updatedAt());

        // Deep copy of payingUser
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$payingUser(LocalUserDataRealmProxy.createDetachedCopy(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$payingUser(), currentDepth + 1, maxDepth, cache));
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$maxMemberCount(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$maxMemberCount());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$priceTier(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$priceTier());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$enterprise(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$enterprise());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$limitBoostPushToAdmin(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$limitBoostPushToAdmin());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$userPay(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$userPay());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$privateStockContent(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$privateStockContent());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$noTeamFeed(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$noTeamFeed());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$showAllTeamMembers(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$showAllTeamMembers());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$allowPersonalURL(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$allowPersonalURL());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$inviteToShareAllowed(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$inviteToShareAllowed());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$inviteToShareForced(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$inviteToShareForced());
        ((LocalTeamSettingsDataRealmProxyInterface) unmanagedObject).realmSet$showOnlyUsersScheduledPosts(((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmGet$showOnlyUsersScheduledPosts());
        // Returns the detached copy; changes to it do not reach the stored row.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. id is not written because
     * the row was found by that key. The linked user is copied with update forced to true, so an
     * existing user row with the same key is overwritten rather than duplicated.
     */
    static LocalTeamSettingsData update(Realm realm, LocalTeamSettingsData realmObject, LocalTeamSettingsData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$transactionId(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$transactionId());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$paidThroughDate(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$paidThroughDate());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$updatedAt());
        // The cache is checked first so a user already handled in this operation is linked without
        // being copied again.
        LocalUserData payingUserObj = ((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$payingUser();
        if (payingUserObj != null) {
            LocalUserData cachepayingUser = (LocalUserData) cache.get(payingUserObj);
            if (cachepayingUser != null) {
                ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$payingUser(cachepayingUser);
            } else {
                ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$payingUser(LocalUserDataRealmProxy.copyOrUpdate(realm, payingUserObj, true, cache));
            }
        } else {
            ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$payingUser(null);
        }
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$maxMemberCount(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$maxMemberCount());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$priceTier(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$priceTier());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$enterprise(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$enterprise());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$limitBoostPushToAdmin(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$limitBoostPushToAdmin());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$userPay(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$userPay());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$privateStockContent(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$privateStockContent());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$noTeamFeed(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$noTeamFeed());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$showAllTeamMembers(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$showAllTeamMembers());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$allowPersonalURL(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$allowPersonalURL());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$inviteToShareAllowed(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$inviteToShareAllowed());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$inviteToShareForced(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$inviteToShareForced());
        ((LocalTeamSettingsDataRealmProxyInterface) realmObject).realmSet$showOnlyUsersScheduledPosts(((LocalTeamSettingsDataRealmProxyInterface) newObject).realmGet$showOnlyUsersScheduledPosts());
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Prints every field as {name:value} inside "LocalTeamSettingsData = [...]", such as
     * "{id:abc},{transactionId:t1}". A proxy whose row or Realm is no longer valid prints "Invalid
     * object" instead of reading the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalTeamSettingsData = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionId:");
        stringBuilder.append(realmGet$transactionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paidThroughDate:");
        stringBuilder.append(realmGet$paidThroughDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payingUser:");
        // The linked user is shown only as "LocalUserData" or "null", so printing does not follow
        // links.
        stringBuilder.append(realmGet$payingUser() != null ? "LocalUserData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxMemberCount:");
        stringBuilder.append(realmGet$maxMemberCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priceTier:");
        stringBuilder.append(realmGet$priceTier());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enterprise:");
        stringBuilder.append(realmGet$enterprise());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limitBoostPushToAdmin:");
        stringBuilder.append(realmGet$limitBoostPushToAdmin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPay:");
        stringBuilder.append(realmGet$userPay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateStockContent:");
        stringBuilder.append(realmGet$privateStockContent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noTeamFeed:");
        stringBuilder.append(realmGet$noTeamFeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showAllTeamMembers:");
        stringBuilder.append(realmGet$showAllTeamMembers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allowPersonalURL:");
        stringBuilder.append(realmGet$allowPersonalURL());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviteToShareAllowed:");
        stringBuilder.append(realmGet$inviteToShareAllowed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviteToShareForced:");
        stringBuilder.append(realmGet$inviteToShareForced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showOnlyUsersScheduledPosts:");
        stringBuilder.append(realmGet$showOnlyUsersScheduledPosts());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Gives the framework and the other helpers in this file access to the Realm and row
        // behind this proxy.
        return proxyState;
    }

    /**
     * Hashes by Realm file path, table name and row index, matching equals, so two proxies for the
     * same stored row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part, the usual way to combine
        // several hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves; row 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file;
     * field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check means a plain LocalTeamSettingsData instance never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        LocalTeamSettingsDataRealmProxy aLocalTeamSettingsData = (LocalTeamSettingsDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalTeamSettingsData.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal, one null and one non-null
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalTeamSettingsData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table but a different row index means different stored objects.
        if (proxyState.getRow$realm().getIndex() != aLocalTeamSettingsData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
