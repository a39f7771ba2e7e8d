/*
 * Shows one scrolling grid that stacks several section adapters: the auto-branding header, the
 * remixes header, featured projects, the overlays header with the team's overlay elements, the
 * empty-state notice, and the pack header with installed packs. It keeps that grid in step with
 * the locally stored team assets. onFragmentSetup reads the current team from Realm, builds the
 * adapters and combines them with a span size for each section. Every onStart, and every
 * pull-to-refresh, runs refreshAssets; its download callbacks post adapter refreshes to the UI
 * thread. An asset-uploaded broadcast makes the next start force a refresh. Admins can delete an
 * overlay with a long press; the list stays blocked until the server call and the local refresh
 * finish.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.data.database.AssetCloud;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.adapters.AutoBrandingHeaderConstructor;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ElementsAdapter;
import com.dravitia.designforce.adapters.FeaturedProjectsConstructor;
import com.dravitia.designforce.adapters.NoOverlaysAdapter;
import com.dravitia.designforce.adapters.OverlaysHeaderAdapter;
import com.dravitia.designforce.adapters.PackAdapter;
import com.dravitia.designforce.adapters.PackHeaderAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.view.LoadingView;
import com.dravitia.designforce.utils.TeamAssetDownloader;
import com.dravitia.designforce.utils.TeamAssetManager;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that displays overlays
 */
public class OverlaysFragment extends FragmentBase {
    /**
     * The four view fields are filled by OverlaysFragment$$ViewInjector, so their names and types
     * must match what it assigns.
     */
    @InjectView(R.id.recycler_view_designs)
    RecyclerView designsView;
    @InjectView(R.id.srFeed)
    SwipeRefreshLayout srFeed;
    @InjectView(R.id.loadingView)
    View loadingView;
    @InjectView(R.id.blockingView)
    View blockingView;

    /**
     * Created in onFragmentSetup only when the current team has a pack id. They are refreshed from
     * local data after downloads and removals.
     */
    protected PackAdapter packAdapter;
    protected PackHeaderAdapter packHeaderAdapter;
    protected NoOverlaysAdapter noOverlaysAdapter;
    protected ElementsAdapter elementsAdapter;
    private CombinedRecycleViewAdapters adapter;

    /**
     * Read and written under synchronized(this) in refreshAssets and onAssetsLoaded, because
     * download callbacks may arrive off the UI thread. While it is true, the thumbnail callback
     * leaves the loading view alone.
     */
    protected boolean isRefreshing = false;

    @Override
    protected String onSetTitle() {
        return getString(R.string.tab_label_overlays);
    }

    protected SingleTypeRecyclerViewAdapter featuredProjectsHolderAdapter;

    /**
     * Starts hidden and is shown by onFeaturedProjectsLoad only once the local featured feed has
     * at least one project.
     */
    OverlaysHeaderAdapter remixesHeaderAdapter;

    /**
     * Static, so it outlives any single fragment instance. The receiver sets it, onStart passes it
     * to refreshAssets, and refreshAssets clears it.
     */
    static boolean needsForcedRefresh = false;
    /**
     * Registered in onCreate and unregistered in onDestroy. It only flags the next refresh and
     * touches no views, so it is harmless while the fragment is stopped.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            needsForcedRefresh = true; // an asset was uploaded
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_overlays;
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        hideTitleBar();

        final int elementColumns = getResources().getInteger(R.integer.elementColumnCount);
        final int packColumns = getResources().getInteger(R.integer.packColumnCount);
        // The grid uses the larger column count so both sections fit into it. For example, 4
        // element columns and 2 pack columns give a 4-span grid.
        final int columns = Math.max(elementColumns, packColumns);

        final Activity activity = getActivity();

        SingleTypeRecyclerViewAdapter autoBranderHeaderAdapter = AutoBrandingHeaderConstructor.createAdapter(activity,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFragment(new AutoBrandingSettingsFragment());
                    }
                });

        // A tap on a project opens the editor, and a tap on a user opens their account. Each load
        // of the feed re-checks whether the remixes header should show.
        featuredProjectsHolderAdapter = FeaturedProjectsConstructor.createAdapter(activity,
                new OnProjectSelectedListener() {
                    @Override
                    public void onProjectSelected(String projectId, ImageView sharedImage, boolean isFeatured) {
                        EditorActivity.startWithDialog(activity, projectId);
                    }

                    @Override
                    public void onUserSelected(String userId) {
                        addFragment(AccountFragment.withUser(userId));
                    }
                }, new OnLoadListener() {
                    @Override
                    public void onLoad(boolean isLeft) {
                        onFeaturedProjectsLoad();
                    }

                    @Override
                    public void onError() {

                    }
                });

        remixesHeaderAdapter = new OverlaysHeaderAdapter(activity,
                getString(R.string.remixes_header_title),
                getString(R.string.remixes_header_description));
        remixesHeaderAdapter.setHidden(true);

        boolean isAdmin;
        String packId;
        String packIds[];

        //realm block
        {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();

                LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
                isAdmin = LocalTeamData.isCurrentUserAdmin(teamData);

                packId = teamData.getTeamPackId();
                packIds = LocalTeamData.getInstalledPackIds(teamData);
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

        String uploadButtonText = null;
        View.OnClickListener uploadClickListener = null;
        // Only admins get the upload button. A tap first asks for storage permission if it is
        // missing; otherwise it asks the hosting MainActivity, which the cast requires, to show
        // its bottom sheet.
        if (isAdmin) {
            uploadButtonText = "Upload";
            uploadClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity activity = (MainActivity) getActivity();
                    if (!App.hasStoragePermissions(activity)) {
                        App.verifyStoragePermissions(activity);
                    } else {
                        activity.showBottomSheet();
                    }
                }
            };
        }

        OverlaysHeaderAdapter headerAdapter = new OverlaysHeaderAdapter(activity,
                getString(R.string.overlays_category_title),
                getString(R.string.overlays_category_description),
                uploadButtonText,
                uploadClickListener);

        // The elements and empty-state adapters follow only the team's own pack, while the pack
        // list and its header cover every installed pack id.
        if (packId != null) {
            elementsAdapter = ElementsAdapter.createForPack(activity, packId, new ElementsAdapter.ElementClickListener() {
                @Override
                public void onElementSelected(String elementId) {
                    EditorActivity.startWithDialogWithElement(getActivity(), elementId);
                }
            });
            noOverlaysAdapter = NoOverlaysAdapter.createForPacks(activity, new String[]{packId});

            final int packCountColumns = getContext().getResources().getInteger(R.integer.packColumnCount);
            packAdapter = PackAdapter.createForPackIds(activity, packCountColumns, packIds, new PackAdapter.PackClickListener() {
                @Override
                public void onPackClicked(@NonNull String packId) {
                    addFragment(PackDetailsFragment.create(packId));
                }
            });

            packHeaderAdapter = PackHeaderAdapter.createForPackIds(activity, packIds);
        }

        // Admins can long-press an element to delete it. The dialog is not cancelable, so only Yes
        // (which runs removeOverlay) or No closes it.
        if (isAdmin) {
            elementsAdapter.setLongClickListener(new ElementsAdapter.ElementLongClickListener() {
                @Override
                public void onElementLongClicked(final String elementId) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    builder.setTitle("Remove Overlay?");
                    builder.setMessage("Are you sure you want to delete this overlay?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            removeOverlay(elementId);
                        }
                    });
                    builder.setNegativeButton("No", null);
                    builder.show();
                }
            });
        }

        // When no refresh is running, finished thumbnails end the loading view. During a refresh,
        // onAssetsLoaded ends it instead.
        elementsAdapter.setOnThumbnailsLoaded(new ICallbackResult<ElementsAdapter>() {
            @Override
            public void resultReceived(ElementsAdapter result, Exception error) {
                if (!isRefreshing) {
                    onThumbnailsLoaded();
                }
            }
        });

        // The order of this array is the order of the sections on screen. It must also line up
        // entry for entry with the span array passed to createSpanSizeLookup below.
        adapter = new CombinedRecycleViewAdapters(
                new SingleTypeRecyclerViewAdapter[]{
                        autoBranderHeaderAdapter,
                        remixesHeaderAdapter,
                        featuredProjectsHolderAdapter,
                        headerAdapter,
                        elementsAdapter,
                        noOverlaysAdapter,
                        packHeaderAdapter,
                        packAdapter
                });

        // With 4 element columns and 2 pack columns, columns is 4, so an element spans 1 cell and
        // a pack spans 2. That gives 4 elements or 2 packs per row.
        int elementColumnSpan = (columns / elementColumns);
        int packColumnSpan = (columns / packColumns);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);
        // Every header and holder section takes the full width (columns); only the elements and
        // packs sections are split into cells.
        layoutManager.setSpanSizeLookup(adapter.createSpanSizeLookup(new int[]{columns, columns, columns, columns, elementColumnSpan, columns, columns, packColumnSpan}));

        designsView.setLayoutManager(layoutManager);
        designsView.setHasFixedSize(true);
        designsView.setAdapter(adapter);

        // A manual pull always forces a refresh, whatever the upload flag says.
        srFeed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAssets(true);
            }
        });

        // If either grid section has no items yet, the loading view is shown once the layout
        // changes.
        if (elementsAdapter.getItemCount() == 0) {
            LoadingView.showOnLayoutChange(this, srFeed, loadingView);
        }

        if (packAdapter.getItemCount() == 0) {
            LoadingView.showOnLayoutChange(this, srFeed, loadingView);
        }
    }

    /**
     * Runs from the featured-feed load callback. The guard skips updates once the fragment is no
     * longer attached to its activity.
     */
    private void onFeaturedProjectsLoad() {
        if (!isAdded() || isDetached()) {
            return; // in case fragment moved
        }

        boolean hideHeader = getFeedProjectLocalCount() == 0;
        remixesHeaderAdapter.setHidden(hideHeader);
    }

    /**
     * The check-and-set under the lock lets only one download run at a time, for example when
     * onStart and a pull overlap. Later calls return at once until onAssetsLoaded clears the flag.
     */
    private void refreshAssets(boolean forcedRefresh) {
        synchronized (this) {
            if (isRefreshing) {
                return;
            }
            isRefreshing = true;
        }

        // The flag is cleared before the download starts. An upload broadcast that lands during
        // this refresh therefore sets it again and forces the next one.
        needsForcedRefresh = false; // clear whatever existed

        // Per-pack progress is ignored. Metadata triggers an early refresh, and both completion
        // and failure end in onAssetsLoaded, differing only in the flag.
        TeamAssetManager.refreshTeamAssets(forcedRefresh, new TeamAssetDownloader.TeamAssetListener() {
            @Override
            public void onPackAssetsLoaded(String packId) {

            }

            @Override
            public void onMetadataLoaded() {
                OverlaysFragment.this.onMetadataLoaded();
            }

            @Override
            public void onAssetsLoaded() {
                OverlaysFragment.this.onAssetsLoaded(true);
            }

            @Override
            public void onFail() {
                OverlaysFragment.this.onAssetsLoaded(false);
            }
        });
    }

    /**
     * The adapters can show new metadata before the full download finishes. The empty-state
     * adapter is not refreshed here; that waits for onAssetsLoaded.
     */
    private void onMetadataLoaded() {
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || isDetached()) {
                    return; // in case fragment moved
                }

                elementsAdapter.refreshFromLocalData();
                packHeaderAdapter.refreshFromLocalData();
                packAdapter.refreshFromLocalData();
            }
        });
    }

    /**
     * isRefreshing is cleared before the UI work is posted, so a new refresh may begin before this
     * one's adapters update. A failure only hides the loading view.
     */
    private void onAssetsLoaded(final boolean didGetNewAssets) {
        synchronized (this) {
            isRefreshing = false;
        }

        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || isDetached()) {
                    return; // in case fragment moved
                }

                if (didGetNewAssets) {
                    elementsAdapter.refreshFromLocalData();
                    noOverlaysAdapter.refreshFromLocalData();
                    packAdapter.refreshFromLocalData();
                }

                hideLoading();
            }
        });
    }

    private void onThumbnailsLoaded() {
        if (!isAdded() || isDetached()) {
            return; // in case fragment moved
        }

        hideLoading();
    }

    protected void hideLoading() {
        LoadingView.showLoadingView(this, srFeed, loadingView, false);
    }

    /**
     * Returns the number of projects in the local featured feed, or 0 when there is no feed. The
     * finally block closes Realm on the early return too.
     */
    private int getFeedProjectLocalCount() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            LocalFeedData localFeedData = LocalTeamDataManager.getCurrentFeaturedFeed(realm);
            if (localFeedData != null) {
                return localFeedData.getFeedProjects().size();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager
                .getInstance(App.getContext())
                .registerReceiver(messageReceiver, new IntentFilter(getString(R.string.notification_asset_uploaded)));
    }

    /**
     * The elements adapter is destroyed and nulled here. Work posted later checks isAdded first,
     * which skips it once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager
                .getInstance(App.getContext())
                .unregisterReceiver(messageReceiver);

        if (elementsAdapter != null) {
            elementsAdapter.destroy();
            elementsAdapter = null;
        }

        super.onDestroy();
    }

    /**
     * Every start refreshes, but forces a refresh only when an upload was broadcast since the last
     * refresh began. The spinner is switched on here.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshAssets(needsForcedRefresh);
        srFeed.setRefreshing(true);
    }

    /**
     * Reads the team and pack ids and blocks the list. It then calls the removeElementFromPack
     * cloud function with the pack, team and element ids. On success it re-downloads the pack and
     * its elements before unblocking; on failure it unblocks and shows an error.
     */
    private void removeOverlay(final String elementId) {
        String packId;
        String teamId;

        //realm block
        {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();

                LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
                teamId = currentTeam.getObjectId();
                packId = currentTeam.getTeamPackId();

            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

        // The blocking view stays visible until onOverlayRemoved, which every success and failure
        // path below calls.
        blockingView.setVisibility(View.VISIBLE);
        LoadingView.showLoadingView(this, srFeed, loadingView, true);

        Map<String, Object> params = new HashMap<>();
        params.put("packId", packId);
        params.put("teamId", teamId);
        params.put("elementId", elementId);

        AssetCloud.callFunction("removeElementFromPack", params, new AssetCloud.AssetCloudResponse() {
            @Override
            public void handle(JSONObject result, Exception error) {
                boolean success = true;

                try {
                    // A refusal has no result and JSONObject.get throws JSONException when "pack"
                    // is absent; both lead to the error path below.
                    JSONObject pack = result == null ? null : (JSONObject) result.get("pack");
                    success = pack != null && pack instanceof JSONObject;

                    if (success) {
                        // Reading objectId throws JSONException when the returned pack has none,
                        // which sends that reply to the error path in the catch block.
                        pack.get("objectId");
                        UiUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The local refresh runs on the UI thread with its own Realm
                                // instance, which it closes as soon as the refresh call returns.
                                Realm realm = null;
                                try {
                                    realm = Realm.getDefaultInstance();

                                    LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
                                    LocalTeamData.refreshPackAndElements(teamData, true, new ICallbackResult<String>() {
                                        @Override
                                        public void resultReceived(String packJson, Exception error) {
                                            // Called whether or not the refresh failed, so the
                                            // blocking view is always cleared; the error dialog is
                                            // added only on failure.
                                            onOverlayRemoved();

                                            if (error != null) {
                                                displayOverlayRemovalError();
                                            }
                                        }
                                    }, null);

                                } finally {
                                    if (realm != null)
                                        realm.close();
                                }
                            }
                        });

                    } else {
                        onOverlayRemoved();
                        displayOverlayRemovalError();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onOverlayRemoved();
                    displayOverlayRemovalError();
                }
            }
        });
    }

    private void displayOverlayRemovalError() {
        // Called from the removal's worker thread too; a dialog needs the UI thread.
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This guard checks only isAdded, not isDetached as the other posted runnables do.
                if (!isAdded()) {
                    return; // in case fragment moved
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setTitle("Error Removing Overlay");
                builder.setMessage("There was an problem removing the overlay. Please try again.");
                builder.setPositiveButton("Okay", null);
                builder.show();
            }
        });
    }

    /**
     * Restores the list after a removal attempt. It hides the blocking and loading views, then
     * reloads the empty-state and elements adapters from local data, on the UI thread.
     */
    private void onOverlayRemoved() {
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || isDetached()) {
                    return; // in case fragment moved
                }

                blockingView.setVisibility(View.GONE);
                hideLoading();
                noOverlaysAdapter.refreshFromLocalData();
                elementsAdapter.refreshFromLocalData();
            }
        });

    }
}
