/*
 * Binds the three views of AccountPostsFragment's layout to its fields after the base injector has
 * run, and clears them again in reset. Each lookup uses findRequiredView, so a layout missing one
 * of these ids fails during injection instead of leaving a null field.
 */
package com.dravitia.designforce.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

/**
 * AccountPostsFragment$$ViewInjector for ButterKnife to inject views programmatically
 * */

public class AccountPostsFragment$$ViewInjector<T extends AccountPostsFragment> extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source ) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.account_posts_recycler_view, "field 'packDetailsRecyclerView'");
        target.packDetailsRecyclerView = finder.castView(view, R.id.account_posts_recycler_view, "field 'packDetailsRecyclerView'");
        view = finder.findRequiredView(source, R.id.account_posts_swipe, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.account_posts_swipe, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.account_posts_loading_view, "field 'loadingView'");
        // The loading view is stored as a plain View, so unlike the other two fields it needs no
        // castView step.
        target.loadingView = view;
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.packDetailsRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.loadingView = null;
    }
}
