package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * 电子地图接口的返回：每个条目给出一张地图图片的地址。
 */
public class SimpleMap {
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
	 * 一张地图，url 是图片地址。
	 */
	public static class DataEntity {
		private String url;

		public String getUrl() {
			return url;
		}
	}
}
