/*
 * Binds SimpleNavigation's tvTitle to the tvTitle view, cast to TextView, and routes clicks on the
 * back view to back() through a debouncing listener. Both views are required, so a layout missing
 * either one fails at inject time. reset clears only tvTitle because the click binding holds no
 * field.
 */
package com.dravitia.designforce.activity.editor.controls.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class SimpleNavigation$$ViewInjector<T extends com.dravitia.designforce.activity.editor.controls.filter.SimpleNavigation> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
  }
}
