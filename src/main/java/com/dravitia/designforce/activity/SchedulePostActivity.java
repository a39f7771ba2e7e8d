/*
 * Hosts the scheduling flow for a project post. It reads a project id, an optional scheduled post
 * id and a caption from the launching intent, and hands them to a ScheduleTimeFragment as
 * arguments. Fragments can then push further screens through a shared listener. switchFragment
 * clears the back stack and replaces the content, while addFragment slides a new fragment over the
 * current one and records it on the back stack, and both share a 500 ms throttle kept in
 * lastFragmentLaunch. Fragments can also drive a full-screen blocking overlay through
 * showLoadingView, and register a callback with withCompletion that runs after the confirmation
 * animation.
 */
package com.dravitia.designforce.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;
import com.dravitia.designforce.fragment.FragmentBase;
import com.dravitia.designforce.fragment.ScheduleTimeFragment;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.KeenHelper;

public class SchedulePostActivity extends AppCompatActivity {
    /**
     * Minimum gap in milliseconds between two accepted fragment changes, checked by allowFragment.
     */
    private static final long MIN_FRAGMENT_ADD_DELAY = 500;
    protected String caption;
    protected String projectId;
    protected String scheduledPostId;
    private View blockingLoadingView;
    /**
     * Wall-clock time in ms of the last accepted fragment change; it starts at 0, so the first
     * call always passes.
     */
    private long lastFragmentLaunch;
    /**
     * Set by withCompletion and read only when the confirmation animation ends; when it is null,
     * nothing runs.
     */
    private Runnable completionHandler;
    /**
     * Handed to every FragmentBase this activity shows, so a fragment's request to open another
     * fragment comes back here and goes through addFragment and its throttle.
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
        setContentView(R.layout.activity_schedule_post);
        ButterKnife.inject(this);
        // Without an intent or a projectId there is nothing to schedule, so the activity closes
        // itself.
        if (getIntent() == null) {
            finish();
        } else {
            projectId = getIntent().getStringExtra("projectId");
            if (projectId == null) {
                finish();
            } else {
                scheduledPostId = getIntent().getStringExtra("scheduledPostId");
                caption = getIntent().getStringExtra("caption");
                ScheduleTimeFragment fragment = new ScheduleTimeFragment();
                Bundle args = new Bundle();
                args.putString("projectId", projectId);
                args.putString("caption", caption);
                // The key is left out of the arguments when the intent carried no scheduled post
                // id.
                if (scheduledPostId != null) {
                    args.putString("scheduledPostId", scheduledPostId);
                }
                fragment.setArguments(args);
                // This first call passes the throttle because lastFragmentLaunch is still 0.
                switchFragment(fragment);
                blockingLoadingView = findViewById(R.id.blocking_loading_view);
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

    public void switchFragment(Fragment fragment) {
        // A null fragment, or a call within 500 ms of the previous accepted change, is dropped
        // silently.
        if (allowFragment() && fragment != null) {
            if (fragment instanceof FragmentBase) {
                ((FragmentBase) fragment).setFragmentChangeListener(fragmentListener);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Popping with a null name and the inclusive flag empties the whole back stack, so
            // after the replace the new fragment is the only one and Back leaves the activity.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragment, fragment);
            ft.commit();
            // Runs the commit right away, so the fragment is attached when this method returns.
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
            // The current fragment is hidden rather than removed, so popping the back stack shows
            // it again with the reverse slide animations.
            ft.hide(fm.findFragmentById(R.id.fragment));
            ft.add(R.id.fragment, fragment);
            ft.addToBackStack(null);
            // commitAllowingStateLoss lets the add go ahead even after the activity state was
            // saved, at the cost of losing the transaction if that state is later restored.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    /**
     * Throttle shared by both navigation methods. It returns true and records now only when more
     * than MIN_FRAGMENT_ADD_DELAY ms have passed since the last accepted call. Example: with the
     * last change at 10,000, a call at 10,400 is refused and leaves the time unchanged, while a
     * call at 10,501 is allowed and becomes the new reference.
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

    /**
     * Show the loading view. Make sure the view contents is already sent to the back.
     *
     * @param showLoading       display the blocking loading view.
     * @param loadingText       set the loading text.
     * @param showConfirmation  display the blue check confirmation instead of the spinner.
     * @return  the instance of this activity for method chaining.
     */
    public SchedulePostActivity showLoadingView(boolean showLoading, String loadingText, boolean showConfirmation) {
        // The overlay appears for either the spinner or the confirmation; with both flags false it
        // is hidden, and the lines below only reset the inner views.
        boolean showBlockingView = showLoading || showConfirmation;
        blockingLoadingView.setVisibility(showBlockingView ? View.VISIBLE : View.GONE);
        // Set the message
        if (loadingText != null) {
            TextView tvLoading = (TextView) findViewById(R.id.tvLoading);
            tvLoading.setText(loadingText);
        }
        // Spinner and check icon are mutually exclusive: showConfirmation shows the check,
        // otherwise the spinner is visible.
        View loadingView = findViewById(R.id.loadingView);
        ImageView ivCheck = (ImageView) findViewById(R.id.ivCheck);
        loadingView.setVisibility(showConfirmation ? View.GONE : View.VISIBLE);
        ivCheck.setVisibility(showConfirmation ? View.VISIBLE : View.GONE);

        // Run a short animation on the whole view when showing the confirmation, then call the completion handler.
        if (showConfirmation) {
            // Animating alpha to 0.99 makes almost no visible change; in effect it is a 500 ms
            // timer whose end action runs the completion handler.
            blockingLoadingView.animate()
                    .alpha(0.99f)
                    .setDuration(500)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (completionHandler != null)
                                completionHandler.run();
                        }
                    });
        }
        return this;
    }

    /**
     * Set the completion handler for the confirmation. It is run as the end action of the confirmation animation.
     *
     * @param r The completion handler.
     */
    public void withCompletion(Runnable r) {
        completionHandler = r;
    }
}
