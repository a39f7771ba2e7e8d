// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.Answers (not served here):
// records each logged event in memory and in the log; nothing leaves this machine.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {
    private static final String TAG = "Answers";

    private static Answers instance;

    private final List<AnswersEvent> events = new ArrayList<>();

    /**
     * Always gives an instance here, where Answers gives null until Fabric has started it.
     */
    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logLogin(LoginEvent event) {
        record(event);
    }

    public void logSignUp(SignUpEvent event) {
        record(event);
    }

    public void logInvite(InviteEvent event) {
        record(event);
    }

    public void logShare(ShareEvent event) {
        record(event);
    }

    public void logPurchase(PurchaseEvent event) {
        record(event);
    }

    public void logCustom(CustomEvent event) {
        record(event);
    }

    private synchronized void record(AnswersEvent event) {
        events.add(event);
        Log.i(TAG, event.toString());
    }
}
