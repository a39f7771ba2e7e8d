/*
 * Asks Facebook for the page-management publish permission and reports the outcome to an optional
 * callback. onFragmentSetup creates a callback manager and registers a login callback with
 * LoginManager. The button click then logs out and starts a fresh login that requests that
 * permission. Facebook's result comes back through onActivityResult into the callback manager. On
 * success the login is saved through LocalSocialAccountData and its Boolean result goes to the
 * callback; on cancel the fragment goes back.
 */
package com.dravitia.designforce.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import bolts.Continuation;
import bolts.Task;

import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.FacebookPermission;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class AskForPagesPermissionFragment extends FragmentBase {

    @Nullable
    protected ICallbackResult<Boolean> onFacebookPagesPermissionsObtained;
    CallbackManager mFacebookCallbackManager;

    public void setOnFacebookPagesPermissionsObtained(@Nullable ICallbackResult<Boolean> onFacebookPagesPermissionsObtained) {
        this.onFacebookPagesPermissionsObtained = onFacebookPagesPermissionsObtained;
    }

    @OnClick(R.id.facebook_page_permission_request_button)
    public void onGrantPermissionClick() {
        List<String> permissions = new ArrayList<>();
        permissions.add(FacebookPermission.MANAGE_PAGES.facebookValue);

        // Clears the current Facebook session first, so the permission request starts a new login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithPublishPermissions(AskForPagesPermissionFragment.this, permissions);
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        mFacebookCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                onFacebookLogin(loginResult);
            }

            @Override
            public void onCancel() {
                back();
            }

            @Override
            public void onError(FacebookException error) {
                // An error is only logged: the callback is not invoked and the fragment does not
                // navigate away.
                Log.e("Failed to get Facebook pages permissions.", error);
            }
        });
    }

    private void onFacebookLogin(@NonNull LoginResult loginResult) {
        LocalSocialAccountData.onFacebookLogin( loginResult ).continueWith( new Continuation<Boolean, Void>() {
            @Override
            public Void then( Task<Boolean> task ) throws Exception {
                // continueWith runs whether the save task succeeded or failed, so the callback may
                // receive a null result together with the task's error. A null callback drops the
                // outcome.
                if ( onFacebookPagesPermissionsObtained != null ) {
                    onFacebookPagesPermissionsObtained.resultReceived( task.getResult(), task.getError() );
                }
                return null;
            }
        } );

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ask_for_pages_permission;
    }

    @Override
    protected String onSetTitle() {
        return "";
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // mFacebookCallbackManager exists only after onFragmentSetup has run, so results must not
        // arrive before setup.
        mFacebookCallbackManager.onActivityResult( requestCode, resultCode, data );
    }

}
