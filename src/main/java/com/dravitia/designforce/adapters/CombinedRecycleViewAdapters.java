/*
 * Joins several SingleTypeRecyclerViewAdapters into one list, placing their items end to end in
 * array order. Each child's array index is used as the view type, so creation goes to the owning
 * child and binding is passed a position local to that child. One observer per child shifts the
 * child's change notifications by the item counts of the earlier children and re-raises them on
 * the combined adapter. createSpanSizeLookup turns child indexes into grid span sizes.
 */
package com.dravitia.designforce.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class CombinedRecycleViewAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final SingleTypeRecyclerViewAdapter[] adapters;


    /**
     * Registers one observer per child, tagged with the child's array index, so that child's
     * notifications can be offset later.
     */
    public CombinedRecycleViewAdapters(@NonNull SingleTypeRecyclerViewAdapter... adapters) {
        this.adapters = adapters;

        int index = 0;
        for (SingleTypeRecyclerViewAdapter adapter: adapters) {
            adapter.registerAdapterDataObserver(new AdapterDataObserver(index++));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the child index returned by getItemViewType, so the owning child creates the
        // holder.
        return adapters[viewType].onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Subtracts each child's count until the position falls inside one child. For example,
        // with counts 1, 3, 2, position 2 skips the first child (counter becomes 1) and binds the
        // second child at 1.
        int counter = position;
        for (SingleTypeRecyclerViewAdapter adapter: adapters) {
            int itemCount = adapter.getItemCount();

            if (counter < itemCount) {
                adapter.onBindViewHolder(holder, counter);
                break;
            }

            counter -= itemCount;
        }
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (SingleTypeRecyclerViewAdapter adapter: adapters) {
            total += adapter.getItemCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        // The loop never tests the last child, so any position not claimed earlier maps to it.
        // With counts 1, 3, 2, position 4 passes totals 1 and 4 and returns type 2.
        int counter = adapters.length - 1;

        int total = 0;
        int viewType = 0;

        // The view type is the index of the adapter owning the position; the last adapter takes the rest
        for ( ; viewType != counter; ++viewType) {
            SingleTypeRecyclerViewAdapter adapter = adapters[viewType];
            total += adapter.getItemCount();

            if (position < total) {
                break;
            }
        }

        return viewType;
    }

    /**
     * Uses the same walk as onBindViewHolder but returns the owning child, or null when the
     * position is at or beyond the total count.
     */
    @Nullable
    public SingleTypeRecyclerViewAdapter getAdapterForPosition(int position) {
        for (SingleTypeRecyclerViewAdapter adapter: adapters) {
            int itemCount = adapter.getItemCount();
            if (position < itemCount) {
                return adapter;
            }

            position -= itemCount;
        }

        return null;
    }


    /**
     * Needs one size per child, indexed by child order. For example, sizes 2, 1 make the first
     * child's items span 2 columns and the second child's items span 1.
     */
    public GridLayoutManager.SpanSizeLookup createSpanSizeLookup(final int... sizes) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = getItemViewType(position);
                return sizes[viewType];
            }
        };
    }


    protected class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
        protected final int adapterIndex;

        public AdapterDataObserver(int adapterIndex) {
            this.adapterIndex = adapterIndex;
        }

        /**
         * The sum of the current item counts of all earlier children, recomputed on every
         * notification so that it reflects the latest sizes.
         */
        protected int getBaseIndex() {
            int baseIndex = 0;
            for (int counter = 0; counter != adapterIndex; counter++) {
                baseIndex += adapters[counter].getItemCount();
            }
            return baseIndex;
        }

        @Override
        public void onChanged() {
            // Any full change in one child refreshes the whole combined list.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int baseIndex = getBaseIndex();
            // Example: children before this one hold 1 and 3 items, so base 4 turns a change at
            // child position 0 into combined position 4.
            notifyItemRangeChanged(positionStart + baseIndex, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int baseIndex = getBaseIndex();
            notifyItemRangeChanged(positionStart + baseIndex, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int baseIndex = getBaseIndex();
            notifyItemRangeInserted(positionStart + baseIndex, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            int baseIndex = getBaseIndex();
            notifyItemRangeRemoved(positionStart + baseIndex, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // The move is forwarded one item at a time, each shifted by the same base, as
            // single-item notifyItemMoved calls.
            int baseIndex = getBaseIndex();
            fromPosition += baseIndex;
            toPosition += baseIndex;
            for (int counter = 0; counter != itemCount; counter++) {
                notifyItemMoved(fromPosition + counter, toPosition + counter);
            }
        }
    }
}
