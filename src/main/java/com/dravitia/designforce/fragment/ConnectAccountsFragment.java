/*
 * Shows the user's connected accounts in a RecyclerView, with a footer that opens the screen for
 * connecting another account. onFragmentSetup builds a list adapter and a footer adapter, joins
 * them into one adapter and attaches it to the list. It then waits for the loading view's first
 * layout before sliding that view up into sight. showLoadingView moves the loading view along Y:
 * up from the bottom of its parent to show it, down past that bottom to hide it. The activity's
 * floating action button is hidden in onStart and shown again when back is pressed.
 */
package com.dravitia.designforce.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ConnectAccountsAdapter;
import com.dravitia.designforce.adapters.ConnectAccountsFooterAdapter;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.utils.Px;

public class ConnectAccountsFragment extends FragmentBase
{
    @InjectView(R.id.loadingView)
    FrameLayout loadingView;

    @InjectView(R.id.rvConnectAccounts)
    RecyclerView rvConnectAccounts;

    ConnectAccountsAdapter connectAccountsAdapter;

    ConnectAccountsFooterAdapter footerAdapter;

    /**
     * Holds the combined adapter that is set on the RecyclerView, so the whole list can be
     * refreshed through this one reference.
     */
    RecyclerView.Adapter adapter;

    OnLoadListener loadListener = new OnLoadListener() {
        @Override
        public void onLoad(boolean more) {
            if (adapter != null) adapter.notifyDataSetChanged();

            showLoadingView(false);
        }

        @Override
        public void onError() {
            showLoadingView(false);
        }
    };

    @Override
    public void onFragmentSetup(Bundle saveInstanceState) {
        // The list adapter reports when its data has loaded, and that report slides the loading
        // view back out.
        connectAccountsAdapter = new ConnectAccountsAdapter(getActivity(), new OnLoadListener() {
            @Override
            public void onLoad(boolean more) {
                showLoadingView(false);
            }

            @Override
            public void onError() {

            }
        });

        // A tap on the footer's connect item pushes the screen for connecting a new account on top
        // of this one.
        footerAdapter = new ConnectAccountsFooterAdapter(getActivity(), new ConnectAccountsFooterAdapter.ConnectAccountsClickListener() {
            @Override
            public void onConnectAccountClicked() {
                addFragment(new ConnectAccountFragment());
            }
        });

        // One adapter wraps both, so the RecyclerView shows the accounts and the footer as a
        // single list.
        adapter = new CombinedRecycleViewAdapters(connectAccountsAdapter, footerAdapter);

        rvConnectAccounts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvConnectAccounts.setHasFixedSize(true);
        rvConnectAccounts.setAdapter(adapter);

        rvConnectAccounts.addItemDecoration(new TableViewDivider());

        // Show the loading view once it has been laid out and its height is known
        loadingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // The listener removes itself on its first call, so the show animation runs once
                // and not on every later relayout.
                loadingView.removeOnLayoutChangeListener(this);

                // By now the loading view's height is known, so the show position computed in
                // showLoadingView is correct.
                showLoadingView(true);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Activity activity = getActivity();
        // A null or different activity fails the instanceof test, so the cast only runs for
        // MainActivity.
        if (activity instanceof MainActivity) {
            ((MainActivity)getActivity()).hideFAB();
        }
    }

    @Override
    public boolean onBackPressed() {
        Activity activity = getActivity();
        // Brings the button hidden in onStart back before the fragment is popped.
        if (activity instanceof MainActivity) {
            ((MainActivity)getActivity()).showFAB();
        }

        return super.onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_connect_accounts;
    }

    @Override
    protected String onSetTitle() {
        return "Connect Accounts";
    }

    /**
     * The animations run after delayed callbacks, so the guard stops them once the fragment is
     * gone or its views are cleared. Worked example: parent height 1000, view height 100, and the
     * 24dp margin converted by Px.fromDP to 48 gives show endY = 1000 - 100 - 48 = 852. Hide endY
     * = 1000, so the view ends just below the parent's bottom edge.
     */
    void showLoadingView(boolean show)
    {
        if (isAdded() && !isDetached() && loadingView != null) {
            float parentHeight = ((ViewGroup)loadingView.getParent()).getHeight();
            // The view starts from where it is now, so a call made during an earlier animation
            // carries on from the current spot with no jump.
            float startY = loadingView.getY();
            float endY = parentHeight;

            if (show) {
                endY = parentHeight - loadingView.getHeight() - Px.fromDP(24, getResources());
            }

            ObjectAnimator animator = ObjectAnimator.ofFloat(loadingView, View.Y, startY, endY);

            if (show)
            {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The fragment is checked again because this callback runs after the
                        // animation has started, not at the time of the call.
                        if (isAdded() && !isDetached() && loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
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

                // Decelerate on entry and accelerate on exit, so the view slows as it arrives and
                // speeds up as it leaves.
                animator.setInterpolator(new DecelerateInterpolator(2f));
            }
            else
            {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (isAdded() && !isDetached() && loadingView != null) {
                            // The view is made invisible only once it has fully slid out, so the
                            // exit can still be seen.
                            loadingView.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {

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
        }
    }
}
