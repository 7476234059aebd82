package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * 最新版本信息。
 */
public class VersionBean {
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
	 * 版本号为文本，调用方自行转成整数比较；url 是安装包下载地址。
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
