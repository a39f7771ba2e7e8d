/*
 * Binds the detail view's seven fields to views found by id in the source and wires the close and
 * overflow buttons to the view's close() and menu(View). inject() runs after the layout is
 * inflated, and reset() clears every field it set so the view no longer holds those children.
 */
package com.dravitia.designforce.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class ProjectDetailView$$ViewInjector<T extends com.dravitia.designforce.common.view.ProjectDetailView> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field; the description string names the field in that failure.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvUsername, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tvUsername, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tvPostTimeAgo, "field 'tvPostTimeAgo'");
    target.tvPostTimeAgo = finder.castView(view, R.id.tvPostTimeAgo, "field 'tvPostTimeAgo'");
    view = finder.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'close'");
    target.btnClose = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not trigger close() twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
    view = finder.findRequiredView(source, R.id.btnOverflow, "field 'btnOverflow' and method 'menu'");
    target.btnOverflow = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on so the popup menu can anchor itself to the overflow
          // button.
          target.menu(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.titlesView, "field 'titlesView'");
    target.titlesView = view;
    view = finder.findRequiredView(source, R.id.background, "field 'bg'");
    target.bg = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.tvUsername = null;
    target.tvPostTimeAgo = null;
    target.btnClose = null;
    target.btnOverflow = null;
    target.titlesView = null;
    target.bg = null;
    target.recyclerView = null;
  }
}
