/*
 * Carries its own nested AuthEntity of four string fields, a phone string and an SMS code string.
 * The accessors copy values in and out unchecked, so either string may be null or empty. It adds
 * the code field to the shape of Phone, but the two classes share no type, so neither can stand in
 * for the other.
 */
package com.bribevel.base_lib.jsonprama;

public class PhoneSmscode {
	private AuthEntity auth;
	private String phone;
	private String smsCode;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public String getPhone() {
		return phone;
	}
	public String getSmsCode() {
		return smsCode;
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
