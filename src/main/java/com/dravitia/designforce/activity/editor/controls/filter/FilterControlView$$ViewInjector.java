/*
 * Binds FilterControlView's filterList field to the view with id filterList in the inflated
 * layout. findRequiredView fails if that view is absent, and reset sets the field back to null.
 */
package com.dravitia.designforce.activity.editor.controls.filter;

import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class FilterControlView$$ViewInjector<T extends com.dravitia.designforce.activity.editor.controls.filter.FilterControlView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filterList, "field 'filterList'");
    target.filterList = finder.castView(view, R.id.filterList, "field 'filterList'");
  }

  @Override public void reset(T target) {
    target.filterList = null;
  }
}
