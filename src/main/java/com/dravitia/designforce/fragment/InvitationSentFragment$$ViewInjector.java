/*
 * Adds a click on the done button that calls doneClicked to the base back-button binding, with
 * rapid repeat taps filtered by the debouncing listener. No field is bound here, so reset only
 * calls the base reset.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class InvitationSentFragment$$ViewInjector<T extends InvitationSentFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btnDone, "method 'doneClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doneClicked();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);
  }
}
