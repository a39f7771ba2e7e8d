/*
 * Draws a grouped chart of triangular cones from the map given to setGraphHashMap. Each entry of
 * "data" gets an equal horizontal slot, and each value in its "yValues" list becomes a triangle
 * coloured by the paint at the same series index. onDraw first flips the canvas so y grows upward
 * from the bottom padding, then draws cones, lighter left-half shades and the axis line. It then
 * restores the canvas and draws value labels and a pill-shaped category label above each slot,
 * recomputing cone heights with the same formula. setGraphHashMap must run before the first draw,
 * because onDraw reads graphHashMap and conePaints.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dravitia.designforce.R;
import com.dravitia.designforce.utils.KNumberUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConeGraphView extends GraphView {

    private HashMap oldHashMap;
    private ArrayList<Date> animStartData;
    private int animStartMax;
    private int lastMax;

    /**
     * One fill paint per series colour, indexed by series position n. Each row's yValues may hold
     * at most as many entries as there are colours.
     */
    private Paint[] conePaints;
    private Paint labelPaint;
    private Paint groupLabelPaint;
    private Paint last7DaysLabelPaint;
    private Paint linePaint; // x axis line
    /**
     * White at alpha 51 of 255 (20%), laid over the left half of every cone to lighten it.
     */
    private Paint shadePaint;
    private Paint bubbleFillPaint;
    private Paint bubbleStrokePaint;

    public ConeGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Density turns dp into pixels, so 9 * density gives 9dp text at any screen density.
        final float kDpi = getResources().getDisplayMetrics().density;

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(9 * kDpi);
        labelPaint.setFakeBoldText(true);

        groupLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groupLabelPaint.setTextSize(9 * kDpi);
        groupLabelPaint.setColor(getResources().getColor(R.color.BrandrGrey));

        last7DaysLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        last7DaysLabelPaint.setTextSize(9 * kDpi);
        last7DaysLabelPaint.setFakeBoldText(true);
        last7DaysLabelPaint.setColor(getResources().getColor(R.color.BrandrGrey));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getResources().getColor(R.color.BrandrAltGrey));

        shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadePaint.setColor(Color.argb(51, 255, 255, 255));

        bubbleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleFillPaint.setColor(Color.argb(255, 255, 255, 255));
        bubbleFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        bubbleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleStrokePaint.setColor(Color.argb(255, 179, 179, 179));
        bubbleStrokePaint.setStyle(Paint.Style.STROKE);
        bubbleStrokePaint.setStrokeWidth(0.5f * kDpi);
    }

    /**
     * Keeps the map, lets the base class rebuild colors from it, then rebuilds conePaints from
     * colors, so paint i always matches series colour i.
     */
    @SuppressWarnings("unchecked")
    public void setGraphHashMap(HashMap graphHashMap) {
        this.oldHashMap = graphHashMap;

        super.setGraphHashMap(graphHashMap);

        conePaints = new Paint[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            Integer color = colors.get(i);
            Paint conePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            conePaint.setColor(color);
            conePaints[i] = conePaint;
        }
    }

    /**
     * Takes the current "data" entry and lastMax as the starting point of an animation.
     */
    @Override
    public void setAnimate(boolean animate) {
        super.setAnimate(animate);

        animStartData = (ArrayList<Date>) oldHashMap.get("data");
        animStartMax = lastMax;
    }

    public void onDraw(Canvas canvas) {
        final float kDpi = getResources().getDisplayMetrics().density;

        canvas.drawColor(getResources().getColor(R.color.BrandrLightGrey));

        // Scaling by -1 on y and then shifting by the height puts y = 0 at the bottom edge, so
        // cone paths measure height upward from kBotPadding. The matching restore comes before any
        // text is drawn, so labels are not mirrored.
        canvas.save();
        canvas.scale(1f, -1f);
        canvas.translate(0f, -canvas.getHeight());

        int w = getWidth();
        int h = getHeight();

        final int kTopPadding = (int) (54 * kDpi); // space available for labels above each cone
        final int kBotPadding = (int) (30 * kDpi); // space to accomodate x axis text below graph; withOUT the x axis line

        // definite data
        HashMap axisHashMap = (HashMap) graphHashMap.get("axis");
        ArrayList<HashMap> graphData = (ArrayList<HashMap>) graphHashMap.get("data");

        // calcs for actual data
        int seriesCount = 0;
        // seriesCount is the length of the longest yValues list and sizes the per-series max
        // arrays.
        for (int i = 0; i < graphData.size(); i++) {
            List<Integer> rowValues = (List<Integer>) graphData.get(i).get("yValues");
            seriesCount = Math.max(seriesCount, rowValues.size());
        }
        int dataMax[] = new int[seriesCount];
        int oldDataMax[] = new int[seriesCount];
        // Width is split evenly among rows, so "data" needs at least one row or this integer
        // division fails. Example: w = 600 with 3 rows gives slotSize 200 and slotPadding 10.
        int slotSize = w / graphData.size();
        int slotPadding = (int) (slotSize * 0.05f);

        int availableDrawableWidth = slotSize - (slotPadding * 2);
        // A third of the usable width, so three cones fit side by side. Continuing the example:
        // 180 usable px gives coneWidth 60, coneOverlap 6 and coneDrawWidth 66.
        int coneWidth = availableDrawableWidth / 3;

        // overlap contiguous x cones slightly
        int coneOverlap = (int) (coneWidth * 0.1f);
        int coneDrawWidth = coneWidth + coneOverlap;

        int thisPlotX = 0;
        int max = 0;

        // create array of per row maxes in the data
        for (int i = 0; i < graphData.size(); i++) {
            HashMap curData = graphData.get(i);
            List<Integer> yValues = (List<Integer>) curData.get("yValues");

            for (int n = 0; n < yValues.size(); n++) {
                Integer y = yValues.get(n);

                // dataMax[n] is the tallest value of series n and max the tallest overall. Both
                // start at 0, so negative values never raise them.
                if (y > dataMax[n]) {
                    // per cone in a graph
                    dataMax[n] = y;
                }

                if (y > max)
                    max = y; // total graph
            }
        }

        float relativeDataMax[] = new float[seriesCount];
        float oldRelativeDataMax[] = new float[seriesCount];

        // Each series' peak is taken relative to the overall peak, with a floor of 0.2. Example:
        // max 100 and series max 10 give 0.1, which is raised to 0.2.
        for (int i = 0; i < seriesCount; i++) {
            if (max > 0) {
                float maxRelMin = 0.2f; // don't allow any cones to be smaller than this relative to the tallest cone in the data set
                relativeDataMax[i] = Math.max(maxRelMin,
                        (float) dataMax[i] / (float) max);
            }

            if (animStartMax > 0) {
                float maxRelMin = 0.2f; // don't allow any cones to be smaller than this relative to the tallest cone in the data set
                oldRelativeDataMax[i] = Math.max(maxRelMin,
                        (float) oldDataMax[i] / (float) animStartMax);
            }
        }

        // for every line of data
        for (int i = 0; i < graphData.size(); i++) {
            HashMap curData = graphData.get(i);
            List<Integer> yValues = (List<Integer>) curData.get("yValues");

            for (int n = 0; n < yValues.size(); n++) {
                float adjustedDataMax = relativeDataMax[n];
                float ourDataMax = dataMax[n] != 0
                        ? (float) dataMax[n]
                        : 0.0001f; // Hack to prevent dividing by 0...
                // dHeight is pixels per unit: a series' own peak reaches relativeDataMax of the
                // drawable height. Example: 400 px drawable, relative 0.2 and dataMax 10 give 8 px
                // per unit, so the value 10 is 80 px tall. A zero series max uses a tiny divisor
                // instead of dividing by zero.
                float dHeight = ((1f / ourDataMax) * (h - kTopPadding - kBotPadding) * adjustedDataMax);

                // draw cone
                Integer yValue = yValues.get(n);
                float coneHeight = yValue * dHeight;

                // Cones step by coneWidth - coneOverlap but are drawn coneDrawWidth wide, so
                // neighbours overlap. Example: with step 54 and width 66, the offsets in a slot
                // are 10, 64 and 118, each overlapping the next by 12 px.
                int x = thisPlotX + slotPadding + ((coneWidth - coneOverlap) * n);

                // Bases sit on the kBotPadding line, where the axis line is drawn later.
                Path cone = createConePath(x,
                        kBotPadding,
                        coneDrawWidth,
                        coneHeight);

                Path coneShade = createConeShadePath(x,
                        kBotPadding,
                        coneDrawWidth,
                        coneHeight);

                Paint conePaint = conePaints[n];

                canvas.drawPath(cone, conePaint);
                // The shade is drawn after the cone so that it overlays it.
                canvas.drawPath(coneShade, shadePaint);
            }

            // next
            thisPlotX += slotSize;
        }

        // axis line
        canvas.drawLine(0, kBotPadding, w, kBotPadding, linePaint);

        // restore view to draw text top-down
        canvas.restore();

        // draw labels
        final int kBubblePadding = (int) (5 * kDpi);
        final int klastBubblePadding = (int) (6 * kDpi);
        final int kXLabelPadding = (int) (20 * kDpi);
        final int kYLabelPadding = (int) (2 * kDpi);
        final int kBubbleArrowPadding = (int) (1 * kDpi);

        thisPlotX = 0;

        for (int i = 0; i < graphData.size(); i++) {
            HashMap curData = graphData.get(i);
            List<Integer> yValues = (List<Integer>) curData.get("yValues");

            // ly tracks the smallest screen y, the highest point, among this slot's value labels.
            // It starts at the bottom edge h.
            int ly = h; // topmost label's y

            for (int n = 0; n < yValues.size(); n++) {
                // recalc cone heights in order to derive y val of cones (to accomodate labels over values)
                Integer yValue = yValues.get(n);

                float adjustedDataMax = relativeDataMax[n];
                float ourDataMax = dataMax[n] != 0
                        ? (float) dataMax[n]
                        : 0.0001f; // Hack to prevent dividing by 0...
                // Same height formula as the cone loop, now needed in unflipped coordinates. The
                // two must stay in step, or the labels drift off the cone tips.
                float dHeight = ((1f / ourDataMax) * (h - kTopPadding - kBotPadding) * adjustedDataMax);

                float coneHeight = yValue * dHeight;

                // draw y label
                String valueString = KNumberUtils.displayStringForNumber(yValue);
                Paint conePaint = conePaints[n];
                labelPaint.setColor(conePaint.getColor());

                Rect labelBounds = new Rect();
                labelPaint.getTextBounds(valueString, 0, valueString.length(), labelBounds);

                int x = thisPlotX + slotPadding + ((coneWidth - coneOverlap) * n);
                // The baseline sits one text height, less 2dp, above the apex. Example at density
                // 1: h 500, kBotPadding 30, coneHeight 80 and text height 12 give offset 90 and y
                // = 380. x centres the text over coneWidth, not over the wider draw width.
                int adjustedYOffset = (int) ((coneHeight + labelBounds.height()) - kYLabelPadding);
                Point labelPoint = new Point(x + (coneWidth / 2)
                        - (labelBounds.width() / 2), h - kBotPadding - adjustedYOffset);

                canvas.drawText(valueString, labelPoint.x, labelPoint.y, labelPaint);

                if (labelPoint.y < ly)
                    ly = labelPoint.y;
            }

            // The slot's category text comes from the row's "xCategory" entry.
            String axisLabel = (String) curData.get("xCategory");

            Paint curGroupLabelPaint = groupLabelPaint;
            int bubblePadding = kBubblePadding;
            Bitmap blueCheck = null;

            // special check to see if this is the last element and grab the special label
            if (i == graphData.size() - 1) {
                // update label paint
                axisLabel = "LAST 7 DAYS";
                curGroupLabelPaint = last7DaysLabelPaint;
                bubblePadding = klastBubblePadding;
                blueCheck = BitmapFactory.decodeResource(getResources(), R.drawable.graph_blue_tick);
            }

            // x axis labels
            Rect labelBound = new Rect();
            curGroupLabelPaint.getTextBounds(axisLabel, 0, axisLabel.length(), labelBound);
            int checkWidth = 0;
            if (blueCheck != null) {
                // Widens the bubble for the tick by half the bitmap's pixel width plus two 1dp
                // paddings.
                checkWidth = blueCheck.getWidth()/2 + kBubbleArrowPadding * 2;
            }

            // Centres the text within the slot minus one padding, and places it kXLabelPadding
            // plus half a text height above the topmost value label.
            Point labelPoint = new Point(thisPlotX + ((slotSize - slotPadding - labelBound.width()) / 2), ly - (labelBound.height()/2) - kXLabelPadding);
            // The text baseline is labelPoint.y, so the bubble's top is one text height plus
            // padding above it and its bottom is padding below it.
            RectF bubbleRect = new RectF(labelPoint.x - bubblePadding,
                                                labelPoint.y - labelBound.height() - bubblePadding,
                                                labelPoint.x + labelBound.width() + bubblePadding + checkWidth,
                                                labelPoint.y + bubblePadding);
            // A radius of half the height gives fully rounded, pill-shaped ends.
            float radius = bubbleRect.height()*0.5f;
            // Fill first, then stroke, so the grey outline stays visible on top of the white fill.
            canvas.drawRoundRect(bubbleRect, radius, radius, bubbleFillPaint);
            canvas.drawRoundRect(bubbleRect, radius, radius, bubbleStrokePaint);

            canvas.drawText(axisLabel, labelPoint.x, labelPoint.y, curGroupLabelPaint);

            if (blueCheck != null) {
                // The tick goes 1dp after the text, with its bottom aligned half a bubble padding
                // below the baseline.
                canvas.drawBitmap(blueCheck,labelPoint.x + labelBound.width() + kBubbleArrowPadding,labelPoint.y - blueCheck.getHeight() + bubblePadding/2,new Paint());
            }

            // next calc
            thisPlotX += slotSize;
        }
    }

    /**
     * Triangle with its base from (x, y) to (x + w, y) and its apex at (x + w/2, y + h). On the
     * flipped canvas the apex points up; a negative h would point it down.
     */
    private static Path createConePath(float x,
                                       float y,
                                       float w,
                                       float h) {
        Path drawPath = new Path();
        drawPath.moveTo(x, y);
        drawPath.lineTo((w * .5f) + x, y + h);
        drawPath.lineTo(x + w, y);
        drawPath.lineTo(x, y);
        drawPath.close();

        return drawPath;
    }

    /**
     * Right triangle over the cone's left half: same base start and apex, with a vertical edge
     * down from the apex to the base midpoint.
     */
    private static Path createConeShadePath(float x,
                                            float y,
                                            float w,
                                            float h) {
        Path shadePath = new Path();
        shadePath.moveTo(x, y);
        shadePath.lineTo((w * .5f) + x, y + h);
        shadePath.lineTo((w * .5f) + x, y);
        shadePath.lineTo(x, y);
        shadePath.close();

        return shadePath;
    }
}
