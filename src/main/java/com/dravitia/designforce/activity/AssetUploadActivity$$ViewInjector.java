/*
 * Connects the upload screen's layout to its activity. ivAsset and btnUpload are stored in the
 * activity's fields, and clicks on the upload and close buttons call upload and closeWindow.
 * findRequiredView fails at once if either button is missing from the layout.
 */
package com.dravitia.designforce.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class AssetUploadActivity$$ViewInjector<T extends com.dravitia.designforce.activity.AssetUploadActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAsset, "field 'ivAsset'");
    target.ivAsset = finder.castView(view, R.id.ivAsset, "field 'ivAsset'");
    view = finder.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'upload'");
    target.btnUpload = view;
    // A debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.upload();
        }
      });
    // The close button gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'closeWindow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeWindow();
        }
      });
  }

  /**
   * Only the two fields are cleared. The click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.ivAsset = null;
    target.btnUpload = null;
  }
}
