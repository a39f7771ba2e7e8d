/*
 * Binds the two views ConnectAccountsFragment needs into its fields, after the parent injector has
 * bound the base fragment's views. Each view is looked up by id in the source and cast to the
 * field's type. reset first runs the parent's reset, then clears the same two fields.
 */
package com.dravitia.designforce.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dravitia.designforce.R;

public class ConnectAccountsFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.ConnectAccountsFragment> extends FragmentBase$$ViewInjector<T>
{
    @java.lang.Override
    public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
        // The parent binds the base fragment's fields first, so the subclass fields are bound on
        // top of them.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.rvConnectAccounts, "field 'rvConnectAccounts'");
        target.rvConnectAccounts = finder.castView(view, R.id.rvConnectAccounts, "field 'rvConnectAccounts'");
    }

    @java.lang.Override public void reset(T target) {
        super.reset(target);

        target.loadingView = null;
        target.rvConnectAccounts = null;
    }
}
