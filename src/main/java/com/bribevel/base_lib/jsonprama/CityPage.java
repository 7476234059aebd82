/*
 * Pairs its own nested AuthEntity, made of four plain string fields, with an int page number; the
 * accessors store and return values with no checks. The nested type is distinct from the
 * AuthEntity classes in the sibling beans, so their instances are not interchangeable.
 */
package com.bribevel.base_lib.jsonprama;

public class CityPage {
	private AuthEntity auth;

    /**
     * Stays 0 unless setPage is called.
     */
    private int page;
	public void setAuth(AuthEntity auth) {
		this.auth = auth;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public AuthEntity getAuth() {
		return auth;
	}
	public int getPage() {
		return page;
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
