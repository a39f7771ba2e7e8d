/*
 * Opens the share screen for one project and requires a projectId extra. When the project was just
 * published and the current team forces invites, it also launches InviteToShareActivity, then
 * shows a ShareFragment as the root content. Fragments shown here get a listener that routes their
 * requests through addFragment, which slides the new fragment over the current one on the back
 * stack. switchFragment instead clears the stack and replaces the content, and both obey a 500 ms
 * throttle. start and createStartIntent build the intent with the two extras that onCreate reads.
 */
package com.dravitia.designforce.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUnpostedProjectData;
import com.dravitia.designforce.fragment.FragmentBase;
import com.dravitia.designforce.fragment.ShareFragment;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.KeenHelper;

import io.realm.Realm;

public class ShareActivity extends AppCompatActivity {
    private static final long MIN_FRAGMENT_ADD_DELAY = 500;
    /**
     * Extra key shared by createStartIntent and onCreate; a missing extra reads as false.
     */
    private static final String EXTRA_KEY_JUST_PUBLISHED = "justPublished";
    String projectId;
    private long lastFragmentLaunch;
    /**
     * Given to each FragmentBase shown here, so its requests for a new screen pass through
     * addFragment and its throttle.
     */
    FragmentBase.FragmentChangeRequestListener fragmentListener = new FragmentBase.FragmentChangeRequestListener() {
        @Override
        public void onAddFragmentRequest(Fragment fragment) {
            addFragment(fragment);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.inject(this);
        if (getIntent() == null) {
            finish();
        } else {
            projectId = getIntent().getStringExtra("projectId");
            if (projectId == null) {
                finish();
            } else {
                boolean justPublished = getIntent().getBooleanExtra(EXTRA_KEY_JUST_PUBLISHED, false);

                // Starts InviteToShareActivity in addition to this one; the share fragment is
                // still set up below, so the share screen stays behind the invite screen.
                if (shouldForceToShare(justPublished)) {
                    new LocalUnpostedProjectData();
                    InviteToShareActivity.start(this, projectId);
                }

                ShareFragment shareFragment = new ShareFragment();
                Bundle args = new Bundle();
                args.putString("projectId", projectId);

                shareFragment.setArguments(args);
                switchFragment(shareFragment);
            }
        }
    }

    /**
     * Opens a Realm only for these checks and closes it in finally, even when a lookup throws.
     * Because && short-circuits, no lookup runs when justPublished is false. Otherwise the invite
     * is forced only if the team setting is on, the project has no stock image and it is not a
     * link.
     */
    private boolean shouldForceToShare(boolean justPublished) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return justPublished && LocalTeamData.isInviteToShareForced(realm) && !LocalProjectData.containsStockImage(realm, projectId) && !LocalProjectData.isLink(realm, projectId);
        } finally {
            if (realm != null) {
                realm.close();
            }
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

    //
    // Navigation
    //

    public void switchFragment(Fragment fragment) {
        if (allowFragment() && fragment != null) {
            if (fragment instanceof FragmentBase) {
                ((FragmentBase) fragment).setFragmentChangeListener(fragmentListener);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Clearing the whole back stack before the replace leaves the new fragment as the only
            // one, so Back leaves the activity.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragment, fragment);
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
    }

    public void addFragment(Fragment fragment) {
        if (allowFragment() && fragment != null) {
            if (fragment instanceof FragmentBase) {
                ((FragmentBase) fragment).setFragmentChangeListener(fragmentListener);
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_left,
                    R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_right);
            // Hidden, not removed, so popping the back stack brings it back with the reverse slide
            // animations.
            ft.hide(fm.findFragmentById(R.id.fragment));
            ft.add(R.id.fragment, fragment);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    /**
     * Returns true and stores now only if more than 500 ms have passed since the last accepted
     * change. For example, after a change at 2,000 ms, a call at 2,300 is refused and one at 2,501
     * passes. The zero start value lets the first switch in onCreate through.
     */
    private boolean allowFragment() {
        long now = System.currentTimeMillis();
        boolean shouldAllow = false;

        if (now > lastFragmentLaunch + MIN_FRAGMENT_ADD_DELAY) {
            lastFragmentLaunch = now;
            shouldAllow = true;
        }

        return shouldAllow;
    }

    public static void start(Context context, String projectId, boolean justPublished) {
        Intent intent = createStartIntent(context, projectId, justPublished);
        context.startActivity(intent);
    }

    /**
     * Writes the two extras onCreate reads; onCreate finishes at once when projectId is missing.
     */
    public static Intent createStartIntent(@NonNull Context context, @NonNull String projectId, boolean justPublished) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra(EXTRA_KEY_JUST_PUBLISHED, justPublished);
        return intent;
    }
}
