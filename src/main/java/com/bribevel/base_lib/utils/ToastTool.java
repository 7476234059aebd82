package com.bribevel.base_lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示。
 */
public class ToastTool {

	public static void showShort(Context context, String msg) {
		show(context, msg, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示数字本身（如返回码），不是字符串资源 id。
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
