/*
 * Response envelope made of a return code, a message and a list of entries; each entry has an id,
 * a phone number, an integer type, a place name, longitude and latitude as strings, and a creation
 * date string.
 */
package com.bribevel.base_lib.bean;

import java.util.List;

public class Baoliao {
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
	 * Static nested class, so entries can be created without an enclosing Baoliao, for example by
	 * a deserializer filling a list.
	 */
	public static class DataEntity {
		private int id;
		private String userPhone;
		private int type;
		private String place;
		/**
		 * Longitude and latitude are kept as strings and are not parsed here, so callers must
		 * convert them before doing any arithmetic.
		 */
		private String lon;
		private String lat;
		private String createDate;

		public void setId(int id) {
			this.id = id;
		}

		public void setUserPhone(String userPhone) {
			this.userPhone = userPhone;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setPlace(String place) {
			this.place = place;
		}

		public void setLon(String lon) {
			this.lon = lon;
		}

		public void setLat(String lat) {
			this.lat = lat;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public int getId() {
			return id;
		}

		public String getUserPhone() {
			return userPhone;
		}

		public int getType() {
			return type;
		}

		public String getPlace() {
			return place;
		}

		public String getLon() {
			return lon;
		}

		public String getLat() {
			return lat;
		}

		public String getCreateDate() {
			return createDate;
		}

		@Override
		public String toString() {
			return "DataEntity{" + "id=" + id + ", userPhone='" + userPhone
					+ '\'' + ", type=" + type + ", place='" + place + '\''
					+ ", lon='" + lon + '\'' + ", lat='" + lat + '\''
					+ ", createDate='" + createDate + '\'' + '}';
		}
	}

	@Override
	public String toString() {
		// Appending data uses List.toString, which calls each DataEntity.toString; a null list
		// prints as "null".
		return "Baoliao{" + "returnCode=" + returnCode + ", returnMsg='"
				+ returnMsg + '\'' + ", data=" + data + '}';
	}
}
