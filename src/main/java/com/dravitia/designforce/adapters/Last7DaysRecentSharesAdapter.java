/*
 * Shows the current team's top performing social posts in a RecyclerView, one row per post. The
 * constructor first reads the posts already stored in the default Realm. It then asks
 * LocalTeamData to refresh them for that team. When the refresh finishes, it reads the list again,
 * tells any listener, and redraws. refreshAndGetTeamId copies each stored post into a SocialPost,
 * so rows are bound from plain values after the Realm is closed. RecentSharesHolder picks each
 * row's counts, labels and network icon from the post's network string.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.common.models.local.LocalSocialPostData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.utils.KNumberUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Last7DaysRecentSharesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {
    @NonNull
    protected final Context context;
    /**
     * Replaced as a whole by refreshAndGetTeamId and never changed in place. It starts empty, so
     * getItemCount is 0 until a current team is found.
     */
    @NonNull private List<SocialPost> socialPosts = new ArrayList<>(0);
    /**
     * Read only when the refresh task completes. A listener set after that point hears nothing
     * about this load.
     */
    private OnLoadListener onLoadListener;

    public Last7DaysRecentSharesAdapter(@NonNull Context context) {
        this.context = context;

        // This first refreshAndGetTeamId call fills the list from what is already stored and
        // supplies the team id. With no current team, the id passed to the refresh is an empty
        // string.
        LocalTeamData.refreshTopPerformingPosts(refreshAndGetTeamId(), true).continueWithTask(new Continuation<Boolean, Task<Boolean>>() {
            @Override
            public Task<Boolean> then(Task<Boolean> task) throws Exception {
                // On failure the listener gets onError and the error is rethrown. The task from
                // continueWithTask then ends faulted, and the list keeps the posts read before the
                // refresh.
                Exception error = task.getError();
                if (error != null) {
                    if (onLoadListener != null) {
                        onLoadListener.onError();
                    }
                    throw error;
                }

                // This second read picks up whatever the refresh stored. The returned id is not
                // needed here.
                refreshAndGetTeamId();

                if (onLoadListener != null) {
                    onLoadListener.onLoad(true);
                }
                // The list field was replaced, so RecyclerView must be told to rebind. Otherwise
                // it keeps showing rows from the old list.
                notifyDataSetChanged();

                return null;
            }
        });
    }

    /**
     * Opens the default Realm, rebuilds socialPosts from the current team's top performing posts,
     * and returns the team's object id. With no current team it returns an empty string and leaves
     * socialPosts as it was. The finally block closes the Realm on every path, including the early
     * return and any exception.
     */
    @NonNull
    private String refreshAndGetTeamId() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            LocalTeamData team = LocalTeamData.getCurrentTeam(realm);
            if (team == null) {
                return "";
            }
            Collection<LocalSocialPostData> localSocialPosts = team.getTopPerformingSocialPosts();

            // Sized to the stored collection, so the new list holds one SocialPost per stored
            // post, in the collection's iteration order.
            socialPosts = new ArrayList<>(localSocialPosts.size());
            for (LocalSocialPostData localSocialPost : localSocialPosts) {
                socialPosts.add(new SocialPost(localSocialPost));
            }

            return team.getObjectId();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * The parent is passed only for layout params, with attachToRoot false, because RecyclerView
     * attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.last7_days_recent_shares_item, parent, false);
        return new RecentSharesHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecentSharesHolder recentSharesHolder = (RecentSharesHolder) holder;
        // position must be below getItemCount, which reads this same list.
        SocialPost socialPost = socialPosts.get(position);
        recentSharesHolder.configureWithLocalSocialPostData(socialPost);
    }

    @Override
    public int getItemCount() {
        return socialPosts.size();
    }

    /**
     * A plain copy of one stored post holding only ints and Strings. Binding a row therefore never
     * reads Realm objects after the instance that loaded them has been closed.
     */
    private static class SocialPost {
        private final int maximumReach;
        private final int likeCount;
        private final int repostCount;
        private final int commentCount;
        @Nullable private final String thumbnail345Url;
        @NonNull private final String username;
        @Nullable private final String network;
        @Nullable private final String profileUrl;

        private SocialPost(@NonNull LocalSocialPostData socialPost) {
            maximumReach = socialPost.getMaximumReach();
            likeCount = socialPost.getLikeCount();
            repostCount = socialPost.getRepostCount();
            commentCount = socialPost.getCommentCount();

            LocalProjectData project = socialPost.getProject();
            // A post with no project gets a null thumbnail, which later makes the row clear its
            // project image.
            thumbnail345Url = (project != null) ? project.getThumbnail345Url() : null;

            LocalSocialAccountData socialAccount = socialPost.getSocialAccount();
            if (socialAccount != null) {
                username = socialAccount.getUsername();
                network = socialAccount.getNetwork();
                profileUrl = socialAccount.getProfileUrl();
            } else {
                username = "";
                network = null;
                profileUrl = null;
            }
        }

        int getMaximumReach() {
            return maximumReach;
        }

        public int getLikeCount() {
            return likeCount;
        }

        int getRepostCount() {
            return repostCount;
        }

        int getCommentCount() {
            return commentCount;
        }

        @Nullable String getThumbnail345Url() {
            return thumbnail345Url;
        }

        @NonNull
        public String getUsername() {
            return username;
        }

        @Nullable
        public String getNetwork() {
            return network;
        }

        @Nullable
        public String getProfileUrl() {
            return profileUrl;
        }
    }

    /**
     * Non-static so it can reach the adapter's context for Picasso.
     */
    private class RecentSharesHolder extends RecyclerView.ViewHolder {
        private final ImageView ivProjectThumb;
        private final TextView tvAccountName, tvImpressions, tvEngagement1, tvEngagement1Label, tvEngagement2, tvEngagement2Label;
        private final ImageView ivProfileThumb, ivNetworkThumb;

        RecentSharesHolder(View itemView) {
            super(itemView);

            ivProjectThumb = (ImageView) itemView.findViewById(R.id.ivProjectThumb);
            tvAccountName = (TextView) itemView.findViewById(R.id.tv_account_name);
            tvImpressions = (TextView) itemView.findViewById(R.id.tv_impressions);
            tvEngagement1 = (TextView) itemView.findViewById(R.id.tv_engagement1);
            tvEngagement1Label = (TextView) itemView.findViewById(R.id.tv_engagement1_label);
            tvEngagement2 = (TextView) itemView.findViewById(R.id.tv_engagement2);
            tvEngagement2Label = (TextView) itemView.findViewById(R.id.tv_engagement2_label);
            ivProfileThumb = (ImageView) itemView.findViewById(R.id.iv_profile_thumb);
            ivNetworkThumb = (ImageView) itemView.findViewById(R.id.iv_network_thumb);
        }

        /**
         * "twitter", "instagram" and "facebook_page" choose their own labels, and any other
         * non-null network uses the facebook layout. A null network leaves the impression,
         * engagement and network icon views empty.
         */
        void configureWithLocalSocialPostData(SocialPost socialPost) {
            if (socialPost != null) {
                tvAccountName.setText(socialPost.getUsername());

                // Holders are reused across posts. A zero count, or a network with no matching
                // branch, writes nothing, so these views are blanked first or the previous post's
                // numbers and labels would stay visible.
                tvImpressions.setText("");
                tvEngagement1.setText("");
                tvEngagement1Label.setText("");
                tvEngagement2.setText("");
                tvEngagement2Label.setText("");
                // Cancelling stops an icon load started for an earlier post from landing on this
                // row after it is rebound.
                Picasso.with(context).cancelRequest(ivNetworkThumb);
                ivNetworkThumb.setImageDrawable(null);

                String socialNetwork = socialPost.getNetwork();
                if (socialNetwork != null) {

                    switch (socialNetwork) {
                        case "twitter":
                            configureForTwitter(socialPost);
                            break;
                        case "instagram":
                            configureForInstagram(socialPost);
                            break;
                        case "facebook_page":
                            configureForFacebookPage(socialPost);
                            break;
                        default:
                            configureForFacebook(socialPost);
                            break;
                    }
                }

                String thumbURL = socialPost.getThumbnail345Url();
                // A null or empty URL skips the load, and the image view is cleared.
                if ((thumbURL != null) && (thumbURL.length() > 0)) {
                    Picasso.with(context).load(thumbURL).into(ivProjectThumb);
                } else {
                    Picasso.with(context).cancelRequest(ivProjectThumb);
                    ivProjectThumb.setImageDrawable(null);
                }

                String profileUrl = socialPost.getProfileUrl();
                // Same empty check as the project image. While the profile image loads, the
                // nav_profile drawable is shown.
                if ((profileUrl != null) && (profileUrl.length() > 0)) {
                    Picasso.with(context).load(profileUrl).placeholder(R.drawable.nav_profile).into(ivProfileThumb);
                } else {
                    Picasso.with(context).cancelRequest(ivProfileThumb);
                    ivProfileThumb.setImageDrawable(null);
                }
            }
        }

        /**
         * Shows maximum reach as impressions, then likes and retweets in two slots, each written
         * only when above zero.
         */
        private void configureForTwitter(SocialPost socialPost) {
            tvImpressions.setText(KNumberUtils.displayStringForNumber(socialPost.getMaximumReach()));

            // Likes fill slot 1 when positive, which moves the second count into slot 2. With zero
            // likes the second count takes slot 1. For example, 0 likes and 3 retweets puts "3"
            // and "retweets" in slot 1, and slot 2 stays empty.
            TextView tvEngagement = tvEngagement1;
            TextView tvEngagementLabel = tvEngagement1Label;

            int likeCount = socialPost.getLikeCount();
            if (likeCount > 0) {
                tvEngagement1.setText(KNumberUtils.displayStringForNumber(likeCount));
                // A count of exactly 1 takes the singular label and larger counts the plural.
                tvEngagement1Label.setText(likeCount == 1 ? "like" : "likes");

                tvEngagement = tvEngagement2;
                tvEngagementLabel = tvEngagement2Label;
            }

            int repostCount = socialPost.getRepostCount();
            if (repostCount > 0) {
                tvEngagement.setText(KNumberUtils.displayStringForNumber(repostCount));
                tvEngagementLabel.setText(repostCount == 1 ? "retweet" : "retweets");
            }

            Picasso.with(context).load(R.drawable.stat_thumb_twitter).into(ivNetworkThumb);
        }

        /**
         * Uses the same slot rule as the twitter layout, with comments as the second count. For
         * example, 2 likes and 1 comment give "2" "likes" in slot 1 and "1" "comment" in slot 2.
         */
        private void configureForInstagram(SocialPost socialPost) {
            tvImpressions.setText(KNumberUtils.displayStringForNumber(socialPost.getMaximumReach()));

            TextView tvEngagement = tvEngagement1;
            TextView tvEngagementLabel = tvEngagement1Label;

            int likeCount = socialPost.getLikeCount();
            if (likeCount > 0) {
                tvEngagement1.setText(KNumberUtils.displayStringForNumber(likeCount));
                tvEngagement1Label.setText(likeCount == 1 ? "like" : "likes");

                tvEngagement = tvEngagement2;
                tvEngagementLabel = tvEngagement2Label;
            }

            int commentCount = socialPost.getCommentCount();
            if (commentCount > 0) {
                tvEngagement.setText(KNumberUtils.displayStringForNumber(commentCount));
                tvEngagementLabel.setText(commentCount == 1 ? "comment" : "comments");
            }

            Picasso.with(context).load(R.drawable.stat_thumb_instagram).into(ivNetworkThumb);
        }

        /**
         * Likes are labelled as reactions, and comments follow the same slot rule. So 1 like and 0
         * comments shows "1" "reaction" and leaves slot 2 blank.
         */
        private void configureForFacebookPage(SocialPost socialPost) {
            tvImpressions.setText(KNumberUtils.displayStringForNumber(socialPost.getMaximumReach()));

            TextView tvEngagement = tvEngagement1;
            TextView tvEngagementLabel = tvEngagement1Label;

            int likeCount = socialPost.getLikeCount();
            if (likeCount > 0) {
                tvEngagement1.setText(KNumberUtils.displayStringForNumber(likeCount));
                tvEngagement1Label.setText(likeCount == 1 ? "reaction" : "reactions");

                tvEngagement = tvEngagement2;
                tvEngagementLabel = tvEngagement2Label;
            }

            int commentCount = socialPost.getCommentCount();
            if (commentCount > 0) {
                tvEngagement.setText(KNumberUtils.displayStringForNumber(commentCount));
                tvEngagementLabel.setText(commentCount == 1 ? "comment" : "comments");
            }

            Picasso.with(context).load(R.drawable.stat_thumb_facebook).into(ivNetworkThumb);
        }

        /**
         * Used for every non-null network other than the three named ones. It shows the same
         * reaction and comment labels and the facebook icon as the page layout.
         */
        private void configureForFacebook(SocialPost socialPost) {
            tvImpressions.setText(KNumberUtils.displayStringForNumber(socialPost.getMaximumReach()));

            TextView tvEngagement = tvEngagement1;
            TextView tvEngagementLabel = tvEngagement1Label;

            int likeCount = socialPost.getLikeCount();
            if (likeCount > 0) {
                tvEngagement1.setText(KNumberUtils.displayStringForNumber(likeCount));
                tvEngagement1Label.setText(likeCount == 1 ? "reaction" : "reactions");

                tvEngagement = tvEngagement2;
                tvEngagementLabel = tvEngagement2Label;
            }

            int commentCount = socialPost.getCommentCount();
            if (commentCount > 0) {
                tvEngagement.setText(KNumberUtils.displayStringForNumber(commentCount));
                tvEngagementLabel.setText(commentCount == 1 ? "comment" : "comments");
            }

            Picasso.with(context).load(R.drawable.stat_thumb_facebook).into(ivNetworkThumb);
        }
    }
}
