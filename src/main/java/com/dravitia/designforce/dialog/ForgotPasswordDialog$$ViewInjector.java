/*
 * Binds the views of ForgotPasswordDialog's layout into its fields by id, and reset nulls them
 * again. Each lookup is required, so a missing id, or a view of another widget type, makes inject
 * throw with the field named in the message.
 */
package com.dravitia.designforce.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

public class ForgotPasswordDialog$$ViewInjector<T extends com.dravitia.designforce.dialog.ForgotPasswordDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.<EditText>castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.tvError, "field 'tvError'");
    target.tvError = finder.<TextView>castView(view, R.id.tvError, "field 'tvError'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
    target.btnCancel = finder.<Button>castView(view, R.id.btnCancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
    target.btnSend = finder.<Button>castView(view, R.id.btnSend, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.<ProgressBar>castView(view, R.id.pbLoading, "field 'pbLoading'");
  }

  /**
   * reset clears exactly the fields that inject filled, so the dialog keeps no views once it is
   * unbound.
   */
  @Override public void reset(T target) {
    target.etEmail = null;
    target.tvError = null;
    target.btnCancel = null;
    target.btnSend = null;
    target.pbLoading = null;
  }
}
