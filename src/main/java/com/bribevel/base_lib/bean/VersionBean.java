/*
 * Read-only holder of version entries; all three fields are strings that stay null when a reply
 * omits them, so code turning versionCode into a number must handle null or non-numeric text.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * The newest version.
 */
public class VersionBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * The version code is text, which the caller turns into an integer; url is the package's download address.
	 */
	public static class DataEntity {
		private String url;
		private String versionCode;
		private String versionName;

		public String getUrl() {
			return url;
		}

		public String getVersionCode() {
			return versionCode;
		}

		public String getVersionName() {
			return versionName;
		}
	}
}
