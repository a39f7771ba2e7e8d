/*
 * Wires the gallery and photo buttons in a PhotoSelectionControl's view to its openGallery and
 * takePhoto methods. It uses ButterKnife's debouncing click listeners, so a quick second tap is
 * not delivered as a separate click.
 */
package com.dravitia.designforce.activity.editor.controls.photo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class PhotoSelectionControl$$ViewInjector<T extends PhotoSelectionControl> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no btnGallery; the string is only the description
    // used in that failure message.
    view = finder.findRequiredView(source, R.id.btnGallery, "method 'openGallery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openGallery();
        }
      });
    view = finder.findRequiredView(source, R.id.btnPhoto, "method 'takePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.takePhoto();
        }
      });
  }

  /**
   * Nothing to clear, because only click listeners were attached and no fields of the target were
   * set.
   */
  @Override public void reset(T target) {
  }
}
