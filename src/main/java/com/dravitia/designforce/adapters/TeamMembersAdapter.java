/*
 * Lists the current team's members in a RecyclerView, one row per user id. The id array is read
 * from LocalTeamDataManager when the adapter is created and again on refreshData. Binding looks
 * each id up in the default Realm to get a name and a profile image, which Picasso loads. Tapping
 * a row reports the bound user id to the UserSelectedListener given at construction.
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
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class TeamMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleTypeRecyclerViewAdapter {

    private Context mContext;
    /**
     * A snapshot of member ids taken at construction; getItemCount and binding both index this
     * array, and it changes only through refreshData.
     */
    private String[] teamMemberIds = LocalTeamDataManager.getTeamMemberIds();
    private UserSelectedListener listener;

    public interface UserSelectedListener {
        void onUserSelected(String userId);
    }

    public TeamMembersAdapter(Context context, UserSelectedListener listener) {
        this.listener = listener;
        this.mContext = context;
    }

    /**
     * Replaces the snapshot only; no change notification is sent from here, so rows show the new
     * ids only once the adapter is notified or rebound.
     */
    public void refreshData() {
        teamMemberIds = LocalTeamDataManager.getTeamMemberIds();
    }

    @Override
    public TeamMemberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamMemberHolder (LayoutInflater.from(mContext).inflate(R.layout.team_member_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this general overload; it forwards to the typed one below and ignores
        // holders of any other type.
        if (holder instanceof TeamMemberHolder) {
            onBindViewHolder((TeamMemberHolder)holder, position);
        }
    }

    public void onBindViewHolder(TeamMemberHolder holder, int position) {

        // position must lie within teamMemberIds, which holds for positions below getItemCount.
        final String userId = teamMemberIds[position];
        String userName = "";
        String userProfileUrl = "";
        // Defaults for a user not stored locally: an empty name, no URL and image number zero.
        int userProfileImageNumber = 0;

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            LocalUserData localUserData = LocalUserData.get(realm, userId);
            if (localUserData != null) {
                userName = localUserData.getName();
                userProfileUrl = localUserData.getProfileImageUrl();
                userProfileImageNumber = localUserData.getProfileImageNumber();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Stored on the holder so its click listener reports the user bound now, not the one the
        // holder was first created for.
        holder.userId = userId;
        holder.tvUserName.setText(userName);
        if (userProfileUrl == null || userProfileUrl.length() == 0) {
            // Without a URL, a bundled default image is chosen by image number, capped at the last
            // index. Example: with four default ids, number 2 picks index 2 and number 9 picks
            // index 3.
            int resId = UserFeedAdapter.DEFAULT_IMAGE_IDS[Math.min(userProfileImageNumber,
                    UserFeedAdapter.DEFAULT_IMAGE_IDS.length - 1)];
            Picasso
                    .with(mContext)
                    .load(resId)
                    .into(holder.ivProfile);
        } else {
            Picasso
                    .with(mContext)
                    .load(userProfileUrl)
                    .into(holder.ivProfile);
        }

    }

    @Override
    public int getItemCount() {
        return teamMemberIds.length;
    }


    class TeamMemberHolder extends RecyclerView.ViewHolder {

        public ImageView ivProfile;
        public TextView tvUserName;
        public String userId;

        public TeamMemberHolder(View itemView) {
            super(itemView);
            ivProfile = (ImageView) itemView.findViewById(R.id.ivProfile);
            tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);

            // The listener is read from the adapter on each tap and gets the holder's current
            // userId, which is null if the row was never bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onUserSelected(userId);
                }
            });
        }
    }
}
