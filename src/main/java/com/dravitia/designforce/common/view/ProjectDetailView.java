/*
 * Shows one project's details as a full-screen overlay on the activity's content, with six section
 * adapters combined into one RecyclerView. The static openedView and lastOpened fields admit one
 * open overlay at a time. The constructor reads owner and team data from Realm, fills the header
 * and, given a source image, grows the list and background out of that image after the first
 * layout. close() reverses that animation or slides the overlay down, then detach() removes it and
 * onDetachedFromWindow() releases the bindings, bus and broadcast receivers. The overflow menu
 * offers delete and feature actions by role.
 */
package com.dravitia.designforce.common.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.SchedulePostActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.ProjectDetailShareHistoryAdapter;
import com.dravitia.designforce.adapters.ProjectDetailsAdapter;
import com.dravitia.designforce.adapters.ProjectDetailsScheduledPostsAdapter;
import com.dravitia.designforce.adapters.ProjectDetailsSectionHeaderAdapter;
import com.dravitia.designforce.adapters.ProjectDetailsSocialOverviewAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.models.local.LocalFeedData;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalProjectDataManager;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.fragment.FragmentBase;
import com.dravitia.designforce.fragment.LinkPreviewFragment;
import com.dravitia.designforce.fragment.TableViewDivider;
import com.dravitia.designforce.utils.KDateUtils;
import com.dravitia.designforce.utils.Log;
import com.dravitia.designforce.utils.ResourcesUtils;
import com.dravitia.designforce.utils.bus.Bus;
import com.dravitia.designforce.utils.bus.BusEvents;

import io.realm.Realm;

/**
 * Built only through createIfCanLaunchNew, because the constructor is private; the instance adds
 * itself to the activity window instead of being placed by a caller.
 */
@SuppressLint("ViewConstructor")
public class ProjectDetailView extends FrameLayout {

    /**
     * Length in ms of the open and close animations, and also the minimum gap the constructor
     * requires between two accepted opens.
     */
    private static final int ANIM_DURATION = 250;

    /**
     * Drives the feature menu item's title; flipped as soon as the feature action is chosen and
     * restored if that request fails.
     */
    boolean isFeatured;

    /**
     * When false, close() slides the overlay down instead of shrinking it back into the source
     * image.
     */
    private boolean dismissToSource = true;

    @NonNull
    final String projectId;

    private Activity mActivity;

    @InjectView(R.id.btnClose)
    View btnClose;

    @InjectView(R.id.background)
    View bg;

    @InjectView(R.id.btnOverflow)
    View btnOverflow;

    @InjectView(R.id.titlesView)
    View titlesView;

    @InjectView(R.id.tvUsername)
    TextView tvUsername;

    @InjectView(R.id.tvPostTimeAgo)
    TextView tvPostTimeAgo;

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    ProjectDetailsAdapter projectDetailsAdapter;
    ProjectDetailsScheduledPostsAdapter scheduledPostsAdapter;

    ProjectDetailsSectionHeaderAdapter socialOverviewHeaderAdapter;
    ProjectDetailsSocialOverviewAdapter socialOverviewAdapter;

    ProjectDetailsSectionHeaderAdapter shareHistoryHeaderAdapter;
    ProjectDetailShareHistoryAdapter shareHistoryAdapter;

    /**
     * The combined adapter set on the list; the broadcast receivers and the focus handler call
     * notifyDataSetChanged() on it to redraw all sections.
     */
    RecyclerView.Adapter adapter;

    /**
     * Shared by all instances: non-null while an overlay is open, cleared by close(), detach() and
     * onDetachedFromWindow(); canLaunchNew() tests only this field.
     */
    private static ProjectDetailView openedView = null;
    /**
     * Time in ms of the last open the constructor accepted.
     */
    private static long lastOpened = 0;

    /**
     * Screen rectangle of the source image, shifted by getStatusBarHeight(); null when no source
     * was given or after delete, which selects the slide-down exit.
     */
    RectF imageOrigin;

    private ProjectDetailView(Activity activity, @NonNull final String projectId, ImageView source,
                              boolean isFeatured, boolean closeOnLinkClicked, @Nullable ProjectDetailsAdapter.OnLinkPreviewImageClickListener onLinkClickListener) {
        super(activity);

        this.projectId = projectId;
        this.isFeatured = isFeatured;
        mActivity = activity;

        // Focus is needed so that onKeyPreIme() receives the back key once requestFocus() runs
        // below.
        setFocusable(true);
        setFocusableInTouchMode(true);

        inflate(getContext(), R.layout.view_project_details, this);
        ButterKnife.inject(this);

        // Accepts an open only ANIM_DURATION ms after the previous one, e.g. an open at 1000 ms
        // blocks another until 1250 ms; when rejected, all setup below, including adding to the
        // window, is skipped.
        if (System.currentTimeMillis() >= lastOpened + ANIM_DURATION) {
            lastOpened = System.currentTimeMillis();
            openedView = this;

            String username = "";
            String postTimeAgo = "";

            boolean isCurrentUserOwner = false;
            boolean isCurrentUserAdmin = false;

            // The Realm instance is closed in finally, so only the plain strings and booleans read
            // here are used afterwards; with no stored project the header stays empty and the
            // overflow button depends on admin status alone.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();

                final LocalProjectData localProjectData = LocalProjectData.get(realm, projectId);
                if (localProjectData != null) {
                    isCurrentUserOwner = LocalProjectData.isCurrentUserOwner(localProjectData);

                    LocalUserData owner = localProjectData.getOwner();
                    if (owner != null) {
                        username = owner.getName();
                    }

                    postTimeAgo = KDateUtils.timeAgoForDate(localProjectData.getCreatedAt());
                }
                isCurrentUserAdmin = LocalTeamData.isCurrentUserAdmin(realm);
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            tvUsername.setText(username);
            tvPostTimeAgo.setText(postTimeAgo);

            // Owners and team admins get the overflow button; menu() rechecks the roles each time
            // it opens.
            final boolean allowOverflow = isCurrentUserOwner || isCurrentUserAdmin;
            btnOverflow.setVisibility(allowOverflow ? View.VISIBLE : View.GONE);

            if (source != null) {
                int[] position = new int[2];
                source.getLocationOnScreen(position);

                // Right and bottom are left plus width and top plus height, e.g. a 270 by 270
                // image at (40, 300) gives (40, 300, 310, 570) before the offset.
                imageOrigin = new RectF(position[0], position[1],
                        (position[0] + source.getWidth()), (position[1] + source.getHeight()));

                // The same offset is added to the list's own position in the entrance and exit, so
                // both ends of each animation are measured in one frame.
                imageOrigin.offset(0, getStatusBarHeight());

                // Scale from top left
                recyclerView.setPivotX(0);
                recyclerView.setPivotY(0);

                bg.setPivotY(0);
                bg.setPivotX(0);

                // Waits for the first layout, when the list, background and buttons have real
                // sizes and positions to animate between.
                addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                        // Removed first so later layout passes do not restart the entrance.
                        removeOnLayoutChangeListener(this);

                        int[] position = new int[2];
                        recyclerView.getLocationOnScreen(position);

                        position[1] += getStatusBarHeight();

                        // The list scales by the width ratio on both axes, e.g. a 270 px image and
                        // a 1080 px list start at 0.25 and grow to 1; the background below uses
                        // separate width and height ratios because it fills the overlay and ends
                        // at (0, 0).
                        float scale = imageOrigin.width() / recyclerView.getWidth();

                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(recyclerView, "scaleX", scale, 1);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(recyclerView, "scaleY", scale, 1);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(recyclerView, "x", imageOrigin.left, position[0]);
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(recyclerView, "y", imageOrigin.top, position[1]);

                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(scaleX, scaleY, animatorX, animatorY);
                        set.setInterpolator(new AccelerateDecelerateInterpolator());
                        set.setDuration(ANIM_DURATION);

                        ObjectAnimator bgScaleX = ObjectAnimator.ofFloat(bg, "scaleX", imageOrigin.width() / bg.getWidth(), 1);
                        ObjectAnimator bgScaleY = ObjectAnimator.ofFloat(bg, "scaleY", imageOrigin.height() / bg.getHeight(), 1);
                        ObjectAnimator bgAnimatorX = ObjectAnimator.ofFloat(bg, "x", imageOrigin.left, 0);
                        ObjectAnimator bgAnimatorY = ObjectAnimator.ofFloat(bg, "y", imageOrigin.top, 0);

                        AnimatorSet bgSet = new AnimatorSet();
                        bgSet.playTogether(bgScaleX, bgScaleY, bgAnimatorX, bgAnimatorY);
                        bgSet.setInterpolator(new AccelerateDecelerateInterpolator());
                        bgSet.setDuration(ANIM_DURATION);

                        // End values come from getY() here, before the setY() calls below move the
                        // views off screen, so each returns to its laid-out position; the overflow
                        // button starts from the layout's bottom edge.
                        ObjectAnimator positionCloseY = ObjectAnimator.ofFloat(btnClose, "y", 0 - btnClose.getHeight(), btnClose.getY());
                        ObjectAnimator positionOverflowY = ObjectAnimator.ofFloat(btnOverflow, "y", bottom, btnOverflow.getY());
                        ObjectAnimator positionTitleY = ObjectAnimator.ofFloat(titlesView, "y", 0 - titlesView.getHeight(), titlesView.getY());

                        // These child delays add to the set's own 200 ms start delay.
                        positionCloseY.setStartDelay(150);
                        positionOverflowY.setStartDelay(150);
                        positionTitleY.setStartDelay(150);

                        AnimatorSet btnSet = new AnimatorSet();
                        btnSet.playTogether(positionCloseY, positionOverflowY, positionTitleY);
                        btnSet.setInterpolator(new OvershootInterpolator());
                        btnSet.setDuration(ANIM_DURATION);
                        btnSet.setStartDelay(200);

                        // Moves the views off screen at once so they stay hidden until their
                        // delayed animations begin.
                        btnClose.setY(0 - btnClose.getHeight());
                        btnOverflow.setY(0 - btnOverflow.getHeight());
                        titlesView.setY(0 - titlesView.getHeight());

                        // List, header views and background run together as one animation.
                        AnimatorSet world = new AnimatorSet();
                        world.playTogether(set, btnSet, bgSet);
                        world.start();
                    }
                });
            }

            // Added as a full-size child of the activity's content, so it covers everything
            // already shown there.
            activity.getWindow().addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            requestFocus();

            // Registered for onEventMainThread and two local broadcasts. onDetachedFromWindow()
            // unregisters them.
            Bus.register(this);

            // Both receivers only trigger adapter updates; they are matched by action strings read
            // from resources.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(socialStatsFetchedReceiver,
                    new IntentFilter(mActivity.getString(R.string.notification_social_overview_got_stats)));

            LocalBroadcastManager.getInstance(getContext()).registerReceiver(shareHistoryFetchedReceiver,
                    new IntentFilter(mActivity.getString(R.string.notification_share_history_fetched)));

            final String theProjectId = projectId;

            // The source image is handed to the details adapter as well.
            projectDetailsAdapter = new ProjectDetailsAdapter(mActivity, projectId, source);
            if (onLinkClickListener != null) {
                projectDetailsAdapter.addOnLinkClickListener(onLinkClickListener);
            }

            // With closeOnLinkClicked the overlay also closes whenever a link preview is clicked,
            // in addition to any listener the caller gave.
            if (closeOnLinkClicked) {
                projectDetailsAdapter.addOnLinkClickListener(new ProjectDetailsAdapter.OnLinkPreviewImageClickListener() {
                    @Override
                    public void onLinkClicked(String elementId) {
                        close();
                    }
                });
            }

            scheduledPostsAdapter = new ProjectDetailsScheduledPostsAdapter(mActivity, projectId, new ProjectDetailsScheduledPostsAdapter.ProjectDetailScheduledPostClickListener() {
                @Override
                public void scheduledPostSelected(final String scheduledPostId) {
                    // The project lookup and activity launch are posted to the UI thread.
                    UiUtils.postOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final String caption;

                            // The caption is re-read from Realm at click time; when the project is
                            // gone or has no caption, the caption extra is left out.
                            Realm realm = null;
                            try {
                                realm = Realm.getDefaultInstance();

                                final LocalProjectData localProjectData = LocalProjectData.get(realm, theProjectId);
                                caption = localProjectData != null ? localProjectData.getCaption() : null;
                            } finally {
                                if (realm != null) {
                                    realm.close();
                                }
                            }

                            Intent intent = new Intent(getContext(), SchedulePostActivity.class);
                            intent.putExtra("projectId", theProjectId);
                            intent.putExtra("scheduledPostId", scheduledPostId);
                            if (caption != null) {
                                intent.putExtra("caption", caption);
                            }
                            // getContext() is the Activity passed to the constructor, which makes
                            // the cast below valid; the same animation resource is used for both
                            // halves of the transition.
                            getContext().startActivity(intent);
                            ((Activity) getContext()).overridePendingTransition(R.anim.show_from_bottom, R.anim.show_from_bottom);
                        }
                    });
                }
            });

            socialOverviewHeaderAdapter = new ProjectDetailsSectionHeaderAdapter(getContext(), "Social Overview");
            socialOverviewAdapter = new ProjectDetailsSocialOverviewAdapter(getContext(), projectId);

            shareHistoryHeaderAdapter = new ProjectDetailsSectionHeaderAdapter(getContext(), "Share History");
            shareHistoryAdapter = new ProjectDetailShareHistoryAdapter(getContext(), projectId);

            // Sections are passed in this order: project details, scheduled posts, then social
            // overview and share history, each preceded by its header adapter.
            adapter = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{
                    projectDetailsAdapter,
                    scheduledPostsAdapter,
                    socialOverviewHeaderAdapter,
                    socialOverviewAdapter,
                    shareHistoryHeaderAdapter,
                    shareHistoryAdapter});
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            TableViewDivider divider = new TableViewDivider();
            divider.setDividerColor(ResourcesUtils.getColor(getContext(), R.color.BrandrGrey));

            recyclerView.addItemDecoration(divider);
        }
    }

    /**
     * Only checks openedView; the constructor additionally applies the lastOpened time gate.
     */
    public static boolean canLaunchNew() {
        return (openedView == null);
    }

    /**
     * Convenience overload that closes the overlay on a link click and adds a link preview
     * fragment through the given fragment.
     */
    public static ProjectDetailView createIfCanLaunchNew(@NonNull final FragmentBase fragmentBase, @NonNull final String projectId, ImageView source, boolean isFeatured) {
        return createIfCanLaunchNew(fragmentBase.getActivity(), projectId, source, isFeatured, true, new ProjectDetailsAdapter.OnLinkPreviewImageClickListener() {
            @Override
            public void onLinkClicked(String linkElementId) {
                fragmentBase.addFragment(LinkPreviewFragment.create(linkElementId));
            }
        });
    }

    /**
     * Returns null while another overlay is open; a non-null result is still not shown if it came
     * within ANIM_DURATION of the last accepted open.
     */
    @Nullable
    public static ProjectDetailView createIfCanLaunchNew(Activity activity, @NonNull String projectId,
                                                         ImageView source, boolean isFeatured,
                                                         boolean closeOnLinkClicked,
                                                         @Nullable ProjectDetailsAdapter.OnLinkPreviewImageClickListener onLinkClickListener) {
        if (canLaunchNew()) {
            return new ProjectDetailView(activity, projectId, source, isFeatured, closeOnLinkClicked, onLinkClickListener);
        }
        return null;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean handled;

        // Back is acted on at key up only and consumed, so it does not reach the activity while
        // the overlay has focus.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            handled = true;
        } else {
            handled = super.onKeyPreIme(keyCode, event);
        }
        return handled;
    }

    @OnClick(R.id.btnClose)
    void close() {
        // Cleared before the exit animation so a new overlay can be launched while this one is
        // still leaving.
        openedView = null;

        clearFocus();

        // Shrinks back into the source only when its rectangle is known and dismissToSource is
        // set; otherwise the whole overlay slides down by its own height.
        if (imageOrigin != null && dismissToSource) {
            int[] position = new int[2];
            recyclerView.getLocationOnScreen(position);
            position[1] += getStatusBarHeight();

            // Same width ratio as the entrance, so the list ends covering the source image's
            // width.
            float scale = imageOrigin.width() / recyclerView.getWidth();

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(recyclerView, "scaleX", 1, scale);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(recyclerView, "scaleY", 1, scale);

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(recyclerView, "x", position[0], imageOrigin.left);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(recyclerView, "y", position[1], imageOrigin.top);

            final AnimatorSet world = new AnimatorSet();

            AnimatorSet set = new AnimatorSet();
            set.playTogether(scaleX, scaleY, animatorX, animatorY);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setDuration(ANIM_DURATION);

            ObjectAnimator bgScaleX = ObjectAnimator.ofFloat(bg, "scaleX", 1, imageOrigin.width() / bg.getWidth());
            ObjectAnimator bgScaleY = ObjectAnimator.ofFloat(bg, "scaleY", 1, imageOrigin.height() / bg.getHeight());

            ObjectAnimator bgAnimatorX = ObjectAnimator.ofFloat(bg, "x", 0, imageOrigin.left);
            ObjectAnimator bgAnimatorY = ObjectAnimator.ofFloat(bg, "y", 0, imageOrigin.top);

            AnimatorSet bgSet = new AnimatorSet();
            bgSet.playTogether(bgScaleX, bgScaleY, bgAnimatorX, bgAnimatorY);
            bgSet.setInterpolator(new AccelerateDecelerateInterpolator());
            bgSet.setDuration(ANIM_DURATION);

            // The close button leaves upward, while the overflow button and titles drop to the
            // overlay's bottom edge.
            ObjectAnimator positionCloseY = ObjectAnimator.ofFloat(btnClose, "y", btnClose.getY(), 0 - btnClose.getHeight());
            ObjectAnimator positionOverflowY = ObjectAnimator.ofFloat(btnOverflow, "y", btnOverflow.getY(), getHeight());
            ObjectAnimator positionTitleY = ObjectAnimator.ofFloat(titlesView, "y", titlesView.getY(), getHeight());

            AnimatorSet btnSet = new AnimatorSet();
            btnSet.playTogether(positionCloseY, positionOverflowY, positionTitleY);
            btnSet.setInterpolator(new OvershootInterpolator());
            btnSet.setDuration(ANIM_DURATION);

            world.playTogether(set, btnSet, bgSet);
            world.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                // detach() runs only when the animation ends; a cancelled animation leaves the
                // view attached.
                @Override
                public void onAnimationEnd(Animator animation) {
                    detach();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            world.start();
        } else {
            // Fallback exit: moves the overlay from y 0 to its own height, so it ends fully below
            // the visible area.
            ObjectAnimator animator = ObjectAnimator
                    .ofFloat(ProjectDetailView.this, "y", 0, getHeight());
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    detach();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }
    }

    private void detach() {
        // The parent check makes a second call harmless, e.g. a post success event after close()
        // already removed the view; removing the view triggers onDetachedFromWindow().
        ViewGroup parent = (ViewGroup) ProjectDetailView.this.getParent();
        if (parent != null) {
            parent.removeView(ProjectDetailView.this);
        }
        openedView = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Runs after removal from the window: nulls the injected views, then unregisters
        // everything the constructor registered.
        ButterKnife.reset(this);
        openedView = null;

        socialOverviewAdapter.detach();

        Bus.unregister(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(socialStatsFetchedReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(shareHistoryFetchedReceiver);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Regaining window focus, such as on return from SchedulePostActivity, reloads the
        // scheduled posts and redraws every section.
        if (hasWindowFocus) {
            scheduledPostsAdapter.refresh();
            adapter.notifyDataSetChanged();
        }
    }

    private BroadcastReceiver socialStatsFetchedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // A missing numStats extra reads as 0, which hides the Share History header.
            int numStats = bundle.getInt("numStats");

            shareHistoryHeaderAdapter.setHidden(numStats == 0);

            adapter.notifyDataSetChanged();
        }
    };

    private BroadcastReceiver shareHistoryFetchedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            adapter.notifyDataSetChanged();
        }
    };

    @OnClick(R.id.btnOverflow)
    void menu(View view) {
        // Roles are read fresh on each tap instead of reusing the constructor's values, so changes
        // since opening are reflected.
        boolean isOwner = false;
        boolean isAdmin = false;
        String featuredSectionId = null;

        isOwner = LocalProjectData.isCurrentUserOwner(projectId);

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            final LocalTeamData currentTeam = LocalTeamData.getCurrentTeam(realm);
            if (currentTeam != null) {
                isAdmin = LocalTeamData.isCurrentUserAdmin(currentTeam);
                featuredSectionId = LocalTeamData.getFeaturedSectionId(currentTeam);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Anchored to the tapped overflow button.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.inflate(R.menu.project_menu);

        // Delete shows for owners and admins; feature shows only for admins of a team with a
        // featured section, titled by the current isFeatured state.
        menu.getMenu().findItem(R.id.delete).setVisible(isOwner || isAdmin);
        menu.getMenu().findItem(R.id.feature).setVisible(isAdmin && featuredSectionId != null);
        menu.getMenu().findItem(R.id.feature).setTitle(isFeatured ? "Un-Feature" : "Feature this project");

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete: {
                        // Deletion goes through the local manager; the overlay then closes with
                        // the slide-down exit.
                        LocalProjectDataManager.delete(projectId);

                        // Skip the dismiss-to-source animation.
                        ProjectDetailView.this.imageOrigin = null;

                        // Get out of here.
                        ProjectDetailView.this.close();
                        break;
                    }

                    case R.id.feature: {
                        // The flag is flipped before the request finishes, so the menu title
                        // changes at once. If the request fails, the flag is reverted.
                        final boolean wasFeatured = isFeatured;
                        isFeatured = !isFeatured;

                        LocalFeedData.feature(projectId, isFeatured, null).continueWith(new Continuation<Boolean, Void>() {
                            @Override
                            public Void then(Task<Boolean> task) throws Exception {
                                Exception error = task.getError();
                                if (error != null) {
                                    Log.e("Error setting the feature status.", error);

                                    Toast.makeText(getContext(), "There was a problem featuring this project.", Toast.LENGTH_SHORT).show();

                                    isFeatured = wasFeatured;
                                }
                                return null;
                            }
                        });

                        break;
                    }
                }

                // Every item counts as handled.
                return true;
            }
        });
        menu.show();
    }

    /**
     * Returns the content view's top minus the top of the visible display frame, e.g. 80 and 24
     * give 56; used to shift screen coordinates before animating.
     */
    int getStatusBarHeight() {
        Rect rectangle = new Rect();
        Window window = mActivity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop =
                window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return contentViewTop - statusBarHeight;
    }

    /**
     * Must be set before close() runs to choose the slide-down exit.
     */
    public void setDismissToSource(boolean dismiss) {
        dismissToSource = dismiss;
    }

    /**
     * Bus handler for a successful post: removes the overlay at once without an exit animation and
     * leaves openedView cleared.
     */
    public void onEventMainThread(BusEvents.ProjectPostSuccessEvent event) {
        detach();
    }
}
