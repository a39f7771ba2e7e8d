/*
 * Shows a single header row, with a title and description from string resources, only while a
 * non-empty pack id array is set. Setting ids starts a refresh that waits for AssetManager's
 * migration and stops if it reports an error. Otherwise a new thread recomputes hasPacks and posts
 * notifyDataSetChanged to the UI thread only when the flag flips. getItemCount derives 1 or 0 from
 * that flag.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalnovik.androidstudioeditor.data.database.AssetManager;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;

public class PackHeaderAdapter extends OverlaysHeaderAdapter{

    private String[] packIds;
    /**
     * Starts false, so the header stays hidden until a load finds packs.
     */
    private boolean hasPacks = false;

    @NonNull
    public static PackHeaderAdapter createForPackIds(
            @NonNull Context context, @NonNull String[] packIds) {

        PackHeaderAdapter adapter = new PackHeaderAdapter(
                context,
                context.getString(R.string.overlays_pack_header_title),
                context.getString(R.string.overlays_pack_header_description));

        adapter.setPackIds(packIds);

        return adapter;
    }

    public PackHeaderAdapter(@NonNull Context context, String headerText, String subText) {
        super(context, headerText, subText);
    }

    /**
     * Passing null leaves hasPacks unchanged instead of hiding the header.
     */
    public void setPackIds(@Nullable String[] packIds) {
        this.packIds = packIds;
        refreshFromLocalData();
    }

    public void refreshFromLocalData() {
        AssetManager.onMigrated(new ICallbackResult<Void>() {
            @Override
            public void resultReceived(Void aVoid, Exception e) {
                if (e == null) {
                    doRefreshFromLocalData();
                }
            }
        });
    }

    protected void doRefreshFromLocalData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadFromLocalData();
            }
        }).start();
    }

    private void loadFromLocalData() {
        if (packIds != null) {
            // Going from no ids to ["x"] flips false to true and posts one notify. Reloading ["x",
            // "y"] afterwards keeps true, so it posts nothing.
            boolean oldHasFeaturedPacks = hasPacks;
            hasPacks = packIds.length > 0;
            if (hasPacks != oldHasFeaturedPacks) {
                UiUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero hides the header; one shows it.
        return hasPacks? 1: 0;
    }
}
