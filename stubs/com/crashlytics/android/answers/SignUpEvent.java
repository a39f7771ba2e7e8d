// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.SignUpEvent (not served here).
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent() {
        super("signUp");
    }

    public SignUpEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
