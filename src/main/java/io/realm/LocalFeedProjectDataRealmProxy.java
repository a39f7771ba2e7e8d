/*
 * Maps LocalFeedProjectData objects onto rows of the "class_LocalFeedProjectData" table. A proxy
 * instance is bound to one realm and one row through its ProxyState, and each realmGet$/realmSet$
 * accessor reads or writes one cell using column indices resolved once in
 * LocalFeedProjectDataColumnInfo. The static methods cover the table's life cycle: initTable
 * creates the five columns and the primary key, and validateTable checks an existing file against
 * that layout and returns the indices the accessors use. Objects enter the table from JSON,
 * through copyOrUpdate/copy/update (which return managed proxies) or through insert/insertOrUpdate
 * (which write cells directly and return row indices); createDetachedCopy builds unmanaged copies.
 * Links to project and feed are handed to the LocalProjectData and LocalFeedData proxies with one
 * shared identity cache per operation, so an object reached twice maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalFeedProjectData;
import com.dravitia.designforce.common.models.local.LocalProjectData;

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

public class LocalFeedProjectDataRealmProxy extends LocalFeedProjectData
    implements RealmObjectProxy, LocalFeedProjectDataRealmProxyInterface {

    /**
     * Holds the column index of each of the five fields for one table, so accessors address cells
     * by number instead of looking names up on every call. Each index comes from
     * getValidColumnIndex with the class and field name, and the same values are also registered
     * by name through setIndicesMap.
     */
    static final class LocalFeedProjectDataColumnInfo extends ColumnInfo {

        public final long primaryKeyIndex;
        public final long projectIndex;
        public final long feedIndex;
        public final long sortedAtIndex;
        public final long sectionActivityIdIndex;

        LocalFeedProjectDataColumnInfo(String path, Table table) {
            // Sized for exactly the five fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);

            this.primaryKeyIndex = getValidColumnIndex(path, table, "LocalFeedProjectData", "primaryKey");
            indicesMap.put("primaryKey", primaryKeyIndex);

            this.projectIndex = getValidColumnIndex(path, table, "LocalFeedProjectData", "project");
            indicesMap.put("project", projectIndex);

            this.feedIndex = getValidColumnIndex(path, table, "LocalFeedProjectData", "feed");
            indicesMap.put("feed", feedIndex);

            this.sortedAtIndex = getValidColumnIndex(path, table, "LocalFeedProjectData", "sortedAt");
            indicesMap.put("sortedAt", sortedAtIndex);

            this.sectionActivityIdIndex = getValidColumnIndex(path, table, "LocalFeedProjectData", "sectionActivityId");
            indicesMap.put("sectionActivityId", sectionActivityIdIndex);

            // Registers the name-to-index map with the base class, so lookups by field name return
            // the same indices as the public fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Field names in the same order in which initTable adds the columns; the list is unmodifiable,
     * so getFieldNames can hand out this single instance without callers being able to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("primaryKey");
        fieldNames.add("project");
        fieldNames.add("feed");
        fieldNames.add("sortedAt");
        fieldNames.add("sectionActivityId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Indices for this class's table, taken from the ColumnInfo passed to the constructor and
     * shared with every other proxy built from the same schema entry.
     */
    private final LocalFeedProjectDataColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. The constructor sets neither; callers such as
     * createOrUpdateUsingJsonObject and copyOrUpdate call setRealm$realm and then setRow$realm,
     * and every accessor needs both before it can run.
     */
    private final ProxyState<LocalFeedProjectData> proxyState;

    /**
     * The argument must be a LocalFeedProjectDataColumnInfo; any other ColumnInfo fails the cast
     * with a ClassCastException.
     */
    LocalFeedProjectDataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (LocalFeedProjectDataColumnInfo) columnInfo;
        this.proxyState = new ProxyState<LocalFeedProjectData>(LocalFeedProjectData.class, this);
    }

    @SuppressWarnings("cast")
    public long realmGet$primaryKey() {
        // checkIfValid runs before every read and write, so a realm that can no longer be used
        // fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.primaryKeyIndex);
    }

    /**
     * Writes the key cell directly; this setter does not look for another row that already holds
     * the same key.
     */
    public void realmSet$primaryKey(long value) {
        proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.primaryKeyIndex, (long) value);
    }

    public LocalProjectData realmGet$project() {
        proxyState.getRealm$realm().checkIfValid();
        // A link cell may hold no target; checking first lets the getter return null instead of
        // resolving a row that does not exist.
        if (proxyState.getRow$realm().isNullLink(columnInfo.projectIndex)) {
            return null;
        }
        // Builds a managed LocalProjectData for the linked row index in this same realm, so each
        // call returns a new proxy object for the same row.
        return proxyState.getRealm$realm().get(LocalProjectData.class, proxyState.getRow$realm().getLink(columnInfo.projectIndex));
    }

    /**
     * Null clears the link. Any other value must be a valid managed object of this very realm
     * instance, because only its row index is stored in the link cell.
     */
    public void realmSet$project(LocalProjectData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.projectIndex);
            return;
        }
        // An unmanaged object has no row to point at, so it is rejected here rather than copied
        // in.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The realms are compared by reference, so a second realm instance opened on the same file
        // still counts as different and is rejected.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the target's row index; the linked object's own data lives in the
        // LocalProjectData table.
        proxyState.getRow$realm().setLink(columnInfo.projectIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lookup as realmGet$project, but it resolves the feed link against the LocalFeedData
     * table.
     */
    public LocalFeedData realmGet$feed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.feedIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LocalFeedData.class, proxyState.getRow$realm().getLink(columnInfo.feedIndex));
    }

    /**
     * Follows the same rules as realmSet$project: null clears the link, and otherwise the value
     * must be a valid managed object of this realm instance.
     */
    public void realmSet$feed(LocalFeedData value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.feedIndex);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.feedIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * sortedAt is a required column (validateTable rejects a nullable one), so the cell read here
     * holds a date rather than null.
     */
    public java.util.Date realmGet$sortedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.sortedAtIndex);
    }

    /**
     * Null is rejected before the write because the column is not nullable, which keeps the setter
     * in line with initTable and validateTable.
     */
    public void realmSet$sortedAt(java.util.Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sortedAt' to null.");
        }
            proxyState.getRow$realm().setDate(columnInfo.sortedAtIndex, (java.util.Date) value);
    }

    /**
     * sectionActivityId is also a non-nullable column, checked by validateTable in the same way as
     * sortedAt.
     */
    public String realmGet$sectionActivityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sectionActivityIdIndex);
    }

    /**
     * Rejects null for the same reason as realmSet$sortedAt: the column was created as not
     * nullable.
     */
    public void realmSet$sectionActivityId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'sectionActivityId' to null.");
        }
            proxyState.getRow$realm().setString(columnInfo.sectionActivityIdIndex, (String) value);
    }

    /**
     * Creates and fills the table only when it is absent. When the table already exists it is
     * returned unchanged and its layout is not checked here; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalFeedProjectData")) {
            Table table = transaction.getTable("class_LocalFeedProjectData");
            table.addColumn(RealmFieldType.INTEGER, "primaryKey", false);
            // A link column needs its target table to exist first, so a missing target is created
            // through that class's own initTable before the link column is added.
            if (!transaction.hasTable("class_LocalProjectData")) {
                LocalProjectDataRealmProxy.initTable(transaction);
            }
            // The link column records class_LocalProjectData as its target table, and
            // validateTable later compares the schema of that target.
            table.addColumnLink(RealmFieldType.OBJECT, "project", transaction.getTable("class_LocalProjectData"));
            if (!transaction.hasTable("class_LocalFeedData")) {
                LocalFeedDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "feed", transaction.getTable("class_LocalFeedData"));
            // The false argument makes sortedAt and sectionActivityId non-nullable, which matches
            // the null checks in their setters and in validateTable.
            table.addColumn(RealmFieldType.DATE, "sortedAt", false);
            table.addColumn(RealmFieldType.STRING, "sectionActivityId", false);
            // validateTable requires both a search index and the primary key setting on this
            // column, so both are applied when the table is created.
            table.addSearchIndex(table.getColumnIndex("primaryKey"));
            table.setPrimaryKey("primaryKey");
            return table;
        }
        return transaction.getTable("class_LocalFeedProjectData");
    }

    /**
     * Checks an existing file against the layout that initTable builds and throws
     * RealmMigrationNeededException at the first mismatch; on success it returns the ColumnInfo
     * that every proxy of this class uses.
     */
    public static LocalFeedProjectDataColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_LocalFeedProjectData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'LocalFeedProjectData' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_LocalFeedProjectData");
        // Exactly five columns are required, so one extra column fails here even when all the
        // expected ones are present.
        final long columnCount = table.getColumnCount();
        if (columnCount != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + columnCount);
        }
        // Maps column names to types, so each field below is checked by name regardless of where
        // it sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, so the index lookups in its constructor run first;
        // the checks below then use its indices for nullability and link targets.
        final LocalFeedProjectDataColumnInfo columnInfo = new LocalFeedProjectDataColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("primaryKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'primaryKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("primaryKey") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'primaryKey' in existing Realm file.");
        }
        // The table is scanned for a null cell only when the key column allows null; finding one
        // raises IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.primaryKeyIndex) && table.findFirstNull(columnInfo.primaryKeyIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'primaryKey'. Either maintain the same type for primary key field 'primaryKey', or remove the object with null value before migration.");
        }
        // The table's primary-key column must be the one named primaryKey; comparing the column
        // indices catches a key set on another column.
        if (table.getPrimaryKey() != table.getColumnIndex("primaryKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'primaryKey' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("primaryKey"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'primaryKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("project")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("project") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalProjectData' for field 'project'");
        }
        // Having an OBJECT column is not enough: the target class table must exist, and the table
        // the link points to must share its schema.
        if (!transaction.hasTable("class_LocalProjectData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalProjectData' for field 'project'");
        }
        Table table_1 = transaction.getTable("class_LocalProjectData");
        // When the schemas differ, the message names the table the link currently points to and
        // the class_LocalProjectData table that was looked up.
        if (!table.getLinkTarget(columnInfo.projectIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'project': '" + table.getLinkTarget(columnInfo.projectIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("feed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'feed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("feed") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'LocalFeedData' for field 'feed'");
        }
        // Same existence and schema checks for the feed link against class_LocalFeedData.
        if (!transaction.hasTable("class_LocalFeedData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_LocalFeedData' for field 'feed'");
        }
        Table table_2 = transaction.getTable("class_LocalFeedData");
        if (!table.getLinkTarget(columnInfo.feedIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'feed': '" + table.getLinkTarget(columnInfo.feedIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("sortedAt")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sortedAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sortedAt") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'sortedAt' in existing Realm file.");
        }
        // A nullable column fails validation because this class treats sortedAt as required and
        // its setter rejects null.
        if (table.isColumnNullable(columnInfo.sortedAtIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sortedAt' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'sortedAt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sectionActivityId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sectionActivityId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sectionActivityId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sectionActivityId' in existing Realm file.");
        }
        // The same non-nullable requirement applies to sectionActivityId.
        if (table.isColumnNullable(columnInfo.sectionActivityIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sectionActivityId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'sectionActivityId' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Table name used throughout this class: "class_" followed by the model class name.
     */
    public static String getTableName() {
        return "class_LocalFeedProjectData";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks for a row whose key equals the JSON "primaryKey" and binds a new
     * proxy to it; when there is no such row, or update is false, a new object is created. Then
     * each key present in the JSON is written, and keys absent from the JSON leave their fields as
     * they are.
     */
    @SuppressWarnings("cast")
    public static LocalFeedProjectData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        LocalFeedProjectData obj = null;
        if (update) {
            Table table = realm.getTable(LocalFeedProjectData.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 is the value findFirstLong uses for "no row", and it also stands for a JSON key
            // that was null.
            long rowIndex = -1L;
            if (!json.isNull("primaryKey")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("primaryKey"));
            }
            if (rowIndex != -1L) {
                // Binds the proxy by hand, first to the realm and then to the found row, which is
                // the order its accessors rely on.
                obj = new io.realm.LocalFeedProjectDataRealmProxy(realm.schema.getColumnInfo(LocalFeedProjectData.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Three cases choose how the object is created: a non-null key is passed to createObject
        // as a long, a JSON null key passes null, and a missing key uses createObject without a
        // key.
        if (obj == null) {
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    obj = (io.realm.LocalFeedProjectDataRealmProxy)realm.createObject(LocalFeedProjectData.class, null);
                } else {
                    obj = (io.realm.LocalFeedProjectDataRealmProxy)realm.createObject(LocalFeedProjectData.class, (long) json.getLong("primaryKey"));
                }
            } else {
                obj = (io.realm.LocalFeedProjectDataRealmProxy)realm.createObject(LocalFeedProjectData.class);
            }
        }
        // The key is written again onto the object from the JSON, and a JSON null for it throws
        // IllegalArgumentException at this point.
        if (json.has("primaryKey")) {
            if (json.isNull("primaryKey")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'primaryKey' to null.");
            } else {
                ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$primaryKey((long) json.getLong("primaryKey"));
            }
        }
        // A nested JSON object goes to LocalProjectDataRealmProxy with the same update flag, so
        // the linked project can also be matched to an existing row by its own key; a JSON null
        // clears the link.
        if (json.has("project")) {
            if (json.isNull("project")) {
                ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$project(null);
            } else {
                LocalProjectData projectObj = io.realm.LocalProjectDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("project"), update);
                ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$project(projectObj);
            }
        }
        // Same handling for feed through LocalFeedDataRealmProxy.
        if (json.has("feed")) {
            if (json.isNull("feed")) {
                ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$feed(null);
            } else {
                LocalFeedData feedObj = io.realm.LocalFeedDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("feed"), update);
                ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$feed(feedObj);
            }
        }
        // A JSON null reaches realmSet$sortedAt(null), which throws IllegalArgumentException
        // because the column is required.
        if (json.has("sortedAt")) {
            if (json.isNull("sortedAt")) {
                ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sortedAt(null);
            } else {
                // A string value is parsed with JsonUtils.stringToDate; any other value is read
                // with getLong as milliseconds since the epoch, so 1000 becomes a Date one second
                // after the epoch.
                Object timestamp = json.get("sortedAt");
                if (timestamp instanceof String) {
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sortedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sortedAt(new Date(json.getLong("sortedAt")));
                }
            }
        }
        // As with sortedAt, a JSON null passes null to the setter, which throws
        // IllegalArgumentException.
        if (json.has("sectionActivityId")) {
            if (json.isNull("sectionActivityId")) {
                ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sectionActivityId(null);
            } else {
                ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sectionActivityId((String) json.getString("sectionActivityId"));
            }
        }
        // The returned object is managed by the given realm, whether it was found by key or newly
        // created.
        return obj;
    }

    /**
     * Creates a new object with realm.createObject before reading any field, so a stream is never
     * matched against an existing row. It then reads name/value pairs in any order until the
     * object ends.
     */
    @SuppressWarnings("cast")
    public static LocalFeedProjectData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LocalFeedProjectData obj = realm.createObject(LocalFeedProjectData.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("primaryKey")) {
                // The null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'primaryKey' to null.");
                } else {
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$primaryKey((long) reader.nextLong());
                }
            } else if (name.equals("project")) {
                // A null link value is consumed and the link cleared; otherwise the nested object
                // is read from this same reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$project(null);
                } else {
                    // The nested proxy reads the whole nested object from the reader, including
                    // its closing brace, so this loop resumes at the next name.
                    LocalProjectData projectObj = io.realm.LocalProjectDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$project(projectObj);
                }
            } else if (name.equals("feed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$feed(null);
                } else {
                    LocalFeedData feedObj = io.realm.LocalFeedDataRealmProxy.createUsingJsonStream(realm, reader);
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$feed(feedObj);
                }
            } else if (name.equals("sortedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sortedAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric value is taken as milliseconds since the epoch and is stored only
                    // when it is zero or more; for example -5 leaves sortedAt as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sortedAt(new Date(timestamp));
                    }
                } else {
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sortedAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("sectionActivityId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sectionActivityId(null);
                } else {
                    ((LocalFeedProjectDataRealmProxyInterface) obj).realmSet$sectionActivityId((String) reader.nextString());
                }
            } else {
                // Unknown names have their value skipped, including whole nested objects or
                // arrays, so extra JSON keys do not stop the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one. Objects from another thread are rejected,
     * objects already in this file are returned as they are, and objects already handled in this
     * operation come from the cache. Otherwise, with update true and an existing row holding the
     * same key, that row is overwritten through update; in every other case copy creates a new
     * row.
     */
    public static LocalFeedProjectData copyOrUpdate(Realm realm, LocalFeedProjectData object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Ownership is compared by thread id: a managed object from a realm on another thread
        // cannot be read here.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object whose realm has the same file path is already stored, so it is returned
        // without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed counterparts for the whole operation, so
        // shared or circular links resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalFeedProjectData) cachedRealmObject;
        }
        LocalFeedProjectData realmObject = null;
        // canUpdate becomes false when no row has the key, so a requested update falls back to
        // creating the row through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LocalFeedProjectData.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
            if (rowIndex != -1L) {
                realmObject = new io.realm.LocalFeedProjectDataRealmProxy(realm.schema.getColumnInfo(LocalFeedProjectData.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Cached before update follows the links, so a link chain that leads back to this
                // object finds the existing proxy instead of recursing again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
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
     * Creates a new row keyed by the source's primaryKey, records it in the cache, then copies the
     * links (recursively through the linked classes' proxies) and the two scalar fields.
     */
    public static LocalFeedProjectData copy(Realm realm, LocalFeedProjectData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalFeedProjectData) cachedRealmObject;
        }

        LocalFeedProjectData realmObject = realm.createObject(LocalFeedProjectData.class, ((LocalFeedProjectDataRealmProxyInterface)newObject).realmGet$primaryKey());
        // Caching happens before the links are followed, so a cycle back to newObject reuses this
        // row rather than creating a second row with the same key.
        cache.put(newObject, (RealmObjectProxy) realmObject);
            ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$primaryKey(((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$primaryKey());

        // A project already handled in this operation is reused from the cache; otherwise it goes
        // through LocalProjectDataRealmProxy.copyOrUpdate with the same update flag.
        LocalProjectData projectObj = ((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$project();
        if (projectObj != null) {
            LocalProjectData cacheproject = (LocalProjectData) cache.get(projectObj);
            if (cacheproject != null) {
                ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$project(cacheproject);
            } else {
                ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$project(io.realm.LocalProjectDataRealmProxy.copyOrUpdate(realm, projectObj, update, cache));
            }
        } else {
            ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$project(null);
        }

        // Same resolution for feed, through LocalFeedDataRealmProxy.
        LocalFeedData feedObj = ((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$feed();
        if (feedObj != null) {
            LocalFeedData cachefeed = (LocalFeedData) cache.get(feedObj);
            if (cachefeed != null) {
                ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$feed(cachefeed);
            } else {
                ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$feed(io.realm.LocalFeedDataRealmProxy.copyOrUpdate(realm, feedObj, update, cache));
            }
        } else {
            ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$feed(null);
        }
            ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$sortedAt(((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$sortedAt());
            ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$sectionActivityId(((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$sectionActivityId());
        // Returns the managed copy; the source object is left as it was.
        return realmObject;
    }

    /**
     * Writes the object straight into the table with native calls and returns its row index,
     * without building a proxy. When a row with the same key already exists,
     * throwDuplicatePrimaryKeyException is called instead of overwriting it.
     */
    public static long insert(Realm realm, LocalFeedProjectData object, Map<RealmModel,Long> cache) {
        // An object managed in the same file is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LocalFeedProjectData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalFeedProjectDataColumnInfo columnInfo = (LocalFeedProjectDataColumnInfo) realm.schema.getColumnInfo(LocalFeedProjectData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        // The long key is boxed to a Long before the lookup.
        Long primaryKeyValue = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns -1 when no row holds this key, which leads to adding a
            // new row.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
        }
        if (rowIndex == -1L) {
            // Adds one empty row and writes the key into it; the remaining cells are filled below.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
            }
        } else {
            // Finding the key means the row already exists, and insert does not overwrite rows.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the links are followed, so a link back to this object
        // resolves to this row.
        cache.put(object, rowIndex);

        LocalProjectData projectObj = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                // A linked project not yet written is inserted first, which yields the row index
                // the link cell needs.
                cacheproject = io.realm.LocalProjectDataRealmProxy.insert(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
        }

        LocalFeedData feedObj = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$feed();
        if (feedObj != null) {
            Long cachefeed = cache.get(feedObj);
            if (cachefeed == null) {
                cachefeed = io.realm.LocalFeedDataRealmProxy.insert(realm, feedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedIndex, rowIndex, cachefeed);
        }
        // Only a non-null date is written; a null leaves the cell as the new empty row had it.
        java.util.Date realmGet$sortedAt = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$sortedAt();
        if (realmGet$sortedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.sortedAtIndex, rowIndex, realmGet$sortedAt.getTime());
        }
        String realmGet$sectionActivityId = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$sectionActivityId();
        if (realmGet$sectionActivityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionActivityIdIndex, rowIndex, realmGet$sectionActivityId);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer, column info and key column are fetched once,
     * then each object is written as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LocalFeedProjectData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalFeedProjectDataColumnInfo columnInfo = (LocalFeedProjectDataColumnInfo) realm.schema.getColumnInfo(LocalFeedProjectData.class);
        long pkColumnIndex = table.getPrimaryKey();
        LocalFeedProjectData object = null;
        while (objects.hasNext()) {
            object = (LocalFeedProjectData) objects.next();
            // Objects already in the cache, from this loop or from linked inserts, are skipped.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file is recorded with its own row index so
                    // later links to it resolve, and nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Long primaryKeyValue = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
                    }
                } else {
                    // As in the single-object insert, a key that is already present is not
                    // overwritten.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                LocalProjectData projectObj = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = io.realm.LocalProjectDataRealmProxy.insert(realm, projectObj, cache);
                    }
                    // Links here are set through the Table object rather than through the native
                    // pointer used for the other cells.
                    table.setLink(columnInfo.projectIndex, rowIndex, cacheproject);
                }

                LocalFeedData feedObj = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$feed();
                if (feedObj != null) {
                    Long cachefeed = cache.get(feedObj);
                    if (cachefeed == null) {
                        cachefeed = io.realm.LocalFeedDataRealmProxy.insert(realm, feedObj, cache);
                    }
                    table.setLink(columnInfo.feedIndex, rowIndex, cachefeed);
                }
                java.util.Date realmGet$sortedAt = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$sortedAt();
                if (realmGet$sortedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.sortedAtIndex, rowIndex, realmGet$sortedAt.getTime());
                }
                String realmGet$sectionActivityId = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$sectionActivityId();
                if (realmGet$sectionActivityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionActivityIdIndex, rowIndex, realmGet$sectionActivityId);
                }
            }
        }
    }

    /**
     * Like insert, but a row found by key is reused and overwritten, and null values explicitly
     * clear the link or null the cell, so the row ends up matching the object instead of keeping
     * older contents.
     */
    public static long insertOrUpdate(Realm realm, LocalFeedProjectData object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LocalFeedProjectData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalFeedProjectDataColumnInfo columnInfo = (LocalFeedProjectDataColumnInfo) realm.schema.getColumnInfo(LocalFeedProjectData.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Long primaryKeyValue = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
        }
        // Unlike insert, a found key does not throw; its row is simply rewritten.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
            }
        }
        cache.put(object, rowIndex);

        LocalProjectData projectObj = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$project();
        if (projectObj != null) {
            Long cacheproject = cache.get(projectObj);
            if (cacheproject == null) {
                cacheproject = io.realm.LocalProjectDataRealmProxy.insertOrUpdate(realm, projectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
        } else {
            // A null project clears any link left from the row's earlier contents.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
        }

        LocalFeedData feedObj = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$feed();
        if (feedObj != null) {
            Long cachefeed = cache.get(feedObj);
            if (cachefeed == null) {
                cachefeed = io.realm.LocalFeedDataRealmProxy.insertOrUpdate(realm, feedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedIndex, rowIndex, cachefeed);
        } else {
            // Same clearing for feed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.feedIndex, rowIndex);
        }
        java.util.Date realmGet$sortedAt = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$sortedAt();
        if (realmGet$sortedAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.sortedAtIndex, rowIndex, realmGet$sortedAt.getTime());
        } else {
            // A null date is written as a null cell instead of leaving the previous value in
            // place.
            Table.nativeSetNull(tableNativePtr, columnInfo.sortedAtIndex, rowIndex);
        }
        String realmGet$sectionActivityId = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$sectionActivityId();
        if (realmGet$sectionActivityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionActivityIdIndex, rowIndex, realmGet$sectionActivityId);
        } else {
            // Same treatment for a null sectionActivityId.
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionActivityIdIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the table lookups done once and each object not yet in the
     * cache written as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LocalFeedProjectData.class);
        long tableNativePtr = table.getNativeTablePointer();
        LocalFeedProjectDataColumnInfo columnInfo = (LocalFeedProjectDataColumnInfo) realm.schema.getColumnInfo(LocalFeedProjectData.class);
        long pkColumnIndex = table.getPrimaryKey();
        LocalFeedProjectData object = null;
        while (objects.hasNext()) {
            object = (LocalFeedProjectData) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same file only have their row index recorded.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Long primaryKeyValue = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$primaryKey());
                    }
                }
                // Cached before the links so cycles resolve to this row.
                cache.put(object, rowIndex);

                LocalProjectData projectObj = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$project();
                if (projectObj != null) {
                    Long cacheproject = cache.get(projectObj);
                    if (cacheproject == null) {
                        cacheproject = io.realm.LocalProjectDataRealmProxy.insertOrUpdate(realm, projectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.projectIndex, rowIndex, cacheproject);
                } else {
                    // Existing links are cleared when the object has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.projectIndex, rowIndex);
                }

                LocalFeedData feedObj = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$feed();
                if (feedObj != null) {
                    Long cachefeed = cache.get(feedObj);
                    if (cachefeed == null) {
                        cachefeed = io.realm.LocalFeedDataRealmProxy.insertOrUpdate(realm, feedObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.feedIndex, rowIndex, cachefeed);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.feedIndex, rowIndex);
                }
                java.util.Date realmGet$sortedAt = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$sortedAt();
                if (realmGet$sortedAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.sortedAtIndex, rowIndex, realmGet$sortedAt.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sortedAtIndex, rowIndex);
                }
                String realmGet$sectionActivityId = ((LocalFeedProjectDataRealmProxyInterface) object).realmGet$sectionActivityId();
                if (realmGet$sectionActivityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionActivityIdIndex, rowIndex, realmGet$sectionActivityId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionActivityIdIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth. The cache maps each managed
     * object to a CacheData holding its copy and the smallest depth at which it was reached. For
     * example, with maxDepth 1 this object is copied at depth 0, its project and feed at depth 1,
     * and their own links at depth 2 come back as null.
     */
    public static LocalFeedProjectData createDetachedCopy(LocalFeedProjectData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a missing link, null is returned, so links beyond the limit end up
        // null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalFeedProjectData unmanagedObject;
        if (cachedObject != null) {
            // Reached before at the same or a shallower depth, the existing copy is already filled
            // at least as deep and is returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalFeedProjectData) cachedObject.object;
            }
            // Reached now at a shallower depth, the same copy is refilled so its links go deeper:
            // first seen at depth 2 with maxDepth 2 (links cut off), then at depth 1, it gets
            // links copied down to depth 2.
            unmanagedObject = (LocalFeedProjectData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new LocalFeedProjectData();
            // The new copy is cached before its links are followed, so a cycle back to this object
            // returns the same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
            ((LocalFeedProjectDataRealmProxyInterface) unmanagedObject).realmSet$primaryKey(((LocalFeedProjectDataRealmProxyInterface) realmObject).realmGet$primaryKey());

            ((LocalFeedProjectDataRealmProxyInterface) unmanagedObject).realmSet$project(io.realm.LocalProjectDataRealmProxy.createDetachedCopy(((LocalFeedProjectDataRealmProxyInterface) realmObject).realmGet$project(), currentDepth + 1, maxDepth, cache));

            ((LocalFeedProjectDataRealmProxyInterface) unmanagedObject).realmSet$feed(io.realm.LocalFeedDataRealmProxy.createDetachedCopy(((LocalFeedProjectDataRealmProxyInterface) realmObject).realmGet$feed(), currentDepth + 1, maxDepth, cache));

            ((LocalFeedProjectDataRealmProxyInterface) unmanagedObject).realmSet$sortedAt(((LocalFeedProjectDataRealmProxyInterface) realmObject).realmGet$sortedAt());

            ((LocalFeedProjectDataRealmProxyInterface) unmanagedObject).realmSet$sectionActivityId(((LocalFeedProjectDataRealmProxyInterface) realmObject).realmGet$sectionActivityId());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values. The key is not rewritten, since
     * the row was found by that key. Links come from the cache when present; otherwise they go
     * through copyOrUpdate with update true, so linked objects are matched to rows by key as well.
     */
    static LocalFeedProjectData update(Realm realm, LocalFeedProjectData realmObject, LocalFeedProjectData newObject, Map<RealmModel, RealmObjectProxy> cache) {
            LocalProjectData projectObj = ((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$project();
            if (projectObj != null) {
                LocalProjectData cacheproject = (LocalProjectData) cache.get(projectObj);
                if (cacheproject != null) {
                    ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$project(cacheproject);
                } else {
                    ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$project(io.realm.LocalProjectDataRealmProxy.copyOrUpdate(realm, projectObj, true, cache));
                }
            } else {
                ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$project(null);
            }
            // Same resolution for feed; a null feed clears the link.
            LocalFeedData feedObj = ((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$feed();
            if (feedObj != null) {
                LocalFeedData cachefeed = (LocalFeedData) cache.get(feedObj);
                if (cachefeed != null) {
                    ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$feed(cachefeed);
                } else {
                    ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$feed(io.realm.LocalFeedDataRealmProxy.copyOrUpdate(realm, feedObj, true, cache));
                }
            } else {
                ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$feed(null);
            }
                ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$sortedAt(((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$sortedAt());
                ((LocalFeedProjectDataRealmProxyInterface) realmObject).realmSet$sectionActivityId(((LocalFeedProjectDataRealmProxyInterface) newObject).realmGet$sectionActivityId());
        // Returns the same managed object it was given.
        return realmObject;
    }

    /**
     * Linked objects are shown only by their type name or "null", so printing never walks into
     * linked rows.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns a marker string without reading the row, which would otherwise
        // fail in checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalFeedProjectData = [");
            stringBuilder.append("{primaryKey:");
                stringBuilder.append(realmGet$primaryKey());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{project:");
                stringBuilder.append(realmGet$project() != null ? "LocalProjectData" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{feed:");
                stringBuilder.append(realmGet$feed() != null ? "LocalFeedData" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sortedAt:");
                stringBuilder.append(realmGet$sortedAt());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{sectionActivityId:");
                stringBuilder.append(realmGet$sectionActivityId());
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, so two proxies for the same row hash alike
     * whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones; row 5 contributes 5, and
        // indices above 2^32 still change the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, realm path, table name and row index; field
     * values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain unmanaged LocalFeedProjectData never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LocalFeedProjectDataRealmProxy aLocalFeedProjectData = (LocalFeedProjectDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalFeedProjectData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalFeedProjectData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and table but a different row means a different object.
        if (proxyState.getRow$realm().getIndex() != aLocalFeedProjectData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
