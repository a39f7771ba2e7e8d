/*
 * rvConnectAccount is bound and cleared on top of FragmentBase's bindings. A layout without that
 * id makes findRequiredView fail.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

/**
 * Binds the account type list after the parent injector binds FragmentBase's views.
 */
public class ConnectAccountFragment$$ViewInjector<T extends ConnectAccountFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The base class binds its views first.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rvConnectAccount, "field 'rvConnectAccount'");
    target.rvConnectAccount = finder.castView(view, R.id.rvConnectAccount, "field 'rvConnectAccount'");
  }

  @Override public void reset(T target) {
    // The base fields are cleared before this fragment's field.
    super.reset(target);

    target.rvConnectAccount = null;
  }
}
