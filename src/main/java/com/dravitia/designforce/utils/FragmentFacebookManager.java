/*
 * Runs Facebook logins from a support Fragment and exposes each outcome as a bolts Task. Each
 * login call first builds a TaskCompletionSource wired to the shared LoginManager, then logs out
 * any current session and starts the login on behalf of the fragment. The outcome arrives through
 * the CallbackManager created here, so the host has to forward activity results to
 * getCallbackManager(). A successful login completes the task with its LoginResult, and an error
 * fails it.
 */
package com.dravitia.designforce.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dravitia.designforce.R;

import java.util.List;

public class FragmentFacebookManager implements IFacebookManager {

    @NonNull
    private final CallbackManager mFacebookCallbackManager;

    @NonNull
    private final Fragment fragment;

    public FragmentFacebookManager(@NonNull Fragment fragment)
    {
        // One CallbackManager per instance; every login this object starts reports through it.
        mFacebookCallbackManager = CallbackManager.Factory.create();
        this.fragment = fragment;
    }

    @Override
    public String getApplicationId() {
        return fragment.getResources().getString(R.string.facebook_app_id);
    }

    @Override
    @NonNull
    public Task<LoginResult> logInWithReadPermissions(List<String> facebookPermissions) {
        // The callback is registered before the login starts, so it is in place when the result
        // comes back.
        Task<LoginResult> task = getLoginTask();
        // Logging out first clears any existing session, so the login runs again with the given
        // permissions.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(
                fragment,
                facebookPermissions);
        return task;
    }

    @Override
    @NonNull
    public Task<LoginResult> logInWithPublishPermissions(List<String> facebookPermissions) {
        Task<LoginResult> task = getLoginTask();
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithPublishPermissions(
                fragment,
                facebookPermissions);
        return task;
    }

    protected Task<LoginResult> getLoginTask() {
        final TaskCompletionSource<LoginResult> taskCompletionSource = new TaskCompletionSource<>();
        LoginManager.getInstance().registerCallback(mFacebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        taskCompletionSource.setResult(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        // a cancelled login completes with a null result
                        taskCompletionSource.setResult(null);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        taskCompletionSource.setError(error);
                    }
                });
        return taskCompletionSource.getTask();
    }

    @Override
    public CallbackManager getCallbackManager() {
        return mFacebookCallbackManager;
    }
}
