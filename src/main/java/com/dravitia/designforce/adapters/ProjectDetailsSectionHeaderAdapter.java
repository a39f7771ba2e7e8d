/*
 * Supplies one section header row whose title is fixed at construction. The hidden flag set
 * through setHidden is applied to the title each time the row binds, so a change shows only once
 * the RecyclerView rebinds that row.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravitia.designforce.R;

public class ProjectDetailsSectionHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter{

    private Context mContext;
    private String mHeaderText;
    private boolean hidden;

    public ProjectDetailsSectionHeaderAdapter(Context context, String headerText) {
        this.mContext = context;
        this.mHeaderText = headerText;
    }

    /**
     * Only stores the flag; the title's visibility changes on the next bind of the row.
     */
    public void setHidden(boolean hidden){
        this.hidden = hidden;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectDetailsHeaderHolder headerHolder = (ProjectDetailsHeaderHolder) holder;
        headerHolder.refresh();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.project_details_section_header, parent, false);
        return new ProjectDetailsHeaderHolder(view, mHeaderText);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even when hidden; hiding sets the title GONE rather than
        // dropping the row.
        return 1;
    }

    protected class ProjectDetailsHeaderHolder extends RecyclerView.ViewHolder {

        private TextView tvHeaderTitle;

        public ProjectDetailsHeaderHolder(View itemView, String headerText) {
            super(itemView);

            tvHeaderTitle = (TextView)itemView.findViewById(R.id.tvHeaderTitle);
            tvHeaderTitle.setText(headerText);
        }

        /**
         * Reads the adapter's hidden field; GONE also removes the title's space from the layout.
         */
        public void refresh(){
            if(hidden){
                tvHeaderTitle.setVisibility(View.GONE);
            }
            else {
                tvHeaderTitle.setVisibility(View.VISIBLE);
            }
        }
    }
}
