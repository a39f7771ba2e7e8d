/*
 * Shows a team's logo or name and a promo image for a join invite, and routes the user to team
 * creation, account creation, joining, login or switching teams. The caller sets the team id and a
 * LoginJoinListener through setters before setup runs. Setup reads team data from the default
 * Realm, copies the values out before closing it, and hands the image URLs to Picasso. The
 * listener is passed on to every child fragment this screen opens.
 */
package com.dravitia.designforce.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.LoginJoinListener;
import com.dravitia.designforce.activity.TeamSelectActivity;
import com.dravitia.designforce.common.models.local.LocalDataManager;
import com.dravitia.designforce.common.models.local.LocalIndustryData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.view.DynamicImageView;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class JoinBranchInviteFragment extends FragmentBase {

    @InjectView(R.id.ivTeamLogo)
    protected ImageView ivTeamLogo;

    @InjectView(R.id.tvTeamName)
    protected TextView tvTeamName;

    @InjectView(R.id.ivJoin)
    protected DynamicImageView ivJoin;

    /**
     * Chosen in order: the intent's "promoImage" extra, then the team's promo image, then the team
     * industry's promo image.
     */
    protected String promoImageUrl;
    protected String teamId;

    /**
     * Used by getStarted and the login menu item, and passed on to the child fragments; it must be
     * set before they are used.
     */
    protected LoginJoinListener loginJoinListener;

    @OnClick(R.id.btnOverflow)
    public void onOverflowClicked(View v) {
        showOverflowMenu(v);
    }

    @OnClick(R.id.btnGetStarted)
    @Optional
    public void getStarted(View v) {
        // With no team id the user is sent to create a new team, and none of the checks below run.
        if (teamId == null) {
            CreateTeamFragment createTeamFragment = new CreateTeamFragment();
            createTeamFragment.setLoginJoinListener(loginJoinListener);
            addFragment(createTeamFragment);
            return;
        }

        // A non-null current user id counts as logged in and joins directly through the listener;
        // otherwise an account is created first.
        boolean userIsLoggedIn = LocalUserData.getCurrentUserId() != null;
        if (userIsLoggedIn) {
            loginJoinListener.joinTeam();
        } else {
            CreateAccountFragment createAccountFragment = new CreateAccountFragment();
            createAccountFragment.setLoginJoinListener(loginJoinListener);
            addFragment(createAccountFragment);
        }
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        hideTitleBar();

        Intent i = getActivity().getIntent();
        if (i != null && i.getExtras() != null) {
            promoImageUrl = i.getExtras().getString("promoImage");
        }

        // load team branding from the local database
        Realm realm = null;
        String logoUrl = null;
        String teamName = null;
        try {
            realm = Realm.getDefaultInstance();

            // Without a team id nothing is read from Realm, so the name stays null and the only
            // possible promo image is the intent's.
            if (teamId != null) {
                LocalTeamData team = LocalTeamData.get(realm, teamId);
                logoUrl = team.getLogoFileUrl();
                teamName = team.getName();

                // get_started promo image
                if (promoImageUrl == null)
                {
                    promoImageUrl = team.getPromoImageUrl();
                }

                // An empty string counts as missing only at this step. For example, an intent
                // value of "" is not replaced by the team's image above, because that check tests
                // only for null, but it is replaced here by the industry's image.
                if (promoImageUrl == null || promoImageUrl.length() == 0)
                {
                    LocalIndustryData industryData = team.getIndustry();
                    if (industryData != null) {
                        promoImageUrl = industryData.getPromoImageUrl();
                    }
                }
            }
        }finally{
            if (realm != null) {
                realm.close();
            }
        }

        // Picasso loads and sets the images asynchronously, after setup returns.
        if (promoImageUrl != null && promoImageUrl.length() > 0) {
            Picasso.with(getContext()).load(promoImageUrl).into(ivJoin);
        }

        // The logo takes the place of the name: the text is set only when there is no logo URL.
        if (logoUrl != null && logoUrl.length() > 0) {
            Picasso.with(getContext()).load(logoUrl).into(ivTeamLogo);
        } else {
            tvTeamName.setText(teamName);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_join_branch_invite;
    }

    @Override
    protected String onSetTitle() {
        // No title; setup hides the title bar anyway.
        return null;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setLoginJoinListener(LoginJoinListener loginJoinListener) {
        this.loginJoinListener = loginJoinListener;
    }

    protected void showOverflowMenu(View v) {

        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.inflate(R.menu.join_branch_invite_menu);

        // Exactly one of the two items is visible: login when logged out, switch teams when logged
        // in.
        boolean isLoggedIn = LocalUserData.isCurrentUserLoggedIn();

        Menu menu = popupMenu.getMenu();
        MenuItem loginMenuItem = menu.findItem(R.id.login);
        loginMenuItem.setVisible(!isLoggedIn);
        MenuItem switchTeamMenuItem = menu.findItem(R.id.switch_teams);
        switchTeamMenuItem.setVisible(isLoggedIn);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.login:
                        LoginFragment loginFragment = new LoginFragment();
                        loginFragment.setLoginJoinListener(loginJoinListener);
                        addFragment(loginFragment);
                        break;
                    case R.id.switch_teams:
                        // Pending join invites and requests are deleted before the team picker
                        // opens, and this activity is finished.
                        LocalDataManager.deleteAllJoinInviteAndRequest();
                        startActivity(new Intent(getActivity(), TeamSelectActivity.class));
                        getActivity().finish();
                        break;
                }
                // Every item click is reported as handled, including ids not matched above.
                return true;
            }
        });

        popupMenu.show();
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the hosting activity and reports the press as handled.
        getActivity().finish();
        return true;
    }
}
