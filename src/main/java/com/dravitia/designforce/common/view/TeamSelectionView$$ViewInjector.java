/*
 * Binds TeamSelectionView's team list container by id; reset nulls it, and TeamSelectionView binds
 * it again when reattached.
 */
package com.dravitia.designforce.common.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class TeamSelectionView$$ViewInjector<T extends TeamSelectionView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llTeamList, "field 'llTeamList'");
    target.llTeamList = finder.castView(view, R.id.llTeamList, "field 'llTeamList'");
  }

  @Override public void reset(T target) {
    target.llTeamList = null;
  }
}
