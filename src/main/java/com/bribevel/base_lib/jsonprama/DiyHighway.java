/*
 * Holds its own nested AuthEntity of four string fields plus a road code and a road name, both
 * strings. The accessors store and return values unchanged and check no field, so unset fields
 * stay null. The nested AuthEntity is a separate type from those in the other beans.
 */
package com.bribevel.base_lib.jsonprama;

public class DiyHighway {
	private AuthEntity auth;

    /**
     * The two road fields are independent strings, and nothing here ties the code to the name.
     */
    private String roadCode;
    private String roadName;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public String getRoadCode() {
		return roadCode;
	}
	public String getRoadName() {
		return roadName;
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
