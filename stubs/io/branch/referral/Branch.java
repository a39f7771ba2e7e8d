// Stand-in for the Branch SDK's io.branch.referral.Branch (Branch's link service cannot be reached
// here): a session's link parameters are the query parameters of the opening intent's data (none: an
// empty set), handed to the listener on the main thread with no error; completed actions are recorded.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Branch {
    private static final String TAG = "Branch";

    private static Branch instance;

    private final List<String> completedActions = new ArrayList<>();

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public static synchronized Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public boolean initSession(final BranchReferralInitListener callback, Uri data, Activity activity) {
        final JSONObject params = new JSONObject();
        if (data != null && data.isHierarchical()) {
            try {
                for (String name : data.getQueryParameterNames()) {
                    params.put(name, data.getQueryParameter(name));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onInitFinished(params, null);
            }
        });
        return true;
    }

    public synchronized void userCompletedAction(String action) {
        completedActions.add(action);
        Log.i(TAG, "Completed action: " + action);
    }
}
