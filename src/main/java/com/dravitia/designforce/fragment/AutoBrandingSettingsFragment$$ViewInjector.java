/*
 * Binds the auto-branding screen on top of FragmentBase's own bindings. The style tabs, pager and
 * personal switch go into the fragment's fields, and clicks on the logo button call selectLogo.
 * Any of these views missing from the layout makes findRequiredView fail. reset clears the same
 * three fields after the base class clears its own.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

/**
 * AutoBrandingSettingsFragment$$ViewInjector for ButterKnife to inject views programmatically
 * */

public class AutoBrandingSettingsFragment$$ViewInjector<T extends AutoBrandingSettingsFragment> extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base injector runs first, so FragmentBase's views are in place before this
        // fragment's views are bound.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.style_tabs, "field 'slidingTabLayout'");
        target.slidingTabLayout = finder.castView(view, R.id.style_tabs, "field 'slidingTabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.sw_personal, "field 'swPersonal'");
        target.swPersonal = finder.castView(view, R.id.sw_personal, "field 'swPersonal'");
        // The logo button is only used for its click, so no field holds it.
        view = finder.findRequiredView(source, R.id.btnSelectLogo, "method 'selectLogo'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.selectLogo();
                }
            });
    }

    @Override public void reset(T target) {
        // The base fields are cleared first, then this fragment's. The logo click listener is left
        // on the view.
        super.reset(target);

        target.slidingTabLayout = null;
        target.viewPager = null;
        target.swPersonal = null;
    }
}
