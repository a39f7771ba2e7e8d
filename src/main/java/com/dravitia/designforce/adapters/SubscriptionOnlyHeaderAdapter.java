/*
 * Supplies a one-row RecyclerView header inflated from subscription_only_header. Its btnUpgrade
 * view runs a click listener that the caller provides. The adapter does not handle the click
 * itself. It hands the listener from its constructor to each holder that the single-argument
 * onCreateViewHolder, declared by SingleTypeRecyclerViewAdapter, creates.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;

public class SubscriptionOnlyHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleTypeRecyclerViewAdapter {

    protected Context context;
    /**
     * Stored as given and attached unchanged to every holder's button; a null listener leaves the
     * button with no click action.
     */
    protected View.OnClickListener upgradeClickListener;

    public SubscriptionOnlyHeaderAdapter(Context context, View.OnClickListener upgradeClickListener) {
        this.context = context;
        this.upgradeClickListener = upgradeClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(context).inflate(
                R.layout.subscription_only_header,
                parent, false);
        SubscriptionOnlyHeader header = new SubscriptionOnlyHeader(headerView, upgradeClickListener);
        return header;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // One header row per adapter, independent of any data.
        return 1;
    }

    protected class SubscriptionOnlyHeader extends RecyclerView.ViewHolder {

        final View upgradeButton;

        /**
         * Receives the listener as a parameter; when this adapter builds the holder, it is the
         * same object as the outer field.
         */
        public SubscriptionOnlyHeader(View root, View.OnClickListener upgradeClickListener) {
            super(root);
            upgradeButton = itemView.findViewById(R.id.btnUpgrade);
            upgradeButton.setOnClickListener(upgradeClickListener);
        }
    }

}
