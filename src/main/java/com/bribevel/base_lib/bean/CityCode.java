/*
 * Holds a city name and integer code fixed at construction; there are no setters, and nothing
 * checks for a null name.
 */
package com.bribevel.base_lib.bean;

/**
 * A city's name and administrative code, for the city pickers. 城市代码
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
