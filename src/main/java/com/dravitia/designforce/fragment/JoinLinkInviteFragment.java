package com.dravitia.designforce.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.LoginJoinListener;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

/**
 * This is the class to handle the user triggering the invite link to join a team.
 *
 * If the app is not logged in, this will ask the user to login/create account first and then join.
 * If the app is logged in, this will ask to join the team.
 */
public class JoinLinkInviteFragment extends FragmentBase {

    //
    // View Elements
    //

    @InjectView(R.id.ivTeamLogo)
    ImageView ivTeamLogo;

    @InjectView(R.id.tvTeamName)
    TextView tvTeamName;

    @InjectView(R.id.tv_join_text)
    TextView joinText;

    @InjectView(R.id.ivProfileImage)
    ImageView inviterImage;

    @OnClick(R.id.btnCancel)
    protected void cancelClicked() {
        back();
    }

    @InjectView(R.id.btnSetup)
    TextView btnSetup;

    @InjectView(R.id.tv_extra_text)
    TextView tv_extra_text;

    @InjectView(R.id.btnExtra)
    TextView btnExtra;

    //
    // Data Elements
    //


    private String teamName = null;
    private String invitedByName = null;
    private String invitedByProfileImageUrl = null;
    private int invitedByProfileNumber = 0;

    private String teamLogoUrl = null;

    //
    // Data Elements from Setup
    //

    /**
     * Pointer that will have the implemented login/join
     */
    protected LoginJoinListener loginJoinListener;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_join_link_invite;
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        //
        // Get the inviter name if there is one, otherwise leave it null
        //

        hideTitleBar();

        Intent intent = getActivity().getIntent();
        assert(intent != null);

        // If there is extra info to join this team, get it otherwise leave defaults
        Bundle extras = intent.getExtras();
        // Without extras every data field keeps its default. The header is not loaded, so the team
        // logo and name keep whatever the layout shows.
        if (extras != null) {
            // This will always be sent, we know we need to join the team
            String teamId = extras.getString("teamId");
            teamName = extras.getString("teamName");

            // This may or may not be sent
            invitedByName = extras.getString("invitedByName");
            invitedByProfileImageUrl = extras.getString("invitedByProfileImageUrl");
            // getInt returns 0 when the key is absent, which maps to the first default image.
            invitedByProfileNumber = extras.getInt("invitedByProfileNumber");

            // Get the team logo from the teamId sent in info
            Realm realm = null;
            // The Realm instance is opened only to read the logo URL. It is closed in finally so
            // it is released even if the lookup throws.
            try {
                realm = Realm.getDefaultInstance();
                LocalTeamData team = LocalTeamData.get(realm, teamId);
                // A team not stored locally leaves teamLogoUrl null, so loadHeader shows the team
                // name instead of a logo.
                if (team != null) {
                    teamLogoUrl = team.getLogoFileUrl();
                }

            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            loadHeader();
        }

        //
        // Setup the image
        // (works for logged in and logged out user)
        //

        boolean isCreatingTeam = isCreatingTeam();
        // The inviter image is only set for an invite. When creating a team it keeps the layout's
        // default.
        if (!isCreatingTeam()) {
            //
            // Setup the image of the inviter
            //
            if (invitedByProfileImageUrl != null && invitedByProfileImageUrl.length() != 0) {
                // Setup from URL
                Picasso.with(getContext()).load(invitedByProfileImageUrl).into(inviterImage);
            }
            else {
                // Setup from default image
                int resId = DEFAULT_IMAGE_IDS[Math.min(invitedByProfileNumber, DEFAULT_IMAGE_IDS.length - 1)];
                // The profile number is capped at the last index, so 9 picks index 5
                // (yellow_geometric). A missing number reads as 0 and picks the first image. The
                // default image is used whenever the URL is null or empty.
                Picasso.with(getContext()).load(resId).into(inviterImage);
            }

        }


        //
        // Setup the text
        //

        String joinTextToSet;
        if (isCreatingTeam) {
            // isCreatingTeam() has already checked that the new team name extra exists, so it is
            // read straight from the intent here.
            joinTextToSet = String.format(
                    getString(R.string.join_team_login_to_join_new_team),
                    getActivity().getIntent().getStringExtra(getString(R.string.constant_new_team_name)));
        } else {
            // Note:
            // We could have invited by name be blank here. It already starts with " by ", so the
            // "by" part is left out when it is missing.
            //
            joinTextToSet = String.format("You've been invited%s to join the %s team", invitedByName != null ? invitedByName : "", teamName);
        }
        joinText.setText(joinTextToSet);

        //
        // Set up UX
        //

        if (LocalUserData.isCurrentUserLoggedIn()) {
            // Both branches set text, visibility and click handlers on the same three views, so
            // exactly one set of actions is live.
            displayForLoggedIn();
        } else {
            displayForLoggedOut();
        }

    }

    @Override
    protected String onSetTitle() {
        return null;
    }

    //
    // Displays
    //

    /**
     * Helper method to quickly show join UI information
     */
    public void displayForLoggedOut() {
        btnSetup.setText(R.string.join_team_create_account);
        btnSetup.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is handed on so the account screen can finish the join
                        // after sign-up.
                        CreateAccountFragment createAccountFragment = new CreateAccountFragment();
                        createAccountFragment.setLoginJoinListener(loginJoinListener);
                        addFragment(createAccountFragment);
                    }
                }
        );
        tv_extra_text.setText(R.string.join_team_already_has_account);
        tv_extra_text.setVisibility(View.VISIBLE);

        btnExtra.setText(R.string.join_team_login);
        btnExtra.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginFragment loginFragment = new LoginFragment();
                        loginFragment.setLoginJoinListener(loginJoinListener);
                        addFragment(loginFragment);
                    }
                }
        );
        btnExtra.setVisibility(View.VISIBLE);
    }

    /**
     * Helper method to quickly show join UI information
     */
    public void displayForLoggedIn() {
        // The label is built from the stored current user's name at display time.
        String btnTitle = "Join as " + LocalUserData.getCurrentUserName();
        btnSetup.setText(btnTitle);
        btnSetup.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This needs setLoginJoinListener to have been called before the tap,
                        // since the field starts null.
                        loginJoinListener.joinTeam();
                    }
                }
        );

        tv_extra_text.setText("Want to setup a different account?");
        tv_extra_text.setVisibility(View.VISIBLE);

        btnExtra.setText("Tap here");
        btnExtra.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateAccountFragment createAccountFragment = new CreateAccountFragment();
                        createAccountFragment.setLoginJoinListener(loginJoinListener);
                        addFragment(createAccountFragment);
                    }
                }
        );
        btnExtra.setVisibility(View.VISIBLE);
    }

    //
    // Helpers
    //

    private boolean isCreatingTeam() {
        Intent intent = getActivity().getIntent();
        // Both extras must be present. Either one alone is treated as an ordinary invite.
        return (intent != null &&
                intent.hasExtra("creatingTeam") &&
                intent.hasExtra(getString(R.string.constant_new_team_name)));
    }

    //
    // View Helpers
    //

    private void loadHeader() {
        // Check what content to load
        if (teamLogoUrl != null && teamLogoUrl.length() != 0) {
            // Only one of logo or name is filled. The name is shown only when there is no
            // non-empty logo URL.
            Picasso.with(this.getContext()).load(teamLogoUrl).into(ivTeamLogo);
        }
        else {
            tvTeamName.setText(teamName);
        }
    }

    //
    // Data Setters
    //

    public void setLoginJoinListener(LoginJoinListener loginJoinListener) {
        this.loginJoinListener = loginJoinListener;
    }

    //
    // Constants
    //

    private static final int[] DEFAULT_IMAGE_IDS = {
            R.drawable.blue_crystal,
            R.drawable.blue_geometric,
            R.drawable.green_geometric,
            R.drawable.red_crystal,
            R.drawable.teal_crystal,
            R.drawable.yellow_geometric
    };
}
