/*
 * Supplies a RecyclerView section that shows exactly one row, an upgrade header inflated from the
 * stock_pack_upgrade_header layout. The single-argument onCreateViewHolder, declared by
 * SingleTypeRecyclerViewAdapter, builds the row. Its holder wires the btnUpgrade view so that a
 * tap passes the adapter's activity to BranderAlerts.startUpgradeActivityForMainActivity. Binding
 * sets no data, because the layout carries all of the row's content.
 */
package com.dravitia.designforce.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;
import com.dravitia.designforce.utils.BranderAlerts;

public class StockPackUpgradeHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleTypeRecyclerViewAdapter {

    /**
     * Used both as the inflation context and as the argument to the upgrade call, which is why the
     * holder is an inner, non-static class.
     */
    @NonNull
    final Activity activity;

    public StockPackUpgradeHeaderAdapter(@NonNull Activity activity) {
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(activity).inflate(
                R.layout.stock_pack_upgrade_header,
                parent, false);
        StockPackUpgradeHeaderHolder holder = new StockPackUpgradeHeaderHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The section is a single fixed header, so the count is one whatever the data.
        return 1;
    }

    protected class StockPackUpgradeHeaderHolder extends RecyclerView.ViewHolder {

        final View upgradeButton;

        public StockPackUpgradeHeaderHolder(View itemView) {
            super(itemView);
            // The layout must contain a view with id btnUpgrade, or the listener call on the next
            // line throws.
            upgradeButton = itemView.findViewById(R.id.btnUpgrade);
            upgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upgradeClicked();
                }
            });
        }

        private void upgradeClicked() {
            BranderAlerts.startUpgradeActivityForMainActivity(activity);
        }

    }

}
