/*
 * Binds the LocalSocialPostData model to the Realm table class_LocalSocialPostData, whose 17
 * columns hold four strings, three dates, five links to other model tables and five integers, with
 * id as the string primary key. The nested column-info class resolves each column's index once,
 * and each proxy instance pairs those indices with a ProxyState that needs its Realm and row set
 * before any accessor runs. Static methods cover the table's life cycle: initTable builds the
 * schema, validateTable checks an existing file against it, the two JSON readers and copyOrUpdate,
 * copy and update bring data in as managed rows, insert and insertOrUpdate write rows directly
 * through native Table calls, and createDetachedCopy turns a row back into a plain object. Link
 * fields make most of these recurse into the matching static method of the linked class's proxy. A
 * caller-supplied cache map keyed by source object keeps a shared object from being written twice
 * and stops reference cycles from recursing forever.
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
 * Managed view of one row: each realmGet$ and realmSet$ method below reads or writes the row held
 * in proxyState rather than a Java field. An instance is therefore usable only after its
 * ProxyState has been given a Realm and a row, which createOrUpdateUsingJsonObject and
 * copyOrUpdate do right after constructing one.
 */
@SuppressWarnings("all")
public class LocalSocialPostDataRealmProxy extends com.dravitia.designforce.common.models.local.LocalSocialPostData
    implements RealmObjectProxy, LocalSocialPostDataRealmProxyInterface {

    /**
     * Column positions for this table, looked up by name once and then read as plain longs by
     * every accessor and by the native writers in insert and insertOrUpdate. The static methods
     * obtain it through realm.schema.getColumnInfo, and validateTable builds a fresh one from an
     * existing table.
     */
    static final class LocalSocialPostDataColumnInfo extends ColumnInfo {

        /**
         * Index of the string primary-key column. Row lookups by id in copyOrUpdate and the JSON
         * reader do not use it; they ask the table for its primary-key column instead.
         */
        public final long idIndex;
        public final long captionIndex;
        public final long linkIndex;
        public final long postIdIndex;
        /**
         * The three date columns, starting here, hold timestamps that insert and insertOrUpdate
         * write as Date.getTime milliseconds.
         */
        public final long syncTimeIndex;
        public final long createdAtIndex;
        public final long updatedAtIndex;
        /**
         * The five link columns, parentIndex through userIndex, each hold either the row index of
         * a target row in another table or a null link. parent targets this same table, so posts
         * can form chains.
         */
        public final long parentIndex;
        public final long projectIndex;
        public final long socialAccountIndex;
        public final long teamIndex;
        public final long userIndex;
        /**
         * The five count columns are integer columns whose values the getters narrow to int, so
         * only values in the int range round-trip through the accessors.
         */
        public final long commentCountIndex;
        public final long engagementCountIndex;
        public final long likeCountIndex;
        public final long maximumReachIndex;
        public final long repostCountIndex;

        /**
         * Resolves the 17 indices in the same order that initTable adds the columns, and also
         * records each index under its field name. validateTable calls it only after confirming
         * that the table exists and has exactly 17 columns.
         */
        LocalSocialPostDataColumnInfo(String path, Table table) {
            // The initial capacity of 17 gives one slot per field. HashMap rounds this up to 32
            // buckets with a resize threshold of 24, so the 17 entries never trigger a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            this.idIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "id");
            indicesMap.put("id", this.idIndex);
            this.captionIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "caption");
            indicesMap.put("caption", this.captionIndex);
            this.linkIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "link");
            indicesMap.put("link", this.linkIndex);
            this.postIdIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "postId");
            indicesMap.put("postId", this.postIdIndex);
            this.syncTimeIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "syncTime");
            indicesMap.put("syncTime", this.syncTimeIndex);
            this.createdAtIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "createdAt");
            indicesMap.put("createdAt", this.createdAtIndex);
            this.updatedAtIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "updatedAt");
            indicesMap.put("updatedAt", this.updatedAtIndex);
            this.parentIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "parent");
            indicesMap.put("parent", this.parentIndex);
            this.projectIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "project");
            indicesMap.put("project", this.projectIndex);
            this.socialAccountIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "socialAccount");
            indicesMap.put("socialAccount", this.socialAccountIndex);
            this.teamIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "team");
            indicesMap.put("team", this.teamIndex);
            this.userIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "user");
            indicesMap.put("user", this.userIndex);
            this.commentCountIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "commentCount");
            indicesMap.put("commentCount", this.commentCountIndex);
            this.engagementCountIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "engagementCount");
            indicesMap.put("engagementCount", this.engagementCountIndex);
            this.likeCountIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "likeCount");
            indicesMap.put("likeCount", this.likeCountIndex);
            this.maximumReachIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "maximumReach");
            indicesMap.put("maximumReach", this.maximumReachIndex);
            this.repostCountIndex = getValidColumnIndex(path, table, "LocalSocialPostData", "repostCount");
            indicesMap.put("repostCount", this.repostCountIndex);

            // Hands the finished name-to-index map to the ColumnInfo base class. It runs last so
            // that the map already holds all 17 entries.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in table-column order, matching the columns that initTable adds and the order in
     * which the column-info constructor resolves them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is filled once in the static initializer and then wrapped unmodifiable, so the
        // list that getFieldNames returns throws UnsupportedOperationException on add or remove.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("caption");
        fieldNames.add("link");
        fieldNames.add("postId");
        fieldNames.add("syncTime");
        fieldNames.add("createdAt");
        fieldNames.add("updatedAt");
        fieldNames.add("parent");
        fieldNames.add("project");
        fieldNames.add("socialAccount");
        fieldNames.add("team");
        fieldNames.add("user");
        fieldNames.add("commentCount");
        fieldNames.add("engagementCount");
        fieldNames.add("likeCount");
        fieldNames.add("maximumReach");
        fieldNames.add("repostCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Shared column positions for this class. The constructor casts the ColumnInfo it receives to
     * this type, so passing any other subclass fails with ClassCastException at construction.
     */
    private final LocalSocialPostDataColumnInfo columnInfo;
    /**
     * The constructor supplies only the model class and this proxy. The Realm and row are set
     * afterwards by the static factory methods, and every accessor reaches the data through this
     * object.
     */
    private final ProxyState<com.dravitia.designforce.common.models.local.LocalSocialPostData> proxyState;

    /**
     * Package-private constructor. Callers pass the ColumnInfo that realm.schema.getColumnInfo
     * returns for this class, as createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    LocalSocialPostDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalSocialPostDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.dravitia.designforce.common.models.local.LocalSocialPostData>(com.dravitia.designforce.common.models.local.LocalSocialPostData.class, this);
    }

    /**
     * Every accessor calls checkIfValid on the owning Realm before touching the row. This getter
     * returns the primary-key string straight from its column.
     */
    @SuppressWarnings("cast")
    public  String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Rejects null because initTable creates id as NOT_NULLABLE. The validity check runs first, so
     * an unusable Realm is reported before a null argument.
     */
    public void realmSet$id( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, (String) value);
    }

    /**
     * Reads the caption column. The matching setter refuses null, in line with the NOT_NULLABLE
     * column that initTable creates.
     */
    public  String realmGet$caption() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.captionIndex);
    }

    /**
     * Same null rule as realmSet$id. Both JSON readers rely on it: they pass a JSON null caption
     * here and let this exception abort the import.
     */
    public void realmSet$caption( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'caption' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.captionIndex, (String) value);
    }

    /**
     * Reads the link column, which is a plain string column, unlike the object-link columns
     * further down.
     */
    public  String realmGet$link() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.linkIndex);
    }

    /**
     * A null value throws IllegalArgumentException before the row is written, as for every string
     * field.
     */
    public void realmSet$link( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'link' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.linkIndex, (String) value);
    }

    /**
     * postId is a string column separate from id. Only id is the primary key and carries a search
     * index.
     */
    public  String realmGet$postId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.postIdIndex);
    }

    /**
     * A null value is refused, keeping the NOT_NULLABLE column free of nulls when written through
     * this setter.
     */
    public void realmSet$postId( String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'postId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.postIdIndex, (String) value);
    }

    /**
     * Reads the date column with getDate. initTable creates the column as DATE and NOT_NULLABLE,
     * which is why the setter below refuses null.
     */
    public  Date realmGet$syncTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.syncTimeIndex);
    }

    /**
     * A null Date throws before the row is touched. The JSON importers pass null here for a JSON
     * null, so a null syncTime aborts the import with this exception.
     */
    public void realmSet$syncTime( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'syncTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.syncTimeIndex, (Date) value);
    }

    /**
     * Same getDate read as syncTime, against the createdAt column.
     */
    public  Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Null is refused, as for every date field.
     */
    public void realmSet$createdAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, (Date) value);
    }

    /**
     * Same getDate read as syncTime, against the updatedAt column.
     */
    public  Date realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedAtIndex);
    }

    /**
     * Null is refused, as for every date field.
     */
    public void realmSet$updatedAt( Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedAtIndex, (Date) value);
    }

    /**
     * A null link yields null. Otherwise the stored row index is resolved through the owning Realm
     * into a LocalSocialPostData from this same table, so a post can point to another post as its
     * parent.
     */
    public com.dravitia.designforce.common.models.local.LocalSocialPostData realmGet$parent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.parentIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalSocialPostData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalSocialPostData.class, proxyState.getRow$realm().getLink(columnInfo.parentIndex));
    }

    /**
     * Null clears the link. A non-null value must be a valid managed object of this very Realm
     * instance, and only its row index is stored.
     */
    public void realmSet$parent(com.dravitia.designforce.common.models.local.LocalSocialPostData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.parentIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, so the link follows that row rather than the Java
        // object passed in.
        proxyState.getRow$realm().setLink(columnInfo.parentIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link pattern as parent, resolving the stored row index into the LocalProjectData table.
     */
    public com.dravitia.designforce.common.models.local.LocalProjectData realmGet$project() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.projectIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalProjectData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalProjectData.class, proxyState.getRow$realm().getLink(columnInfo.projectIndex));
    }

    /**
     * Same checks as realmSet$parent: null clears the link, and invalid or foreign-Realm objects
     * throw. Otherwise the project's row index is stored.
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
     * Resolves into the LocalSocialAccountData table, returning null when the link is empty.
     */
    public com.dravitia.designforce.common.models.local.LocalSocialAccountData realmGet$socialAccount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.socialAccountIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalSocialAccountData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalSocialAccountData.class, proxyState.getRow$realm().getLink(columnInfo.socialAccountIndex));
    }

    /**
     * Null clears the link. Invalid objects and objects from another Realm instance throw before
     * anything is written.
     */
    public void realmSet$socialAccount(com.dravitia.designforce.common.models.local.LocalSocialAccountData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.socialAccountIndex);
            return;
        } else if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        } else if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.socialAccountIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Resolves into the LocalTeamData table, returning null when the link is empty.
     */
    public com.dravitia.designforce.common.models.local.LocalTeamData realmGet$team() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.teamIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalTeamData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalTeamData.class, proxyState.getRow$realm().getLink(columnInfo.teamIndex));
    }

    /**
     * Same three-way handling as the other link setters: null clears, wrong objects throw, and a
     * valid object is stored as its row index.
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
     * Resolves into the LocalUserData table, returning null when the link is empty.
     */
    public com.dravitia.designforce.common.models.local.LocalUserData realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return (com.dravitia.designforce.common.models.local.LocalUserData) proxyState.getRealm$realm().get(com.dravitia.designforce.common.models.local.LocalUserData.class, proxyState.getRow$realm().getLink(columnInfo.userIndex));
    }

    /**
     * Same validation as the other link setters before storing the user's row index.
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
     * Integers are stored as longs and narrowed to int on read. A stored 4294967301 (2^32 + 5)
     * would read back as 5, while any value written through the int setter round-trips exactly.
     */
    public  int realmGet$commentCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.commentCountIndex);
    }

    /**
     * Widening int to long cannot lose data. There is no null check because the parameter is a
     * primitive.
     */
    public void realmSet$commentCount( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.commentCountIndex, (long) value);
    }

    /**
     * Same long-to-int narrowing as commentCount.
     */
    public  int realmGet$engagementCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.engagementCountIndex);
    }

    /**
     * Stores the int widened to long.
     */
    public void realmSet$engagementCount( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.engagementCountIndex, (long) value);
    }

    /**
     * Same long-to-int narrowing as commentCount.
     */
    public  int realmGet$likeCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.likeCountIndex);
    }

    /**
     * Stores the int widened to long.
     */
    public void realmSet$likeCount( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.likeCountIndex, (long) value);
    }

    /**
     * Same long-to-int narrowing as commentCount.
     */
    public  int realmGet$maximumReach() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maximumReachIndex);
    }

    /**
     * Stores the int widened to long.
     */
    public void realmSet$maximumReach( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maximumReachIndex, (long) value);
    }

    /**
     * Same long-to-int narrowing as commentCount.
     */
    public  int realmGet$repostCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.repostCountIndex);
    }

    /**
     * Stores the int widened to long.
     */
    public void realmSet$repostCount( int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.repostCountIndex, (long) value);
    }

    /**
     * Creates the table and its 17 columns inside the given transaction when it does not yet
     * exist. An existing table is returned without its columns being checked; validateTable is the
     * method that checks an existing layout.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only this branch defines columns. A table that already exists falls through to the final
        // return unchanged, whatever its columns are.
        if (!transaction.hasTable("class_LocalSocialPostData")) {
            Table table = transaction.getTable("class_LocalSocialPostData");
            // Columns are added in the same order as FIELD_NAMES and the column-info constructor.
            // All four strings and three dates are NOT_NULLABLE, which matches the null checks in
            // their setters.
            table.addColumn(RealmFieldType.STRING, "id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "caption", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "link", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "postId", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "syncTime", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "createdAt", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.DATE, "updatedAt", Table.NOT_NULLABLE);
            // parent links back into class_LocalSocialPostData itself, so its link column is added
            // against the table being built here.
            if (!transaction.hasTable("class_LocalSocialPostData")) {
                LocalSocialPostDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "parent", transaction.getTable("class_LocalSocialPostData"));
            // Each linked class's table is created first if it is missing, because addColumnLink
            // needs an existing target table to link to.
            if (!transaction.hasTable("class_LocalProjectData")) {
                LocalProjectDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "project", transaction.getTable("class_LocalProjectData"));
            if (!transaction.hasTable("class_LocalSocialAccountData")) {
                LocalSocialAccountDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "socialAccount", transaction.getTable("class_LocalSocialAccountData"));
            if (!transaction.hasTable("class_LocalTeamData")) {
                LocalTeamDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "team", transaction.getTable("class_LocalTeamData"));
            if (!transaction.hasTable("class_LocalUserData")) {
                LocalUserDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_LocalUserData"));
            // The count columns come after the links, matching the field order used everywhere
            // else in this class.
            table.addColumn(RealmFieldType.INTEGER, "commentCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "engagementCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "likeCount", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "maximumReach", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "repostCount", Table.NOT_NULLABLE);
            // id gets a search index and then becomes the primary key. validateTable insists on
            // both, so removing either call would make it reject a table built here.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        return transaction.getTable("class_LocalSocialPostData");
    }

    /**
     * Checks an existing table against the layout this class expects and returns the resolved
     * column info. Any mismatch throws RealmMigrationNeededException carrying the file path,
     * except a null primary-key value, which throws IllegalStateException.
     */
    public static LocalSocialPostDataColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file without this class's table cannot be used at all, so this check comes before
        // anything reads the table.
        if (!transaction.hasTable("class_LocalSocialPostData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalSocialPostData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalSocialPostData");
        final long columnCount = table.getColumnCount();
        // The column count must be exactly 17. An extra column fails here just as a missing one
        // does, before any name is checked.
        if (columnCount != 17) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 17 but was " + columnCount);
        }
        // Builds a name-to-type map of all 17 columns so that each field check below is a single
        // lookup. The loop bound relies on the count verified just above.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 17; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, because the checks need them
        // for the nullability and link-target tests.
        final LocalSocialPostDataColumnInfo columnInfo = new LocalSocialPostDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // A nullable id column passes only if it holds no nulls; findFirstNull returning NO_MATCH
        // means none was found. When nulls exist, the error is IllegalStateException rather than a
        // migration error.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The table's primary key must be the id column itself. A table keyed on another column,
        // or on no column, is rejected.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // id must also carry a search index, matching the addSearchIndex call in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each string and date field runs three checks in turn: the column exists, it has the
        // expected type, and it is not nullable.
        if (!columnTypes.containsKey("caption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'caption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("caption") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'caption' in existing Realm file.");
        }
        // Unlike id, a nullable caption column is rejected outright, even if it holds no nulls.
        if (table.isColumnNullable(columnInfo.captionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'caption' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'caption' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("link")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link' in existing Realm file.");
        }
        // Same non-nullable rule as caption, applied to link.
        if (table.isColumnNullable(columnInfo.linkIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'link' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("postId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'postId' in existing Realm file.");
        }
        // Same non-nullable rule, applied to postId.
        if (table.isColumnNullable(columnInfo.postIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'postId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'postId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("syncTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'syncTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The date fields must be DATE columns. The three checks repeat for syncTime, createdAt
        // and updatedAt.
        if (columnTypes.get("syncTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'syncTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.syncTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'syncTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'syncTime' or migrate using RealmObjectSchema.setNullable().");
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
        // Link fields are checked differently: the column must be an OBJECT column, the target
        // class's table must exist, and the column's actual link target must have the same schema
        // as that table.
        if (!columnTypes.containsKey("parent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSocialPostData' for field 'parent'");
        }
        if (!transaction.hasTable("class_LocalSocialPostData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSocialPostData' for field 'parent'");
        }
        Table parentTargetTable = transaction.getTable("class_LocalSocialPostData");
        // hasSameSchema compares the link column's real target with the table found by name, so a
        // link into a differently shaped table is caught here.
        if (!table.getLinkTarget(columnInfo.parentIndex).hasSameSchema(parentTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'parent': '" + table.getLinkTarget(columnInfo.parentIndex).getName() + "' expected - was '" + parentTargetTable.getName() + "'");
        }
        // The same link checks repeat for project, socialAccount, team and user, each against its
        // own target class table.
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
        if (!columnTypes.containsKey("socialAccount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'socialAccount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("socialAccount") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalSocialAccountData' for field 'socialAccount'");
        }
        if (!transaction.hasTable("class_LocalSocialAccountData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalSocialAccountData' for field 'socialAccount'");
        }
        Table socialAccountTargetTable = transaction.getTable("class_LocalSocialAccountData");
        if (!table.getLinkTarget(columnInfo.socialAccountIndex).hasSameSchema(socialAccountTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'socialAccount': '" + table.getLinkTarget(columnInfo.socialAccountIndex).getName() + "' expected - was '" + socialAccountTargetTable.getName() + "'");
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
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalUserData' for field 'user'");
        }
        if (!transaction.hasTable("class_LocalUserData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalUserData' for field 'user'");
        }
        Table userTargetTable = transaction.getTable("class_LocalUserData");
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(userTargetTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + userTargetTable.getName() + "'");
        }
        // Integer fields must exist, be INTEGER and not be nullable. A nullable column is rejected
        // because the int accessors have no way to represent null.
        if (!columnTypes.containsKey("commentCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'commentCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("commentCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'commentCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.commentCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'commentCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'commentCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("engagementCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'engagementCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("engagementCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'engagementCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.engagementCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'engagementCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'engagementCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("likeCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'likeCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("likeCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'likeCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.likeCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'likeCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'likeCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("maximumReach")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'maximumReach' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("maximumReach") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'maximumReach' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.maximumReachIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'maximumReach' does support null values in the existing Realm file. Use corresponding boxed type for field 'maximumReach' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("repostCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'repostCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("repostCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'repostCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.repostCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'repostCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'repostCount' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when every check passed, so every index in the returned info names a column
        // of the expected type.
        return columnInfo;
    }

    /**
     * Same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_LocalSocialPostData";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true and a matching id,
     * the existing row is reused; otherwise a new object is created. Only keys present in the JSON
     * are then written, so absent keys leave that column as it was.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalSocialPostData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.dravitia.designforce.common.models.local.LocalSocialPostData obj = null;
        // Only the update path looks for an existing row. With update false the method always goes
        // to createObject below.
        if (update) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so either case
            // skips the lookup and leaves rowIndex at NO_MATCH.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A matching row is wrapped in a fresh proxy rather than created anew, so its current
            // values remain for any keys the JSON does not mention.
            if (rowIndex != Table.NO_MATCH) {
                obj = new io.realm.LocalSocialPostDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialPostData.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Creation picks one of three createObject calls: a non-null id becomes the primary-key
        // value, a JSON null id is passed as a null key, and a missing id creates the object
        // without a key argument.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.LocalSocialPostDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialPostData.class, null);
                } else {
                    obj = (io.realm.LocalSocialPostDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialPostData.class, json.getString("id"));
                }
            } else {
                obj = (io.realm.LocalSocialPostDataRealmProxy) realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
            }
        }
        // id is written again after creation. On the update path it equals the value used to find
        // the row. A JSON null id reaches realmSet$id(null), which throws.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        // The string fields follow one pattern: a JSON null goes to the setter, which throws
        // IllegalArgumentException for these non-nullable columns, and any other value is read
        // with getString.
        if (json.has("caption")) {
            if (json.isNull("caption")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$caption(null);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$caption((String) json.getString("caption"));
            }
        }
        if (json.has("link")) {
            if (json.isNull("link")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$link(null);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$link((String) json.getString("link"));
            }
        }
        if (json.has("postId")) {
            if (json.isNull("postId")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$postId(null);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$postId((String) json.getString("postId"));
            }
        }
        // Timestamps accept two forms. A string is parsed by JsonUtils.stringToDate, and anything
        // else is read with getLong as milliseconds since the epoch, so 1000 becomes a Date one
        // second after the epoch.
        if (json.has("syncTime")) {
            if (json.isNull("syncTime")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$syncTime(null);
            } else {
                Object timestamp = json.get("syncTime");
                if (timestamp instanceof String) {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$syncTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$syncTime(new Date(json.getLong("syncTime")));
                }
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$createdAt(null);
            } else {
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$updatedAt(null);
            } else {
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        // A nested object is imported first by a recursive call with the same update flag, and the
        // result is then linked. A JSON null clears the link instead.
        if (json.has("parent")) {
            if (json.isNull("parent")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$parent(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalSocialPostData parentObj = LocalSocialPostDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("parent"), update);
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$parent(parentObj);
            }
        }
        // Project data goes through the JSON import of LocalProjectDataRealmProxy, receiving the
        // same update flag, and the managed result becomes the link.
        if (json.has("project")) {
            if (json.isNull("project")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$project(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalProjectData projectObj = LocalProjectDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$project(projectObj);
            }
        }
        // The same import-then-link step applies to socialAccount, team and user below.
        if (json.has("socialAccount")) {
            if (json.isNull("socialAccount")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$socialAccount(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountObj = LocalSocialAccountDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("socialAccount"), update);
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$socialAccount(socialAccountObj);
            }
        }
        if (json.has("team")) {
            if (json.isNull("team")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$team(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = LocalTeamDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("team"), update);
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$team(teamObj);
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$user(null);
            } else {
                com.dravitia.designforce.common.models.local.LocalUserData userObj = LocalUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$user(userObj);
            }
        }
        // Count fields cannot be null: a JSON null throws here directly, because the int setter
        // has no null form. A present value is read with getInt.
        if (json.has("commentCount")) {
            if (json.isNull("commentCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'commentCount' to null.");
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$commentCount((int) json.getInt("commentCount"));
            }
        }
        if (json.has("engagementCount")) {
            if (json.isNull("engagementCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'engagementCount' to null.");
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$engagementCount((int) json.getInt("engagementCount"));
            }
        }
        if (json.has("likeCount")) {
            if (json.isNull("likeCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$likeCount((int) json.getInt("likeCount"));
            }
        }
        if (json.has("maximumReach")) {
            if (json.isNull("maximumReach")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maximumReach' to null.");
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$maximumReach((int) json.getInt("maximumReach"));
            }
        }
        if (json.has("repostCount")) {
            if (json.isNull("repostCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'repostCount' to null.");
            } else {
                ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$repostCount((int) json.getInt("repostCount"));
            }
        }
        // Returns the managed object, created or reused above, after every present key has been
        // applied.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created managed object. Unlike the JSONObject version,
     * it never looks up an existing row and calls createObject without a primary key. Fields are
     * applied in whatever order the stream presents them.
     */
    @SuppressWarnings("cast")
    public static com.dravitia.designforce.common.models.local.LocalSocialPostData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before anything is read, so each field is written to the row as
        // soon as its token arrives.
        com.dravitia.designforce.common.models.local.LocalSocialPostData obj = realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        // The reader must be positioned at the start of an object. beginObject and the endObject
        // at the end consume its braces.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys are matched by exact string comparison in one if-else chain. Each branch
            // consumes exactly one value, so the reader stays aligned for the next nextName call.
            if (name.equals("id")) {
                // For a JSON null the token is consumed with skipValue before the setter is
                // called, and the setter then throws for this non-nullable field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("caption")) {
                // Same null handling as id, applied to caption.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$caption(null);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$caption((String) reader.nextString());
                }
            } else if (name.equals("link")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$link(null);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$link((String) reader.nextString());
                }
            } else if (name.equals("postId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$postId(null);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$postId((String) reader.nextString());
                }
            } else if (name.equals("syncTime")) {
                // Dates accept three token kinds: null, a number of milliseconds, or a string
                // parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$syncTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative numbers are applied. 0 becomes the epoch, while -5 is read
                    // and discarded, leaving syncTime as it was on the new row.
                    if (timestamp > -1) {
                        ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$syncTime(new Date(timestamp));
                    }
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$syncTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same non-negative rule as syncTime.
                    if (timestamp > -1) {
                        ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$createdAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$updatedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same non-negative rule as syncTime.
                    if (timestamp > -1) {
                        ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$updatedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$updatedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("parent")) {
                // A nested object is read by recursing on the same reader, which consumes the
                // nested braces and returns with the reader on this object's next key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$parent(null);
                } else {
                    com.dravitia.designforce.common.models.local.LocalSocialPostData parentObj = LocalSocialPostDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$parent(parentObj);
                }
            } else if (name.equals("project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$project(null);
                } else {
                    // The project object is streamed by the LocalProjectData proxy on the shared
                    // reader, and the result is linked.
                    com.dravitia.designforce.common.models.local.LocalProjectData projectObj = LocalProjectDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$project(projectObj);
                }
            } else if (name.equals("socialAccount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$socialAccount(null);
                } else {
                    com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountObj = LocalSocialAccountDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$socialAccount(socialAccountObj);
                }
            } else if (name.equals("team")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$team(null);
                } else {
                    com.dravitia.designforce.common.models.local.LocalTeamData teamObj = LocalTeamDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$team(teamObj);
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$user(null);
                } else {
                    com.dravitia.designforce.common.models.local.LocalUserData userObj = LocalUserDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$user(userObj);
                }
            } else if (name.equals("commentCount")) {
                // A null count consumes its token and then throws, aborting the import. Otherwise
                // nextInt reads the number.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'commentCount' to null.");
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$commentCount((int) reader.nextInt());
                }
            } else if (name.equals("engagementCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'engagementCount' to null.");
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$engagementCount((int) reader.nextInt());
                }
            } else if (name.equals("likeCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'likeCount' to null.");
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$likeCount((int) reader.nextInt());
                }
            } else if (name.equals("maximumReach")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maximumReach' to null.");
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$maximumReach((int) reader.nextInt());
                }
            } else if (name.equals("repostCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'repostCount' to null.");
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) obj).realmSet$repostCount((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array, so extra
                // JSON fields do not disturb the import.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject. The reader is left just past it, which lets the
        // recursive calls above hand control back to the enclosing object.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm. Objects already managed by a Realm on the same path are
     * returned as they are, and objects already handled in this call tree come from the cache. The
     * rest are updated in place when update is true and the id is found, and copied into a new row
     * otherwise.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialPostData copyOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialPostData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed on another thread is rejected first, by comparing the threadId of its
        // Realm with this one's.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same-path check compares file paths, so an object from another Realm instance on the
        // same file and thread is returned unchanged rather than copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to the managed objects made for them during one top-level
        // call. A hit means this object was already copied or updated, for example through another
        // post's parent link.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalSocialPostData) cachedRealmObject;
        }
        com.dravitia.designforce.common.models.local.LocalSocialPostData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // With update requested, the object's id is looked up in the primary-key column, and a
            // hit wraps that row in a new proxy.
            long rowIndex = table.findFirstString(pkColumnIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$id());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new io.realm.LocalSocialPostDataRealmProxy(realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialPostData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The existing row is cached before update runs, so links that lead back to this
                // object during the update resolve to the same managed object.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No existing row, so the copy path is taken instead. The original update flag is
                // still passed down for linked objects.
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
     * Creates a new row keyed by the source's id and copies every field into it. Links are
     * resolved through the cache, or through copyOrUpdate with the caller's update flag.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialPostData copy(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialPostData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dravitia.designforce.common.models.local.LocalSocialPostData) cachedRealmObject;
        } else {
            // createObject receives the id as the primary-key value, and the setter call after it
            // writes the same id again.
            com.dravitia.designforce.common.models.local.LocalSocialPostData realmObject = realm.createObject(com.dravitia.designforce.common.models.local.LocalSocialPostData.class, ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$id());
            // The new object is cached before any link is followed, so a cycle such as a parent
            // chain that leads back to this post reuses this object instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$id(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$id());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$caption(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$caption());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$link(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$link());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$postId(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$postId());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$syncTime(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$syncTime());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$createdAt());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$updatedAt());
            // Each link is resolved the same way. A null source link clears the field, a source
            // already in the cache links to its managed counterpart, and anything else is brought
            // in with copyOrUpdate.
            com.dravitia.designforce.common.models.local.LocalSocialPostData parentObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$parent();
            if (parentObj != null) {
                com.dravitia.designforce.common.models.local.LocalSocialPostData cacheparent = (com.dravitia.designforce.common.models.local.LocalSocialPostData) cache.get(parentObj);
                if (cacheparent != null) {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$parent(cacheparent);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$parent(LocalSocialPostDataRealmProxy.copyOrUpdate(realm, parentObj, update, cache));
                }
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$parent(null);
            }
            // Project is resolved through LocalProjectDataRealmProxy.copyOrUpdate when it is not
            // cached.
            com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$project();
            if (projectObj != null) {
                com.dravitia.designforce.common.models.local.LocalProjectData cacheproject = (com.dravitia.designforce.common.models.local.LocalProjectData) cache.get(projectObj);
                if (cacheproject != null) {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$project(cacheproject);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$project(LocalProjectDataRealmProxy.copyOrUpdate(realm, projectObj, update, cache));
                }
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$project(null);
            }
            // Social account is resolved through its own proxy's copyOrUpdate when it is not
            // cached.
            com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$socialAccount();
            if (socialAccountObj != null) {
                com.dravitia.designforce.common.models.local.LocalSocialAccountData cachesocialAccount = (com.dravitia.designforce.common.models.local.LocalSocialAccountData) cache.get(socialAccountObj);
                if (cachesocialAccount != null) {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$socialAccount(cachesocialAccount);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$socialAccount(LocalSocialAccountDataRealmProxy.copyOrUpdate(realm, socialAccountObj, update, cache));
                }
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$socialAccount(null);
            }
            // Team is resolved through its own proxy's copyOrUpdate when it is not cached.
            com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$team();
            if (teamObj != null) {
                com.dravitia.designforce.common.models.local.LocalTeamData cacheteam = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamObj);
                if (cacheteam != null) {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, update, cache));
                }
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$team(null);
            }
            // User is resolved through its own proxy's copyOrUpdate when it is not cached.
            com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$user();
            if (userObj != null) {
                com.dravitia.designforce.common.models.local.LocalUserData cacheuser = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(userObj);
                if (cacheuser != null) {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$user(cacheuser);
                } else {
                    ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$user(LocalUserDataRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$user(null);
            }
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$commentCount(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$commentCount());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$engagementCount(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$engagementCount());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$likeCount(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$likeCount());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$maximumReach(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$maximumReach());
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$repostCount(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$repostCount());
            // The returned object is the managed copy, already recorded in the cache under
            // newObject.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls and returns its row index.
     * Unlike insertOrUpdate, an id already in the table is an error, and null strings and dates
     * are skipped instead of written.
     */
    public static long insert(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialPostData object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm on the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer, column info and primary-key index are fetched once and reused for
        // every native call below.
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialPostDataColumnInfo columnInfo = (LocalSocialPostDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$id();
        // A null id skips the lookup, so a row is always added and its primary-key column is left
        // unset.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Adds a single row. Every later write in this method targets the index returned here.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // Finding the id already present is a duplicate-key error, and the clashing value is
            // passed to throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row index is cached before links are followed, so a link that leads back to this
        // object gets this row instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$caption = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$caption();
        // Null strings are not written, leaving the column as nativeAddEmptyRow created it.
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption);
        }
        String realmGet$link = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link);
        }
        String realmGet$postId = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$postId();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postIdIndex, rowIndex, realmGet$postId);
        }
        java.util.Date realmGet$syncTime = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            // Dates are stored as getTime milliseconds through nativeSetTimestamp. A null date is
            // skipped, as for strings.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
        }
        java.util.Date realmGet$createdAt = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        }
        java.util.Date realmGet$updatedAt = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        }
        // A linked post is inserted recursively unless the cache already holds its row index, and
        // the link then stores that index. A null link is simply not written.
        com.dravitia.designforce.common.models.local.LocalSocialPostData parentObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$parent();
        if (parentObj != null) {
            Long cacheparent = cache.get(parentObj);
            if (cacheparent == null) {
                cacheparent = LocalSocialPostDataRealmProxy.insert(realm, parentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentIndex, rowIndex, cacheparent);
        }
        // Project follows the same cache-or-insert rule, using LocalProjectDataRealmProxy.insert.
        com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                cacheproject = LocalProjectDataRealmProxy.insert(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
        }
        com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$socialAccount();
        if (socialAccountObj != null) {
            Long cachesocialAccount = cache.get(socialAccountObj);
            if (cachesocialAccount == null) {
                cachesocialAccount = LocalSocialAccountDataRealmProxy.insert(realm, socialAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.socialAccountIndex, rowIndex, cachesocialAccount);
        }
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
        }
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = LocalUserDataRealmProxy.insert(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        }
        // Counts are always written; each int value is widened to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$commentCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.engagementCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$engagementCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$likeCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.maximumReachIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$maximumReach());
        Table.nativeSetLong(tableNativePtr, columnInfo.repostCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$repostCount());
        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of objects that share one cache. Each object runs the
     * same steps as the single-object insert, while the table lookups happen once for the whole
     * batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialPostDataColumnInfo columnInfo = (LocalSocialPostDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalSocialPostData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalSocialPostData) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier as another object's link, is written once.
            if(!cache.containsKey(object)) {
                // Managed objects on the same path are recorded with their existing row index and
                // not written, so later links to them resolve to that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // As in the single insert, an existing id throws, which stops the batch
                    // partway through. This method does not remove rows written for earlier
                    // objects.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The row is recorded before links are followed, for the same cycle reason as in
                // the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$caption = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$caption();
                if (realmGet$caption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption);
                }
                String realmGet$link = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link);
                }
                String realmGet$postId = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$postId();
                if (realmGet$postId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postIdIndex, rowIndex, realmGet$postId);
                }
                java.util.Date realmGet$syncTime = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$syncTime();
                if (realmGet$syncTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
                }
                java.util.Date realmGet$createdAt = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                }
                java.util.Date realmGet$updatedAt = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                }
                com.dravitia.designforce.common.models.local.LocalSocialPostData parentObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$parent();
                if (parentObj != null) {
                    Long cacheparent = cache.get(parentObj);
                    if (cacheparent == null) {
                        cacheparent = LocalSocialPostDataRealmProxy.insert(realm, parentObj, cache);
                    }
                    // Links here go through table.setLink on the Table object rather than
                    // nativeSetLink, and store the target row index.
                    table.setLink(columnInfo.parentIndex, rowIndex, cacheparent);
                }
                com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = LocalProjectDataRealmProxy.insert(realm, projectObj, cache);
                    }
                    table.setLink(columnInfo.projectIndex, rowIndex, cacheproject);
                }
                com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$socialAccount();
                if (socialAccountObj != null) {
                    Long cachesocialAccount = cache.get(socialAccountObj);
                    if (cachesocialAccount == null) {
                        cachesocialAccount = LocalSocialAccountDataRealmProxy.insert(realm, socialAccountObj, cache);
                    }
                    table.setLink(columnInfo.socialAccountIndex, rowIndex, cachesocialAccount);
                }
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$team();
                if (teamObj != null) {
                    Long cacheteam = cache.get(teamObj);
                    if (cacheteam == null) {
                        cacheteam = LocalTeamDataRealmProxy.insert(realm, teamObj, cache);
                    }
                    table.setLink(columnInfo.teamIndex, rowIndex, cacheteam);
                }
                com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = LocalUserDataRealmProxy.insert(realm, userObj, cache);
                    }
                    table.setLink(columnInfo.userIndex, rowIndex, cacheuser);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$commentCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.engagementCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$engagementCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$likeCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.maximumReachIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$maximumReach());
                Table.nativeSetLong(tableNativePtr, columnInfo.repostCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$repostCount());
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same id is overwritten rather than rejected.
     * Null strings, dates and links are written as nulls, so the row ends up matching the object
     * field for field.
     */
    public static long insertOrUpdate(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialPostData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialPostDataColumnInfo columnInfo = (LocalSocialPostDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no else branch: a found row is reused, and every column below is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$caption = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$caption();
        if (realmGet$caption != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex);
        }
        String realmGet$link = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex);
        }
        String realmGet$postId = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$postId();
        if (realmGet$postId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postIdIndex, rowIndex, realmGet$postId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postIdIndex, rowIndex);
        }
        java.util.Date realmGet$syncTime = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
        } else {
            // The same explicit-null rule applies to each date column.
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeIndex, rowIndex);
        }
        java.util.Date realmGet$createdAt = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
        }
        java.util.Date realmGet$updatedAt = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
        }
        // Linked posts are written with insertOrUpdate too, so a parent whose id already exists is
        // overwritten from the linked object rather than raising a duplicate-key error.
        com.dravitia.designforce.common.models.local.LocalSocialPostData parentObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$parent();
        if (parentObj != null) {
            Long cacheparent = cache.get(parentObj);
            if (cacheparent == null) {
                cacheparent = LocalSocialPostDataRealmProxy.insertOrUpdate(realm, parentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentIndex, rowIndex, cacheparent);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                cacheproject = LocalProjectDataRealmProxy.insertOrUpdate(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$socialAccount();
        if (socialAccountObj != null) {
            Long cachesocialAccount = cache.get(socialAccountObj);
            if (cachesocialAccount == null) {
                cachesocialAccount = LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, socialAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.socialAccountIndex, rowIndex, cachesocialAccount);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.socialAccountIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$team();
        if (teamObj != null) {
            Long cacheteam = cache.get(teamObj);
            if (cacheteam == null) {
                cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
        }
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = LocalUserDataRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        // Counts are always written, so the reused row takes every count from the object.
        Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$commentCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.engagementCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$engagementCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$likeCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.maximumReachIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$maximumReach());
        Table.nativeSetLong(tableNativePtr, columnInfo.repostCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$repostCount());
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Cached objects are skipped and managed same-path objects are
     * only recorded, as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalSocialPostDataColumnInfo columnInfo = (LocalSocialPostDataColumnInfo) realm.schema.getColumnInfo(com.dravitia.designforce.common.models.local.LocalSocialPostData.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.dravitia.designforce.common.models.local.LocalSocialPostData object = null;
        while (objects.hasNext()) {
            object = (com.dravitia.designforce.common.models.local.LocalSocialPostData) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                // The row is recorded before links are followed, for the same cycle reason as in
                // the single-object method.
                cache.put(object, rowIndex);
                String realmGet$caption = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$caption();
                if (realmGet$caption != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.captionIndex, rowIndex, realmGet$caption);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.captionIndex, rowIndex);
                }
                String realmGet$link = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex);
                }
                String realmGet$postId = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$postId();
                if (realmGet$postId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postIdIndex, rowIndex, realmGet$postId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postIdIndex, rowIndex);
                }
                java.util.Date realmGet$syncTime = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$syncTime();
                if (realmGet$syncTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.syncTimeIndex, rowIndex, realmGet$syncTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeIndex, rowIndex);
                }
                java.util.Date realmGet$createdAt = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex);
                }
                java.util.Date realmGet$updatedAt = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedAtIndex, rowIndex, realmGet$updatedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtIndex, rowIndex);
                }
                // Links are resolved through the cache or through recursive insertOrUpdate, and
                // null links are cleared, exactly as in the single-object form.
                com.dravitia.designforce.common.models.local.LocalSocialPostData parentObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$parent();
                if (parentObj != null) {
                    Long cacheparent = cache.get(parentObj);
                    if (cacheparent == null) {
                        cacheparent = LocalSocialPostDataRealmProxy.insertOrUpdate(realm, parentObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.parentIndex, rowIndex, cacheparent);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.parentIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = LocalProjectDataRealmProxy.insertOrUpdate(realm, projectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$socialAccount();
                if (socialAccountObj != null) {
                    Long cachesocialAccount = cache.get(socialAccountObj);
                    if (cachesocialAccount == null) {
                        cachesocialAccount = LocalSocialAccountDataRealmProxy.insertOrUpdate(realm, socialAccountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.socialAccountIndex, rowIndex, cachesocialAccount);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.socialAccountIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$team();
                if (teamObj != null) {
                    Long cacheteam = cache.get(teamObj);
                    if (cacheteam == null) {
                        cacheteam = LocalTeamDataRealmProxy.insertOrUpdate(realm, teamObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.teamIndex, rowIndex, cacheteam);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.teamIndex, rowIndex);
                }
                com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalSocialPostDataRealmProxyInterface) object).realmGet$user();
                if (userObj != null) {
                    Long cacheuser = cache.get(userObj);
                    if (cacheuser == null) {
                        cacheuser = LocalUserDataRealmProxy.insertOrUpdate(realm, userObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.commentCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$commentCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.engagementCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$engagementCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.likeCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$likeCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.maximumReachIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$maximumReach());
                Table.nativeSetLong(tableNativePtr, columnInfo.repostCountIndex, rowIndex, ((LocalSocialPostDataRealmProxyInterface) object).realmGet$repostCount());
            }
        }
    }

    /**
     * Makes an unmanaged LocalSocialPostData holding this row's values, following links down to
     * maxDepth. The cache maps each managed object to its copy and to the shallowest depth at
     * which that copy was filled.
     */
    public static com.dravitia.designforce.common.models.local.LocalSocialPostData createDetachedCopy(com.dravitia.designforce.common.models.local.LocalSocialPostData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, the result is null. With maxDepth 1, the root at
        // depth 0 and its linked objects at depth 1 are copied, but their own links, at depth 2,
        // are set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.dravitia.designforce.common.models.local.LocalSocialPostData unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object; if it was seen deeper before, refill it at this lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so its links already reach at
                // least as far as this visit could take them.
                return (com.dravitia.designforce.common.models.local.LocalSocialPostData)cachedObject.object;
            } else {
                // Seen before only at a deeper level, say depth 2 with maxDepth 3. Reached now at
                // depth 1, it is refilled so its links can go one level further, and minDepth
                // becomes 1.
                unmanagedObject = (com.dravitia.designforce.common.models.local.LocalSocialPostData)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On a first visit, the empty copy is cached before its links are followed, so a cycle
            // back to this object returns the cached copy instead of recursing without end.
            unmanagedObject = new com.dravitia.designforce.common.models.local.LocalSocialPostData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$id(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$id());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$caption(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$caption());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$link(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$link());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$postId(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$postId());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$syncTime(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$syncTime());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$createdAt(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$createdAt());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$updatedAt(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$updatedAt());

        // Deep copy of parent
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$parent(LocalSocialPostDataRealmProxy.createDetachedCopy(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$parent(), currentDepth + 1, maxDepth, cache));

        // Deep copy of project
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$project(LocalProjectDataRealmProxy.createDetachedCopy(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$project(), currentDepth + 1, maxDepth, cache));

        // Deep copy of socialAccount
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$socialAccount(LocalSocialAccountDataRealmProxy.createDetachedCopy(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$socialAccount(), currentDepth + 1, maxDepth, cache));

        // Deep copy of team
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$team(LocalTeamDataRealmProxy.createDetachedCopy(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$team(), currentDepth + 1, maxDepth, cache));

        // Deep copy of user
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$user(LocalUserDataRealmProxy.createDetachedCopy(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$user(), currentDepth + 1, maxDepth, cache));
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$commentCount(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$commentCount());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$engagementCount(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$engagementCount());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$likeCount(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$likeCount());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$maximumReach(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$maximumReach());
        ((LocalSocialPostDataRealmProxyInterface) unmanagedObject).realmSet$repostCount(((LocalSocialPostDataRealmProxyInterface) realmObject).realmGet$repostCount());
        // Plain fields are always copied. Links are null wherever the depth limit cut them off,
        // even if the row has a target.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. id is not written, because
     * the row was found by that id. Links are always resolved with update true, so linked objects
     * whose ids already exist are updated as well.
     */
    static com.dravitia.designforce.common.models.local.LocalSocialPostData update(Realm realm, com.dravitia.designforce.common.models.local.LocalSocialPostData realmObject, com.dravitia.designforce.common.models.local.LocalSocialPostData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$caption(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$caption());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$link(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$link());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$postId(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$postId());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$syncTime(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$syncTime());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$createdAt(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$createdAt());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$updatedAt(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$updatedAt());
        // A cached managed counterpart is linked directly; otherwise copyOrUpdate brings the
        // linked post in. A null source link clears the field.
        com.dravitia.designforce.common.models.local.LocalSocialPostData parentObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$parent();
        if (parentObj != null) {
            com.dravitia.designforce.common.models.local.LocalSocialPostData cacheparent = (com.dravitia.designforce.common.models.local.LocalSocialPostData) cache.get(parentObj);
            if (cacheparent != null) {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$parent(cacheparent);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$parent(LocalSocialPostDataRealmProxy.copyOrUpdate(realm, parentObj, true, cache));
            }
        } else {
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$parent(null);
        }
        // Project uses the same cache-or-copyOrUpdate rule, through LocalProjectDataRealmProxy.
        com.dravitia.designforce.common.models.local.LocalProjectData projectObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$project();
        if (projectObj != null) {
            com.dravitia.designforce.common.models.local.LocalProjectData cacheproject = (com.dravitia.designforce.common.models.local.LocalProjectData) cache.get(projectObj);
            if (cacheproject != null) {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$project(cacheproject);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$project(LocalProjectDataRealmProxy.copyOrUpdate(realm, projectObj, true, cache));
            }
        } else {
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$project(null);
        }
        // Social account uses the same rule, through its own proxy.
        com.dravitia.designforce.common.models.local.LocalSocialAccountData socialAccountObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$socialAccount();
        if (socialAccountObj != null) {
            com.dravitia.designforce.common.models.local.LocalSocialAccountData cachesocialAccount = (com.dravitia.designforce.common.models.local.LocalSocialAccountData) cache.get(socialAccountObj);
            if (cachesocialAccount != null) {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$socialAccount(cachesocialAccount);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$socialAccount(LocalSocialAccountDataRealmProxy.copyOrUpdate(realm, socialAccountObj, true, cache));
            }
        } else {
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$socialAccount(null);
        }
        // Team uses the same rule, through its own proxy.
        com.dravitia.designforce.common.models.local.LocalTeamData teamObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$team();
        if (teamObj != null) {
            com.dravitia.designforce.common.models.local.LocalTeamData cacheteam = (com.dravitia.designforce.common.models.local.LocalTeamData) cache.get(teamObj);
            if (cacheteam != null) {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$team(cacheteam);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$team(LocalTeamDataRealmProxy.copyOrUpdate(realm, teamObj, true, cache));
            }
        } else {
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$team(null);
        }
        // User uses the same rule, through its own proxy.
        com.dravitia.designforce.common.models.local.LocalUserData userObj = ((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$user();
        if (userObj != null) {
            com.dravitia.designforce.common.models.local.LocalUserData cacheuser = (com.dravitia.designforce.common.models.local.LocalUserData) cache.get(userObj);
            if (cacheuser != null) {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$user(cacheuser);
            } else {
                ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$user(LocalUserDataRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$user(null);
        }
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$commentCount(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$commentCount());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$engagementCount(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$engagementCount());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$likeCount(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$likeCount());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$maximumReach(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$maximumReach());
        ((LocalSocialPostDataRealmProxyInterface) realmObject).realmSet$repostCount(((LocalSocialPostDataRealmProxyInterface) newObject).realmGet$repostCount());
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Describes a valid object as "LocalSocialPostData = [" followed by one {name:value} group per
     * field, joined by commas and closed by "]". An invalid object prints as "Invalid object".
     */
    @Override
    public String toString() {
        // The validity check comes first because every getter below calls checkIfValid on the
        // Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalSocialPostData = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caption:");
        stringBuilder.append(realmGet$caption());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postId:");
        stringBuilder.append(realmGet$postId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTime:");
        stringBuilder.append(realmGet$syncTime());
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
        stringBuilder.append("{parent:");
        // Links print only the target class name or null, so printing never walks into linked
        // objects or around a parent cycle.
        stringBuilder.append(realmGet$parent() != null ? "LocalSocialPostData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project:");
        stringBuilder.append(realmGet$project() != null ? "LocalProjectData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialAccount:");
        stringBuilder.append(realmGet$socialAccount() != null ? "LocalSocialAccountData" : "null");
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
        stringBuilder.append("{commentCount:");
        stringBuilder.append(realmGet$commentCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engagementCount:");
        stringBuilder.append(realmGet$engagementCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeCount:");
        stringBuilder.append(realmGet$likeCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maximumReach:");
        stringBuilder.append(realmGet$maximumReach());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{repostCount:");
        stringBuilder.append(realmGet$repostCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The same ProxyState on which the static methods set the Realm and row after construction.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, the table name and the row index, the same three
     * values that equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 31-multiplier combination starting from 17. The row-index term folds the high
        // half into the low half: row 4294967299 (2^32 + 3) contributes (int)(4294967299 ^ 1),
        // which is 2.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index. Field
     * values are not compared, so two rows with identical fields are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison rather than instanceof, so a plain unmanaged
        // LocalSocialPostData never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LocalSocialPostDataRealmProxy aLocalSocialPostData = (LocalSocialPostDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalSocialPostData.proxyState.getRealm$realm().getPath();
        // Null-aware path comparison: two null paths count as equal, while a null path and a
        // non-null one do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalSocialPostData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same Realm file and table established, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aLocalSocialPostData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
