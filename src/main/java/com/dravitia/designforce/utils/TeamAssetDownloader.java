package com.dravitia.designforce.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one asset refresh per team and passes its callbacks on to every registered listener.
 * Listeners are dropped when the run ends, all but the constructor's.
 */
public class TeamAssetDownloader {

    //<editor-fold desc="Interfaces">

    public interface TeamAssetListener {

        /**
         * Metadata is loaded, asset downloads will begin
         */
        void onMetadataLoaded();

        /**
         * Pack metadata and assets are loaded
         */
        void onPackAssetsLoaded(String packId);

        /**
         * All team assets loaded
         */
        void onAssetsLoaded();

        /**
         * Failed to download some asset(s);
         * Will redownload next time;
         */
        void onFail();
    }

    //</editor-fold> // Interfaces

    enum DownloadState {
        NONE,
        DOWNLOADING_METADATA,
        DOWNLOADING_ASSETS
    }

    //<editor-fold desc="Member">

    DownloadState downloadState;

    @NonNull
    final private List<TeamAssetListener> listeners;

    @NonNull
    final String teamId;

    @NonNull
    List<String> downloadedPackIds;

    //</editor-fold> // Member

    //<editor-fold desc="Constructor">

    public TeamAssetDownloader(@NonNull String teamId, @NonNull final TeamAssetListener downloadListener) {
        downloadState = DownloadState.NONE;
        downloadedPackIds = new ArrayList<>();
        listeners = new ArrayList<>();
        this.teamId = teamId;
        // This listener stays last in the list because later listeners are inserted at the front.
        // So it hears that a run has ended only after every caller has.
        this.listeners.add(downloadListener);
    }

    //</editor-fold> // Constructor

    //<editor-fold desc="Methods">

    /**
     * If a download is already running, the listener is added to it; once metadata is loaded,
     * the listener is called back with the packs already loaded.
    */
    public void start(boolean skipRefreshThreshold, @Nullable TeamAssetListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                // The listener is added before the state check, so a caller that joins while
                // metadata is downloading is still called back when the run finishes.
                listeners.add(0, listener);
            }
        }

        App.resumeSession();

        synchronized (this) {
            switch (downloadState) {
                case NONE:
                    downloadState = DownloadState.DOWNLOADING_METADATA;
                    // A new run forgets the packs reported by the previous one.
                    downloadedPackIds.clear();
                    break;
                case DOWNLOADING_METADATA:
                    // The listener was registered above, so it already gets the callbacks of the
                    // running download.
                    return;
                case DOWNLOADING_ASSETS:
                    // Replays what a late listener missed. Packs that finish later reach it
                    // through the list.
                    if (listener != null) listener.onMetadataLoaded();
                    if (listener != null) {
                        for (String packId : downloadedPackIds) {
                            listener.onPackAssetsLoaded(packId);
                        }
                    }

                    return;
            }
        }

        LocalTeamDataManager.refreshTeam(teamId, skipRefreshThreshold, new ICallbackResult<String>() {
            @Override
            public void resultReceived(String packId, Exception exception) {
                // A failed pack is only logged. It does not end the run.
                if (exception != null) {
                    Log.e("Failed to download a pack.", exception);
                    return;
                }

                onPackAssetsDownloaded(packId);

            }
        }, new ICallbackResult<List<String>>() {
            @Override
            public void resultReceived(List<String> strings, Exception exception) {
                if (exception != null) {
                    Log.e("Could not download pack " + teamId, exception);
                    // Ends the run. Every listener gets onFail and is then removed.
                    finish(false);
                    return;
                }

                finish(true);
            }
        }).continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {

                if (task.isFaulted()) {
                    Log.e("Could not download packs.", task.getError());
                } else {
                    // Only a task that did not fault moves the state to DOWNLOADING_ASSETS.
                    onPacksMetadataLoaded();
                }

                return null;
            }
        });
    }

    private void onPackAssetsDownloaded(String packId) {
        // Kept so that start can replay these packs to listeners added partway through a run.
        synchronized (this) {
            downloadedPackIds.add(packId);
        }

        synchronized (listeners) {
            for (TeamAssetListener listener : listeners) {
                listener.onPackAssetsLoaded(packId);
            }
        }
    }

    private void onPacksMetadataLoaded() {
        synchronized (this) {
            downloadState = DownloadState.DOWNLOADING_ASSETS;
        }

        synchronized (listeners) {
            for (TeamAssetListener listener : listeners) {
                listener.onMetadataLoaded();
            }
        }
    }

    private void finish(boolean success) {
        synchronized (this) {
            // Reset before notifying, so a start called from inside a listener begins a new run.
            downloadState = DownloadState.NONE;
        }

        android.util.Log.i("TeamAssetManager", "Team " + teamId + " | Asset download finished: " + (success ? "success" : "fail"));

        synchronized (listeners) {
            List<TeamAssetListener> finished = new ArrayList<>(listeners);
            // The constructor's listener, always last, stays for later runs.
            listeners.subList(0, listeners.size() - 1).clear();
            Iterator<TeamAssetListener> iterator = finished.iterator();

            while (iterator.hasNext()) {
                TeamAssetListener listener = iterator.next();
                if (success) {
                    listener.onAssetsLoaded();
                } else {
                    listener.onFail();
                }

                // Each listener gets exactly one final callback. Every one but the constructor's has
                // already been removed from the list, and must be added again for a later run.
                iterator.remove();
            }
        }
    }

    //</editor-fold> // Methods
}
