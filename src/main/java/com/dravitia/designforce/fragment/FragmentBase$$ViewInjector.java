/*
 * Wires the back button present in every FragmentBase layout to the fragment's back method through
 * a listener that filters rapid repeat taps. No field is bound, so reset has nothing to clear.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class FragmentBase$$ViewInjector<T extends FragmentBase> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
