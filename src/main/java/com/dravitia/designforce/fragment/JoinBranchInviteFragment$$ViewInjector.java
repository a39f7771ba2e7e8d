/*
 * Wires JoinBranchInviteFragment's logo, team name and promo image fields, and routes clicks on
 * its overflow and get-started buttons; reset clears the three fields. The parent binding runs
 * first in both methods.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class JoinBranchInviteFragment$$ViewInjector<T extends JoinBranchInviteFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ivTeamLogo, "field 'ivTeamLogo'");
    target.ivTeamLogo = finder.castView(view, R.id.ivTeamLogo, "field 'ivTeamLogo'");
    view = finder.findRequiredView(source, R.id.tvTeamName, "field 'tvTeamName'");
    target.tvTeamName = finder.castView(view, R.id.tvTeamName, "field 'tvTeamName'");
    view = finder.findRequiredView(source, R.id.ivJoin, "field 'ivJoin'");
    target.ivJoin = finder.castView(view, R.id.ivJoin, "field 'ivJoin'");
    view = finder.findRequiredView(source, R.id.btnOverflow, "method 'onOverflowClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through, so the popup menu can anchor to it.
          target.onOverflowClicked(p0);
        }
      });
    // btnGetStarted may be absent from the layout. In that case there is no error, no listener is
    // set, and getStarted is never wired.
    view = finder.findOptionalView(source, R.id.btnGetStarted, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.getStarted(p0);
          }
        });
    }
  }

  /**
   * Only fields are cleared here; the listeners stay on their views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.ivTeamLogo = null;
    target.tvTeamName = null;
    target.ivJoin = null;
  }
}
