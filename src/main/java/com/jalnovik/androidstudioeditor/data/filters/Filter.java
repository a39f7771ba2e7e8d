/*
 * Maps filter names read from JSON to Android string resource ids, which serve as filter codes,
 * and maps those codes back again. getCode accepts both a long layer-class name and a short name
 * for most filters, but getJsonName always returns the short name, so a round trip turns
 * "AntiqueFilterLayer" into "sepia". Unknown names fall back to EMPTY_FILTER with a logged
 * warning, and getFilterName turns a code into its display text.
 */
package com.jalnovik.androidstudioeditor.data.filters;

import android.content.res.Resources;
import android.support.annotation.StringRes;
import android.util.Log;

import com.jalnovik.androidstudioeditor.R;

public class Filter {
    private static final String TAG = "Filter";

    @StringRes
    public static final int EMPTY_FILTER = R.string.filterEmptyName;

    @StringRes
    public static int getCode(String filterJsonName) {
        // filterJsonName must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (filterJsonName) {
            case "BlackAndWhiteFilterLayer":
            case "b&w":
                return R.string.filterBlackAndWhiteName;

            case "AntiqueFilterLayer":
            case "sepia":
                return R.string.filterSepiaName;

            case "OverExposedFilterLayer":
            case "fade":
                return R.string.filterFadeName;

            case "FadedFilterLayer":
            case "vintage":
                return R.string.filterVintageName;

            case "VividFilterLayer":
            case "vivid":
                return R.string.filterVividName;

            case "BluesFilterLayer":
            case "blue":
                return R.string.filterBlueName;

            // "rose" has only a short name and no layer-class alias.
            case "rose":
                return R.string.filterRoseName;

            case "VintageFilterLayer":
            case "insta":
                return R.string.filterInstaName;

            // Covers empty strings and names with different case, since matching is exact.
            default:
                Log.w(TAG, "Could not find filter " + filterJsonName);
                return EMPTY_FILTER;
        }
    }

    public static String getJsonName(@StringRes int filterCode) {
        // Resource ids are plain ints, so == comparison is enough here.
        if (filterCode == EMPTY_FILTER) {
            return null;
        } else if (filterCode == R.string.filterBlackAndWhiteName) {
            return "b&w";
        } else if (filterCode == R.string.filterSepiaName) {
            return "sepia";
        } else if (filterCode == R.string.filterFadeName) {
            return "fade";
        } else if (filterCode == R.string.filterVividName) {
            return "vivid";
        } else if (filterCode == R.string.filterVintageName) {
            return "vintage";
        } else if (filterCode == R.string.filterBlueName) {
            return "blue";
        } else if (filterCode == R.string.filterRoseName) {
            return "rose";
        } else if (filterCode == R.string.filterInstaName) {
            return "insta";
        } else {
            // Callers get null both here and for EMPTY_FILTER, so a null result alone cannot tell
            // the two cases apart.
            Log.w(TAG, "Filter code " + filterCode + " has an unknown name.");
            return null;
        }
    }

    public static String getFilterName(Resources resources, @StringRes int filterCode) {
        // Any code from getCode, including EMPTY_FILTER, is a string resource id, so it resolves
        // to localized text.
        return resources.getString(filterCode);
    }
}
