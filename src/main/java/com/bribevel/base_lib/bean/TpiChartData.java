package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * 出行指数走势图接口的返回。
 */
public class TpiChartData {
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
	 * chartData 是一段 JSON 对象文本（名称、时刻、指数），原样交给页面绘图。
	 */
	public static class DataEntity {
		private String chartData;

		public String getChartData() {
			return chartData;
		}
	}
}
