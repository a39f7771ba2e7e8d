/*
 * Shows and edits a team's name, website, phone number and share hashtag in a single RecyclerView
 * header row. Binding loads the team from the default Realm by id and writes its values into four
 * EditText fields. When a field loses focus or its keyboard Next/Done action fires, the holder
 * compares the text with the stored value. If it changed, the holder sends it through
 * saveTeamProperty, which refreshes the fields on success or shows a dialog on failure. Text
 * watchers and the done-editing methods keep the teamName, website, phoneNumber and hashtag fields
 * in step with the screen for the public getters. The adapter keeps the holder it created last in
 * mTeamHeader, and all binding and UI updates go through that holder.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.Log;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import io.realm.Realm;

public class TeamHeaderAdapater extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleTypeRecyclerViewAdapter {

    /**
     * onBindViewHolder refreshes only this holder, and updateUIWithTeam always writes into it
     * rather than into the holder it was handed.
     */
    private TeamHeader mTeamHeader;
    /**
     * Never null: both constructors map a null team id to an empty string, and saveTeamProperty
     * treats an empty id as no team and saves nothing.
     */
    @NonNull
    private String mTeamId = "";
    /**
     * teamName, website, hashtag and phoneNumber cache the latest field contents for the getters
     * below; they stay null until a text watcher or done-editing method sets them.
     */
    private String teamName = null;
    private String website = null;
    private String hashtag = null;
    @Nullable
    private String phoneNumber = null;
    @NonNull
    private final Context mContext;
    /**
     * Decides whether the holder's detailsHeader section is visible or gone; it is fixed at
     * construction.
     */
    private boolean mShowDetailsHeader;


    /**
     * Shows the details section by default, the same as the three-argument constructor with true.
     */
    public TeamHeaderAdapater(@NonNull Context context, String teamId) {
        mContext = context;
        if (teamId != null) {
            mTeamId = teamId;
        } else {
            mTeamId = "";
        }
        mShowDetailsHeader = true;
    }

    public TeamHeaderAdapater(@NonNull Context context, String teamId, boolean showDetailsHeader) {
        mContext = context;
        if (teamId != null) {
            mTeamId = teamId;
        } else {
            mTeamId = "";
        }
        mShowDetailsHeader = showDetailsHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to the single-argument version, so both creation paths build the same header
        // and record it in mTeamHeader.
        return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout v = new FrameLayout(mContext);
        v.setPadding(0, 0, 0, 0);
        View headerView = LayoutInflater.from(mContext).inflate(
                R.layout.team_header,
                parent, false);
        mTeamHeader = new TeamHeader(headerView, mShowDetailsHeader);
        return mTeamHeader;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TeamHeaderAdapater.TeamHeader) {
            TeamHeaderAdapater.TeamHeader head = (TeamHeaderAdapater.TeamHeader) holder;
            // Only the most recently created holder is filled, since updateUIWithTeam writes
            // through mTeamHeader and not through the holder passed in.
            if (head == mTeamHeader) {
                Realm realm = null;
                try {
                    // The Realm is opened just for this read and closed in finally even if the
                    // lookup throws; the team's values are written into the views while it is
                    // still open.
                    realm = Realm.getDefaultInstance();
                    LocalTeamData team = LocalTeamData.get(realm, mTeamId);
                    updateUIWithTeam(team);
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }
        }
    }

    /**
     * A missing team clears all four fields to empty text. Setting the text fires the holder's
     * text watchers, so the cached fields follow it. An empty hashtag is rewritten by its watcher
     * to a lone '#', and the cached hashtag is set to null.
     */
    private void updateUIWithTeam(LocalTeamData team) {
        String teamName = "";
        String website = "";
        String phoneNumber = "";
        String hashtag = "";
        if (team != null) {
            teamName = team.getName();
            website = team.getWebsite();
            phoneNumber = team.getPhoneNumber();
            hashtag = team.getShareText();
        }
        mTeamHeader.etTeamName.setText(teamName);
        mTeamHeader.etTeamWebsite.setText(website);
        mTeamHeader.etTeamPhoneNumber.setText(phoneNumber);
        mTeamHeader.etTeamHashtag.setText(hashtag);

        colorWebsiteTextAccordingToValidity();

    }

    private void colorWebsiteTextAccordingToValidity() {
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    /**
     * Builds a dialog that the user must answer. A null title or message is left out, and a null
     * button label becomes "Ok". Because the dialog is not cancelable, back does not dismiss it;
     * only its button does.
     */
    private void showError(String title, String message, String buttonText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(buttonText == null ? "Ok" : buttonText, null);
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Sends one team field, named by key, to LocalTeamData.updateTeamValue with a callback; the
     * keys used in this class are name, website, phoneNumber and shareText.
     */
    private void saveTeamProperty(String key, String value) {

        // Without a team id there is nothing to update, so the edit stays only in the field and
        // the cached values.
        if (mTeamId == null || mTeamId.length() == 0) {
            return;
        }

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData.updateTeamValue(realm, mTeamId, key, value, new FunctionCallback<LocalTeamData>() {
                @Override
                public void done(LocalTeamData team, ParseException e) {
                    // On success the returned team is written back into the fields, which also
                    // refreshes the cached values through the text watchers.
                    if (e == null) {
                        updateUIWithTeam(team);
                    } else {
                        Log.d(e.getMessage());
                        // A connection failure gets a network hint; every other error code shows
                        // the exception message after an "Unknown error" prefix.
                        switch (e.getCode()) {
                            case ParseException.CONNECTION_FAILED:
                                showError("Upload Error", "Check network connection", "OK");
                                break;
                            default:
                                showError("Upload Error", "Unknown error: " + e.getMessage(), "OK");
                                break;
                        }
                    }
                }
            });
        } finally {
            // The Realm opened here is closed as soon as updateTeamValue returns or throws.
            if (realm != null) {
                realm.close();
            }
        }
    }


    /**
     * Hides the soft keyboard for the window that holds the given field.
     */
    private void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * An inner class, so its listeners can call the adapter's save, dialog and keyboard helpers
     * and set its cached fields.
     */
    protected class TeamHeader extends RecyclerView.ViewHolder {
        @NonNull
        protected final View clickableView;
        public EditText etTeamName, etTeamWebsite, etTeamHashtag;
        @NonNull
        public final EditText etTeamPhoneNumber;
        public LinearLayout detailsHeader;

        /**
         * Wires the four fields into a chain: Next or Done on the name field moves focus to
         * website, then to phone, then to hashtag. Each field saves itself on that action or when
         * it loses focus. The layout must contain all five looked-up ids.
         */
        public TeamHeader(@NonNull View root, boolean showDetailsHeader) {
            super(root);
            clickableView = root;
            detailsHeader = (LinearLayout) itemView.findViewById(R.id.detailsHeader);
            etTeamName = (EditText) itemView.findViewById(R.id.et_team_name);
            etTeamWebsite = (EditText) itemView.findViewById(R.id.et_team_website);
            etTeamPhoneNumber = (EditText) itemView.findViewById(R.id.et_team_phone_number);
            etTeamHashtag = (EditText) itemView.findViewById(R.id.et_team_hashtag);
            detailsHeader.setVisibility(showDetailsHeader ? View.VISIBLE : View.GONE);

            etTeamName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Next and Done are treated alike; returning true marks the action as
                    // consumed, so the keyboard's own default handling does not also run.
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        doneEditingTeamName();
                        etTeamName.clearFocus();
                        etTeamWebsite.requestFocus();
                        handled = true;
                    }
                    return handled;
                }
            });


            etTeamName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Saving on focus loss covers taps into another field, which fire no editor
                    // action.
                    if (!hasFocus) {
                        doneEditingTeamName();
                    }
                }
            });

            etTeamName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps the cached name current on every keystroke, before any save happens.
                    teamName = s.toString();
                }
            });


            etTeamWebsite.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        doneEditingTeamWebsite();
                        etTeamWebsite.clearFocus();
                        etTeamPhoneNumber.requestFocus();
                        handled = true;
                    }
                    return handled;
                }
            });


            etTeamWebsite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        doneEditingTeamWebsite();
                    }
                }
            });

            etTeamWebsite.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    website = s.toString();
                }
            });

            etTeamPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        doneEditingPhoneNumber();
                        etTeamPhoneNumber.clearFocus();
                        etTeamHashtag.requestFocus();
                        handled = true;
                    }
                    return handled;
                }
            });

            etTeamPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        doneEditingPhoneNumber();
                    }
                }
            });

            etTeamPhoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    phoneNumber = s.toString();
                }
            });


            etTeamHashtag.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String newHashtag = etTeamHashtag.getText().toString();

                    // An emptied field is refilled with a lone '#'. That setText re-enters this
                    // watcher with "#", which is non-empty and starts with '#', so no further
                    // change is made. The cached hashtag is null in this state.
                    if (newHashtag.length() == 0) {
                        etTeamHashtag.setText("#");
                        etTeamHashtag.setSelection(etTeamHashtag.length());
                        hashtag = null;
                    } else if (newHashtag.charAt(0) != '#') {
                        etTeamHashtag.setText(mContext.getString(R.string.hash_tag_template, newHashtag));
                        etTeamHashtag.setSelection(etTeamHashtag.length());
                        hashtag = etTeamHashtag.getText().toString();
                    }
                }
            });

            etTeamHashtag.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        doneEditingHashtag();
                        // The keyboard is hidden only when a team name is present; otherwise it
                        // stays open, and focus stays on the hashtag field.
                        if (teamName != null && teamName.length() > 0) {
                            hideKeyboard(etTeamHashtag);
                        }
                        handled = true;
                    }
                    return handled;
                }
            });

            etTeamHashtag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        doneEditingHashtag();
                    }
                }
            });

        }

        /**
         * Reads the stored name, then restores it into an emptied field, so a team name cannot be
         * cleared. A save is sent only for a non-empty name that differs from the stored one.
         * Example: with "Alpha" stored, an empty field becomes "Alpha" and nothing is saved; a
         * field holding "Beta" sends name=Beta.
         */
        private void doneEditingTeamName() {
            String currentTeamName = "";

            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData team = LocalTeamData.get(realm, mTeamId);
                if (team != null) {
                    currentTeamName = team.getName();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            String newTeamName = etTeamName.getText().toString();
            if (newTeamName.length() == 0) {
                newTeamName = currentTeamName;
                etTeamName.setText(newTeamName);
            }

            if (!newTeamName.equals(currentTeamName) && newTeamName.length() > 0) {
                saveTeamProperty("name", newTeamName);
            }
            teamName = newTeamName;
        }

        /**
         * As with the name, an emptied website is refilled with the stored value. A save goes out
         * whenever the text differs from the stored website.
         */
        private void doneEditingTeamWebsite() {
            String currentWebsite = "";

            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData team = LocalTeamData.get(realm, mTeamId);
                if (team != null) {
                    currentWebsite = team.getWebsite();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            String newTeamWebsite = etTeamWebsite.getText().toString();
            if (newTeamWebsite.length() == 0) {
                newTeamWebsite = currentWebsite;
                etTeamWebsite.setText(newTeamWebsite);
            }
            colorWebsiteTextAccordingToValidity();

            if (!newTeamWebsite.equals(currentWebsite)) {
                saveTeamProperty("website", newTeamWebsite);
            }
            website = newTeamWebsite;
        }

        private void doneEditingHashtag() {
            String currentHashtag = "";

            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData team = LocalTeamData.get(realm, mTeamId);
                if (team != null) {
                    currentHashtag = team.getShareText();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            String newHashtag = etTeamHashtag.getText().toString();
            // A lone '#' is the placeholder the watcher puts into an empty field, so it counts as
            // no hashtag. Example: with "#sale" stored, a field holding "#" gives "", which
            // differs, so shareText is saved as an empty string.
            if (newHashtag.length() == 1 && newHashtag.charAt(0) == '#') {
                newHashtag = "";
            }

            if (!newHashtag.equals(currentHashtag)) {
                saveTeamProperty("shareText", newHashtag);
            }
            hashtag = newHashtag;
        }

        /**
         * An emptied phone number is refilled with the stored one and nothing is saved; otherwise
         * a number that differs from the stored one is saved.
         */
        private void doneEditingPhoneNumber() {
            String currentPhoneNumber = "";

            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData team = LocalTeamData.get(realm, mTeamId);
                if (team != null) {
                    currentPhoneNumber = team.getPhoneNumber();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            String newPhoneNumber = etTeamPhoneNumber.getText().toString();
            if (newPhoneNumber.length() == 0) {
                newPhoneNumber = currentPhoneNumber;
                etTeamPhoneNumber.setText(newPhoneNumber);
            } else if (!newPhoneNumber.equals(currentPhoneNumber)) {
                saveTeamProperty("phoneNumber", newPhoneNumber);
            }
            phoneNumber = newPhoneNumber;
        }

    }

    /**
     * These getters return the cached values last set by a text watcher or a done-editing method,
     * not a fresh read from Realm; each is null until one of those has run.
     */
    public String getTeamName() {
        return teamName;
    }

    public String getWebsite() {
        return website;
    }

    public String getHashtag() {
        return hashtag;
    }

    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
