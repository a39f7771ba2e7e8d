/*
 * Account screen: a log-out action in the title bar and one list that combines the current user's
 * settings rows with their teams. Choosing a team makes it current and restarts MainActivity.
 * Logging out calls App.logout and switches to LoginActivity. The settings adapter registers a
 * listener at setup and unregisters it on detach, and detaching then sends a local broadcast. The
 * host is cast to MainActivity, which hides the floating action button on start and shows it again
 * on back.
 */
package com.dravitia.designforce.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.InjectView;

import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.LoginActivity;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.MyTeamsAdapter;
import com.dravitia.designforce.adapters.SettingsAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.utils.Log;

public class SettingsFragment extends FragmentBase
{
    @InjectView(R.id.rvTeams)
    RecyclerView rvTeams;

    /**
     * Holds the combined settings and teams adapter once setup finds a current user, and stays
     * null otherwise.
     */
    RecyclerView.Adapter adapter;
    SettingsAdapter      settingsAdapter;
    MyTeamsAdapter       myTeamsAdapter;


    @Override protected String onSetTitle()
    {
        return "Account";
    }



    // Setup
    //________________________________________________


    @Override public void onFragmentSetup(Bundle savedInstanceState)
    {
        setActionText("LOG OUT", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Log Out")
                        .setMessage("Are you sure you wish to log out?")
                        .setNegativeButton("Cancel", null)
                        .setPositiveButton("Log out", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                App.logout();
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                // Finishing after starting LoginActivity removes this screen from
                                // the back stack, so back does not return to it after logout.
                                getActivity().finish();
                            }
                        }).show();
            }
        });

        String currentUserId = LocalUserData.getCurrentUserId();
        // Without a current user the list gets no adapter and no listener is registered, so
        // onDetach's null check skips unregistering.
        if (currentUserId == null) {
            Log.e("Could not properly set up the SettingsFragment because there isn't a current user.");
        }
        else {
            settingsAdapter = new SettingsAdapter(getActivity(), currentUserId);
            myTeamsAdapter = new MyTeamsAdapter(getActivity(), currentUserId, new MyTeamsAdapter.MyTeamsClickListener() {
                @Override
                public void onTeamClicked(String teamId) {
                    // The team is set as current before MainActivity is restarted, so the new
                    // activity starts with the chosen team.
                    LocalTeamDataManager.setAsCurrent(teamId);
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
            });

            adapter = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{settingsAdapter, myTeamsAdapter});

            rvTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvTeams.setHasFixedSize(true);
            rvTeams.setAdapter(adapter);
            rvTeams.addItemDecoration(new TableViewDivider());
            Log.d("Settings Registered");
            // This is the only registration, paired with unregisterListener in onDetach.
            settingsAdapter.registerListener();
        }
    }

    @Override protected int getLayoutResource() {
        return R.layout.fragment_settings;
    }




    // Etc
    //________________________________________________


    @Override public void onDetach() {
        super.onDetach();

        Log.d("Settings Unregistered");
        if (settingsAdapter != null) {
            settingsAdapter.unregisterListener();
        }

        // Sent on every detach, including when setup found no user.
        notifyOfDestruction();
    }


    @Override public void onStart() {
        super.onStart();

        // The cast requires MainActivity as the host; onBackPressed shows the button again.
        MainActivity activity = (MainActivity) getActivity();
        activity.hideFAB();
    }


    // --------


    @Override public void onPause() {
        super.onPause();

        // Hiding the keyboard on pause and before adding a fragment keeps it from staying open
        // over the next screen.
        hideKeyboard();
    }


    @Override public void addFragment(Fragment fragment) {
        hideKeyboard();

        super.addFragment(fragment);
    }


    private void hideKeyboard() {
        Activity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusedView = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide from, so nothing is done.
        if (focusedView != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }


    @Override public boolean onBackPressed() {
        MainActivity activity = (MainActivity) getActivity();
        activity.showFAB();
        // The button is shown before the base class decides how to handle back, whatever it
        // returns.
        return super.onBackPressed();
    }


    // --------


    private void notifyOfDestruction() {
        // The action comes from a string resource, so receivers must register for the same value
        // to hear it.
        Intent destructionIntent = new Intent(getString(R.string.notification_account_settings_destroyed));
        LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(destructionIntent);
    }


}
