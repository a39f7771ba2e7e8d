/*
 * Wraps one view, built on demand by a caller-supplied ViewConstructor, as a RecyclerView list
 * that always has exactly one item. Both onCreateViewHolder forms wrap the constructor's view in a
 * bare holder, and binding does nothing, so the view's content is set entirely by the constructor.
 */
package com.dravitia.designforce.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class SingleViewHolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter
{
    public interface ViewConstructor
    {
        View create(ViewGroup parent);
    }

    public SingleViewHolderAdapter(@NonNull ViewConstructor constructor)
    {
        this.constructor = constructor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The view type is ignored because only one kind of holder exists.
        return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        return new SingleViewHolder(constructor.create(parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

    }

    @Override
    public int getItemCount()
    {
        return 1;
    }

    private static class SingleViewHolder extends RecyclerView.ViewHolder
    {
        public SingleViewHolder(View view)
        {
            super(view);
        }
    }
    @NonNull
    final ViewConstructor constructor;
}
