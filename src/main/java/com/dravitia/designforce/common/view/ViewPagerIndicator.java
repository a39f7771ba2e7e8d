/*
 * Draws one dot per ViewPager page, centered horizontally, with the dot size taken from the view's
 * height. setViewPager makes this view the pager's page-change listener; onPageScrolled stores the
 * left page and the scroll fraction and redraws. During a scroll the current dot shrinks and fades
 * while the next one grows and brightens, and all other dots are drawn small in half-transparent
 * white. In the layout editor with no pager, three dots are drawn as a preview.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener
{

    private static final float PADDING_DP   = 4f;
    private static final float ALPHA_MIN    = 0.5f;
    private static final float MIN_SCALE = 0.65f;
    /**
     * How much of the full radius the animated dots gain or lose over one page, 0.35.
     */
    private static final float INV_MIN_SCALE = 1f - MIN_SCALE;

    private ViewPager pager;
    private int currentPage = 0;
    private float offset = 0F;
    /**
     * The last scroll state from the pager, checked by onPageSelected.
     */
    int pagerState = ViewPager.SCROLL_STATE_IDLE;
    private float padding;

    /**
     * Color of the current and next dots only; the other dots use pageDotPaint, which stays white.
     */
    public int dotColor;
    private Paint indicatorPaint;
    private Paint pageDotPaint;

    public ViewPagerIndicator(Context context)
    {
        super(context);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        dotColor = Color.WHITE;
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(Color.WHITE);

        pageDotPaint = new Paint(indicatorPaint);
        pageDotPaint.setColor(getColorWithAlpha(ALPHA_MIN, Color.WHITE));

        padding = getPx(PADDING_DP);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int count = isInEditMode() ? 3 : 0;
        if (pager!= null) {
            count = pager.getAdapter().getCount();
        }
        if (count < 1) {
            return;
        }

        // Half the height less half a pixel keeps the dot just inside the view's top and bottom
        // edges.
        float dotRadius = (float) getHeight() / 2 - 0.5f;
        float tabWidth = dotRadius*2 + padding;

        // Example with height 20 px and padding 8 px (4 dp at density 2): radius 9.5, tabWidth 27.
        // For count 3, dotsWidth is 73, the first center is at (width-73)/2 + 9.5, and the step
        // stays (73-19)/2 = 27.
        float dotsWidth = tabWidth * count - padding;

        float x = (getWidth() - dotsWidth) / 2 + dotRadius;
        // Math.max keeps a single page from dividing by zero; with one dot the step is never used.
        tabWidth = (dotsWidth - dotRadius * 2) / (float) Math.max(1, count - 1);

        float y = (float) getHeight()/2;

        for (int i=0 ; i<count ; i++) {
            // With offset 0.5 the current dot has alpha 1 - 0.5*0.5 = 0.75 and radius r*(1 -
            // 0.5*0.35) = 0.825r, and the next dot reaches the same values, so both meet halfway
            // through the swipe.
            if (i == currentPage) {
                indicatorPaint.setColor(getColorWithAlpha(1 - (offset * (1 - ALPHA_MIN)), dotColor));
                canvas.drawCircle(x, y, dotRadius * (1 - (offset * INV_MIN_SCALE)), indicatorPaint);
            }
            else if (i == currentPage + 1) {
                indicatorPaint.setColor(getColorWithAlpha(ALPHA_MIN + (offset * (1 - ALPHA_MIN)), dotColor));
                canvas.drawCircle(x, y, dotRadius * (MIN_SCALE + (offset * INV_MIN_SCALE)), indicatorPaint);
            }
            else {
                canvas.drawCircle(x, y, dotRadius * MIN_SCALE, pageDotPaint);
            }

            x += tabWidth;
        }
    }

    public void setViewPager(ViewPager viewPager)
    {

        pager = viewPager;

        // setOnPageChangeListener keeps a single listener, so this replaces any listener set on
        // the pager before.
        pager.setOnPageChangeListener(this);

        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager adapter cannot be null");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // During a swipe, position is the page on the left and positionOffset runs from 0 toward 1
        // as the next page slides in.
        currentPage = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position)
    {
        // A page selected while the pager is idle produces no scroll callbacks, so currentPage is
        // updated here; during a scroll onPageScrolled keeps it current.
        if (pagerState == ViewPager.SCROLL_STATE_IDLE)
        {
            currentPage = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        pagerState = state;
    }

    private float getPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
    private int getColorWithAlpha(float alpha, int color)
    {
        // Converts the fraction to 0..255 and clamps it; for example 0.5 gives 127 and 1.2 gives
        // 255.
        int intAlpha = Math.min(255, Math.max(0, (int) (255.0f * alpha)));
        return Color.argb(intAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
