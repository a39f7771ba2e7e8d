/*
 * Binds the OSElementRLM model to a Realm table named class_OSElementRLM with 19 columns and the
 * string objectId as primary key. The nested column-info class resolves every column index once.
 * Each proxy instance then reads and writes its own row through those indices, after checking that
 * its Realm is still usable. Static helpers create or check the table shape (initTable,
 * validateTable), build managed objects from a JSONObject or a JSON stream, and bring unmanaged
 * objects in through copyOrUpdate, copy and update. insert and insertOrUpdate write rows straight
 * through native table calls, and createDetachedCopy makes unmanaged snapshots. Callers pass
 * identity-keyed cache maps so that an object already handled in the same operation is not written
 * twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;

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
 * Subclass of the model whose realmGet$/realmSet$ accessors go to a database row held in
 * proxyState instead of to inherited fields. A plain OSElementRLM created with new keeps its own
 * fields, and createDetachedCopy relies on that to build unmanaged copies.
 */
public class OSElementRLMRealmProxy extends OSElementRLM
    implements RealmObjectProxy, OSElementRLMRealmProxyInterface {

    /**
     * Holds the column position of every persisted field in one opened table. Proxies receive it
     * from realm.schema.getColumnInfo, so accessors use a stored long index instead of looking a
     * column up by name on each call.
     */
    static final class OSElementRLMColumnInfo extends ColumnInfo {

        /**
         * Each index is a column position in the class_OSElementRLM table. The indices are final
         * and assigned once in the constructor, so a ColumnInfo keeps one fixed mapping for its
         * whole life.
         */
        public final long nameIndex;
        public final long assetNameIndex;
        public final long objectIdIndex;
        public final long md5Index;
        public final long typeIndex;
        public final long subtypeIndex;
        public final long assetURLStringIndex;
        public final long thumbnailURLStringIndex;
        public final long activeIndex;
        public final long searchableIndex;
        public final long embeddedIndex;
        public final long isBrandrIndex;
        public final long isBrandrTeamElementIndex;
        public final long packIdIndex;
        public final long paramsStringIndex;
        public final long keywordsIndex;
        public final long versionIndex;
        public final long updatedTimeIndex;
        public final long createdTimeIndex;

        /**
         * Resolves each of the 19 field names against the table with getValidColumnIndex, passing
         * the Realm path and class name along for reporting. Each resulting index is stored both
         * in its typed field and in a name-keyed map.
         */
        OSElementRLMColumnInfo(String path, Table table) {
            // Initial capacity 19 matches the number of entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.nameIndex = getValidColumnIndex(path, table, "OSElementRLM", "name");
            indicesMap.put("name", this.nameIndex);
            this.assetNameIndex = getValidColumnIndex(path, table, "OSElementRLM", "assetName");
            indicesMap.put("assetName", this.assetNameIndex);
            this.objectIdIndex = getValidColumnIndex(path, table, "OSElementRLM", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);
            this.md5Index = getValidColumnIndex(path, table, "OSElementRLM", "md5");
            indicesMap.put("md5", this.md5Index);
            this.typeIndex = getValidColumnIndex(path, table, "OSElementRLM", "type");
            indicesMap.put("type", this.typeIndex);
            this.subtypeIndex = getValidColumnIndex(path, table, "OSElementRLM", "subtype");
            indicesMap.put("subtype", this.subtypeIndex);
            this.assetURLStringIndex = getValidColumnIndex(path, table, "OSElementRLM", "assetURLString");
            indicesMap.put("assetURLString", this.assetURLStringIndex);
            this.thumbnailURLStringIndex = getValidColumnIndex(path, table, "OSElementRLM", "thumbnailURLString");
            indicesMap.put("thumbnailURLString", this.thumbnailURLStringIndex);
            this.activeIndex = getValidColumnIndex(path, table, "OSElementRLM", "active");
            indicesMap.put("active", this.activeIndex);
            this.searchableIndex = getValidColumnIndex(path, table, "OSElementRLM", "searchable");
            indicesMap.put("searchable", this.searchableIndex);
            this.embeddedIndex = getValidColumnIndex(path, table, "OSElementRLM", "embedded");
            indicesMap.put("embedded", this.embeddedIndex);
            this.isBrandrIndex = getValidColumnIndex(path, table, "OSElementRLM", "isBrandr");
            indicesMap.put("isBrandr", this.isBrandrIndex);
            this.isBrandrTeamElementIndex = getValidColumnIndex(path, table, "OSElementRLM", "isBrandrTeamElement");
            indicesMap.put("isBrandrTeamElement", this.isBrandrTeamElementIndex);
            this.packIdIndex = getValidColumnIndex(path, table, "OSElementRLM", "packId");
            indicesMap.put("packId", this.packIdIndex);
            this.paramsStringIndex = getValidColumnIndex(path, table, "OSElementRLM", "paramsString");
            indicesMap.put("paramsString", this.paramsStringIndex);
            this.keywordsIndex = getValidColumnIndex(path, table, "OSElementRLM", "keywords");
            indicesMap.put("keywords", this.keywordsIndex);
            this.versionIndex = getValidColumnIndex(path, table, "OSElementRLM", "version");
            indicesMap.put("version", this.versionIndex);
            this.updatedTimeIndex = getValidColumnIndex(path, table, "OSElementRLM", "updatedTime");
            indicesMap.put("updatedTime", this.updatedTimeIndex);
            this.createdTimeIndex = getValidColumnIndex(path, table, "OSElementRLM", "createdTime");
            indicesMap.put("createdTime", this.createdTimeIndex);

            // Hands the name-to-index map to the ColumnInfo base. The typed fields serve this
            // class's own accessors, and the map keeps the same pairs available by field name.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The constructor argument cast to this schema's subclass. Every accessor reads its column
     * index from here, so it has to come from the same table the row belongs to.
     */
    private final OSElementRLMColumnInfo columnInfo;
    /**
     * Carries the Realm and row this proxy is bound to. The constructor leaves both unset, and
     * createOrUpdateUsingJsonObject and copyOrUpdate fill them through realmGet$proxyState() right
     * after construction.
     */
    private final ProxyState proxyState;
    /**
     * Persisted field names, listed in the same order as initTable adds the columns. The list is
     * wrapped unmodifiable so getFieldNames can return the one shared instance without callers
     * changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("assetName");
        fieldNames.add("objectId");
        fieldNames.add("md5");
        fieldNames.add("type");
        fieldNames.add("subtype");
        fieldNames.add("assetURLString");
        fieldNames.add("thumbnailURLString");
        fieldNames.add("active");
        fieldNames.add("searchable");
        fieldNames.add("embedded");
        fieldNames.add("isBrandr");
        fieldNames.add("isBrandrTeamElement");
        fieldNames.add("packId");
        fieldNames.add("paramsString");
        fieldNames.add("keywords");
        fieldNames.add("version");
        fieldNames.add("updatedTime");
        fieldNames.add("createdTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private; accepts the schema's column info and creates a fresh ProxyState for this
     * class. A ColumnInfo of another subclass fails the cast with ClassCastException. The Realm
     * and row are bound later by the caller.
     */
    OSElementRLMRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OSElementRLMColumnInfo) columnInfo;
        this.proxyState = new ProxyState<>(OSElementRLM.class, this);
    }

    /**
     * Checks the owning Realm with checkIfValid before reading, then reads the string at the
     * cached name column. The cast is redundant, which is why the cast warning is suppressed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * The Realm check comes first and the null check second, so on an unusable Realm that error is
     * raised even for a null argument. Null is refused because the column was created non-nullable
     * in initTable.
     */
    @Override
    public void realmSet$name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Same read pattern as name, against the assetName column index resolved in
     * OSElementRLMColumnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$assetName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetNameIndex);
    }

    /**
     * Refuses null for the non-nullable assetName column before writing.
     */
    @Override
    public void realmSet$assetName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'assetName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.assetNameIndex, value);
    }

    /**
     * objectId is the primary key column. The write paths find existing rows by comparing its
     * stored string through findFirstString, so this getter returns the value those lookups match.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Writes directly to the key column of this row. Later lookups by objectId in copyOrUpdate,
     * insert and insertOrUpdate will then find this row under the new value. Null is refused like
     * the other string fields.
     */
    @Override
    public void realmSet$objectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.objectIdIndex, value);
    }

    /**
     * md5 is an ordinary string column. initTable gives a search index only to objectId, not to
     * md5.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$md5() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.md5Index);
    }

    /**
     * Same null refusal as the other non-nullable string setters.
     */
    @Override
    public void realmSet$md5(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'md5' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.md5Index, value);
    }

    /**
     * Reads the type column as a plain string; no enumeration or validation is applied to its
     * value here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    /**
     * Reads the subtype column; like type, it is stored and returned as a free-form string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtype() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtypeIndex);
    }

    @Override
    public void realmSet$subtype(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subtype' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.subtypeIndex, value);
    }

    /**
     * Returns assetURLString exactly as stored. No URL parsing or validation happens in this
     * class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$assetURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetURLStringIndex);
    }

    @Override
    public void realmSet$assetURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'assetURLString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.assetURLStringIndex, value);
    }

    /**
     * Returns thumbnailURLString as stored, with the same handling as assetURLString.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbnailURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailURLStringIndex);
    }

    @Override
    public void realmSet$thumbnailURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'thumbnailURLString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnailURLStringIndex, value);
    }

    /**
     * A primitive boolean column, so the getter has no null case. The (boolean) cast on
     * getBoolean's result changes nothing.
     */
    @Override
    public boolean realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.activeIndex);
    }

    /**
     * No null check is needed for a primitive argument, so only the Realm check comes before the
     * write.
     */
    @Override
    public void realmSet$active(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.activeIndex, value);
    }

    /**
     * Same primitive boolean read as active, against the searchable column.
     */
    @Override
    public boolean realmGet$searchable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.searchableIndex);
    }

    @Override
    public void realmSet$searchable(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.searchableIndex, value);
    }

    /**
     * Reads the embedded flag column. It is a plain boolean field here, not a Realm
     * embedded-object relation.
     */
    @Override
    public boolean realmGet$embedded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.embeddedIndex);
    }

    @Override
    public void realmSet$embedded(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.embeddedIndex, value);
    }

    /**
     * Boolean flag read the same way as the other four boolean columns.
     */
    @Override
    public boolean realmGet$isBrandr() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBrandrIndex);
    }

    @Override
    public void realmSet$isBrandr(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBrandrIndex, value);
    }

    /**
     * Boolean flag; copy, update and both insert paths always write it because primitives carry no
     * null to skip.
     */
    @Override
    public boolean realmGet$isBrandrTeamElement() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBrandrTeamElementIndex);
    }

    @Override
    public void realmSet$isBrandrTeamElement(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isBrandrTeamElementIndex, value);
    }

    /**
     * packId is stored as a plain string; no link to another table is made from it here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$packId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packIdIndex);
    }

    @Override
    public void realmSet$packId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'packId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.packIdIndex, value);
    }

    /**
     * Returns paramsString as stored. No parsing of its content happens in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$paramsString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paramsStringIndex);
    }

    @Override
    public void realmSet$paramsString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'paramsString' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.paramsStringIndex, value);
    }

    /**
     * keywords is a single string column, not a list, so any splitting is left to callers.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$keywords() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keywordsIndex);
    }

    @Override
    public void realmSet$keywords(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'keywords' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.keywordsIndex, value);
    }

    /**
     * The column is a 64-bit INTEGER and the value is narrowed with (int). For example, a stored
     * 4294967297 (2^32 + 1) would come back as 1; values written through the int setter below
     * always fit.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.versionIndex);
    }

    /**
     * The int argument widens to long for setLong, so every int value is stored exactly, negative
     * ones included.
     */
    @Override
    public void realmSet$version(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.versionIndex, value);
    }

    /**
     * Reads the DATE column as a java.util.Date. The JSON and copy paths all write it through the
     * setter below.
     */
    @Override
    public Date realmGet$updatedTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedTimeIndex);
    }

    /**
     * Refuses null because the column is non-nullable. A JSON null for updatedTime in either JSON
     * path therefore ends here with IllegalArgumentException.
     */
    @Override
    public void realmSet$updatedTime(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.updatedTimeIndex, value);
    }

    /**
     * Reads createdTime the same way as updatedTime.
     */
    @Override
    public Date realmGet$createdTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdTimeIndex);
    }

    /**
     * Refuses null like updatedTime; copy and createDetachedCopy pass the source's value straight
     * through, so a null there is rejected here.
     */
    @Override
    public void realmSet$createdTime(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdTime' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.createdTimeIndex, value);
    }
    
    /**
     * Creates the class_OSElementRLM table only when hasTable reports it absent, adding all 19
     * columns in FIELD_NAMES order and each marked non-nullable by the false third argument. An
     * existing table is returned as is without checking its shape; that check is validateTable's
     * job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_OSElementRLM")) {
            Table table = transaction.getTable("class_OSElementRLM");
            table.addColumn(RealmFieldType.STRING, "name", false);
            table.addColumn(RealmFieldType.STRING, "assetName", false);
            table.addColumn(RealmFieldType.STRING, "objectId", false);
            table.addColumn(RealmFieldType.STRING, "md5", false);
            table.addColumn(RealmFieldType.STRING, "type", false);
            table.addColumn(RealmFieldType.STRING, "subtype", false);
            table.addColumn(RealmFieldType.STRING, "assetURLString", false);
            table.addColumn(RealmFieldType.STRING, "thumbnailURLString", false);
            table.addColumn(RealmFieldType.BOOLEAN, "active", false);
            table.addColumn(RealmFieldType.BOOLEAN, "searchable", false);
            table.addColumn(RealmFieldType.BOOLEAN, "embedded", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isBrandr", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isBrandrTeamElement", false);
            table.addColumn(RealmFieldType.STRING, "packId", false);
            table.addColumn(RealmFieldType.STRING, "paramsString", false);
            table.addColumn(RealmFieldType.STRING, "keywords", false);
            table.addColumn(RealmFieldType.INTEGER, "version", false);
            table.addColumn(RealmFieldType.DATE, "updatedTime", false);
            table.addColumn(RealmFieldType.DATE, "createdTime", false);
            // objectId gets a search index and then becomes the primary key. validateTable
            // requires both on objectId, so a table created without either line would fail
            // validation on the next open.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            table.setPrimaryKey("objectId");
            return table;
        }
        return transaction.getTable("class_OSElementRLM");
    }

    /**
     * Checks an existing table against the model and returns the column info to use for it. Every
     * mismatch throws RealmMigrationNeededException with the file path, except one: a nullable
     * objectId column that already holds a null throws IllegalStateException.
     */
    @SuppressWarnings("cast")
    public static OSElementRLMColumnInfo validateTable(ImplicitTransaction transaction) {
        // A file without the table at all fails before any column is examined.
        if (!transaction.hasTable("class_OSElementRLM")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'OSElementRLM' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OSElementRLM");
        // The column count is checked first, so any extra or missing column stops here. For
        // example, a table with 20 columns fails with "expected 19 but was 20" before the
        // per-field checks run.
        if (table.getColumnCount() != 19) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 19 but was " + table.getColumnCount());
        }
        // Builds a name-to-type map from the 19 columns. The fixed loop bound holds because the
        // count check above has just passed.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 19; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the per-field checks because the isColumnNullable and
        // primary-key checks below need its indices.
        final OSElementRLMColumnInfo columnInfo = new OSElementRLMColumnInfo(transaction.getPath(), table);

        // Each field gets three checks in turn: present, of the expected RealmFieldType, and not
        // nullable. The first failing check throws, so one call reports only one problem.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("assetName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'assetName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("assetName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'assetName' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.assetNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'assetName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'assetName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // For the primary key the nullable test is relaxed: a nullable objectId column passes
        // while findFirstNull returns -1, meaning no row holds a null there. A null in the column
        // instead raises IllegalStateException, since the null rows would block the migration.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // The table's primary key must be the objectId column. For example, if objectId sits at
        // column 2 but the key is unset or on another column, the positions differ and this
        // throws.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on objectId is required as well, matching what initTable adds alongside
        // the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("md5")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'md5' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("md5") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'md5' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.md5Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'md5' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'md5' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtype")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subtype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtype") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subtype' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subtypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subtype' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'subtype' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("assetURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'assetURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("assetURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'assetURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.assetURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'assetURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'assetURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("thumbnailURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbnailURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbnailURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.thumbnailURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbnailURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'thumbnailURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("active")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Boolean fields map to primitive booleans, so their messages point to the boxed type as
        // the way to accept nulls, unlike the String and Date messages.
        if (columnTypes.get("active") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'active' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.activeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'active' does support null values in the existing Realm file. Use corresponding boxed type for field 'active' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("searchable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'searchable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("searchable") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'searchable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.searchableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'searchable' does support null values in the existing Realm file. Use corresponding boxed type for field 'searchable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("embedded")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'embedded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("embedded") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'embedded' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.embeddedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'embedded' does support null values in the existing Realm file. Use corresponding boxed type for field 'embedded' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isBrandr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isBrandr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isBrandr") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isBrandr' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isBrandrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isBrandr' does support null values in the existing Realm file. Use corresponding boxed type for field 'isBrandr' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isBrandrTeamElement")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isBrandrTeamElement' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isBrandrTeamElement") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isBrandrTeamElement' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isBrandrTeamElementIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isBrandrTeamElement' does support null values in the existing Realm file. Use corresponding boxed type for field 'isBrandrTeamElement' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("packId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("packId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.packIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'packId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'packId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("paramsString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'paramsString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paramsString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'paramsString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.paramsStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'paramsString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'paramsString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("keywords")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'keywords' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("keywords") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'keywords' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.keywordsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'keywords' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'keywords' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The int version field must be an INTEGER column; the same non-null rule applies because
        // int is primitive.
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'version' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Both Date fields must be DATE columns and non-nullable, matching the non-null checks in
        // their setters.
        if (columnTypes.get("updatedTime") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'updatedTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updatedTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedTime' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'updatedTime' or migrate using RealmObjectSchema.setNullable().");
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
        // Only reached when all 19 fields pass. The returned info is built from this table's
        // actual column positions, not assumed positions.
        return columnInfo;
    }

    /**
     * Returns the same literal that initTable and validateTable use. These must stay in step, or
     * lookups by this name would miss the table.
     */
    public static String getTableName() {
        return "class_OSElementRLM";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot alter it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, it first searches for
     * a row whose objectId equals the JSON's, and binds a new proxy to that row if one is found.
     * Otherwise it creates a row keyed by the JSON objectId. After that, only keys present in the
     * JSON are written, so absent keys keep the row's current or default values.
     */
    @SuppressWarnings("cast")
    public static OSElementRLM createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        OSElementRLM obj = null;
        // A JSON null or absent objectId skips the lookup and leaves rowIndex at -1, so the create
        // branch below runs.
        if (update) {
            Table table = realm.getTable(OSElementRLM.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            if (!json.isNull("objectId")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != -1L) {
                // Builds the proxy directly and binds it to this Realm and the found row. The
                // index comes straight from findFirstString on the same table, so it names an
                // existing row.
                obj = new io.realm.OSElementRLMRealmProxy(realm.schema.getColumnInfo(OSElementRLM.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Chooses among three creation cases. A non-null objectId is passed as the key, a JSON
        // null passes null to the keyed createObject, and a missing objectId uses the keyless
        // createObject overload.
        if (obj == null) {
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (io.realm.OSElementRLMRealmProxy) realm.createObject(OSElementRLM.class, null);
                } else {
                    obj = (io.realm.OSElementRLMRealmProxy) realm.createObject(OSElementRLM.class, json.getString("objectId"));
                }
            } else {
                obj = (io.realm.OSElementRLMRealmProxy) realm.createObject(OSElementRLM.class);
            }
        }
        // Every field follows the same has-then-isNull shape. A key missing from the JSON is left
        // alone, and a JSON null is handed to the setter, which throws IllegalArgumentException
        // for these non-nullable string columns.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("assetName")) {
            if (json.isNull("assetName")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$assetName(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$assetName((String) json.getString("assetName"));
            }
        }
        // objectId is set again after the row exists. On the update path the value equals the one
        // the row was found by, and on the create path it equals the key passed to createObject.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        if (json.has("md5")) {
            if (json.isNull("md5")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$md5(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$md5((String) json.getString("md5"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("subtype")) {
            if (json.isNull("subtype")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$subtype(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$subtype((String) json.getString("subtype"));
            }
        }
        if (json.has("assetURLString")) {
            if (json.isNull("assetURLString")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$assetURLString(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$assetURLString((String) json.getString("assetURLString"));
            }
        }
        if (json.has("thumbnailURLString")) {
            if (json.isNull("thumbnailURLString")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$thumbnailURLString(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$thumbnailURLString((String) json.getString("thumbnailURLString"));
            }
        }
        // A primitive boolean cannot take null, so a JSON null throws here directly instead of
        // reaching a setter. Non-null values go through org.json's getBoolean.
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$active((boolean) json.getBoolean("active"));
            }
        }
        if (json.has("searchable")) {
            if (json.isNull("searchable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'searchable' to null.");
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$searchable((boolean) json.getBoolean("searchable"));
            }
        }
        if (json.has("embedded")) {
            if (json.isNull("embedded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'embedded' to null.");
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$embedded((boolean) json.getBoolean("embedded"));
            }
        }
        if (json.has("isBrandr")) {
            if (json.isNull("isBrandr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBrandr' to null.");
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$isBrandr((boolean) json.getBoolean("isBrandr"));
            }
        }
        if (json.has("isBrandrTeamElement")) {
            if (json.isNull("isBrandrTeamElement")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isBrandrTeamElement' to null.");
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$isBrandrTeamElement((boolean) json.getBoolean("isBrandrTeamElement"));
            }
        }
        if (json.has("packId")) {
            if (json.isNull("packId")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$packId(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$packId((String) json.getString("packId"));
            }
        }
        if (json.has("paramsString")) {
            if (json.isNull("paramsString")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$paramsString(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$paramsString((String) json.getString("paramsString"));
            }
        }
        if (json.has("keywords")) {
            if (json.isNull("keywords")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$keywords(null);
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$keywords((String) json.getString("keywords"));
            }
        }
        // getInt converts a numeric JSON value to int; for example, 3.9 becomes 3 and "7" becomes
        // 7. A JSON null throws because version is a primitive.
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
            } else {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$version((int) json.getInt("version"));
            }
        }
        // Timestamps accept two shapes, and a JSON null goes to the setter, which refuses it.
        if (json.has("updatedTime")) {
            if (json.isNull("updatedTime")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$updatedTime(null);
            } else {
                // A string is parsed by JsonUtils.stringToDate. Any other value is read with
                // getLong as milliseconds since the epoch, so 1000 becomes a Date one second after
                // the epoch.
                Object timestamp = json.get("updatedTime");
                if (timestamp instanceof String) {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$updatedTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                  ((OSElementRLMRealmProxyInterface) obj).realmSet$updatedTime(new Date(json.getLong("updatedTime")));
                }
            }
        }
        // Same two timestamp shapes as updatedTime, applied to createdTime.
        if (json.has("createdTime")) {
            if (json.isNull("createdTime")) {
                ((OSElementRLMRealmProxyInterface) obj).realmSet$createdTime(null);
            } else {
                Object timestamp = json.get("createdTime");
                if (timestamp instanceof String) {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$createdTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                  ((OSElementRLMRealmProxyInterface) obj).realmSet$createdTime(new Date(json.getLong("createdTime")));
                }
            }
        }
        // Returns the object whether it was found by key or newly created; in both cases it is
        // managed by this Realm.
        return obj;
    }

    /**
     * Creates a new object first and then fills it from one streamed JSON object in a single pass.
     * Unlike the JSONObject path, it never looks up an existing row and uses the keyless
     * createObject. objectId is therefore only set when its name appears in the stream.
     */
    @SuppressWarnings("cast")
    public static OSElementRLM createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OSElementRLM obj = realm.createObject(OSElementRLM.class);
        // beginObject expects the stream to be positioned at '{'. The loop then consumes one name
        // and its value per turn until hasNext reports the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // On a null token, skipValue consumes the null before the setter runs, so the
                // reader has moved past the value even though the setter then throws for these
                // non-nullable columns.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("assetName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$assetName(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$assetName((String) reader.nextString());
                }
            } else if (name.equals("objectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("md5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$md5(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$md5((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("subtype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$subtype(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$subtype((String) reader.nextString());
                }
            } else if (name.equals("assetURLString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$assetURLString(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$assetURLString((String) reader.nextString());
                }
            } else if (name.equals("thumbnailURLString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$thumbnailURLString(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$thumbnailURLString((String) reader.nextString());
                }
            } else if (name.equals("active")) {
                // For primitive fields the null token is consumed and then rejected here, without
                // calling a setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("searchable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'searchable' to null.");
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$searchable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("embedded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'embedded' to null.");
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$embedded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isBrandr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBrandr' to null.");
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$isBrandr((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isBrandrTeamElement")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isBrandrTeamElement' to null.");
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$isBrandrTeamElement((boolean) reader.nextBoolean());
                }
            } else if (name.equals("packId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$packId(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$packId((String) reader.nextString());
                }
            } else if (name.equals("paramsString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$paramsString(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$paramsString((String) reader.nextString());
                }
            } else if (name.equals("keywords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$keywords(null);
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$keywords((String) reader.nextString());
                }
            } else if (name.equals("version")) {
                // nextInt throws NumberFormatException when the number is not an exact int, for
                // example 3.5. The JSONObject path would truncate that value to 3 instead.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$version((int) reader.nextInt());
                }
            } else if (name.equals("updatedTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$updatedTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Values of -1 or below are read and dropped. For example, -5 leaves
                    // updatedTime untouched, while 0 sets it to the epoch.
                    if (timestamp > -1) {
                        ((OSElementRLMRealmProxyInterface) obj).realmSet$updatedTime(new Date(timestamp));
                    }
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$updatedTime(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("createdTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$createdTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // The same cut-off applies to createdTime: only timestamps greater than -1 are
                    // written.
                    if (timestamp > -1) {
                        ((OSElementRLMRealmProxyInterface) obj).realmSet$createdTime(new Date(timestamp));
                    }
                } else {
                    ((OSElementRLMRealmProxyInterface) obj).realmSet$createdTime(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else {
                // An unknown name has its whole value skipped, nested arrays and objects included,
                // so extra keys in the input do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is left after this object for whatever follows
        // it in the stream.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm and returns the managed version. It first refuses objects
     * from another thread's Realm and returns objects already managed at the same path unchanged.
     * Next it consults the cache. With update set, a row with the same objectId is reused and
     * overwritten; in every other case a new row is made by copy.
     */
    public static OSElementRLM copyOrUpdate(Realm realm, OSElementRLM object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Thread check on the owning Realm: a managed object whose Realm has a different threadId
        // is rejected with IllegalArgumentException before anything is read from it.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The comparison is by file path, not by Realm instance, so an object from another
        // instance of the same file on this thread counts as already present.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object. A source met earlier in the same operation
        // returns the managed object already made for it instead of producing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OSElementRLM) cachedRealmObject;
        } else {
            OSElementRLM realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(OSElementRLM.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up the source's objectId in the primary key column; -1 means no row has
                // that key.
                long rowIndex = table.findFirstString(pkColumnIndex, ((OSElementRLMRealmProxyInterface) object).realmGet$objectId());
                if (rowIndex != -1L) {
                    realmObject = new io.realm.OSElementRLMRealmProxy(realm.schema.getColumnInfo(OSElementRLM.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The found row is cached under the source object before update overwrites its
                    // fields.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No matching row turns the request into a plain copy, which creates a new row
                    // keyed by the source's objectId.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // Only reached when a row with the same key exists; all fields except objectId are
                // overwritten.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's objectId and caches it under the source object. It
     * then copies all 19 values through the setters, so a null string or Date in the source throws
     * IllegalArgumentException from the matching setter.
     */
    public static OSElementRLM copy(Realm realm, OSElementRLM newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OSElementRLM) cachedRealmObject;
        } else {
            OSElementRLM realmObject = realm.createObject(OSElementRLM.class, ((OSElementRLMRealmProxyInterface) newObject).realmGet$objectId());
            // The cache entry is put before any field is written, so a lookup for this same source
            // during the copy finds the new object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$name(((OSElementRLMRealmProxyInterface) newObject).realmGet$name());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$assetName(((OSElementRLMRealmProxyInterface) newObject).realmGet$assetName());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$objectId(((OSElementRLMRealmProxyInterface) newObject).realmGet$objectId());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$md5(((OSElementRLMRealmProxyInterface) newObject).realmGet$md5());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$type(((OSElementRLMRealmProxyInterface) newObject).realmGet$type());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$subtype(((OSElementRLMRealmProxyInterface) newObject).realmGet$subtype());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$assetURLString(((OSElementRLMRealmProxyInterface) newObject).realmGet$assetURLString());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$thumbnailURLString(((OSElementRLMRealmProxyInterface) newObject).realmGet$thumbnailURLString());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$active(((OSElementRLMRealmProxyInterface) newObject).realmGet$active());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$searchable(((OSElementRLMRealmProxyInterface) newObject).realmGet$searchable());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$embedded(((OSElementRLMRealmProxyInterface) newObject).realmGet$embedded());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$isBrandr(((OSElementRLMRealmProxyInterface) newObject).realmGet$isBrandr());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$isBrandrTeamElement(((OSElementRLMRealmProxyInterface) newObject).realmGet$isBrandrTeamElement());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$packId(((OSElementRLMRealmProxyInterface) newObject).realmGet$packId());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$paramsString(((OSElementRLMRealmProxyInterface) newObject).realmGet$paramsString());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$keywords(((OSElementRLMRealmProxyInterface) newObject).realmGet$keywords());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$version(((OSElementRLMRealmProxyInterface) newObject).realmGet$version());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$updatedTime(((OSElementRLMRealmProxyInterface) newObject).realmGet$updatedTime());
            ((OSElementRLMRealmProxyInterface) realmObject).realmSet$createdTime(((OSElementRLMRealmProxyInterface) newObject).realmGet$createdTime());
            // Returns the managed proxy from createObject, not the source; the source stays
            // unmanaged.
            return realmObject;
        }
    }

    /**
     * Writes one object as a row through native table calls without building a proxy, and returns
     * the row index. An object already managed at this Realm's path returns its current index and
     * writes nothing. If a row with the same non-null objectId exists,
     * throwDuplicatePrimaryKeyException is called instead of writing.
     */
    public static long insert(Realm realm, OSElementRLM object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OSElementRLM.class);
        // The native pointer and column info are fetched once and reused by every native set call
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        OSElementRLMColumnInfo columnInfo = (OSElementRLMColumnInfo) realm.schema.getColumnInfo(OSElementRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((OSElementRLMRealmProxyInterface) object).realmGet$objectId();
        // A null objectId skips the search, so rowIndex stays -1 and a row is added without
        // writing the key column.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Adds exactly one empty row and takes its index as the target for every later write.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String)primaryKeyValue);
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records which row the object went to, so a caller processing several objects can find
        // it.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, leaving the column as the freshly added
        // row holds it. objectId is not written again because it was set along with the row.
        String realmGet$name = ((OSElementRLMRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        String realmGet$assetName = ((OSElementRLMRealmProxyInterface)object).realmGet$assetName();
        if (realmGet$assetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetNameIndex, rowIndex, realmGet$assetName);
        }
        String realmGet$md5 = ((OSElementRLMRealmProxyInterface)object).realmGet$md5();
        if (realmGet$md5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.md5Index, rowIndex, realmGet$md5);
        }
        String realmGet$type = ((OSElementRLMRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        }
        String realmGet$subtype = ((OSElementRLMRealmProxyInterface)object).realmGet$subtype();
        if (realmGet$subtype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, rowIndex, realmGet$subtype);
        }
        String realmGet$assetURLString = ((OSElementRLMRealmProxyInterface)object).realmGet$assetURLString();
        if (realmGet$assetURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetURLStringIndex, rowIndex, realmGet$assetURLString);
        }
        String realmGet$thumbnailURLString = ((OSElementRLMRealmProxyInterface)object).realmGet$thumbnailURLString();
        if (realmGet$thumbnailURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLStringIndex, rowIndex, realmGet$thumbnailURLString);
        }
        // The five booleans and the int version are primitives, so they are written
        // unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$active());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.searchableIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$searchable());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.embeddedIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$embedded());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBrandrIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$isBrandr());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBrandrTeamElementIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$isBrandrTeamElement());
        String realmGet$packId = ((OSElementRLMRealmProxyInterface)object).realmGet$packId();
        if (realmGet$packId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packIdIndex, rowIndex, realmGet$packId);
        }
        String realmGet$paramsString = ((OSElementRLMRealmProxyInterface)object).realmGet$paramsString();
        if (realmGet$paramsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramsStringIndex, rowIndex, realmGet$paramsString);
        }
        String realmGet$keywords = ((OSElementRLMRealmProxyInterface)object).realmGet$keywords();
        if (realmGet$keywords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keywordsIndex, rowIndex, realmGet$keywords);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$version());
        // Dates are stored through getTime() milliseconds. For example, a Date of 1500 ms is
        // written as 1500, and a null Date is skipped.
        java.util.Date realmGet$updatedTime = ((OSElementRLMRealmProxyInterface)object).realmGet$updatedTime();
        if (realmGet$updatedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
        }
        java.util.Date realmGet$createdTime = ((OSElementRLMRealmProxyInterface)object).realmGet$createdTime();
        if (realmGet$createdTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps over an iterator, but fetches the table pointer, column
     * info and key column only once. Objects already in the cache are skipped completely. An
     * object managed at this Realm's path only has its existing row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OSElementRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSElementRLMColumnInfo columnInfo = (OSElementRLMColumnInfo) realm.schema.getColumnInfo(OSElementRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        OSElementRLM object = null;
        while (objects.hasNext()) {
            object = (OSElementRLM) objects.next();
            // An object that appears twice in the iterator is written only the first time, because
            // the first pass put it in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((OSElementRLMRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String)primaryKeyValue);
                    }
                } else {
                    // A duplicate key throws in the middle of the batch. Rows already written for
                    // earlier objects are not removed by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((OSElementRLMRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                }
                String realmGet$assetName = ((OSElementRLMRealmProxyInterface)object).realmGet$assetName();
                if (realmGet$assetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetNameIndex, rowIndex, realmGet$assetName);
                }
                String realmGet$md5 = ((OSElementRLMRealmProxyInterface)object).realmGet$md5();
                if (realmGet$md5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.md5Index, rowIndex, realmGet$md5);
                }
                String realmGet$type = ((OSElementRLMRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                }
                String realmGet$subtype = ((OSElementRLMRealmProxyInterface)object).realmGet$subtype();
                if (realmGet$subtype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, rowIndex, realmGet$subtype);
                }
                String realmGet$assetURLString = ((OSElementRLMRealmProxyInterface)object).realmGet$assetURLString();
                if (realmGet$assetURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetURLStringIndex, rowIndex, realmGet$assetURLString);
                }
                String realmGet$thumbnailURLString = ((OSElementRLMRealmProxyInterface)object).realmGet$thumbnailURLString();
                if (realmGet$thumbnailURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLStringIndex, rowIndex, realmGet$thumbnailURLString);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$active());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.searchableIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$searchable());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.embeddedIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$embedded());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBrandrIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$isBrandr());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBrandrTeamElementIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$isBrandrTeamElement());
                String realmGet$packId = ((OSElementRLMRealmProxyInterface)object).realmGet$packId();
                if (realmGet$packId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packIdIndex, rowIndex, realmGet$packId);
                }
                String realmGet$paramsString = ((OSElementRLMRealmProxyInterface)object).realmGet$paramsString();
                if (realmGet$paramsString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramsStringIndex, rowIndex, realmGet$paramsString);
                }
                String realmGet$keywords = ((OSElementRLMRealmProxyInterface)object).realmGet$keywords();
                if (realmGet$keywords != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keywordsIndex, rowIndex, realmGet$keywords);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$version());
                java.util.Date realmGet$updatedTime = ((OSElementRLMRealmProxyInterface)object).realmGet$updatedTime();
                if (realmGet$updatedTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
                }
                java.util.Date realmGet$createdTime = ((OSElementRLMRealmProxyInterface)object).realmGet$createdTime();
                if (realmGet$createdTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same objectId is reused instead of treated as a duplicate. A
     * null string or Date is passed to nativeSetNull rather than skipped, so old values in a
     * reused row do not survive where the source holds null.
     */
    public static long insertOrUpdate(Realm realm, OSElementRLM object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OSElementRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSElementRLMColumnInfo columnInfo = (OSElementRLMColumnInfo) realm.schema.getColumnInfo(OSElementRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((OSElementRLMRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A missing match, or a null key, adds a new row. A match falls through, and that row's
        // columns are all rewritten below.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String)primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((OSElementRLMRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            // The else branch writes null, where insert leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        String realmGet$assetName = ((OSElementRLMRealmProxyInterface)object).realmGet$assetName();
        if (realmGet$assetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetNameIndex, rowIndex, realmGet$assetName);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetNameIndex, rowIndex);
        }
        String realmGet$md5 = ((OSElementRLMRealmProxyInterface)object).realmGet$md5();
        if (realmGet$md5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.md5Index, rowIndex, realmGet$md5);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.md5Index, rowIndex);
        }
        String realmGet$type = ((OSElementRLMRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }
        String realmGet$subtype = ((OSElementRLMRealmProxyInterface)object).realmGet$subtype();
        if (realmGet$subtype != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, rowIndex, realmGet$subtype);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtypeIndex, rowIndex);
        }
        String realmGet$assetURLString = ((OSElementRLMRealmProxyInterface)object).realmGet$assetURLString();
        if (realmGet$assetURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetURLStringIndex, rowIndex, realmGet$assetURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetURLStringIndex, rowIndex);
        }
        String realmGet$thumbnailURLString = ((OSElementRLMRealmProxyInterface)object).realmGet$thumbnailURLString();
        if (realmGet$thumbnailURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLStringIndex, rowIndex, realmGet$thumbnailURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURLStringIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$active());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.searchableIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$searchable());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.embeddedIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$embedded());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBrandrIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$isBrandr());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBrandrTeamElementIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$isBrandrTeamElement());
        String realmGet$packId = ((OSElementRLMRealmProxyInterface)object).realmGet$packId();
        if (realmGet$packId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packIdIndex, rowIndex, realmGet$packId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packIdIndex, rowIndex);
        }
        String realmGet$paramsString = ((OSElementRLMRealmProxyInterface)object).realmGet$paramsString();
        if (realmGet$paramsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramsStringIndex, rowIndex, realmGet$paramsString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paramsStringIndex, rowIndex);
        }
        String realmGet$keywords = ((OSElementRLMRealmProxyInterface)object).realmGet$keywords();
        if (realmGet$keywords != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keywordsIndex, rowIndex, realmGet$keywords);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keywordsIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$version());
        java.util.Date realmGet$updatedTime = ((OSElementRLMRealmProxyInterface)object).realmGet$updatedTime();
        if (realmGet$updatedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex);
        }
        java.util.Date realmGet$createdTime = ((OSElementRLMRealmProxyInterface)object).realmGet$createdTime();
        if (realmGet$createdTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdTimeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-iterator setup and the same cache and
     * same-Realm skips as the batch insert. Matching keys reuse their rows instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OSElementRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSElementRLMColumnInfo columnInfo = (OSElementRLMColumnInfo) realm.schema.getColumnInfo(OSElementRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        OSElementRLM object = null;
        while (objects.hasNext()) {
            object = (OSElementRLM) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((OSElementRLMRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // As in the single-object version, only a missing or null key adds a row; each
                // object reaching this point ends up written to exactly one row.
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, (String)primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((OSElementRLMRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
                }
                String realmGet$assetName = ((OSElementRLMRealmProxyInterface)object).realmGet$assetName();
                if (realmGet$assetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetNameIndex, rowIndex, realmGet$assetName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetNameIndex, rowIndex);
                }
                String realmGet$md5 = ((OSElementRLMRealmProxyInterface)object).realmGet$md5();
                if (realmGet$md5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.md5Index, rowIndex, realmGet$md5);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.md5Index, rowIndex);
                }
                String realmGet$type = ((OSElementRLMRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
                }
                String realmGet$subtype = ((OSElementRLMRealmProxyInterface)object).realmGet$subtype();
                if (realmGet$subtype != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtypeIndex, rowIndex, realmGet$subtype);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtypeIndex, rowIndex);
                }
                String realmGet$assetURLString = ((OSElementRLMRealmProxyInterface)object).realmGet$assetURLString();
                if (realmGet$assetURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetURLStringIndex, rowIndex, realmGet$assetURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetURLStringIndex, rowIndex);
                }
                String realmGet$thumbnailURLString = ((OSElementRLMRealmProxyInterface)object).realmGet$thumbnailURLString();
                if (realmGet$thumbnailURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLStringIndex, rowIndex, realmGet$thumbnailURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURLStringIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.activeIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$active());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.searchableIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$searchable());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.embeddedIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$embedded());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBrandrIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$isBrandr());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isBrandrTeamElementIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$isBrandrTeamElement());
                String realmGet$packId = ((OSElementRLMRealmProxyInterface)object).realmGet$packId();
                if (realmGet$packId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packIdIndex, rowIndex, realmGet$packId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packIdIndex, rowIndex);
                }
                String realmGet$paramsString = ((OSElementRLMRealmProxyInterface)object).realmGet$paramsString();
                if (realmGet$paramsString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramsStringIndex, rowIndex, realmGet$paramsString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paramsStringIndex, rowIndex);
                }
                String realmGet$keywords = ((OSElementRLMRealmProxyInterface)object).realmGet$keywords();
                if (realmGet$keywords != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keywordsIndex, rowIndex, realmGet$keywords);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keywordsIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((OSElementRLMRealmProxyInterface)object).realmGet$version());
                java.util.Date realmGet$updatedTime = ((OSElementRLMRealmProxyInterface)object).realmGet$updatedTime();
                if (realmGet$updatedTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex);
                }
                java.util.Date realmGet$createdTime = ((OSElementRLMRealmProxyInterface)object).realmGet$createdTime();
                if (realmGet$createdTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdTimeIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged OSElementRLM holding a snapshot of the managed object's 19 values. It
     * returns null for a null input or once currentDepth exceeds maxDepth. The cache maps each
     * source object to one unmanaged copy for the whole call.
     */
    public static OSElementRLM createDetachedCopy(OSElementRLM realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        OSElementRLM unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // The cache stores the shallowest depth at which an object was copied. A hit at the
            // same or a deeper depth returns the cached copy as is. A hit at a shallower depth,
            // for example cached at 2 and now reached at 1, refills that same instance and lowers
            // minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (OSElementRLM) cachedObject.object;
            } else {
                unmanagedObject = (OSElementRLM) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new OSElementRLM is unmanaged, so the realmSet$ calls below write its own fields
            // rather than a row.
            unmanagedObject = new OSElementRLM();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$name(((OSElementRLMRealmProxyInterface) realmObject).realmGet$name());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$assetName(((OSElementRLMRealmProxyInterface) realmObject).realmGet$assetName());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$objectId(((OSElementRLMRealmProxyInterface) realmObject).realmGet$objectId());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$md5(((OSElementRLMRealmProxyInterface) realmObject).realmGet$md5());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$type(((OSElementRLMRealmProxyInterface) realmObject).realmGet$type());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$subtype(((OSElementRLMRealmProxyInterface) realmObject).realmGet$subtype());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$assetURLString(((OSElementRLMRealmProxyInterface) realmObject).realmGet$assetURLString());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$thumbnailURLString(((OSElementRLMRealmProxyInterface) realmObject).realmGet$thumbnailURLString());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$active(((OSElementRLMRealmProxyInterface) realmObject).realmGet$active());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$searchable(((OSElementRLMRealmProxyInterface) realmObject).realmGet$searchable());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$embedded(((OSElementRLMRealmProxyInterface) realmObject).realmGet$embedded());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$isBrandr(((OSElementRLMRealmProxyInterface) realmObject).realmGet$isBrandr());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$isBrandrTeamElement(((OSElementRLMRealmProxyInterface) realmObject).realmGet$isBrandrTeamElement());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$packId(((OSElementRLMRealmProxyInterface) realmObject).realmGet$packId());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$paramsString(((OSElementRLMRealmProxyInterface) realmObject).realmGet$paramsString());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$keywords(((OSElementRLMRealmProxyInterface) realmObject).realmGet$keywords());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$version(((OSElementRLMRealmProxyInterface) realmObject).realmGet$version());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$updatedTime(((OSElementRLMRealmProxyInterface) realmObject).realmGet$updatedTime());
        ((OSElementRLMRealmProxyInterface) unmanagedObject).realmSet$createdTime(((OSElementRLMRealmProxyInterface) realmObject).realmGet$createdTime());
        // The returned object has no Realm attached, so later changes to the database do not reach
        // it.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of a managed object with the new object's values, skipping objectId
     * because the row was found by that key. The setters still refuse nulls for the string and
     * Date fields.
     */
    static OSElementRLM update(Realm realm, OSElementRLM realmObject, OSElementRLM newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$name(((OSElementRLMRealmProxyInterface) newObject).realmGet$name());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$assetName(((OSElementRLMRealmProxyInterface) newObject).realmGet$assetName());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$md5(((OSElementRLMRealmProxyInterface) newObject).realmGet$md5());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$type(((OSElementRLMRealmProxyInterface) newObject).realmGet$type());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$subtype(((OSElementRLMRealmProxyInterface) newObject).realmGet$subtype());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$assetURLString(((OSElementRLMRealmProxyInterface) newObject).realmGet$assetURLString());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$thumbnailURLString(((OSElementRLMRealmProxyInterface) newObject).realmGet$thumbnailURLString());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$active(((OSElementRLMRealmProxyInterface) newObject).realmGet$active());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$searchable(((OSElementRLMRealmProxyInterface) newObject).realmGet$searchable());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$embedded(((OSElementRLMRealmProxyInterface) newObject).realmGet$embedded());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$isBrandr(((OSElementRLMRealmProxyInterface) newObject).realmGet$isBrandr());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$isBrandrTeamElement(((OSElementRLMRealmProxyInterface) newObject).realmGet$isBrandrTeamElement());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$packId(((OSElementRLMRealmProxyInterface) newObject).realmGet$packId());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$paramsString(((OSElementRLMRealmProxyInterface) newObject).realmGet$paramsString());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$keywords(((OSElementRLMRealmProxyInterface) newObject).realmGet$keywords());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$version(((OSElementRLMRealmProxyInterface) newObject).realmGet$version());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$updatedTime(((OSElementRLMRealmProxyInterface) newObject).realmGet$updatedTime());
        ((OSElementRLMRealmProxyInterface) realmObject).realmSet$createdTime(((OSElementRLMRealmProxyInterface) newObject).realmGet$createdTime());
        return realmObject;
    }

    /**
     * Lists each field as {field:value}, joined by commas inside "OSElementRLM = [" and "]". Two
     * fields would read OSElementRLM = [{name:a},{assetName:b}]. For an invalid object it returns
     * a fixed text instead of reading columns, because every getter checks the Realm first.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OSElementRLM = [");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetName:");
        stringBuilder.append(realmGet$assetName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{md5:");
        stringBuilder.append(realmGet$md5());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtype:");
        stringBuilder.append(realmGet$subtype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetURLString:");
        stringBuilder.append(realmGet$assetURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailURLString:");
        stringBuilder.append(realmGet$thumbnailURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{searchable:");
        stringBuilder.append(realmGet$searchable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{embedded:");
        stringBuilder.append(realmGet$embedded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBrandr:");
        stringBuilder.append(realmGet$isBrandr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isBrandrTeamElement:");
        stringBuilder.append(realmGet$isBrandrTeamElement());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packId:");
        stringBuilder.append(realmGet$packId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paramsString:");
        stringBuilder.append(realmGet$paramsString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keywords:");
        stringBuilder.append(realmGet$keywords());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedTime:");
        stringBuilder.append(realmGet$updatedTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdTime:");
        stringBuilder.append(realmGet$createdTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state so the static helpers can bind a Realm and row after construction and can
     * read another object's Realm path and row index.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity rests on the Realm path, table name and row index, not on field values, so two
     * proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the parts with the usual 17/31 scheme. The long row index is folded with XOR of
        // its high and low halves: index 5 gives 5, and index 4294967301 (2^32 + 5) gives 1 ^ 5 =
        // 4 after the int cast.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a class and point at the same row of the same table in
     * a Realm with the same path. Comparing getClass means a plain OSElementRLM instance never
     * equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OSElementRLMRealmProxy aOSElementRLM = (OSElementRLMRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOSElementRLM.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOSElementRLM.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name, so equal indices in different
        // tables or files do not match.
        if (proxyState.getRow$realm().getIndex() != aOSElementRLM.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
