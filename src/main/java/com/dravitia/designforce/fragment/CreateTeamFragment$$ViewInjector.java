/*
 * Binds the create-team fragment's views and click handlers with ButterKnife, after the base class
 * has bound its own. inject looks up the back and cancel buttons, stores them in the fragment's
 * fields, and routes their clicks, plus clicks on the schedule button, to the fragment's handlers;
 * reset clears the two stored fields.
 */
package com.dravitia.designforce.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class CreateTeamFragment$$ViewInjector<T extends CreateTeamFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is not found in source, so
    // each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_create_team_back, "field 'btnBack' and method 'onBackClicked'");
    target.btnBack = finder.castView(view, R.id.btn_create_team_back, "field 'btnBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancelClicked'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCancelClicked();
        }
      });
    // Only a click handler is bound here; the schedule button has no field in the fragment.
    view = finder.findRequiredView(source, R.id.btnSchedule, "method 'onNextClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNextClicked();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.btnBack = null;
    target.btnCancel = null;
  }
}
