/*
 * Draws a line one density-independent pixel thick, and at least one pixel, under each row of a
 * RecyclerView except the last. getItemOffsets reserves that height below each such row, and
 * onDraw paints a rectangle of the same height into the gap. Both use the same thickness and the
 * same last-row test against the adapter's item count, so the gap and the line stay in step.
 */
package com.dravitia.designforce.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravitia.designforce.utils.Px;

/**
 * A thin line between the rows of a vertical list, as in a table view. None after the last row.
 */
public class TableViewDivider extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint();

    public TableViewDivider() {
        paint.setColor(DEFAULT_COLOR);
    }

    public void setDividerColor(int colorInt) {
        paint.setColor(colorInt);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view whose adapter position is unknown gets no gap. With 5 items, positions 0 to 3 get
        // one and position 4 does not; with 0 items the bound is -1, so no row qualifies.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, thickness(parent));
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int thickness = thickness(parent);
        int left = parent.getPaddingLeft();
        // The line spans the list's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // Adding the translation keeps the line under a row while it is being animated.
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(left, top, right, top + thickness, paint);
        }
    }

    private static int thickness(RecyclerView parent) {
        // The 1dp size in pixels is truncated to an int. The floor of 1 keeps the line visible on
        // low-density screens, where the truncation could give 0.
        return Math.max(1, (int) Px.fromDP(1, parent.getResources()));
    }
}
