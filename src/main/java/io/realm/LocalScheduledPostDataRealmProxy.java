/*
 * Maps one model type onto a Realm table row, so every field read and write goes to the row
 * instead of to Java fields. The proxy subclass reaches its Realm and row through a ProxyState,
 * checks the Realm with checkIfValid, and picks columns by index from a
 * LocalScheduledPostDataColumnInfo. Static members handle the table's life cycle: initTable
 * creates the table and any tables it links to, and validateTable checks an existing file and
 * returns the column indexes the instances then use. Other static methods build rows from JSON,
 * copy unmanaged object graphs in (copy, insert, insertOrUpdate) and copy managed rows back out
 * (createDetachedCopy). An identity map passed as cache is shared across nested calls, so each
 * source object maps to one row or one copy even when the graph has cycles.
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
 * Each field accessor of the model is overridden so values live in the table row; links to other
 * models are read back as proxies of their own tables and written as row indexes.
 */
@SuppressWarnings("all")
public class LocalScheduledPostDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalScheduledPostData
    implements RealmObjectProxy, LocalScheduledPostDataRealmProxyInterface {

    /**
     * Holds the table column index of every persisted field, resolved once by name so that
     * accessors and native writes never look a name up per call.
     */
    static final class LocalScheduledPostDataColumnInfo extends ColumnInfo {

        /**
         * Final indexes filled by the constructor; every getter, setter and native write in this
         * class passes one of them to select its column.
         */
        public final long objectIdIndex;
        public final long userIndex;
        public final long projectIndex;
        public final long teamIndex;
        public final long postDateIndex;
        public final long socialAccountsIndex;
        public final long deletedIndex;
        public final long createdAtIndex;
        public final long updatedAtIndex;
        public final long refreshDateIndex;

        /**
         * Resolves all ten columns by name through getValidColumnIndex, given the file path and
         * table, in the same order as FIELD_NAMES.
         */
        LocalScheduledPostDataColumnInfo(String path, Table table) {
            // Initial capacity matches the ten entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.objectIdIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.userIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "user");
            indicesMap.put("user", this.userIndex);
            this.projectIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "project");
            indicesMap.put("project", this.projectIndex);
            this.teamIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "team");
            indicesMap.put("team", this.teamIndex);
            this.postDateIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "postDate");
            indicesMap.put("postDate", this.postDateIndex);
            this.socialAccountsIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "socialAccounts");
            indicesMap.put("socialAccounts", this.socialAccountsIndex);
            this.deletedIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "deleted");
            indicesMap.put("deleted", this.deletedIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.refreshDateIndex = getValidColumnIndex(path, table, "LocalScheduledPostData", "refreshDate");
            indicesMap.put("refreshDate", this.refreshDateIndex);

            // Hands the name-to-index map to the base class, so a lookup by field name gives the
            // same index as the matching field here.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in column order, shared by every caller of getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("user");
        fieldNames.add("project");
        fieldNames.add("team");
        fieldNames.add("postDate");
        fieldNames.add("socialAccounts");
        fieldNames.add("deleted");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("refreshDate");
        // Made unmodifiable so callers of getFieldNames cannot change the one shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Cast from the ColumnInfo passed to the constructor; the cast throws ClassCastException
     * unless a LocalScheduledPostDataColumnInfo is passed.
     */
    private final LocalScheduledPostDataColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row; every accessor reads both from here, and equals and
     * hashCode use them as the object's identity.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalScheduledPostData> proxyState;
    /**
     * Built on the first call to realmGet$socialAccounts and returned by every later call on this
     * instance.
     */
    private RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> socialAccountsRealmList;

    /**
     * The ProxyState is built from the model class and this proxy; accessors read its Realm and
     * row, so both must be in place before any get or set.
     */
    LocalScheduledPostDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalScheduledPostDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalScheduledPostData>(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class, this);
    }

    /**
     * Every accessor in this class starts with checkIfValid on the owning Realm, so a row is read
     * or written only after that check passes.
     */
    public  String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * The objectId column is non-nullable, so null is refused here with IllegalArgumentException
     * rather than sent to the row.
     */
    public void realmSet$objectId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, (String) value);
    }

    /**
     * A link column holds either a target row index or null; testing for null first means get is
     * only asked for a real linked row, which comes back as a LocalUserData proxy.
     */
    public com.dravitia.designforce.common.models.local.LocalUserData realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        // Builds a proxy for the linked row index in the same Realm; a new object each call, not a
        // cached one.
        return (com.dravitia.designforce.common.models.local.LocalUserData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalUserData.class, proxyState.getRow$realm().getLink(columnInfo.userIndex));
    }

    /**
     * Null clears the link. Otherwise the value must be a valid managed object of this same Realm
     * instance, so an unmanaged object or one from another Realm throws instead of being copied
     * in.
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
        // Stores only the target's row index; later reads rebuild a proxy from that index.
        proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same null test and lookup as realmGet$user, on the project column.
     */
    public com.dravitia.designforce.common.models.local.LocalProjectData realmGet$project() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.projectIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalProjectData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalProjectData.class, proxyState.getRow$realm().getLink(columnInfo.projectIndex));
    }

    /**
     * Same rules as realmSet$user: null clears the link, and an unmanaged or foreign-Realm value
     * throws before anything is written.
     */
    public void realmSet$project(com.dravitia.designforce.common.models.local.LocalProjectData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.projectIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.projectIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the team link; a null link gives null.
     */
    public com.dravitia.designforce.common.models.local.LocalTeamData realmGet$team() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalTeamData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalTeamData.class, proxyState.getRow$realm().getLink(columnInfo.teamIndex));
    }

    /**
     * Same validation and index write as the other single-link setters, on the team column.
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
     * The date comes straight from the column; the setter below keeps null out of it.
     */
    public  Date realmGet$postDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.postDateIndex);
    }

    /**
     * postDate is non-nullable, so null is rejected before the row is touched.
     */
    public void realmSet$postDate( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'postDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.postDateIndex, (Date) value);
    }

    /**
     * Returns a RealmList backed by the row's LinkView, so adding to or clearing it changes the
     * row's links directly.
     */
    public RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> realmGet$socialAccounts() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (socialAccountsRealmList != null) {
            return socialAccountsRealmList;
        } else {
            // The LinkView for this row and column is wrapped once; later calls return the cached
            // list.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.socialAccountsIndex);
            // The list is tied to this proxy's Realm so its items are resolved as
            // LocalSocialAccountData rows of that Realm.
            socialAccountsRealmList = new RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData>(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class, linkView, proxyState.getRealm$realm());
            return socialAccountsRealmList;
        }
    }

    // The model declares this setter with a raw RealmList; a raw parameter overrides both it
    // and the generic one of the interface.
    public void realmSet$socialAccounts(RealmList value) {
        // Order matters: the existing links are cleared before any validation, so a null value
        // leaves the list empty, and an element failing a check throws after earlier elements have
        // already been linked.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.socialAccountsIndex);
        // Clearing first makes the call a full replace rather than an append.
        links.clear();
        if (value == null) {
            return;
        }
        // The raw list is cast only to iterate it; each element must be a managed object of this
        // same Realm, and only its row index is added.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index; the same element appearing twice gives two links.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Primitive boolean column, so there is no null case to handle.
     */
    public  boolean realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deletedIndex);
    }

    /**
     * No null check is needed because the parameter is a primitive.
     */
    public void realmSet$deleted( boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deletedIndex, (boolean) value);
    }

    public  Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Like the other date setters, createdAt refuses null because its column is non-nullable.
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
     * updatedAt follows the same non-null rule as the other date columns.
     */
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

    /**
     * refreshDate follows the same non-null rule as the other date columns.
     */
    public void realmSet$refreshDate( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshDate' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.refreshDateIndex, (Date) value);
    }

    /**
     * Builds the table only when it is missing and otherwise returns the existing one unchanged,
     * so repeated calls add no columns. The order columns are added here fixes the indexes that
     * the column info later resolves by name.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalScheduledPostData")) {
            Table table = transaction.getTable("class_LocalScheduledPostData");
            table.addColumn(RealmFieldType.STRING, "objectId", Table.NOT_NULLABLE);
            // A link column needs its target table to exist, so each target is created first
            // through its own proxy's initTable when absent.
            if (!transaction.hasTable("class_LocalUserData")) {
                LocalUserDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_LocalUserData"));
            if (!transaction.hasTable("class_LocalProjectData")) {
                LocalProjectDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "project", transaction.getTable("class_LocalProjectData"));
            if (!transaction.hasTable("class_LocalTeamData")) {
                LocalTeamDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "team", transaction.getTable("class_LocalTeamData"));
            // The date columns, the boolean and objectId are all added NOT_NULLABLE, matching the
            // setters that refuse null.
            table.addColumn(RealmFieldType.DATE, "postDate", Table.NOT_NULLABLE);
            if (!transaction.hasTable("class_LocalSocialAccountData")) {
                LocalSocialAccountDataRealmProxy.initTable(transaction);
            }
            // LIST makes socialAccounts a to-many link: any number of target rows per row of this
            // table.
            table.addColumnLink(RealmFieldType.LIST, "socialAccounts", transaction.getTable("class_LocalSocialAccountData"));
            table.addColumn(RealmFieldType.BOOLEAN, "deleted", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "createdAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "refreshDate", Table.NOT_NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as is, without any schema check; validateTable is where
        // that happens.
        return transaction.getTable("class_LocalScheduledPostData");
    }

    /**
     * Checks an existing file against this model and throws RealmMigrationNeededException at the
     * first mismatch, so column info is only returned once the table, all ten columns, their
     * types, their nullability and their link targets match.
     */
    public static LocalScheduledPostDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalScheduledPostData")) {
            // A missing table fails before any column is looked at.
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalScheduledPostData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalScheduledPostData");
        final long columnCount = table.getColumnCount();
        // The count must be exactly ten, so an extra column fails as well as a missing one; a file
        // with 11 columns throws with the message "expected 10 but was 11".
        if (columnCount != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Records name to type for columns 0 to 9; the count check above guarantees those indexes
        // exist.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability and link-target checks below
        // read its indexes.
        final LocalScheduledPostDataColumnInfo columnInfo = new LocalScheduledPostDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Field present but of another type, for example a number column named objectId, fails
        // here.
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // A nullable column is rejected since the model setters never write null into it.
        if (table.isColumnNullable(columnInfo.objectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'objectId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'objectId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The link field must be a single OBJECT link, not a LIST or a plain value.
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalUserData' for field 'user'");
        }
        // The target table must exist before its schema can be compared.
        if (!transaction.hasTable("class_LocalUserData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalUserData' for field 'user'");
        }
        Table userTargetTable = transaction.getTable("class_LocalUserData");
        // Compares the table the column actually links to with the table named for the model, by
        // schema.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(userTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + userTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("project")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("project") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalProjectData' for field 'project'");
        }
        if (!transaction.hasTable("class_LocalProjectData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalProjectData' for field 'project'");
        }
        Table projectTargetTable = transaction.getTable("class_LocalProjectData");
        if (!table.getLinkTarget(columnInfo.projectIndex).hasSameSchema(projectTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'project': '" + table.getLinkTarget(columnInfo.projectIndex).getName() + "' expected - was '" + projectTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("team")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'team' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("team") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalTeamData' for field 'team'");
        }
        if (!transaction.hasTable("class_LocalTeamData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalTeamData' for field 'team'");
        }
        Table teamTargetTable = transaction.getTable("class_LocalTeamData");
        if (!table.getLinkTarget(columnInfo.teamIndex).hasSameSchema(teamTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'team': '" + table.getLinkTarget(columnInfo.teamIndex).getName() + "' expected - was '" + teamTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("postDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'postDate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.postDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'postDate' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'postDate' or migrate using RealmObjectSchema.setNullable().");
        }
        // The LIST checks mirror the single-link ones: column type, target table present, same
        // target schema.
        if (!columnTypes.containsKey("socialAccounts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialAccounts'");
        }
        // A single OBJECT link in this column fails here, because the model field is a list.
        if (columnTypes.get("socialAccounts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSocialAccountData' for field 'socialAccounts'");
        }
        if (!transaction.hasTable("class_LocalSocialAccountData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSocialAccountData' for field 'socialAccounts'");
        }
        Table socialAccountsTargetTable = transaction.getTable("class_LocalSocialAccountData");
        if (!table.getLinkTarget(columnInfo.socialAccountsIndex).hasSameSchema(socialAccountsTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'socialAccounts': '" + table.getLinkTarget(columnInfo.socialAccountsIndex).getName() + "' expected - was '" + socialAccountsTargetTable.getName() + "'");
        }
        if (!columnTypes.containsKey("deleted")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'deleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deleted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'deleted' in existing Realm file.");
        }
        // deleted is a primitive boolean, so a column that allows null is rejected.
        if (table.isColumnNullable(columnInfo.deletedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'deleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'deleted' or migrate using RealmObjectSchema.setNullable().");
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

        // This is the ColumnInfo the proxy constructor expects, with every index already checked.
        return columnInfo;
    }

    /**
     * Table names are the class_ prefix plus the model name; initTable and validateTable use the
     * same literal.
     */
    public static String getTableName() {
        return "class_LocalScheduledPostData";
    }

    /**
     * Returns the same unmodifiable list every time.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row first, then fills only the keys present in json, so absent keys
     * keep the column defaults. The update flag is passed on to nested objects only. A JSON null
     * on a non-nullable field throws IllegalArgumentException after the row already exists.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalScheduledPostData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists from here on, before any key is read.
        com.dravitia.designforce.common.models.local.LocalScheduledPostData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        if (json.has("objectId")) {
            // A JSON null for objectId reaches the setter, which throws because the column refuses
            // null.
            if (json.isNull("objectId")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // A key that is absent leaves the link empty; a JSON null clears it explicitly.
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$user(null);
            } else {
                // The nested object is built by its own proxy with the same Realm and update flag,
                // then linked by row index.
                com.dravitia.designforce.common.models.local.LocalUserData userObj = LocalUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        // Same pattern as user: null clears the link, an object becomes a new or updated linked
        // row.
        if (json.has("project")) {
            if (json.isNull("project")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$project(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalProjectData projectObj = LocalProjectDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$project(projectObj);
            }
        }
        // Same link handling for team.
        if (json.has("team")) {
            if (json.isNull("team")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$team(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = LocalTeamDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("team"), update);
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$team(teamObj);
            }
        }
        // A JSON null reaches the setter and throws, because postDate is non-nullable.
        if (json.has("postDate")) {
            if (json.isNull("postDate")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$postDate(null);
            } else {
                // A date may be a string, parsed by JsonUtils.stringToDate, or a number read as
                // milliseconds since the epoch; for example 86400000 gives a date exactly one day
                // after the epoch.
                Object timestamp = json.get("postDate");
                if (timestamp instanceof String) {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$postDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$postDate(new Date(json.getLong("postDate")));
                }
            }
        }
        // A JSON null calls the setter with null, which empties the list.
        if (json.has("socialAccounts")) {
            if (json.isNull("socialAccounts")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$socialAccounts(null);
            } else {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmGet$socialAccounts().clear();
                // The existing links were cleared just above; each array entry becomes a linked
                // row in array order, and an empty array leaves the list empty.
                JSONArray array = json.getJSONArray("socialAccounts");
                for (int i = 0; i < array.length(); i++) {
                    com.dravitia.designforce.common.models.local.LocalSocialAccountData item = LocalSocialAccountDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmGet$socialAccounts().add(item);
                }
            }
        }
        // An absent key leaves the boolean at its column default.
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                // deleted throws explicitly on null because its setter takes a primitive and could
                // not receive null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            } else {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$deleted((boolean) json.getBoolean("deleted"));
            }
        }
        // Same string-or-number date handling as postDate.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        // Same string-or-number date handling as postDate.
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // Same string-or-number date handling as postDate.
        if (json.has("refreshDate")) {
            if (json.isNull("refreshDate")) {
                ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$refreshDate(null);
            } else {
                Object timestamp = json.get("refreshDate");
                if (timestamp instanceof String) {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$refreshDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$refreshDate(new Date(json.getLong("refreshDate")));
                }
            }
        }
        // Returns the managed proxy created at the start, not a copy.
        return obj;
    }

    /**
     * Streaming form of the JSON reader: it consumes exactly one JSON object from reader, maps
     * known names to setters and skips unknown names, so the reader ends just after that object's
     * closing brace. As with the object form, the row is created first.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalScheduledPostData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before the stream is read, so a later exception leaves a partly filled
        // row in the current write.
        com.dravitia.designforce.common.models.local.LocalScheduledPostData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        // The reader must be positioned at an object start; nested objects below rely on the same
        // rule.
        reader.beginObject();
        // Keys are handled in whatever order they appear in the stream.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A JSON null still reaches the setter, which throws for this non-nullable column.
            if (name.equals("objectId")) {
                // A null token must still be consumed with skipValue, or the next nextName call
                // would find the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    // The nested proxy reads the whole nested object from the same reader, leaving
                    // it at the next name of this object.
                    com.dravitia.designforce.common.models.local.LocalUserData userObj = LocalUserDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$user(userObj);
                }
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$project(null);
                } else {
                    // Same nested read for project.
                    com.dravitia.designforce.common.models.local.LocalProjectData projectObj = LocalProjectDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$project(projectObj);
                }
            } else if (name.equals("team")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$team(null);
                } else {
                    // Same nested read for team.
                    com.dravitia.designforce.common.models.local.LocalTeamData teamObj = LocalTeamDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$team(teamObj);
                }
            } else if (name.equals("postDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$postDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numbers are milliseconds since the epoch, and only values above -1 are
                    // stored: 0 sets the epoch itself, while -1 or -5 leave the column unchanged
                    // with no error.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$postDate(new Date(timestamp));
                    }
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$postDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("socialAccounts")) {
                // A null token empties the list through the setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$socialAccounts(null);
                } else {
                    // The array is opened and closed here; each element is read as a full nested
                    // object by the other proxy and appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.dravitia.designforce.common.models.local.LocalSocialAccountData item = LocalSocialAccountDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((LocalScheduledPostDataRealmProxyInterface) obj).realmGet$socialAccounts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("deleted")) {
                // The value is consumed before throwing, like the other null branches.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same millisecond rule: negative numbers leave createdAt unchanged.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same millisecond rule: negative numbers leave updatedAt unchanged.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("refreshDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$refreshDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same millisecond rule: negative numbers leave refreshDate unchanged.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$refreshDate(new Date(timestamp));
                    }
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) obj).realmSet$refreshDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped whole, including any nested object or array.
                reader.skipValue();
            }
        }
        // Matches beginObject above, leaving the reader after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Entry point for copying into this Realm. An object managed by a Realm on another thread
     * throws, an object already managed by a Realm with this same path is returned unchanged, an
     * earlier copy in cache is reused, and anything else is copied fresh.
     */
    public static com.dravitia.designforce.common.models.local.LocalScheduledPostData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalScheduledPostData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares the thread id of the object's Realm with this Realm's; unmanaged objects have
        // no Realm and pass this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object already lives here, so no row is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // cache maps source objects to the rows already made for them during this call tree.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalScheduledPostData) cachedRealmObject;
        }
        // update is passed through to copy and from there to the linked proxies.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates one new row and fills every field from newObject. The row goes into cache before any
     * link is followed, so a graph that points back to newObject reuses this row instead of
     * recursing forever.
     */
    public static com.dravitia.designforce.common.models.local.LocalScheduledPostData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalScheduledPostData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalScheduledPostData) cachedRealmObject;
        } else {
            // A new row every time; there is no lookup by objectId or any other field.
            com.dravitia.designforce.common.models.local.LocalScheduledPostData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
            // Must come before the link copies below for the cycle case to work.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$objectId(((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$objectId());
            // Each link target is taken from cache when it was already copied in this call, else
            // copied through its own proxy's copyOrUpdate with the same cache.
            com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$user();
            if (userObj != null) {
                com.dravitia.designforce.common.models.local.LocalUserData cacheuser = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(userObj);
                if (cacheuser != null) {
                    ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$user(cacheuser);
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$user(LocalUserDataRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$user(null);
            }
            // Same cache-or-copy rule for project.
            com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$project();
            if (projectObj != null) {
                com.dravitia.designforce.common.models.local.LocalProjectData cacheproject = (com.dravitia.designforce.common.models.local.LocalProjectData) cache.get(projectObj);
                if (cacheproject != null) {
                    ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$project(cacheproject);
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$project(LocalProjectDataRealmProxy.copyOrUpdate(realm, projectObj, update, cache));
                }
            } else {
                ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$project(null);
            }
            // Same cache-or-copy rule for team.
            com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$team();
            if (teamObj != null) {
                com.dravitia.designforce.common.models.local.LocalTeamData cacheteam = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamObj);
                if (cacheteam != null) {
                    ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
                } else {
                    ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, update, cache));
                }
            } else {
                ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$team(null);
            }
            ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$postDate(((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$postDate());
            // A null source list leaves the new row's list empty; otherwise items are appended in
            // source order.
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> socialAccountsList = ((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$socialAccounts();
            if (socialAccountsList != null) {
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> socialAccountsRealmList = ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$socialAccounts();
                // Duplicates in the source list resolve through cache to the same target row,
                // giving repeated links to one row.
                for (int i = 0; i < socialAccountsList.size(); i++) {
                    com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountsItem = socialAccountsList.get(i);
                    com.dravitia.designforce.common.models.local.LocalSocialAccountData cachesocialAccounts = (com.dravitia.designforce.common.models.local.LocalSocialAccountData) cache.get(socialAccountsItem);
                    if (cachesocialAccounts != null) {
                        socialAccountsRealmList.add(cachesocialAccounts);
                    } else {
                        // Copies an item that was not in cache; copyOrUpdate adds it there, so
                        // later repeats of it take the cached branch.
                        socialAccountsRealmList.add(LocalSocialAccountDataRealmProxy.copyOrUpdate(realm, socialAccountsList.get(i), update, cache));
                    }
                }
            }
            ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$deleted(((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$deleted());
            ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$createdAt());
            ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$updatedAt());
            ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmSet$refreshDate(((LocalScheduledPostDataRealmProxyInterface) newObject).realmGet$refreshDate());
            // Returns the new managed proxy; newObject itself is not changed.
            return realmObject;
        }
    }

    /**
     * Writes one object through native table calls without creating a proxy and returns its row
     * index. An object managed by a Realm with this same path returns its own index; anything else
     * gets a new empty row, cached before links so cycles end on that index.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalScheduledPostData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // No write happens for an object that already lives in this file.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info come from the Realm's schema, not from any proxy instance.
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalScheduledPostDataColumnInfo columnInfo = (LocalScheduledPostDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        // Appends one empty row; its index is used by every native setter below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before any link is followed, so a link back to this object reuses rowIndex.
        cache.put(object, rowIndex);
        String realmGet$objectId = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$objectId();
        // Null fields are skipped, so the new row keeps the column default for them.
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId);
        }
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            // A linked object already written in this call reuses its row index from cache;
            // otherwise it is inserted first and its index linked.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = LocalUserDataRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        }
        // Same cache-or-insert rule for project.
        com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                cacheproject = LocalProjectDataRealmProxy.insert(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
        }
        // Same cache-or-insert rule for team.
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
        }
        // Dates are stored as milliseconds from getTime.
        java.util.Date realmGet$postDate = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$postDate();
        if (realmGet$postDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.postDateIndex, rowIndex, realmGet$postDate.getTime());
        }
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> socialAccountsList = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$socialAccounts();
        if (socialAccountsList != null) {
            // The native link view handle is opened once for this row's list and items are
            // appended in list order.
            long socialAccountsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.socialAccountsIndex, rowIndex);
            for (com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountsItem : socialAccountsList) {
                Long cacheItemIndexsocialAccounts = cache.get(socialAccountsItem);
                if (cacheItemIndexsocialAccounts == null) {
                    cacheItemIndexsocialAccounts = LocalSocialAccountDataRealmProxy.insert(realm, socialAccountsItem, cache);
                }
                // Appends the target row index; repeated items give repeated links.
                LinkView.nativeAdd(socialAccountsNativeLinkViewPtr, cacheItemIndexsocialAccounts);
            }
            // Closes the native handle opened above.
            LinkView.nativeClose(socialAccountsNativeLinkViewPtr);
        }
        // Written unconditionally because a primitive boolean cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$deleted());
        java.util.Date realmGet$createdAt = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        }
        java.util.Date realmGet$updatedAt = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        java.util.Date realmGet$refreshDate = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$refreshDate();
        if (realmGet$refreshDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshDateIndex, rowIndex, realmGet$refreshDate.getTime());
        }
        // The index of the newly appended row.
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table pointer and column info across all objects.
     * Objects already in cache are skipped, managed objects of this Realm are only recorded with
     * their row index, and every other object gets a new row. Nothing is returned; the written
     * indexes are left in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalScheduledPostDataColumnInfo columnInfo = (LocalScheduledPostDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        // Reused for each element of the iterator.
        com.dravitia.designforce.common.models.local.LocalScheduledPostData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalScheduledPostData) objects.next();
            // Skips any object written earlier, including one written as a link of a previous
            // object, so duplicates in the iterator give one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing row so links from later objects resolve to it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Same row setup as the single-object insert, cached before links for cycles.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$objectId = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId);
                }
                com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = LocalUserDataRealmProxy.insert(realm, userObj, cache);
                    }
                    // Links here go through table.setLink with the same column, row and target
                    // index the native setter takes.
                    table.setLink(columnInfo.userIndex, rowIndex, cacheuser);
                }
                com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = LocalProjectDataRealmProxy.insert(realm, projectObj, cache);
                    }
                    table.setLink(columnInfo.projectIndex, rowIndex, cacheproject);
                }
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$team();
                if (teamObj != null) {
                    Long cacheteam = cache.get(teamObj);
                    if (cacheteam == null) {
                        cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
                    }
                    table.setLink(columnInfo.teamIndex, rowIndex, cacheteam);
                }
                java.util.Date realmGet$postDate = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$postDate();
                if (realmGet$postDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.postDateIndex, rowIndex, realmGet$postDate.getTime());
                }
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> socialAccountsList = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$socialAccounts();
                if (socialAccountsList != null) {
                    // The list handle is opened and closed per object, as in the single-object
                    // form.
                    long socialAccountsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.socialAccountsIndex, rowIndex);
                    for (com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountsItem : socialAccountsList) {
                        Long cacheItemIndexsocialAccounts = cache.get(socialAccountsItem);
                        if (cacheItemIndexsocialAccounts == null) {
                            cacheItemIndexsocialAccounts = LocalSocialAccountDataRealmProxy.insert(realm, socialAccountsItem, cache);
                        }
                        LinkView.nativeAdd(socialAccountsNativeLinkViewPtr, cacheItemIndexsocialAccounts);
                    }
                    LinkView.nativeClose(socialAccountsNativeLinkViewPtr);
                }
                // The boolean is always written, as in insert.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$deleted());
                java.util.Date realmGet$createdAt = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                }
                java.util.Date realmGet$updatedAt = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                java.util.Date realmGet$refreshDate = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$refreshDate();
                if (realmGet$refreshDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshDateIndex, rowIndex, realmGet$refreshDate.getTime());
                }
            }
        }
    }

    /**
     * Like insert, but null fields are written as null, links are cleared when absent, the link
     * list is cleared before filling, and nested objects go through insertOrUpdate. For any object
     * not managed by this Realm a new row is appended; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalScheduledPostData object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with this path returns its own row index without
        // writing.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalScheduledPostDataColumnInfo columnInfo = (LocalScheduledPostDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        // A fresh row is appended even in this update form.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$objectId = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.objectIdIndex, rowIndex);
        }
        // Same cache-or-write rule for links as insert, but nested writes use insertOrUpdate.
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = LocalUserDataRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        } else {
            // A null link is cleared explicitly rather than left at the default.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                cacheproject = LocalProjectDataRealmProxy.insertOrUpdate(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
        }
        // Same link handling for team.
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
        }
        // Dates are written as milliseconds from getTime.
        java.util.Date realmGet$postDate = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$postDate();
        if (realmGet$postDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.postDateIndex, rowIndex, realmGet$postDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postDateIndex, rowIndex);
        }
        // The link list is cleared before adding, so the row ends with exactly the source items;
        // with a null source list it ends empty.
        long socialAccountsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.socialAccountsIndex, rowIndex);
        LinkView.nativeClear(socialAccountsNativeLinkViewPtr);
        RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> socialAccountsList = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$socialAccounts();
        if (socialAccountsList != null) {
            for (com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountsItem : socialAccountsList) {
                Long cacheItemIndexsocialAccounts = cache.get(socialAccountsItem);
                if (cacheItemIndexsocialAccounts == null) {
                    // Uncached items are written through insertOrUpdate and then linked by their
                    // returned index.
                    cacheItemIndexsocialAccounts = LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, socialAccountsItem, cache);
                }
                LinkView.nativeAdd(socialAccountsNativeLinkViewPtr, cacheItemIndexsocialAccounts);
            }
        }
        // Closed whether or not any item was added.
        LinkView.nativeClose(socialAccountsNativeLinkViewPtr);
        // The boolean is written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$deleted());
        java.util.Date realmGet$createdAt = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        java.util.Date realmGet$refreshDate = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$refreshDate();
        if (realmGet$refreshDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshDateIndex, rowIndex, realmGet$refreshDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshDateIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the same cache rules as the bulk insert, with each written row
     * handled like the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalScheduledPostDataColumnInfo columnInfo = (LocalScheduledPostDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalScheduledPostData.class);
        com.dravitia.designforce.common.models.local.LocalScheduledPostData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalScheduledPostData) objects.next();
            // Objects already written, directly or as links, are skipped.
            if(!cache.containsKey(object)) {
                // A managed object of this Realm is recorded with its own index and not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Appends a new row and caches it before links, as in the other write paths.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$objectId = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.objectIdIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = LocalUserDataRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = LocalProjectDataRealmProxy.insertOrUpdate(realm, projectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$team();
                if (teamObj != null) {
                    Long cacheteam = cache.get(teamObj);
                    if (cacheteam == null) {
                        cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
                }
                java.util.Date realmGet$postDate = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$postDate();
                if (realmGet$postDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.postDateIndex, rowIndex, realmGet$postDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postDateIndex, rowIndex);
                }
                // The list is cleared and refilled per object, leaving exactly the source items.
                long socialAccountsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.socialAccountsIndex, rowIndex);
                LinkView.nativeClear(socialAccountsNativeLinkViewPtr);
                RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> socialAccountsList = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$socialAccounts();
                if (socialAccountsList != null) {
                    for (com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountsItem : socialAccountsList) {
                        Long cacheItemIndexsocialAccounts = cache.get(socialAccountsItem);
                        if (cacheItemIndexsocialAccounts == null) {
                            cacheItemIndexsocialAccounts = LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, socialAccountsItem, cache);
                        }
                        LinkView.nativeAdd(socialAccountsNativeLinkViewPtr, cacheItemIndexsocialAccounts);
                    }
                }
                LinkView.nativeClose(socialAccountsNativeLinkViewPtr);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedIndex, rowIndex, ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$deleted());
                java.util.Date realmGet$createdAt = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                java.util.Date realmGet$refreshDate = ((LocalScheduledPostDataRealmProxyInterface) object).realmGet$refreshDate();
                if (realmGet$refreshDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.refreshDateIndex, rowIndex, realmGet$refreshDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshDateIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed row into a new unmanaged object, following links down to maxDepth. A null
     * input, or a call with currentDepth past maxDepth, returns null. With maxDepth 0, the top
     * object's plain fields are copied, user, project and team come back null because their calls
     * run at depth 1, and socialAccounts is set to null.
     */
    public static com.dravitia.designforce.common.models.local.LocalScheduledPostData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalScheduledPostData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Also ends recursion along cyclic links once the depth limit is passed.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalScheduledPostData unmanagedObject;
        // cache maps each managed object to its unmanaged copy and the lowest depth it was copied
        // at, so a shared or cyclic object yields one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links were followed at
                // least this far.
                return (com.dravitia.designforce.common.models.local.LocalScheduledPostData)cachedObject.object;
            } else {
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalScheduledPostData)cachedObject.object;
                // Records the lower depth before refilling, so a later visit at this depth or
                // deeper takes the branch above.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain model instance, not a proxy, so it is unmanaged.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalScheduledPostData();
            // Cached before links are copied, so a cycle back to this object returns this same
            // copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$objectId(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$objectId());

        // Deep copy of user
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$user(LocalUserDataRealmProxy.createDetachedCopy(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));

        // Deep copy of project
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$project(LocalProjectDataRealmProxy.createDetachedCopy(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$project(), currentDepth + 1, maxDepth, cache));

        // Deep copy of team
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$team(LocalTeamDataRealmProxy.createDetachedCopy(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$team(), currentDepth + 1, maxDepth, cache));
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$postDate(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$postDate());

        // Deep copy of socialAccounts
        if (currentDepth == maxDepth) {
            ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$socialAccounts(null);
        } else {
            // This branch runs only while currentDepth is below maxDepth, so every item is copied
            // at nextDepth, which is at most maxDepth.
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> managedsocialAccountsList = ((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$socialAccounts();
            // A new unmanaged list is set on the copy first and then filled; the copy holds this
            // same list instance.
            RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData> unmanagedsocialAccountsList = new RealmList<com.dravitia.designforce.common.models.local.LocalSocialAccountData>();
            ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$socialAccounts(unmanagedsocialAccountsList);
            int nextDepth = currentDepth + 1;
            // Size is read once; the managed list is not changed by the loop.
            int size = managedsocialAccountsList.size();
            for (int i = 0 ; i < size; i++) {
                // Items shared with other links come from cache as the same unmanaged object.
                com.dravitia.designforce.common.models.local.LocalSocialAccountData item = LocalSocialAccountDataRealmProxy.createDetachedCopy(managedsocialAccountsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsocialAccountsList.add(item);
            }
        }
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$deleted(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$deleted());
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$createdAt(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$createdAt());
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$updatedAt());
        ((LocalScheduledPostDataRealmProxyInterface) unmanagedObject).realmSet$refreshDate(((LocalScheduledPostDataRealmProxyInterface) realmObject).realmGet$refreshDate());
        // The returned object holds no row and needs no open Realm.
        return unmanagedObject;
    }

    /**
     * A row that is no longer valid gives "Invalid object" without reading any field. Links show
     * only their type name or null and the list only its size, so the text never walks into linked
     * objects, for example {socialAccounts:RealmList<LocalSocialAccountData>[2]}.
     */
    @Override
    public String toString() {
        // Guards every field read below, which would otherwise fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalScheduledPostData = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        // The linked object is read only to test for null.
        stringBuilder.append(realmGet$user() != null ? "LocalUserData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(realmGet$project() != null ? "LocalProjectData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team:");
        stringBuilder.append(realmGet$team() != null ? "LocalTeamData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postDate:");
        stringBuilder.append(realmGet$postDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialAccounts:");
        // Only the count of linked items is printed.
        stringBuilder.append("RealmList<LocalSocialAccountData>[").append(realmGet$socialAccounts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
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
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets other proxies and Realm code reach this object's Realm and row, as the link setters do
     * with the objects passed to them.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the Realm file path, the table name and the row index, the same three values
     * equals compares. It starts at 17 and applies 31 * result + part for each; the long index
     * folds to an int as (int)(rowIndex ^ (rowIndex >>> 32)), so index 5 adds 5 and index
     * 4294967297 adds 0.
     */
    @Override
    public int hashCode() {
        // A null path or table name contributes 0 rather than throwing.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the upper 32 bits into the lower ones before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: the same Realm path, the same table
     * name and the same row index. Objects of any other class, including an unmanaged model
     * instance, are never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass or a plain model object is not equal.
        if (o == null || getClass() != o.getClass()) return false;

        LocalScheduledPostDataRealmProxy aLocalScheduledPostData = (LocalScheduledPostDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalScheduledPostData.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalScheduledPostData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but another row means a different object.
        if (proxyState.getRow$realm().getIndex() != aLocalScheduledPostData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
