/*
 * Backs a settings screen shown as a one-row RecyclerView: the row's holder loads the current
 * user's name, email, profile image and camera-roll preference, plus team-specific website and
 * phone, from the local Realm store, and writes edits back through Parse cloud functions. Name,
 * email, password, photo and camera-roll changes go through updateUserProperty, whose callback
 * pins the returned user locally and refreshes the row. Website and phone use their own cloud
 * functions and store the returned team-join record locally. The adapter keeps the last created
 * holder in a shared field that the photo event handler and the update callback both use, so the
 * row must exist before either runs.
 */
package com.dravitia.designforce.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.DFFolkalActivity;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.models.parseResponse.updateUserResponse;
import com.dravitia.designforce.dialog.EditTextDialog;
import com.dravitia.designforce.utils.Log;
import com.dravitia.designforce.utils.ParseCloudBuilder;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleTypeRecyclerViewAdapter {
    /**
     * Context used for inflation, toasts, dialogs and system services; the holder receives the
     * same instance.
     */
    @NonNull
    final Context mContext;
    /**
     * Last holder built by onCreateViewHolder; onEvent loads the photo preview into it and the
     * update callback refreshes it, so both need a row to have been created first.
     */
    private SettingsItemHolder settingsItemHolder;

    /**
     * User id sent with every updateUserValues call and used by doneEditingPhone to look up the
     * team-join record.
     */
    @NonNull
    private String currentUserId;

    public SettingsAdapter(@NonNull Context context, @NonNull String userId) {
        mContext = context;
        currentUserId = userId;
    }

    /**
     * Entry point from SingleTypeRecyclerViewAdapter; the adapter has one view type, so it
     * delegates with type 0.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    /**
     * The holder fills itself in its constructor and again after each successful user update, so
     * binding has no work to do.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing to do here.
    }

    /**
     * Each call replaces the shared holder field, so later updates and photo events act on the
     * most recently created row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.settings_item, parent, false);
        settingsItemHolder = new SettingsItemHolder(itemView, mContext);
        return settingsItemHolder;
    }

    /**
     * Every setting lives in a single row, so the list always holds exactly one item.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Subscribes this adapter to the bus so onEvent receives photo events; pair it with
     * unregisterListener, since events are delivered only between the two calls.
     */
    public void registerListener() {
        Bus.register(this);
    }

    public void unregisterListener() {
        Bus.unregister(this);
    }

    /**
     * Sends one user property to the updateUserValues cloud function and, on success, pins the
     * returned user locally and re-reads the row from that local copy. The optional dialog is
     * dismissed on success and on failure alike, so a progress or input dialog never stays open
     * after the server answers. A connection failure shows a short network toast; any other error
     * shows its message.
     */
    private void updateUserProperty(final String propertyName, final Object value, final AlertDialog dialogToDismiss) {
        // Runs before the cloud call so the request goes out with a resumed session.
        App.resumeSession();

        new ParseCloudBuilder<updateUserResponse>("updateUserValues", updateUserResponse.class)
                .put("userId", currentUserId)
                .put(propertyName, value)
                .build(new FunctionCallback<updateUserResponse>() {
                    @Override
                    public void done(updateUserResponse response, ParseException e) {
                        if (dialogToDismiss != null)
                            dialogToDismiss.dismiss();

                        if (e == null) {
                            LocalUserData.pin(response.savedUser);
                            Log.d(response.savedUser.getString("name"));
                            // configureForCurrentUser reads from the local store, so the pin above
                            // must happen first or the row would show the old values.
                            settingsItemHolder.configureForCurrentUser();

                        } else {
                            Log.d(e.getMessage());
                            switch (e.getCode()) {
                                case ParseException.CONNECTION_FAILED:
                                    Toast.makeText(mContext, "Network Error", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(mContext, "Unknown error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * This method catches the edit photo event and updates the user photo.
     * @param event The Photo Event.
     */
    public void onEvent(BusEvents.PhotoEvent event) {
        // The file is encoded before any dialog is shown, so an unreadable file ends in the catch
        // block with a toast and no progress dialog left open.
        Log.d("Event Received");
        try {
            String b64 = encode(event.photo);
            ProgressDialog progress = ProgressDialog.show(mContext, null, "Uploading Photo", true);
            // Shows the picked file right away as a preview while the upload runs; the progress
            // dialog is closed by updateUserProperty's callback.
            Picasso.with(mContext)
                    .load(event.photo)
                    .placeholder(R.drawable.nav_profile)
                    .into(settingsItemHolder.ivProfileImage);

            updateUserProperty("profileImageData", b64, progress);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Unknown error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ensure the email address is valid.
     * @param email the user email address.
     * @return whether the email is valid.
     */
    private static boolean isValidEmailAddress(String email) {
        Pattern emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = emailPattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Uses the field's window token to close the soft keyboard once the last field in the editing
     * chain is done.
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Reads a file and encodes its contents as Base64.
     * @param file the file this method will encode.
     * @return the Base64-encoded file contents.
     * @throws IOException if the file cannot be read.
     */
    public static String encode(File file) throws IOException {
        // The stream is closed in the finally block whether reading succeeds or throws.
        InputStream ins = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int count;
            // Reads in 8192-byte chunks until read returns -1; for example, a 20,000-byte file
            // arrives as 8192, 8192 and 3616 bytes, and all of them are collected before encoding.
            while ((count = ins.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
            byte[] fileBytes = baos.toByteArray();
            // Encodes with the platform Base64 default flags; this string is what
            // updateUserProperty sends as profileImageData.
            return Base64.encodeToString(fileBytes, Base64.DEFAULT);
        } finally {
            ins.close();
        }
    }

    /**
     * Row holding every editable setting; it keeps its own context reference and fills its fields
     * from local data when it is created and after each successful user update.
     */
    protected class SettingsItemHolder extends RecyclerView.ViewHolder {
        private EditText fullname, email, etWebsite, etPhone;
        private ImageView ivProfileImage;
        private TextView editPasswordButton;
        private Switch autoSave;
        private Context mContext;
        private View websiteCell, phoneCell;
        private View saveToCameraRollView;

        public SettingsItemHolder(View root, Context context) {
            super(root);
            mContext = context;
            fullname = (EditText) itemView.findViewById(R.id.etFullName);
            email = (EditText) itemView.findViewById(R.id.etEmail);
            autoSave = (Switch) itemView.findViewById(R.id.sw_save);
            ivProfileImage = (ImageView) itemView.findViewById(R.id.ivProfileImage);
            editPasswordButton = (TextView) itemView.findViewById(R.id.btnEditPassword);
            websiteCell = itemView.findViewById(R.id.websiteCell);
            etWebsite = (EditText) itemView.findViewById(R.id.etWebsite);
            phoneCell = itemView.findViewById(R.id.phoneNumberCell);
            etPhone = (EditText) itemView.findViewById(R.id.etPhoneNumber);
            saveToCameraRollView = itemView.findViewById(R.id.ll_saveToDisk);

            // Both click handlers open dialogs: a password prompt, or a camera/gallery chooser for
            // the photo.
            editPasswordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editPassword();
                }
            });
            ivProfileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editPhoto();
                }
            });

            // Fills the fields at construction, which is why onBindViewHolder can stay empty.
            configureForCurrentUser();
        }

        private void configureForCurrentUser() {
            // Defaults leave the fields blank and the website and phone rows hidden when there is
            // no current team, team join or user.
            boolean allowWebsite = false;
            boolean allowInviteToShare = false;
            String website = "";
            String phone = "";
            String userName = "";
            String userEmail = "";
            boolean isPublishToCameraRoll = false;
            String userImageUrl = "";
            int userImageNumber = 0;

            // Every value is copied into locals while the Realm instance is open, because Realm
            // objects cannot be read after close; the views are set only after the finally block.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();

                LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
                if (currentTeam != null) {
                    allowWebsite = LocalTeamData.allowPersonalWebsiteAndPhoneEntry(currentTeam);

                    LocalIndustryData localIndustryData = currentTeam.getIndustry();
                    if (localIndustryData != null) {
                        allowInviteToShare = localIndustryData.isAllowInviteToShare();
                    }

                    LocalTeamJoinData teamJoin = LocalTeamJoinData.getJoinForTeamAndUser(realm, currentTeam.getObjectId(), LocalUserData.getCurrentUserId(realm));
                    if (teamJoin != null) {
                        website = teamJoin.getWebsite();
                        phone = teamJoin.getPhoneNumber();
                    }
                }

                LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
                if (currentUser != null) {
                    userName = currentUser.getName();
                    userEmail = currentUser.getEmail();
                    isPublishToCameraRoll = currentUser.isPublishToCameraRoll();
                    userImageUrl = currentUser.getProfileImageUrl();
                    userImageNumber = currentUser.getProfileImageNumber();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            // Website and phone share one flag, so the team setting shows or hides both rows
            // together.
            int websiteVisibility = allowWebsite ? View.VISIBLE : View.GONE;
            websiteCell.setVisibility(websiteVisibility);
            phoneCell.setVisibility(websiteVisibility);
            
            fullname.setText(userName);
            // Next or Done saves the name and moves focus to email; the focus listener below saves
            // too when focus leaves in any other way. Comparing against the stored name keeps an
            // unchanged value from being sent.
            fullname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        doneEditingName();
                        fullname.clearFocus();
                        email.requestFocus();
                        return true;
                    }

                    return false;
                }
            });
            fullname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // The user has finished editing the field.
                        doneEditingName();
                    }
                }
            });

            email.setText(userEmail);
            // After the email is saved, focus moves to the website field only when that row is
            // visible; otherwise email is the last field and the keyboard is closed.
            email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        doneEditingEmail();
                        email.clearFocus();

                        if (websiteCell.getVisibility() == View.VISIBLE) {
                            etWebsite.requestFocus();
                        } else {
                            hideKeyboard(email);
                        }

                        return true;
                    }

                    return false;
                }
            });
            email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // The user has finished editing the field.
                        doneEditingEmail();
                    }
                }
            });

            etWebsite.setText(website);
            // Website steps on to the phone field, which is always shown or hidden together with
            // it.
            etWebsite.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        doneEditingWebsite();
                        etWebsite.clearFocus();
                        etPhone.requestFocus();
                        return true;
                    }

                    return false;
                }
            });
            etWebsite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // The user has finished editing the field.
                        doneEditingWebsite();
                    }
                }
            });

            etPhone.setText(phone);
            // Phone is the end of the editing chain, so it closes the keyboard instead of moving
            // focus.
            etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        doneEditingPhone();
                        etPhone.clearFocus();
                        hideKeyboard(etPhone);
                        return true;
                    }

                    return false;
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        // The user has finished editing the field.
                        doneEditingPhone();
                    }
                }
            });

            // Hide the camera-roll option when invites to share are allowed.
            saveToCameraRollView.setVisibility(!allowInviteToShare ? View.VISIBLE : View.GONE);
            // On the first configuration no listener is attached yet, so loading the stored value
            // does not send an update; after that, each toggle sends publishToCameraRoll straight
            // away with no dialog.
            autoSave.setChecked(isPublishToCameraRoll);
            autoSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    updateUserProperty("publishToCameraRoll", isChecked, null);
                }
            });


            // An empty URL means no uploaded image, so a bundled image is chosen by number.
            // Math.min caps the index at the last entry: with five default images, number 9 picks
            // index 4.
            if (userImageUrl.length() == 0) {
                //Use bundled Image
                int resId = UserFeedAdapter.DEFAULT_IMAGE_IDS[Math.min(userImageNumber, UserFeedAdapter.DEFAULT_IMAGE_IDS.length - 1)];
                Picasso.with(mContext)
                        .load(resId)
                        .into(ivProfileImage);
            } else {
                Picasso.with(mContext)
                        .load(userImageUrl)
                        .placeholder(R.drawable.nav_profile)
                        .into(ivProfileImage);
            }
        }

        /**
         * Reads the stored name and sends the field text only if it differs and is longer than
         * three characters; for example, "Ann" (3) is never sent, while "Anna" (4) is. Rejected
         * text stays in the field and no message is shown.
         */
        private void doneEditingName() {
            String currentName = "";
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
                if (currentUser != null) {
                    currentName = currentUser.getName();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            String newName = fullname.getText().toString();
            if (newName.length() > 3 && !newName.equals(currentName)) {
                updateUserProperty("name", newName, null);
            }
        }

        /**
         * Sends the new email only when it differs from the stored one and passes
         * isValidEmailAddress; invalid text is dropped without any message.
         */
        private void doneEditingEmail() {
            String currentEmail = "";
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalUserData currentUser = LocalUserData.getCurrentUser(realm);
                if (currentUser != null) {
                    currentEmail = currentUser.getEmail();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            String newEmail = email.getText().toString();
            if (!newEmail.equals(currentEmail) && SettingsAdapter.isValidEmailAddress(newEmail)) {
                updateUserProperty("email", newEmail, null);
            }
        }

        /**
         * Saves the website for the current team through the savePersonalWebsite cloud function.
         * With no current team it logs and returns; the finally block still closes Realm. The
         * stored value from the team-join record is compared first, so an unchanged website makes
         * no call.
         */
        private void doneEditingWebsite() {
            String currentWebsite = "";

            Realm realm = null;
            String currentTeamId;
            try {
                realm = Realm.getDefaultInstance();

                currentTeamId = LocalTeamData.getCurrentTeamId(realm);
                if (currentTeamId == null) {
                    Log.e("Failed to save the personal website because there is no current team.");
                    return;
                }

                LocalTeamJoinData teamJoin = LocalTeamJoinData.getJoinForTeamAndUser(realm, currentTeamId, LocalUserData.getCurrentUserId(realm));
                if (teamJoin != null) {
                    currentWebsite = teamJoin.getWebsite();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            final String newWebsite = etWebsite.getText().toString();
            if (!newWebsite.equals(currentWebsite)) {
                App.resumeSession();

                Map<String, Object> parameters = new HashMap<>();
                parameters.put("teamId", currentTeamId);
                parameters.put("website", newWebsite);

                // onSuccess runs only when the cloud call succeeds. A teamJoin ParseObject in the
                // result is written into Realm inside a transaction on a fresh instance opened in
                // the continuation. A local write failure is only logged, and the server result is
                // returned in either case.
                CloudFunctions.runCloudFunctionAsync("savePersonalWebsite", parameters)
                        .onSuccess(new Continuation<Map<String, ?>, Map<String, ?>>() {
                            @Override
                            public Map<String, ?> then(Task<Map<String, ?>> task) throws Exception {
                                Map<String, ?> result = task.getResult();
                                ParseObject teamJoinParseObject = null;
                                if (result != null) {
                                    Object teamJoinObject = result.get("teamJoin");
                                    if (teamJoinObject != null && teamJoinObject instanceof ParseObject) {
                                        teamJoinParseObject = (ParseObject)teamJoinObject;
                                    }
                                    if (teamJoinParseObject != null) {
                                        final ParseObject finalTeamJoinParseObject = teamJoinParseObject;
                                        Realm realm = null;
                                        try {
                                            realm = Realm.getDefaultInstance();
                                            realm.beginTransaction();
                                            LocalTeamJoinData.update(realm, finalTeamJoinParseObject);
                                            realm.commitTransaction();
                                        } catch (Exception e) {
                                            android.util.Log.e("SettingsAdapter", "Failed to save the personal website locally.", e);
                                        } finally {
                                            if (realm != null) {
                                                realm.close();
                                            }
                                        }
                                    }
                                }

                                return result;
                            }
                        });
            }
        }

        /**
         * Works like doneEditingWebsite but looks up the join with the adapter's currentUserId,
         * and applies the null-team check only after the lookup, skipping the call when there is
         * no team or the number is unchanged.
         */
        private void doneEditingPhone() {
            String currentPhone = "";

            Realm realm = null;
            String currentTeamId;
            try {
                realm = Realm.getDefaultInstance();

                currentTeamId = LocalTeamData.getCurrentTeamId(realm);
                LocalTeamJoinData teamJoin = LocalTeamJoinData.getJoinForTeamAndUser(realm, currentTeamId, currentUserId);
                if (teamJoin != null) {
                    currentPhone = teamJoin.getPhoneNumber();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            final String newPhone = etPhone.getText().toString();
            if (currentTeamId != null && !newPhone.equals(currentPhone)) {
                App.resumeSession();

                Map<String, Object> parameters = new HashMap<>(4);
                parameters.put("teamId", currentTeamId);
                parameters.put("phoneNumber", newPhone);

                // On success, a teamJoin ParseObject in the result is pinned through
                // saveTeamJoinInBackground; the instanceof check also rejects a null or missing
                // entry.
                CloudFunctions.runCloudFunctionAsync("savePersonalPhoneNumber", parameters)
                        .onSuccess(new Continuation<Map<String, ?>, Void>() {
                            @Override
                            public Void then(Task<Map<String, ?>> task) throws Exception {
                                Map<String, ?> result = task.getResult();
                                if (result != null) {
                                    Object teamJoinObject = result.get("teamJoin");
                                    if (teamJoinObject instanceof ParseObject) {
                                        ParseObject parseObject = (ParseObject)teamJoinObject;

                                        saveTeamJoinInBackground(parseObject);
                                    }
                                }

                                return null;
                            }
                        });
            }
        }

        /**
         * Offers Camera and Gallery; the chosen index (0 for Camera, 1 for Gallery) is passed as
         * actionMode, and the activity starts for result with request code 1. The context must be
         * an Activity for the cast to succeed.
         */
        public void editPhoto() {
            String[] mPrompts = {"Camera", "Gallery"};

            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.select_dialog_item, mPrompts);

            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(mContext, DFFolkalActivity.class);
                    intent.putExtra("actionMode", which);
                    ((Activity) mContext).startActivityForResult(intent, 1);
                    dialog.dismiss();
                }
            }).show();
        }

        /**
         * Empty input is ignored and the dialog stays open. Otherwise the dialog switches to
         * loading and is handed to updateUserProperty, which dismisses it when the server answers.
         */
        public void editPassword() {
            new EditTextDialog(mContext, "New Password", "Please enter a new password.", "", InputType.TYPE_TEXT_VARIATION_PASSWORD, new EditTextDialog.OnOkClick() {
                @Override
                public void onClick(EditTextDialog dialog) {
                    String newPassword = dialog.etText.getText().toString();
                    if (newPassword.length() > 0) {
                        dialog.setLoading(true);
                        updateUserProperty("password", newPassword, dialog);
                    }
                }
            }).show();
        }

        /**
         * Pins the team-join record on a new thread when called from the main thread; otherwise it
         * pins directly on the calling thread.
         */
        private void saveTeamJoinInBackground(@NonNull final ParseObject teamJoinObject) {
            if (UiUtils.isOnMainThread()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LocalTeamJoinData.pin(teamJoinObject);
                    }
                }).start();
            } else {
                LocalTeamJoinData.pin(teamJoinObject);
            }
        }
    }
}
