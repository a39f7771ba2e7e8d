/*
 * Shows one user's posts in a grid, with pull-to-refresh and a loading panel that slides in from
 * the bottom. onCreate reads the user id from the arguments. onFragmentSetup then combines a feed
 * adapter with a no-posts adapter, sets up the grid and the refresh gesture, and starts the first
 * server fetch. Results come back through loadListener, which slides the panel out. If the feed
 * has items when that slide ends, the grid switches from the combined adapter to the feed adapter
 * alone. onStart and onStop register and unregister the feed adapter with its bus, and the main
 * activity's floating button is hidden in onStart and shown again on back.
 */
package com.dravitia.designforce.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.FeedProjectsAdapter;
import com.dravitia.designforce.adapters.NoPostsAdapter;
import com.dravitia.designforce.adapters.UserFeedAdapter;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;
import com.dravitia.designforce.utils.Px;

public class AccountPostsFragment extends FragmentBase {

    /**
     * Key under which create stores the user id and onCreate reads it back.
     */
    private static final String ARG_USER_ID = "userId";
    @InjectView(R.id.account_posts_recycler_view)
    protected RecyclerView packDetailsRecyclerView;
    @InjectView(R.id.account_posts_swipe)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.account_posts_loading_view)
    protected View loadingView;
    private String userId;
    private OnProjectSelectedListener projectSelectedListener;
    private FeedProjectsAdapter userFeedAdapter;
    private NoPostsAdapter noPostsAdapter;
    private long userFeedId;
    private boolean isRefreshing = false;
    private RecyclerView.Adapter adapter;
    /**
     * Read from resources in onFragmentSetup and used both as the grid's span count and as the
     * span size of the no-posts item.
     */
    int columnCount;

    /**
     * Passed to every refreshFromServer call. Both success and error end in
     * showLoadingView(false), which slides the panel away and also stops the swipe spinner.
     */
    OnLoadListener loadListener = new OnLoadListener() {

        public void onLoad(boolean hasContent) {
            if (userFeedAdapter != null) {
                userFeedAdapter.notifyDataSetChanged();
            }
            noPostsAdapter.notifyDataSetChanged();
            showLoadingView(false);
        }

        public void onError() {
            showLoadingView(false);
        }
    };

    /**
     * Only the user id goes into the arguments Bundle; the selection listener is kept just as a
     * field on the new instance.
     */
    public static AccountPostsFragment create(String userId, OnProjectSelectedListener projectSelectedListener) {

        AccountPostsFragment fragment = new AccountPostsFragment();
        fragment.projectSelectedListener = projectSelectedListener;

        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null id skips the feed-id lookup and leaves userFeedId at 0.
        userId = getArguments().getString(ARG_USER_ID);
        if (userId != null) {
            userFeedId = LocalUserDataManager.getUserFeedId(userId);
        }
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        Activity activity = getActivity();

        userFeedAdapter = UserFeedAdapter.create(activity, userId, projectSelectedListener, null);

        noPostsAdapter = new NoPostsAdapter(activity);

        // Feed adapter first and no-posts adapter second; the span sizes below follow the same
        // order.
        CombinedRecycleViewAdapters adapter = new CombinedRecycleViewAdapters(
                userFeedAdapter,noPostsAdapter );

        this.adapter = adapter;

        columnCount = getResources().getInteger(R.integer.feedColumnCount);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, columnCount);
        // One span size per combined adapter, in order: each feed item takes 1 of columnCount
        // spans (three per row when columnCount is 3), and the no-posts item takes a full row.
        gridLayoutManager.setSpanSizeLookup(adapter.createSpanSizeLookup(1, columnCount));
        packDetailsRecyclerView.setLayoutManager(gridLayoutManager);

        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip re-measuring itself on updates.
        packDetailsRecyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                userFeedAdapter.refreshFromServer(loadListener);
            }
        });

        // Starts the first fetch before the adapter is attached. Results arrive through loadListener.
        userFeedAdapter.refreshFromServer(loadListener);

        packDetailsRecyclerView.setAdapter(adapter);
        // Waits for the first layout so that loadingView and its parent have real heights before
        // showLoadingView(true) computes positions from them. The listener removes itself, so the
        // panel slides in only once.
        loadingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                loadingView.removeOnLayoutChangeListener(this);
                showLoadingView(true);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_account_posts;
    }

    @Override
    protected String onSetTitle() {
        return "My Posts";
    }

    /**
     * Animates the panel's y between a resting spot and the parent's bottom edge. Example: parent
     * 1000 px high, panel 100 px, and Px.fromDP returning 48 for 24 gives a visible endY of 1000 -
     * 100 - 48 = 852; hiding moves it to 1000, just below the parent.
     */
    void showLoadingView(boolean visible) {

        // Returns without touching any view once the fragment is no longer added or is detached,
        // for example when a fetch finishes after the user has left.
        if ( !isAdded() || isDetached() ){
            return;
        }

        float parentHeight = ((ViewGroup) loadingView.getParent()).getHeight();

        float startY = loadingView.getY();
        float endY = visible ? parentHeight - loadingView.getHeight() - Px.fromDP(24, getResources()) : parentHeight;

        // Starts from the panel's current y, so a new call picks up from wherever a previous
        // animation left it.
        Animator animator = ObjectAnimator.ofFloat(loadingView, "y", startY, endY);

        if (visible) {

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The view work is skipped when viewsNull() reports true by the time the
                    // animation starts.
                    if (viewsNull())
                        return;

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
            // Decelerates while sliding in and accelerates while sliding out.
            animator.setInterpolator(new DecelerateInterpolator(2));
        } else {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (viewsNull())
                        return;

                    if (loadingView != null)
                        loadingView.setVisibility(View.INVISIBLE);

                    // Swaps to the bare feed adapter only when the feed has items and the combined
                    // adapter is still attached. The instanceof check makes the swap happen once;
                    // after it, the no-posts adapter is no longer shown.
                    if (userFeedAdapter.getItemCount() > 0 && packDetailsRecyclerView.getAdapter() instanceof CombinedRecycleViewAdapters) {
                        packDetailsRecyclerView.setAdapter(userFeedAdapter);
                    }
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

        // Stops the swipe spinner as soon as hiding begins, without waiting for the slide to end.
        if (!visible) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration here pairs with unregisterFromBus in onStop.
        if (userFeedAdapter != null) {
            userFeedAdapter.registerToBus();
        }
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here and in onBackPressed.
        MainActivity mainActivity = (MainActivity)getActivity();
        mainActivity.hideFAB();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (userFeedAdapter != null) {
            userFeedAdapter.unregisterFromBus();
        }

    }

    @Override
    public boolean onBackPressed() {

        // Shows the floating button again, undoing the hideFAB call in onStart.
        MainActivity mainActivity = (MainActivity)getActivity();
        mainActivity.showFAB();

        return super.onBackPressed();
    }
}
