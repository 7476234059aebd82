/*
 * Read-only reply holder; HttpManager.getAllGuidTitle parses replies into it, and title, logo and
 * content stay null when a reply omits them.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * The service guides. 服务指南
 */
public class ServiceGuideBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * One guide: title, icon address and text.
	 */
	public static class DataEntity {
		private String title;
		private String logo;
		private String content;

		public String getTitle() {
			return title;
		}

		public String getLogo() {
			return logo;
		}

		public String getContent() {
			return content;
		}
	}
}
