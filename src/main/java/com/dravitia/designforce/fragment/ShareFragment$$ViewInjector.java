/*
 * Binds the views of ShareFragment on top of what FragmentBase$$ViewInjector binds. inject looks
 * up the required recycler view and stores it in recyclerView, and it connects btn_done to done()
 * through a debouncing click listener.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class ShareFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.ShareFragment> extends com.dravitia.designforce.fragment.FragmentBase$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_done, "method 'done'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.done();
        }
      });
  }

  /**
   * Runs the base reset first and then drops the recyclerView reference, so the fragment no longer
   * holds the bound view.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.recyclerView = null;
  }
}
