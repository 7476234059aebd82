/*
 * Pairs its own nested AuthEntity of four string fields with an int info id; the accessors store
 * and return values unchanged. Each bean nests its own AuthEntity, so an instance built for
 * another bean cannot be passed to setAuth here.
 */
package com.bribevel.base_lib.jsonprama;

public class InfoId {
	private AuthEntity auth;
	/**
	 * Defaults to 0 if never set.
	 */
	private int infoId;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setInfoId(int infoId) {
		this.infoId = infoId;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public int getInfoId() {
		return infoId;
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
