/*
 * Wires LandingFragment's sign-up and login buttons to its openSignUp and openLogin handlers and
 * passes the clicked view along. No views are stored in fields, so reset has nothing to clear
 * beyond what the base class does.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class LandingFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.LandingFragment>
        extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Both button ids are required, so a layout missing either one makes inject fail.
        // Debouncing drops rapid repeat taps.
        view = finder.findRequiredView(source, R.id.btnSignUp, "method 'openSignUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.openSignUp(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnExtra, "method 'openLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.openLogin(p0);
            }
        });
    }

    @Override public void reset(T target) {
        super.reset(target);


    }
}
