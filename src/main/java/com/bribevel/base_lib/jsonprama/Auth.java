/*
 * Holds an AuthEntity, which carries four string fields (opCode, opPass, signature and timeStamp)
 * that are set and read through plain accessors with no checks. Its nested AuthEntity is a
 * separate type from the same-named classes nested in the other beans of this package.
 */
package com.bribevel.base_lib.jsonprama;

public class Auth {
	private AuthEntity auth;

	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public AuthEntity getAuth(){
		return auth;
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
