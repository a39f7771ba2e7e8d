/*
 * Binds ProjectSocialDialog's image and text fields to views found by id in the inflated layout
 * and wires the btnView and btnDismiss buttons to its view() and dismiss() methods.
 * findRequiredView fails with the given description when an id is absent. reset clears only the
 * two view fields.
 */
package com.dravitia.designforce.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class ProjectSocialDialog$$ViewInjector<T extends ProjectSocialDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivProjectImage, "field 'ivProjectImage'");
    target.ivProjectImage = finder.castView(view, R.id.ivProjectImage, "field 'ivProjectImage'");
    view = finder.findRequiredView(source, R.id.tvSocialText, "field 'tvSocialText'");
    target.tvSocialText = finder.castView(view, R.id.tvSocialText, "field 'tvSocialText'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls view() only once.
    view = finder.findRequiredView(source, R.id.btnView, "method 'view'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.view();
        }
      });
    view = finder.findRequiredView(source, R.id.btnDismiss, "method 'dismiss'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.dismiss();
        }
      });
  }

  /**
   * Only fields are cleared here; the click listeners stay on the button views.
   */
  @Override public void reset(T target) {
    target.ivProjectImage = null;
    target.tvSocialText = null;
  }
}
