/*
 * Shows the list of filters for a project. setContext and onCreateView may run in either order,
 * and whichever finds both the project and the view present calls setFilters. setFilters builds a
 * FilterUiContext that posts filter events to the project. It reads the filter ids from
 * R.array.filters and installs a FilterAdapter on the list view.
 */
package com.jalnovik.androidstudioeditor.controller.filter;

import android.app.Fragment;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.Project;

public class FilterControlsFragment extends Fragment {
    protected Project project = null;
    protected View view = null;
    protected LayoutInflater inflater;

    public void setContext(@NonNull Project project) {
        this.project = project;

        if (view != null) {
            setFilters();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_filter_controls_fragment, container, false);
        this.view = view;
        this.inflater = inflater;

        if (project != null) {
            setFilters();
        }

        return view;
    }

    protected void setFilters() {
        FilterUiContext context = new FilterUiContext(getResources(), project);

        View filterListViewUncasted = view.findViewById(R.id.filter_controls_filter_list);
        if (filterListViewUncasted != null) {
            ListView filterListView = filterListViewUncasted instanceof ListView ? (ListView)filterListViewUncasted : null;
            if (filterListView != null) {
                FilterAdapter adapter = FilterAdapter.create(context, inflater, R.layout.editor_filter_item, getFilters());

                filterListView.setAdapter(adapter);
            }
        }

        // The adapter keeps its own reference to the inflater, so the fragment drops its field
        // once the adapter exists.
        inflater = null;
    }

    @StringRes
    protected int[] getFilters() {
        Resources resources = getResources();

        TypedArray filterList = resources.obtainTypedArray(R.array.filters);
        // Sized to every outer entry; entries without a resource id are skipped and keep the
        // default 0.
        int[] filters = new int[filterList.length()];
        for (int iii = 0; iii != filterList.length(); iii++) {
            int filterDataId = filterList.getResourceId(iii, -1);
            if (filterDataId == -1) {
                continue;
            }

            TypedArray filterData = resources.obtainTypedArray(filterDataId);

            int filter = filterData.getResourceId(0, -1);
            // An entry with no first item falls back to the empty-filter name string.
            if (filter == -1) {
                filter = R.string.filterEmptyName;
            }

            filters[iii] = filter;

            filterData.recycle();
        }

        filterList.recycle();

        return filters;
    }
}
