/*
 * Scales dp by display density and rounds half up; e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.bribevel.base_lib.utils;

import android.content.Context;

/**
 * Pixel and dp conversion.
 */
public class DensityUtils {

	/**
	 * Converts dp to px, rounded to the nearest integer.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
