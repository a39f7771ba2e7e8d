/*
 * Binds MainActivity's view fields to its layout. inject looks up each required view by id through
 * the Finder and assigns it to the target, casting the right_drawer view to debug_menu's type.
 * reset sets the same three fields back to null so the activity no longer holds the views.
 */
package com.dravitia.designforce.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_drawer, "field 'debug_menu'");
    target.debug_menu = finder.castView(view, R.id.right_drawer, "field 'debug_menu'");
    view = finder.findRequiredView(source, R.id.btnPNG, "field 'btnPNG'");
    target.btnPNG = view;
    view = finder.findRequiredView(source, R.id.btnSVG, "field 'btnSVG'");
    target.btnSVG = view;
  }

  @Override public void reset(T target) {
    target.debug_menu = null;
    target.btnPNG = null;
    target.btnSVG = null;
  }
}
