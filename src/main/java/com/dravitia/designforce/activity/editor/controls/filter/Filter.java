/*
 * Builds the filter list from the filters array resource, where each entry names a nested typed
 * array with the name string resource at index 0 and a drawable resource at index 2. The name
 * resource id doubles as the filter id. For ids listed in the switch, the displayed name and
 * drawable are replaced by hard-coded values.
 */
package com.dravitia.designforce.activity.editor.controls.filter;

import android.content.res.Resources;
import android.content.res.TypedArray;

import com.dravitia.designforce.R;

public class Filter {

    private static final int IDX_NAME = 0;
    private static final int IDX_DRAWABLE = 2;


    /**
     * String resource id read at index 0, used as the filter's identity when selecting tiles and
     * when storing it in the project.
     */
    public int filterId;
    public String filterName;
    public int filterDrawableResId;

    public static Filter[] getAllFilters(Resources resources) {
        TypedArray filtersResIdArr = resources.obtainTypedArray(R.array.filters);

        // An entry without a resource id stays a default Filter: filterId 0, a null name and
        // drawable 0.
        Filter[] result = new Filter[filtersResIdArr.length()];

        for (int i = 0; i != filtersResIdArr.length(); i++) {
            result[i] = new Filter();

            int filterArrayResId = filtersResIdArr.getResourceId(i ,-1);
            if(filterArrayResId != -1){
                TypedArray filterTypedArray = resources.obtainTypedArray(filterArrayResId);

                result[i].filterId = filterTypedArray.getResourceId(IDX_NAME, -1);
                // getString throws if the index-0 entry was missing, because filterId would then
                // be -1.
                String filterName = resources.getString(result[i].filterId);


                int filterDrawableResId = filterTypedArray.getResourceId(IDX_DRAWABLE, -1);

                // Ids not listed keep the resource name and the index-2 drawable; listed ids are
                // overridden, for example filterSepiaName yields "sepia" and filter_sepia.
                switch (result[i].filterId) {
                    case R.string.filterBlackAndWhiteName:
                        filterName="b&w";
                        filterDrawableResId=R.drawable.filter_blackwhite;
                        break;
                    case R.string.filterBlueName:
                        filterName="blue";
                        filterDrawableResId=R.drawable.filter_cold;
                        break;
                    case R.string.filterFadeName:
                        filterName="fade";
                        filterDrawableResId=R.drawable.filter_wash;
                        break;
                    case R.string.filterInstaName:
                        filterName="insta";
                        filterDrawableResId=R.drawable.filter_retro;
                        break;
                    case R.string.filterRoseName:
                        filterName="rose";
                        filterDrawableResId=R.drawable.filter_rose;
                        break;
                    case R.string.filterSepiaName:
                        filterName="sepia";
                        filterDrawableResId=R.drawable.filter_sepia;
                        break;
                    case R.string.filterVividName:
                        filterName="vivid";
                        filterDrawableResId=R.drawable.filter_vivid;
                        break;
                    case R.string.filterEmptyName:
                        filterName="original";
                        filterDrawableResId=R.drawable.filter_original;
                        break;

                }



                result[i].filterName = filterName;
                result[i].filterDrawableResId =filterDrawableResId;
                // Each nested typed array is recycled as soon as it has been read.
                filterTypedArray.recycle();
            }
        }

        filtersResIdArr.recycle();
        return result;
    }
}
