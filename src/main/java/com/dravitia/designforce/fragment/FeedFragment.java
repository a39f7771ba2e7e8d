/*
 * Shows a scrolling feed of projects in a staggered grid, built by chaining a social stats header,
 * a project list and a first-post tutorial into one combined adapter. Setup picks the team feed or
 * the current user's feed from the team's permissions and a saved preference, and the stats header
 * switches between the two through setPostsMode. Each load path (first load, pull to refresh, mode
 * switch, publish event) reports through a listener that slides the loading bar back out of sight.
 * The project adapter is subscribed to the event bus from setup until the view is destroyed, while
 * the fragment itself stays subscribed from onCreate to onDestroy.
 */
package com.dravitia.designforce.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.CreateFirstPostTutorialAdapter;
import com.dravitia.designforce.adapters.FeedProjectsAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.adapters.SocialStatsAdapter;
import com.dravitia.designforce.adapters.TeamFeedAdapter;
import com.dravitia.designforce.adapters.UserFeedAdapter;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.WeeklySummary;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;
import com.dravitia.designforce.common.view.ProjectDetailView;
import com.dravitia.designforce.utils.Px;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;

import io.realm.Realm;

public class FeedFragment extends FragmentBase {
  private static final String TAG = "FeedFragment";

  /**
   * These are the values stored under the postsMode preference and passed to the stats adapter.
   * Mode 0 loads the current team's feed, and mode 1 loads only the current user's feed.
   */
  public static final int kAllPostsMode = 0;
  public static final int kMyPostsMode = 1;

  @InjectView(R.id.rvFeed) RecyclerView rvFeed;
  @InjectView(R.id.srFeed) SwipeRefreshLayout srFeed;
  @InjectView(R.id.loadingView) FrameLayout loadingView;
  @InjectView(R.id.cl_fabLayout) CoordinatorLayout fabLayout;

  /**
   * Set to the combined adapter near the end of setup and null until then, which is why the load
   * listener checks it before notifying.
   */
  RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
  /**
   * The slide currently running on the loading bar, kept so that a newer slide can cancel it.
   */
  Animator loadingAnimator;
  FeedProjectsAdapter teamProjectsAdapter;
  CreateFirstPostTutorialAdapter createFirstPostTutorialAdapter;
  SocialStatsAdapter socialStatsAdapter;

  int postsMode;
  int columnCount;

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_feed;
  }

  @Override
  public View defaultSnackbarRoot() {
    return fabLayout;
  }

  @Override
  protected String onSetTitle() {
    return null;
  }

  /**
   * Set when a publish event arrives while no project adapter exists. The next setup then forces a
   * server refresh and clears the flag.
   */
  boolean forceRefreshProjects = false;

  @Override
  public void onFragmentSetup(Bundle savedInstanceState) {
    hideTitleBar();

    // The Realm instance is only needed to read the current team id, so it is closed in finally
    // even if that lookup throws.
    Realm realm = null;
    boolean canSeeTeamPosts;
    try {
      realm = Realm.getDefaultInstance();
      canSeeTeamPosts = LocalTeamData.canSeeTeamPosts(LocalTeamData.getCurrentTeamId(realm));
    } finally {
      if (realm != null) {
        realm.close();
      }
    }

    // Users who may not see team posts are held to their own posts and any saved preference is
    // ignored. Otherwise the saved mode is used, and it defaults to all posts.
    if (canSeeTeamPosts) {
      postsMode = getContext().getSharedPreferences("feedPreferences", Context.MODE_PRIVATE).getInt("postsMode", kAllPostsMode);
    } else {
      postsMode = kMyPostsMode;
    }

    columnCount = getResources().getInteger(R.integer.feedColumnCount);

    // The stats header receives the starting mode and calls back here when the user taps the stats
    // or one of the two mode toggles.
    socialStatsAdapter = new SocialStatsAdapter(getContext(), new SocialStatsAdapter.SocialStatsClickListener() {
      @Override
      public void onSocialStatsClicked(WeeklySummary[] weeklySummaries) {
        Last7DaysFragment last7DaysFragment = Last7DaysFragment.create(weeklySummaries);

        addFragment(last7DaysFragment);
      }

      @Override
      public void onAllPostsClicked() {
        setPostsMode(kAllPostsMode);
      }

      @Override
      public void onMyPostsClicked() {
        setPostsMode(kMyPostsMode);
      }
    }, postsMode);

    // The adapter's class is fixed here from the starting mode. Later mode changes keep this
    // adapter and only change its feed id.
    if (postsMode == kMyPostsMode) {
      teamProjectsAdapter = UserFeedAdapter.create(
          getContext(),
          LocalUserData.getCurrentUserId(),
          projectSelectedListener,
          loadListener
      );
    } else {
      teamProjectsAdapter = TeamFeedAdapter.create(
          projectSelectedListener
      );
    }

    // Paired with unregisterFromBus in onDestroyView, which also drops this adapter.
    teamProjectsAdapter.registerToBus();

    // Consumes a publish event that arrived before this adapter existed.
    if (forceRefreshProjects) {
      teamProjectsAdapter.refreshFromServer(true);
      forceRefreshProjects = false;
    }

    createFirstPostTutorialAdapter = new CreateFirstPostTutorialAdapter(getContext());

    // The array order sets the order on screen: stats first, then projects, then the tutorial.
    CombinedRecycleViewAdapters combinedRecycleViewAdapters =
        new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{socialStatsAdapter, teamProjectsAdapter, createFirstPostTutorialAdapter});

    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);

    rvFeed.setLayoutManager(gridLayoutManager);
    rvFeed.setHasFixedSize(true);

    // A pull to refresh forces a server load. The spinner stops when the load listener slides the
    // loading bar out.
    srFeed.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        teamProjectsAdapter.refreshFromServer(true, loadListener);
        adapter.notifyDataSetChanged();
      }
    });

    adapter = combinedRecycleViewAdapters;
    rvFeed.setAdapter(adapter);
    teamProjectsAdapter.refreshFromServer(loadListener);

    // The bar cannot be placed until its parent has a height, so the first slide in waits for a
    // layout pass. The listener removes itself so it runs only once.
    loadingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        loadingView.removeOnLayoutChangeListener(this);
        showLoadingView(true);
      }
    });
  }

  /**
   * Does nothing when the mode is unchanged. Otherwise it shows the loading bar, saves the mode,
   * updates the header and reloads the same project adapter against the other feed id.
   */
  void setPostsMode(int postsMode) {
    if (postsMode != this.postsMode) {
      showLoadingView(true);

      this.postsMode = postsMode;

      savePostsMode();

      socialStatsAdapter.setPostsMode(postsMode);

      long feedId;

      if (postsMode == kMyPostsMode) {
        feedId = LocalUserDataManager.getUserFeedId(LocalUserData.getCurrentUserId());
      } else {
        feedId = LocalTeamDataManager.getCurrentTeamFeedId();
      }

      teamProjectsAdapter.setFeedId(feedId);
      teamProjectsAdapter.refreshFromServer(loadListener);
    }
  }

  void savePostsMode() {
    SharedPreferences sharedPref = getContext().getSharedPreferences("feedPreferences", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPref.edit();

    editor.putInt("postsMode", postsMode);

    // commit writes synchronously, so the mode is stored before this method returns.
    editor.commit();
  }

  /**
   * Slides the loading bar vertically inside its parent. Shown, it sits 24dp above the parent's
   * bottom edge; hidden, its top sits at that edge. For example, with a 1000px parent, a 60px bar
   * and 24dp at 3x density (72px), the shown y is 1000 - 60 - 72 = 868, and the hidden y is 1000.
   */
  void showLoadingView(boolean show) {
    // Once the fragment is not attached there may be no views to move, so the call is ignored.
    if (!isAdded() || isDetached()) {
      return;
    }

    float containerHeight = ((ViewGroup) loadingView.getParent()).getHeight();
    float currentY = loadingView.getY();
    float desiredY = containerHeight;

    if (show) {
      desiredY = containerHeight - loadingView.getHeight() - Px.fromDP(24, getResources());
    }

    // Starting from the current y rather than a fixed one lets a slide take over from an
    // interrupted one without a jump.
    Animator animator = ObjectAnimator.ofFloat(loadingView, "y", currentY, desiredY);

    if (show) {
      animator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
          if (!isAdded() || isDetached()) {
            return;
          }

          // The bar becomes visible when the slide in starts and is made invisible only at the end
          // of a slide out.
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
          if (!isAdded() || isDetached()) {
            return;
          }

          loadingView.setVisibility(View.INVISIBLE);

          // The tutorial is hidden only once the project adapter holds items. With an empty feed
          // the tutorial keeps its current visibility.
          if (teamProjectsAdapter.getItemCount() > 0) {
            createFirstPostTutorialAdapter.setVisible(false);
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

    // A slide still running is cancelled first, so its end cannot hide the view after this one.
    if (loadingAnimator != null) {
      loadingAnimator.cancel();
    }
    loadingAnimator = animator;
    animator.start();

    // Hiding the bar also stops the pull-to-refresh spinner, because each load reported through
    // the listeners below ends by hiding the bar.
    if (!show) {
      srFeed.setRefreshing(false);
    }
  }

  /**
   * Shared by setup, mode switching and pull to refresh. A finished load redraws the list and
   * hides the bar, and an error only hides the bar.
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
   * Opening a project goes through ProjectDetailView, which decides whether a new detail view may
   * launch. Tapping a user pushes that user's account screen.
   */
  OnProjectSelectedListener projectSelectedListener = new OnProjectSelectedListener() {
    @Override
    public void onProjectSelected(String projectId, ImageView source, boolean isFeatured) {
      ProjectDetailView.createIfCanLaunchNew(FeedFragment.this, projectId, source, isFeatured);
    }

    @Override
    public void onUserSelected(String userId) {
      addFragment(AccountFragment.withUser(userId));
    }
  };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment gets bus events for its whole life, even while its view is destroyed, so the
    // handlers below must cope with a null project adapter or null views.
    Bus.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Bus.unregister(this);
  }

  @SuppressWarnings("unused")
  public void onEvent(BusEvents.UserWillLogOut event) {

  }

  @SuppressWarnings("unused")
  public void onEvent(BusEvents.ParseNetworkErrorEvent event) {
    // The snackbar is anchored to fabLayout, which is the root this class returns from
    // defaultSnackbarRoot.
    snack("Network Error").show();
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(BusEvents.ProjectPublishedNotification event) {
    // With no project adapter (before the first setup, or between onDestroyView and the next
    // setup), the refresh is put off until setup through the flag.
    if (teamProjectsAdapter == null) {
      forceRefreshProjects = true;
    } else {

      // Uses its own listener so that a complete reload scrolls back to the top, unlike the shared
      // load listener.
      teamProjectsAdapter.refreshFromServer(true, new OnLoadListener() {
        @Override
        public void onLoad(boolean complete) {
          // rvFeed is null once the view's fields have been reset, so nothing on screen is touched
          // if the view went away before the load finished.
          if (rvFeed == null) {
            return;
          }

          if (complete) {
            rvFeed.scrollToPosition(0);
          }

          showLoadingView(false);
        }

        @Override
        public void onError() {
          Log.e(TAG, "Error refreshing the feed on published project.");
          if (rvFeed == null) {
            return;
          }
          showLoadingView(false);
        }
      });

      forceRefreshProjects = false;
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // The receiver is registered only while the fragment is resumed. Each scheduled posts update
    // just redraws the combined list.
    LocalBroadcastManager.getInstance(App.getContext()).registerReceiver(
        broadcastReceiver,
        new IntentFilter(getString(R.string.notification_scheduled_posts_updated))
    );
  }

  @Override
  public void onPause() {
    super.onPause();

    LocalBroadcastManager.getInstance(App.getContext()).unregisterReceiver(broadcastReceiver);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Dropping the adapter here is what sends a later publish event down the deferred path.
    if (teamProjectsAdapter != null) {
      teamProjectsAdapter.unregisterFromBus();
      teamProjectsAdapter = null;
    }
  }

  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      adapter.notifyDataSetChanged();
    }
  };
}
