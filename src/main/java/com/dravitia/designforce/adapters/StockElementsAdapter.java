/*
 * Shows a window of stock element thumbnails from the given packs as cells, each marking whether
 * the team has already used that element. The window runs from dataStartIndex up to but not
 * including dataEndIndex, and positions are shifted by dataStartIndex before the base
 * ElementsAdapter looks up an element. Every holder created listens for a local broadcast
 * announcing that used stock elements changed and then rereads its posted flag from Realm; the
 * adapter keeps them all in holdersRegisteredToEvents so destroy can unregister each one.
 */
package com.dravitia.designforce.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.Px;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StockElementsAdapter extends ElementsAdapter {
    /**
     * Applied on every bind: true shows the lock icon on each cell whose layout has one.
     */
    public boolean cellsLocked;

    public int dataStartIndex;
    /**
     * Defaults to no upper bound, so every element from dataStartIndex onward is shown.
     */
    public int dataEndIndex = Integer.MAX_VALUE;

    protected StockElementsAdapter(@NonNull Context context, @NonNull ElementClickListener listener) {
        super(context, listener);
    }

    /**
     * Wraps the single id in an array and builds the adapter exactly as for several packs.
     */
    public static StockElementsAdapter createForStockPack(@NonNull Context context, @NonNull String packId, @NonNull ElementClickListener stockClickListener) {
        String[] packIds = {packId};
        return StockElementsAdapter.createForStockPacks(context, packIds, stockClickListener);
    }

    public static StockElementsAdapter createForStockPacks(@NonNull Context context, @NonNull String[] packIds, @NonNull ElementClickListener stockClickListener) {
        StockElementsAdapter stockElementsAdapter = new StockElementsAdapter(context, stockClickListener);
        stockElementsAdapter.setPackIds(packIds);
        return stockElementsAdapter;
    }

    @Override
    public void destroy() {
        // Receivers must be removed before the adapter goes away; otherwise the broadcast manager
        // keeps the holders and their views reachable and keeps calling updatePosted.
        for(StockElementHolder holder : holdersRegisteredToEvents) {
            holder.unregisterEvents(context);
        }
        super.destroy();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        StockElementHolder viewHolder = createStockElementHolder(parent);
        viewHolder.registerEvents(context);
        holdersRegisteredToEvents.add(viewHolder);
        return viewHolder;
    }

    @NonNull
    protected StockElementHolder createStockElementHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.stock_item, parent, false);
        // cellPadding is in dp and is converted to pixels for the current screen density.
        int padding = (int)Px.fromDP(cellPadding, context.getResources());
        v.setPadding(padding, padding, padding, padding);
        ImageView thumbnailIV = v.findViewById(R.id.stock_image);
        View postedView = v.findViewById(R.id.posted_view);
        return new StockElementHolder(v, v, thumbnailIV, postedView);
    }

    @Override
    protected void setData(List<String> elementIds, List<File> elementThumbnails, List<Integer> elementDefaultColors) {
        super.setData(elementIds, elementThumbnails, elementDefaultColors);
        // Clamps the start so a start beyond the new data gives a count of 0 rather than a
        // negative one; with 4 elements and a start of 6, the start becomes 4 and the count 0.
        dataStartIndex = Math.min(dataStartIndex, elementIds.size());
    }

    @Override
    public int getItemCount() {
        // Example: with 10 elements, start 3 and end 8, the count is min(10, 8) - 3 = 5, and
        // position 0 maps to element 3. A hidden adapter reports no items.
        return !visible ? 0 : (Math.min(elementIds.length, dataEndIndex) - dataStartIndex);
    }

    @Override
    protected int elementIndexFromPosition(int position) {
        return dataStartIndex + position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StockElementHolder stockHolder = (StockElementHolder)holder;
        // Layouts without an ivLock view skip the lock.
        if (stockHolder.ivLock != null) stockHolder.ivLock.setVisibility(cellsLocked ? View.VISIBLE : View.GONE);
    }

    class StockElementHolder extends ElementHolder {
        protected final ImageView ivLock;
        @NonNull
        protected final View postedView;
        @Nullable
        protected BroadcastReceiver broadcastReceiver;

        public StockElementHolder(@NonNull View root, @NonNull View clickableView, @NonNull ImageView thumbnailIV, @NonNull View postedView) {
            super(root, clickableView, thumbnailIV);
            this.postedView = postedView;
            ivLock = itemView.findViewById(R.id.ivLock);
        }

        @Override
        public void setElementId(@NonNull String elementId) {
            super.setElementId(elementId);
            updatePosted();
        }

        @Override
        protected int getThumbnailHeight(int width) {
            // With the default aspect ratio of 1, a 120-pixel-wide cell gets a 120-pixel-tall
            // thumbnail; an override of getAspectRatio changes the ratio.
            return (int)((double)width * getAspectRatio());
        }

        protected double getAspectRatio() {
            return 1;
        }

        protected  void updatePosted() {
            // Opens a Realm just for this lookup and closes it in finally, also when the query
            // throws.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();

                boolean isPostedElement = LocalTeamData.hasUsedStockElementId(realm, elementId);
                postedView.setVisibility(isPostedElement ? View.VISIBLE : View.GONE);
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

        public void registerEvents(@NonNull final Context context) {
            // The null check makes repeated registration a no-op, so one holder never holds two
            // receivers.
            if (broadcastReceiver == null) {
                broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        updatePosted();
                    }
                };

                LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter(context.getString(R.string.used_stock_elements_updated_notification)));
            }
        }

        public void unregisterEvents(@NonNull final Context context) {
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
        }
    }

    @NonNull
    protected List<StockElementHolder> holdersRegisteredToEvents = new ArrayList<>();

    public int cellBackgroundColor;

}
