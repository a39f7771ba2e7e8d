/*
 * Keeps pack records in the local Realm database in step with the server's packs cloud function,
 * and starts asset downloads for each pack's elements. Requests build a parameter map of pack ids
 * or titles, a greater-than time and an include-elements flag, then call AssetCloud.callFunction.
 * Responses go through updateDatabase, which writes elements before packs in one transaction and
 * merges each pack with update(Realm, IMutablePack, CloudObject). Results come back through Bolts
 * tasks and ICallbackResult callbacks. Methods that open their own default Realm close it in a
 * finally block, while overloads that take a Realm leave closing it to the caller.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all behaviour is static and works on Realm records. An instance only holds a context and
 * a mutable pack.
 */
public class PackWrapper {
    //Cloud Function Parameters
    public static final String CLOUD_PARAMETER_PACK_TITLES = "packTitles";
    /**
     * Value is the single-id list built by getCloudFunctionGetPacksParameters.
     */
    public static final String CLOUD_PARAMETER_IDS = "packIds";
    /**
     * Put as 1 only when syncPacks is called with publicPacks true. Otherwise the key is left out
     * of the map.
     */
    public static final String CLOUD_PARAMETER_PUBLIC = "publicPacks";
    /**
     * Sent as 1 by requestPack and by the id-based parameter builder, so that the response can
     * carry an "elements" array next to "packs".
     */
    public static final String CLOUD_PARAMETER_INCLUDE_ELEMENTS = "includeElements";
    /**
     * A Date lower bound. new Date(0) is sent when nothing is cached for the pack, so the server
     * has no time filter to apply.
     */
    public static final String CLOUD_PARAMETER_GREATER_THAN_TIME = "greaterThanTime";

    //Cloud Return Values
    public static final String CLOUD_RESULT_PACK_CLOUD_OBJECTS = "packs";
    /**
     * Optional in responses. When it is absent, updateDatabase reports the JSONException to its
     * error handler and still writes the packs.
     */
    public static final String CLOUD_RESULT_ELEMENT_CLOUD_OBJECTS = "elements";

    //Keys from return values
    public static final String TAG = "Pack";

    /**
     * The function name and CLOUD_RESULT_PACK_CLOUD_OBJECTS hold the same string, but one names
     * the call and the other is the response key.
     */
    public static final String CLOUD_FUNCTION_GET_PACKS = "packs";

    public static final String OBJECT_ID_KEY = "objectId";
    public static final String TITLE_KEY = "title";
    public static final String SUBTITLE_KEY = "subtitle";
    public static final String LOGO_FILE_KEY = "logoImage2";
    public static final String FEATURED_FILE_KEY = "featuredImage2";
    public static final String FEATURED_IPAD_FILE_KEY = "featuredImageiPad";
    public static final String ELEMENT_IMAGE_FILE_KEY = "elementsImage2";
    public static final String FEATURED_DESCRIPTION_2_KEY = "description2";
    public static final String IS_FEATURED_KEY = "isFeatured";
    public static final String MIN_VERSION_KEY = "minVersion";
    /**
     * Used as the key of the OSUpdateTimeRLM record that stores the last pack sync time, not as a
     * field read from a cloud pack.
     */
    public static final String UPDATE_TIME_KEY = "OSPackRLM";
    /**
     * Read with a default of 3.0 when the cloud pack has no such value, the same as
     * MIN_VERSION_KEY.
     */
    public static final String MIN_ANDROID_VERSION_KEY = "minVersionA";
    public static final String ICON_FILE_KEY = "icon";
    public static final String REMIXES_KEY = "remixes";
    public static final String IS_EMBEDDED_KEY = "isEmbedded";
    public static final String TYPE_KEY = "type";
    public static final String URL_STRING_KEY = "urlString";
    public static final String URL_DESCRIPTION_KEY = "urlDescription";
    public static final String PRODUCT_ID_KEY = "productId";
    public static final String IS_FREE_KEY = "isFree";
    /**
     * Only read in update(Realm, IMutablePack, CloudObject), with a default of 6.
     */
    private static final String FREE_COUNT_KEY = "freeItemCount";
    public static final String IS_HIDDEN_KEY = "isHidden";

    /**
     * Called either with a pack and a null exception, or with null and the failure.
     */
    public interface PackRequestResponse {
        void handle(IPack pack, Exception e);
    };

    protected final Context context;
    /**
     * Typed as mutable so that the update(Realm, IMutablePack, CloudObject) setters can be applied
     * to it.
     */
    protected final IMutablePack pack;

    /**
     * Check if this pack is a link pack
     *
     * @param packId the id of the pack being handled.
     * @return true if the pack exists and is a link pack
     */
    public static boolean isLinkPack(@NonNull String packId) {
        // Opens and closes a default Realm around the Realm-taking overload, so the answer is only
        // a boolean and no Realm object leaves this method.
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            return isLinkPack(realm, packId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Check if this pack is a link pack
     *
     * @param realm the realm to get the pack information from
     * @param packId the id of the pack being handled.
     * @return true if the pack exists and is a link pack
     */
    public static boolean isLinkPack(@NonNull Realm realm, @NonNull String packId) {
        // A pack missing from the database counts as not a link pack, rather than an error.
        OSPackRLM pack = getRealmPack(realm, packId);
        return pack != null && OSPackRLM.isLinkPack(pack);
    }

    /**
     * Looks the pack up by its objectId field. Returns null when no record matches.
     */
    @Nullable
    public static OSPackRLM getRealmPack(Realm realm, String packId) {
        return RealmUtils.getRealmObject(realm, OSPackRLM.class, "objectId", packId);
    }

    public static OSPackRLM getPackByName(Realm realm, String packName) {
        return RealmUtils.getRealmObject(realm, OSPackRLM.class, "title", packName);
    }

    /**
     * Passes straight through to ElementWrapper.
     */
    public static IElement getElement(String packName, String elementName) {
        return ElementWrapper.getElement(packName, elementName);
    }

    /**
     * Forwards an element error to the wrapped callback with a null result, then records the
     * error. The owner can then tell after updateDatabase returns that the callback has already
     * fired.
     */
    protected static class ElementErrorHandler implements ICallbackResult<Void> {
        @NonNull
        private final ICallbackResult<String> onElementFilesDownloaded;
        @Nullable
        public Exception error = null;

        public ElementErrorHandler(@NonNull ICallbackResult<String> onElementFilesDownloaded) {
            this.onElementFilesDownloaded = onElementFilesDownloaded;
        }

        @Override
        public void resultReceived(Void result, Exception err) {
            onElementFilesDownloaded.resultReceived(null, err);
            // Set after forwarding. PackElementAssetCloudResponse reads this field once
            // updateDatabase has returned.
            this.error = err;
        }
    }

    /**
     * Handles a packs response. It writes the data to the database, starts element file downloads
     * for the pack it got back, and completes the task with true or with the error.
     */
    protected static class PackElementAssetCloudResponse implements AssetCloud.AssetCloudResponse {
        protected final Context context;
        protected final TaskCompletionSource<Boolean> taskCompletionSource;
        @Nullable
        protected ICallbackResult<String> onElementFilesDownloaded;
        @Nullable
        protected final String defaultPackId;

        /**
         * @param context the context used to do the update
         * @param taskCompletionSource this is set to true once the response has been handled, or to the error otherwise
         * @param defaultPackId when a pack is requested by name and it is cached then
         *                      it does not go back to the server and we don't know its ID.
         *                      When no IDs are returned, the request is assumed to be for a cached pack
         *                      and this ID is what we guess as the ID. Under normal circumstances this
         *                      is the ID but it could accidentally be wrong.
         */
        public PackElementAssetCloudResponse(Context context, TaskCompletionSource<Boolean> taskCompletionSource, @Nullable ICallbackResult<String> onElementFilesDownloaded, @Nullable String defaultPackId) {
            this.context = context;
            this.taskCompletionSource = taskCompletionSource;
            this.onElementFilesDownloaded = onElementFilesDownloaded;
            this.defaultPackId = defaultPackId;
        }

        @Override
        public void handle(JSONObject json, Exception err) {
            // A network or server error fails both the task and the file callback. No Realm is
            // opened on this path.
            if (err != null) {
                taskCompletionSource.setError(err);
                if (onElementFilesDownloaded != null) {
                    onElementFilesDownloaded.resultReceived(null, err);
                }
            } else {
                Realm realm = null;
                try {
                    // A Realm of its own is opened here because this handler may run on a
                    // different thread from the request, and it is closed in the finally below.
                    realm = RealmUtils.getDefaultRealm();
                    OSPackRLM threadRealmPack;
                    try {
                        // The handler is only made when there is a callback to forward to. With
                        // null, updateDatabase logs a missing "elements" array instead.
                        ElementErrorHandler elementErrorHandler = null;
                        if (onElementFilesDownloaded != null) {
                            elementErrorHandler = new ElementErrorHandler(onElementFilesDownloaded);
                        }
                        // Returns the last pack written from the response, or null when the
                        // response held no usable pack.
                        threadRealmPack = PackWrapper.updateDatabase(realm, context, json, elementErrorHandler);
                        // A handler that has reported an error has already called back, so the
                        // callback is not called a second time.
                        if (elementErrorHandler != null && elementErrorHandler.error != null) {
                            onElementFilesDownloaded = null;
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Could not get the pack information from updating a pack.", e);
                        taskCompletionSource.setError(e);
                        if (onElementFilesDownloaded != null) {
                            onElementFilesDownloaded.resultReceived(null, e);
                        }
                        // Returning here skips setResult(true). The finally still closes the
                        // Realm.
                        return;
                    }

                    //Check if we need to go download more now that the pack information has been updated from the server...
                    if (threadRealmPack != null) {
                        // When a response holds several packs, only the last one's elements get
                        // downloaded. The callback may be null here, either because none was given
                        // or because it was cleared above.
                        downloadAllElementFiles(realm, context, threadRealmPack, onElementFilesDownloaded);
                    } else if (onElementFilesDownloaded != null) {
                        // No pack came back, for example because nothing was newer than the
                        // greater-than time. This is reported as success under defaultPackId. For
                        // requestPack that value is the pack title, not an id.
                        onElementFilesDownloaded.resultReceived(defaultPackId, null);
                    }
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
                // Runs after the Realm is closed. The element downloads started above are
                // asynchronous, so the task can complete before they finish. It still completes
                // with true after an element error was reported through the callback.
                taskCompletionSource.setResult(true);
            }
        }
    }

    /**
     * When updating packs this tries to get all of the elements in the pack and will also grab their
     * assets. This is sort of a pre-caching mechanism.
     *
     * @param realm the realm that we'll use to get update the information in the packs (e.g. not a temp realm for a different thread)
     * @param context the context used for doing the file downloads
     * @param pack the pack that has the files that we're updating
     */
    public static void downloadAllElementFiles(Realm realm, Context context, IPack pack, @Nullable ICallbackResult<String> onElementFilesDownloaded) {
        // Makes one Bolts task per element, each fetching that element's asset and thumbnail.
        Collection<Task<Boolean>> tasks = new ArrayList<>();
        for (OSElementRLM element : pack.getElements()) {
            tasks.add(ElementWrapper.getBoltRequestAssetAndThumb(realm, context, element));
        }
        final String packId = pack.getObjectId();
        // whenAll waits for every element task and faults if any of them faulted. A pack with no
        // elements completes at once, and the callback gets the pack id with no error.
        Task.whenAll(tasks).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                Exception err = task.getError();
                if (err != null) {
                    Log.e(TAG, "Error downloading all of the files for the elements in " + packId, err);
                    if (onElementFilesDownloaded != null) {
                        onElementFilesDownloaded.resultReceived(packId, err);
                    }
                } else {
                    if (onElementFilesDownloaded != null) {
                        onElementFilesDownloaded.resultReceived(packId, null);
                    }
                }
                return null;
            }
        });
    }

    /**
     * A fresh mutable map is needed because the overload writes its own keys into it. This form
     * always asks for public packs.
     */
    public static Task<Boolean> syncPacks() {
        Map<String, Object> params = new HashMap<String, Object>();
        return syncPacks(params, true);
    }

    /**
     * Download packs that have been updated. The parameters let the server decide which packs should be included.
     * This does not set the limit parameter automatically.
     *
     * @param params basic parameters. Could be used to specify a limit.
     * @param publicPacks true if we want to request public packs from the server, false if we want the other packs
     * @return false when a limit was hit. true the entire library was downloaded. This does not account for downloaded files.
     */
    public static Task<Boolean> syncPacks(@NonNull final Map<String, Object> params, final boolean publicPacks) {
        // The task completes with false when a full batch came back, so the caller may need to
        // call again. It completes with true when the batch was smaller than the limit or empty.
        final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

        // The stored time of the last sync. Only packs changed after it are requested.
        Date lastUpdateDateForPacks = OSUpdateTimeRLM.getLastUpdateDate(UPDATE_TIME_KEY);
        // This writes into the caller's map, so a reused map keeps these keys.
        params.put(CLOUD_PARAMETER_GREATER_THAN_TIME, lastUpdateDateForPacks);
        if (publicPacks) {
            params.put(CLOUD_PARAMETER_PUBLIC, 1);
        }

        AssetCloud.callFunction(CLOUD_FUNCTION_GET_PACKS, params, new AssetCloud.AssetCloudResponse() {

            @Override
            public void handle(JSONObject response, Exception e) {

                if (e != null) {
                    //Error Connecting
                    Log.e(TAG, "error refreshing packs", e);
                    taskCompletionSource.setError(e);
                } else {
                    JSONArray cloudPacks;
                    try {
                        // A response without a "packs" array fails the task. Nothing is written.
                        cloudPacks = response.getJSONArray(CLOUD_RESULT_PACK_CLOUD_OBJECTS);
                    } catch (JSONException je) {
                        Log.e(TAG, "Error reading the results to refresh the packs");
                        taskCompletionSource.setError(je);
                        return;
                    }
                    if (cloudPacks.length() > 0) {
                        // Used below to tell a full batch from the last one.
                        int limit;
                        try {
                            // A missing or non-Integer "limit" in the response ends up here as 0. With
                            // limit 0, any non-empty batch reports true, meaning complete.
                            limit = (int) response.get("limit");
                        } catch (Exception exception) {
                            Log.e(TAG, "Error reading the limit to refreshing the packs.", exception);
                            limit = 0;
                        }
                        // %d expects the int limit, which the cast above produces.
                        Log.d(TAG, String.format("Got %d packs back. Asked for %d.", cloudPacks.length(), limit));

                        Realm realm = null;
                        try {
                            realm = RealmUtils.getDefaultRealm();
                            // beginTransaction() needs to be called before adding or updating any objects in the database
                            realm.beginTransaction();

                            // After the loop this holds what CloudObject.create returned for the
                            // last readable entry. If that was null, the stored sync time is not
                            // advanced, even when earlier packs were written.
                            CloudObject updatePack = null;
                            DateFormat dateFormat = JSONUtils.createDateFormat();
                            // Entries that are not JSON objects are logged and skipped. They do
                            // not fail the sync.
                            for (int i = 0; i != cloudPacks.length(); i++) {
                                JSONObject cloudPackJSON;
                                try {
                                    cloudPackJSON = cloudPacks.getJSONObject(i);
                                } catch (JSONException exception) {
                                    Log.e(TAG, "Error reading pack to refresh", exception);
                                    continue;
                                }
                                // A null result means the entry could not be turned into a
                                // CloudObject, and it is skipped.
                                updatePack = CloudObject.create(cloudPackJSON, dateFormat);
                                if (updatePack != null) {
                                    // An existing managed record is changed in place inside the
                                    // open transaction. A new one is built unmanaged and then
                                    // copied into the Realm.
                                    OSPackRLM realmUpdatePack = getRealmPack(realm, updatePack.getObjectId());
                                    if (realmUpdatePack != null) {
                                        //Update
                                        update(realm, realmUpdatePack, updatePack);
                                    } else {
                                        //Create
                                        realmUpdatePack = createRealmPack(realm, updatePack);
                                        realm.copyToRealm(realmUpdatePack);
                                    }
                                }
                            }
                            // The next sync asks only for packs newer than this, so it takes the
                            // updatedAt of the last pack in the batch.
                            if (updatePack != null) {
                                OSUpdateTimeRLM updateTime = OSUpdateTimeRLM.getUpdateTime(realm, UPDATE_TIME_KEY);
                                updateTime.setUpdateTime(updatePack.getUpdatedAt());
                            }

                            // after creating the objects we commit the transaction
                            realm.commitTransaction();

                            // A batch as large as the limit means more may remain. With limit 50:
                            // 50 packs gives false, and 30 gives true.
                            if (limit == cloudPacks.length()) {
                                taskCompletionSource.setResult(false);
                            } else {
                                taskCompletionSource.setResult(true);
                            }
                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    } else {
                        // An empty array means nothing changed since the stored time, so the
                        // library counts as complete.
                        taskCompletionSource.setResult(true);
                    }
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * The cast picks the four-argument overload that takes a callback.
     */
    public static void requestPack(Context context, final String packName, final PackRequestResponse handler) {
        requestPack(context, packName, handler, (ICallbackResult<String>)null);
    }

    /**
     * A cached pack with that title is used only if it has elements. Otherwise the pack is fetched
     * from the server by title, with its elements, and looked up again by title once the response
     * is stored.
     */
    public static void requestPack(Context context, final String packName, @Nullable final PackRequestResponse handler, @Nullable ICallbackResult<String> onElementFilesDownloaded) {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            // If several packs share the title, the first result is used.
            RealmResults<OSPackRLM> packs = realm.where(OSPackRLM.class).equalTo(TITLE_KEY, packName).findAll();
            if (packs.size() != 0) {
                OSPackRLM pack = packs.first();
                // A cached pack with zero elements is treated as missing, so it is fetched again
                // with its elements.
                if (pack.getElements().size() != 0) {
                    if (handler != null) {
                        // The handler is called synchronously, before the downloads begin, and
                        // gets the record from this Realm while it is still open.
                        handler.handle(pack, null);
                    }
                    // The return below still runs the finally, which closes this Realm after the
                    // downloads have been started.
                    downloadAllElementFiles(realm, context, pack, onElementFilesDownloaded);
                    return;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not search for the pack " + packName, e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Asks for the pack by title. A time of 0 returns it whatever its age, and includeElements
        // brings its elements along.
        Map<String, Object> params = new HashMap<>();
        List<Object> packNames = new ArrayList<>();
        packNames.add(packName);
        params.put(CLOUD_PARAMETER_PACK_TITLES, packNames);
        params.put(CLOUD_PARAMETER_GREATER_THAN_TIME, new Date(0));
        params.put(CLOUD_PARAMETER_INCLUDE_ELEMENTS, 1);
        TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();
        // The pack name is passed as defaultPackId, so an empty pack list still reports success to
        // the file callback.
        AssetCloud.callFunction(CLOUD_FUNCTION_GET_PACKS, params, new PackElementAssetCloudResponse(context, taskCompletionSource, onElementFilesDownloaded, packName));
        // Runs once the response handler has completed the task. The pack is looked up by title in
        // a new Realm, because the Realm opened above is already closed.
        taskCompletionSource.getTask().continueWithTask(new Continuation<Boolean, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Boolean> task) throws Exception {
                Exception error = task.getError();
                if (error != null) {
                    Log.e(TAG, "Could not get pack.", error);
                    if (handler != null) {
                        handler.handle(null, task.getError());
                    }
                } else {
                    Realm threadRealm = null;
                    try {
                        threadRealm = RealmUtils.getDefaultRealm();
                        OSPackRLM threadRealmPack = threadRealm.where(OSPackRLM.class).equalTo(TITLE_KEY, packName).findFirst();
                        if (handler != null) {
                            if (threadRealmPack != null) {
                                handler.handle(threadRealmPack, null);
                            } else {
                                handler.handle(null, new Exception("pack with id not found"));
                            }
                        }
                    } finally {
                        if (threadRealm != null) {
                            threadRealm.close();
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * Passing a bare null resolves to the four-argument overload with a null file callback.
     */
    public static void requestPackWithId(Context context, final String packId, PackRequestResponse handler) {
        requestPackWithId(context, packId, handler, null);
    }

    /**
     * Unlike requestPack, any cached record with this id is used, even one with no elements.
     * Otherwise the pack is fetched with update and looked up again by id.
     */
    public static void requestPackWithId(final Context context, final String packId, @Nullable final PackRequestResponse handler, @Nullable ICallbackResult<String> onElementFilesDownloaded) {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            OSPackRLM pack = getRealmPack(realm, packId);
            if (pack != null) {
                if (handler != null) {
                    handler.handle(pack, null);
                }
                // The file downloads start before the finally below closes this Realm.
                downloadAllElementFiles(realm, context, pack, onElementFilesDownloaded);
                return;
            }
            // The Realm is used only to build the request parameters. For a pack that is not
            // cached, the time sent is Date(0).
            Task<Boolean> updateTask = update(realm, context, packId, onElementFilesDownloaded);
            // This may run after the outer finally has closed realm, so the continuation opens its
            // own.
            updateTask.continueWithTask(new Continuation<Boolean, Task<Void>>() {
                @Override
                public Task<Void> then(Task<Boolean> task) throws Exception {
                    Exception error = task.getError();
                    if (error != null) {
                        // Logged at debug level here, while requestPack logs the same failure as
                        // an error.
                        Log.d(TAG, "Could not get pack.", error);
                        if (handler != null) {
                            handler.handle(null, task.getError());
                        }
                    } else {
                        Realm threadRealm = null;
                        try {
                            threadRealm = RealmUtils.getDefaultRealm();
                            OSPackRLM threadRealmPack = getRealmPack(threadRealm, packId);
                            if (handler != null) {
                                if (threadRealmPack != null) {
                                    handler.handle(threadRealmPack, null);
                                } else {
                                    handler.handle(null, new Exception("pack with id not found"));
                                }
                            }
                        } finally {
                            if (threadRealm != null) {
                                threadRealm.close();
                            }
                        }
                    }
                    return null;
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Get the max version of any layer in the pack.
     */
    public static int getLayerVersion(@NonNull String packId) throws LayerVersionErrorPackMissing {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            return getLayerVersion(realm, packId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Get the max version of any layer in the pack.
     */
    public static int getLayerVersion(@NonNull Realm realm, @NonNull String packId) throws LayerVersionErrorPackMissing {
        // A missing pack is reported with its id in the exception.
        IPack thePack = getRealmPack(realm, packId);
        if (thePack == null) {
            throw new LayerVersionErrorPackMissing(packId);
        }
        return getLayerVersion(thePack);
    }
    /**
     * Get the max version of any layer in the pack.
     */
    private static int getLayerVersion(IPack pack) {
        // Starting at 0 makes a pack with no elements report 0. Element versions 2, 5 and 3 give
        // 5.
        int version = 0;
        for (OSElementRLM element : pack.getElements()) {
            int elementVersion = element.getVersion();
            version = Math.max(version, elementVersion);
        }
        return version;
    }

    /**
     * Stores the context and pack as given.
     */
    public PackWrapper(Context context, IMutablePack pack) {
        this.context = context;
        this.pack = pack;
    }

    /**
     * The id is set before the merge so the new record is keyed. The pack is returned unmanaged,
     * and callers copy it into the Realm inside their transaction.
     */
    protected static OSPackRLM createRealmPack(Realm realm, CloudObject cloudPack) {
        OSPackRLM newPack = new OSPackRLM();
        newPack.setObjectId(cloudPack.getObjectId());
        update(realm, newPack, cloudPack);
        return newPack;
    }

    /**
     * The Realm is only used to build the parameters. The returned task completes later, from the
     * response handler.
     */
    @NonNull
    public static Task<String> updateMetadataOnly(@NonNull Context context, @NonNull String packId) {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            return updateMetadataOnly(realm, context, packId);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Sends the same request as update, including elements, but writes the response through
     * updateDatabase with no error handler and starts no file downloads. The task completes with
     * packId.
     */
    @NonNull
    private static Task<String> updateMetadataOnly(@NonNull Realm realm, @NonNull final Context context, @NonNull final String packId) {
        final TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();
        Map<String, Object> params = getCloudFunctionGetPacksParameters(realm, packId);
        AssetCloud.callFunction(CLOUD_FUNCTION_GET_PACKS, params, new AssetCloud.AssetCloudResponse() {
            @Override
            public void handle(JSONObject response, Exception err) {
                // A response is handled before the error is checked. When neither a response nor
                // an error is present, a generic exception is set.
                if (response != null) {
                    try {
                        // This form opens its own Realm, because the Realm used to build the
                        // request has been closed by the time the response arrives.
                        updateDatabase(context, response, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        taskCompletionSource.setError(e);
                        return;
                    }
                    taskCompletionSource.setResult(packId);
                } else if (err != null) {
                    taskCompletionSource.setError(err);
                } else {
                    taskCompletionSource.setError(new Exception("Failed to get a response in fetching packs."));
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    /**
     * Wraps the Realm-taking overload with a default Realm that is opened and closed around the
     * call.
     */
    @Nullable
    public static OSPackRLM updateDatabase(@NonNull Context context, @NonNull JSONObject json, @Nullable ICallbackResult<?> elementDownloadErrorHandler) throws JSONException {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            return updateDatabase(realm, context, json, elementDownloadErrorHandler);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Update the database after the response from the server includes a updated pack. This might also update the elements
     *
     * @return null if the pack could not be found, an OSPackRLM object otherwise.
     * @throws JSONException if the pack could not be found.
     */
    @Nullable
    public static OSPackRLM updateDatabase(@NonNull Realm realm, @NonNull Context context, @NonNull JSONObject json, @Nullable ICallbackResult<?> elementDownloadErrorHandler) throws JSONException {
        // Tracks the last pack handled in the loop below, which is what gets returned.
        OSPackRLM pack = null;
        // A missing "packs" array throws to the caller, before any write.
        JSONArray packs = json.getJSONArray(CLOUD_RESULT_PACK_CLOUD_OBJECTS);
        JSONArray elements;
        // Elements are optional. A missing array is reported or logged, and the packs are still
        // processed.
        try {
            elements = json.getJSONArray(CLOUD_RESULT_ELEMENT_CLOUD_OBJECTS);
        } catch (JSONException e) {
            // With a handler, the failure goes to it instead of the log. ElementErrorHandler then
            // passes it on to the file callback.
            if (elementDownloadErrorHandler == null) {
                Log.e(TAG, "Could not get the element information from updating a pack.", e);
            } else {
                elementDownloadErrorHandler.resultReceived(null, e);
            }
            elements = null;
        }

        // The transaction is only opened when there is something to write. With empty packs and
        // empty or missing elements, nothing is written and null is returned.
        if (packs.length() != 0 || (elements != null && elements.length() != 0)) {
            realm.beginTransaction();

            //First update elements, since packs have links to elements.
            if (elements != null) {
                // ElementWrapper.update writes inside the transaction opened above.
                ElementWrapper.update(realm, context, elements);
            }

            //Now load the packs, which refer to the Elements that were just created.
            DateFormat dateFormat = JSONUtils.createDateFormat();
            // Entries that are not JSON objects are logged and skipped. The rest of the array is
            // still processed.
            for (int i = 0; i != packs.length(); i++) {
                JSONObject cloudPackJSON;
                try {
                    cloudPackJSON = packs.getJSONObject(i);
                } catch (JSONException e) {
                    Log.e(TAG, "Could not get pack to update", e);
                    continue;
                }
                CloudObject cloudPack = CloudObject.create(cloudPackJSON, dateFormat);
                if (cloudPack != null) {
                    pack = getRealmPack(realm, cloudPack.getObjectId());
                    if (pack != null) {
                        update(realm, pack, cloudPack);
                    } else {
                        pack = createRealmPack(realm, cloudPack);
                        realm.copyToRealm(pack);
                    }
                }
            }
            // Commits the element and pack changes together.
            realm.commitTransaction();
        }
        // Null when the array was empty or no entry produced a CloudObject.
        return pack;
    }

    /**
     * Update a pack and it's associated elements
     *
     *
     * @param context to perform the download with
     * @param packIds the ids of the pack to update
     * @return a Task that completes once the requests for all of the packs have been handled
     */
    public static Task<Boolean> update(final Context context, final String[] packIds) {
        // Both callbacks null: no per-pack file tracking. Only the server responses are chained.
        return update(context, packIds, null, null);
    }

    /**
     * Reports once with every pack id after all file downloads have ended.
     */
    public static Task<Boolean> update(final Context context, final String[] packIds, @Nullable ICallbackResult<List<String>> onElementFilesDownloaded) {
        return update(context, packIds, null, onElementFilesDownloaded);
    }

    /**
     * Requests run one at a time: each starts in a continuation of the previous request's task.
     * continueWithTask runs even after a fault, so one failed pack does not stop the rest. An
     * empty array returns a task already completed with true.
     */
    public static Task<Boolean> update(final Context context, final String[] packIds, @Nullable final ICallbackResult<String> onPackFilesDownloaded, @Nullable final ICallbackResult<List<String>> onElementFilesDownloaded) {
        Task<Boolean> lastParseRequestTask = Task.forResult(true);
        final List<Task<String>> fileTasks = new ArrayList<>();
        // A per-pack callback is only made when a caller watches downloads. Without one, the
        // downloads still run but report to nobody.
        final boolean isFileDownloadWatched = onPackFilesDownloaded != null || onElementFilesDownloaded != null;

        for (final String packId : packIds) {
            // Completes with the pack id from that pack's file callback, or with its error.
            final TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();

            lastParseRequestTask = lastParseRequestTask.continueWithTask(new Continuation<Boolean, Task<Boolean>>() {
                        @Override
                        public Task<Boolean> then(Task<Boolean> task) throws Exception {
                            // This overload opens its own Realm, only to build the request.
                            return update(context, packId, isFileDownloadWatched ? new ICallbackResult<String>() {
                                        @Override
                                        public void resultReceived(final String updatedPackId, final Exception error) {
                                            if (onPackFilesDownloaded != null) {
                                                onPackFilesDownloaded.resultReceived(updatedPackId, error);
                                            }

                                            if (error != null) {
                                                taskCompletionSource.setError(error);
                                            } else {
                                                taskCompletionSource.setResult(updatedPackId);
                                            }
                                        }
                                    } : null);
                        }
                    }
            );

            // Collected only when the list callback exists. With just onPackFilesDownloaded, these
            // tasks are completed but never awaited.
            if (onElementFilesDownloaded != null) {
                fileTasks.add(taskCompletionSource.getTask());
            }
        }

        if (onElementFilesDownloaded != null) {
            // whenAll only waits for completion. Faults are read one by one below.
            Task.whenAll(fileTasks).continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    Exception exception = null;
                    List<String> updatedPackIds = new ArrayList<>(fileTasks.size());
                    // The list follows packIds order. A faulted task adds its null result, and the
                    // exception holds the last fault. With ids a, b, c where b fails, the callback
                    // gets [a, null, c] and b's error.
                    for (Task<String> fileTask : fileTasks) {
                        if (fileTask.isFaulted()) {
                            exception = fileTask.getError();
                        }
                        updatedPackIds.add(fileTask.getResult());
                    }
                    onElementFilesDownloaded.resultReceived(updatedPackIds, exception);
                    return null;
                }
            });
        }

        // This tracks the server responses of the last pack only, not the file downloads.
        return lastParseRequestTask;
    }

    /**
     * Update a pack and it's associated elements
     *
     * @param context to perform the download with
     * @param packId the parse id of the pack to update
     * @return a Task that completes with true once the response from the server has been handled
     */
    public static Task<Boolean> update(final Context context, final String packId, @Nullable ICallbackResult<String> onElementFilesDownloaded) {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            return update(realm, context, packId, onElementFilesDownloaded);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Update a pack and it's associated elements
     *
     * @param context to perform the download with
     * @param packId the parse id of the pack to update
     * @return a Task that completes with true once the response from the server has been handled
     */
    protected static Task<Boolean> update(Realm realm, final Context context, final String packId, @Nullable ICallbackResult<String> onElementFilesDownloaded) {
        final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

        Map<String, Object> params = getCloudFunctionGetPacksParameters(realm, packId);
        AssetCloud.callFunction(CLOUD_FUNCTION_GET_PACKS, params, new PackElementAssetCloudResponse(context, taskCompletionSource, onElementFilesDownloaded, packId));
        return taskCompletionSource.getTask();
    }

    @NonNull
    protected static Map<String, Object> getCloudFunctionGetPacksParameters(@NonNull Realm realm, @NonNull String packId) {
        List<String> packIds = new ArrayList<>();
        packIds.add(packId);

        Date latestUpdateTime = getLatestUpdateTime(realm, packId);
        return getCloudFunctionGetPacksParameters(packIds, latestUpdateTime);
    }

    @NonNull
    private static Map<String, Object> getCloudFunctionGetPacksParameters(@NonNull List<String> packIds, @NonNull Date latestUpdateTime) {
        Map<String, Object> params = new HashMap<>(3);
        params.put(CLOUD_PARAMETER_IDS, packIds);
        params.put(CLOUD_PARAMETER_GREATER_THAN_TIME, latestUpdateTime);
        params.put(CLOUD_PARAMETER_INCLUDE_ELEMENTS, 1);
        return params;
    }

    @NonNull
    protected static Date getLatestUpdateTime(@NonNull Realm realm, @NonNull String packId) {
        Date latestUpdateTime;
        IPack pack = getRealmPack(realm, packId);
        if (pack == null) {
            latestUpdateTime = new Date(0);
        } else {
            latestUpdateTime = getLatestUpdateTime(pack);
        }
        return latestUpdateTime;
    }

    @NonNull
    protected static Date getLatestUpdateTime(@NonNull IPack pack) {
        Date latestTime = null;
        for (OSElementRLM realmElement : pack.getElements()) {
            Date updatedTime = realmElement.getUpdatedTime();
            if (latestTime == null || updatedTime.getTime() > latestTime.getTime()) {
                latestTime = updatedTime;
            }
        }
        if (latestTime == null) {
            latestTime = new Date(0);
        }
        return latestTime;
    }

    /**
     * The cloud values are applied only when the local time is at most 1 ms, as on a record that
     * was never set, or the cloud time is not older. With local 1000, a cloud time of 1000 is
     * applied and 900 is skipped. Changes to a managed pack need the caller's open write
     * transaction.
     */
    protected static void update(Realm realm, IMutablePack pack, CloudObject cloudPack) {
        Date packRealmUpdatedTime = pack.getUpdatedTime();
        Date cloudUpdatedTime = cloudPack.getUpdatedAt();
        if (packRealmUpdatedTime.getTime() <= 1 || cloudUpdatedTime.getTime() >= packRealmUpdatedTime.getTime()) {
            // Title is always overwritten, with "" when absent. The optional fields below change
            // only when their key is present, so missing keys keep the old values.
            pack.setTitle(cloudPack.get(TITLE_KEY, ""));
            if (cloudPack.containsKey(SUBTITLE_KEY)) {
                pack.setSubtitle(cloudPack.get(SUBTITLE_KEY, ""));
            }
            if (cloudPack.containsKey(PRODUCT_ID_KEY)) {
                pack.setProductId(cloudPack.get(PRODUCT_ID_KEY, ""));
            }
            if (cloudPack.containsKey(URL_STRING_KEY)) {
                pack.setUrlString(cloudPack.get(URL_STRING_KEY, ""));
            }
            if (cloudPack.containsKey(URL_DESCRIPTION_KEY)) {
                pack.setUrlDescription(cloudPack.get(URL_DESCRIPTION_KEY, ""));
            }
            if (cloudPack.containsKey(IS_FEATURED_KEY)) {
                pack.setFeatured(cloudPack.get(IS_FEATURED_KEY, false));
            }
            if (cloudPack.containsKey(IS_EMBEDDED_KEY)) {
                pack.setEmbedded(cloudPack.get(IS_EMBEDDED_KEY, false));
            }
            if (cloudPack.containsKey(IS_FREE_KEY)) {
                pack.setFree(cloudPack.get(IS_FREE_KEY, false));
            }
            if (cloudPack.containsKey(IS_HIDDEN_KEY)) {
                pack.setHidden(cloudPack.get(IS_HIDDEN_KEY, false));
            }
            // The minimum versions are always written and fall back to 3.0 when absent, unlike the
            // optional fields above.
            pack.setMinVersion(cloudPack.getDouble(MIN_VERSION_KEY, 3.0));
            pack.setMinVersionAndroid(cloudPack.getDouble(MIN_ANDROID_VERSION_KEY, 3.0));
            // Stored so that the next merge compares against this time.
            pack.setUpdatedTime(cloudUpdatedTime);
            pack.setCreatedTime(cloudPack.getCreatedAt());
            // File fields store the absolute path from the CloudObject, and only when the key is
            // present.
            if (cloudPack.containsKey(ICON_FILE_KEY)) {
                pack.setIconFileURLString(cloudPack.getFileAbsolutePath(ICON_FILE_KEY));
            }
            if (cloudPack.containsKey(LOGO_FILE_KEY)) {
                pack.setLogo2FileURLString(cloudPack.getFileAbsolutePath(LOGO_FILE_KEY));
            }
            if (cloudPack.containsKey(FEATURED_FILE_KEY)) {
                pack.setFeatured2FileURLString(cloudPack.getFileAbsolutePath(FEATURED_FILE_KEY));
            }
            if (cloudPack.containsKey(FEATURED_IPAD_FILE_KEY)) {
                pack.setFeaturediPadFileURLString(cloudPack.getFileAbsolutePath(FEATURED_IPAD_FILE_KEY));
            }
            if (cloudPack.containsKey(ELEMENT_IMAGE_FILE_KEY)) {
                pack.setElements2FileURLString(cloudPack.getFileAbsolutePath(ELEMENT_IMAGE_FILE_KEY));
            }
            if (cloudPack.containsKey(FEATURED_DESCRIPTION_2_KEY)) {
                pack.setFeaturedDescription2(cloudPack.get(FEATURED_DESCRIPTION_2_KEY, ""));
            }
            if (cloudPack.containsKey(TYPE_KEY)) {
                pack.setType(cloudPack.get(TYPE_KEY, "unknown"));
            }
            if (cloudPack.containsKey(FREE_COUNT_KEY)) {
                pack.setFreeItemCount(cloudPack.get(FREE_COUNT_KEY, 6));
            }

            // Stored as the string form of whatever object the server sent.
            Object remixes = cloudPack.getObject(REMIXES_KEY);
            if (remixes != null) {
                pack.setPackRemixIdsString(remixes.toString());
            }

            // A present elementIds list replaces the pack's element links entirely. The ids must
            // already be in the Realm, which is why updateDatabase writes elements first.
            JSONArray elementIds = cloudPack.getList("elementIds");
            if (elementIds != null) {
                pack.getElements().clear();
                for (int i = 0; i != elementIds.length(); i++) {
                    String elementId;
                    try {
                        elementId = elementIds.getString(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        continue;
                    }

                    // Unknown ids are logged and left out, so the pack can end up with fewer
                    // elements than the server listed.
                    OSElementRLM realmElement = OSElementRLM.getElement(realm, elementId);
                    if (realmElement != null) {
                        pack.getElements().add(realmElement);
                    } else {
                        Log.e(TAG, "Could not find " + elementId + " to add to the pack.");
                    }
                }
            }
        }
    }
}
