/*
 * Declares what a RecyclerView adapter with a single view type exposes; creating a view holder
 * takes no view type argument.
 */
package com.dravitia.designforce.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface SingleTypeRecyclerViewAdapter
{
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    int getItemCount();

    void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer);
}
