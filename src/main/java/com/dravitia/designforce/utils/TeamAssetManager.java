/*
 * Keeps at most one TeamAssetDownloader per team id in a static map, so repeated refresh requests
 * for the current team join the run already under way instead of starting a second one.
 * refreshTeamAssets finds the current team, creates or reuses that team's downloader and starts it
 * with the caller's listener. The listener given to each downloader when it is created removes the
 * map entry when a run ends in success or failure, so the next request builds a fresh downloader.
 */
package com.dravitia.designforce.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dravitia.designforce.common.models.local.LocalTeamData;

import java.util.HashMap;
import java.util.Map;

public class TeamAssetManager {

    //<editor-fold desc="Member">

    private static Map<String, TeamAssetDownloader> downloaders = new HashMap<>();

    //</editor-fold> // Member

    //<editor-fold desc="Methods">

    public static boolean isReady() {
        // Ready only means the current team is not flagged as loading; the downloaders map is not
        // consulted.
        return !LocalTeamData.isCurrentTeamLoading();
    }

    /**
     * If no downloader active, start a new one
     */
    public static void refreshTeamAssets(boolean skipRefreshThreshold) {
        refreshTeamAssets(skipRefreshThreshold, null);
    }

    /**
     * If no downloader active, start a new one, otherwise pass the listener to the active one.
     */
    public static void refreshTeamAssets(boolean skipRefreshThreshold, @Nullable TeamAssetDownloader.TeamAssetListener listener) {
        String teamId = LocalTeamData.getCurrentTeamId();
        if (teamId == null) {
            // With no current team there is nothing to refresh, but the listener still gets its
            // one final callback, and nothing is added to the map.
            if (listener != null) {
                listener.onFail();
            }
            return;
        }

        TeamAssetDownloader downloader = getDownloader(teamId);
        // start attaches the listener to a run in progress rather than launching another, so two
        // quick calls for the same team share one download.
        downloader.start(skipRefreshThreshold, listener);
    }

    //</editor-fold> // Methods

    //<editor-fold desc="Helpers">

    private static TeamAssetDownloader getDownloader(@NonNull final String teamId) {
        TeamAssetDownloader downloader = downloaders.get(teamId);
        if (downloader == null) {
            // This listener stays with the downloader across runs; only its two final callbacks
            // act, dropping the team's entry so a finished downloader is not reused.
            downloader = new TeamAssetDownloader(teamId, new TeamAssetDownloader.TeamAssetListener() {
                @Override
                public void onMetadataLoaded() {

                }

                @Override
                public void onPackAssetsLoaded(String packId) {

                }

                @Override
                public void onAssetsLoaded() {
                    downloaders.remove(teamId);
                }

                @Override
                public void onFail() {
                    downloaders.remove(teamId);
                }
            });
            downloaders.put(teamId, downloader);
        }
        return downloader;
    }

    //</editor-fold> // Helpers
}
