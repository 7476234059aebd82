package com.bribevel.base_lib.utils;

import android.view.View;

/**
 * 查找子视图。
 */
public class ViewFindUtils {

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View view, int id) {
		return (T) view.findViewById(id);
	}
}
