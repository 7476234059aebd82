/*
 * The unchecked cast means a wrong view type fails with ClassCastException in the caller.
 */
package com.bribevel.base_lib.utils;

import android.view.View;

/**
 * Finds child views.
 */
public class ViewFindUtils {

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View view, int id) {
		return (T) view.findViewById(id);
	}
}
