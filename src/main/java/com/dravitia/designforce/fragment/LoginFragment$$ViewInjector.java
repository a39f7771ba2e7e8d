/*
 * Binds the login fragment's two text fields and its loading overlay after the base class binds
 * its own views, and wires three taps to it. inject finds each view by id, failing with the quoted
 * name if the layout lacks it, casts the text fields, and stores all three on the fragment. The
 * forgot-password link, the close button and the login button get debouncing listeners that call
 * forgotPassword, goBack and startLogin. reset nulls the three stored views; the listeners stay
 * attached to their views.
 */
package com.dravitia.designforce.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = (View)finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
        target.etEmail = (EditText)finder.castView(view, R.id.etEmail, "field 'etEmail'");
        view = (View)finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = (EditText)finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = (View)finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        // The overlay is stored uncast, since it is held as a plain View.
        target.loadingView = view;
        // Views that only carry a listener are not kept in fields.
        view = (View)finder.findRequiredView(source, R.id.tvForgotPassword, "method 'forgotPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.forgotPassword();
          }
        });
        view = (View)finder.findRequiredView(source, R.id.btnClose, "method 'goBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.goBack();
          }
        });
        view = (View)finder.findRequiredView(source, R.id.btnStartLogin, "method 'startLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.startLogin();
          }
        });
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.etEmail = null;
        target.etPassword = null;
        target.loadingView = null;
    }
}
