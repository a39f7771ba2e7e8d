/*
 * Runs the sign-up form: it checks email, name and password, takes an optional website, phone and
 * profile photo, and sends them to the registerUser cloud function. onFragmentSetup shows the
 * website and phone cells only for a join, and only if the team found locally permits personal
 * entries. A photo comes back through onActivityResult as a file in the external cache. It is
 * displayed and kept as base64 in b64_image until nextClicked sends it. On success the listener
 * given through setLoginJoinListener logs in with the same credentials; on failure the server
 * message is pulled out and shown, and the form is enabled again.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.DFFolkalActivity;
import com.dravitia.designforce.activity.LoginJoinListener;
import com.dravitia.designforce.common.models.local.LocalDataManager;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.parseResponse.RegisterUserResponse;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.Log;
import com.dravitia.designforce.utils.ParseCloudBuilder;
import com.parse.FunctionCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class CreateAccountFragment extends FragmentBase {

    /**
     * nextClicked stores the entered website and phone on the host activity's intent under these
     * keys, not in the registration request.
     */
    public static final String INTENT_EXTRA_KEY_WEBSITE = "personalWebsite";
    public static final String INTENT_EXTRA_KEY_PHONE = "personalPhoneNumber";

    /**
     * The success path calls login on this without a null check, so it must be set before a
     * registration can finish; loginPage also passes it on to the LoginFragment.
     */
    private LoginJoinListener loginJoinListener;

    @InjectView(R.id.etEmail) EditText registerEmail;
    @InjectView(R.id.etFullName) EditText registerName;
    @InjectView(R.id.etPassword) EditText registerPassword;
    @InjectView(R.id.loadingView) View loadingView;
    @InjectView(R.id.websiteCell) View websiteCell;
    @InjectView(R.id.etWebsite) EditText etWebsite;
    @InjectView(R.id.phoneNumberCell) View phoneNumberCell;
    @InjectView(R.id.etPhoneNumber) EditText etPhoneNumber;
    @InjectView(R.id.btnSchedule) View btnNext;
    @InjectView(R.id.ivProfileImage) ImageView ivProfileImage;
    @InjectView(R.id.ivCamera) ImageView ivCamera;

    /**
     * Base64 text of the chosen profile photo, set in onActivityResult; it stays null until a
     * photo is picked, and it is sent as profileImage only when non-empty.
     */
    private String b64_image;

    @Override
    public void onFragmentSetup(Bundle saveState) {
        hideTitleBar();
        loadingView.setVisibility(View.GONE);
        if (isCreatingTeam()) {
            // If this user is creating a new team, then do not allow them to enter an optional website
            // or phone number.
            websiteCell.setVisibility(View.GONE);
            phoneNumberCell.setVisibility(View.GONE);
        } else {
            // If the user is joining a team, only allow website and phone number
            // when the team permits personal entries.
            boolean allowPersonalWebsiteAndPhone = false;
            // The Realm is opened only for this lookup and closed in finally, so it is released
            // even if getTeam throws; the team is read only inside the try, before the close.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData localTeamData = getTeam(realm);
                if (localTeamData != null && LocalTeamData.allowPersonalWebsiteAndPhoneEntry(localTeamData)) {
                    allowPersonalWebsiteAndPhone = true;
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            // A join whose team cannot be found locally gets the same result as one that forbids
            // entries: both cells are GONE.
            int viewVisibility = allowPersonalWebsiteAndPhone ? View.VISIBLE : View.GONE;
            websiteCell.setVisibility(viewVisibility);
            phoneNumberCell.setVisibility(viewVisibility);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_create_account;
    }

    @Override
    protected String onSetTitle() {
        return null;
    }

    @OnClick(R.id.btn_account_back)
    public void goBack(){
        back();
    }
    @OnClick(R.id.ll_profile_pic)
    public void startFokal(){
        dismissKeyboard();
        // The tapped position becomes actionMode, 0 for Camera and 1 for Gallery, in the order of
        // this array, so reordering it changes what DFFolkalActivity is asked to do.
        String[] choices = {"Camera","Gallery"};
        ListAdapter adapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item, choices);
        new AlertDialog.Builder(getActivity()).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent fokalIntent = new Intent(getActivity(),DFFolkalActivity.class);
                fokalIntent.putExtra("actionMode",which);
                // onActivityResult looks for request code 1 to pick up the photo.
                startActivityForResult(fokalIntent, 1);
                dialog.dismiss();
            }
        }).show();
    }

    @OnClick(R.id.tv_switch_teams)
    public void loginPage(){
        dismissKeyboard();
        LoginFragment loginFragment = new LoginFragment();
        // Handing over the current listener makes a login from the LoginFragment report to the
        // same receiver.
        loginFragment.setLoginJoinListener(loginJoinListener);
        addFragment(loginFragment);
    }

    @OnClick(R.id.btnSchedule)
    public void nextClicked() {
        // The checks run in order and stop at the first failure, so a bad email combined with an
        // empty password reports only the email. Password and name are trimmed for the emptiness
        // test but are sent untrimmed.
        if (!Patterns.EMAIL_ADDRESS.matcher(registerEmail.getText().toString()).matches()) {
            showErrorAsync("Invalid Email Address", "Enter a valid email address and try again", "OK");
        } else if (registerPassword.getText().toString().trim().length() == 0) {
            showErrorAsync("No Password", "Please enter a password", "Ok");
        } else if (registerName.getText().toString().trim().length() == 0) {
            showErrorAsync("No Name", "Please enter a name", "Ok");
        } else {
            String website = etWebsite.getText().toString();
            // Website and phone are written only when the activity intent already has extras; an
            // empty field leaves any earlier value on the intent unchanged.
            if (website.length() > 0 && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                getActivity().getIntent().putExtra(INTENT_EXTRA_KEY_WEBSITE, website);
            }
            String phone = etPhoneNumber.getText().toString();
            if (phone.length() != 0 && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
                getActivity().getIntent().putExtra(INTENT_EXTRA_KEY_PHONE, phone);
            }
            dismissKeyboard();

            // These stay in place until the callback runs. The error path undoes them, while the
            // success path leaves the button disabled and hands off to login.
            btnNext.setEnabled(false);
            loadingView.setVisibility(View.VISIBLE);

            ParseCloudBuilder<RegisterUserResponse> builder = new ParseCloudBuilder<>("registerUser", RegisterUserResponse.class)
                    .put("email", registerEmail.getText().toString())
                    .put("password", registerPassword.getText().toString())
                    .put("name", registerName.getText().toString());

            // A missing or empty photo is left out of the request rather than sent as an empty
            // value.
            if (b64_image != null && !b64_image.isEmpty()) {
                builder.put("profileImage", b64_image);
            }

            builder.build(new FunctionCallback<RegisterUserResponse>() {
                @Override
                public void done(RegisterUserResponse response, ParseException rawException) {

                    if (rawException == null) {
                        // register success
                        KeenHelper.recordSignUpWithSuccessAsync(true);
                        // The sign-up is recorded either way, but if viewsNull reports true or the
                        // fragment has no activity, the UI is left alone and no login is started.
                        if (viewsNull() || getActivity() == null) {
                            return;
                        }
                        loadingView.setVisibility(View.GONE);
                        loginJoinListener.login(registerEmail.getText().toString(), registerPassword.getText().toString(), getTeamName());
                    } else {
                        KeenHelper.recordSignUpWithSuccessAsync(false);
                        // With no views to show a dialog in, the failure is only logged.
                        if (viewsNull()) {
                            Log.e("Error creating an account", rawException);
                        } else {
                            String rawMessage = rawException.getMessage();
                            Integer.valueOf(rawException.getCode());
                            Map<String,String> json = null;
                            try {
                                // The message is first read as a flat JSON object of strings, such
                                // as {"message":"email taken"}. Text that does not parse as one
                                // leaves json null and goes to the marker search below.
                                json = new Gson().fromJson(rawException.getMessage(), new TypeToken<HashMap<String, String>>(){}.getType());
                            } catch (JsonSyntaxException e) {
                                Log.w("Failed to parse error message " + rawException.getMessage(), e);
                            }
                            String cleanedError;
                            if (json != null) {
                                // A JSON object without a message key falls back to the whole raw
                                // text.
                                cleanedError = json.get("message");
                                if (cleanedError == null) {
                                    cleanedError = rawMessage;
                                }
                                // Upper-cases only the first character: "email taken" becomes
                                // "Email taken".
                                if (cleanedError.length() > 0) {
                                    String substring = cleanedError.substring(0, 1);
                                    if (substring.length() == 1) {
                                        cleanedError = cleanedError.replaceFirst(substring, substring.toUpperCase());
                                    }
                                }
                            } else {
                                // Fallback: every "} pair is removed, then everything up to and
                                // including the first message":" marker is cut. For example x
                                // {"message":"bad"} becomes x {"message":"bad, then bad, which is
                                // shown as Bad. A marker found at position 0 is not cut, since
                                // only positions above zero are.
                                cleanedError = rawMessage;
                                cleanedError = cleanedError.replace("\"}", "");
                                String marker = "message\":\"";
                                int markerPosition = cleanedError.indexOf(marker);
                                if (markerPosition > 0) {
                                    cleanedError = cleanedError.substring(markerPosition + marker.length());
                                }
                                if (cleanedError.length() > 0) {
                                    String substring = cleanedError.substring(0, 1);
                                    if (substring.length() == 1) {
                                        cleanedError = cleanedError.replaceFirst(substring, substring.toUpperCase());
                                    }
                                }
                            }
                            showError("Error", ""+cleanedError, "OK");
                            // Re-enabling the button lets the user correct the input and submit
                            // again.
                            btnNext.setEnabled(true);
                            loadingView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts showError to the UI thread, so it can be called from any thread, but it needs the
     * fragment to be attached because getActivity is dereferenced.
     */
    private void showErrorAsync(final String title, final String message, final String button) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError(title, message, button);
            }
        });
    }

    /**
     * A null title or message is simply left off, and a null button label becomes Ok. The dialog
     * is not cancelable, so that button is the only way to close it.
     */
    private void showError(String title, String message, String button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setPositiveButton((button == null ? "Ok" : button), null);
        builder.setCancelable(false);
        builder.show();
    }

    private void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Every view in the window shares its window token, so using registerName's token hides
        // the keyboard whichever field has focus.
        imm.hideSoftInputFromWindow(registerName.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("RequestCode: " + requestCode + " ResultCode: " + resultCode + " Data: " + data);
        super.onActivityResult(requestCode, resultCode, data);

        // Expects DFFolkalActivity to have written the image to file_upload.png in the external
        // cache dir before returning RESULT_OK; any other request code or result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                File file = new File(getContext().getExternalCacheDir(),"file_upload.png");
                // BitmapFactory returns null for a file it cannot decode. If the file is missing,
                // encode throws FileNotFoundException, which is caught below after the views have
                // already switched, and b64_image then keeps its earlier value.
                final Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
                ivCamera.setVisibility(View.INVISIBLE);
                ivProfileImage.setVisibility(View.VISIBLE);
                ivProfileImage.setImageBitmap(b);
                b64_image = encode(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and returns Base64 with the DEFAULT flags,
     * which wrap the output with line breaks every 76 characters. The input stream is closed even
     * if a read fails.
     */
    public static String encode(File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        byte[] buffer = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
        } finally {
            inputStream.close();
        }
        byte[] bytes = output.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Determine if the user is creating a team.
     */
    private boolean isCreatingTeam() {
        // The creatingTeam extra and the new-team-name extra must both be present; an intent with
        // either one alone is treated as a join.
        Intent intent = getActivity().getIntent();
        return intent != null && intent.hasExtra("creatingTeam") && intent.hasExtra(getString(R.string.constant_new_team_name));
    }

    /**
     * Returns null when there is no intent or no team-name extra; the result is passed to login
     * after a successful registration.
     */
    private String getTeamName() {
        String teamName = null;
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra(getString(R.string.constant_new_team_name))) {
            teamName = intent.getExtras().getString(getString(R.string.constant_new_team_name));
        }
        return teamName;
    }

    private String getTeamId() {
        String teamId = null;
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra("teamId")) {
            teamId = intent.getExtras().getString("teamId");
        }
        return teamId;
    }

    /**
     * Looks the team up first by the intent's teamId. If that id is absent or not found in the
     * realm, it falls back to the current link team, converted through LocalTeamData.pin into the
     * given realm. Returns null only when neither source yields a team.
     */
    @Nullable
    private LocalTeamData getTeam(Realm realm) {
        LocalTeamData localTeamData = null;
        String teamId = getTeamId();
        if (teamId != null) {
            localTeamData = LocalTeamData.get(realm, teamId);
        }
        // Fall back to the current link team.
        if (localTeamData == null) {
            ParseObject currentLinkTeam = LocalDataManager.getCurrentLinkTeam();
            if (currentLinkTeam != null) {
                localTeamData = LocalTeamData.pin(realm, currentLinkTeam);
            }
        }
        return localTeamData;
    }

    public void setLoginJoinListener(LoginJoinListener loginJoinListener) {
        this.loginJoinListener = loginJoinListener;
    }
}
