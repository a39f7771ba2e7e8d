package com.jalnovik.androidstudioeditor.data.database;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.jalnovik.androidstudioeditor.utils.ui.TypefaceUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElementWrapper
{
    public static final String TAG = "ElementWrapper";

    /**
     * Element asset file
     */
    public static final String ASSET_KEY = "asset";
    /**
     * Element asset name
     */
    public static final String ASSET_NAME_KEY = "assetName";
    /**
     * pack ID
     */
    public static final String PACK_KEY = "pack";
    /// The name
    public static final String NAME_KEY = "name";
    /// The thumbnail URL
    public static final String THUMBNAIL_KEY = "thumbnail";
    /// The element type
    public static final String TYPE_KEY = "type";
    /// The element subtype
    public static final String SUBTYPE_KEY = "subtype";
    public static final String ACTIVE_KEY = "active";

    /// search keywords
    public static final String KEYWORDS_KEY = "keywords";
    /// Checksum for the asset file
    public static final String MD5_KEY = "md5";
    public static final String BRANDR_KEY = "brandr";
    /// Determine if element is embedded within app
    public static final String EMBEDDED_KEY = "embedded";
    /// Determine if element is searchable
    public static final String SEARCHABLE_KEY = "searchable";
    /// The version number for this element
    public static final String VERSION_KEY = "version";
    public static final String PARAMETERS_KEY = "parameters";
    public static final String BRANDR_TEAM_ELEMENT_KEY = "brandrTeamElement";


    /**
     * This value is the primary key of the general sync time record and the prefix of the per-type
     * keys.
     */
    public static final String UPDATE_TIME_KEY = "OSElementRLM";
    public static final String ELEMENT_LIST_RESULT_NAME = "elements";
    public static final String FETCH_ELEMENTS_FUNCTION_NAME = "elements";

    /**
     * Built from the first Context passed in and reused for every later call.
     */
    protected static File elementsDirectory = null;
    protected final Context context;
    protected final IMutableElement element;

    /**
     * Returns <filesDir>/elements. Only the File is built here; the directory itself is not
     * created.
     */
    public static File getElementsDirectory(Context context) {
        if (elementsDirectory == null) {
            File documentsDirectory = context.getFilesDir();
            elementsDirectory = new File(documentsDirectory,"elements");
        }
        return elementsDirectory;
    }

    /**
     * Get the element with its asset and type names
     *
     * @param realm           the local realm
     * @param assetName       the asset name
     * @param elementType the element type
     * @return the element, or null
     */
    public static IElement getElement(Realm realm, String assetName, ElementType elementType) {
        return realm.where(OSElementRLM.class).equalTo(
                "assetName", assetName)
                .equalTo("type", elementType.getName())
                .findFirst();
    }

    /**
     * Get element from db
     *
     * @param packId  the pack ID
     * @param assetName the asset name
     * @return the element
     */
    public static IElement getElement(String packId, String assetName) {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            OSElementRLM found = realm.where(OSElementRLM.class).equalTo(
                    "assetName", assetName)
                    .equalTo("pack", packId)
                    .findFirst();
            return found != null ? realm.copyFromRealm(found) : null;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static List<OSElementRLM> getElementsOfType(Realm realm, ElementType type) {
        RealmQuery<OSElementRLM> query = realm.where(OSElementRLM.class);
        query = query.equalTo("type", type.getName());
        List<OSElementRLM> results = query.findAll();

        // The results are copied into a plain list so they can be sorted locally. The sort
        // compares names case-sensitively.
        List<OSElementRLM> allTextElements = new ArrayList<OSElementRLM>(results);
        // sort by name locally
        Collections.sort(allTextElements, new Comparator<OSElementRLM>() {
            @Override
            public int compare(OSElementRLM lhs, OSElementRLM rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        return allTextElements;
    }

    public static List<OSElementRLM> getTextElements(Realm realm) {
        return getElementsOfType(realm, ElementType.TEXT);
    }

    /**
     * Maps a layer's "class" value from the JSON to an element type, with UNKNOWN for anything
     * else. A null className throws, as a switch on a null String does.
     */
    public static ElementType getElementTypeForClass(String className) {
        ElementType type;
        switch(className) {
            case "OverlayLayer":
                type = ElementType.SHAPE;
                break;
            case "CropLayer":
                type = ElementType.CROP;
                break;
            case "TextLayer":
                type = ElementType.TEXT;
                break;
            case "TextCropLayer":
                type = ElementType.TEXT_CROP;
                break;
            case "BasePhoto":
                type = ElementType.BASE_PHOTO;
                break;
            case "Link":
                type = ElementType.LINK;
                break;
            default:
                type = ElementType.UNKNOWN;
                break;
        }
        return type;
    }

    /**
     * gets if the id defines a link or not
     * @param id the element id
     * @return if it is a link or not
     */
    public static boolean isLink(@NonNull String id)
    {
        return ElementType.isLink(getElementType(id));
    }

    /**
     * the element type in the db for the id
     * @param id the element id
     * @return the element type
     */
    @NonNull
    private static String getElementType(@NonNull String id)
    {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();

            return getElementType(realm, id);
        } finally {
            if (realm != null)
                realm.close();
        }

    }

    @NonNull
    private static String getElementType(@NonNull Realm db, @NonNull String id)
    {
        // A missing element maps to the UNKNOWN type name, so this never returns null.
        IElement element = OSElementRLM.getElement(db, id);

        if (element == null)
            return ElementType.UNKNOWN.getName();

        return element.getType();
    }

    public interface JSONRequestResponse {
        void handle(Exception[] errors);
    }

    /**
     * Reads the "overlays" array, requests metadata for each distinct element name, then downloads
     * assets and thumbnails. The handler gets an empty array when nothing failed. A missing
     * "overlays" key is reported to the handler at once, on the calling thread.
     */
    public static void requestElements(Context context, JSONObject jsonDef, final JSONRequestResponse handler) {
        JSONArray allLayers;
        try {
            allLayers = jsonDef.getJSONArray("overlays");
        } catch (JSONException e1) {
            Exception[] errors = { e1 };
            handler.handle(errors);
            return;
        }

        Set<String> elementNames = new HashSet<>();
        final List<Task<String>> requestedElements = new ArrayList<>();

        //Load all the assets that are required
        for (int i = 0; i != allLayers.length(); i ++)
        {
            try
            {
                JSONObject dict = allLayers.getJSONObject(i);

                String clazz = dict.getString("class");

                String elementName;
                // svgName takes precedence over font, and layers with neither are skipped.
                if(dict.has("svgName")) {
                    elementName = dict.getString("svgName");
                } else if(dict.has("font")) {
                    elementName = dict.getString("font");
                } else {
                    continue;
                }

                ElementType type = getElementTypeForClass(clazz);

                //Ensure no dups
                if (!elementNames.contains(elementName) && type != ElementType.UNKNOWN)
                {
                    elementNames.add(elementName);

                    Task<String> elementRequestTask = boltRequestElement(context, elementName, type);

                    requestedElements.add(elementRequestTask);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        final List<Task<Boolean>> assetTasks = new ArrayList<>();

        //Request the Elements
        Task<Void> allMetadataTasks = Task.whenAll(requestedElements);

        // Things we need to do in storing element data to realm (in order):
        //  1) store metadata for element
        //  2) if necessary, download and store asset file for element
        //  3) if necessary, download and store thumbnail for element
        //  4) return handler with aggregate errors

        // Toss all our tasks together, and figure out if they had any errors
        Task<Void> acquireAssetRequests = allMetadataTasks.continueWithTask(new Continuation<Void, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Void> task) throws Exception
            {
                Realm realm = null;
                try
                {
                    realm = RealmUtils.getDefaultRealm();
                    // Loop over all elements we've retrieved and start download assets and thumbnails for them
                    for(Task<String> requestTask : requestedElements)
                    {
                        // Metadata failures are logged here. The handler continuation below
                        // adds them to its error array.
                        String elementId = requestTask.getResult();
                        IElement element = OSElementRLM.getElement(realm, elementId);
                        if (element == null)
                        {
                            Log.w(TAG, "Did not find element " + elementId, requestTask.getError());
                        }
                        else
                        {
                            // assetTasks is filled here before this continuation returns. The
                            // handler continuation below runs only after acquireAssetRequests
                            // completes, so it sees the full list.
                            Task<Boolean> newTask = getBoltRequestAssetAndThumb(realm, context, element);
                            assetTasks.add(newTask);
                        }
                    }
                }
                finally
                {
                    if (realm != null)
                    {
                        realm.close();
                    }
                }

                // Returning the combined task makes acquireAssetRequests wait for every download,
                // not just for this loop.
                return Task.whenAll(assetTasks);
            }
        });


        // The handler runs on whichever thread completes the tasks; it is not posted back to the
        // caller's thread.
        if (handler != null)
        {
            acquireAssetRequests.continueWithTask(new Continuation<Void, Task<Void>>()
            {
                @Override
                public Task<Void> then(Task<Void> task) throws Exception
                {
                    List<Exception> allErrors = new ArrayList<>();
                    for(Task<String> t : requestedElements)
                    {
                        Exception error = t.getError();
                        if(error != null)
                        {
                            allErrors.add(error);
                        }
                    }
                    for(Task<Boolean> t : assetTasks)
                    {
                        Exception error = t.getError();
                        if(error != null)
                        {
                            allErrors.add(error);
                        }
                    }

                    handler.handle(allErrors.toArray(new Exception[allErrors.size()]));
                    return null;
                }
            });
        }
    }

    public interface ElementRequestResponse {
        void handle(String elementId, Exception error);
    }

    /**
     * Get an element from its name and type, store it into realm and return the ID
     * This ends up doing background threading inside of it, you probably want to call from the UI thread.
     */
    public static void requestElement(Context context, final String assetName, ElementType type, final ElementRequestResponse handler) {
        Task<String> task = boltRequestElement(context, assetName, type);

        // new Handler() binds to the calling thread's Looper and throws if that thread has none,
        // so this must run on a Looper thread such as the UI thread.
        final Handler callingThreadHandler = new Handler();

        if (handler != null) {
            task.continueWithTask(new Continuation<String, Task<Void>>() {
                @Override
                public Task<Void> then(Task<String> task) throws Exception
                {
                    // Posting delivers the result on the thread that called requestElement.
                    callingThreadHandler.post(new Runnable() {
                        public void run() {
                            // Cancellation is checked first because a cancelled task has neither a
                            // result nor an error.
                            if (task.isCancelled()) {
                                handler.handle(null, new Exception("Canceled"));
                            }
                            else {
                                Exception error = task.getError();
                                if (error != null) {
                                    Log.e(TAG, "Could not get element.", error);
                                    handler.handle(null, task.getError());
                                }
                                else {
                                    handler.handle(task.getResult(), null);
                                }
                            }
                        }
                    });
                    return null;
                }
            });
        }
    }

    /**
     * Get the element for an element ID
     * This will store the element metadata in Realm but won't download asset or thumbnail files.
     *
     * @param handler receives the element ID when we get it back or error with any error
     */
    public static void requestElementWithId(@NonNull Context context, @NonNull final String elementId, @Nullable final ElementRequestResponse handler)
    {
        // Unlike requestElement, the handler is called directly from the continuation rather than
        // posted to the caller's thread.
        Task<String> task = boltRequestElementWithId(context, elementId);
        task.continueWith(new Continuation<String, Void>()
        {
            @Override
            public Void then(Task<String> task) throws Exception
            {
                if(handler != null)
                {
                    if(task.isFaulted())
                    {
                        handler.handle(null, task.getError());
                    }
                    else if(task.isCancelled())
                    {
                        handler.handle(null, new Exception("Element request for " + elementId + " canceled."));
                    }
                    else
                    {
                        handler.handle(task.getResult(), null);
                    }
                }
                else if(task.isFaulted())
                {
                    Log.e(TAG, "Failed to get element " + elementId, task.getError());
                }
                return null;
            }
        });
    }

    public static Task<Boolean> syncElements(@NonNull Context context, @NonNull ElementSyncType type)
    {
        return syncElements(context, type, null);
    }

    /**
     * Downloads some element names and metadata - it may not download *ALL* elements.
     * @param assetTypes If not null, only syncs elements of the given types. Otherwise, syncs all types.
     * @return Task that itself returns true if the syncing is TOTALLY finished, or false if it ran up against limits and did only a part of the sync.
     */
    public static Task<Boolean> syncElements(@NonNull Context context, @NonNull ElementSyncType syncType, @Nullable Collection<String> assetTypes)
    {
        TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

        // The primary key we use for keeping track of sync status for elements
        String timePrimaryKey = UPDATE_TIME_KEY + '_' + syncType.getInt();

        Date greaterThanTime;
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            OSUpdateTimeRLM updateTime = OSUpdateTimeRLM.getUpdateTime(realm, timePrimaryKey);
            Date time = updateTime.getUpdateTime();
            // A zero time means this sync type has never run. It is seeded from the general
            // element key in its own transaction, so a later failure still leaves the seed in
            // place.
            if (time.getTime() == 0) // if never synced this type before, start from the general element update time.
            {
                OSUpdateTimeRLM modelTime = OSUpdateTimeRLM.getUpdateTime(realm, UPDATE_TIME_KEY);
                greaterThanTime = modelTime.getUpdateTime();

                realm.beginTransaction();
                updateTime.setUpdateTime(greaterThanTime);
                realm.commitTransaction();
            } else {
                greaterThanTime = time;
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("greaterThanTime", greaterThanTime);

        // Filter elements by type
        switch(syncType)
        {
            // Replaces any caller-supplied type filter with the text type. Only the local
            // parameter is reassigned; the caller's collection is not touched.
            case FONTS_ONLY:
                // If the type is "FONTS_ONLY", we override assetTypes with a filter specific to fonts
                assetTypes = new ArrayList<>(1);
                assetTypes.add(ElementType.TEXT.getName());
                break;

            // NONE also lands here and sends the given types unchanged.
            case ALL:
            default:
                // Otherwise the requested types are sent as given
                break;
        }

        // Only send assetTypes if non-null
        if(assetTypes != null)
        {
            parameters.put("assetTypes", assetTypes);
        }

        AssetCloud.callFunction(FETCH_ELEMENTS_FUNCTION_NAME, parameters, new HandleElementsSynced(context, taskCompletionSource, timePrimaryKey));
        return taskCompletionSource.getTask();
    }

    /**
     * Downloads some element names and metadata - it may not download *ALL* elements.
     * @return Task is returned true if syncing is complete, or false if it needs to be run again.
     */
    public static Task<Boolean> syncElements(@NonNull Context context) {
        TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

        // Uses only the general time key and sends no type filter.
        Date greaterThanTime = OSUpdateTimeRLM.getLastUpdateDate(UPDATE_TIME_KEY);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("greaterThanTime", greaterThanTime);

        AssetCloud.callFunction(FETCH_ELEMENTS_FUNCTION_NAME, parameters, new HandleElementsSynced(context, taskCompletionSource, UPDATE_TIME_KEY));
        return taskCompletionSource.getTask();
    }

    /**
     * Get a list of elements from a search
     */
    public static OSElementRLM[] searchElements(String searchString, boolean forceSearch) {
        // Query words of two characters or fewer are ignored unless forceSearch is set. For
        // example, "a red car" searches {red, car}, and a query left with no words returns an
        // empty array without touching Realm.
        String[] keywords = splitKeywords(searchString);

        Set<String> keywordsHash = new HashSet<String>();
        for (String keyword : keywords) {
            if (forceSearch || keyword.length() > 2) { // keyword is long enough
                keywordsHash.add(keyword);
            }
        }

        OSElementRLM[] elements;
        if (keywordsHash.size() != 0) {
            Realm realm = null;
            try {
                realm = RealmUtils.getDefaultRealm();
                // The words are ORed as substring matches on the keywords field, so any single
                // match qualifies an element for scoring.
                RealmQuery<OSElementRLM> model = realm.where(OSElementRLM.class);
                Iterator<String> keyIter = keywordsHash.iterator();
                if (keyIter.hasNext()) {
                    model = model.contains(KEYWORDS_KEY, keyIter.next());
                    while (keyIter.hasNext()) {
                        model = model.or().contains(KEYWORDS_KEY, keyIter.next());
                    }
                }

                RealmResults<OSElementRLM> allElements = model.findAll();

                List<android.util.Pair<OSElementRLM, Integer>> elementsScored = new ArrayList<android.util.Pair<OSElementRLM, Integer>>();
                // Each element keyword scores 2 for an exact query match, or 1 if it contains any
                // query keyword. For example, query {red, car} against "red cars blue" scores 2 +
                // 1 + 0 = 3.
                for (OSElementRLM element : allElements) {
                    final String[] elementKeywords = splitKeywords(element.getKeywords());
                    int scoreCounter = 0;
                    for (String elementKeyword : elementKeywords) {
                        if (!keywordsHash.contains(elementKeyword)) { // If they match exactly. don't bother checking for substrings.
                            boolean didFindOne = false;
                            for (String keyword : keywordsHash) {
                                if (elementKeyword.contains(keyword)) { // partial match scores once
                                    scoreCounter += 1;
                                    didFindOne = true;
                                    break; // continue with next elementKeyword
                                }
                            }

                            if (didFindOne) {
                                continue;
                            }
                        } else { // here we have a full match
                            scoreCounter += 2;
                            continue; // no reason to search for others
                        }
                    }
                    elementsScored.add(new android.util.Pair<OSElementRLM, Integer>(element, scoreCounter));
                }

                // Sorts descending by score, so higher scores come first. Collections.sort is
                // stable, so ties keep the query's order.
                Collections.sort(elementsScored, new Comparator<android.util.Pair<OSElementRLM, Integer>>() {
                    @Override
                    public int compare(android.util.Pair<OSElementRLM, Integer> lhs, android.util.Pair<OSElementRLM, Integer> rhs) {
                        return rhs.second.compareTo(lhs.second);
                    }
                });

                elements = new OSElementRLM[elementsScored.size()];
                int idx = 0;
                for (android.util.Pair<OSElementRLM, Integer> item : elementsScored) {
                    elements[idx++] = realm.copyFromRealm(item.first);
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } else {
            elements = new OSElementRLM[0];
        }

        return elements;
    }

    /**
     * Trims, then splits on runs of whitespace. An empty or all-blank string yields one empty
     * string, not an empty array.
     */
    public static String[] splitKeywords(String kws) {
        String searchString = kws.trim();
        return searchString.split("\\s+");
    }

    /**
     * Updates realm db for a given element that has come back from the server
     *
     * @param realm    the realm
     * @param context  the context
     * @param elementData the ele data
     */
    public static IElement update(Realm realm, Context context, CloudObject elementData) {
        IElement element = OSElementRLM.getElement(realm, elementData.getObjectId());
        if (element != null) {
            ElementWrapper.update(realm, context, (IMutableElement)element, elementData);
        } else {
            // no info for element yet
            OSElementRLM realmElement = ElementWrapper.createRealmElement(realm, context, elementData);
            // copyToRealm needs an open write transaction, so callers wrap this in one (see
            // updateAndCommit). The unmanaged object built above is what gets returned; callers
            // use its object ID.
            realm.copyToRealm(realmElement);
            element = realmElement;
        }
        return element;
    }

    /**
     * Wraps update in its own transaction, so the caller must not already be inside one.
     */
    protected static IElement updateAndCommit(Realm realm, Context context, CloudObject elementData) {
        realm.beginTransaction();
        IElement element = update(realm, context, elementData);
        realm.commitTransaction();

        return element;
    }

    /**
     * Update the realm element with the cloud object
     */
    public static void update(Realm realm, Context context, IMutableElement element, CloudObject parseElement) {

        // The cloud copy wins unless the local copy has a real updated time later than the
        // cloud's. Times of 0 or 1 ms count as unset, and equal times re-apply the cloud data.
        Date selfUpdatedTime = element.getUpdatedTime();
        Date parseUpdatedTime = parseElement.getUpdatedAt();

        if (selfUpdatedTime == null // allow the update if there is no valid updated time.
                || selfUpdatedTime.getTime() <= 1 // or if the updated time is unset
                || parseUpdatedTime.getTime() >= selfUpdatedTime.getTime()) { // don't update if realm copy is newer than cloud copy.
            element.setName(parseElement.get(NAME_KEY, ""));

            String assetName = parseElement.getString(ASSET_NAME_KEY);
            if (assetName != null) {
                element.setAssetName(assetName);
            }

            // check if md5 newer, delete asset file
            String md5 = parseElement.getString(MD5_KEY);
            if (md5 != null) {
                // A changed checksum deletes the cached asset and thumbnail. The download methods
                // skip any file that already exists, so this is what forces a fresh copy.
                if (!element.getMd5().equals(md5)) {
                    // delete asset file and thumbnail
                    File oldAssetFile = getSvgFile(context, element);
                    if (oldAssetFile != null && oldAssetFile.exists()) {
                        if (!oldAssetFile.delete()) {
                            Log.e(TAG, "Could not delete overlay asset " + oldAssetFile);
                        }
                    }

                    // and delete thumb
                    File oldThumbFile = getThumbnailFile(realm, context, element);
                    if (oldThumbFile != null && oldThumbFile.exists()) {
                        if (!oldThumbFile.delete()) {
                            Log.e(TAG, "Could not delete thumbnail " + oldThumbFile);
                        }
                    }

                    element.setMd5(md5);
                }
            } else {
                // With no checksum from the cloud, the stored one is cleared but cached files are
                // kept.
                element.setMd5("");
            }

            String type = parseElement.get(TYPE_KEY, ElementType.UNKNOWN.getName());
            element.setType(type);

            // Subtype, searchable, embedded, pack, keywords, version and brandr fields keep their
            // previous values when the key is absent. Name, active and parameters are reset to "",
            // false and "" instead.
            if (parseElement.containsKey(SUBTYPE_KEY)) {
                element.setSubtype(parseElement.get(SUBTYPE_KEY, ""));
            }

            // get the thumbnail and asset urls
            element.setAssetURLString(parseElement.getFileAbsolutePath(ASSET_KEY));
            element.setThumbnailURLString(parseElement.getFileAbsolutePath(THUMBNAIL_KEY));

            element.setUpdatedTime(parseUpdatedTime);
            element.setCreatedTime(parseElement.getCreatedAt());

            element.setActive(parseElement.get(ACTIVE_KEY, false));
            if (parseElement.containsKey(SEARCHABLE_KEY)) {
                element.setSearchable(parseElement.get(SEARCHABLE_KEY, false));
            }
            if (parseElement.containsKey(EMBEDDED_KEY)) {
                element.setEmbedded(parseElement.get(EMBEDDED_KEY, false));
            }
            if (parseElement.containsKey(PACK_KEY)) {
                element.setPackId(parseElement.getPointerId(PACK_KEY));
            }

            if (parseElement.containsKey(KEYWORDS_KEY)) {
                // Keywords are joined with a trailing space, for example ["red","car"] gives "red
                // car ". splitKeywords trims it away. Entries that can't be read as strings are
                // dropped.
                String keywords = "";
                JSONArray parseKeywords = parseElement.getList(KEYWORDS_KEY);
                if (parseKeywords != null) {
                    for (int i = 0; i != parseKeywords.length(); i++) {
                        try {
                            String keyword = parseKeywords.getString(i);
                            keywords += keyword + " ";
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                element.setKeywords(keywords);
            }

            if (parseElement.containsKey(VERSION_KEY)) {
                element.setVersion(parseElement.get(VERSION_KEY, element.getVersion()));
            }

            Object parametersDict = parseElement.getObject(PARAMETERS_KEY);
            String params = parametersDict != null ? parametersDict.toString() : "";
            element.setParamsString(params);

            if (parseElement.containsKey(BRANDR_KEY)) {
                element.setBrandr(parseElement.get(BRANDR_KEY, false));
            }
            if (parseElement.containsKey(BRANDR_TEAM_ELEMENT_KEY)) {
                element.setBrandrTeamElement(parseElement.get(BRANDR_TEAM_ELEMENT_KEY, false));
            }
        }
    }

    /**
     * Each entry is stored through update(Realm, Context, CloudObject), so the caller must hold a
     * write transaction. Unreadable entries are logged and skipped, and one date formatter is
     * shared across the whole array.
     */
    public static void update(Realm realm, Context context, JSONArray parseNewElements) {
        DateFormat formatter = JSONUtils.createDateFormat();
        for (int i = 0; i != parseNewElements.length(); i++) {
            JSONObject dict = null;
            try {
                dict = parseNewElements.getJSONObject(i);
            } catch (JSONException e) {
                Log.e(TAG, "Failed to update a cloud objects", e);
                continue;
            }

            CloudObject element = CloudObject.create(dict, formatter);
            if (element != null) {
                update(realm, context, element);
            }
        }
    }

    /**
     * Builds "<basename>_<objectId>_asset" followed by the extension from the asset name, inside
     * the elements directory. For example, "star.svg" with ID "abc" becomes "star_abc_asset" plus
     * that extension.
     */
    public static File getSvgFile(Context context, IElement mElement) {
        String assetName = mElement.getAssetName();
        String elementId = mElement.getObjectId();
        String assetBasename = FileUtils.removeFileExtension(assetName);
        String destFileNameWithoutExtension = String.format("%s_%s_asset", assetBasename, elementId);
        String destFileName = destFileNameWithoutExtension + FileUtils.getFileExtension(assetName);

        File destFile = new File(getElementsDirectory(context), destFileName);

        // Embedded elements missing from the elements directory fall back to a file named by the
        // bare basename in the app's files directory.
        if (mElement.isEmbedded() && !destFile.exists()) {
            // try to get from filestream path
            File fsPath = context.getFileStreamPath(assetBasename);
            if (fsPath != null) {
                destFile = fsPath;
            } else {
                Log.e(TAG, "Embedded element NOT found in bundle " + assetBasename);
            }
        }

        return destFile;
    }

    /**
     * Builds "<basename>_<objectId><extension>", taking the extension from the thumbnail URL and
     * defaulting to ".png".
     */
    public static File getThumbnailFile(Realm realm, Context context, IElement mElement) {
        String assetName = FileUtils.removeFileExtension(mElement.getAssetName());
        String extension = FileUtils.getFileExtension(mElement.getThumbnailURLString());
        if (extension == null) {
            extension = ".png"; // default to png
        }

        String fullFilename = String.format("%s_%s%s", assetName, mElement.getObjectId(), extension);

        File thumbFile = new File(getElementsDirectory(context), fullFilename);

        if (mElement.isEmbedded() && !thumbFile.exists()) {
            IPack realmPack = PackWrapper.getRealmPack(realm, mElement.getPackId());
            if (realmPack != null) {
                // try to get from filestream path
                String packName = realmPack.getTitle().replace('/', '-');
                String filepath = String.format("%s_%s", packName, mElement.getName());
                File fsPath = context.getFileStreamPath(filepath + ".png");
                if (fsPath != null) {
                    thumbFile = fsPath;
                } else {
                    Log.e(TAG, "Embedded element thumb NOT found in bundle " + filepath);
                }
            }
        }

        return thumbFile;
    }

    /**
     * Initialize with an element and its context
     */
    public ElementWrapper(Context context, IMutableElement element) {
        this.context = context;
        this.element = element;
    }

    /**
     * Returns null for an empty or unparseable parameters string; a parse failure is only logged.
     */
    @Nullable
    public static JSONObject getParametersDictionary(@NonNull IElement element) {
        String paramsString = element.getParamsString();
        if (paramsString.length() == 0) {
            return null;
        } else {
            try {
                JSONObject dict = new JSONObject(paramsString);
                return dict;
            } catch (JSONException e) {
                Log.e(TAG, "Could not parse the parameters \"" + paramsString + "\" from element "+ element.getName(), e);
                return null;
            }
        }
    }

    /**
     * The object ID is set before update because the md5 branch derives asset and thumbnail file
     * names from it.
     */
    protected static OSElementRLM createRealmElement(Realm realm, Context context, CloudObject parseObject) {
        OSElementRLM realmElement = new OSElementRLM();
        realmElement.setObjectId(parseObject.getObjectId());
        ElementWrapper.update(realm, context, realmElement, parseObject);
        return realmElement;
    }

    /**
     * Submits a request for an element name
     * @return a task with the element ID, or the error if the element could not be requested
     */
    protected static Task<String> boltRequestElement(Context context, final String assetName, ElementType type) {
        // Check to see if have the element locally
        Realm realm = null;
        // A local hit returns an already completed task with no cloud call. Lookup is by asset
        // name plus type, so the same name under another type still goes to the cloud.
        try {
            realm = RealmUtils.getDefaultRealm();
            IElement element = getElement(realm, assetName, type);
            if (null != element) {
                return Task.forResult(element.getObjectId());
            }
        }
        finally {
            if (null != realm) {
                realm.close();
            }
        }

        // initialize the source.
        final TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();

        // Create the asset and type parameters and call the cloud function
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("assetName", assetName);
        params.put("assetType", type.getName());

        AssetCloud.callFunction(FETCH_ELEMENTS_FUNCTION_NAME, params, new HandleElementSynced(taskCompletionSource, context) {
            @Override
            protected String getErrorMessageCouldNotFind() {
                return "Couldn't find object with name " + assetName;
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Requests the Element for UUID elementId
     * If the element does not exist, you get the errors.
     */
    private static Task<String> boltRequestElementWithId(@NonNull Context context, @NonNull final String elementId)
    {
        // Check to see if we have the element locally
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            IElement element = OSElementRLM.getElement(realm, elementId);
            if (null != element) {
                return Task.forResult(element.getObjectId());
            }
        }
        finally {
            if (null != realm) {
                realm.close();
            }
        }

        // initialize the source.
        final TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();

        Map<String, Object> params = new HashMap<String, Object>(2);

        List<String> elementIds = new ArrayList<String>(1);
        elementIds.add(elementId);

        params.put("elementIds", elementIds);
        // A zero time keeps the time filter from excluding the requested element.
        params.put("greaterThanTime", 0);

        AssetCloud.callFunction(FETCH_ELEMENTS_FUNCTION_NAME, params, new HandleElementSynced(taskCompletionSource, context) {
            @Override
            protected String getErrorMessageCouldNotFind() {
                return "Couldn't find object with ID " + elementId;
            }
        });
        return taskCompletionSource.getTask();
    }

    /* Getting assets and thumbs for realm elements */
    public static Task<Boolean> getBoltRequestAsset(Context context, final IElement element) {
        // Embedded text elements whose typeface ships in the app's assets need no download. Every
        // other case falls through to the file check.
        if (element.isEmbedded()) {
            ElementType elementType = ElementType.toType(element.getType());
            if (elementType != null) {
                switch (elementType) {
                    case TEXT:
                    case TEXT_CROP:
                        if (TypefaceUtils.hasTypeface(context.getAssets(), element.getAssetName())) {
                            return Task.forResult(true);
                        }
                        break;

                    case BASE_PHOTO:
                    case CROP:
                    case SHAPE:
                        // nothing, always get these
                        break;

                }
            }
        }

        final File destFile = getSvgFile(context, element);
        if (destFile.exists()) {
            return Task.forResult(true);
        } else {
            final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();
            final FileHandler fileHandler = FileHandler.create(element.getAssetURLString(), true);
            final FileFetcher fileFetcher = FileFetcher.getInstance(context);
            fileFetcher.requestFileData(fileHandler, new FileFetcher.FileFetcherResponse() {
                @Override
                public void handle(boolean success, File localFile, String errorString) {
                    // Rechecked because the file may have been written while the download was in
                    // flight.
                    if (destFile.exists()) {
                        // we already have the file somehow.
                        taskCompletionSource.setResult(true);
                    } else if (success && localFile.renameTo(destFile)) {
                        taskCompletionSource.setResult(true);
                    } else {
                        taskCompletionSource.setError(new Exception("unable to download element from server"));
                    }
                }
            });
            return taskCompletionSource.getTask();
        }
    }

    public static Task<Boolean> getBoltRequestThumbnail(Realm realm, Context context, final IElement element) {
        // Don't bother with thumbs for embedded text elements
        if (element.isEmbedded()) {
            ElementType elementType = ElementType.toType(element.getType());
            if(elementType != null) {
                switch (elementType) {
                    case TEXT:
                    case TEXT_CROP:
                        return Task.forResult(true);
                }
            }
        }

        final File destFile = ElementWrapper.getThumbnailFile(realm, context, element);
        if (destFile.exists()) {
            return Task.forResult(true);
        } else {
            final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

            String thumbnailUrlString = element.getThumbnailURLString();
            if (thumbnailUrlString != null && thumbnailUrlString.length() != 0) {
                // we have a thumbnail so grab it
                final FileHandler fileHandler = FileHandler.create(element.getThumbnailURLString(), true);
                final FileFetcher fileFetcher = FileFetcher.getInstance(context);
                fileFetcher.requestFileData(fileHandler, new FileFetcher.FileFetcherResponse() {
                    @Override
                    public void handle(boolean success, File localFile, String errorString) {
                        if (destFile.exists()) {
                            taskCompletionSource.setResult(true);
                        } else if (success && localFile.renameTo(destFile)) {
                            taskCompletionSource.setResult(true);
                        } else {
                            // failed to save file.
                            taskCompletionSource.setError(new Exception("unable to download element thumb from server"));
                        }
                    }
                });
                return taskCompletionSource.getTask();
            } else {
                // An element without a thumbnail URL fails here, and the failure shows up in
                // requestElements' error array.
                return Task.forError(new Exception("No thumbnail for element"));
            }
        }
    }

    protected static Task<Boolean> getBoltRequestAssetAndThumb(Realm realm, Context context, IElement element) {
        final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

        Task<Boolean> assetTask = getBoltRequestAsset(context, element);
        // Asset and thumbnail requests run in parallel.
        Task<Boolean> thumbTask = getBoltRequestThumbnail(realm, context, element);

        List<Task<Boolean>> allAssetRequests = new ArrayList<>();
        allAssetRequests.add(assetTask);
        allAssetRequests.add(thumbTask);

        Task.whenAll(allAssetRequests).continueWithTask(new Continuation<Void, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Void> task) throws Exception {
                // With more than one failure, Bolts reports an AggregateException here.
                Exception error = task.getError();
                if (error != null) {
                    taskCompletionSource.setError(error);
                } else {
                    taskCompletionSource.setResult(true);
                }
                return null;
            }
        });

        return taskCompletionSource.getTask();
    }



    /**
     * The int values are part of the persisted time keys built in syncElements, so renumbering
     * them would restart those syncs from the general time.
     */
    public enum ElementSyncType {
        NONE(0),
        FONTS_ONLY(1),
        ALL(2);

        protected final int value;

        ElementSyncType(int value) {
            this.value = value;
        }

        public int getInt() {
            return value;
        }

        /**
         * Unknown ints map to NONE rather than failing.
         */
        public static ElementSyncType toSyncType(int intValue) {
            for(ElementSyncType type : values()) {
                if(type.getInt() == intValue) {
                    return type;
                }
            }

            return NONE;
        }
    }


    /**
     * A class to handle the response of a single element request
     * When we get something back we do all the checking to deal with errors (Exception vs JSONArray)
     * and if everything checks, we pull out the result JSONObject (as the first item in the array)
     * Because there can be problems with the fetching of resources for element, we have an
     * additional required function to get the right error message and that we override.
     */
    abstract static class HandleElementSynced implements AssetCloud.AssetCloudResponse {

        @NonNull private final TaskCompletionSource<String> taskCompletionSource;
        @NonNull private final Context context;

        /**
         * Syncing an instance
         * @param taskCompletionSource When everything is done, taskCompletionSource gets the element ID as result or the error
         */
        HandleElementSynced(@NonNull TaskCompletionSource<String> taskCompletionSource, @NonNull Context context) {
            this.taskCompletionSource = taskCompletionSource;
            this.context = context;
        }

        /**
         * Only the first entry of the returned list is stored; any further entries are ignored. An
         * empty list fails with the subclass's not-found message.
         */
        @Override
        public void handle(JSONObject response, Exception error) {
            // If hit error getting the result: break now
            if (error != null) {
                taskCompletionSource.setError(error);
                return;
            }
            else
            {
                JSONArray elements;
                try {
                    elements = response.getJSONArray(ELEMENT_LIST_RESULT_NAME);
                } catch (JSONException e) {
                    Log.e(TAG, "Bad result in getting an element: elements is not a list.", e);
                    taskCompletionSource.setError(e);
                    return;
                }

                // At this point, we have a list of elements that are positioned as the first element of the list.
                CloudObject elementData = null;

                if (elements.length() != 0) {
                    try {
                        JSONObject element = elements.getJSONObject(0);

                        elementData = CloudObject.create(element);
                    } catch (JSONException e) {
                        Log.e(TAG, "Bad result in getting an element: List elements does not have CloudObjects.");
                        taskCompletionSource.setError(e);
                        return;
                    }
                }
                // At this point, hopefully the element result data is in elementData, now lets check if the elementData was loaded properly
                if (elementData != null) {
                    Realm realm = null;
                    try {
                        realm = RealmUtils.getDefaultRealm();
                        // The element is committed before the ID is handed out, so continuations
                        // can find it in Realm.
                        IElement realmElement = updateAndCommit(realm, context, elementData);
                        // Finally, after all that, we can return the element ID
                        taskCompletionSource.setResult(realmElement.getObjectId());

                    }
                    finally {
                        if (realm != null)
                            realm.close();
                    }
                }
                // No element came back
                else  {
                    taskCompletionSource.setError(new Exception(getErrorMessageCouldNotFind()));
                    return;
                }
            }
        }

        protected abstract String getErrorMessageCouldNotFind();

    }

    /**
     * Handles one page of a bulk sync. The task result is true when finished and false when
     * another page should be fetched.
     */
    protected static class HandleElementsSynced implements AssetCloud.AssetCloudResponse {
        protected final Context context;
        protected final TaskCompletionSource<Boolean> taskCompletionSource;
        protected final String timePrimaryKey;

        public HandleElementsSynced(Context context, TaskCompletionSource<Boolean> taskCompletionSource, String timePrimaryKey) {
            this.context = context;
            this.taskCompletionSource = taskCompletionSource;
            this.timePrimaryKey = timePrimaryKey;
        }

        @Override
        public void handle(JSONObject response, Exception error) {
            // A failed call leaves the sync cursor untouched.
            if (error != null) {
                Log.e(TAG, "Error syncing elements.", error);
                taskCompletionSource.setError(error);
                return;
            }

            JSONArray elements;
            try {
                elements = response.getJSONArray(ELEMENT_LIST_RESULT_NAME);
            } catch (JSONException e) {
                Log.e(TAG, "Bad result in getting elements to sync: no elements returned.", e);
                taskCompletionSource.setError(e);
                return;
            }

            int limit;
            try {
                // A missing or non-integer "limit" lands here and falls back to the page size.
                // That makes every non-empty page look full, so the sync reports false and callers
                // keep asking until an empty page comes back.
                limit = (int) response.get("limit");
            } catch (Exception e) {
                limit = elements.length(); // no limit given, use the number of elements returned
            }

            Log.d(TAG, "Got " + elements.length() + " elements back. Asked for " + limit);

            // An empty page means nothing newer exists, so the sync is reported as finished.
            if (elements.length() != 0) {
                syncElements(context, taskCompletionSource, elements, limit, timePrimaryKey);
            } else {
                taskCompletionSource.setResult(true);
            }
        }
    }

    /**
     * Stores a whole page and moves the sync cursor in one transaction, so the stored time never
     * moves ahead of the stored elements. The caller's Realm must not already be inside a
     * transaction.
     */
    public static void syncElements(Context context, TaskCompletionSource<Boolean> taskCompletionSource, JSONArray elements, int limit, String timePrimaryKey) {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            realm.beginTransaction();
            update(realm, context, elements);

            // update the last update time after pulling in all the elements.
            JSONObject lastElement = null;
            if(elements.length() != 0) {
                try {
                    lastElement = elements.getJSONObject(elements.length() - 1);
                } catch(JSONException e) {
                    // leave lastElement null
                }
            }

            // The cursor becomes the last entry's updatedAt, and the next request asks for
            // elements newer than it. This assumes entries come back in ascending update order. If
            // the last entry can't be read, the cursor stays put and the same page is fetched
            // again.
            if (lastElement != null) {
                OSUpdateTimeRLM lastUpdate = OSUpdateTimeRLM.getUpdateTime(realm, timePrimaryKey);
                Date lastUpdateTime = CloudObject.getDate(lastElement, "updatedAt", JSONUtils.createDateFormat());
                lastUpdate.setUpdateTime(lastUpdateTime);
            }

            realm.commitTransaction();

            // A page as large as the limit may have more behind it, so false tells the caller to
            // run the sync again. A shorter page means this key is fully caught up.
            if (limit == elements.length()) { // a full page came back, so there may be more to sync
                taskCompletionSource.setResult(false);
            } else {
                taskCompletionSource.setResult(true);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
