/*
 * Binds the stock photo fragment's recycler view, swipe-refresh layout and loading view from its
 * layout, after the base class has bound its own fields. reset clears the same three fields so the
 * fragment keeps no references to old views.
 */
package com.dravitia.designforce.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class StockPhotoFragment$$ViewInjector<T extends StockPhotoFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup is required: a missing id makes Butter Knife fail, and the quoted field name
    // goes into that error.
    view = finder.findRequiredView(source, R.id.stock_photo_recycler_view, "field 'stockPhotoRecyclerView'");
    target.stockPhotoRecyclerView = finder.castView(view, R.id.stock_photo_recycler_view, "field 'stockPhotoRecyclerView'");
    view = finder.findRequiredView(source, R.id.stock_photo_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.stock_photo_swipe, "field 'swipeRefreshLayout'");
    // No cast is needed because loadingView is declared as a plain View.
    view = finder.findRequiredView(source, R.id.stock_photo_loading_view, "field 'loadingView'");
    target.loadingView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.stockPhotoRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingView = null;
  }
}
