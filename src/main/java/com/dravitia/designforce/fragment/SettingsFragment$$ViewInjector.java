/*
 * Binds SettingsFragment's rvTeams list through ButterKnife after the base class's bindings and
 * clears it in reset; a layout without rvTeams fails during injection.
 */
package com.dravitia.designforce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class SettingsFragment$$ViewInjector<T extends SettingsFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rvTeams, "field 'rvTeams'");
    target.rvTeams = finder.castView(view, R.id.rvTeams, "field 'rvTeams'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.rvTeams = null;
  }
}
