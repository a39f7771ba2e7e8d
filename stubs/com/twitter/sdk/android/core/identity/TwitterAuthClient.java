// Stand-in for Twitter Kit's com.twitter.sdk.android.core.identity.TwitterAuthClient (Twitter sign-in
// cannot be reached here): an authorize request is answered on the main thread with a session for a
// local identity (a fresh token and secret, this device's local Twitter user id and a name made from
// it). The backend stand-in accepts such sessions.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.Random;
import java.util.UUID;

public class TwitterAuthClient {

    private static final long LOCAL_USER_ID = 1000000000L + new Random().nextInt(Integer.MAX_VALUE);

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        TwitterAuthToken token = new TwitterAuthToken(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        final TwitterSession session = new TwitterSession(token, LOCAL_USER_ID, "user" + LOCAL_USER_ID);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success(new Result<>(session));
            }
        });
    }

    /** The sign-in is answered in authorize, so no activity result belongs to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
