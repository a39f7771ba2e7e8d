/*
 * Every static helper here goes through the context stored in onCreate, so none of them work
 * before App.onCreate has run. onCreate sets that context first and then starts the services in a
 * fixed order: logging, the asset cloud address, Parse, the local database and analytics. The
 * session helpers keep a single token in a private "session" preference file. resumeSession hands
 * that token to Parse only when Parse's current user carries a different one.
 */
package com.dravitia.designforce;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dravitia.designforce.common.models.local.LocalDataManager;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.Log;
import com.jalnovik.androidstudioeditor.data.database.AssetCloud;
import com.jalnovik.androidstudioeditor.data.database.AssetManager;
import com.parse.ParseException;
import com.parse.ParseUser;

/**
 * The Application. onCreate starts Parse (through the editor's AssetManager), the local database
 * and analytics. The session token is kept in SharedPreferences and adopted by Parse on resume.
 */
public class App extends Application {
    private static final String SESSION_PREFS = "session";
    private static final String KEY_SESSION_TOKEN = "sessionToken";
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Null until onCreate. sessionPrefs and getContext hand it to callers as it stands.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else, so the static helpers work from this point on.
        context = getApplicationContext();

        Log.init(this);
        // A static field that is assigned before AssetManager.start runs.
        AssetCloud.BASE_URL_STRING = getString(R.string.asset_cloud_url);
        AssetManager.start(this, getString(R.string.parse_application_id), getString(R.string.parse_client_key),
                getString(R.string.parse_server_url));
        LocalDataManager.start(this);
        KeenHelper.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    private static SharedPreferences sessionPrefs() {
        return context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
    }

    public static String getSessionToken() {
        return sessionPrefs().getString(KEY_SESSION_TOKEN, null);
    }

    public static void setSessionToken(String token) {
        // commit writes synchronously, so a getSessionToken or resumeSession right after this sees
        // the new token.
        sessionPrefs().edit().putString(KEY_SESSION_TOKEN, token).commit();
    }

    public static void removeSessionToken() {
        sessionPrefs().edit().remove(KEY_SESSION_TOKEN).commit();
    }

    /**
     * Makes the saved session Parse's current one when it is not already. Returns whether a user
     * is logged in.
     */
    public static boolean resumeSession() {
        // With no stored token this reports logged out, even if Parse still has a current user
        // cached.
        final String token = getSessionToken();
        if (token == null) {
            return false;
        }
        final ParseUser user = ParseUser.getCurrentUser();
        // Example: stored token "abc" and current user token "xyz" leads to become("abc"). A match
        // skips the call. ParseUser.become is synchronous and blocks this thread while it runs.
        if (user == null || !token.equals(user.getSessionToken())) {
            try {
                ParseUser.become(token);
            } catch (ParseException e) {
                Log.e("App", "Could not resume the session", e);
                // The stored token stays in place after a failure, so a later call tries it again.
                return false;
            }
        }
        return true;
    }

    public static void resumeSavedSession() {
        // The logged-in result is discarded.
        resumeSession();
    }

    public static void logout() {
        LocalUserDataManager.logOut();
    }

    public static boolean hasStoragePermissions(Activity activity) {
        // Only read access is checked. Write access is neither checked nor requested here.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void verifyStoragePermissions(Activity activity) {
        // The answer comes to the activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_EXTERNAL_STORAGE);
    }
}
