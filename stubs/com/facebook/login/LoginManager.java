// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (Facebook login cannot be reached
// here): a login request is answered on the main thread through the registered callback with a local
// identity (a fresh token, this device's local user id, the permissions asked for), which becomes the
// current access token. The backend stand-in accepts such tokens.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginManager {

    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(60);

    private static LoginManager instance;

    private final String localUserId = String.valueOf(1000000000L + new Random().nextInt(Integer.MAX_VALUE));
    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The latest registration receives the next login's result. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithPublishPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    private void logIn(Collection<String> permissions) {
        final FacebookCallback<LoginResult> answerTo = callback;
        final AccessToken token = new AccessToken(UUID.randomUUID().toString(), null, localUserId, permissions,
                Collections.<String>emptySet(), null, new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS), null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken.setCurrentAccessToken(token);
                if (answerTo != null) {
                    answerTo.onSuccess(new LoginResult(token));
                }
            }
        });
    }
}
