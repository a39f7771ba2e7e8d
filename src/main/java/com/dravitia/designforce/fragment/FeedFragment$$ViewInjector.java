/*
 * Binds the feed screen's four views onto a FeedFragment by resource id and clears them again on
 * reset. The base binder runs first and wires the shared back button. Each lookup is required, so
 * a layout missing one of these ids fails inside inject instead of leaving a null field.
 */
package com.dravitia.designforce.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class FeedFragment$$ViewInjector<T extends FeedFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The base binding runs first, so the back button's click is attached before the feed views
    // are looked up.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rvFeed, "field 'rvFeed'");
    target.rvFeed = (RecyclerView) finder.castView(view, R.id.rvFeed, "field 'rvFeed'");
    view = finder.findRequiredView(source, R.id.srFeed, "field 'srFeed'");
    target.srFeed = (SwipeRefreshLayout) finder.castView(view, R.id.srFeed, "field 'srFeed'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (FrameLayout) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.cl_fabLayout, "field 'fabLayout'");
    target.fabLayout = (CoordinatorLayout) finder.castView(view, R.id.cl_fabLayout, "field 'fabLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling these fields lets the fragment let go of its views once they are destroyed. The base
    // reset runs first.
    target.rvFeed = null;
    target.srFeed = null;
    target.loadingView = null;
    target.fabLayout = null;
  }
}
