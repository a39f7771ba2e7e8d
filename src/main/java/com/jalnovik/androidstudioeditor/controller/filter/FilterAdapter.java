/*
 * Supplies a list with one row per filter. create turns an array of filter string ids into
 * FilterButtonSelect entries, in the same order, so positions match the input. Each entry's
 * display name comes from Filter.getFilterName and its preview drawable from a scan of
 * R.array.filters. getView reuses a recycled row when given one, otherwise inflates the row
 * layout. It then hands the row to the entry at that position, which binds image, name and click
 * listener.
 */
package com.jalnovik.androidstudioeditor.controller.filter;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.filters.Filter;

public class FilterAdapter extends BaseAdapter {
    protected final LayoutInflater layoutInflater;
    protected final int resource;
    protected final FilterButtonSelect[] filters;

    public static FilterAdapter create(FilterUiContext filterUiContext, LayoutInflater layoutInflater, int resource, @StringRes int[] filters) {
        FilterButtonSelect[] filterButtonSelects = new FilterButtonSelect[filters.length];
        for (int iii = 0; iii != filters.length; iii++) {
            int filter = filters[iii];

            String name = Filter.getFilterName(filterUiContext.resources, filter);
            int drawableId = getDrawableId(filterUiContext.resources, filter);

            filterButtonSelects[iii] = new FilterButtonSelect(filters[iii], name, drawableId, filterUiContext);
        }

        return new FilterAdapter(layoutInflater, resource, filterButtonSelects);
    }

    public FilterAdapter(LayoutInflater layoutInflater, int resource, FilterButtonSelect[] filterButtonSelects) {
        super();

        this.layoutInflater = layoutInflater;
        this.resource = resource;
        this.filters = filterButtonSelects;
    }

    @Override
    public int getCount() {
        return filters.length;
    }

    @Override
    public Object getItem(int position) {
        return filters[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are the entries' hash codes, which are not guaranteed to differ between positions.
        return getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing false lets the list attach the row itself while still giving it the parent's
            // layout parameters.
            convertView = layoutInflater.inflate(resource, parent, false);
        }

        filters[position].setView(convertView);

        return convertView;
    }

    // Each filter entry holds its name at index 0 and its preview drawable at index 2.
    private static int getDrawableId(Resources resources, int type) {
        // Stays -1 when no entry's first item equals the requested filter id.
        int drawableId = -1;

        TypedArray filterList = resources.obtainTypedArray(R.array.filters);

        for (int iii = 0; iii != filterList.length(); iii++) {
            int filterDataId = filterList.getResourceId(iii, -1);

            TypedArray filterData = resources.obtainTypedArray(filterDataId);
            // The finally block recycles each inner array on every path, including the continue
            // for non-matching entries and the break on a match.
            try {
                int filterType = filterData.getResourceId(0, -1);
                if (filterType != type) {
                    continue;
                }

                drawableId = filterData.getResourceId(2, -1);
                break;
            } finally {
                filterData.recycle();
            }
        }

        filterList.recycle();

        return drawableId;
    }
}
