/*
 * Pairs its own nested AuthEntity of four string fields with one roadCodes string. The accessors
 * store and return the values unchanged, and nothing splits or checks roadCodes, so any grouping
 * of codes inside it is left to the caller. Its AuthEntity is a type separate from the other
 * beans' AuthEntity classes.
 */
package com.bribevel.base_lib.jsonprama;

public class RoadCode {
	private AuthEntity auth;
	private String roadCodes;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setRoadCodes(String roadCodes) {
		this.roadCodes = roadCodes;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public String getRoadCodes() {
		return roadCodes;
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
