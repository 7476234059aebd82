package com.bribevel.base_lib.utils;

import android.content.Context;

/**
 * 像素与 dp 换算。
 */
public class DensityUtils {

	/**
	 * px 转 dp，四舍五入。
	 */
	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
