/*
 * Collects an email and password and hands them to a LoginJoinListener, along with an optional new
 * team name taken from the hosting activity's intent. Both closing the screen and starting a login
 * hide the soft keyboard first. The forgot-password link opens a dialog prefilled with whatever
 * email has been typed.
 */
package com.dravitia.designforce.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.LoginJoinListener;
import com.dravitia.designforce.dialog.ForgotPasswordDialog;

public class LoginFragment extends FragmentBase {

   /**
    * Set by the host through setLoginJoinListener; startLogin calls it without a null check, so it
    * must be set before the login button is tapped.
    */
   @NonNull
   private LoginJoinListener loginJoinListener;

   @InjectView(R.id.etEmail)
   EditText etEmail;
   @InjectView(R.id.etPassword)
   EditText etPassword;
   @InjectView(R.id.loadingView)
   View loadingView;


   @Override
   public void onFragmentSetup(Bundle savedInstanceState) {
      hideTitleBar();
      // INVISIBLE hides the overlay but keeps its space in the layout.
      loadingView.setVisibility(View.INVISIBLE);
   }

   @Override
   protected int getLayoutResource() {
      return R.layout.fragment_login;
   }

   @Override
   protected String onSetTitle() {
      return "Login";
   }

   @OnClick(R.id.tvForgotPassword)
   public void forgotPassword() {
      new ForgotPasswordDialog(getContext(), etEmail.getText().toString()).show();
   }

   @OnClick(R.id.btnClose)
   public void goBack() {
      dismissKeyboard();
      back();
   }

   @OnClick(R.id.btnStartLogin)
   public void startLogin() {
      dismissKeyboard();
      String teamName = null;
      Intent i = getActivity().getIntent();
      if (i != null && i.getExtras() != null) {
         // The extra's key comes from a string resource; when the intent has no extras, teamName
         // stays null and is passed on as null.
         String newTeamNameKey = getString(R.string.constant_new_team_name);
         teamName = i.getExtras().getString(newTeamNameKey);
      }

      loginJoinListener.login(etEmail.getText().toString(), etPassword.getText().toString(), teamName);
   }

   private void dismissKeyboard() {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      // Any view attached to the window can supply the token; etEmail is used.
      imm.hideSoftInputFromWindow(etEmail.getWindowToken(), 0);
   }

   public void setLoginJoinListener(@NonNull LoginJoinListener loginJoinListener) {
      this.loginJoinListener = loginJoinListener;
   }
}
