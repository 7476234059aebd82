/*
 * Has no setters or constructors, so its fields are filled only by reflection such as JSON
 * parsing; data is null when absent.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * The server's city list.
 */
public class HttpCityCode {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * One city: its administrative code and name.
	 */
	public static class DataEntity {
		private int code;
		private String name;

		public int getCode() {
			return code;
		}

		public String getName() {
			return name;
		}
	}
}
