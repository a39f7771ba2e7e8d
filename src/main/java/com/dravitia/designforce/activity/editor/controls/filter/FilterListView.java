/*
 * Horizontal strip of filter tiles, built once from Filter.getAllFilters; each tile is a square
 * preview with its name, shrunk and faded until it is selected. selectFilter enlarges the tile
 * whose id matches and can center it, deferring the scroll until the view has a width. A tap
 * selects without scrolling and then notifies the registered listener.
 */
package com.dravitia.designforce.activity.editor.controls.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitia.designforce.activity.editor.view.SquareLayout;
import com.dravitia.designforce.utils.Px;

import java.util.ArrayList;
import java.util.List;

public class FilterListView extends HorizontalScrollView
{
    /**
     * Scale and alpha for selected and unselected tiles; alpha reuses the same value, so
     * unselected tiles draw at 70% opacity.
     */
    private static final float SELECT_SCALE = 1f,
            DESELECT_SCALE = 0.7f;

    /**
     * Tiles in display order, kept so that each selection can restyle all of them.
     */
    List<FilterItemView> filterItems = new ArrayList<>();

    public FilterListView(Context context) {
        super(context);
        init();
    }

    public FilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init()
    {
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.HORIZONTAL);

        Filter[] filters = Filter.getAllFilters(getResources());

        // Tiles wrap their width and fill the strip's height.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        for (Filter f : filters)
        {

            FilterItemView filterItem = new FilterItemView(getContext(), f);
            filterItem.setOnClickListener(filterClickListener);
            // Tiles start unselected until selectFilter is called.
            filterItem.setScaleX(DESELECT_SCALE);
            filterItem.setScaleY(DESELECT_SCALE);
            filterItem.setAlpha(DESELECT_SCALE);

            ll.addView(filterItem, llParams);
            filterItems.add(filterItem);
        }

        addView(ll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * If no tile has filterResId, every tile ends up unselected and nothing scrolls; with
     * duplicate ids, each match is enlarged and scrolled to in turn.
     */
    public void selectFilter(int filterResId, boolean scrollTo) {
        for(FilterItemView item : filterItems) {

            boolean isSelectedFilter = item.filter.filterId == filterResId;
            float sc = 1f;
            if(isSelectedFilter) {
                sc = SELECT_SCALE;
            } else {
                sc = DESELECT_SCALE;
            }
            item.setScaleX(sc);
            item.setScaleY(sc);
            item.setAlpha(sc);

            if(scrollTo && isSelectedFilter) {
                scrollTo(item);
            }
        }
    }

    private void scrollTo(final FilterItemView item) {
        // A width of 0 means no layout has happened yet, so offsets would be wrong; the scroll
        // waits for the next layout change, and the listener removes itself so the scroll runs
        // once.
        if(getWidth() == 0) {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    performScroll(item);
                }
            });
        } else {
            performScroll(item);
        }
    }

    private void performScroll(FilterItemView item) {
        // Centers the tile: a tile at left 400 and width 100, with no padding, in a 300-wide strip
        // gives 400 - (300 - 100) / 2 = 300; HorizontalScrollView clamps values outside its range.
        scrollTo(item.getLeft() + getPaddingLeft() - (getWidth() - item.getWidth())/2, 0);
    }

    private FilterSelectListener filterSelectListener;

    /**
     * Restyles the tiles before calling the listener, so the new selection is already shown; with
     * no listener set, a tap only restyles.
     */
    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Filter clickedFilter = ((FilterItemView)v).filter;
            selectFilter(clickedFilter.filterId, false);
            if(filterSelectListener != null)
                filterSelectListener.onFilterSelected(clickedFilter);
        }
    };

    public void setFilterSelectListener(FilterSelectListener filterSelectListener) {
        this.filterSelectListener = filterSelectListener;
    }

    public interface FilterSelectListener {
        void onFilterSelected(Filter filter);
    }


    /**
     * Square tile with an image preview and the filter name centered on top; both children fill
     * the tile.
     */
    @SuppressLint("ViewConstructor")
    private static class FilterItemView extends SquareLayout
    {
        public Filter filter;

        public FilterItemView(Context context, Filter colorFilter) {
            super(context);
            this.filter = colorFilter;
            setMatchWidth(false);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ImageView ivFilterPreview = new ImageView(getContext());
            ivFilterPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ivFilterPreview.setImageResource(filter.filterDrawableResId);
            addView(ivFilterPreview, params);

            TextView tvFilterName = new TextView(getContext());
            tvFilterName.setGravity(Gravity.CENTER);
            tvFilterName.setText(filter.filterName);
            tvFilterName.setTextColor(Color.WHITE);
            // The white label gets 4dp padding and a 3dp black shadow offset 1dp down.
            int p = (int) Px.fromDP(4, getResources());
            tvFilterName.setPadding(p, p, p, p);
            float dy = Px.fromDP(1f, getResources());
            tvFilterName.setShadowLayer(Px.fromDP(3.0f, getResources()), 0.0f, dy, Color.BLACK);
            addView(tvFilterName, params);
        }
    }
}
