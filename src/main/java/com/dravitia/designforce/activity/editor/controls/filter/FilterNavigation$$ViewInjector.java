/*
 * Routes clicks on FilterNavigation's back view to its back method through a
 * DebouncingOnClickListener, so rapid repeated taps within one debounce window call back once.
 * reset has nothing to clear because no field is bound.
 */
package com.dravitia.designforce.activity.editor.controls.filter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class FilterNavigation$$ViewInjector<T extends com.dravitia.designforce.activity.editor.controls.filter.FilterNavigation> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
