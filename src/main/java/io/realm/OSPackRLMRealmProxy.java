/*
 * Maps the OSPackRLM model onto a Realm table: each proxy instance wraps one stored row and reads
 * or writes its 25 columns through a ProxyState that holds the owning Realm and the row. Column
 * numbers are resolved once, by name, in the nested column-info class, and every accessor
 * addresses columns through them. Static helpers create the table (initTable), check an existing
 * file against the expected layout (validateTable), and move packs in and out of the store from
 * JSON objects, JSON streams, unmanaged instances and bulk iterators. The elements column is a
 * list link to OSElementRLM rows, so every create, copy, insert and detach path hands each list
 * entry to OSElementRLMRealmProxy. The copy, insert and detach paths take a cache map keyed by the
 * source object, so an object met twice in one operation is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jalnovik.androidstudioeditor.data.database.OSElementRLM;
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

public class OSPackRLMRealmProxy extends OSPackRLM
    implements RealmObjectProxy, OSPackRLMRealmProxyInterface {

    /**
     * Holds the native column number of each of the 25 OSPackRLM fields, looked up by name in one
     * table, so accessors address columns by number and never by name at call time. The numbers
     * belong to the table they were read from; callers pass an instance of this class into the
     * proxy constructor, and every getter and setter in the outer class reads its column number
     * from it.
     */
    static final class OSPackRLMColumnInfo extends ColumnInfo {

        /**
         * One column number per model field, fixed once the constructor has run; elementsIndex
         * refers to a list-link column rather than a value column.
         */
        public final long objectIdIndex;
        public final long titleIndex;
        public final long subtitleIndex;
        public final long productIdIndex;
        public final long urlStringIndex;
        public final long urlDescriptionIndex;
        public final long isFeaturedIndex;
        public final long isFreeIndex;
        public final long isHiddenIndex;
        public final long isEmbeddedIndex;
        public final long minVersionIndex;
        public final long minVersionAndroidIndex;
        public final long iconFileURLStringIndex;
        public final long logo2FileURLStringIndex;
        public final long elements2FileURLStringIndex;
        public final long featured2FileURLStringIndex;
        public final long featurediPadFileURLStringIndex;
        public final long featuredDescription2Index;
        public final long packRemixIdsStringIndex;
        public final long elementsIndex;
        public final long publicPackIndex;
        public final long updatedTimeIndex;
        public final long createdTimeIndex;
        public final long typeIndex;
        public final long freeItemCountIndex;

        /**
         * Resolves each field name against the table with getValidColumnIndex, passing the Realm
         * path and the class name along with the field name, and records every name-to-number
         * pair. The names used here must match the column names initTable creates and
         * validateTable checks, or a field would resolve to a different column or not at all.
         */
        OSPackRLMColumnInfo(String path, Table table) {
            // Sized for the 25 entries put below; it is handed to the base class only after all of
            // them are filled.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(25);

            // The primary-key column: initTable puts a search index on it and makes it the key,
            // and validateTable demands both.
            this.objectIdIndex = getValidColumnIndex(path, table, "OSPackRLM", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);

            this.titleIndex = getValidColumnIndex(path, table, "OSPackRLM", "title");
            indicesMap.put("title", this.titleIndex);

            this.subtitleIndex = getValidColumnIndex(path, table, "OSPackRLM", "subtitle");
            indicesMap.put("subtitle", this.subtitleIndex);

            this.productIdIndex = getValidColumnIndex(path, table, "OSPackRLM", "productId");
            indicesMap.put("productId", this.productIdIndex);

            this.urlStringIndex = getValidColumnIndex(path, table, "OSPackRLM", "urlString");
            indicesMap.put("urlString", this.urlStringIndex);

            this.urlDescriptionIndex = getValidColumnIndex(path, table, "OSPackRLM", "urlDescription");
            indicesMap.put("urlDescription", this.urlDescriptionIndex);

            this.isFeaturedIndex = getValidColumnIndex(path, table, "OSPackRLM", "isFeatured");
            indicesMap.put("isFeatured", this.isFeaturedIndex);

            this.isFreeIndex = getValidColumnIndex(path, table, "OSPackRLM", "isFree");
            indicesMap.put("isFree", this.isFreeIndex);

            this.isHiddenIndex = getValidColumnIndex(path, table, "OSPackRLM", "isHidden");
            indicesMap.put("isHidden", this.isHiddenIndex);

            this.isEmbeddedIndex = getValidColumnIndex(path, table, "OSPackRLM", "isEmbedded");
            indicesMap.put("isEmbedded", this.isEmbeddedIndex);

            this.minVersionIndex = getValidColumnIndex(path, table, "OSPackRLM", "minVersion");
            indicesMap.put("minVersion", this.minVersionIndex);

            this.minVersionAndroidIndex = getValidColumnIndex(path, table, "OSPackRLM", "minVersionAndroid");
            indicesMap.put("minVersionAndroid", this.minVersionAndroidIndex);

            this.iconFileURLStringIndex = getValidColumnIndex(path, table, "OSPackRLM", "iconFileURLString");
            indicesMap.put("iconFileURLString", this.iconFileURLStringIndex);

            this.logo2FileURLStringIndex = getValidColumnIndex(path, table, "OSPackRLM", "logo2FileURLString");
            indicesMap.put("logo2FileURLString", this.logo2FileURLStringIndex);

            this.elements2FileURLStringIndex = getValidColumnIndex(path, table, "OSPackRLM", "elements2FileURLString");
            indicesMap.put("elements2FileURLString", this.elements2FileURLStringIndex);

            this.featured2FileURLStringIndex = getValidColumnIndex(path, table, "OSPackRLM", "featured2FileURLString");
            indicesMap.put("featured2FileURLString", this.featured2FileURLStringIndex);

            this.featurediPadFileURLStringIndex = getValidColumnIndex(path, table, "OSPackRLM", "featurediPadFileURLString");
            indicesMap.put("featurediPadFileURLString", this.featurediPadFileURLStringIndex);

            this.featuredDescription2Index = getValidColumnIndex(path, table, "OSPackRLM", "featuredDescription2");
            indicesMap.put("featuredDescription2", this.featuredDescription2Index);

            this.packRemixIdsStringIndex = getValidColumnIndex(path, table, "OSPackRLM", "packRemixIdsString");
            indicesMap.put("packRemixIdsString", this.packRemixIdsStringIndex);

            // The list-link column to OSElementRLM rows; realmGet$elements and realmSet$elements
            // open it as a LinkView through this number.
            this.elementsIndex = getValidColumnIndex(path, table, "OSPackRLM", "elements");
            indicesMap.put("elements", this.elementsIndex);

            this.publicPackIndex = getValidColumnIndex(path, table, "OSPackRLM", "publicPack");
            indicesMap.put("publicPack", this.publicPackIndex);

            this.updatedTimeIndex = getValidColumnIndex(path, table, "OSPackRLM", "updatedTime");
            indicesMap.put("updatedTime", this.updatedTimeIndex);

            this.createdTimeIndex = getValidColumnIndex(path, table, "OSPackRLM", "createdTime");
            indicesMap.put("createdTime", this.createdTimeIndex);

            this.typeIndex = getValidColumnIndex(path, table, "OSPackRLM", "type");
            indicesMap.put("type", this.typeIndex);

            this.freeItemCountIndex = getValidColumnIndex(path, table, "OSPackRLM", "freeItemCount");
            indicesMap.put("freeItemCount", this.freeItemCountIndex);

            // Handed to the ColumnInfo base only after all 25 fields are resolved, so the base
            // class receives a complete set of pairs.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column numbers shared by every accessor of this instance; the constructor casts the
     * ColumnInfo it receives to this class, so column info of another model fails with
     * ClassCastException at construction.
     */
    private final OSPackRLMColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy reads and writes; copyOrUpdate and
     * createOrUpdateUsingJsonObject set both right after construction, and accessors need both set
     * before they are called.
     */
    private final ProxyState proxyState;
    /**
     * Wrapper for the elements link list, built on the first realmGet$elements call and returned
     * unchanged on later calls.
     */
    private RealmList<OSElementRLM> elementsRealmList;
    /**
     * Names of the 25 persisted fields in column order, shared by all callers of getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order in which initTable adds the columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("title");
        fieldNames.add("subtitle");
        fieldNames.add("productId");
        fieldNames.add("urlString");
        fieldNames.add("urlDescription");
        fieldNames.add("isFeatured");
        fieldNames.add("isFree");
        fieldNames.add("isHidden");
        fieldNames.add("isEmbedded");
        fieldNames.add("minVersion");
        fieldNames.add("minVersionAndroid");
        fieldNames.add("iconFileURLString");
        fieldNames.add("logo2FileURLString");
        fieldNames.add("elements2FileURLString");
        fieldNames.add("featured2FileURLString");
        fieldNames.add("featurediPadFileURLString");
        fieldNames.add("featuredDescription2");
        fieldNames.add("packRemixIdsString");
        fieldNames.add("elements");
        fieldNames.add("publicPack");
        fieldNames.add("updatedTime");
        fieldNames.add("createdTime");
        fieldNames.add("type");
        fieldNames.add("freeItemCount");
        // Wrapped unmodifiable, so a caller of getFieldNames that tries to add or remove a name
        // gets UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds an unbound proxy: it holds column numbers but no Realm or row until the ProxyState is
     * given both, which is what the static helpers do right after calling this constructor.
     */
    OSPackRLMRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OSPackRLMColumnInfo) columnInfo;
        this.proxyState = new ProxyState<OSPackRLM>(OSPackRLM.class, this);
    }

    /**
     * Reads the primary key straight from the row at objectIdIndex; nothing is held on the Java
     * side, so each call returns the value currently stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        // Every accessor in this class begins with this check on the owning Realm, before the row
        // is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The cast only restates the declared type; the value comes back exactly as getString
        // returns it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Writes the primary-key column. Null is refused with IllegalArgumentException because
     * initTable creates the column as non-nullable; the check comes before any write, so a refused
     * call leaves the row unchanged.
     */
    @Override
    public void realmSet$objectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'objectId' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.objectIdIndex, value);
        }
    }

    /**
     * Returns the stored title of the bound row; reads go to the row on every call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Title is a required string, so a null argument throws before the row is touched;
     * createOrUpdateUsingJsonObject and the stream reader rely on this to refuse a JSON null for
     * title.
     */
    @Override
    public void realmSet$title(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Returns the stored subtitle through the column number resolved at construction.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subtitleIndex);
    }

    /**
     * Refuses null like the other required strings; any other value, including an empty string, is
     * written exactly as given.
     */
    @Override
    public void realmSet$subtitle(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'subtitle' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitleIndex, value);
        }
    }

    /**
     * Reads productId from the row by its column number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIdIndex);
    }

    /**
     * Required string: null throws IllegalArgumentException naming the field, any other value is
     * written as given.
     */
    @Override
    public void realmSet$productId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.productIdIndex, value);
        }
    }

    /**
     * Returns the stored urlString; no parsing or checking of its content happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$urlString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlStringIndex);
    }

    /**
     * Same null rule as the other strings; the text is stored without any check of its form.
     */
    @Override
    public void realmSet$urlString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'urlString' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlStringIndex, value);
        }
    }

    /**
     * Returns the stored urlDescription of the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$urlDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlDescriptionIndex);
    }

    /**
     * Required string: null is refused before the write, leaving the old value in place.
     */
    @Override
    public void realmSet$urlDescription(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'urlDescription' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlDescriptionIndex, value);
        }
    }

    /**
     * Boolean columns are read with getBoolean; each call asks the row again.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isFeatured() {
        proxyState.getRealm$realm().checkIfValid();
        // The boolean cast changes nothing; it only gives this getter the same shape as the
        // others.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFeaturedIndex);
    }

    /**
     * Primitive setters have no null branch because a boolean cannot be null; the JSON readers
     * throw before reaching a primitive setter when the input holds null.
     */
    @Override
    public void realmSet$isFeatured(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFeaturedIndex, value);
    }

    /**
     * Returns the stored isFree flag of the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isFree() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFreeIndex);
    }

    /**
     * Writes the flag as given after the validity check, with no other condition.
     */
    @Override
    public void realmSet$isFree(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFreeIndex, value);
    }

    /**
     * Returns the stored isHidden flag.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isHidden() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isHiddenIndex);
    }

    /**
     * Writes isHidden as given; false is a stored value, not an absence.
     */
    @Override
    public void realmSet$isHidden(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isHiddenIndex, value);
    }

    /**
     * Returns the stored isEmbedded flag.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isEmbedded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isEmbeddedIndex);
    }

    /**
     * Writes isEmbedded as given after the validity check.
     */
    @Override
    public void realmSet$isEmbedded(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isEmbeddedIndex, value);
    }

    /**
     * Double columns are read with getDouble and returned unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$minVersion() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.minVersionIndex);
    }

    /**
     * Writes the double as given; there is no range check, so any double value, including NaN,
     * reaches the column.
     */
    @Override
    public void realmSet$minVersion(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.minVersionIndex, value);
    }

    /**
     * Returns the stored minVersionAndroid value, read as a double.
     */
    @Override
    @SuppressWarnings("cast")
    public double realmGet$minVersionAndroid() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.minVersionAndroidIndex);
    }

    /**
     * Writes minVersionAndroid unchanged; the column is non-nullable, so every row holds some
     * double here.
     */
    @Override
    public void realmSet$minVersionAndroid(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.minVersionAndroidIndex, value);
    }

    /**
     * Returns the stored iconFileURLString text as kept in the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$iconFileURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iconFileURLStringIndex);
    }

    /**
     * Required string: null throws, anything else is stored verbatim.
     */
    @Override
    public void realmSet$iconFileURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'iconFileURLString' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.iconFileURLStringIndex, value);
        }
    }

    /**
     * Returns the stored logo2FileURLString text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$logo2FileURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logo2FileURLStringIndex);
    }

    /**
     * Same required-string rule: the null test runs before the write, so a refused call changes
     * nothing.
     */
    @Override
    public void realmSet$logo2FileURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'logo2FileURLString' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.logo2FileURLStringIndex, value);
        }
    }

    /**
     * Returns the stored elements2FileURLString; it is a plain string column and has no link to
     * the elements list.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$elements2FileURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.elements2FileURLStringIndex);
    }

    /**
     * Required string: null is refused, any other text is stored verbatim.
     */
    @Override
    public void realmSet$elements2FileURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'elements2FileURLString' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.elements2FileURLStringIndex, value);
        }
    }

    /**
     * Returns the stored featured2FileURLString text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$featured2FileURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featured2FileURLStringIndex);
    }

    /**
     * Required string setter; null throws IllegalArgumentException naming featured2FileURLString.
     */
    @Override
    public void realmSet$featured2FileURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'featured2FileURLString' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.featured2FileURLStringIndex, value);
        }
    }

    /**
     * Returns the stored featurediPadFileURLString text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$featurediPadFileURLString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featurediPadFileURLStringIndex);
    }

    /**
     * Required string setter with the same null refusal as the others.
     */
    @Override
    public void realmSet$featurediPadFileURLString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'featurediPadFileURLString' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.featurediPadFileURLStringIndex, value);
        }
    }

    /**
     * Returns the stored featuredDescription2 text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$featuredDescription2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.featuredDescription2Index);
    }

    /**
     * Null is refused; any other string, empty included, replaces the stored value.
     */
    @Override
    public void realmSet$featuredDescription2(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'featuredDescription2' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.featuredDescription2Index, value);
        }
    }

    /**
     * Returns packRemixIdsString as one stored string; nothing here splits or parses it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$packRemixIdsString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packRemixIdsStringIndex);
    }

    /**
     * Required string: the whole text is stored as given, null throws.
     */
    @Override
    public void realmSet$packRemixIdsString(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'packRemixIdsString' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.packRemixIdsStringIndex, value);
        }
    }

    /**
     * Returns one RealmList per proxy: the first call wraps the row's link list at elementsIndex
     * in a RealmList bound to this Realm and keeps it in elementsRealmList, and every later call
     * returns that same object. Adding or removing through it works on the row's stored links,
     * which is how the JSON readers, copy and update fill the list.
     */
    @Override
    public RealmList<OSElementRLM> realmGet$elements() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (elementsRealmList != null) {
            // Reusing the stored wrapper means callers holding an earlier result and callers
            // asking again work on the same list object.
            return elementsRealmList;
        } else {
            // The LinkView is the row's link list for the elements column, opened through the
            // column number from columnInfo.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.elementsIndex);
            // The RealmList is given the element class, the LinkView and this Realm, so entries it
            // returns are OSElementRLM objects of this Realm.
            elementsRealmList = new RealmList<OSElementRLM>(OSElementRLM.class, linkView, proxyState.getRealm$realm());
            return elementsRealmList;
        }
    }

    /**
     * Replaces the whole link list: existing links are cleared first, then each entry of value is
     * linked by its row number in order. A null value therefore leaves the list empty rather than
     * untouched.
     */
    @Override
    public void realmSet$elements(RealmList<OSElementRLM> value) {
        proxyState.getRealm$realm().checkIfValid();
        // The link list is opened fresh from the row here instead of through the stored
        // elementsRealmList wrapper.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.elementsIndex);
        // Clearing happens before any entry is checked, so if a later entry is refused the list
        // keeps only the entries linked before it.
        links.clear();
        // Null means an empty list, and the method ends after clearing.
        if (value == null) {
            return;
        }
        // Entries are linked by row number, so each one must already be a managed row of this same
        // Realm; this setter does not copy unmanaged objects in.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Entries that fail RealmObject.isValid are refused with IllegalArgumentException
            // before anything is linked for them.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The Realm comparison is by reference, so an entry from another Realm instance is
            // refused even if that instance opened the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the entry's row number; the link list stores positions in the OSElementRLM
            // table, not the objects themselves.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the stored publicPack flag.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$publicPack() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.publicPackIndex);
    }

    /**
     * Writes publicPack as given after the validity check.
     */
    @Override
    public void realmSet$publicPack(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.publicPackIndex, value);
    }

    /**
     * Date columns are read with getDate and returned as java.util.Date values.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$updatedTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedTimeIndex);
    }

    /**
     * Dates are required too: null throws, any other Date is written with setDate.
     */
    @Override
    public void realmSet$updatedTime(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updatedTime' to null.");
        } else {
            proxyState.getRow$realm().setDate(columnInfo.updatedTimeIndex, value);
        }
    }

    /**
     * Returns the stored createdTime of the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$createdTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdTimeIndex);
    }

    /**
     * Same rule as updatedTime: null is refused before the write, so a refused call leaves the
     * stored time in place.
     */
    @Override
    public void realmSet$createdTime(Date value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdTime' to null.");
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdTimeIndex, value);
        }
    }

    /**
     * Returns the stored type text; any string value is allowed, no fixed set is checked here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Required string: null throws, any other text is stored as given.
     */
    @Override
    public void realmSet$type(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * The INTEGER column is read as a long and narrowed to int on the way out.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$freeItemCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Values written through realmSet$freeItemCount round-trip exactly, because that setter
        // only widens an int, e.g. 7 is stored as 7L and read back as 7; a stored value outside
        // the int range would come back wrapped by the cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.freeItemCountIndex);
    }

    /**
     * Widens the int to long for the INTEGER column; no range check is needed because every int
     * fits in a long.
     */
    @Override
    public void realmSet$freeItemCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.freeItemCountIndex, (long) value);
    }

    /**
     * Creates the class_OSPackRLM table with its 25 columns when the transaction lacks it,
     * otherwise returns the existing table without looking at its columns; validateTable is what
     * checks an existing layout. Columns are added in the same order as FIELD_NAMES, with objectId
     * as an indexed primary key.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built; an existing one skips every column step and falls through
        // to the final return.
        if (!transaction.hasTable("class_OSPackRLM")) {
            Table table = transaction.getTable("class_OSPackRLM");
            // The false third argument makes each value column non-nullable, which validateTable
            // later demands and which is why every String and Date setter refuses null.
            table.addColumn(RealmFieldType.STRING, "objectId", false);
            table.addColumn(RealmFieldType.STRING, "title", false);
            table.addColumn(RealmFieldType.STRING, "subtitle", false);
            table.addColumn(RealmFieldType.STRING, "productId", false);
            table.addColumn(RealmFieldType.STRING, "urlString", false);
            table.addColumn(RealmFieldType.STRING, "urlDescription", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isFeatured", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isFree", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isHidden", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isEmbedded", false);
            table.addColumn(RealmFieldType.DOUBLE, "minVersion", false);
            table.addColumn(RealmFieldType.DOUBLE, "minVersionAndroid", false);
            table.addColumn(RealmFieldType.STRING, "iconFileURLString", false);
            table.addColumn(RealmFieldType.STRING, "logo2FileURLString", false);
            table.addColumn(RealmFieldType.STRING, "elements2FileURLString", false);
            table.addColumn(RealmFieldType.STRING, "featured2FileURLString", false);
            table.addColumn(RealmFieldType.STRING, "featurediPadFileURLString", false);
            table.addColumn(RealmFieldType.STRING, "featuredDescription2", false);
            table.addColumn(RealmFieldType.STRING, "packRemixIdsString", false);
            // The link column needs its target table, so the OSElementRLM table is created first
            // when it is missing; the elements column can only be added after this step.
            if (!transaction.hasTable("class_OSElementRLM")) {
                OSElementRLMRealmProxy.initTable(transaction);
            }
            // Adds elements as a LIST link to class_OSElementRLM rows; a link column takes a
            // target table instead of a nullability flag.
            table.addColumnLink(RealmFieldType.LIST, "elements", transaction.getTable("class_OSElementRLM"));
            table.addColumn(RealmFieldType.BOOLEAN, "publicPack", false);
            table.addColumn(RealmFieldType.DATE, "updatedTime", false);
            table.addColumn(RealmFieldType.DATE, "createdTime", false);
            table.addColumn(RealmFieldType.STRING, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "freeItemCount", false);
            // The search index is placed on objectId before it is made the primary key;
            // validateTable later requires both.
            table.addSearchIndex(table.getColumnIndex("objectId"));
            // From here on the table's primary key is objectId, which the update paths use through
            // table.getPrimaryKey.
            table.setPrimaryKey("objectId");
            return table;
        }
        // The existing table is returned as found; a file whose table differs from this layout is
        // caught by validateTable, not here.
        return transaction.getTable("class_OSPackRLM");
    }

    /**
     * Checks an existing file against this model and returns the resolved column numbers, throwing
     * RealmMigrationNeededException at the first mismatch. The order is fixed: table present,
     * exactly 25 columns, then per field presence, type and non-nullability, with objectId also
     * required to be the indexed primary key and elements required to link to a matching
     * OSElementRLM table. Example: a file with 24 columns fails at the count check before any
     * field is examined.
     */
    public static OSPackRLMColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OSPackRLM")) {
            // A missing table means the file predates this class or dropped it, and the exception
            // carries the file path.
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'OSPackRLM' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OSPackRLM");
        // The count is checked first, so an added or removed column is reported as a count
        // mismatch and no per-field message is reached.
        if (table.getColumnCount() != 25) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 25 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects every column's name and type into a map keyed by name; the count check above
        // ensures all 25 positions are real columns.
        for (long i = 0; i < 25; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the per-field checks, because the nullability and link
        // checks below address columns through its numbers.
        final OSPackRLMColumnInfo columnInfo = new OSPackRLMColumnInfo(transaction.getPath(), table);

        // For each field the order is presence, then type, then nullability, so the message names
        // the first problem found for that field.
        if (!columnTypes.containsKey("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("objectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
        }
        // objectId is treated differently from the other strings: a nullable key column is an
        // error only if some row actually holds null, and then an IllegalStateException is thrown,
        // whose message asks for that row to be removed or the key type kept.
        if (table.isColumnNullable(columnInfo.objectIdIndex) && table.findFirstNull(columnInfo.objectIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'objectId'. Either maintain the same type for primary key field 'objectId', or remove the object with null value before migration.");
        }
        // The stored primary key must be the objectId column; both sides are compared as column
        // numbers.
        if (table.getPrimaryKey() != table.getColumnIndex("objectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'objectId' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, matching what initTable sets up.
        if (!table.hasSearchIndex(table.getColumnIndex("objectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'objectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // Unlike objectId, every other String column fails as soon as it is nullable, whether or
        // not any row holds null.
        if (table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitle")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'subtitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'subtitle' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.subtitleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'subtitle' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'subtitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'productId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productId' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("urlString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'urlString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("urlString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'urlString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.urlStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'urlString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'urlString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("urlDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'urlDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("urlDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'urlDescription' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.urlDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'urlDescription' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'urlDescription' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isFeatured")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFeatured' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Primitive fields get the same three checks; only the message differs, pointing at the
        // boxed type for a nullable column.
        if (columnTypes.get("isFeatured") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFeatured' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFeaturedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isFeatured' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFeatured' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isFree")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isFree' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isFree") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isFree' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isFreeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isFree' does support null values in the existing Realm file. Use corresponding boxed type for field 'isFree' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isHidden")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isHidden' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isHidden") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isHidden' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isHiddenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isHidden' does support null values in the existing Realm file. Use corresponding boxed type for field 'isHidden' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isEmbedded")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isEmbedded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isEmbedded") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'isEmbedded' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isEmbeddedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isEmbedded' does support null values in the existing Realm file. Use corresponding boxed type for field 'isEmbedded' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("minVersion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'minVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // minVersion must be a DOUBLE column; an INTEGER or FLOAT column of the same name fails
        // here.
        if (columnTypes.get("minVersion") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'minVersion' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.minVersionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'minVersion' does support null values in the existing Realm file. Use corresponding boxed type for field 'minVersion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("minVersionAndroid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'minVersionAndroid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minVersionAndroid") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'minVersionAndroid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.minVersionAndroidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'minVersionAndroid' does support null values in the existing Realm file. Use corresponding boxed type for field 'minVersionAndroid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("iconFileURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'iconFileURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("iconFileURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'iconFileURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.iconFileURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'iconFileURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'iconFileURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("logo2FileURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logo2FileURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo2FileURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logo2FileURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.logo2FileURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logo2FileURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'logo2FileURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("elements2FileURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'elements2FileURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("elements2FileURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'elements2FileURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.elements2FileURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'elements2FileURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'elements2FileURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("featured2FileURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'featured2FileURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("featured2FileURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'featured2FileURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.featured2FileURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'featured2FileURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'featured2FileURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("featurediPadFileURLString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'featurediPadFileURLString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("featurediPadFileURLString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'featurediPadFileURLString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.featurediPadFileURLStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'featurediPadFileURLString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'featurediPadFileURLString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("featuredDescription2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'featuredDescription2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("featuredDescription2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'featuredDescription2' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.featuredDescription2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'featuredDescription2' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'featuredDescription2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("packRemixIdsString")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'packRemixIdsString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("packRemixIdsString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'packRemixIdsString' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.packRemixIdsStringIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'packRemixIdsString' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'packRemixIdsString' or migrate using RealmObjectSchema.setNullable().");
        }
        // The elements link list is checked apart from the value columns: its messages are shorter
        // and it has no nullability check.
        if (!columnTypes.containsKey("elements")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'elements'");
        }
        // The column must be a LIST link, so a single-object link or a value column of that name
        // is refused.
        if (columnTypes.get("elements") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'OSElementRLM' for field 'elements'");
        }
        // The target class table has to exist in the file before the link target can be compared
        // with it.
        if (!transaction.hasTable("class_OSElementRLM")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_OSElementRLM' for field 'elements'");
        }
        Table table_20 = transaction.getTable("class_OSElementRLM");
        // Compares the table this column links to with class_OSElementRLM by schema, so a list
        // pointing at a table of a different layout is refused even though its type is LIST.
        if (!table.getLinkTarget(columnInfo.elementsIndex).hasSameSchema(table_20)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'elements': '" + table.getLinkTarget(columnInfo.elementsIndex).getName() + "' expected - was '" + table_20.getName() + "'");
        }
        if (!columnTypes.containsKey("publicPack")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publicPack' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicPack") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'publicPack' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.publicPackIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publicPack' does support null values in the existing Realm file. Use corresponding boxed type for field 'publicPack' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Both time columns must have the DATE type; a column holding raw numbers fails here.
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
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("freeItemCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'freeItemCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // freeItemCount must be an INTEGER column, read later as long and narrowed to int.
        if (columnTypes.get("freeItemCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'freeItemCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.freeItemCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'freeItemCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'freeItemCount' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 25 fields pass; the column numbers gathered above are returned for
        // use as proxy column info.
        return columnInfo;
    }

    /**
     * Name of the backing table; the class_ prefix matches what initTable and validateTable look
     * up.
     */
    public static String getTableName() {
        return "class_OSPackRLM";
    }

    /**
     * Returns the shared unmodifiable list built in the static block; every caller receives the
     * same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one pack from a JSONObject. With update set, the objectId value is looked
     * up and a matching row is reused; otherwise, or with no match, a new object is created, keyed
     * by objectId when the JSON holds one. Each key present in the JSON is then written through
     * the setters, while absent keys leave the row's values as they were. A JSON null throws
     * IllegalArgumentException for every field except elements, where null only clears the list.
     */
    @SuppressWarnings("cast")
    public static OSPackRLM createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        OSPackRLM obj = null;
        // The lookup runs only when update is set; JSONObject.isNull is true both for a JSON null
        // and for a missing key, so either skips the lookup and rowIndex stays -1.
        if (update) {
            Table table = realm.getTable(OSPackRLM.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            if (!json.isNull("objectId")) {
                // findFirstString returns -1 when no row holds this key, which sends control to
                // the create branch below.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != -1L) {
                // Wraps the found row in a new proxy and binds it to this Realm and row, so the
                // field writes below change that row in place.
                obj = new io.realm.OSPackRLMRealmProxy(realm.schema.getColumnInfo(OSPackRLM.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched; createObject receives the key when the
        // JSON has an objectId entry, so the new row starts with its primary key, and a JSON null
        // key is passed on as null.
        if (obj == null) {
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (io.realm.OSPackRLMRealmProxy) realm.createObject(OSPackRLM.class, null);
                } else {
                    obj = (io.realm.OSPackRLMRealmProxy) realm.createObject(OSPackRLM.class, json.getString("objectId"));
                }
            } else {
                // Without an objectId entry the object is created without a key argument.
                obj = (io.realm.OSPackRLMRealmProxy) realm.createObject(OSPackRLM.class);
            }
        }
        // The key is written again from the JSON; for a found or newly keyed row it is the same
        // value that was used above.
        if (json.has("objectId")) {
            // A JSON null here ends in realmSet$objectId(null), which throws because the key
            // column is required.
            if (json.isNull("objectId")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // String fields share one pattern: a missing key is skipped, a JSON null is passed to the
        // setter and refused there, and any other value is read with getString.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        // Same pattern as title: only a present, non-null subtitle changes the row.
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$subtitle(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        // productId follows the same three-way handling: absent keeps, null throws, value
        // replaces.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$productId(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$productId((String) json.getString("productId"));
            }
        }
        if (json.has("urlString")) {
            if (json.isNull("urlString")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$urlString(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$urlString((String) json.getString("urlString"));
            }
        }
        if (json.has("urlDescription")) {
            if (json.isNull("urlDescription")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$urlDescription(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$urlDescription((String) json.getString("urlDescription"));
            }
        }
        // For primitive fields the JSON null is refused here directly, because the setters take
        // primitives and cannot receive null.
        if (json.has("isFeatured")) {
            if (json.isNull("isFeatured")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFeatured' to null.");
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$isFeatured((boolean) json.getBoolean("isFeatured"));
            }
        }
        // isFree is read with getBoolean; a value that is not a boolean makes getBoolean throw
        // JSONException.
        if (json.has("isFree")) {
            if (json.isNull("isFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFree' to null.");
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$isFree((boolean) json.getBoolean("isFree"));
            }
        }
        if (json.has("isHidden")) {
            if (json.isNull("isHidden")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHidden' to null.");
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$isHidden((boolean) json.getBoolean("isHidden"));
            }
        }
        if (json.has("isEmbedded")) {
            if (json.isNull("isEmbedded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEmbedded' to null.");
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$isEmbedded((boolean) json.getBoolean("isEmbedded"));
            }
        }
        // minVersion is read with getDouble and stored unchanged.
        if (json.has("minVersion")) {
            if (json.isNull("minVersion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minVersion' to null.");
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$minVersion((double) json.getDouble("minVersion"));
            }
        }
        // Same as minVersion: null is refused here, any numeric value is stored as a double.
        if (json.has("minVersionAndroid")) {
            if (json.isNull("minVersionAndroid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'minVersionAndroid' to null.");
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$minVersionAndroid((double) json.getDouble("minVersionAndroid"));
            }
        }
        // The file URL strings follow the common string pattern; the text is stored without
        // checking its form.
        if (json.has("iconFileURLString")) {
            if (json.isNull("iconFileURLString")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$iconFileURLString(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$iconFileURLString((String) json.getString("iconFileURLString"));
            }
        }
        if (json.has("logo2FileURLString")) {
            if (json.isNull("logo2FileURLString")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$logo2FileURLString(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$logo2FileURLString((String) json.getString("logo2FileURLString"));
            }
        }
        if (json.has("elements2FileURLString")) {
            if (json.isNull("elements2FileURLString")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$elements2FileURLString(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$elements2FileURLString((String) json.getString("elements2FileURLString"));
            }
        }
        if (json.has("featured2FileURLString")) {
            if (json.isNull("featured2FileURLString")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$featured2FileURLString(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$featured2FileURLString((String) json.getString("featured2FileURLString"));
            }
        }
        if (json.has("featurediPadFileURLString")) {
            if (json.isNull("featurediPadFileURLString")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$featurediPadFileURLString(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$featurediPadFileURLString((String) json.getString("featurediPadFileURLString"));
            }
        }
        if (json.has("featuredDescription2")) {
            if (json.isNull("featuredDescription2")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$featuredDescription2(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$featuredDescription2((String) json.getString("featuredDescription2"));
            }
        }
        // packRemixIdsString is taken as one string exactly as it appears in the JSON.
        if (json.has("packRemixIdsString")) {
            if (json.isNull("packRemixIdsString")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$packRemixIdsString(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$packRemixIdsString((String) json.getString("packRemixIdsString"));
            }
        }
        // A JSON null for elements goes to realmSet$elements(null), which only clears the list and
        // does not throw, unlike every other field here.
        if (json.has("elements")) {
            if (json.isNull("elements")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$elements(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmGet$elements().clear();
                // After the list is cleared, each array entry is turned into an element by
                // OSElementRLMRealmProxy with the same update flag and appended in array order.
                JSONArray array = json.getJSONArray("elements");
                // An empty array leaves the list empty; an entry that is not a JSON object makes
                // getJSONObject throw JSONException partway through the list.
                for (int i = 0; i < array.length(); i++) {
                    // Each entry is created or updated in the element table first, so what gets
                    // linked is the managed element returned for it.
                    OSElementRLM item = OSElementRLMRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((OSPackRLMRealmProxyInterface) obj).realmGet$elements().add(item);
                }
            }
        }
        // publicPack follows the primitive pattern: null throws here, otherwise getBoolean
        // supplies the value.
        if (json.has("publicPack")) {
            if (json.isNull("publicPack")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'publicPack' to null.");
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$publicPack((boolean) json.getBoolean("publicPack"));
            }
        }
        // A JSON null here reaches the setter, which refuses it because the column is required.
        if (json.has("updatedTime")) {
            if (json.isNull("updatedTime")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$updatedTime(null);
            } else {
                // Timestamps accept two forms: a string is handed to JsonUtils.stringToDate,
                // anything else is read with getLong as milliseconds since the epoch, e.g. 1000
                // becomes a Date one second after the epoch.
                Object timestamp = json.get("updatedTime");
                if (timestamp instanceof String) {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$updatedTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$updatedTime(new Date(json.getLong("updatedTime")));
                }
            }
        }
        if (json.has("createdTime")) {
            if (json.isNull("createdTime")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$createdTime(null);
            } else {
                // Same two-form handling as updatedTime; unlike the stream reader, a negative
                // number is not skipped here but becomes a Date before the epoch.
                Object timestamp = json.get("createdTime");
                if (timestamp instanceof String) {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$createdTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$createdTime(new Date(json.getLong("createdTime")));
                }
            }
        }
        // type follows the common string pattern.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        // getInt narrows the JSON number to int; a null is refused before that.
        if (json.has("freeItemCount")) {
            if (json.isNull("freeItemCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'freeItemCount' to null.");
            } else {
                ((OSPackRLMRealmProxyInterface) obj).realmSet$freeItemCount((int) json.getInt("freeItemCount"));
            }
        }
        // Returns the proxy for the created or found row; fields absent from the JSON keep
        // whatever the row held before.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a newly created pack. Unlike the
     * JSONObject variant it never looks up an existing row and creates the object without a key
     * argument, then sets objectId when that name appears. Names are matched one at a time as they
     * arrive, so field order in the stream does not matter, and names that are not model fields
     * are skipped along with their values.
     */
    public static OSPackRLM createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before any field is read, with no primary-key value passed to createObject.
        OSPackRLM obj = realm.createObject(OSPackRLM.class);
        // The reader must sit at the start of an object; beginObject consumes its opening brace
        // and endObject below consumes the closing one, leaving the reader just past this object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each loop pass consumes one name and, in the branch below, exactly one value, which
            // keeps the reader aligned for the next name.
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // The null token is consumed with skipValue and then passed to the setter, which
                // refuses it because objectId is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                // String fields share one shape: a null token is consumed and refused by the
                // setter, any other token is read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$subtitle(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$subtitle((String) reader.nextString());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$productId(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$productId((String) reader.nextString());
                }
            } else if (name.equals("urlString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$urlString(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$urlString((String) reader.nextString());
                }
            } else if (name.equals("urlDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$urlDescription(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$urlDescription((String) reader.nextString());
                }
            } else if (name.equals("isFeatured")) {
                // For primitive fields the null is consumed and an IllegalArgumentException is
                // thrown at once, so reading stops at this field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFeatured' to null.");
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$isFeatured((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFree' to null.");
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$isFree((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isHidden")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isHidden' to null.");
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$isHidden((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isEmbedded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEmbedded' to null.");
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$isEmbedded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("minVersion")) {
                // minVersion is read with nextDouble and stored unchanged.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minVersion' to null.");
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$minVersion((double) reader.nextDouble());
                }
            } else if (name.equals("minVersionAndroid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'minVersionAndroid' to null.");
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$minVersionAndroid((double) reader.nextDouble());
                }
            } else if (name.equals("iconFileURLString")) {
                // The file URL strings use the common string branch; their text is stored as read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$iconFileURLString(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$iconFileURLString((String) reader.nextString());
                }
            } else if (name.equals("logo2FileURLString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$logo2FileURLString(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$logo2FileURLString((String) reader.nextString());
                }
            } else if (name.equals("elements2FileURLString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$elements2FileURLString(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$elements2FileURLString((String) reader.nextString());
                }
            } else if (name.equals("featured2FileURLString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$featured2FileURLString(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$featured2FileURLString((String) reader.nextString());
                }
            } else if (name.equals("featurediPadFileURLString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$featurediPadFileURLString(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$featurediPadFileURLString((String) reader.nextString());
                }
            } else if (name.equals("featuredDescription2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$featuredDescription2(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$featuredDescription2((String) reader.nextString());
                }
            } else if (name.equals("packRemixIdsString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$packRemixIdsString(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$packRemixIdsString((String) reader.nextString());
                }
            } else if (name.equals("elements")) {
                // A null token clears elements through realmSet$elements(null); any other token
                // must open an array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$elements(null);
                } else {
                    // Array entries are appended to the current list without clearing it first,
                    // unlike the JSONObject path.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each entry is read by OSElementRLMRealmProxy.createUsingJsonStream from
                        // the same reader and appended, so list order follows the stream.
                        OSElementRLM item = OSElementRLMRealmProxy.createUsingJsonStream(realm, reader);
                        ((OSPackRLMRealmProxyInterface) obj).realmGet$elements().add(item);
                    }
                    // Consumes the closing bracket so the loop over names can continue with the
                    // next field.
                    reader.endArray();
                }
            } else if (name.equals("publicPack")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'publicPack' to null.");
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$publicPack((boolean) reader.nextBoolean());
                }
            } else if (name.equals("updatedTime")) {
                // Three token kinds are handled: null, consumed and then refused by the setter; a
                // number, read as milliseconds; and anything else, read with nextString and parsed
                // by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$updatedTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps are read as milliseconds, and only values greater than -1
                    // are written, so a negative number is consumed and the field keeps its
                    // previous value. Example: 0 sets the epoch itself, -5 changes nothing.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((OSPackRLMRealmProxyInterface) obj).realmSet$updatedTime(new Date(timestamp));
                    }
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$updatedTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("createdTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$createdTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as updatedTime: a negative number is read and dropped without
                    // touching createdTime.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((OSPackRLMRealmProxyInterface) obj).realmSet$createdTime(new Date(timestamp));
                    }
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$createdTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("type")) {
                // type uses the common string branch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("freeItemCount")) {
                // A null is consumed and refused; nextInt throws NumberFormatException for a
                // number that does not fit an int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'freeItemCount' to null.");
                } else {
                    ((OSPackRLMRealmProxyInterface) obj).realmSet$freeItemCount((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra JSON keys do not stop the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object; the object returned has every field that
        // appeared in the stream set.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed pack in realm for the given object. Objects of another thread's Realm are
     * refused; objects already managed in a Realm with the same path come back unchanged; objects
     * already handled in this operation come from the cache. Otherwise, with update set, an
     * existing row with the same objectId is overwritten through update; without update, or with
     * no match, copy creates a new row.
     */
    public static OSPackRLM copyOrUpdate(Realm realm, OSPackRLM object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread test applies only to managed proxies, compared by the threadId of their
        // Realm; unmanaged objects skip both this test and the next.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this file, so it is returned without
        // copying; file paths are compared, not Realm instances.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to its managed result, so an object met again in the
        // same operation resolves to the row already produced.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OSPackRLM) cachedRealmObject;
        } else {
            OSPackRLM realmObject = null;
            // canUpdate starts as update and is switched off when no row with this key exists,
            // which routes the call to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(OSPackRLM.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks the object's objectId up in the primary-key column; findFirstString
                // returns -1 when no row matches.
                long rowIndex = table.findFirstString(pkColumnIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$objectId());
                if (rowIndex != -1L) {
                    realmObject = new io.realm.OSPackRLMRealmProxy(realm.schema.getColumnInfo(OSPackRLM.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The existing row is cached before update runs, so later references to this
                    // source object during the update resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                // update overwrites the found row's fields from the source and returns that same
                // managed object.
                return update(realm, realmObject, object, cache);
            } else {
                // copy receives the original update flag unchanged, which it passes to its element
                // copies.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row keyed by the object's objectId and copies every field into it
     * through the setters, unless the cache already maps this object. A null string or date in the
     * source makes the matching setter throw, since every such column is required. Element list
     * entries come from the cache when present, otherwise from OSElementRLMRealmProxy.copyOrUpdate
     * with the same update flag.
     */
    public static OSPackRLM copy(Realm realm, OSPackRLM newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OSPackRLM) cachedRealmObject;
        } else {
            // createObject receives the key up front, so the new row is created with its
            // primary-key value.
            OSPackRLM realmObject = realm.createObject(OSPackRLM.class, ((OSPackRLMRealmProxyInterface) newObject).realmGet$objectId());
            // Cached right after creation and before any field is copied, so a later reference to
            // the same source object during this copy resolves to this row instead of creating
            // another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$objectId(((OSPackRLMRealmProxyInterface) newObject).realmGet$objectId());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$title(((OSPackRLMRealmProxyInterface) newObject).realmGet$title());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$subtitle(((OSPackRLMRealmProxyInterface) newObject).realmGet$subtitle());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$productId(((OSPackRLMRealmProxyInterface) newObject).realmGet$productId());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$urlString(((OSPackRLMRealmProxyInterface) newObject).realmGet$urlString());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$urlDescription(((OSPackRLMRealmProxyInterface) newObject).realmGet$urlDescription());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$isFeatured(((OSPackRLMRealmProxyInterface) newObject).realmGet$isFeatured());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$isFree(((OSPackRLMRealmProxyInterface) newObject).realmGet$isFree());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$isHidden(((OSPackRLMRealmProxyInterface) newObject).realmGet$isHidden());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$isEmbedded(((OSPackRLMRealmProxyInterface) newObject).realmGet$isEmbedded());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$minVersion(((OSPackRLMRealmProxyInterface) newObject).realmGet$minVersion());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$minVersionAndroid(((OSPackRLMRealmProxyInterface) newObject).realmGet$minVersionAndroid());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$iconFileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$iconFileURLString());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$logo2FileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$logo2FileURLString());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$elements2FileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$elements2FileURLString());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$featured2FileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$featured2FileURLString());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$featurediPadFileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$featurediPadFileURLString());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$featuredDescription2(((OSPackRLMRealmProxyInterface) newObject).realmGet$featuredDescription2());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$packRemixIdsString(((OSPackRLMRealmProxyInterface) newObject).realmGet$packRemixIdsString());
            // The null test covers a source whose elements field is null; then the new row's list
            // is left as created.
            RealmList<OSElementRLM> elementsList = ((OSPackRLMRealmProxyInterface) newObject).realmGet$elements();
            if (elementsList != null) {
                // Appends to the managed list of the new row, keeping the source order.
                RealmList<OSElementRLM> elementsRealmList = ((OSPackRLMRealmProxyInterface) realmObject).realmGet$elements();
                for (int i = 0; i < elementsList.size(); i++) {
                    OSElementRLM elementsItem = elementsList.get(i);
                    // Elements already produced in this operation are reused from the cache, so
                    // two packs sharing one source element end up linking the same row.
                    OSElementRLM cacheelements = (OSElementRLM) cache.get(elementsItem);
                    if (cacheelements != null) {
                        elementsRealmList.add(cacheelements);
                    } else {
                        // Uncached elements go through the element class's copyOrUpdate with the
                        // caller's update flag.
                        elementsRealmList.add(OSElementRLMRealmProxy.copyOrUpdate(realm, elementsList.get(i), update, cache));
                    }
                }
            }
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$publicPack(((OSPackRLMRealmProxyInterface) newObject).realmGet$publicPack());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$updatedTime(((OSPackRLMRealmProxyInterface) newObject).realmGet$updatedTime());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$createdTime(((OSPackRLMRealmProxyInterface) newObject).realmGet$createdTime());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$type(((OSPackRLMRealmProxyInterface) newObject).realmGet$type());
            ((OSPackRLMRealmProxyInterface) realmObject).realmSet$freeItemCount(((OSPackRLMRealmProxyInterface) newObject).realmGet$freeItemCount());
            // Returns the managed proxy; the source is only read through its getters.
            return realmObject;
        }
    }

    /**
     * Writes one pack into the table through native calls without building a proxy and returns its
     * row number. A managed object of the same file returns its own row number with no write.
     * Otherwise a new row is added and keyed; if a row with the same objectId already exists, a
     * duplicate primary-key exception is raised. The cache records object to row number, so
     * repeated objects in element lists are linked rather than inserted again.
     */
    public static long insert(Realm realm, OSPackRLM object, Map<RealmModel, Long> cache) {
        // A managed object of this same file already has a row, so its row number is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OSPackRLM.class);
        // Native table pointer used by all the static writes below, fetched once per call.
        long tableNativePtr = table.getNativeTablePointer();
        OSPackRLMColumnInfo columnInfo = (OSPackRLMColumnInfo) realm.schema.getColumnInfo(OSPackRLM.class);
        long rowIndex = -1L;
        // Primary-key column number, used for both the lookup and the key write.
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((OSPackRLMRealmProxyInterface) object).realmGet$objectId();
        // A null key skips the lookup, leaving rowIndex at -1, so a new row is always added for
        // it.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Adds one empty row and takes its number; the key is written into it at once when not
            // null.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            // Reached when the key already exists: insert does not overwrite but raises the
            // duplicate-key error; insertOrUpdate reuses the row here instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, so nested element inserts in this call already see
        // this object's row number.
        cache.put(object, rowIndex);
        String realmGet$title = ((OSPackRLMRealmProxyInterface) object).realmGet$title();
        // Null strings are skipped rather than written, so the column keeps whatever the new row
        // started with; insertOrUpdate writes nulls instead.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
        }
        String realmGet$subtitle = ((OSPackRLMRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle);
        }
        String realmGet$productId = ((OSPackRLMRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
        }
        String realmGet$urlString = ((OSPackRLMRealmProxyInterface) object).realmGet$urlString();
        if (realmGet$urlString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlStringIndex, rowIndex, realmGet$urlString);
        }
        String realmGet$urlDescription = ((OSPackRLMRealmProxyInterface) object).realmGet$urlDescription();
        if (realmGet$urlDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlDescriptionIndex, rowIndex, realmGet$urlDescription);
        }
        // Primitives are written unconditionally since they have no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFeaturedIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isFeatured());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isFree());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isHidden());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEmbeddedIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isEmbedded());
        Table.nativeSetDouble(tableNativePtr, columnInfo.minVersionIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$minVersion());
        Table.nativeSetDouble(tableNativePtr, columnInfo.minVersionAndroidIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$minVersionAndroid());
        String realmGet$iconFileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$iconFileURLString();
        if (realmGet$iconFileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconFileURLStringIndex, rowIndex, realmGet$iconFileURLString);
        }
        String realmGet$logo2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$logo2FileURLString();
        if (realmGet$logo2FileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logo2FileURLStringIndex, rowIndex, realmGet$logo2FileURLString);
        }
        String realmGet$elements2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$elements2FileURLString();
        if (realmGet$elements2FileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elements2FileURLStringIndex, rowIndex, realmGet$elements2FileURLString);
        }
        String realmGet$featured2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$featured2FileURLString();
        if (realmGet$featured2FileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featured2FileURLStringIndex, rowIndex, realmGet$featured2FileURLString);
        }
        String realmGet$featurediPadFileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$featurediPadFileURLString();
        if (realmGet$featurediPadFileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featurediPadFileURLStringIndex, rowIndex, realmGet$featurediPadFileURLString);
        }
        String realmGet$featuredDescription2 = ((OSPackRLMRealmProxyInterface) object).realmGet$featuredDescription2();
        if (realmGet$featuredDescription2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featuredDescription2Index, rowIndex, realmGet$featuredDescription2);
        }
        String realmGet$packRemixIdsString = ((OSPackRLMRealmProxyInterface) object).realmGet$packRemixIdsString();
        if (realmGet$packRemixIdsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packRemixIdsStringIndex, rowIndex, realmGet$packRemixIdsString);
        }

        // Each list entry is resolved to a row number, from the cache or from
        // OSElementRLMRealmProxy.insert, and appended to the row's native link list.
        RealmList<OSElementRLM> elementsList = ((OSPackRLMRealmProxyInterface) object).realmGet$elements();
        if (elementsList != null) {
            // The native LinkView handle is opened only when the list is not null, and is closed
            // inside the same branch below.
            long elementsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.elementsIndex, rowIndex);
            for (OSElementRLM elementsItem : elementsList) {
                // A cached number means that element was already written in this operation, so
                // only a link is added.
                Long cacheItemIndexelements = cache.get(elementsItem);
                if (cacheItemIndexelements == null) {
                    cacheItemIndexelements = OSElementRLMRealmProxy.insert(realm, elementsItem, cache);
                }
                LinkView.nativeAdd(elementsNativeLinkViewPtr, cacheItemIndexelements);
            }
            // Releases the native LinkView handle opened above, once all entries are linked.
            LinkView.nativeClose(elementsNativeLinkViewPtr);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.publicPackIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$publicPack());
        Date realmGet$updatedTime = ((OSPackRLMRealmProxyInterface) object).realmGet$updatedTime();
        if (realmGet$updatedTime != null) {
            // Dates are stored as millisecond timestamps taken with getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
        }
        Date realmGet$createdTime = ((OSPackRLMRealmProxyInterface) object).realmGet$createdTime();
        if (realmGet$createdTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
        }
        String realmGet$type = ((OSPackRLMRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        }
        // The int is widened to long for the INTEGER column.
        Table.nativeSetLong(tableNativePtr, columnInfo.freeItemCountIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$freeItemCount());
        // Number of the written row, which a caller can put into a parent's link list.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table pointer, column info and key column are fetched once, then each
     * object not yet in the cache goes through the same steps as the single insert. Nothing is
     * returned; the cache ends up holding a row number for every object handled.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OSPackRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSPackRLMColumnInfo columnInfo = (OSPackRLMColumnInfo) realm.schema.getColumnInfo(OSPackRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        OSPackRLM object = null;
        while (objects.hasNext()) {
            object = (OSPackRLM) objects.next();
            // Objects already cached, including ones written earlier as another pack's element
            // target, are not written again.
            if(!cache.containsKey(object)) {
                // A managed object of the same file is only recorded with its existing row number
                // and then skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((OSPackRLMRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    // Key lookup as in the single insert; a null key always leads to a new row.
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // A duplicate key stops the loop with the exception; objects handled before it
                    // have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before its fields so element inserts for this object see its row number.
                cache.put(object, rowIndex);
                String realmGet$title = ((OSPackRLMRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
                }
                String realmGet$subtitle = ((OSPackRLMRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle);
                }
                String realmGet$productId = ((OSPackRLMRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
                }
                String realmGet$urlString = ((OSPackRLMRealmProxyInterface) object).realmGet$urlString();
                if (realmGet$urlString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlStringIndex, rowIndex, realmGet$urlString);
                }
                String realmGet$urlDescription = ((OSPackRLMRealmProxyInterface) object).realmGet$urlDescription();
                if (realmGet$urlDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlDescriptionIndex, rowIndex, realmGet$urlDescription);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFeaturedIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isFeatured());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isFree());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isHidden());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEmbeddedIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isEmbedded());
                Table.nativeSetDouble(tableNativePtr, columnInfo.minVersionIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$minVersion());
                Table.nativeSetDouble(tableNativePtr, columnInfo.minVersionAndroidIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$minVersionAndroid());
                String realmGet$iconFileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$iconFileURLString();
                if (realmGet$iconFileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconFileURLStringIndex, rowIndex, realmGet$iconFileURLString);
                }
                String realmGet$logo2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$logo2FileURLString();
                if (realmGet$logo2FileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logo2FileURLStringIndex, rowIndex, realmGet$logo2FileURLString);
                }
                String realmGet$elements2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$elements2FileURLString();
                if (realmGet$elements2FileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elements2FileURLStringIndex, rowIndex, realmGet$elements2FileURLString);
                }
                String realmGet$featured2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$featured2FileURLString();
                if (realmGet$featured2FileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featured2FileURLStringIndex, rowIndex, realmGet$featured2FileURLString);
                }
                String realmGet$featurediPadFileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$featurediPadFileURLString();
                if (realmGet$featurediPadFileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featurediPadFileURLStringIndex, rowIndex, realmGet$featurediPadFileURLString);
                }
                String realmGet$featuredDescription2 = ((OSPackRLMRealmProxyInterface) object).realmGet$featuredDescription2();
                if (realmGet$featuredDescription2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featuredDescription2Index, rowIndex, realmGet$featuredDescription2);
                }
                String realmGet$packRemixIdsString = ((OSPackRLMRealmProxyInterface) object).realmGet$packRemixIdsString();
                if (realmGet$packRemixIdsString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packRemixIdsStringIndex, rowIndex, realmGet$packRemixIdsString);
                }

                // Same element linking as the single insert, using OSElementRLMRealmProxy.insert
                // for uncached entries.
                RealmList<OSElementRLM> elementsList = ((OSPackRLMRealmProxyInterface) object).realmGet$elements();
                if (elementsList != null) {
                    long elementsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.elementsIndex, rowIndex);
                    for (OSElementRLM elementsItem : elementsList) {
                        Long cacheItemIndexelements = cache.get(elementsItem);
                        if (cacheItemIndexelements == null) {
                            cacheItemIndexelements = OSElementRLMRealmProxy.insert(realm, elementsItem, cache);
                        }
                        LinkView.nativeAdd(elementsNativeLinkViewPtr, cacheItemIndexelements);
                    }
                    LinkView.nativeClose(elementsNativeLinkViewPtr);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.publicPackIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$publicPack());
                Date realmGet$updatedTime = ((OSPackRLMRealmProxyInterface) object).realmGet$updatedTime();
                if (realmGet$updatedTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
                }
                Date realmGet$createdTime = ((OSPackRLMRealmProxyInterface) object).realmGet$createdTime();
                if (realmGet$createdTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
                }
                String realmGet$type = ((OSPackRLMRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                }
                // Last column of this row; the loop then moves to the next object.
                Table.nativeSetLong(tableNativePtr, columnInfo.freeItemCountIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$freeItemCount());
            }
        }
    }

    /**
     * Like insert, but an existing row with the same objectId is overwritten instead of raising a
     * duplicate-key error. Every column is written: null strings and dates go through
     * nativeSetNull instead of being skipped, and the element list is cleared and refilled, so old
     * values are not merged with the new ones.
     */
    public static long insertOrUpdate(Realm realm, OSPackRLM object, Map<RealmModel, Long> cache) {
        // A managed object of this same file is returned by its row number without any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OSPackRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSPackRLMColumnInfo columnInfo = (OSPackRLMColumnInfo) realm.schema.getColumnInfo(OSPackRLM.class);
        long rowIndex = -1L;
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((OSPackRLMRealmProxyInterface) object).realmGet$objectId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing row is created; a found row is reused as is, with no error.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // Cached before the fields, as in insert.
        cache.put(object, rowIndex);
        String realmGet$title = ((OSPackRLMRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
        } else {
            // Writes null rather than keeping the old value, so an overwritten row does not keep
            // the previous title.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex);
        }
        String realmGet$subtitle = ((OSPackRLMRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex);
        }
        String realmGet$productId = ((OSPackRLMRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex);
        }
        String realmGet$urlString = ((OSPackRLMRealmProxyInterface) object).realmGet$urlString();
        if (realmGet$urlString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlStringIndex, rowIndex, realmGet$urlString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlStringIndex, rowIndex);
        }
        String realmGet$urlDescription = ((OSPackRLMRealmProxyInterface) object).realmGet$urlDescription();
        if (realmGet$urlDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlDescriptionIndex, rowIndex, realmGet$urlDescription);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlDescriptionIndex, rowIndex);
        }
        // Primitives are written in full on every call, whether the row is new or reused.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFeaturedIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isFeatured());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isFree());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isHidden());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isEmbeddedIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isEmbedded());
        Table.nativeSetDouble(tableNativePtr, columnInfo.minVersionIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$minVersion());
        Table.nativeSetDouble(tableNativePtr, columnInfo.minVersionAndroidIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$minVersionAndroid());
        String realmGet$iconFileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$iconFileURLString();
        if (realmGet$iconFileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconFileURLStringIndex, rowIndex, realmGet$iconFileURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconFileURLStringIndex, rowIndex);
        }
        String realmGet$logo2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$logo2FileURLString();
        if (realmGet$logo2FileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logo2FileURLStringIndex, rowIndex, realmGet$logo2FileURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logo2FileURLStringIndex, rowIndex);
        }
        String realmGet$elements2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$elements2FileURLString();
        if (realmGet$elements2FileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.elements2FileURLStringIndex, rowIndex, realmGet$elements2FileURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.elements2FileURLStringIndex, rowIndex);
        }
        String realmGet$featured2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$featured2FileURLString();
        if (realmGet$featured2FileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featured2FileURLStringIndex, rowIndex, realmGet$featured2FileURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featured2FileURLStringIndex, rowIndex);
        }
        String realmGet$featurediPadFileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$featurediPadFileURLString();
        if (realmGet$featurediPadFileURLString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featurediPadFileURLStringIndex, rowIndex, realmGet$featurediPadFileURLString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featurediPadFileURLStringIndex, rowIndex);
        }
        String realmGet$featuredDescription2 = ((OSPackRLMRealmProxyInterface) object).realmGet$featuredDescription2();
        if (realmGet$featuredDescription2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.featuredDescription2Index, rowIndex, realmGet$featuredDescription2);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.featuredDescription2Index, rowIndex);
        }
        String realmGet$packRemixIdsString = ((OSPackRLMRealmProxyInterface) object).realmGet$packRemixIdsString();
        if (realmGet$packRemixIdsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packRemixIdsStringIndex, rowIndex, realmGet$packRemixIdsString);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packRemixIdsStringIndex, rowIndex);
        }
        // The link view is opened and cleared before the null test, so a null elements list still
        // empties the stored links.
        long elementsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.elementsIndex, rowIndex);
        LinkView.nativeClear(elementsNativeLinkViewPtr);
        RealmList<OSElementRLM> elementsList = ((OSPackRLMRealmProxyInterface) object).realmGet$elements();
        if (elementsList != null) {
            for (OSElementRLM elementsItem : elementsList) {
                Long cacheItemIndexelements = cache.get(elementsItem);
                if (cacheItemIndexelements == null) {
                    // Uncached entries go through the element class's insertOrUpdate, so an
                    // element that already exists by key is handled by that method's rules.
                    cacheItemIndexelements = OSElementRLMRealmProxy.insertOrUpdate(realm, elementsItem, cache);
                }
                LinkView.nativeAdd(elementsNativeLinkViewPtr, cacheItemIndexelements);
            }
        }
        // Closed outside the null test here because it was opened unconditionally above.
        LinkView.nativeClose(elementsNativeLinkViewPtr);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.publicPackIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$publicPack());
        Date realmGet$updatedTime = ((OSPackRLMRealmProxyInterface) object).realmGet$updatedTime();
        if (realmGet$updatedTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex);
        }
        Date realmGet$createdTime = ((OSPackRLMRealmProxyInterface) object).realmGet$createdTime();
        if (realmGet$createdTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdTimeIndex, rowIndex);
        }
        String realmGet$type = ((OSPackRLMRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.freeItemCountIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$freeItemCount());
        // Returns the row number whether the row was found or newly added.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: per object, the same steps as the single form, skipping objects already
     * in the cache and recording same-file managed objects with their existing row number.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OSPackRLM.class);
        long tableNativePtr = table.getNativeTablePointer();
        OSPackRLMColumnInfo columnInfo = (OSPackRLMColumnInfo) realm.schema.getColumnInfo(OSPackRLM.class);
        long pkColumnIndex = table.getPrimaryKey();
        OSPackRLM object = null;
        while (objects.hasNext()) {
            object = (OSPackRLM) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of the same file is recorded with its own row number and not
                // written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((OSPackRLMRealmProxyInterface) object).realmGet$objectId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // No else branch: a found key means overwrite, unlike the bulk insert.
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                // Cached before the fields so element writes during this object see its row
                // number.
                cache.put(object, rowIndex);
                String realmGet$title = ((OSPackRLMRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex);
                }
                String realmGet$subtitle = ((OSPackRLMRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex);
                }
                String realmGet$productId = ((OSPackRLMRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex);
                }
                String realmGet$urlString = ((OSPackRLMRealmProxyInterface) object).realmGet$urlString();
                if (realmGet$urlString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlStringIndex, rowIndex, realmGet$urlString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlStringIndex, rowIndex);
                }
                String realmGet$urlDescription = ((OSPackRLMRealmProxyInterface) object).realmGet$urlDescription();
                if (realmGet$urlDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlDescriptionIndex, rowIndex, realmGet$urlDescription);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlDescriptionIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFeaturedIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isFeatured());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFreeIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isFree());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isHidden());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isEmbeddedIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$isEmbedded());
                Table.nativeSetDouble(tableNativePtr, columnInfo.minVersionIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$minVersion());
                Table.nativeSetDouble(tableNativePtr, columnInfo.minVersionAndroidIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$minVersionAndroid());
                String realmGet$iconFileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$iconFileURLString();
                if (realmGet$iconFileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconFileURLStringIndex, rowIndex, realmGet$iconFileURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconFileURLStringIndex, rowIndex);
                }
                String realmGet$logo2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$logo2FileURLString();
                if (realmGet$logo2FileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logo2FileURLStringIndex, rowIndex, realmGet$logo2FileURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logo2FileURLStringIndex, rowIndex);
                }
                String realmGet$elements2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$elements2FileURLString();
                if (realmGet$elements2FileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.elements2FileURLStringIndex, rowIndex, realmGet$elements2FileURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.elements2FileURLStringIndex, rowIndex);
                }
                String realmGet$featured2FileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$featured2FileURLString();
                if (realmGet$featured2FileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featured2FileURLStringIndex, rowIndex, realmGet$featured2FileURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featured2FileURLStringIndex, rowIndex);
                }
                String realmGet$featurediPadFileURLString = ((OSPackRLMRealmProxyInterface) object).realmGet$featurediPadFileURLString();
                if (realmGet$featurediPadFileURLString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featurediPadFileURLStringIndex, rowIndex, realmGet$featurediPadFileURLString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featurediPadFileURLStringIndex, rowIndex);
                }
                String realmGet$featuredDescription2 = ((OSPackRLMRealmProxyInterface) object).realmGet$featuredDescription2();
                if (realmGet$featuredDescription2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.featuredDescription2Index, rowIndex, realmGet$featuredDescription2);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.featuredDescription2Index, rowIndex);
                }
                String realmGet$packRemixIdsString = ((OSPackRLMRealmProxyInterface) object).realmGet$packRemixIdsString();
                if (realmGet$packRemixIdsString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.packRemixIdsStringIndex, rowIndex, realmGet$packRemixIdsString);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.packRemixIdsStringIndex, rowIndex);
                }
                // Clearing before the null test means each processed pack ends with exactly the
                // links from its current list.
                long elementsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.elementsIndex, rowIndex);
                LinkView.nativeClear(elementsNativeLinkViewPtr);
                RealmList<OSElementRLM> elementsList = ((OSPackRLMRealmProxyInterface) object).realmGet$elements();
                if (elementsList != null) {
                    for (OSElementRLM elementsItem : elementsList) {
                        Long cacheItemIndexelements = cache.get(elementsItem);
                        if (cacheItemIndexelements == null) {
                            // Uncached element entries are written through the element class's
                            // insertOrUpdate.
                            cacheItemIndexelements = OSElementRLMRealmProxy.insertOrUpdate(realm, elementsItem, cache);
                        }
                        LinkView.nativeAdd(elementsNativeLinkViewPtr, cacheItemIndexelements);
                    }
                }
                // The close matches the unconditional open above.
                LinkView.nativeClose(elementsNativeLinkViewPtr);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.publicPackIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$publicPack());
                Date realmGet$updatedTime = ((OSPackRLMRealmProxyInterface) object).realmGet$updatedTime();
                if (realmGet$updatedTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex, realmGet$updatedTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimeIndex, rowIndex);
                }
                Date realmGet$createdTime = ((OSPackRLMRealmProxyInterface) object).realmGet$createdTime();
                if (realmGet$createdTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdTimeIndex, rowIndex, realmGet$createdTime.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdTimeIndex, rowIndex);
                }
                String realmGet$type = ((OSPackRLMRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex);
                }
                // Final write for this object; the loop then takes the next one.
                Table.nativeSetLong(tableNativePtr, columnInfo.freeItemCountIndex, rowIndex, ((OSPackRLMRealmProxyInterface) object).realmGet$freeItemCount());
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed pack, following element links down to maxDepth. Depth
     * counts link steps from the starting object: at currentDepth equal to maxDepth the elements
     * list is set to null, past it null is returned. The cache maps each managed object to its
     * copy and the shallowest depth it was filled at, so repeated objects become one copy and are
     * refilled only when reached at a shallower depth.
     */
    public static OSPackRLM createDetachedCopy(OSPackRLM realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input or a depth past the limit gives null; e.g. with maxDepth 0 only the top pack
        // is copied, and its elements are set to null by the branch below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OSPackRLM unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at this depth or shallower already has at least as many levels
            // filled, so it is returned as is. Example: cached at depth 1 and reached again at
            // depth 2, it is returned; reached again at depth 0, it is refilled below.
            if (currentDepth >= cachedObject.minDepth) {
                return (OSPackRLM)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same instance is refilled so it gains
            // deeper levels, and its minDepth is lowered to match.
            unmanagedObject = (OSPackRLM)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a plain OSPackRLM is created and cached with this depth before its
            // fields are copied, so a later visit in the same call finds this instance.
            unmanagedObject = new OSPackRLM();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$objectId(((OSPackRLMRealmProxyInterface) realmObject).realmGet$objectId());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$title(((OSPackRLMRealmProxyInterface) realmObject).realmGet$title());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$subtitle(((OSPackRLMRealmProxyInterface) realmObject).realmGet$subtitle());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$productId(((OSPackRLMRealmProxyInterface) realmObject).realmGet$productId());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$urlString(((OSPackRLMRealmProxyInterface) realmObject).realmGet$urlString());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$urlDescription(((OSPackRLMRealmProxyInterface) realmObject).realmGet$urlDescription());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$isFeatured(((OSPackRLMRealmProxyInterface) realmObject).realmGet$isFeatured());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$isFree(((OSPackRLMRealmProxyInterface) realmObject).realmGet$isFree());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$isHidden(((OSPackRLMRealmProxyInterface) realmObject).realmGet$isHidden());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$isEmbedded(((OSPackRLMRealmProxyInterface) realmObject).realmGet$isEmbedded());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$minVersion(((OSPackRLMRealmProxyInterface) realmObject).realmGet$minVersion());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$minVersionAndroid(((OSPackRLMRealmProxyInterface) realmObject).realmGet$minVersionAndroid());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$iconFileURLString(((OSPackRLMRealmProxyInterface) realmObject).realmGet$iconFileURLString());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$logo2FileURLString(((OSPackRLMRealmProxyInterface) realmObject).realmGet$logo2FileURLString());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$elements2FileURLString(((OSPackRLMRealmProxyInterface) realmObject).realmGet$elements2FileURLString());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$featured2FileURLString(((OSPackRLMRealmProxyInterface) realmObject).realmGet$featured2FileURLString());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$featurediPadFileURLString(((OSPackRLMRealmProxyInterface) realmObject).realmGet$featurediPadFileURLString());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$featuredDescription2(((OSPackRLMRealmProxyInterface) realmObject).realmGet$featuredDescription2());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$packRemixIdsString(((OSPackRLMRealmProxyInterface) realmObject).realmGet$packRemixIdsString());

        // Deep copy of elements
        if (currentDepth == maxDepth) {
            ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$elements(null);
        } else {
            // Source list of the managed object, read through the proxy accessor.
            RealmList<OSElementRLM> managedelementsList = ((OSPackRLMRealmProxyInterface) realmObject).realmGet$elements();
            // A fresh unmanaged RealmList is attached first and then filled, so the copy does not
            // share the managed list.
            RealmList<OSElementRLM> unmanagedelementsList = new RealmList<OSElementRLM>();
            ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$elements(unmanagedelementsList);
            // nextDepth never exceeds maxDepth here, since this branch runs only when currentDepth
            // is below it. Example: currentDepth 0 with maxDepth 2 copies elements at depth 1.
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop and used as the loop bound.
            int size = managedelementsList.size();
            for (int i = 0; i < size; i++) {
                // Each element is detached by OSElementRLMRealmProxy.createDetachedCopy with the
                // shared cache and added in source order.
                OSElementRLM item = OSElementRLMRealmProxy.createDetachedCopy(managedelementsList.get(i), nextDepth, maxDepth, cache);
                unmanagedelementsList.add(item);
            }
        }

        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$publicPack(((OSPackRLMRealmProxyInterface) realmObject).realmGet$publicPack());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$updatedTime(((OSPackRLMRealmProxyInterface) realmObject).realmGet$updatedTime());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$createdTime(((OSPackRLMRealmProxyInterface) realmObject).realmGet$createdTime());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$type(((OSPackRLMRealmProxyInterface) realmObject).realmGet$type());
        ((OSPackRLMRealmProxyInterface) unmanagedObject).realmSet$freeItemCount(((OSPackRLMRealmProxyInterface) realmObject).realmGet$freeItemCount());
        // Returns the unmanaged copy, which also stays in the cache for other references met in
        // the same call.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of an existing managed pack with newObject's values, except objectId,
     * which is the key that found the row. The element list is cleared and rebuilt, with uncached
     * entries passed to OSElementRLMRealmProxy.copyOrUpdate with update set to true. A null string
     * or date in newObject makes its setter throw, after the fields before it have been written.
     */
    static OSPackRLM update(Realm realm, OSPackRLM realmObject, OSPackRLM newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$title(((OSPackRLMRealmProxyInterface) newObject).realmGet$title());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$subtitle(((OSPackRLMRealmProxyInterface) newObject).realmGet$subtitle());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$productId(((OSPackRLMRealmProxyInterface) newObject).realmGet$productId());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$urlString(((OSPackRLMRealmProxyInterface) newObject).realmGet$urlString());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$urlDescription(((OSPackRLMRealmProxyInterface) newObject).realmGet$urlDescription());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$isFeatured(((OSPackRLMRealmProxyInterface) newObject).realmGet$isFeatured());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$isFree(((OSPackRLMRealmProxyInterface) newObject).realmGet$isFree());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$isHidden(((OSPackRLMRealmProxyInterface) newObject).realmGet$isHidden());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$isEmbedded(((OSPackRLMRealmProxyInterface) newObject).realmGet$isEmbedded());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$minVersion(((OSPackRLMRealmProxyInterface) newObject).realmGet$minVersion());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$minVersionAndroid(((OSPackRLMRealmProxyInterface) newObject).realmGet$minVersionAndroid());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$iconFileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$iconFileURLString());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$logo2FileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$logo2FileURLString());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$elements2FileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$elements2FileURLString());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$featured2FileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$featured2FileURLString());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$featurediPadFileURLString(((OSPackRLMRealmProxyInterface) newObject).realmGet$featurediPadFileURLString());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$featuredDescription2(((OSPackRLMRealmProxyInterface) newObject).realmGet$featuredDescription2());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$packRemixIdsString(((OSPackRLMRealmProxyInterface) newObject).realmGet$packRemixIdsString());
        // The source list is read before the target list is cleared.
        RealmList<OSElementRLM> elementsList = ((OSPackRLMRealmProxyInterface) newObject).realmGet$elements();
        RealmList<OSElementRLM> elementsRealmList = ((OSPackRLMRealmProxyInterface) realmObject).realmGet$elements();
        // Cleared even when the source list is null, so a null source leaves the stored list
        // empty.
        elementsRealmList.clear();
        if (elementsList != null) {
            for (int i = 0; i < elementsList.size(); i++) {
                OSElementRLM elementsItem = elementsList.get(i);
                // Elements already produced in this operation are linked from the cache instead of
                // being copied again.
                OSElementRLM cacheelements = (OSElementRLM) cache.get(elementsItem);
                if (cacheelements != null) {
                    elementsRealmList.add(cacheelements);
                } else {
                    // update is passed as true here regardless of any other flag, because this
                    // method is reached only from the update branch of copyOrUpdate.
                    elementsRealmList.add(OSElementRLMRealmProxy.copyOrUpdate(realm, elementsList.get(i), true, cache));
                }
            }
        }
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$publicPack(((OSPackRLMRealmProxyInterface) newObject).realmGet$publicPack());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$updatedTime(((OSPackRLMRealmProxyInterface) newObject).realmGet$updatedTime());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$createdTime(((OSPackRLMRealmProxyInterface) newObject).realmGet$createdTime());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$type(((OSPackRLMRealmProxyInterface) newObject).realmGet$type());
        ((OSPackRLMRealmProxyInterface) realmObject).realmSet$freeItemCount(((OSPackRLMRealmProxyInterface) newObject).realmGet$freeItemCount());
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Lists every field as {name:value}, joined by commas inside OSPackRLM = [ ... ]; the elements
     * list is shown only by its size, e.g. RealmList<OSElementRLM>[3], so element contents are not
     * read. An object that fails the validity test prints a placeholder instead.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Tested first so that an object RealmObject.isValid rejects returns the placeholder
        // before any getter touches the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OSPackRLM = [");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlString:");
        stringBuilder.append(realmGet$urlString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlDescription:");
        stringBuilder.append(realmGet$urlDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFeatured:");
        stringBuilder.append(realmGet$isFeatured());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFree:");
        stringBuilder.append(realmGet$isFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHidden:");
        stringBuilder.append(realmGet$isHidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isEmbedded:");
        stringBuilder.append(realmGet$isEmbedded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minVersion:");
        stringBuilder.append(realmGet$minVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minVersionAndroid:");
        stringBuilder.append(realmGet$minVersionAndroid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconFileURLString:");
        stringBuilder.append(realmGet$iconFileURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo2FileURLString:");
        stringBuilder.append(realmGet$logo2FileURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elements2FileURLString:");
        stringBuilder.append(realmGet$elements2FileURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featured2FileURLString:");
        stringBuilder.append(realmGet$featured2FileURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featurediPadFileURLString:");
        stringBuilder.append(realmGet$featurediPadFileURLString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featuredDescription2:");
        stringBuilder.append(realmGet$featuredDescription2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packRemixIdsString:");
        stringBuilder.append(realmGet$packRemixIdsString());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{elements:");
        // Only the list size is printed, which keeps the output the same length no matter how many
        // elements are linked.
        stringBuilder.append("RealmList<OSElementRLM>[").append(realmGet$elements().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicPack:");
        stringBuilder.append(realmGet$publicPack());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedTime:");
        stringBuilder.append(realmGet$updatedTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdTime:");
        stringBuilder.append(realmGet$createdTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{freeItemCount:");
        stringBuilder.append(realmGet$freeItemCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to the Realm and row this proxy is bound to; the static helpers
     * use it to tell whether an object is managed and by which file.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm path, table name and row number, the same three things
     * equals compares, so two proxies on one row hash alike. Starting from 17, each part is folded
     * in as 31 * result + part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path contributes 0 instead of failing, matching the null-tolerant path comparison
        // in equals.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row number into an int by xor of its high and low halves; e.g. row 5
        // contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row number, i.e.
     * they address the same stored row; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means this method returns false for an unmanaged OSPackRLM, even one
        // with the same values.
        if (o == null || getClass() != o.getClass()) return false;

        OSPackRLMRealmProxy aOSPackRLM = (OSPackRLMRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOSPackRLM.proxyState.getRealm$realm().getPath();
        // Null-tolerant path comparison: two null paths count as equal, one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOSPackRLM.proxyState.getRow$realm().getTable().getName();
        // The same null-tolerant comparison for table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row number is compared last; same file and table but another row means a different
        // object.
        if (proxyState.getRow$realm().getIndex() != aOSPackRLM.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
