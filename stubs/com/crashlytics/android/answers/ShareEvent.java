// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.ShareEvent (not served here).
package com.crashlytics.android.answers;

/**
 * Unlike Answers, offers no putContentName or putContentType.
 */
public class ShareEvent extends AnswersEvent<ShareEvent> {

    public ShareEvent() {
        super("share");
    }

    public ShareEvent putMethod(String method) {
        return put("method", method);
    }

    public ShareEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }
}
