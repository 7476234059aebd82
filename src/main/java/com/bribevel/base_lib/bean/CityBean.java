/*
 * Holds a city name together with whether that city is currently selected.
 */
package com.bribevel.base_lib.bean;

public class CityBean {
	private String cityname;
	private boolean isSelected;
	public CityBean(String cityname, boolean isSelected) {
		super();
		this.cityname = cityname;
		this.isSelected = isSelected;
	}
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public boolean isSelected() {
		return isSelected;
	}
	/**
	 * The setter is named setIsSelected while the getter is isSelected.
	 */
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
