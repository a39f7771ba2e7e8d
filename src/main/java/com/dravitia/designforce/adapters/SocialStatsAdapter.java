/*
 * Shows an optional header card with a three-week graph of the current team's social stats and a
 * switch between all posts and the user's own posts. The adapter has one item when
 * LocalTeamData.showStats was true at construction and none otherwise. Its holder reads weekly
 * totals from Realm, turns them into the map format ConeGraphView takes, and stores the latest
 * summaries in the shared weeklySummaries field, so a tap on the card can pass them to the click
 * listener. Menu choices are only reported to the listener; the shown mode changes when
 * setPostsMode receives a new value, which rebinds the card.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.WeeklySummary;
import com.dravitia.designforce.common.models.local.LocalStatsData;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.view.ConeGraphView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SocialStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter
{
    private Context context;
    private WeeklySummary[] weeklySummaries;
    /**
     * 0 shows all posts and 1 limits the graph to the current user's posts; the label reads My
     * Posts for any value other than 0, but only 1 adds the author filter.
     */
    private int postsMode;
    /**
     * Read once in the constructor, so a later change in LocalTeamData.showStats does not add or
     * remove the card.
     */
    private boolean showStats;
    /**
     * Read once in the constructor and used for the post-visibility check and the three-week
     * fetch.
     */
    private String currentTeamId;

    public interface SocialStatsClickListener
    {
       void onAllPostsClicked();
       void onMyPostsClicked();
       void onSocialStatsClicked(WeeklySummary[] weeklySummaries);
    };

    public SocialStatsAdapter(Context context, SocialStatsClickListener clickListener, int postsMode) {
        this.context = context;
        this.clickListener = clickListener;
        this.postsMode = postsMode;
        this.showStats = LocalTeamData.showStats();

        // The Realm is opened only to read the team id and is closed in finally, also when the
        // read throws.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            currentTeamId = LocalTeamData.getCurrentTeamId(realm);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.social_stats_item, parent, false);
        // Full span stretches the card across every column of a StaggeredGridLayoutManager; the
        // inflated layout params are copied so sizes set in XML are kept.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams());
        layoutParams.setFullSpan(true);
        view.setLayoutParams(layoutParams);
        return new SocialStatsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialStatsHolder socialStatsHolder = (SocialStatsHolder) holder;
        // A rebind, for example after setPostsMode, relabels the button and recomputes the graph
        // from stored stats without fetching again.
        socialStatsHolder.configurePostsButton();
        socialStatsHolder.updateGraph();
    }

    @Override
    public int getItemCount()
    {
        return showStats ? 1 : 0;
    }

    public void setPostsMode(int postsMode) {
        int oldMode = this.postsMode;
        this.postsMode = postsMode;
        // Rebinding only on a real change avoids rereading Realm and redrawing the graph when the
        // same mode is set again.
        if (oldMode != postsMode) {
            notifyDataSetChanged();
        }
    }

    protected class SocialStatsHolder extends RecyclerView.ViewHolder {

        private ConeGraphView graphView;
        private View whosePostsButton;
        private TextView whosePostsLabel;
        private ImageView whosePostsArrow;


        protected SocialStatsHolder(View root) {
            super(root);

            graphView = itemView.findViewById(R.id.graphView);
            whosePostsButton = itemView.findViewById(R.id.whosePostsButton);
            whosePostsLabel = itemView.findViewById(R.id.whosePostsLabel);
            whosePostsArrow = itemView.findViewById(R.id.whosePostsArrow);
            // Users who may not see team posts get no arrow and no menu, so the label cannot be
            // switched from the card.
            boolean canSeeTeamPosts = LocalTeamData.canSeeTeamPosts(currentTeamId);
            whosePostsArrow.setVisibility( canSeeTeamPosts ? View.VISIBLE : View.GONE);
            if (canSeeTeamPosts) {
                whosePostsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        menu(view);
                    }
                });
            }

            // The label is set and a stats fetch starts as soon as the holder exists, before its
            // first bind.
            configurePostsButton();
            updateGraphData();
            // Because weeklySummaries belongs to the adapter, a tap passes the summaries of the
            // graph most recently computed by any of its holders.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onSocialStatsClicked(weeklySummaries);
                }
            });
        }

        private void configurePostsButton(){
            if (postsMode == 0) {
                whosePostsLabel.setText("All Posts");
            } else {
                whosePostsLabel.setText("My Posts");
            }
        }

        private void updateGraphData() {
            // When the fetch finishes without error the graph is rebuilt from Realm; an error is
            // rethrown, so the continuation's task fails and the graph keeps its earlier data.
            LocalTeamData.getTeam3WeeksStats(currentTeamId, true).continueWith(new Continuation<Boolean, Boolean>() {
                @Override
                public Boolean then(Task<Boolean> task) throws Exception {

                    Exception exception = task.getError();
                    if (exception != null) {
                        throw new Exception(exception.getLocalizedMessage());
                    }

                    updateGraph();
                    return true;
                }
            });
        }

        private void updateGraph() {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                // A new array on every call, so a summaries array already handed to the click
                // listener is not changed afterwards.
                weeklySummaries = new WeeklySummary[3];


                String teamId = LocalTeamData.getCurrentTeamId(realm);
                String authorId = null;
                // In mode 1 the author id limits the stats to the current user's posts; in any
                // other mode a null author id is passed.
                if (postsMode == 1) {
                    authorId = LocalUserData.getCurrentUserId(realm);
                }

                Date today = new Date();
                long oneWeekInMS = 1000 * 60 * 60 *24 * 7;
                long oneDayInMS = 1000 * 60 * 60 * 24;
                // Starting 21 days back, each pass covers the week beginning one day after the
                // previous end. With today as day 0, week 0 spans day -20 to day -14, week 1 day
                // -13 to day -7 and week 2 day -6 to today.
                long currentTimeInMS = today.getTime() - (3 * oneWeekInMS);

                for (int week = 0; week < 3; week++) {
                    Date startDate = new Date(currentTimeInMS + oneDayInMS);
                    currentTimeInMS = currentTimeInMS + oneWeekInMS;
                    Date endDate = new Date(currentTimeInMS);

                    Object [] statsObjects = LocalTeamData.getSocialStatsDataForTeamIdBetweenDates(realm, teamId, startDate, endDate, authorId).toArray();

                    int reach = 0;
                    int engagement = 0;
                    int shares = 0;

                    // Weeks with no stats rows keep zero totals; otherwise share counts, max reach
                    // and engagements are summed over every row of the week.
                    if (statsObjects.length > 0) {
                        LocalStatsData[] localStatsDatas = Arrays.copyOf(statsObjects, statsObjects.length, LocalStatsData[].class);
                        for (int i = 0; i < localStatsDatas.length; i++) {
                            LocalStatsData data = localStatsDatas[i];
                            shares = shares + data.getShareCount();
                            reach = reach + data.getMaxReach();
                            engagement = engagement + data.getEngagements();
                        }
                    }

                    WeeklySummary summary = new WeeklySummary(startDate, reach, engagement, shares);
                    weeklySummaries[week] = summary;
                }

                HashMap dataDict = graphDataFromWeeklySummaries(weeklySummaries);

                graphView.setGraphHashMap(dataDict);


            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

        /**
         * Builds the map ConeGraphView takes: data is a list with one entry per week holding its
         * xCategory label and yValues list, and axis names the x axis Date and lists one color and
         * name entry per y series, in the order Shares, Potential Impressions, Engangements.
         */
        private HashMap graphDataFromWeeklySummaries(WeeklySummary[] weeklySummaries) {
            HashMap dataDict = new HashMap();

            ArrayList<HashMap> dataArray = new ArrayList<HashMap>();
            for(WeeklySummary summary : weeklySummaries) {
                HashMap weekDict = new HashMap();
                weekDict.put("xCategory", summary.dateString());
                List<Integer> yArray = Arrays.asList(summary.posts, summary.reach, summary.engagements);
                weekDict.put("yValues", yArray);

                dataArray.add(weekDict);
            }
            dataDict.put("data", dataArray);

            ArrayList<HashMap> yAxisArray = new ArrayList<HashMap>();

            HashMap sharesHash = new HashMap();
            sharesHash.put("color", "#008DCF");
            sharesHash.put("name", "Shares");
            yAxisArray.add(sharesHash);

            HashMap impressionHash = new HashMap();
            impressionHash.put("color", "#90479B");
            impressionHash.put("name", "Potential Impressions");
            yAxisArray.add(impressionHash);

            HashMap engagementHash = new HashMap();
            engagementHash.put("color", "#ED145B");
            engagementHash.put("name", "Engangements");
            yAxisArray.add(engagementHash);

            HashMap axisDict = new HashMap();
            axisDict.put("x", "Date");
            axisDict.put("y", yAxisArray);
            dataDict.put("axis", axisDict);

            return dataDict;
        }

        void menu(View v) {
            // Shown only when canSeeTeamPosts was true for this holder; every click returns true,
            // unknown items included, so the menu treats it as handled.
            PopupMenu menu = new PopupMenu(context, v);
            menu.inflate(R.menu.social_stats_menu);
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.allPosts:
                            clickListener.onAllPostsClicked();
                            break;
                        case R.id.myPosts:
                            clickListener.onMyPostsClicked();
                            break;
                        default:
                            break;

                    }
                    return true;
                }
            });
            menu.show();
        }
    }

    @NonNull
    final SocialStatsClickListener clickListener;
}
