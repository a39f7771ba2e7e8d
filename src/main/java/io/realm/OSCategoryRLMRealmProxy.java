/*
 * Backs OSCategoryRLM objects stored in a Realm. Each proxy reads and writes one row of the
 * class_OSCategoryRLM table through its ProxyState, using column positions resolved once in
 * OSCategoryRLMColumnInfo. Static methods cover the table's life: initTable creates the table with
 * objectId as an indexed primary key, and validateTable checks an existing file and returns the
 * column info the constructor needs. Data comes in through JSON objects, JSON streams,
 * copyOrUpdate/copy/update from plain objects, or the native insert and insertOrUpdate paths. Each
 * of these recurses into OSPackRLMRealmProxy for the packs link list and shares a cache map, so an
 * object reached twice is written once. createDetachedCopy goes the other way and builds plain
 * objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalnovik.androidstudioeditor.data.database.OSCategoryRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;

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

public class OSCategoryRLMRealmProxy extends OSCategoryRLM
implements RealmObjectProxy, OSCategoryRLMRealmProxyInterface{

    /**
     * Holds the column position of each of the nine stored fields in one table. Positions are
     * looked up by name when the schema is validated, so the accessors can address columns by
     * number without a name lookup on every call.
     */
    static final class OSCategoryRLMColumnInfo extends ColumnInfo {

        /**
         * The fields are final, so they describe exactly the table this info was built from. A
         * different table layout needs a new instance, which validateTable builds.
         */
        public final long objectIdIndex;
        public final long nameIndex;
        /**
         * packsIndex addresses a LIST column of links into class_OSPackRLM, read through
         * getLinkList rather than a scalar getter.
         */
        public final long packsIndex;
        public final long packTitlesArrayStringIndex;
        public final long imageFileURLStringIndex;
        public final long thumbnailFileURLStringIndex;
        public final long listedIndex;
        public final long allCategoryIndex;
        public final long updatedTimeIndex;

        OSCategoryRLMColumnInfo(String path, Table table) {
            // Sized for the nine fields. The same name-to-position map is passed to the base class
            // through setIndicesMap, so lookups by name agree with the typed fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            // Each field's position is fetched by its name in the OSCategoryRLM table and recorded
            // twice: in the final field and in the map.
            this.objectIdIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.nameIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "name");
            indicesMap.put("name", this.nameIndex);
            this.packsIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "packs");
            indicesMap.put("packs", this.packsIndex);
            this.packTitlesArrayStringIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "packTitlesArrayString");
            indicesMap.put("packTitlesArrayString", this.packTitlesArrayStringIndex);
            this.imageFileURLStringIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "imageFileURLString");
            indicesMap.put("imageFileURLString", this.imageFileURLStringIndex);
            this.thumbnailFileURLStringIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "thumbnailFileURLString");
            indicesMap.put("thumbnailFileURLString", this.thumbnailFileURLStringIndex);
            this.listedIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "listed");
            indicesMap.put("listed", this.listedIndex);
            this.allCategoryIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "allCategory");
            indicesMap.put("allCategory", this.allCategoryIndex);
            this.updatedTimeIndex = getValidColumnIndex(path, table, "OSCategoryRLM", "updatedTime");
            indicesMap.put("updatedTime", this.updatedTimeIndex);

            // Called only after all nine entries are in the map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions shared by the proxies built from the same schema. They are cast from the
     * generic ColumnInfo in the constructor, so passing info built for another class fails with a
     * ClassCastException there.
     */
    private final OSCategoryRLMColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. Both are attached after construction, as in
     * createOrUpdateUsingJsonObject and copyOrUpdate, and every accessor below reads them.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrapper over the packs link list. After the first realmGet$packs call, the same
     * wrapper is returned on each later call from this proxy.
     */
    private RealmList<OSPackRLM> packsRealmList;

    /**
     * Field names in the order initTable adds the columns. The list is read-only once the static
     * block has run.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("name");
        fieldNames.add("packs");
        fieldNames.add("packTitlesArrayString");
        fieldNames.add("imageFileURLString");
        fieldNames.add("thumbnailFileURLString");
        fieldNames.add("listed");
        fieldNames.add("allCategory");
        fieldNames.add("updatedTime");
        // Wrapped as unmodifiable so getFieldNames can hand out the one shared list without
        // callers changing it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes only column positions. The Realm and row must be set on proxyState before any accessor
     * runs, because each accessor calls getRealm$realm and getRow$realm.
     */
    OSCategoryRLMRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OSCategoryRLMColumnInfo) columnInfo;
        this.proxyState = new ProxyState<OSCategoryRLM>(OSCategoryRLM.class, this);
    }

    /**
     * Every accessor in this class first runs checkIfValid on the owning Realm, so a read or write
     * on an unusable Realm fails there, not on the row. The value is read from the row on each
     * call and nothing is cached.
     */
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Null is refused before the row is touched, because initTable creates objectId as a
     * non-nullable String column.
     */
    public void realmSet$objectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, (String) value);
    }

    /**
     * Same pattern as objectId: a validity check, then a direct read of the name column.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * name is also a non-nullable column, so null is rejected with IllegalArgumentException.
     */
    public void realmSet$name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
    }

    /**
     * Returns the same RealmList on every call after the first. A caller that adds to or removes
     * from it changes the stored link list directly.
     */
    @SuppressWarnings("cast")
    public RealmList<OSPackRLM> realmGet$packs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (packsRealmList != null) {
            return packsRealmList;
        } else {
            // The LinkView is the row's live list of links into class_OSPackRLM. It is wrapped
            // once and the wrapper is cached in packsRealmList.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.packsIndex);
            packsRealmList = new RealmList<OSPackRLM>(OSPackRLM.class, linkView, proxyState.getRealm$realm());
            return packsRealmList;
        }
    }

    /**
     * Replaces the whole link list rather than merging. Existing links are cleared first, so
     * passing null leaves the category with no packs instead of keeping the old ones.
     */
    public void realmSet$packs(RealmList value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.packsIndex);
        // Clearing happens before the null check, which is why null means empty.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must already be managed by this same Realm instance. A link stores only the
        // target's row index, so an unmanaged object or one from another Realm has no row here to
        // point at. If a check fails partway through, the links added before it remain in the
        // list.
        Iterator<OSPackRLM> iterator = value.iterator();
        while (iterator.hasNext()) {
            RealmModel linkedObject = (RealmModel) iterator.next();
            if (!RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            } if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            } links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * A plain String column read directly from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$packTitlesArrayString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packTitlesArrayStringIndex);
    }

    /**
     * Non-nullable column, so null throws before any write.
     */
    public void realmSet$packTitlesArrayString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'packTitlesArrayString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.packTitlesArrayStringIndex, (String) value);
    }

    /**
     * Read directly from the row on each call.
     */
    @SuppressWarnings("cast")
    public String realmGet$imageFileURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imageFileURLStringIndex);
    }

    /**
     * Null is refused to match the non-nullable column created in initTable.
     */
    public void realmSet$imageFileURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'imageFileURLString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.imageFileURLStringIndex, (String) value);
    }

    /**
     * Read directly from the row on each call.
     */
    @SuppressWarnings("cast")
    public String realmGet$thumbnailFileURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailFileURLStringIndex);
    }

    /**
     * Null is refused to match the non-nullable column created in initTable.
     */
    public void realmSet$thumbnailFileURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'thumbnailFileURLString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnailFileURLStringIndex, (String) value);
    }

    /**
     * Primitive boolean column, so there is no null case to handle.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$listed() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.listedIndex);
    }

    /**
     * No null check is needed because the parameter is a primitive.
     */
    public void realmSet$listed(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.listedIndex, (boolean) value);
    }

    /**
     * Same shape as listed: a validity check and a boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$allCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allCategoryIndex);
    }

    /**
     * Writes the primitive straight to the BOOLEAN column.
     */
    public void realmSet$allCategory(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.allCategoryIndex, (boolean) value);
    }

    /**
     * Returns whatever Date the DATE column holds for this row.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$updatedTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedTimeIndex);
    }

    /**
     * Null is refused to match the non-nullable DATE column created in initTable.
     */
    public void realmSet$updatedTime(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedTimeIndex, (java.util.Date) value);
    }

    /**
     * Creates class_OSCategoryRLM only when it is absent. If it exists, it is returned as it is,
     * without checking its columns; validateTable does that check. Columns are added in
     * FIELD_NAMES order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OSCategoryRLM")) {
            Table table = transaction.getTable("class_OSCategoryRLM");
            table.addColumn(RealmFieldType.STRING, "objectId", false);
            table.addColumn(RealmFieldType.STRING, "name", false);
            // The packs column links into class_OSPackRLM, so that table must exist before
            // addColumnLink. It is created here on demand through OSPackRLMRealmProxy.initTable.
            if (!transaction.hasTable("class_OSPackRLM")) {
                OSPackRLMRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "packs", transaction.getTable("class_OSPackRLM"));
            table.addColumn(RealmFieldType.STRING, "packTitlesArrayString", false);
            table.addColumn(RealmFieldType.STRING, "imageFileURLString", false);
            table.addColumn(RealmFieldType.STRING, "thumbnailFileURLString", false);
            table.addColumn(RealmFieldType.BOOLEAN, "listed", false);
            table.addColumn(RealmFieldType.BOOLEAN, "allCategory", false);
            table.addColumn(RealmFieldType.DATE, "updatedTime", false);
            // The search index on objectId is added, and then objectId is made the primary key.
            // validateTable later demands both.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            table.setPrimaryKey("objectId");
            return table;
        }
        // An existing table is returned without any change to its columns.
        return transaction.getTable("class_OSCategoryRLM");
    }

    /**
     * Checks an existing file's table against the nine fields and returns their column positions.
     * Each mismatch raises RealmMigrationNeededException with the file path. The one exception is
     * a nullable objectId holding nulls, which raises IllegalStateException.
     */
    public static OSCategoryRLMColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OSCategoryRLM")) {
            // A missing table means the file predates this class or was written without it.
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'OSCategoryRLM' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OSCategoryRLM");
        // The count must match exactly, so an extra column fails just as a missing one does.
        // Example: a table with ten columns fails here with "expected 9 but was 10".
        if (table.getColumnCount() != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Only columns 0 to 8 are read. This is in range because the count was just checked to be
        // 9.
        for (long i = 0; i < 9; i++) {
            // The name-to-type map lets each field be checked by name, whatever its position in
            // the file.
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary key and link checks
        // below need column positions.
        final OSCategoryRLMColumnInfo columnInfo = new OSCategoryRLMColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // A nullable objectId column is accepted only when no row holds null in it. A row without
        // a key cannot serve under a primary key.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != io.realm.internal.Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // Compares the table's stored primary key position with objectId's position, so a key on
        // any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index must also be present on objectId, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The String fields other than objectId must be stored in non-nullable columns. A nullable
        // one means the file was written with a different declaration of the field.
        if (table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("packs")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packs'");
        }
        // packs must be a LIST column; a single link or a scalar column fails here.
        if (columnTypes.get("packs") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'OSPackRLM' for field 'packs'");
        }
        // The link target is compared by schema as well as by existence. The column's target table
        // must have the same schema as class_OSPackRLM.
        if (!transaction.hasTable("class_OSPackRLM")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_OSPackRLM' for field 'packs'");
        }
        Table table_2 = transaction.getTable("class_OSPackRLM");
        if (!table.getLinkTarget(columnInfo.packsIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'packs': '" + table.getLinkTarget(columnInfo.packsIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("packTitlesArrayString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packTitlesArrayString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("packTitlesArrayString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packTitlesArrayString' in existing Realm file.");
        }
        // Non-nullable requirement, as for name.
        if (table.isColumnNullable(columnInfo.packTitlesArrayStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'packTitlesArrayString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'packTitlesArrayString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageFileURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imageFileURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageFileURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imageFileURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.imageFileURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imageFileURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'imageFileURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("thumbnailFileURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnailFileURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailFileURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnailFileURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.thumbnailFileURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnailFileURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'thumbnailFileURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("listed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'listed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("listed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'listed' in existing Realm file.");
        }
        // A nullable column cannot back the primitive boolean field, so it fails validation.
        if (table.isColumnNullable(columnInfo.listedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'listed' does support null values in the existing Realm file. Use corresponding boxed type for field 'listed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("allCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'allCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("allCategory") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'allCategory' in existing Realm file.");
        }
        // Same rule as listed: the primitive field needs a non-nullable column.
        if (table.isColumnNullable(columnInfo.allCategoryIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'allCategory' does support null values in the existing Realm file. Use corresponding boxed type for field 'allCategory' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updatedTime' in existing Realm file.");
        }
        // updatedTime's setter rejects null, and the column must be non-nullable to match.
        if (table.isColumnNullable(columnInfo.updatedTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'updatedTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned info carries all nine positions. Proxies built with it rely on validation
        // having passed.
        return columnInfo;
    }

    /**
     * Fixed table name: class_ plus the model class name, as used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_OSCategoryRLM";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an existing row whose objectId matches the JSON is reused and overwritten.
     * Otherwise a new object is created with the JSON's objectId as its primary key. After that,
     * every key present in the JSON is written; absent keys leave the field untouched, so a
     * partial JSON changes only what it names. Example: update=true with
     * {"objectId":"a","listed":true} and a stored row "a" changes only listed.
     */
    @SuppressWarnings("cast")
    public static OSCategoryRLM createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        OSCategoryRLM obj = null;
        if (update) {
            Table table = realm.getTable(OSCategoryRLM.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true for a missing key as well as a null one. In both cases
            // rowIndex stays NO_MATCH and the method falls through to creating a new object.
            if (!json.isNull("objectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A fresh proxy is pointed at the found row instead of creating another, so no
                // second row with the same key appears.
                obj = new OSCategoryRLMRealmProxy(realm.schema.getColumnInfo(OSCategoryRLM.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // There are three creation cases. A non-null objectId becomes the new primary key, a null
        // objectId is passed on as null, and a JSON without the key uses the keyless createObject.
        if (obj == null) {
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (OSCategoryRLMRealmProxy) realm.createObject(OSCategoryRLM.class, null);
                } else {
                    obj = (OSCategoryRLMRealmProxy) realm.createObject(OSCategoryRLM.class, json.getString("objectId"));
                }
            } else {
                obj = (OSCategoryRLMRealmProxy) realm.createObject(OSCategoryRLM.class);
            }
        }
        // objectId is set again even on an object just created with it. A null value here reaches
        // realmSet$objectId, which throws IllegalArgumentException.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // A JSON null for name reaches a setter that rejects null, so it ends in
        // IllegalArgumentException.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // A JSON array replaces the current packs. The list is cleared, then each element goes
        // through OSPackRLMRealmProxy with the same update flag, so nested packs are also matched
        // by key or created. A JSON null clears the links through realmSet$packs.
        if (json.has("packs")) {
            if (json.isNull("packs")) {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$packs(null);
            } else {
                ((OSCategoryRLMRealmProxyInterface) obj).realmGet$packs().clear();
                // Elements must be JSON objects, since getJSONObject throws JSONException on
                // anything else.
                JSONArray array = json.getJSONArray("packs");
                for (int i = 0; i < array.length(); i++) {
                    // Each item is added in array order. A pack listed twice under the same key
                    // would be added twice as links to the row that key resolves to.
                    OSPackRLM item = OSPackRLMRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((OSCategoryRLMRealmProxyInterface) obj).realmGet$packs().add(item);
                }
            }
        }
        if (json.has("packTitlesArrayString")) {
            if (json.isNull("packTitlesArrayString")) {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$packTitlesArrayString(null);
            } else {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$packTitlesArrayString((String) json.getString("packTitlesArrayString"));
            }
        }
        if (json.has("imageFileURLString")) {
            if (json.isNull("imageFileURLString")) {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$imageFileURLString(null);
            } else {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$imageFileURLString((String) json.getString("imageFileURLString"));
            }
        }
        if (json.has("thumbnailFileURLString")) {
            if (json.isNull("thumbnailFileURLString")) {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$thumbnailFileURLString(null);
            } else {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$thumbnailFileURLString((String) json.getString("thumbnailFileURLString"));
            }
        }
        // A JSON null for a primitive boolean field is rejected outright, since false and null
        // cannot be told apart later.
        if (json.has("listed")) {
            if (json.isNull("listed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'listed' to null.");
            } else {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$listed((boolean) json.getBoolean("listed"));
            }
        }
        // Same rule as listed: a JSON null is refused and a JSON boolean is stored.
        if (json.has("allCategory")) {
            if (json.isNull("allCategory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allCategory' to null.");
            } else {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$allCategory((boolean) json.getBoolean("allCategory"));
            }
        }
        // Accepts either a date string, parsed by JsonUtils.stringToDate, or a number taken as
        // milliseconds since the epoch. Example: 0 becomes the Date at the start of the epoch.
        if (json.has("updatedTime")) {
            if (json.isNull("updatedTime")) {
                ((OSCategoryRLMRealmProxyInterface) obj).realmSet$updatedTime(null);
            } else {
                // json.get keeps the raw value, so its Java type decides which parsing path runs.
                Object timestamp = json.get("updatedTime");
                if (timestamp instanceof String) {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$updatedTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$updatedTime(new Date(json.getLong("updatedTime")));
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new object and never looks for an existing row by objectId. It then walks
     * the JSON names in stream order and applies each field as it is read. Names this class does
     * not know are skipped, so extra JSON keys are ignored.
     */
    @SuppressWarnings("cast")
    public static OSCategoryRLM createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created without a key before any field is read, because the stream may
        // give objectId after other fields.
        final OSCategoryRLM obj = realm.createObject(OSCategoryRLM.class);
        reader.beginObject();
        // Names are handled in whatever order the stream gives them. A repeated name is applied
        // again, and the later value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // The null token must be consumed with skipValue before the setter runs, so the
                // reader stays on the next name. The setter then refuses null with
                // IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                // Same null handling as objectId.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("packs")) {
                // A JSON null is consumed, then the setter clears every link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$packs(null);
                } else {
                    // Each array element is read as a full nested object by OSPackRLMRealmProxy
                    // and appended. endArray must pair with beginArray, or the reader is left
                    // inside the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Packs from the stream are created new, like this object, and not matched
                        // by key.
                        OSPackRLM item = OSPackRLMRealmProxy.createUsingJsonStream(realm, reader);
                        ((OSCategoryRLMRealmProxyInterface) obj).realmGet$packs().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("packTitlesArrayString")) {
                // The null is consumed first, then the setter refuses it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$packTitlesArrayString(null);
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$packTitlesArrayString((String) reader.nextString());
                }
            } else if (name.equals("imageFileURLString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$imageFileURLString(null);
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$imageFileURLString((String) reader.nextString());
                }
            } else if (name.equals("thumbnailFileURLString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$thumbnailFileURLString(null);
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$thumbnailFileURLString((String) reader.nextString());
                }
            } else if (name.equals("listed")) {
                // The null is consumed before throwing, leaving the reader past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'listed' to null.");
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$listed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("allCategory")) {
                // Same rule as listed for the other boolean field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allCategory' to null.");
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$allCategory((boolean) reader.nextBoolean());
                }
            } else if (name.equals("updatedTime")) {
                // updatedTime may come as null, a number or a string, told apart by peeking at the
                // next token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$updatedTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only values above -1 are stored. A negative number is consumed but leaves
                    // updatedTime unchanged. Example: 1000 gives a Date one second after the
                    // epoch, while -5 is dropped.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((OSCategoryRLMRealmProxyInterface) obj).realmSet$updatedTime(new Date(timestamp));
                    }
                } else {
                    ((OSCategoryRLMRealmProxyInterface) obj).realmSet$updatedTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped whole, including any nested objects or arrays under
                // them.
                reader.skipValue();
            }
        }
        // Closes the object this method opened, so a caller reading an array of categories can go
        // on to the next element.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for an input that may be plain or managed. Objects from a Realm on
     * another thread are refused. An object already in a Realm at the same path is returned as it
     * is, and one already copied in this pass comes back from the cache. With update set and a
     * stored row holding the same objectId, that row is overwritten through update; otherwise copy
     * creates a new row.
     */
    public static OSCategoryRLM copyOrUpdate(Realm realm, OSCategoryRLM object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the same file, so the object is already stored here and nothing is
        // copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts for a whole copy pass. A
        // category reached twice through links therefore maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OSCategoryRLM) cachedRealmObject;
        }
        OSCategoryRLM realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OSCategoryRLM.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup uses the source's objectId as it is.
            long rowIndex = table.findFirstString(pkColumnIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$objectId());
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new OSCategoryRLMRealmProxy(realm.schema.getColumnInfo(OSCategoryRLM.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Registered before update runs, so a cycle back to this object through its packs
                // finds it in the cache.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no row for this key, the method falls back to copying and still passes the
                // update flag on to nested packs.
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
     * Creates the row with the source's objectId as primary key and caches it before copying
     * links. Recursion through packs that leads back here then reuses this object instead of
     * trying to create a second one with the same key.
     */
    public static OSCategoryRLM copy(Realm realm, OSCategoryRLM newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OSCategoryRLM) cachedRealmObject;
        }
        // The primary key is given at creation, so the row is found by key from the start.
        OSCategoryRLM realmObject = realm.createObject(OSCategoryRLM.class, ((OSCategoryRLMRealmProxyInterface) newObject).realmGet$objectId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$objectId(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$objectId());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$name(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$name());

        // Each source pack is taken from the cache if already copied, or else passed to
        // OSPackRLMRealmProxy.copyOrUpdate. Packs are appended in source order, and a null source
        // list adds nothing.
        RealmList<OSPackRLM> packsList = ((OSCategoryRLMRealmProxyInterface) newObject).realmGet$packs();
        if (packsList != null) {
            RealmList<OSPackRLM> packsRealmList = ((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$packs();
            for (int i = 0; i < packsList.size(); i++) {
                OSPackRLM packsItem = packsList.get(i);
                OSPackRLM cachepacks = (OSPackRLM) cache.get(packsItem);
                if (cachepacks != null) {
                    packsRealmList.add(cachepacks);
                } else {
                    packsRealmList.add(OSPackRLMRealmProxy.copyOrUpdate(realm, packsList.get(i), update, cache));
                }
            }
        }

        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$packTitlesArrayString(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$packTitlesArrayString());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$imageFileURLString(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$imageFileURLString());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$thumbnailFileURLString(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$thumbnailFileURLString());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$listed(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$listed());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$allCategory(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$allCategory());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$updatedTime(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$updatedTime());
        // By this point every field has passed through its setter, so a null String or Date in a
        // plain source would already have thrown IllegalArgumentException.
        return realmObject;
    }

    /**
     * Writes straight to the native table without creating proxies and returns the row index. An
     * object already stored in this Realm is not written again; its row index is returned. A new
     * key gets a fresh empty row, while a key that already exists raises a duplicate primary key
     * error instead of overwriting.
     */
    public static long insert(Realm realm, OSCategoryRLM object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OSCategoryRLM.class);
        // The native table pointer is used for every column write that follows.
        long tableNativePtr = table.getNativeTablePointer();
        OSCategoryRLMColumnInfo columnInfo = (OSCategoryRLMColumnInfo) realm.schema.getColumnInfo(OSCategoryRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        // With a null key the search is skipped, so a new row is always added and its key column
        // keeps whatever the empty row holds.
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((OSCategoryRLMRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Adds exactly one empty row; the value returned is used as that row's index for all
            // writes below.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String) primaryKeyValue);
            }
        } else {
            // Thrown before anything else is written, so the existing row is left as it was.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after the row exists and before links are followed. A pack that links back
        // then resolves to this row instead of being inserted again.
        cache.put(object, rowIndex);
        // Null Strings are skipped, leaving the new row's default in the column.
        String realmGet$name = ((OSCategoryRLMRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }

        // Each pack is taken from the cache if already written in this pass, or else inserted by
        // OSPackRLMRealmProxy.insert. The row index either way is what the link list stores.
        RealmList<OSPackRLM> packsList = ((OSCategoryRLMRealmProxyInterface) object).realmGet$packs();
        if (packsList != null) {
            long packsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.packsIndex, rowIndex);
            for (OSPackRLM packsItem : packsList) {
                Long cacheItemIndexpacks = cache.get(packsItem);
                if (cacheItemIndexpacks == null) {
                    cacheItemIndexpacks = OSPackRLMRealmProxy.insert(realm, packsItem, cache);
                }
                // Links are appended in the source list's order.
                LinkView.nativeAdd(packsNativeLinkViewPtr, cacheItemIndexpacks);
            }
            // The native link view is closed once all links are added. It is only opened when the
            // list is non-null.
            LinkView.nativeClose(packsNativeLinkViewPtr);
        }

        String realmGet$packTitlesArrayString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$packTitlesArrayString();
        if (realmGet$packTitlesArrayString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packTitlesArrayStringIndex, rowIndex, realmGet$packTitlesArrayString);
        }
        String realmGet$imageFileURLString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$imageFileURLString();
        if (realmGet$imageFileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileURLStringIndex, rowIndex, realmGet$imageFileURLString);
        }
        String realmGet$thumbnailFileURLString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$thumbnailFileURLString();
        if (realmGet$thumbnailFileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailFileURLStringIndex, rowIndex, realmGet$thumbnailFileURLString);
        }
        // Booleans are written every time, since a primitive has no null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.listedIndex, rowIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$listed());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allCategoryIndex, rowIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$allCategory());
        java.util.Date realmGet$updatedTime = ((OSCategoryRLMRealmProxyInterface) object).realmGet$updatedTime();
        if (realmGet$updatedTime != null) {
            // Dates are stored as their millisecond value from getTime. A null Date is skipped.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, but fetches the table, column info and
     * key position once for the whole iterator. Objects already in the cache are skipped entirely,
     * so objects reached earlier through links, or listed twice, are written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OSCategoryRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSCategoryRLMColumnInfo columnInfo = (OSCategoryRLMColumnInfo) realm.schema.getColumnInfo(OSCategoryRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        OSCategoryRLM object = null;
        while (objects.hasNext()) {
            object = (OSCategoryRLM) objects.next();
            if(!cache.containsKey(object)) {
                // An object already stored in this Realm only has its row index cached, so links
                // from later objects can point at it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((OSCategoryRLMRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    // Same key search as the single insert, repeated for each object.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String) primaryKeyValue);
                    }
                } else {
                    // A duplicate key stops the loop with an exception, so objects after it in the
                    // iterator are not written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before links are followed, for the same cycle reason as the single
                // insert.
                cache.put(object, rowIndex);
                String realmGet$name = ((OSCategoryRLMRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }

                RealmList<OSPackRLM> packsList = ((OSCategoryRLMRealmProxyInterface) object).realmGet$packs();
                if (packsList != null) {
                    long packsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.packsIndex, rowIndex);
                    for (OSPackRLM packsItem : packsList) {
                        Long cacheItemIndexpacks = cache.get(packsItem);
                        if (cacheItemIndexpacks == null) {
                            // Nested packs are inserted with the same shared cache, so a pack
                            // already written in this call is only linked.
                            cacheItemIndexpacks = OSPackRLMRealmProxy.insert(realm, packsItem, cache);
                        }
                        LinkView.nativeAdd(packsNativeLinkViewPtr, cacheItemIndexpacks);
                    }
                    LinkView.nativeClose(packsNativeLinkViewPtr);
                }

                String realmGet$packTitlesArrayString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$packTitlesArrayString();
                if (realmGet$packTitlesArrayString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packTitlesArrayStringIndex, rowIndex, realmGet$packTitlesArrayString);
                }
                String realmGet$imageFileURLString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$imageFileURLString();
                if (realmGet$imageFileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageFileURLStringIndex, rowIndex, realmGet$imageFileURLString);
                }
                String realmGet$thumbnailFileURLString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$thumbnailFileURLString();
                if (realmGet$thumbnailFileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailFileURLStringIndex, rowIndex, realmGet$thumbnailFileURLString);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.listedIndex, rowIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$listed());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allCategoryIndex, rowIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$allCategory());
                java.util.Date realmGet$updatedTime = ((OSCategoryRLMRealmProxyInterface) object).realmGet$updatedTime();
                if (realmGet$updatedTime != null) {
                    // Null Dates are skipped, as in the single insert.
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same objectId is overwritten instead of raising an error,
     * and every column is written. A null String or Date becomes a null cell rather than being
     * skipped, so stale values from an earlier write do not survive.
     */
    public static long insertOrUpdate(Realm realm, OSCategoryRLM object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OSCategoryRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSCategoryRLMColumnInfo columnInfo = (OSCategoryRLMColumnInfo) realm.schema.getColumnInfo(OSCategoryRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((OSCategoryRLMRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // There is no duplicate check here: a found row is reused as the write target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String) primaryKeyValue);
            }
        }
        // Cached before links are followed, so a pack that links back resolves to this row.
        cache.put(object, rowIndex);
        String realmGet$name = ((OSCategoryRLMRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }

        // The link list is cleared before it is refilled, so the stored packs become exactly the
        // source list, and a null source list leaves the row with no packs. Unlike insert, the
        // link view is opened and closed even when the list is null.
        long packsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.packsIndex, rowIndex);
        LinkView.nativeClear(packsNativeLinkViewPtr);
        RealmList<OSPackRLM> packsList = ((OSCategoryRLMRealmProxyInterface) object).realmGet$packs();
        if (packsList != null) {
            for (OSPackRLM packsItem : packsList) {
                Long cacheItemIndexpacks = cache.get(packsItem);
                if (cacheItemIndexpacks == null) {
                    // Nested packs also go through insertOrUpdate, so they are matched by their
                    // own keys and overwritten too.
                    cacheItemIndexpacks = OSPackRLMRealmProxy.insertOrUpdate(realm, packsItem, cache);
                }
                LinkView.nativeAdd(packsNativeLinkViewPtr, cacheItemIndexpacks);
            }
        }
        // Closed on every path, because the view was opened unconditionally above.
        LinkView.nativeClose(packsNativeLinkViewPtr);

        String realmGet$packTitlesArrayString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$packTitlesArrayString();
        if (realmGet$packTitlesArrayString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packTitlesArrayStringIndex, rowIndex, realmGet$packTitlesArrayString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packTitlesArrayStringIndex, rowIndex);
        }
        String realmGet$imageFileURLString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$imageFileURLString();
        if (realmGet$imageFileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageFileURLStringIndex, rowIndex, realmGet$imageFileURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageFileURLStringIndex, rowIndex);
        }
        String realmGet$thumbnailFileURLString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$thumbnailFileURLString();
        if (realmGet$thumbnailFileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailFileURLStringIndex, rowIndex, realmGet$thumbnailFileURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailFileURLStringIndex, rowIndex);
        }
        // Booleans are always overwritten with the source values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.listedIndex, rowIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$listed());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allCategoryIndex, rowIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$allCategory());
        java.util.Date realmGet$updatedTime = ((OSCategoryRLMRealmProxyInterface) object).realmGet$updatedTime();
        if (realmGet$updatedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex);
        }
        // Returns the row written, whether it was found or newly added.
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate, with the same cache-skipping rule as the bulk insert. Each
     * uncached object is matched by key and fully overwritten, or added as a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OSCategoryRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSCategoryRLMColumnInfo columnInfo = (OSCategoryRLMColumnInfo) realm.schema.getColumnInfo(OSCategoryRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        OSCategoryRLM object = null;
        while (objects.hasNext()) {
            object = (OSCategoryRLM) objects.next();
            if(!cache.containsKey(object)) {
                // An object already stored in this Realm is only mapped to its row and left as it
                // is.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((OSCategoryRLMRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                // A found row is reused; a missing or null key adds a new row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String) primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((OSCategoryRLMRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }

                // The link list is cleared and rebuilt for each object, as in the single
                // insertOrUpdate.
                long packsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.packsIndex, rowIndex);
                LinkView.nativeClear(packsNativeLinkViewPtr);
                RealmList<OSPackRLM> packsList = ((OSCategoryRLMRealmProxyInterface) object).realmGet$packs();
                if (packsList != null) {
                    for (OSPackRLM packsItem : packsList) {
                        Long cacheItemIndexpacks = cache.get(packsItem);
                        if (cacheItemIndexpacks == null) {
                            // Nested packs use insertOrUpdate with the shared cache.
                            cacheItemIndexpacks = OSPackRLMRealmProxy.insertOrUpdate(realm, packsItem, cache);
                        }
                        LinkView.nativeAdd(packsNativeLinkViewPtr, cacheItemIndexpacks);
                    }
                }
                LinkView.nativeClose(packsNativeLinkViewPtr);

                String realmGet$packTitlesArrayString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$packTitlesArrayString();
                if (realmGet$packTitlesArrayString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packTitlesArrayStringIndex, rowIndex, realmGet$packTitlesArrayString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packTitlesArrayStringIndex, rowIndex);
                }
                String realmGet$imageFileURLString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$imageFileURLString();
                if (realmGet$imageFileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageFileURLStringIndex, rowIndex, realmGet$imageFileURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageFileURLStringIndex, rowIndex);
                }
                String realmGet$thumbnailFileURLString = ((OSCategoryRLMRealmProxyInterface) object).realmGet$thumbnailFileURLString();
                if (realmGet$thumbnailFileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailFileURLStringIndex, rowIndex, realmGet$thumbnailFileURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailFileURLStringIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.listedIndex, rowIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$listed());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.allCategoryIndex, rowIndex, ((OSCategoryRLMRealmProxyInterface) object).realmGet$allCategory());
                java.util.Date realmGet$updatedTime = ((OSCategoryRLMRealmProxyInterface) object).realmGet$updatedTime();
                if (realmGet$updatedTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
                } else {
                    // A null Date writes a null cell, as in the single insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged copy that can be used outside a Realm, following packs links down
     * to maxDepth. At maxDepth, packs is set to null rather than followed, and beyond it null is
     * returned. Example: with maxDepth 0, the category is copied with packs null; with maxDepth 1,
     * each pack is copied by OSPackRLMRealmProxy.createDetachedCopy at depth 1.
     */
    public static OSCategoryRLM createDetachedCopy(OSCategoryRLM realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null input also returns null, so link targets that are absent need no special handling
        // by callers.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OSCategoryRLM unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is at least as complete and is
            // returned. One made deeper is refilled from this shallower depth, with minDepth
            // lowered, so more of its links can be followed. Example: an object cached at depth 2
            // and reached again at depth 1 is refilled.
            if (currentDepth >= cachedObject.minDepth) {
                return (OSCategoryRLM)cachedObject.object;
            }
            unmanagedObject = (OSCategoryRLM)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new OSCategoryRLM();
            // Cached before the fields are filled, so a link cycle returns this same copy instead
            // of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$objectId(((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$objectId());
        ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$name(((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$name());
        // At the depth limit, links are not followed and packs is left null.
        if (currentDepth == maxDepth) {
            ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$packs(null);
        } else {
            RealmList<OSPackRLM> managedpacksList = ((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$packs();
            // A new plain list is attached first, then the items are appended in source order.
            RealmList<OSPackRLM> unmanagedpacksList = new RealmList<OSPackRLM>();
            ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$packs(unmanagedpacksList);
            // Children are one level deeper, which is how the recursion reaches maxDepth and
            // stops.
            int nextDepth = currentDepth + 1;
            int size = managedpacksList.size();
            for (int i = 0; i < size; i++) {
                OSPackRLM item = OSPackRLMRealmProxy.createDetachedCopy(managedpacksList.get(i), nextDepth, maxDepth, cache);
                unmanagedpacksList.add(item);
            }
        }
        ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$packTitlesArrayString(((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$packTitlesArrayString());
        ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$imageFileURLString(((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$imageFileURLString());
        ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$thumbnailFileURLString(((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$thumbnailFileURLString());
        ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$listed(((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$listed());
        ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$allCategory(((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$allCategory());
        ((OSCategoryRLMRealmProxyInterface) unmanagedObject).realmSet$updatedTime(((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$updatedTime());
        // The copy holds no reference to a Realm row, so later changes to the stored object do not
        // reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed object from a source object, except objectId,
     * which already matches because the row was found by it. The packs list is cleared and
     * rebuilt, and nested packs go through copyOrUpdate with update forced to true, so they too
     * overwrite rows with matching keys.
     */
    static OSCategoryRLM update(Realm realm, OSCategoryRLM realmObject, OSCategoryRLM newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$name(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$name());
        // A null source list leaves the stored list cleared and empty.
        RealmList<OSPackRLM> packsList = ((OSCategoryRLMRealmProxyInterface) newObject).realmGet$packs();
        RealmList<OSPackRLM> packsRealmList = ((OSCategoryRLMRealmProxyInterface) realmObject).realmGet$packs();
        // Cleared before refilling, so stale links do not remain.
        packsRealmList.clear();
        if (packsList != null) {
            for (int i = 0; i < packsList.size(); i++) {
                OSPackRLM packsItem = packsList.get(i);
                OSPackRLM cachepacks = (OSPackRLM) cache.get(packsItem);
                if (cachepacks != null) {
                    packsRealmList.add(cachepacks);
                } else {
                    // Update is forced to true here, whatever flag the outer call used.
                    packsRealmList.add(OSPackRLMRealmProxy.copyOrUpdate(realm, packsList.get(i), true, cache));
                }
            }
        }
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$packTitlesArrayString(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$packTitlesArrayString());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$imageFileURLString(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$imageFileURLString());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$thumbnailFileURLString(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$thumbnailFileURLString());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$listed(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$listed());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$allCategory(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$allCategory());
        ((OSCategoryRLMRealmProxyInterface) realmObject).realmSet$updatedTime(((OSCategoryRLMRealmProxyInterface) newObject).realmGet$updatedTime());
        // Returns the same managed object that was passed in, now holding the source values.
        return realmObject;
    }

    /**
     * An invalid object prints as "Invalid object" instead of reading a row that may be gone.
     * Packs are shown only by their count; for example, a category with three packs prints
     * {packs:RealmList<OSPackRLM>[3]}.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OSCategoryRLM = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packs:");
        // Only the size is printed, so no pack rows are read for their fields.
        stringBuilder.append("RealmList<OSPackRLM>[").append(realmGet$packs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packTitlesArrayString:");
        stringBuilder.append(realmGet$packTitlesArrayString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageFileURLString:");
        stringBuilder.append(realmGet$imageFileURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailFileURLString:");
        stringBuilder.append(realmGet$thumbnailFileURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listed:");
        stringBuilder.append(realmGet$listed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allCategory:");
        stringBuilder.append(realmGet$allCategory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedTime:");
        stringBuilder.append(realmGet$updatedTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the shared state, which other code reads and sets to attach this proxy to its Realm
     * and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the storage identity, not field values: the Realm path, table name and row index. Two
     * proxies for the same row hash alike. Example: with row index 5, the result is 31 × (31 ×
     * (527 + path hash) + table hash) + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded to an int by XORing its high 32 bits into its low ones; indexes
        // below 2^32 contribute themselves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, matching hashCode; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses class equality rather than instanceof, so a plain OSCategoryRLM with identical
        // fields is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        OSCategoryRLMRealmProxy aOSCategoryRLM = (OSCategoryRLMRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOSCategoryRLM.proxyState.getRealm$realm().getPath();
        // A null-tolerant comparison, where two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOSCategoryRLM.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, once the file and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aOSCategoryRLM.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
