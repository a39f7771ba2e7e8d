/*
 * Binds a TeamMembersFragment's loading panel, member list and swipe-refresh container to views in
 * its layout, after the base class binds its own fields. reset clears the same three fields.
 */
package com.dravitia.designforce.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class TeamMembersFragment$$ViewInjector<T extends TeamMembersFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when an id is missing from the layout, and castView checks that the
    // view has the field's type. So the layout must hold all three ids with these exact view
    // classes.
    view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (FrameLayout) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = (View) finder.findRequiredView(source, R.id.rvMembers, "field 'rvMembers'");
    target.rvMembers = (RecyclerView) finder.castView(view, R.id.rvMembers, "field 'rvMembers'");
    view = (View) finder.findRequiredView(source, R.id.srMembers, "field 'srMembers'");
    target.srMembers = (SwipeRefreshLayout) finder.castView(view, R.id.srMembers, "field 'srMembers'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.loadingView = null;
    target.rvMembers = null;
    target.srMembers = null;
  }
}
