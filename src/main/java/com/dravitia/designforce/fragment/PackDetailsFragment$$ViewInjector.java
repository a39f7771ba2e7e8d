/*
 * Binds PackDetailsFragment's recycler view, swipe layout and loading view after the base class
 * injector has bound its own views, and clears them again in reset. Each lookup uses
 * findRequiredView, so a missing id fails with the quoted field description. The recycler view and
 * swipe layout are cast to their field types, while the loading view is stored as a plain View.
 */
package com.dravitia.designforce.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class PackDetailsFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.PackDetailsFragment> extends com.dravitia.designforce.fragment.FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pack_details_recycler_view, "field 'packDetailsRecyclerView'");
    target.packDetailsRecyclerView = finder.castView(view, R.id.pack_details_recycler_view, "field 'packDetailsRecyclerView'");
    view = finder.findRequiredView(source, R.id.pack_details_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.pack_details_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.pack_details_loading_view, "field 'loadingView'");
    target.loadingView = view;
  }

  /**
   * Nulls each field that inject set, after the base class has cleared its own.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.packDetailsRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingView = null;
  }
}
