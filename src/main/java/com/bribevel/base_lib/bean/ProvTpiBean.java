package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * 全省高速出行指数。
 */
public class ProvTpiBean {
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
	 * 指数值和对应的路况描述。
	 */
	public static class DataEntity {
		private double tpi;
		private String status;

		public double getTpi() {
			return tpi;
		}

		public String getStatus() {
			return status;
		}
	}
}
