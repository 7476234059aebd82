package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * 服务指南列表。
 */
public class ServiceGuideBean {
	private int returnCode;
	private String returnMsg;
	private List<DataEntity> data;

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * 一条指南：标题、图标地址和正文。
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
