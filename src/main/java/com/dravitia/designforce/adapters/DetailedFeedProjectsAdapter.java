/*
 * Feeds a detailed project feed. For each locally stored project, createProjectData builds a
 * DetailedProjectData snapshot holding the owner, caption, social stats and a flag for scheduled
 * posts. updateProjectData refreshes a snapshot in place, and onBindViewHolder hands it to a
 * ProjectItem holder that renders it into a card. Binding resizes the image to the project's
 * aspect ratio, then loads a cached image file or downloads one. Each asynchronous step checks
 * that the holder still shows the same snapshot, because a recycled holder can be rebound before
 * the work finishes.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.iface.OnProjectSelectedListener;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalProjectDataManager;
import com.dravitia.designforce.common.models.local.LocalStatsData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.view.CardView;
import com.dravitia.designforce.common.view.ProjectImageUtils;
import com.dravitia.designforce.utils.KDateUtils;
import com.dravitia.designforce.utils.KNumberUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.io.File;
import java.util.Date;

public class DetailedFeedProjectsAdapter  extends FeedProjectsAdapter<DetailedFeedProjectsAdapter.DetailedProjectData> {

  //region Constants

  private static final String TAG = "DFeedProjectsAdapter";

  //endregion

  //region Members

  @NonNull
  protected final OnProjectSelectedListener listener;

  //endregion

  //region Constructor

  public DetailedFeedProjectsAdapter(long feedId, @NonNull OnProjectSelectedListener listener) {
    super(feedId, null);

    this.listener = listener;
  }

  //endregion

  //region Parsing Methods

  @Override
  @NonNull
  protected DetailedProjectData createProjectData(@NonNull Realm realm, @NonNull LocalProjectData localProjectData) {
    // When the project has no owner, these empty strings and image number 0 are used. An empty URL
    // makes the holder show a default profile image.
    String ownerName = "";
    String ownerProfileImageUrl = "";
    int ownerImageNum = 0;
    LocalUserData localUserData = localProjectData.getOwner();
    if (localUserData != null) {
      ownerName = localUserData.getName();
      ownerProfileImageUrl = localUserData.getProfileImageUrl();
      ownerImageNum = localUserData.getProfileImageNumber();
    }

    //get the social stats
    int shares = -1;
    int impressions = 0;
    int engagements = 0;

    // Without team stats, shares stays -1, which hasSocialStats reads as having no stats, while
    // reach and engagements stay 0.
    LocalStatsData stats = localProjectData.getTeamSocialStats();
    if (stats != null) {
      shares = stats.getShareCount();
      impressions = stats.getMaxReach();
      engagements = stats.getEngagements();
    }

    String projectId = localProjectData.getObjectId();
    Date createdAt = localProjectData.getCreatedAt();
    String timeAgo = KDateUtils.timeAgoForDate(createdAt);
    String caption = LocalProjectDataManager.getCaption(realm, localProjectData, true);

    // The flag comes from scanning the team's scheduled posts; see hasScheduledPostsForProject.
    boolean showCalendar = hasScheduledPostsForProject(localProjectData);
    float imageAspectRatio = LocalProjectData.getImageAspectRatio(localProjectData);
    boolean isLink = LocalProjectData.isLink(localProjectData);

    return new DetailedProjectData(projectId, ownerName, ownerProfileImageUrl, ownerImageNum, timeAgo, caption, shares, impressions, engagements, showCalendar, imageAspectRatio, isLink);
  }

  @Override
  protected void updateProjectData(@NonNull DetailedProjectData projectData, @NonNull LocalProjectData localProjectData) {
    // Dropping the cached file means the next holder that takes this snapshot fetches the image
    // again rather than reusing the old file.
    projectData.imageFile = null;

    LocalUserData localUserData = localProjectData.getOwner();

    // Only the owner name and caption are refreshed, and only when an owner exists. Stats, time
    // ago, the calendar flag and the link flag keep the values they had at creation.
    if (localUserData != null) {
      projectData.ownerName = localUserData.getName();
      projectData.caption = localProjectData.getCaption();
    }
  }

  @Override
  protected void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull DetailedProjectData data) {
    // Holders of any other type are left untouched.
    if (holder instanceof ProjectItem) {
      ((ProjectItem) holder).setProject(data);
    }
  }

  //endregion

  //region 'SingleTypeRecyclerViewAdapter' Implementation

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    CardView cv = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.project_feed_item, parent, false);
    return new ProjectItem(cv, this.listener);
  }

  //endregion

  //region Private Methods

  private boolean hasScheduledPostsForProject(@NonNull LocalProjectData project) {
    // Holds the lock on the inherited teamScheduledPosts list while scanning it. A project with no
    // team falls back to counting only the current user's posts. The method returns true on the
    // first post for this project that passes the filter: a post by any user when the team setting
    // allows it, otherwise only a post whose user id equals the current user's. A post with a null
    // user id therefore counts only when all users' posts are shown.
    synchronized (teamScheduledPosts) {
      boolean showOnlyUsersScheduledPosts = true;
      LocalTeamData team = project.getTeam();
      if (team != null) {
        showOnlyUsersScheduledPosts = LocalTeamData.showOnlyUserScheduledPosts(team);
      }

      String projectId = project.getObjectId();
      String currentUserId = LocalUserData.getCurrentUserId();

      for (ScheduledPost scheduledPost : teamScheduledPosts) {
        if (projectId.equals(scheduledPost.getProjectId())) {
          String userId = scheduledPost.getUserId();

          if (!showOnlyUsersScheduledPosts || (userId != null && userId.equals(currentUserId))) {
            return true;
          }
        }
      }
      return false;
    }
  }

  //endregion

  //region ProjectData

  @SuppressWarnings("WeakerAccess")
  protected class DetailedProjectData extends FeedProjectsAdapter.ProjectData {

    //region Members

    @Nullable
    public File imageFile;
    /**
     * A share count of -1 marks a project without stats; see hasSocialStats.
     */
    public int shares = 0;
    public int reach = 0;
    public int engagements = 0;

    @NonNull
    public String ownerName;
    @NonNull
    public String ownerIconUrl; //profile image url
    public int ownerIconImageNum; //default profile image index

    @NonNull
    public String timeAgo;

    public String caption;
    public boolean showCalendar;
    public float imageAspectRatio;

    public boolean isLink;

    //endregion

    //region Constructors

    public DetailedProjectData(@NonNull String projectId,
                                 @NonNull String  ownerName,
                                 @NonNull String ownerIconUrl,
                                 int ownerIconImageNum,
                                 @NonNull String timeAgo,
                                 String caption,
                                 int shares,
                                 int reach,
                                 int engagements,
                                 boolean showCalendar,
                               float imageAspectRatio,
                               boolean isLink) {
      super(projectId);

      this.ownerName = ownerName;
      this.ownerIconUrl = ownerIconUrl;
      this.ownerIconImageNum = ownerIconImageNum;
      this.timeAgo = timeAgo;
      this.caption = caption;
      this.shares = shares;
      this.reach = reach;
      this.engagements = engagements;
      this.showCalendar = showCalendar;
      this.imageAspectRatio = imageAspectRatio;
      this.isLink = isLink;
    }

    //endregion

    //region Public Methods

    public boolean hasSocialStats() {
      // Any share count other than the -1 marker counts as having stats, including 0.
      return shares == -1 ? false : true;
    }

    //endregion

    //region Getters

    @SuppressWarnings("WeakerAccess")
    public int getShares() {
      return shares;
    }

    @SuppressWarnings("WeakerAccess")
    public int getReach() {
      return reach;
    }

    @SuppressWarnings("WeakerAccess")
    public int getEngagements() {
      return engagements;
    }

    //endregion
  }

  //endregion

  //region 'ProjectItem' Holder

  public class ProjectItem extends RecyclerView.ViewHolder {

    //region Members

    public TextView tvOwnerName;
    public TextView tvCaption;
    public ImageView image;
    protected View socialStatsView;
    public ImageView calendarIcon;

    public ImageView ivPostDesigner;
    public TextView tvPostTimeAgo;

    protected TextView sharesText;
    protected TextView reachText;
    protected TextView engagementsText;

    public View linkView;

    /**
     * The snapshot this holder currently shows. Async callbacks compare against it by identity and
     * drop results meant for an earlier binding.
     */
    @Nullable
    protected DetailedProjectData projectData;
    OnProjectSelectedListener listener;

    //endregion

    //region Constructor

    public ProjectItem(CardView cv, OnProjectSelectedListener l) {
      super(cv);

      this.listener = l;

      image = (ImageView) cv.findViewById(R.id.image);
      tvOwnerName = (TextView) cv.findViewById(R.id.tvOwnerName);
      ivPostDesigner = (ImageView) cv.findViewById(R.id.ivPostDesigner);
      tvPostTimeAgo = (TextView) cv.findViewById(R.id.tvPostTimeAgo);
      tvCaption = (TextView) cv.findViewById(R.id.tvCaption);
      socialStatsView = cv.findViewById(R.id.project_feed_social_stats_layout);
      sharesText = (TextView) cv.findViewById(R.id.project_feed_shares_text);
      reachText = (TextView) cv.findViewById(R.id.project_feed_reach_text);
      engagementsText = (TextView) cv.findViewById(R.id.project_feed_engagement_text);
      calendarIcon = (ImageView) cv.findViewById(R.id.calendarIcon);
      linkView = cv.findViewById(R.id.link_image);

      // Clicks before the first bind are ignored, since no snapshot is set yet.
      image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (projectData!=null){
            ProjectItem.this.listener.onProjectSelected(projectData.projectId, image, false);
          }
        }
      });

      tvOwnerName.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (projectData!=null){
            ProjectItem.this.listener.onUserSelected(LocalProjectData.getOwnerId(projectData.projectId));
          }
        }
      });

      // No snapshot is set at construction, so this always hides the icon until setProject runs.
      calendarIcon.setVisibility(projectData != null && projectData.showCalendar ? View.VISIBLE : View.GONE);
    }

    //endregion

    //region Public Methods

    public void setProject(@NonNull final DetailedProjectData projectData) {
      final Context context = image.getContext();

      // Image, owner and time are only reloaded when a different snapshot arrives, so rebinding
      // the same object does not restart downloads. Caption, stats and icons below are refreshed
      // on every bind.
      if (this.projectData != projectData) {
        this.projectData = projectData;

        // Resize the image view first.
        final Task<Void> setHeightTask = UiUtils.getImageWidthAsync(image).continueWith(new Continuation<Integer, Void>() {
          @Override
          public Void then(@NonNull Task<Integer> task) throws Exception {
            // Rethrowing keeps the task faulted, which the cached-file branch then logs.
            if (task.isFaulted()) {
              throw task.getError();
            }

            Integer width = task.getResult();
            if ((width != null) && (ProjectItem.this.projectData == projectData)) {
              // Set the layout params.
              ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
              // Height follows the aspect ratio, so a ratio of 1.25 on an 800 px wide image gives
              // 1000 px.
              layoutParams.height = (int)(projectData.imageAspectRatio * width);
              image.setLayoutParams(layoutParams);
            }

            return null;
          }
        });

        // The old image is cleared at once, so a recycled holder does not keep showing the
        // previous project while the new one loads.
        image.setImageDrawable(null);

        //  Either set the image or asynchronously download the image.
        if ((projectData.imageFile != null) && projectData.imageFile.exists()) {
          final File imageFile = projectData.imageFile;
          // With a cached file, the image is loaded once the resize step has finished, even if
          // that step failed.
          setHeightTask.continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(@NonNull Task<Void> task) throws Exception {
              if (task.isFaulted()) {
                Log.e(TAG, "Failed to set the project image view's height.", task.getError());
              }

              safeLoadProjectImage(projectData, imageFile);

              return null;
            }
          });
        } else {
          // The download runs independently of the resize task. A file that is found is cached on
          // the snapshot so later holders skip the download; when the task failed, its result is
          // null and nothing is loaded.
          ProjectImageUtils.downloadFileForImageWidth(projectData.projectId, image).continueWith(new Continuation<File, Void>() {
            @Override
            public Void then(@NonNull Task<File> task) throws Exception {
              if (task.isFaulted()) {
                Log.e(TAG, "Failed to find a file for the project " + projectData.projectId);
              }

              File imageFile = task.getResult();
              if ((imageFile != null) && (imageFile.exists())) {
                projectData.imageFile = imageFile;
                safeLoadProjectImage(projectData, imageFile);
              }

              return null;
            }
          });
        }

        // Set the owner image and name.
        tvOwnerName.setText(projectData.ownerName);
        // A non-empty URL loads the remote profile image with a placeholder. Otherwise the stored
        // image number picks a default drawable, clamped to the last entry: number 9 with six
        // defaults uses index 5.
        if (projectData.ownerIconUrl.length() != 0){
          Picasso.with(context)
                  .load(projectData.ownerIconUrl)
                  .placeholder(R.drawable.nav_profile)
                  .into(ivPostDesigner);
        }else{
          int resId = UserFeedAdapter.DEFAULT_IMAGE_IDS[Math.min(projectData.ownerIconImageNum, UserFeedAdapter.DEFAULT_IMAGE_IDS.length -1)];
          Picasso.with(context)
                  .load(resId)
                  .into(ivPostDesigner);
        }
        tvPostTimeAgo.setText(projectData.timeAgo);
      }

      if (projectData.caption != null && projectData.caption.length() > 0) {
        // Set the User Caption
        tvCaption.setVisibility(View.VISIBLE);
        tvCaption.setText(projectData.caption);
      } else {
        tvCaption.setVisibility(View.GONE);
      }

      // Set social stats text and make them visible if they exist.
      if (projectData.hasSocialStats()) {
        socialStatsView.setVisibility(View.VISIBLE);

        setText(sharesText, projectData.getShares());
        setText(reachText, projectData.getReach());
        setText(engagementsText, projectData.getEngagements());
      } else {
        // INVISIBLE rather than GONE keeps the stats row's space, so the card layout stays the
        // same with or without stats.
        socialStatsView.setVisibility(View.INVISIBLE);
      }

      //Show schedule icon only if there is a scheduled post for this project
      calendarIcon.setVisibility(projectData.showCalendar ? View.VISIBLE : View.GONE);

      linkView.setVisibility(projectData.isLink ? View.VISIBLE : View.GONE);
    }

    //endregion

    //region Private Methods

    private void safeLoadProjectImage(@NonNull final DetailedProjectData projectData, @NonNull final File imageFile) {
      // Loading is skipped when the holder was rebound to another snapshot before the file was
      // ready.
      if (this.projectData == projectData) {
        ProjectImageUtils.setImageAsync(imageFile, image);
      }
    }

    private void setText(@NonNull TextView textView, int count) {
      textView.setText(KNumberUtils.displayStringForNumber(count));
    }

    //endregion
  }

  //endregion
}
