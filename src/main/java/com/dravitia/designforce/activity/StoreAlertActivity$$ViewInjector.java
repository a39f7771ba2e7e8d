/*
 * Binds the views of StoreAlertActivity. It looks up the pay button, the loading indicator and a
 * custom result view in the source, and stores the first two in the target's fields. Clicks on the
 * pay button go to startPayment and clicks on the custom view go to navigate1, both through
 * debouncing listeners. reset clears only the two fields.
 */
package com.dravitia.designforce.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class StoreAlertActivity$$ViewInjector<T extends StoreAlertActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every layout
    // given to StoreAlertActivity must contain all three ids.
    view = finder.findRequiredView(source, R.id.expired_payment_pay_button, "field 'payButton' and method 'startPayment'");
    target.payButton = finder.castView(view, R.id.expired_payment_pay_button, "field 'payButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startPayment();
      }
    });
    view = finder.findRequiredView(source, R.id.expired_payment_loading_indicator, "field 'loadingIndicator'");
    target.loadingIndicator = view;
    view = finder.findRequiredView(source, R.id.expired_payment_custom_result_1, "method 'navigate1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigate1();
      }
    });
  }

  @Override public void reset(T target) {
    target.payButton = null;
    target.loadingIndicator = null;
  }
}
