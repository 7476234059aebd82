/*
 * Pairs its own nested AuthEntity of four string fields with a version string. The accessors store
 * and return values without checks, so no version format is parsed or compared here. The nested
 * AuthEntity is separate from the same-named classes in the other beans.
 */
package com.bribevel.base_lib.jsonprama;

public class Version {
	private AuthEntity auth;
	private String version;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public String getVersion() {
		return version;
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
