/*
 * Shows stock photo packs in a grid, or hands off to a single-pack detail fragment when only one
 * pack applies. Static factories read the current team, or else the stock category, from Realm and
 * choose by pack count: none, one, or several. The last case is a list keyed by a team id or
 * category id argument. On setup the fragment wraps its pack adapter in a combined adapter, with
 * an upgrade header in front when access is limited, and starts a refresh routed by the adapter's
 * group type. An instance with no arguments runs a background check loop on the stock category and
 * resyncs it a bounded number of times. That loop, and bus-driven team checks, then swap in a real
 * adapter or replace the fragment on the UI thread.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.data.database.AssetManager;
import com.jalnovik.androidstudioeditor.data.database.OSCategoryRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.PackAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.adapters.StockPackAdapter;
import com.dravitia.designforce.adapters.StockPackUpgradeHeaderAdapter;
import com.dravitia.designforce.common.models.EditorDatabaseUtils;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.view.LoadingView;
import com.dravitia.designforce.utils.TeamAssetDownloader;
import com.dravitia.designforce.utils.TeamAssetManager;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public class StockPhotoFragment extends FragmentBase {

    private static final String TAG = "StockPhotoFragment";

    @InjectView(R.id.stock_photo_recycler_view)
    protected RecyclerView stockPhotoRecyclerView;

    @InjectView(R.id.stock_photo_swipe)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.stock_photo_loading_view)
    protected View loadingView;

    /**
     * Replaced on the UI thread once checkStockCategory or checkTeam learns the group type;
     * adapter wraps it, so the two must be rebuilt together through replacePackAdapter.
     */
    protected StockPackAdapter packAdapter;
    protected CombinedRecycleViewAdapters adapter;

    /**
     * Counts check attempts that found the stock category missing or empty; it is never reset, so
     * the limit covers the fragment's whole life.
     */
    protected int stockCategoryRefreshCount = 0;
    protected static final int STOCK_CATEGORY_REFRESH_COUNT_LIMIT = 3;

    /**
     * Keeps refreshData from starting a second refresh while one is in flight; set under this
     * fragment's monitor and cleared when the refresh reports back.
     */
    protected boolean isRefreshing = false;
    /**
     * Argument keys: a team id selects the team adapter, a category id the category adapter, and
     * neither the default adapter plus the stock-category check.
     */
    private static final String TEAM_ID = "Team ID";
    private static final String CATEGORY_ID = "Category ID";
    /**
     * Lets unregisterFromBus skip Bus.unregister when registration never happened or was already
     * undone.
     */
    private boolean registeredToBus = false;
    /**
     * Stops checkTeamAsync from starting a second check thread while one is still running; that
     * thread clears it when it ends.
     */
    private boolean isCheckingTeam = false;

    /**
     * The current team takes priority, and the stock category is only the fallback when there is
     * none. The Realm is closed in finally on both paths, including the early return.
     */
    @NonNull
    public static FragmentBase createStockPhotoFragment() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
            if (team != null) {
                return createStockPhotoFragment(team);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return createStockPhotoFragmentForStockCategory();
    }

    /**
     * Example: a team with one stock pack id yields that pack's detail fragment, and three ids
     * yield a list fragment carrying the team id. With no ids it falls through to the
     * stock-category path.
     */
    private static FragmentBase createStockPhotoFragment(@NonNull LocalTeamData team) {
        FragmentBase stock;
        String[] stockPacks = LocalTeamData.getStockPackIds(team);
        switch (stockPacks.length) {
            case 0:
                stock = createStockPhotoFragmentForStockCategory();
                break;
            case 1: {
                String packId = stockPacks[0];
                stock = createForSinglePack(packId);
                break;
            }
            default: {
                Bundle args = new Bundle();
                args.putString(TEAM_ID, team.getObjectId());
                stock = create(args);
                break;
            }
        }
        return stock;
    }

    @NonNull
    private static FragmentBase createStockPhotoFragmentForStockCategory() {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            return createStockPhotoFragmentForStockCategory(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @NonNull
    private static FragmentBase createStockPhotoFragmentForStockCategory(@NonNull Realm realm) {
        OSCategoryRLM category = EditorDatabaseUtils.getStockCategory(realm);
        return category == null
                ? createEmptyStockPhotoFragment()
                : createStockPhotoFragmentForStockCategory(category);
    }

    @NonNull
    private static FragmentBase createStockPhotoFragmentForStockCategory(@NonNull OSCategoryRLM stockCategory) {
        FragmentBase stock;
        List<OSPackRLM> packs = stockCategory.getPacks();
        switch (packs.size()) {
            case 0:
                stock = createEmptyStockPhotoFragment();
                break;
            case 1: {
                String packId = packs.get(0).getObjectId();
                stock = createForSinglePack(packId);
                break;
            }
            default: {
                Bundle args = new Bundle();
                args.putString(CATEGORY_ID, stockCategory.getObjectId());
                stock = create(args);
                break;
            }
        }

        return stock;
    }

    /**
     * Carries no arguments, so createPackAdapter takes the default path and queues the
     * stock-category check.
     */
    private static FragmentBase createEmptyStockPhotoFragment() {
        return new StockPhotoFragment();
    }

    /**
     * The detail fragment is set to hide its title bar on setup and keep its floating action
     * button.
     */
    private static FragmentBase createForSinglePack(@NonNull String packId) {
        StockPhotoPackDetailsFragment fragment = StockPhotoPackDetailsFragment.create(packId);
        fragment.shouldHideTitleBarOnSetup = true;
        fragment.shouldHideFAB = false;
        return fragment;
    }

    private static FragmentBase create(@NonNull Bundle args) {
        StockPhotoFragment stockPhotoFragment = new StockPhotoFragment();
        stockPhotoFragment.setArguments(args);
        return stockPhotoFragment;
    }

    /**
     * Starts from the stock_photo_columns resource and overrides it by the current team's pack
     * count. For example, 2 or 3 packs give 1 column and 5 packs give 2, while 0, 1 or more than 8
     * keep the resource value.
     */
    public static int getNumStockColumns(Context c) {
        int numColumns;
        int numPacks = LocalTeamData.getCurrentTeamStockPackIds().length;
        numColumns = c.getResources().getInteger(R.integer.stock_photo_columns);
        // A team with only a few stock packs gets fewer, wider columns.
        if (numPacks > 1) {
            if (numPacks <= 3) {
                numColumns = 1;
            } else if (numPacks <= 8) {
                numColumns = 2;
            }
        }
        return numColumns;
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        // packAdapter must exist before getCombinedAdapter wraps it, before the span lookup reads
        // adapter and before refreshData reads its group type.
        hideTitleBar();
        int columns = getNumStockColumns(getContext());
        PackAdapter.PackClickListener clickListener = new PackAdapter.PackClickListener() {
            @Override
            public void onPackClicked(@NonNull String packId) {
                StockPhotoFragment.this.onPackClicked(packId);
            }
        };
        packAdapter = createPackAdapter(clickListener);
        adapter = getCombinedAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The upgrade header fills a whole row and every pack cell takes one span. With 2
                // columns, for example, the header spans 2 and the packs sit two per row.
                SingleTypeRecyclerViewAdapter a = adapter.getAdapterForPosition(position);
                return (a != null && a instanceof StockPackUpgradeHeaderAdapter) ? columns : 1;
            }
        });
        stockPhotoRecyclerView.setLayoutManager(layoutManager);
        stockPhotoRecyclerView.setHasFixedSize(true);
        stockPhotoRecyclerView.setAdapter(adapter);

        // An empty pack adapter shows the loading view once layout happens; the swipe spinner is
        // switched on either way before the first refresh.
        if (packAdapter.getItemCount() == 0) {
            LoadingView.showOnLayoutChange(this, swipeRefreshLayout, loadingView);
        }

        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh passes forced=true, which reaches the team asset refresh; the
                // initial call below does not force.
                StockPhotoFragment.this.refreshData(true);
            }
        });

        registerToBus();

        // Refreshes used stock elements without forcing; the continuation only logs a faulted
        // task.
        LocalTeamData.refreshUsedStockElements(false)
                .continueWith(new RefreshUsedStockElementsContinuation());
        refreshData(false);
    }

    private CombinedRecycleViewAdapters getCombinedAdapter() {
        CombinedRecycleViewAdapters combined;
        // Without unlimited stock access the upgrade header comes first, and the span lookup in
        // onFragmentSetup stretches it across all columns.
        boolean isUnlimited = LocalTeamData.stockUnlimitedAccess();
        if (isUnlimited) {
            combined = new CombinedRecycleViewAdapters(
                    new SingleTypeRecyclerViewAdapter[]{packAdapter});
        } else {
            StockPackUpgradeHeaderAdapter header =
                    new StockPackUpgradeHeaderAdapter(getActivity());
            combined = new CombinedRecycleViewAdapters(
                    new SingleTypeRecyclerViewAdapter[]{header, packAdapter});
        }
        // In single-column mode the pack cell padding is one fifth of the display width, for
        // example 216 px on a 1080 px wide screen.
        int numColumns = getNumStockColumns(getContext());
        if (numColumns==1) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            packAdapter.cellPadding = size.x/5;
        }
        return combined;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_stock_photo;
    }

    @Override
    protected String onSetTitle() {
        return getResources().getString(R.string.stock_photo_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view means onEvent handlers, which post view work, are no longer
        // called once the views are released.
        unregisterFromBus();
    }

    private void onPackClicked(@NonNull String packId) {
        FragmentBase detailsFragment = StockPhotoPackDetailsFragment.create(packId);
        // Opens a plain detail fragment via addFragment, not the hidden-title-bar variant used by
        // createForSinglePack.
        addFragment(detailsFragment);
    }

    /**
     * A second call while a refresh is in flight returns at once, even when forced, so a
     * pull-to-refresh can be dropped. The route follows the pack adapter's group type. With
     * neither team nor category set, the flag is cleared at once and only the loading view is
     * hidden.
     */
    private void refreshData(boolean forced) {
        synchronized (this) {
            if (isRefreshing) {
                return;
            } else {
                isRefreshing = true;
            }
        }

        switch (packAdapter.getPackGroupType()) {
            case TEAM_STOCK_PHOTOS:
                refreshTeamStockPhotos(forced);
                break;
            case CATEGORY:
                refreshCategoryStockPhotos();
                break;
            default:
                isRefreshing = false;
                hideLoadingFromOffMainThread();
                break;
        }
    }

    /**
     * Metadata arrival hides the loader and shows local data early. Completion or failure ends the
     * refresh through onCategoriesRefreshed, which clears the in-flight flag. Per-pack loads are
     * ignored.
     */
    private void refreshTeamStockPhotos(boolean forced) {
        TeamAssetDownloader.TeamAssetListener listener = new TeamAssetDownloader.TeamAssetListener() {
            @Override
            public void onPackAssetsLoaded(String packId) {
            }

            @Override
            public void onMetadataLoaded() {
                hideLoadingFromOffMainThread();
                packAdapter.refreshFromLocalData();
            }

            @Override
            public void onAssetsLoaded() {
                onCategoriesRefreshed(true, null);
            }

            @Override
            public void onFail() {
                onCategoriesRefreshed(false, new Exception("Failed to download Team packs."));
            }
        };
        TeamAssetManager.refreshTeamAssets(forced, listener);
    }

    /**
     * The sync's result and error are handed to onCategoriesRefreshed when the task completes, on
     * whatever thread the continuation runs.
     */
    private void refreshCategoryStockPhotos() {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            OSCategoryRLM
                    .syncPackCategories()
                    .continueWith(new Continuation<Boolean, Object>() {
                        @Override
                        public Object then(Task<Boolean> task) throws Exception {
                            Boolean result = task.getResult();
                            Exception e = task.getError();
                            onCategoriesRefreshed(result, e);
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
     * A null or FALSE result counts as failure. A missing error is replaced by a bare Exception so
     * the log entry still carries a stack trace.
     */
    private void onCategoriesRefreshed(@Nullable Boolean result, @Nullable Exception e) {
        synchronized (this) {
            // Cleared before anything else so later refreshData calls, including pull-to-refresh,
            // are accepted again.
            isRefreshing = false;
        }
        if (result == Boolean.TRUE) {
            packAdapter.refreshFromLocalData();
        } else {
            if (e == null) {
                e = new Exception();
            }
            Log.e(TAG, "Failed to refresh stock photo packs.", e);
        }

        hideLoadingFromOffMainThread();
    }

    /**
     * Callers may be on worker or task threads, so the hide is posted to the UI thread. It is
     * skipped when the fragment is detached or its view destroyed, because the views may already
     * be released.
     */
    private void hideLoadingFromOffMainThread() {
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && !isDestroyed) {
                    hideLoading();
                }
            }
        });
    }

    private void hideLoading() {
        LoadingView.showLoadingView(this, swipeRefreshLayout, loadingView, false);
    }

    /**
     * A team id wins over a category id. With neither, or with no arguments at all, the default
     * adapter is built and a stock-category check is queued to run after migration.
     */
    @NonNull
    private StockPackAdapter createPackAdapter(@NonNull PackAdapter.PackClickListener packClickListener) {
        StockPackAdapter adapter;

        Activity activity = getActivity();
        int packColumnCount = getContext().getResources().getInteger(R.integer.packColumnCount);
        Bundle args = getArguments();
        if (args != null) {
            String teamId = args.getString(TEAM_ID);
            if (teamId != null) {
                adapter = StockPackAdapter.createForTeamStockPhotos(activity, packColumnCount, teamId,
                        packClickListener);
            } else {
                String categoryId = args.getString(CATEGORY_ID);
                if (categoryId != null) {
                    adapter = StockPackAdapter.createForCategory(activity, packColumnCount, categoryId,
                            packClickListener);
                } else {
                    checkStockCategoriesOnMigrated();
                    adapter = StockPackAdapter.create(activity, packColumnCount, packClickListener);
                }
            }
        } else {
            checkStockCategoriesOnMigrated();
            adapter = StockPackAdapter.create(activity, packColumnCount, packClickListener);
        }

        return adapter;
    }

    private void registerToBus() {
        Bus.register(this);
        registeredToBus = true;
    }

    /**
     * Waits for AssetManager migration before checking the stock category on a new thread; the
     * callback's error is ignored and the check runs regardless.
     */
    private void checkStockCategoriesOnMigrated() {
        AssetManager.onMigrated(new ICallbackResult<Void>() {
            @Override
            public void resultReceived(Void aVoid, Exception e) {
                checkStockCategoryAsync();
            }
        });
    }

    private void unregisterFromBus() {
        if (registeredToBus) {
            registeredToBus = false;
            Bus.unregister(this);
        }
    }

    /**
     * A team change reruns the team check, which may replace this fragment with a single pack or
     * swap in a team adapter.
     */
    public void onEvent(BusEvents.TeamUpdatedEvent event) {
        checkTeamAsync();
    }

    /**
     * Forces a used-stock-element refresh after a project is published, unlike the unforced
     * refresh on setup.
     */
    public void onEvent(BusEvents.ProjectPublishedNotification event) {
        LocalTeamData.refreshUsedStockElements(true)
                .continueWith(new RefreshUsedStockElementsContinuation());
    }

    /**
     * Each call starts a new thread. The resync chain ends by calling this again, so the threads
     * form a retry loop that stockCategoryRefreshCount bounds.
     */
    private void checkStockCategoryAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkStockCategory();
            }
        }).start();
    }

    /**
     * Must run off the UI thread. A category with no packs is reset and resynced, and one pack
     * opens directly. More packs swap in a category adapter, but only while the current adapter
     * has no group type. A missing or empty category is resynced up to 3 times in all, and the
     * 4th miss hides the spinner.
     */
    private void checkStockCategory() {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            OSCategoryRLM category = EditorDatabaseUtils.getStockCategory(realm);
            if (category != null) {
                switch (category.getPacks().size()) {
                    case 0:
                        stockCategoryRefreshCount++;
                        if (stockCategoryRefreshCount > STOCK_CATEGORY_REFRESH_COUNT_LIMIT) {
                            Log.e(TAG, "Failed to download the stock category packs.");
                            hideLoadingFromOffMainThread();
                        } else {
                            forceRefreshStockCategoryPacks(realm, category);
                        }
                        break;
                    case 1: {
                        final String packId = category.getPacks().get(0).getObjectId();
                        UiUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted work rechecks the views because the fragment may have
                                // lost them while the thread ran. Only an adapter with no group
                                // type is replaced, so a list that already has a team or category
                                // is kept.
                                if (!viewsNull()) {
                                    switch (packAdapter.getPackGroupType()) {
                                        case NONE:
                                            StockPhotoFragment.this.showSinglePack(packId);
                                            break;
                                    }
                                }
                            }
                        });
                        break;
                    }
                    default: {
                        final String categoryId = category.getObjectId();
                        UiUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!viewsNull()) {
                                    switch (packAdapter.getPackGroupType()) {
                                        case NONE: {
                                            int packColumnCount = getContext().getResources().getInteger(R.integer.packColumnCount);
                                            // The new adapter keeps the old one's click listener.
                                            // replacePackAdapter must follow, or the combined
                                            // adapter would still wrap the old packAdapter.
                                            packAdapter = StockPackAdapter.createForCategory(
                                                    getActivity(),
                                                    packColumnCount,
                                                    categoryId,
                                                    packAdapter.getClickListener()
                                            );
                                            StockPhotoFragment.this.replacePackAdapter();
                                        }
                                    }
                                }
                            }
                        });
                        break;
                    }
                }
            } else {
                stockCategoryRefreshCount++;
                if (stockCategoryRefreshCount > STOCK_CATEGORY_REFRESH_COUNT_LIMIT) {
                    // Give up after too many attempts.
                    Log.e(TAG, "Failed to download the stock category.");
                    // hideLoading touches views, so it is posted to the UI thread rather than
                    // called from this worker thread.
                    UiUtils.postOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                        }
                    });
                } else {
                    refreshStockCategoryPacks();
                }
            }
        } catch (Exception e) {
            // Any failure ends the retry loop with only a log entry; the Realm is still closed in
            // finally.
            Log.e(TAG, "Failed to check stock category.", e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Realm allows only one write transaction at a time on a thread, so the caller must not
     * already be in one. The category must belong to the given Realm.
     */
    private void forceRefreshStockCategoryPacks(@NonNull Realm realm, @NonNull OSCategoryRLM category) {
        realm.beginTransaction();
        category.setUpdatedTime(new Date(0));
        realm.commitTransaction();
        refreshStockCategoryPacks();
    }

    /**
     * Packs are synced first, then categories, then a new check thread starts. Each step stops
     * when the views are gone, which ends the loop. Sync results are not inspected, because the
     * next check reads the database itself.
     */
    private void refreshStockCategoryPacks() {
        EditorDatabaseUtils.syncPacks().continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                if (!viewsNull()) {
                    refreshStockCategory();
                }
                return null;
            }
        });
    }

    private void refreshStockCategory() {
        EditorDatabaseUtils.syncCategories().continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                if (!viewsNull()) {
                    onCategoriesSynced();
                }
                return null;
            }
        });
    }

    private void onCategoriesSynced() {
        checkStockCategoryAsync();
    }

    /**
     * At most one check thread runs at a time. The flag is cleared even when views are null and no
     * check runs.
     */
    private void checkTeamAsync() {
        if (!isCheckingTeam) {
            isCheckingTeam = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!viewsNull()) {
                        checkTeam();
                    }
                    isCheckingTeam = false;
                }
            }).start();
        }
    }

    /**
     * Zero stock packs leaves the current list as it is. One pack replaces this fragment with that
     * pack's detail view. Several swap in a team adapter, and unlike checkStockCategory they do so
     * whatever the current group type.
     */
    private void checkTeam() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
            if (team != null) {
                String[] stockPacks = LocalTeamData.getStockPackIds(team);
                switch (stockPacks.length) {
                    case 0:
                        break;
                    case 1: {
                        String packId = stockPacks[0];
                        UiUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!viewsNull()) {
                                    StockPhotoFragment.this.showSinglePack(packId);
                                }
                            }
                        });
                        break;
                    }
                    default: {
                        final String teamId = team.getObjectId();
                        UiUtils.postOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!viewsNull()) {
                                    int packColumnCount = getContext().getResources().getInteger(R.integer.packColumnCount);
                                    packAdapter = StockPackAdapter.createForTeamStockPhotos(
                                            getActivity(),
                                            packColumnCount,
                                            teamId,
                                            packAdapter.getClickListener()
                                    );
                                    StockPhotoFragment.this.replacePackAdapter();
                                }
                            }
                        });
                        break;
                    }
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Puts the single-pack fragment on top of this one in the root view, in place of any single
     * pack shown there before, then hides the spinner.
     */
    protected void showSinglePack(@NonNull String packId) {
        FragmentBase stockPhotoFragment = StockPhotoFragment.createForSinglePack(packId);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace, not add, so a single pack shown earlier in the root view is removed rather than
        // stacked.
        ft.replace(R.id.stock_photo_root_view, stockPhotoFragment);
        ft.commit();
        hideLoading();
    }

    /**
     * Rebuilds the combined adapter around the current packAdapter, which also reapplies the
     * single-column padding. Passing false to swapAdapter keeps the existing item views instead of
     * recycling them all at once.
     */
    protected void replacePackAdapter() {
        adapter = getCombinedAdapter();
        stockPhotoRecyclerView.swapAdapter(adapter, false);
        hideLoading();
    }

    /**
     * Shared by the setup refresh and the publish-event refresh. A faulted task is logged, and the
     * result is otherwise ignored.
     */
    class RefreshUsedStockElementsContinuation implements Continuation<Boolean, Void> {
        @Override
        public Void then(Task<Boolean> task) throws Exception {
            if (task.isFaulted()) {
                Log.e(TAG, "Failed to refresh used stock elements.", task.getError());
            }
            return null;
        }
    }
}
