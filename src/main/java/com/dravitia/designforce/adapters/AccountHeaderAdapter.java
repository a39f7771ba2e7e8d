/*
 * Shows one header row for a single user: profile picture, name, and post and share counts for the
 * current team. All data is read once, in the holder's constructor, from a Realm instance opened
 * and closed there. Binding does nothing, so a holder keeps what it showed when it was created.
 * The view-type overload of onCreateViewHolder hands off to the single-argument form that
 * CombinedRecycleViewAdapters calls.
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
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamJoinData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class AccountHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    private Context context;
    private String userId;

    public AccountHeaderAdapter(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }


    /**
     * Left empty because AccountHeaderHolder fills its views when it is constructed, not when it
     * is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // The view type is ignored because this adapter has only one kind of row.
       return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.account_header, parent, false);
        return new AccountHeaderHolder(view, userId);
    }

    @Override
    public int getItemCount() {
        // Always exactly one header row.
        return 1;
    }

    protected class AccountHeaderHolder extends RecyclerView.ViewHolder {
        private ImageView ivAccountProfile;
        private TextView tvAccountName;
        private TextView tvAccountStats;

        /**
         * Reads every value into plain locals inside the try block, then fills the views after the
         * Realm is closed. Realm-managed objects are not read once their instance is closed.
         */
        public AccountHeaderHolder(View itemView, String userId) {
            super(itemView);
            ivAccountProfile = (ImageView) itemView.findViewById(R.id.iv_account_profile);
            tvAccountName = (TextView) itemView.findViewById(R.id.tv_account_name);
            tvAccountStats = (TextView) itemView.findViewById(R.id.tv_account_stats);

            String name = "";
            String imageUrl = null;
            int profileImageNumber = 0;

            int projectCount = 0;
            int shareCount = 0;
            boolean hasTeamJoin = false;


            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                LocalUserData userData = LocalUserData.get(realm, userId);
                LocalTeamData teamData = LocalTeamData.getCurrentTeam(realm);

                // Stats appear only when there is a current team and a join record links that team
                // to this user. Otherwise hasTeamJoin stays false and the stats line is cleared
                // below.
                if (teamData != null) {
                    LocalTeamJoinData joinData = LocalTeamJoinData.getJoinForTeamAndUser(realm, teamData.getObjectId(), userId);
                    if (joinData != null) {
                        hasTeamJoin = true;
                        projectCount = joinData.getProjectCount();
                        shareCount = joinData.getShareCount();
                    }
                }

                // A missing user record leaves the name empty and image number 0, which selects
                // the first default image.
                if (userData != null) {
                    name = userData.getName();
                    imageUrl = userData.getProfileImageUrl();
                    profileImageNumber = userData.getProfileImageNumber();
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }


            // A null or empty URL falls through to the built-in default images.
            if (imageUrl != null && imageUrl.length() != 0) {
                // Load the user's profile image
                Picasso.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.nav_profile)
                        .into(ivAccountProfile);
            } else {
                // Load one of the default profile images
                int resourceId = UserFeedAdapter.DEFAULT_IMAGE_IDS[Math.min(profileImageNumber, UserFeedAdapter.DEFAULT_IMAGE_IDS.length - 1)];
                // The stored image number is capped at the last index of DEFAULT_IMAGE_IDS. For
                // example, 9 with five default images picks index 4.
                Picasso.with(context)
                        .load(resourceId)
                        .into(ivAccountProfile);
            }

            tvAccountName.setText(name);

            if (hasTeamJoin) {
                String postCount;
                // Singular only for exactly 1. For example, counts 1 and 3 give "1 Post・3 Shares",
                // and 0 gives "0 Posts".
                if (projectCount == 1) {
                    postCount = projectCount + " Post";
                } else {
                    postCount = projectCount + " Posts";
                }

                String shareCountS;
                if (shareCount == 1) {
                    shareCountS = shareCount + " Share";
                } else {
                    shareCountS = shareCount + " Shares";
                }

                tvAccountStats.setText(postCount + "・" + shareCountS);
            } else {
                // A user without a join record for the current team gets an empty stats line
                // rather than zero counts.
                tvAccountStats.setText("");
            }
        }
    }
}
