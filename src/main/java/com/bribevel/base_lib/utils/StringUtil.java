/*
 * Checks numbers against a precompiled pattern that must match the whole string; a null argument
 * throws NullPointerException from the matcher.
 */
package com.bribevel.base_lib.utils;

import java.util.regex.Pattern;

/**
 * String validation.
 */
public class StringUtil {
	private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

	/**
	 * Mainland China mobile number: 11 digits starting with 13 to 19.
	 */
	public static boolean isPhone(String phone) {
		return PHONE.matcher(phone).matches();
	}
}
