/*
 * Shows a user's profile as one RecyclerView that combines a header adapter with a second adapter
 * chosen by whose profile it is. Factory methods store the user id and a current-user flag in the
 * arguments, onCreate reads them back, and onFragmentSetup builds the list from the bound views.
 * The current user gets one column of tabs that open further fragments; any other user gets a
 * multi-column project feed with pull-to-refresh. For the feed, a loading view slides up from the
 * bottom while data loads and slides back down when the load ends or fails.
 */
package com.dravitia.designforce.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.AccountHeaderAdapter;
import com.dravitia.designforce.adapters.AccountTabAdapter;
import com.dravitia.designforce.adapters.AccountTabsAdapter;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.DetailedFeedProjectsAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.adapters.UserFeedAdapter;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.view.ProjectDetailView;
import com.dravitia.designforce.utils.Px;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;

public class AccountFragment extends FragmentBase {
    RecyclerView.Adapter adapter;
    @InjectView(R.id.loadingView)
    protected View loadingView;
    @InjectView(R.id.swipe)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Span count of the grid: 1 for the current user, the feedColumnCount resource otherwise.
     */
    int columnCount;

    protected static final String USER_ID_ARGS_KEY = "userId";
    protected static final String CURRENT_USER_CONFIG_ARGS_KEY = "isCurrentUser";

    private String userId;
    private boolean isCurrentUserConfiguration;

    private AccountHeaderAdapter accountHeaderAdapter;
    private AccountTabsAdapter accountTabsAdapter;
    /**
     * Set only for another user's profile and null for the current user, which is why onStart and
     * onStop check it.
     */
    private DetailedFeedProjectsAdapter userFeedAdapter;

    /**
     * Uses the id LocalUserData reports at call time and turns on the current-user layout.
     */
    public static AccountFragment withCurrentUser() {
        return withUser(LocalUserData.getCurrentUserId(), true);
    }

    /**
     * Always the feed layout, even when the id is the current user's.
     */
    public static AccountFragment withUser(String userId) {
        return withUser(userId, false);
    }

    /**
     * Both values go into the arguments, so onCreate can read them back when the fragment is
     * recreated from saved state.
     */
    public static AccountFragment withUser(String userId, boolean currentUserConfiguration) {
        Bundle args = new Bundle();
        args.putString(USER_ID_ARGS_KEY, userId);
        args.putBoolean(CURRENT_USER_CONFIG_ARGS_KEY, currentUserConfiguration);
        AccountFragment frag = new AccountFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to come from a factory method; without arguments, getArguments
        // returns null and this line throws.
        userId = getArguments().getString(USER_ID_ARGS_KEY);
        isCurrentUserConfiguration = getArguments().getBoolean(CURRENT_USER_CONFIG_ARGS_KEY);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so the receiver is attached only
        // while the fragment is resumed.
        LocalBroadcastManager.getInstance(App.getContext()).registerReceiver((mMessageReceiver),
                new IntentFilter(getString(R.string.notification_account_settings_destroyed)));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView, so it lasts as long as
        // the fragment's view.
        Bus.register(this);

        if (isCurrentUserConfiguration) {
            hideTitleBar();
            configureForCurrentUser();
        } else {
            configureForOtherUser();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The feed adapter's bus registration follows onStart and onStop; the null check covers
        // the current-user layout, which has no feed.
        if (userFeedAdapter != null) {
            userFeedAdapter.registerToBus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (userFeedAdapter != null) {
            userFeedAdapter.unregisterFromBus();
        }
    }

    public void onEvent(BusEvents.UserWillLogOut event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Bus.unregister(this);
    }

    /**
     * A finished load and a failed one both hide the loading view, which also stops the
     * swipe-refresh spinner.
     */
    OnLoadListener onLoadListener = new OnLoadListener() {
        @Override
        public void onLoad(boolean complete) {
            showLoadingView(false);
        }

        @Override
        public void onError() {
            showLoadingView(false);
        }
    };

    OnProjectSelectedListener projectSelectedListener = new OnProjectSelectedListener() {
        @Override
        public void onProjectSelected(String projectId, ImageView source, boolean isFeatured) {
            ProjectDetailView.createIfCanLaunchNew(AccountFragment.this, projectId, source, isFeatured);
        }

        @Override
        public void onUserSelected(String userId) {
            // Tapping a user pushes another profile in the other-user layout, so profiles can
            // stack.
            addFragment(AccountFragment.withUser(userId));
        }
    };

    private void configureForCurrentUser() {
        accountHeaderAdapter = new AccountHeaderAdapter(getContext(), userId);
        Activity activity = getActivity();
        accountTabsAdapter = AccountTabsAdapter.create(activity, new AccountTabAdapter.AccountTabClickListener() {
            @Override
            public void onTabClicked(Integer tabIndex) {
                // Index 0 opens the user's posts with the same project listener, and 1 to 3 open
                // team members, connected accounts and settings; any other index does nothing.
                switch (tabIndex) {
                    case 0:
                        addFragment(AccountPostsFragment.create(userId, projectSelectedListener));
                        break;
                    case 1:
                        addFragment(new TeamMembersFragment());
                        break;
                    case 2:
                        addFragment(new ConnectAccountsFragment());
                        break;
                    case 3:
                        addFragment(new SettingsFragment());
                        break;
                }
            }
        });

        CombinedRecycleViewAdapters combinedRecycleViewAdapters = new CombinedRecycleViewAdapters(
                new SingleTypeRecyclerViewAdapter[]{accountHeaderAdapter, accountTabsAdapter});

        adapter = combinedRecycleViewAdapters;

        // With one column no span lookup is needed, unlike the feed layout, where the header must
        // span the full width.
        columnCount = 1;
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh stays off and the loading view stays hidden, since this layout starts no
        // feed load.
        swipeRefreshLayout.setEnabled(false);

        loadingView.setVisibility(View.INVISIBLE);
    }

    private void configureForOtherUser() {
        Activity activity = getActivity();
        accountHeaderAdapter = new AccountHeaderAdapter(getContext(), userId);
        userFeedAdapter = UserFeedAdapter.create(activity, userId, projectSelectedListener, null);

        CombinedRecycleViewAdapters combinedRecycleViewAdapters = new CombinedRecycleViewAdapters(
                new SingleTypeRecyclerViewAdapter[]{accountHeaderAdapter, userFeedAdapter});

        adapter = combinedRecycleViewAdapters;

        columnCount = getResources().getInteger(R.integer.feedColumnCount);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, columnCount);
        // One span size per adapter, matching the adapter array above: columnCount for the header
        // and 1 for each feed item. With a feedColumnCount of 3, the header fills a whole row and
        // feed items sit three to a row.
        gridLayoutManager.setSpanSizeLookup(combinedRecycleViewAdapters.createSpanSizeLookup(new
                int[]
                {columnCount, 1}));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull refresh and the first load below both report to onLoadListener, so
                // whichever ends hides the loading view and stops the spinner.
                userFeedAdapter.refreshFromServer(true, onLoadListener);
            }
        });
        userFeedAdapter.refreshFromServer(onLoadListener);

        // Show the loading indicator once the view has been laid out and its position is known
        loadingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                // Removing itself makes the slide-in run only on the first layout pass, not again
                // on every later resize.
                loadingView.removeOnLayoutChangeListener(this);
                showLoadingView(true);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account;
    }

    @Override
    protected String onSetTitle() {
        return "User Profile";
    }

    void showLoadingView(boolean show) {
        // A load callback can arrive after the fragment has left its activity; this check keeps
        // the code from touching resources and views then.
        if (isAdded() && !isDetached()) {
            float parentHeight = ((ViewGroup) loadingView.getParent()).getHeight();
            float currentY = loadingView.getY();
            // When shown, the view rests 24 dp above the parent's bottom edge; when hidden, its
            // top sits at the parent's bottom. For example, with a 1000 px parent, a 100 px view
            // and Px.fromDP giving 72 px, it slides to y 828 to show or to y 1000 to hide.
            float targetY = show ? parentHeight - loadingView.getHeight() - Px.fromDP(24f, getResources()) : parentHeight;
            Animator animator = ObjectAnimator.ofFloat(loadingView, "y", currentY, targetY);
            if (show) {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The view becomes visible only as the slide starts, moving from wherever
                        // it currently sits.
                        if (!viewsNull()) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                animator.setInterpolator(new DecelerateInterpolator(2f));
            } else {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (!viewsNull() && loadingView != null) {
                            // Hidden only after the slide-out ends, so the movement stays visible;
                            // the null check covers the field being cleared by the injector's
                            // reset before the animation finishes.
                            loadingView.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                animator.setInterpolator(new AccelerateInterpolator(2f));
            }
            animator.start();
            if (!show) {
                // Hiding also ends any swipe-refresh spinner, which is how a pull refresh shows
                // that it has finished.
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

}
