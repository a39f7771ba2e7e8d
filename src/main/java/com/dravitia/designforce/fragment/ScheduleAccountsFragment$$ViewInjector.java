/*
 * Binds ScheduleAccountsFragment's views for ButterKnife after the base class has bound its own.
 * inject finds the recycler view and both buttons in the source and routes the buttons' clicks to
 * the fragment's handlers, and reset clears the view field. Every lookup is required, so a layout
 * missing any of these ids fails while injecting rather than later.
 */
package com.dravitia.designforce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class ScheduleAccountsFragment$$ViewInjector<T extends ScheduleAccountsFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onCancelClicked'");
    // Each click is wrapped in a DebouncingOnClickListener, which is meant to stop a fast double
    // tap from reaching onScheduleClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCancelClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSchedule, "method 'onScheduleClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onScheduleClicked();
      }
    });
  }

  /**
   * Only the view field is cleared; the click listeners stay on views the fragment no longer
   * references.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.recyclerView = null;
  }
}
