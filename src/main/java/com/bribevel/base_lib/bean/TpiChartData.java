/*
 * Reply holder with no setters; chartData stays a plain string, so this class neither parses nor
 * checks the chart JSON inside it.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * The travel index chart call's reply.
 */
public class TpiChartData {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * chartData is JSON object text (name, times, index values), handed to the page as it is.
	 */
	public static class DataEntity {
		private String chartData;

		public String getChartData() {
			return chartData;
		}
	}
}
