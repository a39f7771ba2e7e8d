/*
 * Control panel that shows the filter strip for the selected layer's project. On creation it marks
 * and scrolls to the project's current filter, and it writes the id of each tapped filter back to
 * the project.
 */
package com.dravitia.designforce.activity.editor.controls.filter;

import android.content.Context;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.editor.controls.ControlBaseView;
import com.dravitia.designforce.activity.editor.controls.NavigationBaseView;

public class FilterControlView extends ControlBaseView {

    @InjectView(R.id.filterList) FilterListView filterList;

    public FilterControlView(Context context, ProjectSelectedLayer layer) {
        super(context, layer);
        // filterList is already bound here because the base constructor ran ButterKnife.inject.
        filterList.selectFilter(getLayer().getProject().getFilter(), true);
        filterList.setFilterSelectListener(new FilterListView.FilterSelectListener() {
            @Override
            public void onFilterSelected(Filter filter) {
                getLayer().getProject().setFilter(filter.filterId);
            }
        });

        // Replaces the dark background that the base constructor set.
        setBackgroundColor(getResources().getColor(R.color.tw__transparent));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.filter_control_view;
    }

    @Override
    public NavigationBaseView getNavigationView() {
        // Each call builds a new navigation bar bound to the same layer.
        return new FilterNavigation(getContext(), getLayer());
    }
}
