/*
 * Binds ScheduleTimeFragment's views for ButterKnife after the base class's bindings. inject finds
 * the recycler view and both buttons and sends the buttons' clicks to the fragment, and reset
 * clears the view field. Every lookup is required, so a layout missing any id fails during
 * injection.
 */
package com.dravitia.designforce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class ScheduleTimeFragment$$ViewInjector<T extends ScheduleTimeFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onCancelClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCancelClicked();
      }
    });
    // The btnSchedule button is routed to onNextClicked, which advances to account selection
    // instead of scheduling directly.
    view = finder.findRequiredView(source, R.id.btnSchedule, "method 'onNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onNextClicked();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.recyclerView = null;
  }
}
