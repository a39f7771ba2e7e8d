/*
 * Binds TeamSelectItemView's team name, logo and warning views by id from its inflated layout;
 * reset sets all three fields back to null, which TeamSelectItemView does when it is detached from
 * the window.
 */
package com.dravitia.designforce.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class TeamSelectItemView$$ViewInjector<T extends TeamSelectItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTeamName, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tvTeamName, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.ivTeamLogo, "field 'ivTeamLogo'");
    target.ivTeamLogo = finder.castView(view, R.id.ivTeamLogo, "field 'ivTeamLogo'");
    view = finder.findRequiredView(source, R.id.ivWarning, "field 'ivWarning'");
    target.ivWarning = finder.castView(view, R.id.ivWarning, "field 'ivWarning'");
  }

  @Override public void reset(T target) {
    target.tvTeamName = null;
    target.ivTeamLogo = null;
    target.ivWarning = null;
  }
}
