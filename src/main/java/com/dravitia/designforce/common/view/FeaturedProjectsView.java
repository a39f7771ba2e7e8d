/*
 * Horizontal strip of featured projects that collapses its content area when the list is empty.
 * init inflates the layout, binds the views, builds the adapter from the two listeners and
 * registers an observer, so every change, insert or remove recomputes the content height. The
 * adapter is registered with its bus only while the view is attached to a window.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.FeaturedProjectsAdapter;
import com.dravitia.designforce.adapters.SimpleFeedProjectsAdapter;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;

public class FeaturedProjectsView extends FrameLayout  {
    @InjectView(R.id.rvFeatured) RecyclerView rvFeatured;
    @InjectView(R.id.content) View content;
    SimpleFeedProjectsAdapter adapter;
    private OnProjectSelectedListener projectSelectedListener;
    private OnLoadListener onLoadListener;

    /**
     * The listeners are stored before init because init hands them to the adapter factory. The XML
     * constructors leave them null, and null is passed on.
     */
    public FeaturedProjectsView(Context context, OnProjectSelectedListener l, OnLoadListener onLoadListener) {
        super(context);
        this.projectSelectedListener = l;
        this.onLoadListener = onLoadListener;
        init();
    }

    public FeaturedProjectsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeaturedProjectsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Height 0 when the adapter has no items, otherwise wrap content; requestLayout applies the
     * change. The null check skips this if binding left content unset.
     */
    private void refreshFeaturedProjects() {
        if (content != null) {
            // collapse the content when there are no items
            content.getLayoutParams().height = adapter.getItemCount() == 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            content.requestLayout();
        }
    }

    private void init() {
        inflate(getContext(), R.layout.featured_projects_view, this);
        ButterKnife.inject(this);

        // Horizontal, not reversed.
        rvFeatured.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFeatured.setHasFixedSize(true);
        adapter = FeaturedProjectsAdapter.create(getContext(), projectSelectedListener, onLoadListener);

        // The height depends only on the item count, so the generic change callback and the insert
        // and remove callbacks are the ones that trigger a refresh.
        RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshFeaturedProjects();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                refreshFeaturedProjects();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                refreshFeaturedProjects();
            }
        };

        adapter.registerAdapterDataObserver(adapterDataObserver);
        // Applies the initial state, so an adapter that starts empty is collapsed before any
        // notification arrives.
        refreshFeaturedProjects();

        rvFeatured.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bus registration is tied to window attachment, paired with the unregister call on
        // detach.
        if (adapter != null)
            adapter.registerToBus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null)
            adapter.unregisterFromBus();
    }
}
