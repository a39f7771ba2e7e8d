/*
 * Keeps app-wide values in the default SharedPreferences: the last launch time, the last pull
 * time, and a deep-intent-handled flag. All methods share one static editor, and every write
 * commits synchronously. clear wipes everything except the deep-intent flag, which it reads
 * beforehand and writes back.
 */
package com.dravitia.designforce.preferences;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dravitia.designforce.App;

import java.util.Date;

public class Prefs {
    private static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
    private static final SharedPreferences.Editor editor = prefs.edit();

    private static final String KEY_LAST_LAUNCH = "lastLaunch";
    private static final String KEY_LAST_PULL = "lastPull";
    private static final String KEY_DEEP_INTENT_HANDLED = "deep_intent_handled";

    public static void clear() {
        boolean deepIntentHandled = isDeepIntentHandled();
        editor.clear();
        editor.commit();

        setDeepIntentHandled(deepIntentHandled);
    }

    public static Date getLastLaunch() {
        // With no launch recorded, this returns the current time, so a first run looks like it was
        // just launched.
        return new Date(prefs.getLong(KEY_LAST_LAUNCH, System.currentTimeMillis()));
    }

    public static long getLastPull() {
        // Returns 0 when no pull was ever recorded.
        return prefs.getLong(KEY_LAST_PULL, 0);
    }

    public static void updateLastLaunch() {
        editor.putLong(KEY_LAST_LAUNCH, System.currentTimeMillis());
        editor.commit();
    }

    public static void updateLastPull() {
        editor.putLong(KEY_LAST_PULL, System.currentTimeMillis());
        editor.commit();
    }

    public static boolean isDeepIntentHandled() {
        return prefs.getBoolean(KEY_DEEP_INTENT_HANDLED, false);
    }

    public static void setDeepIntentHandled(boolean isHandled) {
        editor.putBoolean(KEY_DEEP_INTENT_HANDLED, isHandled);
        editor.commit();
    }
}
