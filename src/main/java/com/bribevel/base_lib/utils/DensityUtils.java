package com.bribevel.base_lib.utils;

import android.content.Context;

/**
 * Pixel and dp conversion.
 */
public class DensityUtils {

	/**
	 * Converts px to dp, rounded to the nearest integer.
	 */
	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
