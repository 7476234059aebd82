package com.bribevel.base_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 偏好设置，全部存在一个 SharedPreferences 文件里；登录的手机号存在 "phone"。
 */
public class SpUtil {
	private static final String NAME = "gdcd";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 没存过时为 false。
	 */
	public static boolean readBoolean(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}

	public static void write(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).commit();
	}

	public static void write(Context context, String key, String value) {
		sp(context).edit().putString(key, value).commit();
	}

	/**
	 * 没有登录时为 ""。
	 */
	public static String getphone(Context context) {
		return sp(context).getString("phone", "");
	}

	public static void setphone(Context context, String phone) {
		write(context, "phone", phone);
	}

	/**
	 * 存有非空手机号即为已登录。
	 */
	public static boolean isLogin(Context context) {
		return !TextUtils.isEmpty(getphone(context));
	}
}
