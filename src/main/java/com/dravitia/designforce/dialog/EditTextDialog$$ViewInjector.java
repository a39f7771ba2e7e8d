/*
 * Binds EditTextDialog's view fields to the views in its content layout, and clears them again.
 * inject looks up each id in the source, casts the view to the field's declared widget type and
 * assigns it. reset sets the same fields back to null so the dialog no longer holds the views.
 * inject has to run after the layout is set, because every lookup is required.
 */
package com.dravitia.designforce.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class EditTextDialog$$ViewInjector<T extends com.dravitia.designforce.dialog.EditTextDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes the finder throw, naming the field from the
    // description string, and castView does the same when the view is not of the expected type.
    view = finder.findRequiredView(source, R.id.alertTitle, "field 'alertTitle'");
    target.alertTitle = finder.<TextView>castView(view, R.id.alertTitle, "field 'alertTitle'");
    view = finder.findRequiredView(source, R.id.etText, "field 'etText'");
    target.etText = finder.<EditText>castView(view, R.id.etText, "field 'etText'");
    view = finder.findRequiredView(source, R.id.tvError, "field 'tvError'");
    target.tvError = finder.<TextView>castView(view, R.id.tvError, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle'");
    target.tv_subtitle = finder.<TextView>castView(view, R.id.tv_subtitle, "field 'tv_subtitle'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.<Button>castView(view, R.id.btnCancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
    target.btnSend = finder.<Button>castView(view, R.id.btnSend, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.<ProgressBar>castView(view, R.id.pbLoading, "field 'pbLoading'");
  }

  @Override public void reset(T target) {
    target.alertTitle = null;
    target.etText = null;
    target.tvError = null;
    target.tv_subtitle = null;
    target.btnCancel = null;
    target.btnSend = null;
    target.pbLoading = null;
  }
}
