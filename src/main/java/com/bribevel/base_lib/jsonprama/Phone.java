/*
 * Pairs its own nested AuthEntity of four string fields with one phone string. The accessors store
 * and return values unchanged, with no format check on the phone, and unset fields stay null. The
 * nested AuthEntity is a separate type from those in the other beans here.
 */
package com.bribevel.base_lib.jsonprama;

public class Phone {
	private AuthEntity auth;
	private String phone;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public String getPhone() {
		return phone;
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
