/*
 * Supplies the colours offered in the editor: a fixed default swatch of opaque packed colour ints,
 * plus getAllColors, which puts the current team's colours in front of that swatch. Team colours
 * arrive as hex strings and are parsed at each call. Nothing is cached.
 */
package com.dravitia.designforce.activity.editor;

import android.graphics.Color;

import com.dravitia.designforce.common.models.local.LocalTeamData;

public class ColorUtils {

	/**
	 * Every entry comes from Color.rgb, so its alpha is 255. The field is public and not final,
	 * and getAllColors returns this same array when the team has no colours, so any caller that
	 * edits that result changes the swatch for everyone.
	 */
	public static int[] DEFAULT_SWATCH = {

			Color.rgb(0, 0, 0),

			Color.rgb(255, 255, 255),

			Color.rgb(225, 34, 45),

			Color.rgb(238, 89, 48),

			Color.rgb(245, 146, 49),

			Color.rgb(250, 175, 76),

			Color.rgb(254, 240, 53),

			Color.rgb(15, 103, 58),

			Color.rgb(25, 147, 70),

			Color.rgb(62, 178, 79),

			Color.rgb(141, 196, 73),

			Color.rgb(215, 221, 58),

			Color.rgb(98, 192, 161),

			Color.rgb(24, 160, 157),

			Color.rgb(0, 70, 88),

			Color.rgb(38, 36, 96),

			Color.rgb(41, 59, 143),

			Color.rgb(26, 118, 185),

			Color.rgb(29, 175, 236),

			Color.rgb(112, 207, 244),

			Color.rgb(101, 48, 143),

			Color.rgb(145, 45, 141),

			Color.rgb(157, 34, 99),

			Color.rgb(234, 41, 125),

			Color.rgb(241, 141, 185),

			Color.rgb(82, 47, 12),

			Color.rgb(117, 76, 43),

			Color.rgb(168, 123, 83),

			Color.rgb(216, 160, 110),

			Color.rgb(61, 63, 63),

			Color.rgb(76, 81, 84),

			Color.rgb(87, 90, 94),

			Color.rgb(119, 123, 125),

			Color.rgb(151, 153, 157),

			Color.rgb(187, 194, 198),

			Color.rgb(216, 220, 223),

			Color.rgb(113, 28, 30),

			Color.rgb(120, 53, 35),

			Color.rgb(127, 85, 42),

			Color.rgb(132, 101, 53),

			Color.rgb(143, 139, 61),

			Color.rgb(39, 66, 39),

			Color.rgb(53, 88, 51),

			Color.rgb(64, 107, 60),

			Color.rgb(92, 115, 61),

			Color.rgb(123, 129, 61),

			Color.rgb(78, 115, 99),

			Color.rgb(57, 96, 95),

			Color.rgb(28, 42, 53),

			Color.rgb(21, 19, 56),

			Color.rgb(35, 37, 83),

			Color.rgb(42, 71, 109),

			Color.rgb(64, 105, 135),

			Color.rgb(89, 125, 146),

			Color.rgb(53, 33, 84),

			Color.rgb(74, 30, 82),

			Color.rgb(81, 12, 59),

			Color.rgb(117, 31, 74),

			Color.rgb(126, 84, 109),

			Color.rgb(48, 32, 19),

			Color.rgb(67, 49, 29),

			Color.rgb(94, 74, 53),

			Color.rgb(117, 95, 69),

			Color.rgb(241, 146, 155),

			Color.rgb(228, 171, 155),

			Color.rgb(238, 200, 160),

			Color.rgb(242, 213, 171),

			Color.rgb(248, 245, 170),

			Color.rgb(151, 178, 157),

			Color.rgb(255, 200, 165),

			Color.rgb(177, 212, 168),

			Color.rgb(206, 225, 171),

			Color.rgb(235, 238, 168),

			Color.rgb(190, 220, 207),

			Color.rgb(165, 207, 165),

			Color.rgb(142, 160, 170),

			Color.rgb(146, 146, 171),

			Color.rgb(149, 158, 149),

			Color.rgb(156, 186, 218),

			Color.rgb(170, 214, 240),

			Color.rgb(198, 229, 246),

			Color.rgb(169, 153, 195),

			Color.rgb(186, 151, 195),

			Color.rgb(189, 144, 174),

			Color.rgb(220, 148, 187),

			Color.rgb(241, 146, 155),

			Color.rgb(235, 199, 219)
	};


	/**
	 * Returns the current team's colors followed by the default swatch,
	 * or only the default swatch when the team has no colors.
	 */
	public static int[] getAllColors() {
		int teamColorsArr[];

		// A null or empty array means the team has no colours of its own.
		String arr[] = LocalTeamData.getCurrentTeamColors();
		if (arr == null || arr.length == 0) {
			// This is the shared swatch array itself, not a copy.
			teamColorsArr = DEFAULT_SWATCH;
		} else {
			int len = arr.length;
			int[] colors = new int[len];
			for (int i = 0; i < colors.length; i++) {
				String colorStr = arr[i];
				// A '#' is added only when none appears anywhere in the string, so "FF0000"
				// becomes "#FF0000". Color.parseColor throws on a string it can't parse, so one
				// bad team colour makes the whole call fail.
				if (colorStr.indexOf('#') < 0) colorStr = "#" + colorStr;
				colors[i] = Color.parseColor(colorStr);
			}
			// Team colours go first and the swatch follows; with 2 team colours, indexes 0 and 1
			// hold them and the swatch starts at index 2.
			int[] contain = new int[colors.length + DEFAULT_SWATCH.length];
			System.arraycopy(colors, 0, contain, 0, colors.length);
			System.arraycopy(DEFAULT_SWATCH, 0, contain, colors.length, DEFAULT_SWATCH.length);
			teamColorsArr = contain;
		}
		return teamColorsArr;
	}

}
