/*
 * Binds the four views an OverlaysFragment needs, after the base class binds its own: each is
 * looked up by id in the source as a required view, and the recycler and swipe-refresh views are
 * cast to their field types. The string argument names the field in the failure message when a
 * view is absent. reset clears the same four fields after the base reset.
 */
package com.dravitia.designforce.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class OverlaysFragment$$ViewInjector<T extends OverlaysFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_designs, "field 'designsView'");
    target.designsView = finder.castView(view, R.id.recycler_view_designs, "field 'designsView'");
    view = finder.findRequiredView(source, R.id.srFeed, "field 'srFeed'");
    target.srFeed = finder.castView(view, R.id.srFeed, "field 'srFeed'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.blockingView, "field 'blockingView'");
    target.blockingView = view;
  }

  /**
   * Nulls exactly the fields that inject sets, so the fragment holds no views once they are
   * released.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.designsView = null;
    target.srFeed = null;
    target.loadingView = null;
    target.blockingView = null;
  }
}
