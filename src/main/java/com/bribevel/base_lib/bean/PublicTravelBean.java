package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * 公共出行入口列表。
 */
public class PublicTravelBean {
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
	 * 一个入口：名称、图标地址和打开的网页地址。车主服务在本地用无参构造和 setFuncName 拼出。
	 */
	public static class DataEntity {
		private String funcName;
		private String funcLogo;
		private String funcUrl;

		public void setFuncName(String funcName) {
			this.funcName = funcName;
		}

		public String getFuncName() {
			return funcName;
		}

		public String getFuncLogo() {
			return funcLogo;
		}

		public String getFuncUrl() {
			return funcUrl;
		}
	}
}
