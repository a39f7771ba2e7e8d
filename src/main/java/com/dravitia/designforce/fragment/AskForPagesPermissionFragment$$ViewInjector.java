/*
 * Wires the permission-request button in AskForPagesPermissionFragment's layout to its
 * onGrantPermissionClick method, after the base injector has run. The button is required in the
 * layout. Clicks go through ButterKnife's debouncing listener, which drops repeat clicks that
 * arrive in quick succession.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

/**
 * AskForPagesPermissionFragment$$ViewInjector for ButterKnife to inject views programmatically
 * */

public class AskForPagesPermissionFragment$$ViewInjector<T extends AskForPagesPermissionFragment> extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source ) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.facebook_page_permission_request_button, "method 'onGrantPermissionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGrantPermissionClick();
            }
        });
    }

    /**
     * Only delegates to the base, because this injector stores no view in a field.
     */
    @Override public void reset(T target) {
        super.reset(target);

    }
}
