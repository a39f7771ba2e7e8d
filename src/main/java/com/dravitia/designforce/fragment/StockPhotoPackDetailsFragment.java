/*
 * Shows the items of one stock pack in a grid with pull-to-refresh, opening links in a preview and
 * other items in the editor. The pack ID comes from the arguments or, failing that, the current
 * team's first stock pack; the pack is read from the local Realm and downloaded first when it is
 * absent. Without unlimited stock access the grid is split into free items, an upgrade header and
 * locked items that lead to the upgrade screen. A refresh updates the pack metadata, then reloads
 * both adapters from local data, and the loading view is hidden once thumbnails finish.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.data.database.ElementWrapper;
import com.jalnovik.androidstudioeditor.data.database.IPack;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.activity.editor.EditorActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ElementsAdapter;
import com.dravitia.designforce.adapters.LinksAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.adapters.StockElementsAdapter;
import com.dravitia.designforce.adapters.SubscriptionOnlyHeaderAdapter;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.view.LoadingView;
import com.dravitia.designforce.utils.BranderAlerts;
import com.dravitia.designforce.utils.KeenHelper;

import io.realm.Realm;

public class StockPhotoPackDetailsFragment extends FragmentBase {

	private static final String TAG = "StockPhotoPDetailsF";
	protected static final String PACK_ID_KEY = "pack ID";

	/**
	 * Builds a fragment bound to one pack; shouldHideFAB is set false here, so onStart and
	 * onBackPressed leave the floating button alone.
	 */
	public static StockPhotoPackDetailsFragment create(@NonNull String packId) {
		Bundle args = new Bundle();
		args.putString(PACK_ID_KEY, packId);
		final StockPhotoPackDetailsFragment stockPhotoPackDetailsFragment = new StockPhotoPackDetailsFragment();
		stockPhotoPackDetailsFragment.setArguments(args);
		stockPhotoPackDetailsFragment.shouldHideFAB = false;
		return stockPhotoPackDetailsFragment;
	}

	/**
	 * Without arguments, onCreate falls back to the team's first stock pack, or leaves packId null
	 * if the team has none.
	 */
	public static StockPhotoPackDetailsFragment create() {
		return new StockPhotoPackDetailsFragment();
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_stock_photo_pack_details;
	}

	public boolean shouldHideTitleBarOnSetup;

	/**
	 * Falls back to the generic title when there is no pack ID or the pack is not yet in the local
	 * database; the Realm is closed in finally even if the lookup throws.
	 */
	@Override
	protected String onSetTitle() {
		String title = getString(R.string.stock_photo_pack_details_title);
		if (packId != null) {
			Realm realm = null;
			try {
				realm = RealmUtils.getDefaultRealm();
				final OSPackRLM pack = PackWrapper.getRealmPack(realm, packId);
				if (pack != null)
					title = pack.getTitle();
			} finally {
				if (realm != null)
					realm.close();
			}
		}
		return title;
	}

	@InjectView(R.id.stock_photo_pack_details_recycler_view)
	protected RecyclerView stockPhotoRecyclerView;
	@InjectView(R.id.stock_photo_pack_details_swipe)
	protected SwipeRefreshLayout swipeRefreshLayout;
	@InjectView(R.id.stock_photo_pack_details_loading_view)
	protected View loadingView;

	@Nullable
	protected String packId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			packId = args.getString(PACK_ID_KEY);
		}

		// For example, with team pack IDs {"a", "b"} and no argument, "a" is shown; an empty array
		// leaves packId null, and setupAdapters then builds an adapter over no packs.
		if (packId == null) {
			String[] ids = LocalTeamData.getCurrentTeamStockPackIds();
			if (ids.length != 0) {
				packId = ids[0];
			}
		}
		if (packId != null) KeenHelper.recordPackView(packId, true);
	}

	protected CombinedRecycleViewAdapters adapter;

	@Nullable
	protected StockElementsAdapter stockPhotoAdapter;
	@Nullable
	protected StockElementsAdapter subscriptionStocksAdapter;

	/**
	 * Default free item count, used when the pack cannot be read from Realm.
	 */
	public static final int NUM_FREE_ELEMENTS = 6;

	@Override
	public void onDestroy() {
		// Both adapters are destroyed and nulled so late callbacks from onAssetsLoaded find
		// nothing to refresh.
		if (stockPhotoAdapter != null) {
			stockPhotoAdapter.destroy();
			stockPhotoAdapter = null;
		}
		if (subscriptionStocksAdapter != null) {
			subscriptionStocksAdapter.destroy();
			subscriptionStocksAdapter = null;
		}
		super.onDestroy();
	}

	public boolean shouldHideFAB;

	@Override
	public boolean onBackPressed() {
		if (shouldHideFAB) {
			MainActivity activity = (MainActivity) getActivity();
			activity.showFAB();
		}
		return super.onBackPressed();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (shouldHideFAB) {
			MainActivity activity = (MainActivity) getActivity();
			activity.hideFAB();
		}
	}

	@Override
	public void onFragmentSetup(Bundle savedInstanceState) {
		setupAdapters();
		tvTitle.setText(onSetTitle());
		if (shouldHideTitleBarOnSetup) {
			hideTitleBar();
		}
	}

	private void setStockPhotoAdapter(@NonNull StockElementsAdapter stockPhotoAdapter) {
		this.stockPhotoAdapter = stockPhotoAdapter;

		Activity activity = getActivity();

		int columns = getResources().getInteger(R.integer.stock_photo_pack_details_columns);

		// Callbacks that arrive while a refresh is running are skipped; onAssetsLoaded checks
		// whether thumbnails are done once the refresh ends.
		stockPhotoAdapter.setOnThumbnailsLoaded(new ICallbackResult<ElementsAdapter>() {
			@Override
			public void resultReceived(ElementsAdapter result, Exception e) {
				if (!isRefreshing) StockPhotoPackDetailsFragment.this.onThumbnailsLoaded();
			}
		});

		GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, columns);

		// With unlimited access the grid holds only the pack adapter, using the default one-span
		// cells.
		boolean unlimitedAccess = LocalTeamData.stockUnlimitedAccess();
		if (unlimitedAccess) {
			adapter = new CombinedRecycleViewAdapters(stockPhotoAdapter);
		} else {
			// Splits the pack at startIndex: with a free item count of 4, items 0 to 3 stay in the
			// clickable adapter and items from 4 on go to the locked adapter, whose clicks only
			// open the upgrade screen.
			int startIndex = NUM_FREE_ELEMENTS;
			Realm realm = null;
			try {
				realm = RealmUtils.getDefaultRealm();
				IPack pack = PackWrapper.getRealmPack(realm, packId);
				if (pack != null)
					startIndex = pack.getFreeItemCount();
			} finally {
				if (realm != null)
					realm.close();
			}
			stockPhotoAdapter.dataEndIndex = startIndex;

			ElementsAdapter.ElementClickListener subscriptionStockClickListener = new ElementsAdapter.ElementClickListener() {
				@Override
				public void onElementSelected(String elementId) {
					upgradeClicked();
				}
			};

			subscriptionStocksAdapter = createStocksAdapter(activity, subscriptionStockClickListener);
			subscriptionStocksAdapter.dataStartIndex = startIndex;
			subscriptionStocksAdapter.cellBackgroundColor = Color.RED;
			subscriptionStocksAdapter.cellsLocked = true;

			subscriptionStocksAdapter.setOnThumbnailsLoaded(new ICallbackResult<ElementsAdapter>() {
				@Override
				public void resultReceived(ElementsAdapter result, Exception e) {
					if (!isRefreshing) StockPhotoPackDetailsFragment.this.onThumbnailsLoaded();
				}
			});

			SubscriptionOnlyHeaderAdapter headerAdapter = new SubscriptionOnlyHeaderAdapter(getContext(),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							upgradeClicked();
						}
					});

			adapter = new CombinedRecycleViewAdapters(stockPhotoAdapter, headerAdapter, subscriptionStocksAdapter);

			// A span lookup is needed only here because the combined adapter now mixes the header
			// with grid cells.
			gridLayoutManager.setSpanSizeLookup(adapter.createSpanSizeLookup(1, columns, 1));
		}

		stockPhotoRecyclerView.setLayoutManager(gridLayoutManager);
		stockPhotoRecyclerView.setHasFixedSize(true);
		stockPhotoRecyclerView.setAdapter(adapter);

		// Setup pull to refresh and load initial data.
		swipeRefreshLayout.setRefreshing(true);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshElements();
			}
		});
		// The first load shares the refresh path with pull-to-refresh; if the adapter has no items
		// yet, the loading view is shown once the layout is measured.
		refreshElements();
		if (stockPhotoAdapter.getItemCount() == 0) {
			LoadingView.showOnLayoutChange(this, swipeRefreshLayout, loadingView);
		}
	}

	/**
	 * Link elements open a preview fragment on top of this one, and any other element opens the
	 * editor.
	 */
	private ElementsAdapter.ElementClickListener createStockClickListener() {
		return new ElementsAdapter.ElementClickListener() {
			@Override
			public void onElementSelected(String elementId) {
				if (ElementWrapper.isLink(elementId)) {
					addFragment(LinkPreviewFragment.create(elementId));
				} else {
					EditorActivity.startWithDialogWithElement(getActivity(), elementId, false);
				}
			}
		};
	}

	private void setupAdapters() {
		Activity activity = getActivity();
		StockElementsAdapter stockPhotoAdapter;
		if (packId != null) {
			Realm realm = null;
			try {
				realm = RealmUtils.getDefaultRealm();
				final OSPackRLM realmPack = PackWrapper.getRealmPack(realm, packId);
				// A pack missing from Realm is downloaded, and setup reruns afterwards; the early
				// return still closes the Realm in finally.
				if (realmPack == null) {
					downloadAndSetupAdapters();
					return;
				} else {
					if (OSPackRLM.isLinkPack(realmPack)) {
						stockPhotoAdapter = LinksAdapter.createForLinkPack(activity, packId, createStockClickListener());
					} else {
						stockPhotoAdapter = StockElementsAdapter.createForStockPack(activity, packId, createStockClickListener());
					}
				}
			} finally {
				if (realm != null)
					realm.close();
			}
		} else {
			Log.w(TAG, "Tried to look at pack details, but no pack ID was provided.");
			// With no pack ID an adapter over an empty ID list is used, so the grid stays empty.
			stockPhotoAdapter = StockElementsAdapter.createForStockPacks(activity, new String[] {}, createStockClickListener());
		}
		setStockPhotoAdapter(stockPhotoAdapter);
	}

	private void downloadAndSetupAdapters() {
		// On success setup reruns on the UI thread, where it now finds the pack locally; on
		// failure the error is only logged.
		PackWrapper.requestPackWithId(getActivity(), packId, new PackWrapper.PackRequestResponse() {
			@Override
			public void handle(IPack dlPack, Exception e) {
				if (e == null) {
					UiUtils.postOnUiThread(new Runnable() {
						@Override
						public void run() {
							setupAdapters();
						}
					});
				} else {
					Log.e(TAG, "Failed to download pack " + dlPack, e);
				}
			}
		});
	}

	private void upgradeClicked() {
		BranderAlerts.startUpgradeActivityForMainActivity(getActivity());
	}

	private StockElementsAdapter createStocksAdapter(Activity activity, ElementsAdapter.ElementClickListener stockClickListener) {
		StockElementsAdapter stockPhotoAdapter;
		if (packId != null) {
			// Decides the adapter type by pack ID through PackWrapper, not from the Realm object
			// as setupAdapters does.
			if (PackWrapper.isLinkPack(packId)) {
				stockPhotoAdapter = LinksAdapter.createForLinkPack(activity, packId, stockClickListener);
			} else {
				stockPhotoAdapter = StockElementsAdapter.createForStockPack(activity, packId, stockClickListener);
			}
		} else {
			Log.w(TAG, "Tried to look at pack details, but no pack ID was provided.");
			stockPhotoAdapter = StockElementsAdapter.createForStockPacks(activity, new String[] {}, stockClickListener);
		}
		return stockPhotoAdapter;
	}

	/**
	 * Set and cleared under the fragment's monitor; the thumbnail callbacks read it without
	 * locking.
	 */
	protected boolean isRefreshing = false;

	/** Refreshes the adapter with new data. */
	protected void refreshElements() {
		synchronized (this) {
			// The check and set happen together so a swipe during the first load cannot start a
			// second update; with a null packId nothing is fetched and the flag stays false.
			if (isRefreshing || packId == null) return;
			isRefreshing = true;
		}

		Task<String> task = PackWrapper.updateMetadataOnly(getActivity(), packId);

		task.continueWithTask(new Continuation<String, Task<Void>>() {
			@Override
			public Task<Void> then(Task<String> task) throws Exception {
				String result = task.getResult();
				onAssetsLoaded(result, task.getError());
				return null;
			}
		});
	}

	private void onAssetsLoaded(@Nullable String success, @Nullable Exception exception) {
		// The flag is cleared first so thumbnail callbacks arriving from here on are no longer
		// suppressed.
		synchronized (this) {
			isRefreshing = false;
		}

		if (success != null) {
			if (stockPhotoAdapter != null) stockPhotoAdapter.refreshFromLocalData();
			if (subscriptionStocksAdapter != null) subscriptionStocksAdapter.refreshFromLocalData();
		} else {
			// A fresh exception stands in when none was given, so the log still carries a stack
			// trace.
			Log.e(TAG, "Failed to download stock photos.", exception != null ? exception : new Exception());
		}

		// Covers thumbnails that finished during the refresh, whose callbacks were skipped.
		if (stockPhotoAdapter != null && stockPhotoAdapter.isThumbnailDownloadFinished()) {
			onThumbnailsLoaded();
		}
	}

	/**
	 * The continuation may run off the UI thread, so hiding is posted there and skipped if the
	 * fragment is no longer attached.
	 */
	protected void onThumbnailsLoaded() {
		UiUtils.postOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isAdded() && !isDetached()) {
					StockPhotoPackDetailsFragment.this.hideLoading();
				}
			}
		});
	}

	private void hideLoading() {
		LoadingView.showLoadingView(this, swipeRefreshLayout, loadingView, false);
	}

}
