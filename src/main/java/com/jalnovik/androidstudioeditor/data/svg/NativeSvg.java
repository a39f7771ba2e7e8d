/*
 * Java binding to a native SVG parser loaded from the svg_parser library. parse turns SVG text
 * into a tree handle. The other native methods read from that handle, and from the node, fill and
 * gradient-stop handles reached through it, all passed around as raw long values; destroy takes
 * the tree handle. Fills are read by numeric field id through getFillFieldInt and
 * getFillFieldFloat, and the constants below name those ids for each fill kind. The static helpers
 * wrap those two readers for solid, linear and radial fills, and pack gradient transforms and
 * stops into arrays of Android color ints and floats.
 */
package com.jalnovik.androidstudioeditor.data.svg;

import android.graphics.Color;
import android.support.annotation.Nullable;

public class NativeSvg
{
  /**
   * Fill kinds, one for each group of field-id constants below.
   */
  public static final int FILL_TYPE_SOLID = 0;
  public static final int FILL_TYPE_LINEAR_GRADIENT = 1;
  public static final int FILL_TYPE_RADIAL_GRADIENT = 2;

  /**
   * Node kinds, to compare with the int that getNodeType returns.
   */
  public static final int NODE_TYPE_NONE = 0;
  public static final int NODE_TYPE_MOVE = 1;
  public static final int NODE_TYPE_LINE = 2;
  public static final int NODE_TYPE_NORMAL = 3;
  public static final int NODE_TYPE_QUADRATIC = 4;
  public static final int NODE_TYPE_CUBIC = 5;
  public static final int NODE_TYPE_CIRCLE = 6;
  public static final int NODE_TYPE_ELLIPSE = 7;

  /**
   * Field ids for getFillFieldInt on a solid fill.
   */
  public static final int SOLID_FILL_FIELD_ID_COLOR = 0;

  /**
   * This id is read with getFillFieldInt, so it shares the number 0 with X1, which is read with
   * getFillFieldFloat; int and float ids go through different native methods.
   */
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_STOP_COUNT = 0;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_X1 = 0;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_Y1 = 1;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_X2 = 2;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_Y2 = 3;
  /**
   * The six transform coefficients take ids 4 to 9. getFillTransform reorders them into a 3x3
   * matrix rather than copying them in id order.
   */
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_0 = 4;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_1 = 5;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_2 = 6;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_3 = 7;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_4 = 8;
  public static final int LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_5 = 9;

  /**
   * Same split as the linear group: the stop count is an int field at 0, while the float fields
   * start at 0 with CX. The transform takes ids 5 to 10 because five geometry values come before
   * it here.
   */
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_STOP_COUNT = 0;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_CX = 0;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_CY = 1;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_RADIUS = 2;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_FX = 3;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_FY = 4;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_0 = 5;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_1 = 6;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_2 = 7;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_3 = 8;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_4 = 9;
  public static final int RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_5 = 10;

  /**
   * Runs when the class is first initialised, so the native library is loaded before any native
   * method below is called. If the library can't be found, class initialisation fails with
   * UnsatisfiedLinkError.
   */
  static
  {
    System.loadLibrary("svg_parser");
  }

  /**
   * Returns a tree handle as a raw long. Every tree-level getter below takes that value, and
   * destroy is the matching release call.
   */
  public static native long parse(String svg_text);

  public static native void destroy(long tree_handler);

  public static native long getTreeRoot(long tree_handler);

  public static native int getTreeNumberOfNodes(long tree_handler);

  /**
   * Pairs with getTreeNumberOfNodes for indexed access to nodes, as getTreeChild pairs with
   * getTreeNumberOfChildren.
   */
  public static native long getTreeNode(long tree_handler, int node_index);

  public static native int getTreeNumberOfChildren(long tree_handler);

  public static native long getTreeChild(long tree_handler, int node_index);

  /**
   * Fill and stroke fill both come back as fill handles, which are read with the fill methods
   * further down.
   */
  public static native long getTreeFill(long tree_handler);

  public static native long getTreeStrokeFill(long tree_handler);

  public static native float getTreeStrokeWidth(long tree_handler);

  public static native float getTreeAlpha(long tree_handler);

  /**
   * Canvas and limit bounds are four separate floats each, one native call per edge.
   */
  public static native float getCanvasLeft(long tree_handler);

  public static native float getCanvasTop(long tree_handler);

  public static native float getCanvasRight(long tree_handler);

  public static native float getCanvasBottom(long tree_handler);

  public static native float getLimitLeft(long tree_handler);

  public static native float getLimitTop(long tree_handler);

  public static native float getLimitRight(long tree_handler);

  public static native float getLimitBottom(long tree_handler);

  public static native int getUnsupportedElementNamesCount(long tree_handler);

  /**
   * May return null, so callers must check the result before using it.
   */
  @Nullable
  public static native String getUnsupportedElementName(long tree_handler, int index);

  public static native int getNodeType(long node_handler);

  public static native float getNodePointX(long node_handler);

  public static native float getNodePointY(long node_handler);

  public static native float getNodeFieldFloat(long node_handler, int field_id);

  public static native int getFillType(long fill_handler);

  public static native boolean isSingleColor(long fill_handler);

  public static native int getSingleColor(long fill_handler);

  public static native int getFillFieldInt(long fill_handler, int field_id);

  public static native float getFillFieldFloat(long fill_handler, int field_id);

  /**
   * Returns a stop handle for stop_index; the stop's color, offset and opacity are then read by
   * the three calls below.
   */
  public static native long getGradientStop(long fill_handler, int stop_index);

  public static native int getGradientStopColor(long stop_handler);

  public static native float getGradientStopOffset(long stop_handler);

  public static native float getGradientStopOpacity(long stop_handler);

  /**
   * Each wrapper is a single getFillFieldInt or getFillFieldFloat call with the fixed id for its
   * fill kind. Only the id is fixed here, so the caller must pass a fill of the matching kind.
   */
  public static int getSolidFillColor(long fill_handler)
  {
    return getFillFieldInt(fill_handler, SOLID_FILL_FIELD_ID_COLOR);
  }

  public static int getLinearGradientFillStopCount(long fill_handler)
  {
    return getFillFieldInt(fill_handler, LINEAR_GRADIENT_FILL_FIELD_ID_STOP_COUNT);
  }

  public static float getLinearGradientFillX1(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, LINEAR_GRADIENT_FILL_FIELD_ID_X1);
  }

  public static float getLinearGradientFillY1(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, LINEAR_GRADIENT_FILL_FIELD_ID_Y1);
  }

  public static float getLinearGradientFillX2(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, LINEAR_GRADIENT_FILL_FIELD_ID_X2);
  }

  public static float getLinearGradientFillY2(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, LINEAR_GRADIENT_FILL_FIELD_ID_Y2);
  }

  /**
   * o_transform must hold at least nine floats. The id list is built in id order, and
   * getFillTransform does the reordering.
   */
  public static void getLinearGradientFillTransform(long fill_handler, float[] o_transform)
  {
    final int field_ids[] = new int[] {LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_0, LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_1,
      LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_2, LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_3,
      LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_4, LINEAR_GRADIENT_FILL_FIELD_ID_TRANSFORM_5};

    getFillTransform(fill_handler, o_transform, field_ids);
  }

  public static int getRadialGradientFillStopCount(long fill_handler)
  {
    return getFillFieldInt(fill_handler, RADIAL_GRADIENT_FILL_FIELD_ID_STOP_COUNT);
  }

  public static float getRadialGradientFillCX(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, RADIAL_GRADIENT_FILL_FIELD_ID_CX);
  }

  public static float getRadialGradientFillCY(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, RADIAL_GRADIENT_FILL_FIELD_ID_CY);
  }

  public static float getRadialGradientFillRadius(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, RADIAL_GRADIENT_FILL_FIELD_ID_RADIUS);
  }

  public static float getRadialGradientFillFX(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, RADIAL_GRADIENT_FILL_FIELD_ID_FX);
  }

  public static float getRadialGradientFillFY(long fill_handler)
  {
    return getFillFieldFloat(fill_handler, RADIAL_GRADIENT_FILL_FIELD_ID_FY);
  }

  public static void getRadialGradientFillTransform(long fill_handler, float[] o_transform)
  {
    final int field_ids[] = new int[] {RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_0, RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_1,
      RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_2, RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_3,
      RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_4, RADIAL_GRADIENT_FILL_FIELD_ID_TRANSFORM_5};

    getFillTransform(fill_handler, o_transform, field_ids);
  }

  /**
   * Fills parallel arrays of stop colors and positions. The number of stops read is the length of
   * the shorter array, so the caller sizes both arrays; empty arrays read nothing.
   */
  protected static void getGradientStopInfo(long fill_handler, int[] o_colors, float[] o_positions)
  {
    final int TOTAL_ALPHA = 255;
    final int stop_count = Math.min(o_colors.length, o_positions.length);
    for (int i = 0; i != stop_count; ++i)
    {
      long stop_handler = getGradientStop(fill_handler, i);
      int color = getGradientStopColor(stop_handler);
      // The stop's opacity, scaled by 255 and truncated, replaces whatever alpha the stop color
      // carries. For example, opacity 0.5 gives 127.5, which is cast to 127, while red, green and
      // blue come from the color unchanged.
      int alpha = (int)(getGradientStopOpacity(stop_handler) * (float)(TOTAL_ALPHA));
      o_colors[i] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
      o_positions[i] = getGradientStopOffset(stop_handler);
    }
  }

  /**
   * Builds a row-major 3x3 affine matrix: the ids at positions 0, 2 and 4 form the first row, and
   * 1, 3 and 5 form the second. For example, fields 1, 0, 0, 1, 10, 20 give the rows (1, 0, 10),
   * (0, 1, 20) and (0, 0, 1), a translation by 10 and 20.
   */
  protected static void getFillTransform(long fill_handler, float[] o_transform, int[] field_ids)
  {
    o_transform[0] = getFillFieldFloat(fill_handler, field_ids[0]);
    o_transform[1] = getFillFieldFloat(fill_handler, field_ids[2]);
    o_transform[2] = getFillFieldFloat(fill_handler, field_ids[4]);
    o_transform[3] = getFillFieldFloat(fill_handler, field_ids[1]);
    o_transform[4] = getFillFieldFloat(fill_handler, field_ids[3]);
    o_transform[5] = getFillFieldFloat(fill_handler, field_ids[5]);
    // The fixed last row keeps the matrix affine. An o_transform shorter than nine slots throws
    // ArrayIndexOutOfBoundsException.
    o_transform[6] = 0.0f;
    o_transform[7] = 0.0f;
    o_transform[8] = 1.0f;
  }
}
