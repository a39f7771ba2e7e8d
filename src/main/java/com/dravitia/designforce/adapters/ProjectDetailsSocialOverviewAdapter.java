/*
 * Shows one row with a project's social stats: shares, reach and engagements. The holder reads the
 * project's team stats from the default Realm once, in its constructor, then fills the row and
 * sends the sum of the three counts as a local broadcast. Binding does not reload anything, so
 * newer numbers appear only in a newly created holder.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalStatsData;
import com.dravitia.designforce.utils.KNumberUtils;

import io.realm.Realm;

public class ProjectDetailsSocialOverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    private Context mContext;
    private String mProjectId;
    private boolean hasStats = false;
    private boolean attached = true;

    public ProjectDetailsSocialOverviewAdapter(Context context, String projectId) {
        mContext = context;
        mProjectId = projectId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_details_social_overview_item, parent, false);
        return new ProjectDetailsSocialOverviewHolder(view, mProjectId);
    }

    @Override
    public int getItemCount() {
        // One fixed row per adapter.
        return 1;
    }

    public void detach() {
        attached = false;
    }

    protected class ProjectDetailsSocialOverviewHolder extends RecyclerView.ViewHolder {

        private String mProjectId;
        private View statsContainer;
        private TextView tvShares;
        private TextView tvImpressions;
        private TextView tvEngagements;
        private TextView tvNoPosts;

        /**
         * The project id is passed in by the adapter when the holder is created.
         */
        public ProjectDetailsSocialOverviewHolder(View itemView, String projectId) {
            super(itemView);

            mProjectId = projectId;
            statsContainer = itemView.findViewById(R.id.statsContainer);
            tvShares = (TextView) itemView.findViewById(R.id.project_details_shares_text);
            tvImpressions = (TextView) itemView.findViewById(R.id.project_details_reach_text);
            tvEngagements = (TextView) itemView.findViewById(R.id.project_details_engagements_text);
            tvNoPosts = (TextView) itemView.findViewById(R.id.tvNoPosts);

            // Both panes start hidden, and only setStats reveals one of them, so with no stats
            // record the row stays blank.
            statsContainer.setVisibility(View.GONE);
            tvNoPosts.setVisibility(View.GONE);

            setStats();
        }

        private void setStats() {
            Realm realm = null;

            try {
                realm = Realm.getDefaultInstance();
                LocalProjectData project = LocalProjectData.get(realm, mProjectId);
                // The result of LocalProjectData.get is used without a null check, so the project
                // must already exist in Realm when the holder is created.
                LocalStatsData stats = project.getTeamSocialStats();
                if (stats != null) {
                    setStats(stats.getShareCount(), stats.getMaxReach(), stats.getEngagements());
                    // Example: 3 shares, 10 reach and 2 engagements broadcast numStats 15; a
                    // missing stats record broadcasts 0, the same sum as all counts being zero.
                    notifyStatsReturned(stats.getShareCount() + stats.getMaxReach() + stats.getEngagements());
                } else {
                    notifyStatsReturned(0);
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

        private void notifyStatsReturned(int numStats) {
            // The action comes from a string resource; receivers match that action and read the
            // int extra "numStats".
            Intent intent = new Intent(mContext.getString(R.string.notification_social_overview_got_stats));
            intent.putExtra("numStats", numStats);
            LocalBroadcastManager.getInstance(App.getContext()).sendBroadcast(intent);
        }

        protected void setStats(int shares, int impressions, int engagements) {
            // If all three counts are zero, the no-posts text shows instead of the numbers; any
            // non-zero count shows all three.
            if (shares == 0 && impressions == 0 && engagements == 0) {
                tvNoPosts.setVisibility(View.VISIBLE);
                statsContainer.setVisibility(View.GONE);
            } else {
                tvNoPosts.setVisibility(View.GONE);
                statsContainer.setVisibility(View.VISIBLE);
                setText(tvShares, shares);
                setText(tvImpressions, impressions);
                setText(tvEngagements, engagements);
            }

            hasStats = true;
        }

        protected void setText(@NonNull TextView textView, int stat) {
            // Formatting of each count is left to KNumberUtils.displayStringForNumber.
            String textValue = KNumberUtils.displayStringForNumber(stat);
            textView.setText(textValue);
        }

    }

}
