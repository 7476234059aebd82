package com.bribevel.base_lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。
 */
public class DateUtils {

	/**
	 * 格式为 "yyyy-MM-dd HH:mm:ss"，前十个字符是日期。
	 */
	public static String getDateString(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
	}
}
