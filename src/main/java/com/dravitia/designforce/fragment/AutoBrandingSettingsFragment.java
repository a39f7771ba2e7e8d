/*
 * Shows and edits the current team's auto-branding settings, read from the local Realm database.
 * onFragmentSetup sets up the pager and tabs, moves the pager and switch to the stored values, and
 * only then adds the listeners. After that, a page swipe calls setStyle and a switch toggle calls
 * setPersonal. Each setter looks up the current team in a short-lived Realm and passes the change
 * to LocalTeamData. On failure, onSettingSaved reloads the stored values and shows an alert. With
 * no current team, no values are loaded and changes are not sent.
 */
package com.dravitia.designforce.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.samples.apps.iosched.ui.widget.SlidingTabLayout;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.AutoBrandingStyleAdapter;
import com.dravitia.designforce.common.models.AutoBrandingStyle;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.ResourcesUtils;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import io.realm.Realm;

/**
 * The current team's auto-branding settings: the card style (one pager page per style), whether
 * the branding is personal, and the logo, which AutoBrandingSelectLogoFragment picks.
 */
public class AutoBrandingSettingsFragment extends FragmentBase {

    private static final String TAG = "ABSettingsFragment";

    @InjectView(R.id.style_tabs)
    SlidingTabLayout slidingTabLayout;

    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    @InjectView(R.id.sw_personal)
    Switch swPersonal;

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        // Page positions map to styles through AutoBrandingStyleAdapter.getStyleFromPosition.
        viewPager.setAdapter(new AutoBrandingStyleAdapter(getActivity()));

        slidingTabLayout.setDistributeEvenly(true);
        // The colour is resolved once, and every tab's indicator uses it.
        final int indicatorColor = ResourcesUtils.getColor(getActivity(), R.color.BrandrBlue);
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return indicatorColor;
            }
        });
        slidingTabLayout.setCustomTabView(R.layout.main_tab_title, R.id.main_tab_title_view);

        // The stored settings are shown before the listeners are set, so showing them sends
        // nothing.
        showTeamSettings();
        // The tabs take their titles from the pager's adapter, so this has to come after
        // setAdapter.
        slidingTabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This is the reverse of the getIndex used in showTeamSettings. The two mappings
                // have to agree, or the stored style would show on the wrong page.
                setStyle(AutoBrandingStyleAdapter.getStyleFromPosition(position));
            }
        });

        swPersonal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPersonal(isChecked);
            }
        });
    }

    /**
     * Moves the pager and the switch to the team's stored values. Once the listeners are set, the
     * setters they call find the values unchanged and send no request.
     */
    private void showTeamSettings() {
        // Each method opens its own Realm and closes it in finally, so no Realm object taken from
        // it may be used after the method returns.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
            // With no current team, the pager and switch keep their layout defaults.
            if (teamData != null) {
                viewPager.setCurrentItem(LocalTeamData.getAutoBrandingStyle(teamData).getIndex());
                swPersonal.setChecked(teamData.isAutoBrandingIsPersonal());
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void setStyle(AutoBrandingStyle style) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
            if (teamData != null) {
                // Only the result reaches this screen, through onSettingSaved. The open Realm and
                // the team object are passed in for the update itself.
                LocalTeamData.setAutoBrandingStyle(realm, teamData, style, new FunctionCallback<LocalTeamData>() {
                    @Override
                    public void done(LocalTeamData object, ParseException e) {
                        onSettingSaved(e);
                    }
                });
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    private void setPersonal(boolean isPersonal) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);
            if (teamData != null) {
                // Same flow as setStyle, but for the personal flag.
                LocalTeamData.setAutoBrandingIsPersonal(realm, teamData, isPersonal, new FunctionCallback<LocalTeamData>() {
                    @Override
                    public void done(LocalTeamData object, ParseException e) {
                        onSettingSaved(e);
                    }
                });
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * A failed update has already put the old value back locally, so the screen shows it again
     * and an error, while the views are still bound.
     */
    private void onSettingSaved(final Exception e) {
        // On success there is nothing to do, because the views already show the new value.
        if (e == null) {
            return;
        }

        // The callback may come off the UI thread, so the view work is posted.
        UiUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "Failed to save the auto-branding settings.", e);
                // The fragment's views may be gone by the time the callback arrives. Then the
                // error is only logged.
                if (!viewsNull()) {
                    // Example: a swipe to the style at index 2 fails, the team's stored style is
                    // back at index 0, and the pager returns to page 0.
                    showTeamSettings();
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.error_title)
                            .setMessage("The auto-branding settings could not be saved. Please try again.")
                            .setNeutralButton(R.string.cancel, null).create().show();
                }
            }
        });
    }

    @OnClick(R.id.btnSelectLogo)
    void selectLogo() {
        // The logo picker opens on top of this screen, which stays in place beneath it.
        addFragment(new AutoBrandingSelectLogoFragment());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_auto_branding_settings;
    }

    @Override
    protected String onSetTitle() {
        return "Auto-Branding";
    }
}
