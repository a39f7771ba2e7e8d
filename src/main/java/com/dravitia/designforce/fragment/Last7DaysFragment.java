/*
 * Shows a one-column list of sections for the last seven days: social stats built from weekly
 * summaries, an optional insight of the day, and top-performing recent shares, each under its own
 * header. The create method stores the summaries, and onFragmentSetup later builds one adapter per
 * section and joins them into a single combined adapter. The loading view is hidden once the
 * recent shares adapter reports a load or an error. While the fragment is started, the
 * MainActivity FAB is hidden, and pressing back shows it again.
 */
package com.dravitia.designforce.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.MainActivity;
import com.dravitia.designforce.adapters.CombinedRecycleViewAdapters;
import com.dravitia.designforce.adapters.Last7DaysHeaderAdapter;
import com.dravitia.designforce.adapters.Last7DaysInsightAdapter;
import com.dravitia.designforce.adapters.Last7DaysRecentSharesAdapter;
import com.dravitia.designforce.adapters.Last7DaysSocialStatsAdapter;
import com.dravitia.designforce.adapters.SingleTypeRecyclerViewAdapter;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.models.Insight;
import com.dravitia.designforce.common.models.InsightsManager;
import com.dravitia.designforce.common.models.WeeklySummary;
import com.dravitia.designforce.common.view.LoadingView;

public class Last7DaysFragment extends FragmentBase {
    @InjectView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @InjectView(R.id.loadingView)
    protected View loadingView;

    private RecyclerView.Adapter adapter;

    /**
     * Set only through setupWithData and read in onFragmentSetup, so it must be set before setup
     * runs, or the stats adapter receives null.
     */
    private WeeklySummary[] weeklySummaries;

    public Last7DaysFragment() {

    }

    /**
     * Preferred entry point: it builds the fragment and hands the array to setupWithData before
     * the fragment is shown.
     */
    public static Last7DaysFragment create(@NonNull WeeklySummary[] weeklySummaries) {

        Last7DaysFragment fragment = new Last7DaysFragment();

        fragment.setupWithData(weeklySummaries);

        return fragment;
    }

    @Override
    public boolean onBackPressed() {

        // The cast assumes the host is MainActivity; any other host throws ClassCastException here
        // and in onStart.
        MainActivity activity = (MainActivity) getActivity();
        // Restores the FAB that onStart hid before the base class handles the back press.
        activity.showFAB();

        return super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();

        MainActivity activity = (MainActivity) getActivity();
        activity.hideFAB();

    }


    //
    // FragmentBase
    //

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_last7_days;
    }

    @Override
    protected String onSetTitle() {
        return "Last 7 Days";
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {

        Context context = this.getContext();

        // This may be null, in which case the insight header and its adapter are both left out.
        Insight insight = InsightsManager.singleton().insightOfTheDay();

        Last7DaysHeaderAdapter socialStatsHeader = new Last7DaysHeaderAdapter(context, "Social Stats");
        Last7DaysHeaderAdapter insightHeader = new Last7DaysHeaderAdapter(context, "Insight");
        Last7DaysHeaderAdapter recentSharesHeader = new Last7DaysHeaderAdapter(context, "Top Performing");

        Last7DaysSocialStatsAdapter socialStatsAdapter = new Last7DaysSocialStatsAdapter(context, weeklySummaries);
        Last7DaysInsightAdapter insightAdapter = insight != null ? new Last7DaysInsightAdapter(context, insight.insight) : null;
        Last7DaysRecentSharesAdapter recentSharesAdapter = new Last7DaysRecentSharesAdapter(context);

        SingleTypeRecyclerViewAdapter[] adapters;

        // Each header comes directly before its content. The list has six adapters with an insight
        // (stats, insight, shares) and four without one.
        if (insight != null) {
            adapters = new SingleTypeRecyclerViewAdapter[] {
                    socialStatsHeader, socialStatsAdapter,
                    insightHeader, insightAdapter,
                    recentSharesHeader, recentSharesAdapter
            };
        } else {
            adapters = new SingleTypeRecyclerViewAdapter[] {
                    socialStatsHeader, socialStatsAdapter,
                    recentSharesHeader, recentSharesAdapter
            };
        }

        adapter = new CombinedRecycleViewAdapters(adapters);


        // A span count of 1 makes the grid lay out as a single-column list.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);

        // The loading view is hidden on load whatever hasLoaded is, and also on error, so it does
        // not stay visible after a failure.
        recentSharesAdapter.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad(boolean hasLoaded) {
                hideLoading();
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }

    private void hideLoading() {

        // Passing false hides the loading view.
        LoadingView.showLoadingView(Last7DaysFragment.this, null, loadingView, false);
    }

    //
    // Data
    //

    public void setupWithData(WeeklySummary[] weeklySummaries) {

        this.weeklySummaries = weeklySummaries;
    }

}
