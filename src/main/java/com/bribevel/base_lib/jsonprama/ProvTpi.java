/*
 * Pairs its own nested AuthEntity of four string fields with a date held as a plain String. No
 * format is parsed or enforced, so whatever text is set is returned as is. The nested AuthEntity
 * is distinct from the same-named classes in the sibling beans.
 */
package com.bribevel.base_lib.jsonprama;

public class ProvTpi {
	
	private AuthEntity auth;
	private String date;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public String getDate() {
		return date;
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
