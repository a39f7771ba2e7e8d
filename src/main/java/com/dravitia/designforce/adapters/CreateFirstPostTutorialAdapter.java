/*
 * Shows a single full-width tutorial row, or no row, depending on a flag that starts true and is
 * changed with setVisible. The row has no data to bind.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;

public class CreateFirstPostTutorialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    final Context mContext;
    private boolean visible;

    public CreateFirstPostTutorialAdapter(Context context) {
        mContext = context;
        visible = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.first_post_tutorial_item, parent, false);
        // Wraps the params produced by inflating against the parent, so the row spans every column
        // of a StaggeredGridLayoutManager instead of taking one cell.
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(root.getLayoutParams());
        lp.setFullSpan(true);
        root.setLayoutParams(lp);

        return new CreateFirstPostTutorialHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

    @Override
    public int getItemCount() {
        // The item count is the visibility flag: 1 when shown, 0 when hidden.
        if (visible) return 1;
        return 0;
    }

    protected class CreateFirstPostTutorialHolder extends RecyclerView.ViewHolder {

        public CreateFirstPostTutorialHolder(View root) {
            super(root);
        }

    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // A full change notification is used because the count switches between 0 and 1. Calling
        // it with an unchanged value still triggers a rebind.
        notifyDataSetChanged();
    }
}
