/*
 * Formats epoch milliseconds as local time, building a new formatter per call so concurrent
 * callers never share one.
 */
package com.bribevel.base_lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

	/**
	 * Format is "yyyy-MM-dd HH:mm:ss"; the first ten characters are the date.
	 */
	public static String getDateString(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
	}
}
