/*
 * Runs Parse cloud functions in the background and hands each outcome back as a Bolts task. Both
 * overloads end in one path that adds platform and app version parameters, then, in the callback,
 * checks that the session token is unchanged before passing on the result or error.
 */
package com.dravitia.designforce.common.models;

import android.support.annotation.NonNull;

import bolts.Task;

import com.dravitia.designforce.App;
import com.dravitia.designforce.common.models.local.LocalDataUtils;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.Map;

public class CloudFunctions {
  public static final String WEB_URL = "http://app.designhub.example";

  @NonNull
  public static Task<Map<String, ?>> runCloudFunctionAsync(@NonNull String functionName) {
    // A fresh mutable map, since the other overload writes into it.
    return runCloudFunctionAsync(functionName, new HashMap<String, Object>());
  }
  
  @NonNull
  public static Task<Map<String, ?>> runCloudFunctionAsync(@NonNull String functionName, @NonNull Map<String, Object> parameters) {
    // Captured before the call so the callback can tell whether the session changed meanwhile.
    final String sessionToken = App.getSessionToken();
    final Task<Map<String, ?>>.TaskCompletionSource taskCompletionSource = Task.create();
    
    // Writes into the caller's map, overwriting any "platform" or "appVersion" entries it already
    // holds.
    parameters.put("platform", "android");
    parameters.put("appVersion", Integer.toString(4));
    
    ParseCloud.callFunctionInBackground(functionName, parameters, new FunctionCallback<Map<String, ?>>() {
      @Override
      public void done(Map<String, ?> map, ParseException e) {
        String sessionTokenAfter = App.getSessionToken();
        
        // Checked first: a changed token fails the task even when the call itself succeeded.
        if (!LocalDataUtils.safeEqual(sessionToken, sessionTokenAfter)) {
          taskCompletionSource.setError(createExceptionForUserNotSignedIn());
        }
        else if (e == null) {
          taskCompletionSource.setResult(map);
        }
        else {
          taskCompletionSource.setError(e);
        }
      }
    });
    
    return taskCompletionSource.getTask();
  }

  @NonNull
  protected static Exception createExceptionForUserNotSignedIn() {
    return new Exception("User not signed in.");
  }
}
