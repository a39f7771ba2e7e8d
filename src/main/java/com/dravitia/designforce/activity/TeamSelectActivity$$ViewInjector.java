/*
 * Binds the team list container of TeamSelectActivity to its llTeamList field, failing when the
 * layout lacks that id, and clears the field on reset.
 */
package com.dravitia.designforce.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class TeamSelectActivity$$ViewInjector<T extends TeamSelectActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llTeamList, "field 'llTeamList'");
    target.llTeamList = finder.castView(view, R.id.llTeamList, "field 'llTeamList'");
  }

  @Override public void reset(T target) {
    target.llTeamList = null;
  }
}
