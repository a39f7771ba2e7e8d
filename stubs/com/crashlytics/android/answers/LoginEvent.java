// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.LoginEvent (not served here).
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent() {
        super("login");
    }

    public LoginEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
