package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * 接口返回的城市列表：返回码、提示信息和城市条目。
 */
public class HttpCityCode {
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
	 * 一个城市：行政区划代码和名称。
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
