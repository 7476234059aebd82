package com.bribevel.base_lib.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验。
 */
public class StringUtil {
	private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

	/**
	 * 大陆手机号：11 位数字，以 13-19 开头。
	 */
	public static boolean isPhone(String phone) {
		return PHONE.matcher(phone).matches();
	}
}
