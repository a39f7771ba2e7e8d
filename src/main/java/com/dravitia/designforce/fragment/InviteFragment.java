/*
 * Lets a user invite people to the current team by SMS, by email, or by copying a link to the
 * clipboard. Each button handler goes through requestLink, which either reuses the cached link or
 * asks the makeInviteLinkForTeam cloud function for one, using the current team id read from
 * Realm. The result goes to a LinkHandler callback. The SMS and email handlers turn the link into
 * a message with createLinkMessage and start a sending activity for a result, and onActivityResult
 * then records the invite method for analytics. Failures to get a link are shown in an alert by
 * showLinkError.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.OnClick;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.LoadingBlurDialog;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.KeenHelper;
import com.parse.ParseException;
import com.parse.ParseObject;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class InviteFragment extends FragmentBase {
    private static final String TAG = "InviteFragment";

    /**
     * These request codes let onActivityResult tell which send method returned; any other code
     * records nothing.
     */
    private static final int RESULT_CODE_SMS = 20;
    private static final int RESULT_CODE_MAIL = 21;

    /**
     * Holds the cached invite link: it stays null until the cloud function returns one, after
     * which later clicks reuse it without another server call.
     */
    @Nullable
    String link;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invite;
    }

    @Override
    protected String onSetTitle() {
        return getActivity().getString(R.string.invite_team_members_title);
    }


    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {

    }

    /**
     * Receives the link, or null when there is no current team or the request failed.
     */
    private interface LinkHandler {
        void handle(@Nullable String link);
    }

    /**
     * Calls the handler at once when a link is cached; otherwise it calls it later from the async
     * continuation, so callers must not rely on it having run on return.
     */
    void requestLink(@NonNull LinkHandler handler) {
        if (link != null) {
            handler.handle(link);
        } else {
            // Make sure to pass the current team ID to the cloud function.
            String currentTeamId = null;
            // The Realm instance only lives long enough to read the team id, and the finally block
            // closes it even if getCurrentTeam throws.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
                if (currentTeam != null) {
                    currentTeamId = currentTeam.getObjectId();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            if (currentTeamId == null) {
                // No current team, so no link can be made.
                handler.handle(null);
            } else {
                final Activity activity = getActivity();
                // The loading dialog stays up for the whole cloud call, and the continuation
                // detaches it first, whatever the outcome.
                final LoadingBlurDialog loadingBlurDialog = new LoadingBlurDialog(activity);
                loadingBlurDialog.setLoadingText(activity.getString(R.string.creating_link));
                loadingBlurDialog.show();

                Map<String, Object> params = new HashMap<>(1);
                params.put("teamId", currentTeamId);
                CloudFunctions.runCloudFunctionAsync("makeInviteLinkForTeam", params).continueWith(new Continuation<Map<String, ?>, Void>() {
                    @Override
                    public Void then(Task<Map<String, ?>> task) throws Exception {
                        loadingBlurDialog.detach();
                        // A null result is treated as failure, so the task's error is passed to
                        // showLinkError instead.
                        Map<String, ?> result = task.getResult();
                        if (result != null) {
                            Object linkObjectObj = result.get("linkObject");
                            // The instanceof test already rejects null, so both a missing key and
                            // a wrong type end in the generic error.
                            if (linkObjectObj != null && linkObjectObj instanceof ParseObject) {
                                link = ((ParseObject)linkObjectObj).getString("link");
                            } else {
                                showLinkError(new Exception("Failed to get a link from Parse."));
                            }
                        } else {
                            showLinkError(task.getError());
                        }
                        // The handler runs in every outcome; after an error, link is still null,
                        // so each handler must accept null.
                        handler.handle(link);
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Builds the alert text from the generic create-link message; for a ParseException, the code
     * is formatted into error_message_create_link_code and appended. Any other exception or a null
     * one only changes what is logged.
     */
    private void showLinkError(@Nullable Exception e) {
        Activity activity = getActivity();
        String message = activity.getString(R.string.error_message_create_link);
        if (e != null) {
            Log.e(TAG, "Error making invite link", e);
            if (e instanceof ParseException) {
                message += activity.getString(R.string.error_message_create_link_code, ((ParseException)e).getCode());
            }
        } else {
            Log.e(TAG, "Error making invite link");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.error_title).setMessage(message);
        builder.setNeutralButton(R.string.dialog_close, null);
        builder.show();
    }

    @Nullable
    private String createLinkMessage() {
        String msg = null;
        if (link != null) {
            // Get team name.
            String currentTeamName = null;
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
                if (currentTeam != null) {
                    currentTeamName = currentTeam.getName();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            if (currentTeamName != null) {
                Activity activity = getActivity();
                msg = activity.getString(R.string.invite_message, currentTeamName, link);
            }
        }
        return msg;
    }


    @OnClick(R.id.button_invite_sms)
    void smsInvite() {
        requestLink(new LinkHandler() {
            @Override
            public void handle(@Nullable String link) {
                // This reads the link field rather than the parameter; after a successful
                // requestLink both hold the same value.
                String msg = createLinkMessage();
                if (msg != null) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // The sms: URI carries no recipient, so the user picks contacts in the
                    // messaging app, and the text goes in the sms_body extra.
                    intent.setData(Uri.parse("sms:"));
                    intent.putExtra("sms_body", msg);
                    // Starting an intent nothing can handle would throw, so the code shows an
                    // explanatory alert instead.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(intent, RESULT_CODE_SMS);
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.error_title_invite_no_sms)
                                .setMessage(R.string.error_message_invite_no_sms)
                                .setNeutralButton(R.string.dialog_close, null)
                                .create()
                                .show();
                    }
                }
            }
        });
    }

    @OnClick(R.id.button_invite_email)
    void mailSms() {
        requestLink(new LinkHandler() {
            @Override
            public void handle(@Nullable String link) {
                String msg = createLinkMessage();
                if (msg != null) {

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // The message is put in EXTRA_TEXT with no subject or recipient.
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(intent, RESULT_CODE_MAIL);
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.error_title_invite_no_email)
                                .setMessage(R.string.error_message_invite_no_email)
                                .setNeutralButton(R.string.dialog_close, null)
                                .create()
                                .show();
                    }
                }
            }
        });
    }

    @OnClick(R.id.button_invite_link)
    void copyInvite() {
        requestLink(new LinkHandler() {
            @Override
            public void handle(@Nullable String link) {
                // A null link means requestLink already showed an error or there was no team, so
                // nothing is copied.
                if (link != null) {
                    Activity activity = getActivity();
                    ClipboardManager clipboard = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard label comes from the share_instagram_comment_label string
                    // resource.
                    ClipData clip = ClipData.newPlainText(activity.getResources().getString(
                            R.string.share_instagram_comment_label),
                            link);
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(activity, R.string.copied_invite_link, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so an invite is recorded whenever the sending activity
        // returns, whatever its result.
        super.onActivityResult(requestCode, resultCode, data);
        // Send analytics.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            switch (requestCode) {
                case RESULT_CODE_SMS:
                    KeenHelper.recordInviteWithMethod(realm, "SMS", null);
                    break;
                case RESULT_CODE_MAIL:
                    KeenHelper.recordInviteWithMethod(realm, "email", null);
                    break;
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
