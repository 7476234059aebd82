/*
 * Reads the width from the context's display metrics, so it follows the current orientation.
 */
package com.bribevel.base_lib.utils;

import android.content.Context;

/**
 * Screen size.
 */
public class ScreenUtils {

	/**
	 * Screen width in px.
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
