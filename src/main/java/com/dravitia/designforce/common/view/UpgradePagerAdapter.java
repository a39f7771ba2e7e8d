/*
 * Backs a ViewPager with one page per layout in PAGE_LAYOUTS. Each page is inflated when the pager
 * asks for it and removed when the pager destroys it. The inflated view itself is the key the
 * pager keeps for that page.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;

/**
 * The swipeable upgrade pages of the store alert, one inflated layout per page, in this order.
 */
public class UpgradePagerAdapter extends PagerAdapter {

    /**
     * The number and order of the pages come only from this array. Adding a layout here adds a
     * page.
     */
    private static final int[] PAGE_LAYOUTS = {
            R.layout.upgrade_page_1,
            R.layout.upgrade_page_2,
            R.layout.upgrade_page_3
    };

    @NonNull
    private final Context context;


    public UpgradePagerAdapter(@NonNull Context context) {
        this.context = context;
    }


    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // The layout is inflated without attaching it so that its layout params come from the
        // pager, and then it is added explicitly.
        View layout = LayoutInflater.from(context).inflate(PAGE_LAYOUTS[position], collection, false);
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // Stays 3 unless the array changes. The positions passed to instantiateItem index into it.
        return PAGE_LAYOUTS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
