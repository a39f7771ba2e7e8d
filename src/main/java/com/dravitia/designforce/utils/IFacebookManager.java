/*
 * Describes a Facebook login helper: read or publish logins return bolts Tasks of LoginResult,
 * alongside the CallbackManager that receives their results and the configured application id.
 */
package com.dravitia.designforce.utils;

import android.support.annotation.NonNull;

import bolts.Task;

import com.facebook.CallbackManager;
import com.facebook.login.LoginResult;

import java.util.List;

public interface IFacebookManager {

    @NonNull Task<LoginResult> logInWithReadPermissions(List<String> facebookPermissions);

    @NonNull Task<LoginResult> logInWithPublishPermissions(List<String> facebookPermissions);

    CallbackManager getCallbackManager();

    String getApplicationId();
}
