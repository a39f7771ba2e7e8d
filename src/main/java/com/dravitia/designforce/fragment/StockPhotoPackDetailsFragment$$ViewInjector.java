/*
 * Binds this fragment's recycler view, swipe-refresh layout and loading view to their layout IDs
 * after the base class has bound its own views, and clears the same three fields again on reset.
 */
package com.dravitia.designforce.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dravitia.designforce.R;

// Generated code from Butter Knife. Do not modify!
public class StockPhotoPackDetailsFragment$$ViewInjector<T extends com.dravitia.designforce.fragment.StockPhotoPackDetailsFragment> extends com.dravitia.designforce.fragment.FragmentBase$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the ID is absent from the
        // view, so all three IDs must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.stock_photo_pack_details_recycler_view, "field 'stockPhotoRecyclerView'");
        target.stockPhotoRecyclerView = finder.castView(view, R.id.stock_photo_pack_details_recycler_view, "field 'stockPhotoRecyclerView'");
        view = finder.findRequiredView(source, R.id.stock_photo_pack_details_swipe, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.stock_photo_pack_details_swipe, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.stock_photo_pack_details_loading_view, "field 'loadingView'");
        // The loading view is kept as a plain View, so it needs no cast.
        target.loadingView = view;
    }

    @Override public void reset(T target) {
        super.reset(target);

        // Clearing the fields lets the view hierarchy be released while the fragment object lives
        // on.
        target.stockPhotoRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.loadingView = null;
    }
}
