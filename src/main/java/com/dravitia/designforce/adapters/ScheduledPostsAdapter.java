package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * ScheduledPostsAdapter is responsible for providing views for display in the UI, specifically the
 * scheduled posts list.
 */
public class ScheduledPostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements SingleTypeRecyclerViewAdapter {

  /**
   * Filled once in the constructor. It holds plain copies because the Realm is closed before the
   * constructor returns and its objects can no longer be read after that.
   */
  protected ArrayList<ScheduledPost> scheduledPosts;
  private Context context;


  protected class ScheduledPost {
    public Date postDate;
    public String thumbnailUrl;
    public ArrayList<String> socialAccountNames;
  }

  /**
   * Create a ScheduledPostsAdapter object. Gathers a list of posts currently scheduled for the
   * current team.
   *
   * @param context  The current context for operations.
   */
  public ScheduledPostsAdapter(Context context) {
    this.context = context;

    // Starts as null so the finally block closes the Realm only if getDefaultInstance returned
    // one.
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();

      final LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
      // When true, posts created by other team members are left out of the list.
      final boolean onlyShowUsersShares = LocalTeamData.showOnlyUserScheduledPosts(team);

      Collection<LocalScheduledPostData> localScheduledPosts =
          LocalScheduledPostData.getCurrentlyScheduledPostsForTeam(realm, LocalTeamData.getCurrentTeam(realm));

      // The capacity is an upper bound, because filtering can leave fewer posts than the query
      // returned.
      scheduledPosts = new ArrayList<>(localScheduledPosts.size());
      for (LocalScheduledPostData scheduledPost : localScheduledPosts) {
        // Each scheduled post needs a user, and below a project, or the loop throws.
        boolean isCurrentUserShare = scheduledPost.getUser().isCurrentUser();

        // If we should only show shares from the current user, skip shares created by other users
        if (onlyShowUsersShares && !isCurrentUserShare) {
          continue;
        }

        // Create/initialize the new post
        ScheduledPost post = new ScheduledPost();
        post.postDate = scheduledPost.getPostDate();
        post.thumbnailUrl = scheduledPost.getProject().getThumbnail345Url();
        RealmList<LocalSocialAccountData> accounts = scheduledPost.getSocialAccounts();

        // Holds the network identifier of each account, in account order. These are the values
        // getResourceIdForNetwork matches on.
        post.socialAccountNames = new ArrayList<>(accounts.size());
        for (LocalSocialAccountData account : accounts) {
          post.socialAccountNames.add(account.getNetwork());
        }

        scheduledPosts.add(post);
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return onCreateViewHolder(parent);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View scheduledPostView = LayoutInflater.from(context).inflate(
        R.layout.scheduled_post_item, parent, false);
    return new ScheduledPostHolder(scheduledPostView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ScheduledPostHolder postHolder = (ScheduledPostHolder) holder;
    postHolder.setScheduledPost(scheduledPosts.get(position));
  }

  @Override
  public int getItemCount() {
    return scheduledPosts.size();
  }

  /**
   * Creates a view holder for the scheduled post.
   */
  protected class ScheduledPostHolder extends RecyclerView.ViewHolder {
    private ImageView ivProject;
    private TextView tvDate;
    private TextView tvTime;
    private ImageView ivNetwork1;
    private ScheduledPost scheduledPost;

    public ScheduledPostHolder(View itemView) {
      super(itemView);

      ivProject = (ImageView) itemView.findViewById(R.id.ivAccountProfile);
      tvDate = (TextView) itemView.findViewById(R.id.tvDate);
      tvTime = (TextView) itemView.findViewById(R.id.tvTime);
      ivNetwork1 = (ImageView) itemView.findViewById(R.id.ivNetwork1);
    }

    public void setScheduledPost(ScheduledPost post) {
      scheduledPost = post;

      // A null or empty URL skips the load, and the image view is cleared instead.
      if (post.thumbnailUrl != null && post.thumbnailUrl.length() > 0) {
        Picasso.with(context)
            .load(post.thumbnailUrl)
            .into(ivProject);
      } else {
        Picasso.with(context).cancelRequest(ivProject);
        ivProject.setImageDrawable(null);
      }

      // Both formats follow the device's default locale.
      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
      tvDate.setText(dateFormat.format(post.postDate));

      DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
      // The time is shown with a leading "@".
      tvTime.setText("@" + timeFormat.format(post.postDate));

      final int networkCount = post.socialAccountNames.size();

      // At most four network icons are shown, and accounts beyond the fourth are ignored. Icons
      // without a matching account are hidden.
      if (networkCount > 0) {
        ivNetwork1.setVisibility(View.VISIBLE);
        ivNetwork1.setImageResource(getResourceIdForNetwork(post.socialAccountNames.get(0)));
      } else {
        ivNetwork1.setVisibility(View.GONE);
      }

      if (networkCount > 1) {
        // Icons two to four are looked up on every bind, while the first one is cached in the
        // constructor.
        ImageView ivNetwork2 = (ImageView) itemView.findViewById(R.id.ivNetwork2);
        ivNetwork2.setVisibility(View.VISIBLE);
        ivNetwork2.setImageResource(getResourceIdForNetwork(post.socialAccountNames.get(1)));
      } else {
        itemView.findViewById(R.id.ivNetwork2).setVisibility(View.GONE);
      }

      if (networkCount > 2) {
        ImageView ivNetwork3 = (ImageView) itemView.findViewById(R.id.ivNetwork3);
        ivNetwork3.setVisibility(View.VISIBLE);
        ivNetwork3.setImageResource(getResourceIdForNetwork(post.socialAccountNames.get(2)));
      } else {
        itemView.findViewById(R.id.ivNetwork3).setVisibility(View.GONE);
      }

      if (networkCount > 3) {
        ImageView ivNetwork4 = (ImageView) itemView.findViewById(R.id.ivNetwork4);
        ivNetwork4.setVisibility(View.VISIBLE);
        ivNetwork4.setImageResource(getResourceIdForNetwork(post.socialAccountNames.get(3)));
      } else {
        itemView.findViewById(R.id.ivNetwork4).setVisibility(View.GONE);
      }
    }

    /**
     * Gets the network icon for the given platform.
     *
     * @param networkName The network name (e.g. facebook, instagram, twitter).
     * @return The id of the drawable asset corresponding to the network, or 0 if the network name
     * is unknown.
     */
    private int getResourceIdForNetwork(String networkName) {
      // Stays 0 for a null or unrecognised name. The match is exact and case-sensitive.
      int result = 0;

      if (networkName != null) {
        if (networkName.equals("twitter")) {
          result = R.drawable.stat_thumb_twitter;
        } else if (networkName.equals("facebook")) {
          result = R.drawable.stat_thumb_facebook;
        } else if (networkName.equals("instagram")) {
          result = R.drawable.stat_thumb_instagram;
        } else if (networkName.equals("facebook_page")) {
          result = R.drawable.stat_thumb_pages;
        }
      }

      return result;
    }
  }
}
