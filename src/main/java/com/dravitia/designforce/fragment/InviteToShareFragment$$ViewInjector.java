/*
 * Wires InviteToShareFragment's fields and click handlers to the views found in the given source,
 * and clears those fields again in reset. Both inject and reset call the parent first, so the
 * base-class bindings are in place before these are added. Each required lookup carries a
 * description string, which is used in the error if the id is missing. Clicks go through
 * debouncing listeners so that a rapid double tap does not run a handler twice.
 */
package com.dravitia.designforce.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravitia.designforce.R;

public class InviteToShareFragment$$ViewInjector<T extends InviteToShareFragment> extends FragmentBase$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each binding is a lookup followed by a cast to the field's declared type, using the same id.
    view = finder.findRequiredView(source, R.id.invite_to_share_project_view, "field 'projectIV'");
    target.projectIV = finder.castView(view, R.id.invite_to_share_project_view, "field 'projectIV'");
    view = finder.findRequiredView(source, R.id.invite_to_share_phone_field, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.invite_to_share_phone_field, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.invite_to_share_email_field, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.invite_to_share_email_field, "field 'emailText'");
    // The send button is both stored in a field and wired to send(); the listener is attached to
    // the uncast view, which is the same object.
    view = finder.findRequiredView(source, R.id.invite_to_share_send_button, "field 'sendButton' and method 'send'");
    target.sendButton = finder.castView(view, R.id.invite_to_share_send_button, "field 'sendButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.send();
        }
      });
    view = finder.findRequiredView(source, R.id.invite_to_share_loading_view, "field 'loadingView'");
    // loadingView is declared as a plain View, so it is assigned without a cast.
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.btnNoThanks, "field 'noThanksButton' and method 'noThanks'");
    target.noThanksButton = finder.castView(view, R.id.btnNoThanks, "field 'noThanksButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.noThanks();
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'cancelButton' and method 'onCancel'");
    target.cancelButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCancel();
        }
      });
    view = finder.findRequiredView(source, R.id.no_thanks_loading_view, "field 'noThanksLoadingView'");
    target.noThanksLoadingView = view;
    // btnBack gets no field, only a click route to back().
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the fields are nulled here; the listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.projectIV = null;
    target.phoneText = null;
    target.emailText = null;
    target.sendButton = null;
    target.loadingView = null;
    target.noThanksButton = null;
    target.cancelButton = null;
    target.noThanksLoadingView = null;
  }
}
