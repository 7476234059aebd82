/*
 * Carries its own nested AuthEntity of four string fields plus username, phone and content
 * strings. The setters are declared above the fields they assign, which Java permits because the
 * order of fields inside a class does not affect method bodies. The accessors store and return
 * values unchecked, and unset fields stay null.
 */
package com.bribevel.base_lib.jsonprama;

public class Suggestion {
	 public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	 public void setPhone(String phone) {
		this.phone = phone;
	}
	 public void setContent(String content) {
		this.content = content;
	}
	 /**
	  * Each bean's AuthEntity is a distinct type, so one built for another class cannot be passed
	  * to setAuth.
	  */
	 private AuthEntity auth;
	 private String username;
	 private String phone;
	 private String content;
	 public AuthEntity getAuth() {
		return auth;
	}
	 public String getUsername() {
		return username;
	}
	 public String getPhone() {
		return phone;
	}
	 public String getContent() {
		return content;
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
