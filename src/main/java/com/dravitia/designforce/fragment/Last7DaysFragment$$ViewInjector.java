/*
 * Binds Last7DaysFragment's recycler view and loading view after the base class bindings, and
 * nulls both in reset.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class Last7DaysFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.Last7DaysFragment>
        extends FragmentBase$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        // loadingView is declared as a plain View, so the found view is assigned without a cast.
        target.loadingView = view;
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.recyclerView = null;
        target.loadingView = null;
    }
}
