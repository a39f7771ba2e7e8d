/*
 * Wires the discard, setPhoto and post views found in the source to the matching methods of a
 * DefaultNavigation target. The clicks go through debouncing listeners. Each view is required, so
 * a missing id fails during inject.
 */
package com.dravitia.designforce.activity.editor.controls.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class DefaultNavigation$$ViewInjector<T extends DefaultNavigation> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discard, "method 'discard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.discard();
        }
      });
    view = finder.findRequiredView(source, R.id.setPhoto, "method 'setPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setPhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.post, "method 'post'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.post();
        }
      });
  }

  /**
   * Empty because inject only sets click listeners and stores no view references on the target.
   */
  public void reset(T target) {
  }
}
