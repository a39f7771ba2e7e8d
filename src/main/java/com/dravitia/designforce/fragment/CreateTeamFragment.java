/*
 * Collects the details of a new team in one list that stacks a header form over an industry
 * picker, checks the team name, and then hands off to account creation or team creation.
 * onFragmentSetup builds the list and reads any preset industry from the activity's intent.
 * onNextClicked reads the form, validates it, and writes the values into that same intent through
 * populateIntent so the following screen can read them. Back and cancel both delete stored join
 * invites and requests and strip the team-creation extras. The industry id is shared state, set by
 * the intent, by the picker callback, or by the form read on Next.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.LoginJoinListener;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.SelectIndustryAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.adapters.TeamHeaderAdapater;
import com.dravitia.designforce.common.models.local.LocalDataManager;
import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalUserData;

import io.realm.Realm;

public class CreateTeamFragment extends FragmentBase implements SelectIndustryAdapter.IndustrySelectionListener {

    /**
     * These values match the literal keys used in the bundle reads and writes below, such as
     * "industryId" in onFragmentSetup and populateIntent.
     */
    public static final String INTENT_KEY_TEAM_PHONE_NUMBER = "teamPhoneNumber";
    public static final String INTENT_KEY_INDUSTRY_ID = "industryId";

    @Nullable
    private LoginJoinListener loginJoinListener;

    private RecyclerView rvTeamDetails;
    private TeamHeaderAdapater teamHeaderAdapater;
    private SelectIndustryAdapter selectIndustryAdapter;
    @InjectView(R.id.btn_create_team_back)
    ImageView btnBack;
    @InjectView(R.id.btnCancel)
    TextView btnCancel;

    /**
     * Holds the choice so a call made before the views are bound can still be applied once
     * onFragmentSetup runs.
     */
    private boolean replaceBackButtonWithCancel;

    private String teamName;
    private String teamWebsite;
    @Nullable private String teamPhoneNumber;
    private String teamHashtag;
    /**
     * Null means no industry; otherwise it comes from the intent, from onIndustrySet, or from the
     * picker when Next is pressed.
     */
    @Nullable private String teamIndustryId;

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        hideTitleBar();
        rvTeamDetails = (RecyclerView) findViewById(R.id.rvTeamDetails);

        teamHeaderAdapater = new TeamHeaderAdapater(getContext(), null, false);
        selectIndustryAdapter = new SelectIndustryAdapter(getContext(), this);
        // The header form and the industry list share one RecyclerView, header first.
        CombinedRecycleViewAdapters combinedRecycleViewAdapters
                = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{teamHeaderAdapater, selectIndustryAdapter});

        rvTeamDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTeamDetails.setHasFixedSize(true);
        rvTeamDetails.setAdapter(combinedRecycleViewAdapters);
        rvTeamDetails.addItemDecoration(new TableViewDivider());
        rvTeamDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging, so it does not cover the
                // list while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dismissKeyboard();
                }
            }
        });

        // Reapplies the stored flag now that btnBack and btnCancel are bound; an earlier call
        // could only store it.
        setReplaceBackButtonWithCancel(replaceBackButtonWithCancel);

        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        if (intent != null) {
            String industryName = null;

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                industryName = bundle.getString("teamIndustry");
                teamIndustryId = bundle.getString("industryId");
            }

            // A name without an id is resolved through the local Realm store; the instance is
            // closed in finally even if the lookup throws.
            if (teamIndustryId == null && industryName != null) {
                Realm realm = null;

                try {
                    realm = Realm.getDefaultInstance();
                    LocalIndustryData industryData =
                            LocalIndustryData.getIndustryByName(realm, industryName);
                    teamIndustryId = industryData.getObjectId();
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
            }

            // A preset industry locks the picker, so onNextClicked keeps this id instead of
            // reading the adapter's selection.
            if (teamIndustryId != null) {
                selectIndustryAdapter.setCanSelectIndustry(false);
            }
        }
    }

    @Override
    protected int getLayoutResource() { return R.layout.fragment_create_team; }

    @Override
    protected String onSetTitle() { return null; }

    @OnClick(R.id.btn_create_team_back)
    public void onBackClicked() {
        dismissKeyboard();
        removeCreateTeamIntent();
        back();
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClicked() {
        dismissKeyboard();
        removeCreateTeamIntent();

        Activity activity = getActivity();
        // Starts a fresh instance of the same activity class with an empty intent and finishes
        // this one, dropping every extra rather than popping one screen as back() does.
        startActivity(new Intent(activity, activity.getClass()));
        activity.finish();
    }

    @OnClick(R.id.btnSchedule)
    public void onNextClicked() {
        assert loginJoinListener != null;

        dismissKeyboard();

        // Just grab the focus so no editText still has it
        rvTeamDetails.requestFocus();

        teamName     = teamHeaderAdapater.getTeamName();
        teamWebsite  = teamHeaderAdapater.getWebsite();
        teamPhoneNumber = teamHeaderAdapater.getPhoneNumber();
        teamHashtag  = teamHeaderAdapater.getHashtag();
        if (selectIndustryAdapter.isCanSelectIndustry()) {
            teamIndustryId = selectIndustryAdapter.getSelectedIndustryId();
        }

        // A null name counts as length 0. Example: null or "" shows the missing-name dialog, "ab"
        // (length 2) shows the too-short one, and "abc" passes.
        int length = teamName == null ? 0 : teamName.length();
        if (length == 0) {
            showCreateTeamError(getString(R.string.team_name_missing_title),
                    getString(R.string.team_name_missing_message),
                    getString(R.string.error_message_accept_button_text));
            return;
        }

        if (length < 3) {
            showCreateTeamError(getString(R.string.team_name_invalid_title),
                    getString(R.string.team_name_too_short_message),
                    getString(R.string.error_message_accept_button_text));
            return;
        }

        // The extras are written before either branch, so whichever screen follows finds the team
        // details in the activity's intent.
        populateIntent();

        String userId = LocalUserData.getCurrentUserId();

        if (userId == null) {
            // Make create account the top most view; the next succeeding view should
            // be instantiated by the loginJoinListener
            CreateAccountFragment createAccountFragment = new CreateAccountFragment();
            createAccountFragment.setLoginJoinListener(loginJoinListener);
            addFragment(createAccountFragment);

        } else {
            if (loginJoinListener != null) {
                loginJoinListener.createTeam();
            }
        }
    }

    public void setLoginJoinListener(@Nullable LoginJoinListener loginJoinListener) {
        this.loginJoinListener = loginJoinListener;
    }

    private void showCreateTeamError(final String title, final String message, final String buttonText) {
        // runOnUiThread runs the dialog code at once when already on the UI thread, and otherwise
        // queues it there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doShowError(title, message, buttonText);
            }
        });
    }

    private void doShowError(String title, String message, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        // A null title or message is left off, and a null button label falls back to "Ok". The
        // dialog is not cancelable, so it closes only through its button.
        builder.setPositiveButton(buttonText == null ? "Ok" : buttonText, null);
        builder.setCancelable(false);

        builder.show();
    }

    @Override
    public void onIndustrySet(@Nullable String industryName, @Nullable String industryId) {
        // Accepts null, which leaves no industry set for populateIntent.
        teamIndustryId = industryId;
        dismissKeyboard();
    }

    private void dismissKeyboard() {
        Activity activity = getActivity();
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the list's window token, so rvTeamDetails must already be set by onFragmentSetup
        // before any caller gets here.
        imm.hideSoftInputFromWindow(rvTeamDetails.getWindowToken(), 0);
    }

    private void populateIntent() {
        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        if (intent == null) {
            intent = new Intent();
        }
        // Changes go into this bundle and are merged back with putExtras at the end; without that
        // final call the intent would not receive them.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putBoolean("creatingTeam", true);
        // The name key comes from a string resource while the other keys are literals;
        // removeCreateTeamIntent removes the name by the same resource.
        bundle.putString(getString(R.string.constant_new_team_name), teamName);

        if (teamWebsite != null) {
            bundle.putString("teamWebsite", teamWebsite);
        }

        // An empty phone number is treated like none, while website and hashtag are written
        // whenever they are non-null, even if empty.
        if (teamPhoneNumber != null && teamPhoneNumber.length() != 0) {
            bundle.putString("teamPhoneNumber", teamPhoneNumber);
        }

        if (teamHashtag != null) {
            bundle.putString("teamHashtag", teamHashtag);
        }

        if (teamIndustryId != null) {
            bundle.putString("industryId", teamIndustryId);
        }

        intent.putExtras(bundle);
    }

    private void removeCreateTeamIntent() {
        LocalDataManager.deleteAllJoinInviteAndRequest();
        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Only the name and the creatingTeam flag are removed; website, phone, hashtag and
                // industry id stay in the intent.
                intent.removeExtra(getString(R.string.constant_new_team_name));
                intent.removeExtra("creatingTeam");
            }
        }
    }

    public void setReplaceBackButtonWithCancel(boolean replaceBackButtonWithCancel) {
        this.replaceBackButtonWithCancel = replaceBackButtonWithCancel;
        // Before injection both views are null and only the field is set; onFragmentSetup later
        // applies it to the views.
        if (btnBack != null) {
            btnBack.setVisibility(replaceBackButtonWithCancel ? View.GONE : View.VISIBLE);
        }
        if (btnCancel != null) {
            btnCancel.setVisibility(replaceBackButtonWithCancel ? View.VISIBLE : View.GONE);
        }
    }

}
