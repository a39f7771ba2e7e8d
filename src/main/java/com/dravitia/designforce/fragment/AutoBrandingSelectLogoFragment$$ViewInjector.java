/*
 * Binds the recycler view and loading view of AutoBrandingSelectLogoFragment's layout to its
 * fields after the base injector runs, and nulls both in reset. Both lookups are required. The
 * recycler view is cast to RecyclerView, while the loading view is kept as a plain View.
 */
package com.dravitia.designforce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

/**
 * AutoBrandingSelectLogoFragment$$ViewInjector for ButterKnife to inject views programmatically
 * */

public class AutoBrandingSelectLogoFragment$$ViewInjector<T extends AutoBrandingSelectLogoFragment> extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source ) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = view;
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.recyclerView = null;
        target.loadingView = null;
    }
}
