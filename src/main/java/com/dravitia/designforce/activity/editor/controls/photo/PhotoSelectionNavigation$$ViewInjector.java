/*
 * Binds the back view of a PhotoSelectionNavigation to its back method through a debouncing click
 * listener, and fails at injection if the layout has no view with that id.
 */
package com.dravitia.designforce.activity.editor.controls.photo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class PhotoSelectionNavigation$$ViewInjector<T extends PhotoSelectionNavigation> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Empty because no fields were injected, only a click listener.
   */
  @Override public void reset(T target) {
  }
}
