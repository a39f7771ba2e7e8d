/*
 * Shows a fixed one-row placeholder from the no_posts_item layout; the row has no data, so
 * onBindViewHolder does nothing.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;

public class NoPostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements SingleTypeRecyclerViewAdapter {

  final Context mContext;

  public NoPostsAdapter(Context context) {
    mContext = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    // Single-type entry point; the view type is unused, so 0 is passed.
    return onCreateViewHolder(parent, 0);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View footerView = LayoutInflater.from(mContext).inflate(R.layout.no_posts_item, parent, false);
    return new NoPostsHolder(footerView);
  }

  @Override
  public int getItemCount() {
    // Always one row; nothing here tracks whether posts exist.
    return 1;
  }

  protected class NoPostsHolder extends RecyclerView.ViewHolder {

    public NoPostsHolder(View root) {
      super(root);
    }
  }
}
