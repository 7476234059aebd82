/*
 * Info-level logging, gated by the shared static isDebug flag and tagged with the shared static
 * TAG; changing either one affects every caller.
 */
package com.bribevel.base_lib.utils;

import android.util.Log;

public class LogUtils {

	public static boolean isDebug = true;
	public static String TAG = "TAG";

	public static void i(String msg) {
		if (isDebug)
			Log.i(TAG, msg);
	}

}
