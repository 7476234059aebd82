/*
 * Every method opens the same private preferences file by name, so values written through one
 * context can be read through any other; writes use commit, which blocks until the value is saved.
 */
package com.bribevel.base_lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Preferences, all in one SharedPreferences file; the logged-in phone number is stored under "phone".
 */
public class SpUtil {
	private static final String NAME = "gdcd";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * False when never stored.
	 */
	public static boolean readBoolean(Context context, String key) {
		return sp(context).getBoolean(key, false);
	}

	public static void write(Context context, String key, boolean value) {
		sp(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * setphone also writes through here; storing an empty string under "phone" makes isLogin
	 * return false again.
	 */
	public static void write(Context context, String key, String value) {
		sp(context).edit().putString(key, value).commit();
	}

	/**
	 * "" when not logged in.
	 */
	public static String getphone(Context context) {
		return sp(context).getString("phone", "");
	}

	public static void setphone(Context context, String phone) {
		write(context, "phone", phone);
	}

	/**
	 * Logged in when a non-empty phone number is stored.
	 */
	public static boolean isLogin(Context context) {
		// TextUtils.isEmpty treats null and "" alike, so either counts as logged out.
		return !TextUtils.isEmpty(getphone(context));
	}
}
