package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * 城际主要高速的实时路况列表。
 */
public class IntercityHighway {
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
	 * 一条高速：编号、名称、路况、交通指数和平均车速（后两者为文本）。
	 */
	public static class DataEntity {
		private String roadId;
		private String roadName;
		private String roadStatus;
		private String tpi;
		private String speed;

		public String getRoadId() {
			return roadId;
		}

		public String getRoadName() {
			return roadName;
		}

		public String getRoadStatus() {
			return roadStatus;
		}

		public String getTpi() {
			return tpi;
		}

		public String getSpeed() {
			return speed;
		}
	}
}
