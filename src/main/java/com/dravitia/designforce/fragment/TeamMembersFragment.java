/*
 * Shows the current team's members in a RecyclerView with pull-to-refresh and a sliding loading
 * panel. onCreate reads the team id from Realm. onFragmentSetup builds the combined adapter and
 * starts a member refresh. A shared continuation marks the load finished, updates the adapters and
 * reports to loadListener, which slides the panel away and stops the refresh spinner. The keyboard
 * is dismissed on scroll, on taps outside a text field, on pause, and before another fragment is
 * added. The FAB is hidden in onStart and shown again on back.
 */
package com.dravitia.designforce.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.adapters.TeamHeaderAdapater;
import com.dravitia.designforce.adapters.TeamMembersAdapter;
import com.dravitia.designforce.adapters.TeamMembersInviteHeaderAdapter;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.utils.Log;
import com.dravitia.designforce.utils.Px;

import io.realm.Realm;

public class TeamMembersFragment extends FragmentBase {

    @InjectView(R.id.loadingView)
    FrameLayout loadingView;

    @InjectView(R.id.rvMembers)
    RecyclerView rvMembers;

    @InjectView(R.id.srMembers)
    SwipeRefreshLayout srMembers;

    protected String currentTeamId;
    RecyclerView.Adapter adapter;
    TeamHeaderAdapater teamHeaderAdapater;
    TeamMembersInviteHeaderAdapter teamMembersInviteHeaderAdapter;
    TeamMembersAdapter teamMembersAdapter;
    /**
     * Set once either refresh ends, with or without error. The first-layout listener reads it so
     * the panel is not slid in after the data is already there. It is volatile so a write from the
     * continuation's thread is visible to the UI thread.
     */
    volatile boolean loadFinished;

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        // Admin status decides which adapters go into the list.
        boolean isAdmin = LocalTeamData.isCurrentUserAdmin();

        rvMembers.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView's own size is declared independent of its contents, so adapter changes
        // do not force it to re-measure.
        rvMembers.setHasFixedSize(true);

        // currentTeamId must already be set by onCreate at this point, or the header gets a null
        // id.
        teamHeaderAdapater = new TeamHeaderAdapater(getActivity(), currentTeamId);

        teamMembersInviteHeaderAdapter = new TeamMembersInviteHeaderAdapter(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFragment(new InviteFragment());
                    }
                });

        teamMembersAdapter = new TeamMembersAdapter(getActivity(), userSelectedListener);

        // Admins get header, invite row and members; others get invite row and members. The header
        // adapter is built in both cases but only used for admins.
        if (isAdmin) {
            adapter = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{
                    teamHeaderAdapater,
                    teamMembersInviteHeaderAdapter,
                    teamMembersAdapter
            });
        } else {
            adapter = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{
                    teamMembersInviteHeaderAdapter,
                    teamMembersAdapter
            });
        }


        rvMembers.setAdapter(adapter);
        rvMembers.addOnScrollListener(new TeamMembersScrollListener(getActivity()));
        rvMembers.addItemDecoration(new TableViewDivider());

        // Hide the Keyboard when the outside of the edittext is pressed
        rvMembers.getRootView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an EditText holding focus triggers the reset. Taps with no focus or
                        // another focused view do nothing.
                        View focusView = getActivity().getCurrentFocus();
                        if (focusView != null && (focusView instanceof EditText)) {
                            focusView.clearFocus();
                            hideKeyboard();
                        }
                    }
                }
        );

        // Both the initial load and every swipe refresh use this continuation. loadFinished is set
        // before branching, so a failed load also counts as finished and the panel is not shown
        // afterwards.
        final Continuation<Boolean, Void> onLoadFinish = new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) throws Exception {
                loadFinished = true;
                Exception error = task.getError();
                if (error != null) {
                    Log.e("Failed to refresh the teams.", error);
                    loadListener.onError();
                } else {
                    // The member adapter reloads its data before the combined adapter is notified,
                    // so the list redraws from fresh rows.
                    teamMembersAdapter.refreshData();
                    adapter.notifyDataSetChanged();
                    loadListener.onLoad(task.getResult());
                }

                return null;
            }
        };

        srMembers.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe passes true, while the first load passes false; both end in
                // onLoadFinish.
                LocalTeamDataManager.refreshTeamMembersAsync(true).continueWith(onLoadFinish);
            }
        });

        LocalTeamDataManager.refreshTeamMembersAsync(false).continueWith(onLoadFinish);

        // showLoadingView needs the parent's measured height, so the slide-in waits for the first
        // layout pass. The listener removes itself, so it runs only once. If the load ended before
        // layout, the panel is never slid in.
        loadingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    loadingView.removeOnLayoutChangeListener(this);

                    if (!loadFinished) {
                        showLoadingView(true);
                    }
                }
            }

        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
            // The id is read here, before any view setup, and kept for the fragment's lifetime.
            currentTeamId = currentTeam.getObjectId();
        } finally {
            realm.close();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        hideKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The host must be a MainActivity, or this cast throws.
        MainActivity activity = (MainActivity) getActivity();
        activity.hideFAB();
    }

    @Override
    public boolean onBackPressed() {
        MainActivity activity = (MainActivity) getActivity();
        // Restores the FAB hidden in onStart before the base class handles the back press.
        activity.showFAB();

        return super.onBackPressed();
    }

    @Override
    public void addFragment(Fragment fragment) {
        // The keyboard is closed before the new fragment covers this one, so it does not stay open
        // over it.
        hideKeyboard();
        super.addFragment(fragment);
    }

    /**
     * Closes the soft keyboard through the window token of the activity's focused view. With no
     * focused view, there is no token and the method returns without acting.
     */
    private void hideKeyboard() {
        Context context = getActivity();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = ((Activity) context).getCurrentFocus();
        if (focusView == null) {
            return;
        }
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_team_members;
    }

    @Override
    protected String onSetTitle() {
        return "Team";
    }

    /**
     * Slides the panel by animating its y between its current position and a target in the parent.
     * Hiding targets the parent's bottom edge, just out of view. Showing targets the bottom minus
     * the panel height minus Px.fromDP(24). Example: parent 1000, panel 100, margin 48 gives
     * target 852; hiding targets 1000.
     */
    void showLoadingView(boolean show) {
        // The fragment may already be detached or unbound when a late load result arrives, so it
        // bails out before touching views.
        if (!isAdded() || isDetached() || loadingView == null) {
            return;
        }

        float parentHeight = ((ViewGroup) loadingView.getParent()).getHeight();
        float currentY = loadingView.getY();
        float targetY = parentHeight;

        if (show) {
            targetY = parentHeight - loadingView.getHeight() - Px.fromDP(24, getResources());
        }

        final Animator animator = ObjectAnimator.ofFloat(loadingView, "y", currentY, targetY);

        // Showing makes the panel visible at the start and decelerates into place. Hiding
        // accelerates away and makes it invisible only when the slide ends.
        if (show) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The fragment may detach while the animation runs, so the guard is checked
                    // again here.
                    if (!isAdded() || isDetached() || loadingView == null) {
                        return;
                    }
                    loadingView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.setInterpolator(new DecelerateInterpolator(2));
        } else {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!isAdded() || isDetached() || loadingView == null) {
                        return;
                    }
                    loadingView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.setInterpolator(new AccelerateInterpolator(2));
        }

        animator.start();

        if (!show) {
            // Hiding is the end of every load, so it also stops the swipe-refresh spinner started
            // by a pull.
            srMembers.setRefreshing(false);
        }
    }

    /**
     * Tapping a member opens AccountFragment for that user id. It goes through addFragment, so the
     * keyboard closes first.
     */
    TeamMembersAdapter.UserSelectedListener userSelectedListener = new TeamMembersAdapter.UserSelectedListener() {

        @Override
        public void onUserSelected(String userId) {
            addFragment(AccountFragment.withUser(userId));
        }
    };

    /**
     * Called by onLoadFinish: on success with the task's result, and on failure with no result.
     * Either way the loading panel is hidden.
     */
    OnLoadListener loadListener = new OnLoadListener() {
        @Override
        public void onLoad(boolean complete) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            showLoadingView(false);
        }

        @Override
        public void onError() {
            showLoadingView(false);
        }
    };

    /**
     * On any scroll, if an EditText has focus, clears the focus and closes the keyboard. It uses
     * the activity passed at setup.
     */
    class TeamMembersScrollListener extends RecyclerView.OnScrollListener {
        private final Activity mActivity;

        public TeamMembersScrollListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            View focusView = mActivity.getCurrentFocus();
            if (focusView != null && (focusView instanceof EditText)) {
                focusView.clearFocus();
                hideKeyboard();
            }
        }
    }
}
