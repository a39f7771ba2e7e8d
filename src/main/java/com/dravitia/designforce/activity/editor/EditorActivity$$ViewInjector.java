/*
 * Binds the editor activity's views and click handlers through a ButterKnife Finder. inject looks
 * up four required views by id, casts each into the matching activity field, and attaches
 * debouncing click listeners to the cancel, gallery and camera buttons that call back into the
 * activity. reset clears the four view fields again. findRequiredView fails when an id is missing
 * from the source, so the layout must contain every listed id.
 */
package com.dravitia.designforce.activity.editor;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.view.ColorPalette;
import com.dravitia.designforce.common.view.MaterialRevealLayout;

public class EditorActivity$$ViewInjector<T extends com.dravitia.designforce.activity.editor.EditorActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only names the field in ButterKnife's error message when the view cannot
    // be found.
    view = finder.findRequiredView(source, R.id.colorPalette, "field 'colorPalette'");
    target.colorPalette = finder.castView(view, R.id.colorPalette, "field 'colorPalette'");
    view = finder.findRequiredView(source, R.id.controlsContainer, "field 'controlsContainer'");
    target.controlsContainer = finder.castView(view, R.id.controlsContainer, "field 'controlsContainer'");
    view = finder.findRequiredView(source, R.id.navigationContainer, "field 'navigationContainer'");
    target.navigationContainer = finder.castView(view, R.id.navigationContainer, "field 'navigationContainer'");
    view = finder.findRequiredView(source, R.id.photoSelectLayout, "field 'photoSelectLayout'");
    target.photoSelectLayout = finder.castView(view, R.id.photoSelectLayout, "field 'photoSelectLayout'");
    // Click bindings only look the view up without a cast, because the listener goes on a plain
    // View. The clicked view p0 is not used.
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.btnGallery, "method 'openGallery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openGallery();
        }
      });
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'openCamera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openCamera();
        }
      });
  }

  /**
   * Only the field references are nulled. The click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.colorPalette = null;
    target.controlsContainer = null;
    target.navigationContainer = null;
    target.photoSelectLayout = null;
  }
}
