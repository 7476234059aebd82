package com.bribevel.base_lib.bean;

/**
 * 城市名称和行政区划代码（城市选择用）。
 */
public class CityCode {
	private String cityName;
	private int cityCode;

	public CityCode(String cityName, int cityCode) {
		this.cityName = cityName;
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public int getCityCode() {
		return cityCode;
	}
}
