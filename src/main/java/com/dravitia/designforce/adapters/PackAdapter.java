/*
 * Feeds a RecyclerView with pack cells, each showing a thumbnail and reporting its pack id on
 * click. The cell data sits in four parallel arrays indexed by adapter position. A refresh waits
 * for AssetManager's migration callback, then on a new thread picks pack ids by packGroupType,
 * reads the matching packs from Realm into fresh arrays, and posts them to the UI thread. There
 * setData swaps the arrays in and notifies the RecyclerView. When visible is false the adapter
 * reports zero items.
 */
package com.dravitia.designforce.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovik.androidstudioeditor.data.database.AssetManager;
import com.jalnovik.androidstudioeditor.data.database.OSCategoryRLM;
import com.jalnovik.androidstudioeditor.data.database.OSPackRLM;
import com.jalnovik.androidstudioeditor.data.database.PackWrapper;
import com.jalnovik.androidstudioeditor.data.database.RealmUtils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.ResourcesUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.Collection;

public class PackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    /**
     * Chooses where refreshes get their pack ids and which image is used: NONE uses each pack's
     * featured image, and the other types use its icon.
     */
    public enum PackGroupType {
        NONE,
        CATEGORY,
        TEAM_STOCK_PHOTOS
    }

    public interface PackClickListener {
        void onPackClicked(@NonNull String packId);
    }

    @NonNull final Context context;

    @Nullable final PackClickListener clickListener;

    /**
     * These four arrays always have the same length, and index i describes position i. setData
     * replaces them as a set on the UI thread. Starting empty makes getItemCount return 0 until
     * the first load lands.
     */
    @NonNull String[] packIds = new String[0];
    @NonNull String[] packNames = new String[0];
    @NonNull String[] thumbnailUrls = new String[0];
    @NonNull String[] packTypes = new String[0];


    /**
     * Divides half the screen width to give the cell height in onCreateViewHolder.
     */
    int packColumnCount;
    /**
     * Horizontal padding, applied at bind time only when it is nonzero.
     */
    public int cellPadding;
    /**
     * Read when a holder is built, so it must be set before holders are created; 0 leaves the
     * image background unchanged.
     */
    public @ColorRes int backgroundColor;
    /**
     * Holds a category id for CATEGORY or a team id for TEAM_STOCK_PHOTOS; NONE ignores it.
     */
    @Nullable protected String packGroupId;
    PackGroupType packGroupType = PackGroupType.NONE;

    private boolean visible;

    /**
     * The name, URL and type arrays hold nulls until the asynchronous refresh posts real values.
     * Since packGroupType is still NONE, that refresh reloads metadata for exactly these ids.
     */
    @NonNull
    public static PackAdapter createForPackIds(@NonNull Context context, int packColumnCount, @NonNull String[] packIds, @Nullable PackClickListener clickListener) {
        PackAdapter packAdapter = PackAdapter.create(context, packColumnCount, clickListener);
        packAdapter.packIds = packIds;
        packAdapter.packNames = new String[packIds.length];
        packAdapter.thumbnailUrls = new String[packIds.length];
        packAdapter.packTypes = new String[packIds.length];
        packAdapter.refreshFromLocalData();

        return packAdapter;
    }

    @NonNull
    public static PackAdapter create(@NonNull Context context, int packColumnCount, @Nullable PackClickListener clickListener) {
        return new PackAdapter(context, packColumnCount, clickListener);
    }

    public PackAdapter(@NonNull Context context, int packColumnCount, @Nullable PackClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.packColumnCount = packColumnCount;
        visible = true;
    }

    /**
     * Switching groups also makes the adapter visible again before the asynchronous reload starts.
     */
    protected void setPackGroup(String packGroupId, PackGroupType packGroupType) {
        this.packGroupId = packGroupId;
        this.packGroupType = packGroupType;

        visible = true;

        refreshFromLocalData();
    }

    @NonNull
    public PackGroupType getPackGroupType() {
        return packGroupType;
    }

    @Nullable
    public PackClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Database reads wait until AssetManager reports migration done. The error argument is not
     * checked, so a refresh runs either way.
     */
    public void refreshFromLocalData() {
        AssetManager.onMigrated(new ICallbackResult<Void>() {
            @Override
            public void resultReceived(Void aVoid, Exception e) {
                onDatabaseReadyToRefresh();
            }
        });
    }

    /**
     * Each refresh gets its own thread so the Realm queries stay off the UI thread.
     */
    private void onDatabaseReadyToRefresh() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                refreshFromLocalDataOffMainThread();
            }
        }).start();
    }

    /**
     * A missing group id or an unknown team leaves packIds null, and the current data then stays
     * untouched.
     */
    private void refreshFromLocalDataOffMainThread() {
        String[] packIds = null;
        switch (packGroupType) {
            case NONE:
                packIds = this.packIds;
                break;

            case CATEGORY:
                refreshCategory();
                return;

            case TEAM_STOCK_PHOTOS:
                if (packGroupId != null) {
                    packIds = LocalTeamData.getStockPackIds(packGroupId);
                }
                break;
        }

        if (packIds != null) {
            refreshFromLocalData(packIds);
        }
    }

    /**
     * A Realm instance is bound to the thread that opened it, so it is opened here on the worker
     * thread and closed in finally even if the query throws.
     */
    private void refreshCategory() {
        Realm realm = null;
        try {
            realm = RealmUtils.getDefaultRealm();
            refreshCategory(realm);

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void refreshCategory(@NonNull Realm realm) {
        if (packGroupId != null) {
            OSCategoryRLM category = OSCategoryRLM.get(realm, packGroupId);
            // An unknown category id posts nothing, so the previous list stays on screen.
            if (category != null) {
                refreshFromLocalData(category.getPacks());
            }
        }
    }

    /**
     * Values are copied into plain strings because Realm objects can't be read after the Realm
     * closes or from the UI thread.
     */
    private void refreshFromLocalData(Collection<OSPackRLM> packs) {
        String[] packIds = new String[packs.size()];
        String[] packNames = new String[packs.size()];
        String[] thumbnailUrls = new String[packs.size()];
        String[] packTypes = new String[packs.size()];

        int index = 0;
        for (OSPackRLM pack : packs) {
            packIds[index] = pack.getObjectId();
            packNames[index] = pack.getTitle();
            packTypes[index] = pack.getType();
            if (packGroupType == PackGroupType.NONE)
                thumbnailUrls[index++] = pack.getFeatured2FileURLString();
            else
                thumbnailUrls[index++] = pack.getIconFileURLString();
        }

        setDataFromOffMainThread(packIds, packNames, thumbnailUrls, packTypes);
    }

    /**
     * Opens and closes a Realm around the id lookup, like refreshCategory.
     */
    private void refreshFromLocalData(@NonNull String[] packIds) {
        Realm realm = null;

        try {
            realm = RealmUtils.getDefaultRealm();
            refreshFromLocalData(realm, packIds);

        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Keeps the given id array as is and fills the other arrays by lookup. For ids [a, b, c] with
     * b missing from Realm, names come out as [A, null, C], so positions stay aligned.
     */
    private void refreshFromLocalData(@NonNull Realm realm, @NonNull String[] packIds) {

        String[] thumbnailUrls = new String[packIds.length];
        String[] packNames = new String[packIds.length];
        String[] packTypes = new String[packIds.length];

        int index = 0;
        for (String packId: packIds) {
            OSPackRLM pack = PackWrapper.getRealmPack(realm, packId);
            if (pack == null) {
                // Advancing index before skipping keeps the later packs at their own positions.
                index++;
                continue;
            }

            packNames[index] = pack.getTitle();
            packTypes[index] = pack.getType();
            if (packGroupType == PackGroupType.NONE) {
                thumbnailUrls[index++] = pack.getFeatured2FileURLString();
            }else {
                thumbnailUrls[index++] = pack.getIconFileURLString();
            }
        }

        setDataFromOffMainThread(packIds, packNames, thumbnailUrls, packTypes);
    }

    private void setDataFromOffMainThread(
            final String[] packIds,
            final String[] packNames,
            final String[] thumbnailUrls,
            final String[] packTypes) {

        // Swapping the arrays and notifying must both happen on the UI thread, as RecyclerView
        // requires.
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                setData(packIds, packNames, thumbnailUrls, packTypes);
            }
        });
    }

    private void setData(String[] packIds, String[] packNames, String[] thumbnailUrls, String[] packTypes) {
        this.packIds = packIds;
        this.packNames = packNames;
        this.thumbnailUrls = thumbnailUrls;
        this.packTypes = packTypes;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Every position uses this one layout, whatever viewType is passed.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pack_item, parent, false);

        // Change height depending on number of columns
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = (int) ((0.5 * size.x) / packColumnCount);
        itemView.setLayoutParams(params);

        // The whole cell is the click target.
        return new PackHolder(itemView, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PackHolder) {
            PackHolder packHolder = (PackHolder) holder;
            // A new listener per bind captures the id at this position, so recycled holders report
            // the pack they now show.
            packHolder.setOnClickListener(new PackViewClickListener(clickListener, packIds[position]));
            packHolder.setPackName(packNames[position]);
            packHolder.setThumbnailUrl(thumbnailUrls[position]);
            packHolder.setPackType(packTypes[position]);

            if (cellPadding != 0) {
                packHolder.itemView.setPadding(cellPadding, 0, cellPadding, 0);
            }
            // Views already bound get hidden here, because getItemCount alone hides only future
            // layouts.
            packHolder.itemView.setVisibility(visible? View.VISIBLE: View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return !visible? 0: packIds.length;
    }

    /**
     * Doesn't notify the RecyclerView; the caller must trigger a redraw.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Inner class, so it reads the adapter's context and backgroundColor.
     */
    protected class PackHolder extends RecyclerView.ViewHolder {

        @NonNull
        protected final View clickableView;

        @Nullable private final ImageView imageView;
        @Nullable private final View loadingView;

        public PackHolder(View itemView, @NonNull View clickableView) {
            super(itemView);

            this.clickableView = clickableView;

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            loadingView = itemView.findViewById(R.id.pbLoading);

            if (imageView != null && backgroundColor != 0) {
                imageView.setBackgroundColor(ResourcesUtils.getColor(context, backgroundColor));
            }
        }

        public void setOnClickListener(PackViewClickListener onClickListener) {
            clickableView.setOnClickListener(onClickListener);
        }

        /**
         * Does nothing in this holder, so the pack name is not shown.
         */
        public void setPackName(String packName) {
        }

        public void setThumbnailUrl(@Nullable String thumbnailUrl) {
            if (thumbnailUrl != null && imageView != null) {
                Uri thumbnailUri = Uri.parse(thumbnailUrl);

                // Picasso loads the image asynchronously. The progress view is hidden on success
                // and on error alike, so it never stays up after a failed load.
                Picasso.with(context).load(thumbnailUri).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        onLoadingFinished();
                    }

                    @Override
                    public void onError() {
                        onLoadingFinished();
                    }
                });
            }
        }

        private void onLoadingFinished() {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }

        /**
         * Does nothing in this holder; the pack type has no effect on the cell.
         */
        public void setPackType(String packType) {
        }
    }

    /**
     * A static class, so it keeps no reference to the adapter or its arrays.
     */
    private static class PackViewClickListener implements View.OnClickListener {
        private final @Nullable PackClickListener clickListener;
        private final @NonNull String packId;

        public PackViewClickListener(@Nullable PackClickListener clickListener, @NonNull String packId) {
            this.clickListener = clickListener;
            this.packId = packId;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onPackClicked(packId);
            }
        }
    }
}
