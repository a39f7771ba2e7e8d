package com.jalnovik.androidstudioeditor.utils;

import android.graphics.PointF;
import android.graphics.RectF;

public class Utils {

    /**
     * Constant representing 2*PI radians
     */
    public static final float TWO_PI = (float)(2 * Math.PI);

    public static final float HALF_PI = (float)(Math.PI / 2);
    public static final float THREE_HALVES_PI = (float)((Math.PI * 3) / 2);

    /**
     * Absolute tolerance: near 1000f adjacent floats are about 6e-5 apart, so there areClose with
     * this value acts as exact equality.
     */
    public static final float EPSILON = 0.000001f;

    /**
     * Same value as String.hashCode; a null string throws NullPointerException.
     */
    public static int hash(String s) {
        return s.hashCode();
    }

    /**
     * Check if the float's are almost equal.
     * @param lhs
     * @param rhs
     * @param epsilon
     * @return
     */
    public static boolean areClose(float lhs, float rhs, float epsilon)
    {
        float abs_diff = Math.abs(lhs - rhs);

        // Strict test: a difference exactly equal to epsilon is not close, and a NaN input is
        // never close.
        return abs_diff < epsilon;
    }


    /**
     * Check if the float's are almost equal.
     * @param lhs
     * @param rhs
     * @return
     */
    public static boolean areClose(float lhs, float rhs)
    {
        return areClose(lhs, rhs, EPSILON);
    }


    /**
     * Check if the two points are almost equal (on all axes)
     * @param lhs
     * @param rhs
     * @return
     */
    public static boolean areClose(PointF lhs, PointF rhs, float epsilon)
    {
        return areClose(lhs.x, rhs.x, epsilon) && areClose(lhs.y, rhs.y, epsilon);
    }


    /**
     * Check if the the two points are almost equal (on all axes)
     * @param lhs
     * @param rhs
     * @return
     */
    public static boolean areClose(PointF lhs, PointF rhs)
    {
        return areClose(lhs, rhs, EPSILON);
    }

    /**
     * Check the absolute value of the float to see if it's almost zero.
     * @param value
     * @param epsilon
     * @return
     */
    public static boolean isCloseToZero(float value, float epsilon)
    {
        return Math.abs(value) < epsilon;
    }


    /**
     * Check the absolute value of the float to see if it's almost zero.
     * @param value
     * @return
     */
    public static boolean isCloseToZero(float value)
    {
        return isCloseToZero(value, EPSILON);
    }

    /**
     * Grow the rect to include the given bounds
     * @param rect
     * @param l
     * @param t
     * @param r
     * @param b
     */
    public static void union(RectF rect, float l, float t, float r, float b) {
        // Assumes rect is sorted (left <= right, top <= bottom). An empty RectF at 0,0 keeps the
        // origin: adding point (5,5) gives (0,0,5,5).
        rect.left = Math.min(rect.left, l);
        rect.top = Math.min(rect.top, t);
        rect.right = Math.max(rect.right, r);
        rect.bottom = Math.max(rect.bottom, b);
    }

    /**
     * Grow the rect to include this point
     * @param rect
     * @param x
     * @param y
     */
    public static void union(RectF rect, float x, float y) {
        // A point is treated as a zero-size rect.
        union(rect, x, y, x, y);
    }

    /**
     * Grow the rect to include this rect
     * @param rect
     * @param tmp
     */
    public static void union(RectF rect, RectF tmp) {
        union(rect, tmp.left, tmp.top, tmp.right, tmp.bottom);
    }
}
