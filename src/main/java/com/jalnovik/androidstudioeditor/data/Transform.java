/*
 * Static helpers that treat a 16-float array as a column-major OpenGL 4x4 matrix holding a 2D
 * affine transform. Indices 12 and 13 are the x and y translation, and the upper-left 2x2 block at
 * indices 0, 1, 4 and 5 holds rotation and scale.
 */
package com.jalnovik.androidstudioeditor.data;

import android.opengl.Matrix;

public class Transform
{
	public static final int LENGTH = 16;

	public static float[] create()
	{
		final float[] transform = new float[LENGTH];
		Matrix.setIdentityM(transform,0);
		return transform;
	}

	public static void copy(final float[] from, final float[] to)
	{
		System.arraycopy(from,0,to,0,LENGTH);
	}

	/**
	 * Compares element by element, so arrays of different length are unequal, -0.0 equals 0.0, and
	 * an array containing NaN never equals anything, not even itself.
	 */
	public static boolean equals(final float[] lhs, final float[] rhs)
	{
		boolean equal = false;
		if (lhs.length == rhs.length)
		{
			equal = true;
			for (int i = 0; i != lhs.length; ++i)
			{
				if (lhs[i] != rhs[i])
				{
					equal = false;
					break;
				}
			}
		}
		return equal;
	}

	/**
	 * Converts the column-major 4x4 into the row-major 3x3 value order of android.graphics.Matrix,
	 * dropping the z row and column; canvasMatrixValues must hold at least 9 floats.
	 */
	public static void copyToCanvasMatrixValues(final float[] transform, final float[] canvasMatrixValues)
	{
		canvasMatrixValues[0] = transform[0];
		canvasMatrixValues[1] = transform[4];
		canvasMatrixValues[2] = transform[12];

		canvasMatrixValues[3] = transform[1];
		canvasMatrixValues[4] = transform[5];
		canvasMatrixValues[5] = transform[13];

		canvasMatrixValues[6] = transform[3];
		canvasMatrixValues[7] = transform[7];
		canvasMatrixValues[8] = transform[15];
	}

	public static void translate(final float[] transform, final float dx, final float dy)
	{
		transform[12] += dx;
		transform[13] += dy;
	}

	public static float getPositionX(final float[] transform)
	{
		return transform[12];
	}

	public static void setPositionX(final float[] transform, final float initialXPosition)
	{
		transform[12] = initialXPosition;
	}

	public static float getPositionY(final float[] transform)
	{
		return transform[13];
	}

	public static void setPositionY(final float[] transform, final float initialYPosition)
	{
		transform[13] = initialYPosition;
	}

	/**
	 * Rotates the two axis columns about the local origin and leaves translation unchanged; for
	 * identity and dRadians = pi/2, column 0 becomes (0, 1) and column 1 becomes (-1, 0), so
	 * getRotation then returns pi/2.
	 */
	public static void rotate(final float[] transform, final float dRadians)
	{
		final float rotationSin = (float) Math.sin(dRadians);
		final float rotationCos = (float) Math.cos(dRadians);

		final float x0 = transform[0] * rotationCos - transform[1] * rotationSin;
		final float y0 = transform[0] * rotationSin + transform[1] * rotationCos;

		final float x1 = transform[4] * rotationCos - transform[5] * rotationSin;
		final float y1 = transform[4] * rotationSin + transform[5] * rotationCos;

		transform[0] = x0;
		transform[1] = y0;

		transform[4] = x1;
		transform[5] = y1;
	}

	/**
	 * Multiplies the x and y axis columns by dx and dy, so the scale applies along local axes;
	 * scaling identity by (2, 3) makes getScaleX 2 and getScaleY 3.
	 */
	public static void scale(final float[] transform, final float dx, final float dy)
	{
		Matrix.scaleM(transform,0,dx,dy,1.0f);
	}

	/**
	 * Length of the x axis column, so a rotation leaves this value unchanged.
	 */
	public static float getScaleX(final float[] transform)
	{
		return (float)Math.sqrt((transform[0] * transform[0]) + (transform[1] * transform[1]));
	}

	public static float getScaleY(final float[] transform)
	{
		return (float)Math.sqrt((transform[4] * transform[4]) + (transform[5] * transform[5]));
	}

	public static float getRotation(final float[] transform)
	{
		return (float) Math.atan2(transform[1],transform[0]);
	}
}
