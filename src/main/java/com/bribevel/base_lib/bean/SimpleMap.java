/*
 * Reply holder without setters; data is null when the reply has no list, and url is null when an
 * entry has no address.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * The map call's reply: each entry gives the address of one map image.
 */
public class SimpleMap {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * One map; url is the image's address.
	 */
	public static class DataEntity {
		private String url;

		public String getUrl() {
			return url;
		}
	}
}
