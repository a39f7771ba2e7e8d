/*
 * Lets the user invite someone to a project by phone or email, while showing a branded preview of
 * the project image. Setup reads the project id from the activity intent and takes the unposted
 * project from LocalUnpostedProjectData's global slot, then clears that slot. With a posted
 * project id it loads an image file for a width of 2000 and brands it unless branding is already
 * added. Otherwise it starts uploading the unposted images and brands the in-memory bitmap. Image
 * results arrive in callbacks and reach the UI thread through setProjectImageAsync. Send puts the
 * unposted data back into the global slot and opens InvitationSentActivity; "no thanks" posts the
 * project and opens ShareActivity.
 */
package com.dravitia.designforce.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.data.database.FileFetcher;
import com.jalnovik.androidstudioeditor.data.database.FileHandler;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.InvitationSentActivity;
import com.dravitia.designforce.activity.ShareActivity;
import com.dravitia.designforce.common.models.AutoBrandingStyle;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUnpostedProjectData;
import com.dravitia.designforce.common.view.Autobrander;
import com.dravitia.designforce.utils.ImageUtils;
import com.dravitia.designforce.utils.KeyboardUtils;
import com.dravitia.designforce.utils.ResourcesUtils;
import com.dravitia.designforce.utils.StringUtils;

import io.realm.Realm;

import java.io.File;

public class InviteToShareFragment extends FragmentBase {
    private static final String TAG = "InviteToShareFragment";

    /**
     * The data goes into a global slot, not the fragment's arguments, and onFragmentSetup reads
     * and clears it. A second create before setup therefore replaces the first project's data.
     */
    public static InviteToShareFragment create(@NonNull LocalUnpostedProjectData unpostedProjectData) {
        InviteToShareFragment fragment = new InviteToShareFragment();
        LocalUnpostedProjectData.setGlobal(unpostedProjectData);
        return fragment;
    }

    @InjectView(R.id.invite_to_share_project_view)
    ImageView projectIV;

    @InjectView(R.id.invite_to_share_phone_field)
    EditText phoneText;

    @InjectView(R.id.invite_to_share_email_field)
    EditText emailText;

    @InjectView(R.id.invite_to_share_send_button)
    TextView sendButton;

    @InjectView(R.id.invite_to_share_loading_view)
    View loadingView;

    @InjectView(R.id.btnNoThanks)
    TextView noThanksButton;

    @InjectView(R.id.btnCancel)
    View cancelButton;

    @InjectView(R.id.no_thanks_loading_view)
    View noThanksLoadingView;

    /**
     * Set through setProjectId or by the intent's "projectId" extra; getString with a default
     * keeps the setter's value when the extra is absent.
     */
    private String projectId;
    /**
     * Replaced during setup by whatever the global slot holds. In the posted-project path it is
     * replaced again by a copy built around the branded image.
     */
    private LocalUnpostedProjectData unpostedProjectData;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setUnpostedProjectData(@NonNull LocalUnpostedProjectData unpostedProjectData) {
        this.unpostedProjectData = unpostedProjectData;
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState){
        hideTitleBar();

        Bundle extras = this.getActivity().getIntent().getExtras();
        if (extras != null){
            projectId = extras.getString("projectId", projectId);
        }

        // The slot's content, including null, overwrites any value given earlier through
        // setUnpostedProjectData.
        LocalUnpostedProjectData unpostedProjectData = LocalUnpostedProjectData.getGlobal();
        setUnpostedProjectData(unpostedProjectData);
        LocalUnpostedProjectData.clearGlobal();

        // Restores the send button to enabled with white text and hides the spinner before any
        // image work starts.
        setSendButtonSolid();
        // A posted project id takes priority: when it is set, the unposted branch does not run,
        // even if unposted data was found.
        if (this.projectId != null) {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                // The outer Realm is closed in the finally block right after the task is chained,
                // before the continuation runs. That is why the continuation opens a Realm of its
                // own.
                LocalProjectData.requestFileForImageWidth(getContext(), realm, projectId, 2000)
                        .continueWith(new Continuation<String, Object>() {
                            @Override
                            public Object then(Task<String> task) throws Exception {
                                // A null path skips the image step below, but the continuation
                                // still returns normally.
                                String imageURL = task.getResult();

                                Realm realm = null;
                                try {
                                    realm = Realm.getDefaultInstance();
                                    LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
                                    // Without a current team no preview is loaded; the finally
                                    // block still closes the Realm.
                                    if (team == null) {
                                        return null;
                                    }
                                    LocalProjectData project = LocalProjectData.get(realm, projectId);
                                    assert (project != null);

                                    // Plain values are copied out of the Realm objects here,
                                    // because the branding callback runs after this Realm is
                                    // closed in finally, and managed Realm objects cannot be read
                                    // after close.
                                    final String teamId = team.getObjectId();
                                    final String basedOn = project.getBasedOn();
                                    final String json = project.getJsonString();
                                    final String trackingData = project.getTrackingString();
                                    final String caption = project.getCaption();

                                    if (imageURL != null && projectId.equals(projectId)) {

                                        File localFile = new File(imageURL);

                                        // Two cases. If branding has not been added, the file is
                                        // branded, shown, and turned into new unposted data, so a
                                        // later send hands the branded image onward. If branding
                                        // has been added, the file is fetched and decoded as it
                                        // is.
                                        if (!project.isAutoBrandingAdded()) {
                                            Autobrander autobrander = new Autobrander(getContext(), team);
                                            autobrander.autoBrandFile(localFile, AutoBrandingStyle.toStyle(team.getAutoBrandingStyleString(), AutoBrandingStyle.LIGHT_BACKGROUND), new Autobrander.AutobranderCompletion() {
                                                @Override
                                                public void handle(Drawable image, Exception e) {
                                                    // Only the image is checked here. A result that is
                                                    // null or not a BitmapDrawable is dropped, and the
                                                    // exception argument is not consulted.
                                                    if (image == null || !(image instanceof BitmapDrawable)) {
                                                        return;
                                                    }

                                                    Bitmap publishBitmap = ((BitmapDrawable) image).getBitmap();
                                                    setProjectImageAsync(publishBitmap);

                                                    // The rebuilt data combines the branded bitmap,
                                                    // encoded as base64, with the teamId and project
                                                    // metadata captured above.
                                                    LocalUnpostedProjectData unpostedProjectData = new LocalUnpostedProjectData(ImageUtils.getImageAsBase64(publishBitmap), teamId);
                                                    unpostedProjectData.basedOnArrayString = basedOn;
                                                    unpostedProjectData.JSONString = json;
                                                    unpostedProjectData.trackingDataString = trackingData;
                                                    unpostedProjectData.caption = caption;
                                                    setUnpostedProjectData(unpostedProjectData);
                                                }
                                            });
                                        } else {
                                            FileHandler fileHandler = FileHandler.create(imageURL);
                                            FileFetcher.getInstance(getContext()).requestFileData(fileHandler, new FileFetcher.FileFetcherResponse() {
                                                @Override
                                                public void handle(boolean success, File file, String imageURL) {
                                                    if (success) {
                                                        // decodeFile returns null for a file it cannot
                                                        // decode, and that case leaves the preview
                                                        // unchanged.
                                                        Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());

                                                        if (image != null) {
                                                            setProjectImageAsync(image);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }

                                } finally {
                                    if (realm != null) {
                                        realm.close();
                                    }
                                }
                                return null;
                            }
                        });
            }finally {
                if (realm != null) {
                    realm.close();
                }
            }

        }else if (unpostedProjectData != null){
            // An unposted project shows "No thanks" in place of Cancel, because noThanks acts only
            // when unposted data exists.
            cancelButton.setVisibility(View.GONE);
            noThanksButton.setVisibility(View.VISIBLE);
            // Upload starts at once with the branding flag set, and its completion is left empty,
            // so this screen does not wait on it.
            unpostedProjectData.uploadImagesWithAutoBranding(true, new LocalUnpostedProjectData.ImageUploadCompletionHandler() {
                @Override
                public void handle(Exception exception) {

                }
            });

            // The bitmap is taken before the Realm is opened. If there is no current team, the
            // return below leaves setup without a preview.
            final Bitmap projectImage = unpostedProjectData.getImage();
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
                if (team == null) {
                    return;
                }

                Autobrander autobrander = new Autobrander(getActivity(), team);
                BitmapDrawable projectDrawable = new BitmapDrawable(getActivity().getResources(), projectImage);
                autobrander.autoBrandImage(projectDrawable, AutoBrandingStyle.toStyle(team.getAutoBrandingStyleString(), AutoBrandingStyle.LIGHT_BACKGROUND), new Autobrander.AutobranderCompletion() {
                    @Override
                    public void handle(Drawable image, Exception e) {
                        // Here a reported exception also skips the preview, unlike the
                        // posted-project path above.
                        if(image == null || e != null){
                            return;
                        }
                        Bitmap publishBitmap = ((BitmapDrawable)image).getBitmap();
                        setProjectImageAsync(publishBitmap);
                    }
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }
    }

    /**
     * The branding and fetch callbacks are not tied to the UI thread, so every image update is
     * posted to it before touching the view.
     */
    private void setProjectImageAsync(@NonNull final Bitmap publishBitmap) {
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                setProjectImage(publishBitmap);
            }
        });
    }

    private void setProjectImage(@NonNull Bitmap publishBitmap) {
        ViewGroup.LayoutParams lp = projectIV.getLayoutParams();

        // The width is kept and the height is fitted to the bitmap's aspect ratio.
        // Cross-multiplying compares the ratios without floating point. For example, a 2000x1500
        // bitmap with params 600x600 gives 1,200,000 versus 900,000, so the new height is
        // 1500*600/2000 = 450. The integer division truncates any remainder.
        if(publishBitmap.getWidth()*lp.height != publishBitmap.getHeight()*lp.width) {
            lp.height = (publishBitmap.getHeight()*lp.width)/publishBitmap.getWidth();
            projectIV.setLayoutParams(lp);
        }

        projectIV.setImageBitmap(publishBitmap);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Focuses the phone field and forces the soft keyboard open each time the fragment starts.
        phoneText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invite_to_share;
    }

    @Override
    protected String onSetTitle() {
        return getActivity().getString(R.string.invite_to_share_title);
    }


    @OnClick(R.id.invite_to_share_send_button)
    void send() {
        String phone = phoneText.getEditableText().toString();
        String email = emailText.getEditableText().toString();

        phone = phone.trim();
        email = email.trim();

        boolean validPhone = StringUtils.validatePhoneWithAreaCode(phone);
        boolean validEmail = StringUtils.validateEmail(email);
        // Either field being valid is enough, and both can be valid at once; each valid value is
        // forwarded separately.
        boolean validRecipient = validPhone | validEmail;

        if (validRecipient) {
            send(validPhone, phone, validEmail, email);
        } else {
            // Invalid input is only logged, and the screen stays as it is.
            Log.d(TAG, "Send clicked, but there is no valid receiver. Phone: " + phone + "  \t\tEmail: " + email);
        }
    }

    protected void send(boolean sendPhone, @NonNull String phone, boolean sendEmail, @NonNull String email) {
        // An invalid field becomes null, which leaves its extra out of the intent.
        this.send(sendPhone ? phone : null, sendEmail ? email: null);
    }

    protected void send(@Nullable String phone, @Nullable String email) {
        KeyboardUtils.hideKeyboard(getActivity());
        loadingView.setVisibility(View.VISIBLE);

        // The phone, email and posted project id extras are added only when non-null, so the
        // receiving activity sees absent keys rather than nulls.
        Intent modal = new Intent(getActivity(), InvitationSentActivity.class);
        if (phone != null) {
            modal.putExtra("phone", phone);
        }
        if (email != null) {
            modal.putExtra("email", email);
        }

        if (this.projectId != null){
            modal.putExtra("postedProjectId", this.projectId);
        }

        // The unposted data travels to the next screen through the same global slot that create
        // uses.
        LocalUnpostedProjectData.setGlobal(this.unpostedProjectData);
        getActivity().startActivity(modal);
        // This screen is finished, so returning from InvitationSentActivity does not land here
        // again.
        getActivity().finish();
    }

    protected void setSendButtonSolid() {
        sendButton.setTextColor(ResourcesUtils.getColor(getContext(), R.color.White));
        loadingView.setVisibility(View.GONE);
        sendButton.setEnabled(true);
    }

    @Override
    @OnClick(R.id.btnBack)
    void back() {
        super.back();
        noThanks();
    }

    @OnClick(R.id.btnCancel)
    void onCancel() {
        getActivity().finish();
    }

    @OnClick(R.id.btnNoThanks)
    void noThanks() {
        KeyboardUtils.hideKeyboard(getActivity());

        // With no unposted data the only effect is hiding the keyboard. Otherwise the button is
        // dimmed and disabled until the post completes, which blocks a second post.
        if (this.unpostedProjectData != null) {
            this.noThanksButton.setEnabled(false);
            this.noThanksButton.setAlpha(0.3f);
            this.noThanksLoadingView.setVisibility(View.VISIBLE);
            this.unpostedProjectData.postProjectWithAutoBranding(false, new LocalUnpostedProjectData.ProjectPublishCompletionHandler() {
                @Override
                public void handle(final Exception exception, final String projectId) {
                    UiUtils.postOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // By the time posting completes the fragment may be detached or its
                            // views reset, so nothing is touched in that case.
                            if (isDetached() || viewsNull() || noThanksButton == null || noThanksLoadingView == null) {
                                Log.e(TAG, "Failed to show 'no thanks' has been processed because the fragment has been destroyed.");
                                return;
                            }
                            noThanksButton.setEnabled(true);
                            noThanksButton.setAlpha(1.0f);
                            noThanksLoadingView.setVisibility(View.GONE);

                            if (exception != null) {
                                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
                                alertBuilder.setTitle(R.string.invite_to_share_error_title);
                                alertBuilder.setMessage("Unable to send, please check your connection and try again");

                                // Try Again calls noThanks again, which repeats the whole post.
                                alertBuilder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        noThanks();
                                    }
                                });
                                alertBuilder.setNegativeButton("Cancel Share", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getActivity().finish();
                                    }
                                });

                                alertBuilder.show();
                            } else {
                                // On success the new project id is passed to ShareActivity, and
                                // this screen is closed.
                                ShareActivity.start(getActivity(), projectId, false);
                                getActivity().finish();
                            }
                        }
                    });
                }
            });
        }
    }
}
