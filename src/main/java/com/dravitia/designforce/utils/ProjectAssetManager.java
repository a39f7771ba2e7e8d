/*
 * Keeps one PackDownloader per project id, created from that project's stored JSON the first time
 * the id is seen. Every public call goes through getDownloader, which finds or creates the entry
 * and calls start on it. start requests the elements through ElementWrapper, and handle receives
 * the outcome and notifies the queued callbacks.
 */
package com.dravitia.designforce.utils;

import android.support.annotation.NonNull;

import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.local.LocalProjectData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Runs at most one asset download at a time per project id and passes its result to every
 * waiting callback.
 */
public class ProjectAssetManager {

    protected static ProjectAssetManager singleton;

    public static ProjectAssetManager getInstance()
    {
        if(singleton == null)
            singleton = new ProjectAssetManager();
        return singleton;
    }

    /**
     * Guarded by its own lock. start is called again on an existing entry; it does nothing
     * while a download runs or after it has succeeded.
     */
    protected final Map<String, PackDownloader> packDownloaderMap = new HashMap<>();

    public void downloadAssets(@NonNull final String projectId) {
        getDownloader(projectId);
    }

    /**
     * Also starts the download if this id has none yet or its last one failed.
     */
    public boolean areAssetsDownloaded(@NonNull String projectId) {
        return getDownloader(projectId).isDownloaded();
    }

    public void onAssetsDownloaded(@NonNull final String projectId, @NonNull ICallbackResult<Boolean> onPackDownloaded)
    {
        getDownloader(projectId).addCallback(onPackDownloaded);
    }

    @NonNull
    private PackDownloader getDownloader(@NonNull String projectId) {
        PackDownloader packDownloader;
        synchronized (packDownloaderMap)
        {
            boolean containsProject = packDownloaderMap.containsKey(projectId);
            if(containsProject) {
                packDownloader = packDownloaderMap.get(projectId);
            } else {
                // The project JSON is read only here, so an existing entry keeps the JSON it was
                // created with.
                packDownloader = new PackDownloader(LocalProjectData.getJson(projectId));
                packDownloaderMap.put(projectId, packDownloader);
            }
        }

        // Called outside the map lock, so starting a request does not hold up lookups for other
        // projects.
        packDownloader.start();
        return packDownloader;
    }

    protected class PackDownloader implements ElementWrapper.JSONRequestResponse
    {
        /**
         * Callbacks waiting for the current download; guarded by this downloader's lock.
         */
        protected final List<ICallbackResult<Boolean>> callbacks = new ArrayList<>();
        protected boolean downloaded = false;
        protected boolean downloading = false;
        protected final JSONObject projectJson;

        public PackDownloader(JSONObject projectJson)
        {
            this.projectJson = projectJson;
        }

        public void start()
        {
            synchronized (this)
            {
                // Checked and set under the lock so concurrent callers start at most one request.
                if(downloading || downloaded)
                    return;
                downloading = true;
            }

            // The request is made outside the lock so handle can take it if the request completes
            // on this thread.
            ElementWrapper.requestElements(App.getContext(), projectJson, this);
        }

        public boolean isDownloaded() {
            return downloaded;
        }

        public void addCallback(ICallbackResult<Boolean> callback){
            synchronized (this) {
                // Once downloaded, the callback runs at once on the caller's thread with true
                // instead of being queued.
                if(!downloaded) {
                    callbacks.add(callback);
                    return;
                }
            }
            callback.resultReceived(true, null);
        }

        @Override
        public void handle(Exception[] exceptions) {
            List<ICallbackResult<Boolean>> callbackResults;
            synchronized (this)
            {
                downloading = false;
                // An empty exceptions array means success; any exception marks the download as
                // failed, leaving both flags false so the next start retries.
                downloaded = exceptions.length == 0;
                // Callbacks are copied and cleared under the lock but invoked after it is
                // released, so a callback may call back into this downloader.
                callbackResults = new ArrayList<>(callbacks);
                callbacks.clear();
            }

            if(downloaded) {
                for(ICallbackResult<Boolean> resultReceiver : callbackResults)
                    resultReceiver.resultReceived(true, null);
            }
            else
            {
                // All waiting callbacks receive false with one shared generic exception; the
                // individual exceptions are not passed on.
                Exception ex = new Exception("Error(s) in downloading remix assets.");
                for(ICallbackResult<Boolean> resultReceiver : callbackResults)
                    resultReceiver.resultReceived(false, ex);
            }
        }
    }

}
