/*
 * Thin wrappers over Toast.makeText that pick the duration; all routes end in show, which must run
 * on a thread with a Looper, normally the main thread.
 */
package com.bribevel.base_lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast messages.
 */
public class ToastTool {

	public static void showShort(Context context, String msg) {
		show(context, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * Shows the number itself (e.g. a result code), not a string resource id.
	 */
	public static void showShort(Context context, int number) {
		show(context, String.valueOf(number), Toast.LENGTH_SHORT);
	}

	public static void showLong(Context context, String msg) {
		show(context, msg, Toast.LENGTH_LONG);
	}

	public static void show(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}
}
