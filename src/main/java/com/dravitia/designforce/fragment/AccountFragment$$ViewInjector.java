/*
 * Binds AccountFragment's recycler view, swipe-refresh layout and loading view after the
 * FragmentBase injector has bound the base fields. reset likewise runs the base reset before
 * nulling its own three fields.
 */
package com.dravitia.designforce.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class AccountFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.AccountFragment> extends com.dravitia.designforce.fragment.FragmentBase$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The field name differs from the id here: swipeRefreshLayout is bound to R.id.swipe.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipe, "field 'swipeRefreshLayout'");
    // loadingView is declared as a plain View, so it needs no cast, but the lookup is still
    // required.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.loadingView = null;
  }
}
