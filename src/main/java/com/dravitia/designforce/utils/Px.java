/*
 * Converts a length in density-independent pixels to physical pixels; for example, 16 dp at
 * density 2.0 gives 32 px.
 */
package com.dravitia.designforce.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Px {

	public static float fromDP(float dp, Resources res) {
		DisplayMetrics metrics = res.getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				metrics);
	}
}
