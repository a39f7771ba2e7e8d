/*
 * Supplies a RecyclerView with exactly one row, a header layout whose text view shows the string
 * given to the constructor. The text is written into the view when the holder is created, so
 * binding does nothing and both creation methods yield the same kind of holder.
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

public class Last7DaysHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SingleTypeRecyclerViewAdapter {


    // ============================================================================================
    // Variables.
    // ============================================================================================


    /** A context to retrieve resources and layout inflater. */
    @NonNull
    protected final Context context;

    /**
     * Final and handed to each holder created, so changing the header means building a new
     * adapter.
     */
    protected final String headerText;


    // ============================================================================================
    // Constructors and Finalizers.
    // ============================================================================================


    public Last7DaysHeaderAdapter(@NonNull final Context context, String headerText) {
        this.context = context;
        this.headerText = headerText;
    }


    // ============================================================================================
    // Overriden Methods.
    // ============================================================================================


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to the RecyclerView.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.last7_days_header, parent, false);
        return new Last7DaysHeaderHolder(itemView, headerText);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // Delegates with view type 0, which the two-argument form ignores anyway.
        return onCreateViewHolder(parent, 0);
    }

    /**
     * Empty because the holder set its text when it was constructed.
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
     * ViewHolder showing the header text.
     */
    protected class Last7DaysHeaderHolder extends RecyclerView.ViewHolder {

        private TextView tvHeader;

        /**
         * Looks up tvHeader in the inflated layout and sets its text once; if the layout lacked
         * that id, findViewById would return null and setText would throw.
         */
        public Last7DaysHeaderHolder(final View itemView, String headerText) {
            super(itemView);

            tvHeader = (TextView) itemView.findViewById(R.id.tvHeader);
            tvHeader.setText(headerText);
        }
    }

}
