/*
 * Binds PaygateFragment's purchase button and loading view after the JoinBranchInviteFragment
 * injector runs, and clears both in reset. The button's clicks call onPurchasePressed through a
 * DebouncingOnClickListener, which drops repeated taps that come in quick succession. Both lookups
 * are required, so a missing id fails with the quoted description.
 */
package com.dravitia.designforce.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class PaygateFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.PaygateFragment> extends com.dravitia.designforce.fragment.JoinBranchInviteFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btnPurchase, "field 'btnPurchase' and method 'onPurchasePressed'");
    target.btnPurchase = finder.castView(view, R.id.btnPurchase, "field 'btnPurchase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPurchasePressed();
        }
      });
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.btnPurchase = null;
    target.loadingView = null;
  }
}
