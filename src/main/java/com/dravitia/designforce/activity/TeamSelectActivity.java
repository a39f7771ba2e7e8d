/*
 * Lists every team id of the local user as a TeamSelectItemView and handles a choice through one
 * shared listener. Selecting a team makes it current and replaces this screen with MainActivity.
 * Inactive teams, or teams that need a newer app version, only show an alert titled with the team
 * name. logout clears the session through App.logout and returns to LoginActivity.
 */
package com.dravitia.designforce.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.view.TeamSelectItemView;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.KeenHelper;

public class TeamSelectActivity extends AppCompatActivity {
    // Injected Views.
    @InjectView(R.id.llTeamList) LinearLayout llTeamList;

    /**
     * Setup the views for the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_select);
        ButterKnife.inject(this);
        // Each id becomes one row in llTeamList, in the order returned; an empty array leaves the
        // list empty.
        String[] teamIds = LocalUserData.getTeamIds();
        TeamSelectItemView.TeamSelectListener listener = new TeamSelectItemView.TeamSelectListener() {
            @Override
            public void onTeamSelected(@NonNull String teamId) {
                // The team is made current before MainActivity starts, and finish removes this
                // screen, so Back from MainActivity does not come here.
                LocalTeamDataManager.setAsCurrent(teamId);
                startActivity(new Intent(TeamSelectActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onTeamInactive(@NonNull String teamId) {
                // The dialog has no buttons and does not close this screen, so another team can
                // still be chosen.
                new AlertDialog.Builder(TeamSelectActivity.this)
                        .setTitle(LocalTeamData.getTeamName(teamId))
                        .setMessage("This team is currently inactive")
                        .show();
            }

            @Override
            public void onTeamRequiresNewVersion(@NonNull String teamId) {
                new AlertDialog.Builder(TeamSelectActivity.this)
                        .setTitle(LocalTeamData.getTeamName(teamId))
                        .setMessage("This team requires a newer version of the application. Please update and try again.")
                        .show();
            }
        };
        for (String teamId : teamIds) {
            llTeamList.addView(new TeamSelectItemView(this).setTeam(teamId, listener));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeenHelper.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtils.onActivityClosed(this);
    }

    /**
     * Performs logout and returns to LoginActivity.
     */
    public void logout(View view) {
        // The session is cleared before LoginActivity starts, and finish takes the team list off
        // the back stack.
        App.logout();
        Intent intent = new Intent(TeamSelectActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
