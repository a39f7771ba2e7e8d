/*
 * Base class for chart views. It holds the graph map and parses one colour for each "axis" → "y"
 * definition, in order, into colors, which subclasses use as series colours. The animation fields
 * are state for subclasses, and onDraw draws nothing beyond View's default.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.dravitia.designforce.utils.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class GraphView extends View {
    protected HashMap graphHashMap;
    protected ArrayList<Integer> colors = new ArrayList<Integer>();
    protected ArrayList<Point> points = new ArrayList<Point>();

    protected double animationDuration = 1.0;
    protected Date animationStartDate;
    protected boolean animating;

    protected boolean animate = false;

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setGraphHashMap(HashMap graphHashMap) {
        this.graphHashMap = graphHashMap;

        // The map must hold "axis" with a list under "y". Each entry's "color" must be a string
        // that Color.parseColor accepts, such as "#RRGGBB", or parsing throws
        // IllegalArgumentException.
        ArrayList<HashMap> yDefs = (ArrayList<HashMap>)((HashMap)graphHashMap.get("axis")).get("y");
        // colors is rebuilt, not appended to, on each call.
        colors.clear();
        for (int i=0;i<yDefs.size();i++) {
            String colorStr = (String)yDefs.get(i).get("color");

            // An entry with no colour adds nothing, so colors then holds fewer entries than there
            // are definitions, and later series shift down one index.
            if (colorStr != null) {
                Integer c = Color.parseColor(colorStr);
                colors.add(c);
            } else {
                Log.d("Why don't we have a color for this definition? We could provide a default instead if we were being thorough here though...");
                assert (false);
            }
        }

        // Schedules a redraw with the new data.
        invalidate();
    }

    public void setAnimate(boolean b) {
        this.animate = b;
    }

    private void updateAnimation() {}

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
