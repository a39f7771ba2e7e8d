/*
 * Binds the two views a LoginActivity needs from its layout: inject finds each id, requires it to
 * exist, casts the container to FrameLayout and stores both in the target's fields, while reset
 * clears them again.
 */
package com.dravitia.designforce.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
    target.fragment = (FrameLayout) finder.castView(view, R.id.fragment, "field 'fragment'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = view;
  }

  @Override public void reset(T target) {
    target.fragment = null;
    target.loadingView = null;
  }
}
