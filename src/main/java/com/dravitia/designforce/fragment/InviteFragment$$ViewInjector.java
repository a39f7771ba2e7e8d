/*
 * Connects the three invite buttons of an InviteFragment layout to the fragment's handler methods,
 * after the base class has done its own injection. inject looks up each button by id and gives it
 * a click listener that calls smsInvite, mailSms or copyInvite on the target. reset only passes
 * through to the base class, because inject stores no view fields here.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class InviteFragment$$ViewInjector<T extends InviteFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted method name
    // goes into that failure message.
    view = finder.findRequiredView(source, R.id.button_invite_sms, "method 'smsInvite'");
    // A DebouncingOnClickListener drops taps that come in quick succession, so one burst of taps
    // starts a single link request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.smsInvite();
        }
      });
    view = finder.findRequiredView(source, R.id.button_invite_email, "method 'mailSms'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.mailSms();
        }
      });
    view = finder.findRequiredView(source, R.id.button_invite_link, "method 'copyInvite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.copyInvite();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
