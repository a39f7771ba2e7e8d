/*
 * Supplies a RecyclerView with exactly one row, an insight layout whose text view shows the string
 * passed to the constructor. The text is applied once, inside the holder's constructor, so binding
 * is a no-op and the single-argument creation method just forwards to the standard one.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitia.designforce.R;

public class Last7DaysInsightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleTypeRecyclerViewAdapter {


    // ============================================================================================
    // Variables.
    // ============================================================================================


    /** A context to retrieve resources and layout inflater. */
    @NonNull
    protected final Context context;

    /**
     * Final and passed to each holder at creation, so the shown insight can only change by
     * replacing the adapter.
     */
    protected final String insightText;


    // ============================================================================================
    // Constructors and Finalizers.
    // ============================================================================================


    public Last7DaysInsightAdapter(@NonNull final Context context, String insightText) {
        this.context = context;
        this.insightText = insightText;
    }


    // ============================================================================================
    // Overriden Methods.
    // ============================================================================================


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.last7_days_insight_item, parent, false);
        return new InsightHolder(itemView, insightText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // The view type 0 passed here has no effect, because the two-argument form never reads it.
        return onCreateViewHolder(parent, 0);
    }

    /**
     * No work per position: there is only one row and its text was set when the holder was made.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    // ============================================================================================
    // Classes
    // ============================================================================================


    /**
     * ViewHolder showing the insight text.
     */
    protected class InsightHolder extends RecyclerView.ViewHolder {

        private TextView tvInsight;

        /**
         * Finds tvInsight in the inflated layout and sets the text once; the layout must contain
         * that id, or setText fails on a null view.
         */
        public InsightHolder(final View itemView, String insightText) {
            super(itemView);

            tvInsight = (TextView) itemView.findViewById(R.id.tvInsight);
            tvInsight.setText(insightText);
        }
    }

}
