/*
 * Shows one pack's contents in a grid, with the pack's own entry from PackAdapter placed above its
 * elements from ElementsAdapter, all in one combined RecyclerView adapter. A loading view covers
 * the list until the elements adapter reports that its thumbnails are loaded. Pull to refresh
 * fetches the pack again through PackWrapper.update and reloads the elements from local data. The
 * isRefreshing flag stops refreshes from overlapping and holds back the thumbnail callback while
 * one runs. Tapping an element opens the editor with it, and the host's floating action button is
 * hidden while this screen is started.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ElementsAdapter;
import com.dravitia.designforce.adapters.PackAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.view.LoadingView;
import com.dravitia.designforce.utils.KeenHelper;

public class PackDetailsFragment extends FragmentBase {
    /**
     * The RecyclerView that will host the pack contents.
     */
    @InjectView(R.id.pack_details_recycler_view)
    protected RecyclerView packDetailsRecyclerView;
    @InjectView(R.id.pack_details_swipe)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.pack_details_loading_view)
    protected View loadingView;
    // ARGs
    private static final String ARG_PACK_ID = "packId";
    /**
     * Null when the fragment was built with create() and no arguments. In that case no view is
     * recorded and the elements adapter is built for an empty pack list.
     */
    private String packId;
    protected RecyclerView.Adapter adapter;
    protected PackAdapter packAdapter;
    protected ElementsAdapter elementsAdapter;
    /**
     * Changed only inside synchronized(this) blocks. It is true from the start of a refresh until
     * that refresh's result arrives.
     */
    private boolean isRefreshing = false;

    /**
     * Stores the id as the packId argument, so the framework keeps it across fragment recreation
     * and onCreate reads it back.
     */
    public static PackDetailsFragment create(String packId) {
        PackDetailsFragment fragment = new PackDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PACK_ID, packId);
        fragment.setArguments(args);
        return fragment;
    }

    public static PackDetailsFragment create() {
        return new PackDetailsFragment();
    }

    public PackDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            packId = getArguments().getString(ARG_PACK_ID);

            // Record the viewing of this pack
            if (packId != null) {
                KeenHelper.recordPackView(packId, false);
            }
        }
    }

    /**
     * Destroys the elements adapter and clears the field before the base teardown. onAssetsLoaded
     * checks for null, so a refresh result that arrives after this is dropped.
     */
    @Override
    public void onDestroy() {
        if (elementsAdapter != null) {
            elementsAdapter.destroy();
            elementsAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pack_details;
    }

    @Override
    protected String onSetTitle() {
        return "Pack Detail";
    }

    @Override
    public void onFragmentSetup(Bundle savedInstance) {
        final Activity activity = getActivity();
        int columns = getResources().getInteger(R.integer.pack_detail_columns);

        ElementsAdapter.ElementClickListener stockClickListener = new ElementsAdapter.ElementClickListener() {
            @Override
            public void onElementSelected(String elementId) {
                EditorActivity.startWithDialogWithElement(activity, elementId);
            }
        };

        if (packId != null) {
            String[] packIds = {packId};
            int packColumnCount = getContext().getResources().getInteger(R.integer.packColumnCount);
            packAdapter = PackAdapter.createForPackIds(activity, packColumnCount, packIds, null);
            elementsAdapter = ElementsAdapter.createForPack(activity, packId, stockClickListener);
        }
        else {
            elementsAdapter = ElementsAdapter.createForPacks(activity, new String[]{}, stockClickListener);
        }

        // While a refresh is running this callback does nothing; onAssetsLoaded checks the
        // thumbnail state itself once the refresh ends.
        elementsAdapter.setOnThumbnailsLoaded(new ICallbackResult<ElementsAdapter>() {
            @Override
            public void resultReceived(ElementsAdapter result, Exception error) {
                if (!isRefreshing) {
                    onThumbnailsLoaded();
                }
            }
        });

        CombinedRecycleViewAdapters combinedRecycleViewAdapters = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{packAdapter, elementsAdapter});
        adapter = combinedRecycleViewAdapters;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columns);
        // The span array follows the adapter order, so pack items take every column and each
        // element takes one. With 3 columns, elements fill rows of three under a full-width pack
        // row.
        gridLayoutManager.setSpanSizeLookup(combinedRecycleViewAdapters.createSpanSizeLookup(new int[]{columns, 1}));
        packDetailsRecyclerView.setLayoutManager(gridLayoutManager);
        packDetailsRecyclerView.setHasFixedSize(true);
        packDetailsRecyclerView.setAdapter(combinedRecycleViewAdapters);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshElements();
            }
        });

        // If there are no overlays, display the loading screen.
        if (elementsAdapter.getItemCount() == 0) {
            // The loading view appears only when no elements are loaded yet; thumbnails that
            // arrive later hide it through onThumbnailsLoaded.
            LoadingView.showOnLayoutChange(this, swipeRefreshLayout, loadingView);
        }
    }

    /**
     * The check and the set happen in one synchronized block, so two swipes cannot both start an
     * update; a second call returns at once.
     */
    private void refreshElements() {
        synchronized (this) {
            if (isRefreshing) {
                return;
            }
            isRefreshing = true;
        }

        PackWrapper.update(getActivity(), packId,
                new ICallbackResult<String>() {
                    @Override
                    public void resultReceived(String result, Exception error) {
                        PackDetailsFragment.this.onAssetsLoaded(result, error);
                    }
                }
        );
    }

    /**
     * Clears the flag first, so a new refresh can start even if this one failed. A non-null result
     * counts as success. If the thumbnails have already finished and there are items, the loading
     * view is hidden here, which covers callbacks skipped during the refresh.
     */
    private void onAssetsLoaded(String result, Exception error) {
        synchronized (this) {
            isRefreshing = false;
        }

        if (elementsAdapter == null) {
            return;
        }

        if (result != null) {
            elementsAdapter.refreshFromLocalData();
        }
        else {
            // When no error was passed, a fresh Exception is logged so the log still has a stack
            // trace.
            Log.e("PackDetailsFragment", "Failed to download overlays.", error == null ? new Exception() : error);
        }

        if (elementsAdapter.isThumbnailDownloadFinished() && elementsAdapter.getItemCount() != 0) {
            onThumbnailsLoaded();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Casts the host to MainActivity and restores the floating action button hidden in
        // onStart, then lets the base class handle back.
        MainActivity activity = (MainActivity) getActivity();
        activity.showFAB();
        return super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        MainActivity activity = (MainActivity) getActivity();
        activity.hideFAB();
    }

    /**
     * Called when the thumbnails are downloaded; hides the loading view.
     */
    private void onThumbnailsLoaded() {
        // Posted to the UI thread and skipped once the fragment is no longer added or is detached,
        // so no view is touched after removal.
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PackDetailsFragment.this.isAdded() && !PackDetailsFragment.this.isDetached()) {
                    PackDetailsFragment.this.hideLoading();
                }
            }
        });
    }

    private void hideLoading() {
        LoadingView.showLoadingView(this, swipeRefreshLayout, loadingView, false);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
