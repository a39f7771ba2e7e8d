/*
 * Builds the list rows of scheduled posts for one project. refresh reads the current team's
 * scheduled posts from the default Realm and keeps those whose project id matches projectId. When
 * the team flag asks for it, it keeps only the current user's posts, and it copies each kept post
 * into a plain ScheduledPost. The RecyclerView creates ScheduledPostHolder rows through the
 * one-argument onCreateViewHolder and binds each by position, showing the date, the time and up to
 * four network icons. Tapping a row passes that post's objectId to the listener given at
 * construction.
 */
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

import io.realm.Realm;
import io.realm.RealmList;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class ProjectDetailsScheduledPostsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    /**
     * Implemented by the owner of the list and called with the objectId of the tapped row.
     */
    public interface ProjectDetailScheduledPostClickListener {
        void scheduledPostSelected(String scheduledPostId);
    }

    private Context context;
    private String projectId;
    private ProjectDetailScheduledPostClickListener clickListener;
    /**
     * Snapshot built by refresh, in the order the Realm collection is iterated; indices in it are
     * the adapter positions. The constructor fills it, so it is not null once construction
     * finishes.
     */
    protected ArrayList<ScheduledPost> scheduledPosts;

    public ProjectDetailsScheduledPostsAdapter(Context context, String projectId, ProjectDetailScheduledPostClickListener clickListener) {
        this.context = context;
        this.projectId = projectId;
        this.clickListener = clickListener;
        // Loads the list at once so getItemCount has data before the first layout.
        refresh();
    }

    /**
     * Rebuilds scheduledPosts from scratch; it does not notify the RecyclerView itself, so rows
     * change on screen only after a notify call elsewhere.
     */
    public void refresh() {
        Realm realm = null;

        try{
            realm = Realm.getDefaultInstance();

            LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
            boolean showOnlyUsersScheduledPosts = LocalTeamData.showOnlyUserScheduledPosts(team);

            Collection<LocalScheduledPostData> scheduledPostCollection = LocalScheduledPostData.getCurrentlyScheduledPostsForTeam(realm, LocalTeamData.getCurrentTeam(realm));
            // Sized to the whole team collection, which is an upper bound because filtering can
            // only drop posts.
            scheduledPosts = new ArrayList<>(scheduledPostCollection.size());
            for (LocalScheduledPostData post : scheduledPostCollection) {
                if (post.getProject().getObjectId().equals(this.projectId)) {
                    boolean isCurrentUserPost = post.getUser().isCurrentUser();
                    boolean showPost = true;
                    // Example: with the team flag set, a post on this project by another user gets
                    // showPost false and is skipped; with the flag clear, every post on this
                    // project is kept.
                    if (showOnlyUsersScheduledPosts && !isCurrentUserPost) {
                        showPost = false;
                    }
                    if (showPost) {
                        // Values are copied out of the managed Realm objects because the instance
                        // is closed in the finally block, after which those objects can no longer
                        // be read.
                        ScheduledPost scheduledPost = new ScheduledPost();
                        scheduledPost.objectId = post.getObjectId();
                        scheduledPost.postDate = post.getPostDate();
                        scheduledPost.thumbnailUrl = post.getProject().getThumbnail345Url();
                        RealmList<LocalSocialAccountData> socialAccountDataRealmList = post.getSocialAccounts();
                        scheduledPost.socialAccountNames = new ArrayList<>(socialAccountDataRealmList.size());
                        for (LocalSocialAccountData socialAccountData : socialAccountDataRealmList) {
                            // Stores network identifiers, not account names;
                            // getResourceIdForNetwork matches these strings.
                            scheduledPost.socialAccountNames.add(socialAccountData.getNetwork());
                        }

                        scheduledPosts.add(scheduledPost);
                    }
                }
            }
        } finally {
            // The finally block runs even when a query throws, and the null check covers
            // getDefaultInstance itself failing.
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_details_scheduled_post_item, parent, false);
        return new ScheduledPostHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because rows come from the one-argument onCreateViewHolder.
        ScheduledPostHolder scheduledPostHolder = (ScheduledPostHolder)holder;
        scheduledPostHolder.setScheduledPost(scheduledPosts.get(position));
    }

    @Override
    public int getItemCount() {
        return scheduledPosts.size();
    }

    /**
     * Keeps the bound ScheduledPost so the click listener, set once in the constructor, reports
     * whichever post is bound at tap time after the row is recycled.
     */
    protected class ScheduledPostHolder extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tvTime;
        private ImageView ivNetwork1;
        private ScheduledPost scheduledPost;

        public ScheduledPostHolder(View itemView) {
            super(itemView);
            tvDate = (TextView)itemView.findViewById(R.id.tvDate);
            tvTime = (TextView)itemView.findViewById(R.id.tvTime);
            ivNetwork1 = (ImageView)itemView.findViewById(R.id.ivNetwork1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.scheduledPostSelected(scheduledPost.objectId);
                }
            });
        }

        public void setScheduledPost(ScheduledPost scheduledPost) {
            this.scheduledPost = scheduledPost;

            // Date and time use the device locale's medium date and short time formats, with "@"
            // before the time.
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
            tvDate.setText(dateFormat.format(scheduledPost.postDate));
            DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            tvTime.setText("@"+timeFormat.format(scheduledPost.postDate));

            // Up to four icons are filled in order from socialAccountNames, and each slot past the
            // count is set GONE so a recycled row does not keep icons from an earlier post.
            // Example: two networks show ivNetwork1 and ivNetwork2 and hide the other two; a fifth
            // network is not shown.
            int socialAccountCount = scheduledPost.socialAccountNames.size();
            if (socialAccountCount > 0) {
                ivNetwork1.setVisibility(View.VISIBLE);
                ivNetwork1.setImageResource(getResourceIdForNetwork(scheduledPost.socialAccountNames.get(0)));
            } else {
                ivNetwork1.setVisibility(View.GONE);
            }
            if (socialAccountCount > 1) {
                ImageView ivNetwork2 = (ImageView)itemView.findViewById(R.id.ivNetwork2);
                ivNetwork2.setVisibility(View.VISIBLE);
                ivNetwork2.setImageResource(getResourceIdForNetwork(scheduledPost.socialAccountNames.get(1)));
            } else {
                itemView.findViewById(R.id.ivNetwork2).setVisibility(View.GONE);
            }
            if (socialAccountCount > 2) {
                ImageView ivNetwork3 = (ImageView)itemView.findViewById(R.id.ivNetwork3);
                ivNetwork3.setVisibility(View.VISIBLE);
                ivNetwork3.setImageResource(getResourceIdForNetwork(scheduledPost.socialAccountNames.get(2)));
            } else {
                itemView.findViewById(R.id.ivNetwork3).setVisibility(View.GONE);
            }
            if (socialAccountCount > 3) {
                ImageView ivNetwork4 = (ImageView)itemView.findViewById(R.id.ivNetwork4);
                ivNetwork4.setVisibility(View.VISIBLE);
                ivNetwork4.setImageResource(getResourceIdForNetwork(scheduledPost.socialAccountNames.get(3)));
            } else {
                itemView.findViewById(R.id.ivNetwork4).setVisibility(View.GONE);
            }
        }

        /**
         * Maps a network string to its drawable by an exact, case-sensitive match; null or any
         * other string yields 0.
         */
        private int getResourceIdForNetwork(String network) {
            int retVal = 0;

            if (network != null) {
                if (network.equals("twitter")) {
                    retVal = R.drawable.stat_thumb_twitter;
                } else if (network.equals("facebook")) {
                    retVal = R.drawable.stat_thumb_facebook;
                } else if (network.equals("instagram")) {
                    retVal = R.drawable.stat_thumb_instagram;
                } else if (network.equals("facebook_page")) {
                    retVal = R.drawable.stat_thumb_pages;
                }
            }

            return retVal;
        }
    }

    /**
     * Plain copy of the fields a row needs, detached from Realm; thumbnailUrl is filled by refresh
     * but the holder does not read it.
     */
    protected class ScheduledPost {

        public String objectId;
        public Date postDate;
        public String thumbnailUrl;
        public ArrayList<String> socialAccountNames;
    }

}
