/*
 * Reply holder pairing a numeric index with its state text; tpi is a primitive double, so a
 * missing value reads as 0.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

/**
 * The province's highway travel index. 全省高速出行指数
 */
public class ProvTpiBean {
	private List<DataEntity> data;

	public List<DataEntity> getData() {
		return data;
	}

	/**
	 * The index value and the state it stands for.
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
