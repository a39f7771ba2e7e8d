/*
 * Draws a solid bar one tab wide over the selected slot of numTabs equal slots, optionally sliding
 * it from the previous tab. setSelectedTab records the start position and time, and onDraw
 * interpolates linearly and requests another frame until the slide completes.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dravitia.designforce.R;

import java.util.Date;

public class EditorTabBarHighlighter extends View {
    private Paint paint;

    private boolean animating;
    private Date startDate;
    /**
     * Slide duration in milliseconds.
     */
    private double kAnimTime = 100;
    private int startX;

    protected int numTabs;
    protected int selectedTab;

    public EditorTabBarHighlighter(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.BrandrBlue));
        
        numTabs = 3;
        selectedTab = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // numTabs must be positive, or the tab width division fails.
        int w = getWidth(),
            tw = w/numTabs,
            x = selectedTab*tw;
        
        if (animating) {
            long diff = new Date().getTime() - startDate.getTime();
            double progress = (double)diff/kAnimTime;

            if (progress >= 1) {
                progress = 1;
                animating = false;
            }

            // Linear interpolation. Example: startX 0, target 200 and 50 ms elapsed give progress
            // 0.5 and x 100.
            x = startX + (int)((x - startX) * progress);
            
            // Keeps frames coming. The frame that reaches progress 1 clears animating, which ends
            // the loop.
            invalidate();
        }
        
        Rect b = new Rect(x,0,x + tw,getHeight());
        canvas.drawRect(b, paint);
    }

    public void setSelectedTab(int tab) {
        setSelectedTab(tab,false);
    }

    public void setSelectedTab(int tab, boolean animated) {
        if (animated) {
            animating = true;
            int tw = getWidth()/numTabs;
            // startX is taken from the previous selectedTab, so it must be read before selectedTab
            // is overwritten below.
            startX = selectedTab*tw;
            startDate = new Date();
        }
        selectedTab = tab;

        invalidate();
    }

    /**
     * Does not invalidate; the new count shows on the next draw.
     */
    public void setNumTabs(int t) {
        this.numTabs = t;
    }
}
