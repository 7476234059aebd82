/*
 * Holds its own nested AuthEntity of four string fields, an int city code and a position whose lon
 * and lat are strings. The accessors do no parsing or range checks, so any text can be stored as a
 * coordinate. Its fields match Station's, but the two classes and their AuthEntity types are
 * unrelated.
 */
package com.bribevel.base_lib.jsonprama;

public class InterBus {
	private AuthEntity auth;
	/**
	 * Defaults to 0 until setCityCode is called.
	 */
	private int cityCode;
	private String lon;
	private String lat;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public int getCityCode() {
		return cityCode;
	}
	public String getLon() {
		return lon;
	}
	public String getLat() {
		return lat;
	}
	public static class AuthEntity {

		private String opCode;
		private String opPass;
		private String signature;
		private String timeStamp;

		public void setOpCode(String opCode) {
			this.opCode = opCode;
		}

		public void setOpPass(String opPass) {
			this.opPass = opPass;
		}

		public void setSignature(String signature) {
			this.signature = signature;
		}

		public void setTimeStamp(String timeStamp) {
			this.timeStamp = timeStamp;
		}

		public String getOpCode() {
			return opCode;
		}

		public String getOpPass() {
			return opPass;
		}

		public String getSignature() {
			return signature;
		}

		public String getTimeStamp() {
			return timeStamp;
		}
	}
}
