/*
 * Pairs an AuthEntity of four string fields with an int city code, and both are set and read
 * through plain accessors without validation. Its AuthEntity is its own nested type, so an
 * Auth.AuthEntity or another bean's AuthEntity cannot be passed to setAuth.
 */
package com.bribevel.base_lib.jsonprama;

public class CityCode {
	private AuthEntity auth;
	
    /**
     * Defaults to 0 when setCityCode is never called.
     */
    private int cityCode;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public int getCityCode() {
		return cityCode;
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
