/*
 * Converts a layer's axis-aligned bounding box from logical canvas units into view pixels. The
 * Project/View overload reads the logical size from the project and the pixel size from the view,
 * then delegates to the int overload. That overload asks the layer to fill the rect and maps each
 * edge in place through the per-axis float conversion.
 */
package com.jalnovik.androidstudioeditor.controller.Project;

import android.graphics.RectF;
import android.view.View;

import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;

public class ProjectUtils {
    public static void getAxisAlignedBoundingBoxViewSpace(ILayer layer, int logicalCanvasWidth, int logicalCanvasHeight, int viewWidth, int viewHeight, RectF bounds) {
        layer.getAxisAlignedBoundingBox(bounds);
        logicalSpaceToCanvasSpace(logicalCanvasWidth, logicalCanvasHeight, viewWidth, viewHeight, bounds);
    }

    public static void getAxisAlignedBoundingBoxViewSpace(ILayer layer, Project project, View canvas, RectF bounds) {
        getAxisAlignedBoundingBoxViewSpace(layer, project.getLogicalCanvasWidth(), project.getLogicalCanvasHeight(), canvas.getWidth(), canvas.getHeight(), bounds);
    }

    public static void logicalSpaceToCanvasSpace(int logicalCanvasWidth, int logicalCanvasHeight, int viewWidth, int viewHeight, RectF bounds) {
        // Horizontal edges scale by widths and vertical edges by heights; the rect is overwritten,
        // so its logical values are gone after this call.
        bounds.left   = logicalSpaceToCanvasSpace(bounds.left  , logicalCanvasWidth , viewWidth);
        bounds.right  = logicalSpaceToCanvasSpace(bounds.right , logicalCanvasWidth , viewWidth);
        bounds.top    = logicalSpaceToCanvasSpace(bounds.top   , logicalCanvasHeight, viewHeight);
        bounds.bottom = logicalSpaceToCanvasSpace(bounds.bottom, logicalCanvasHeight, viewHeight);
    }

    // Logical coordinates are centred on the canvas, so the origin maps to the middle of the view.
    public static float logicalSpaceToCanvasSpace(float bound, int logicalCanvasLength, int viewLength) {
        // Worked example: logical width 1000 and view width 500 map -500 to 0 and 250 to (0.25 +
        // 0.5) * 500 = 375. A logical length of zero gives a float infinity or NaN rather than an
        // exception.
        return (bound / logicalCanvasLength + 0.5f) * viewLength;
    }
}
