/*
 * Bundles the request-authentication fields (operator code, operator password, signature and
 * timestamp) for one call.
 */
package com.bribevel.base_lib.bean;

import com.bribevel.base_lib.common.Config;

public class AuthBean {
	private String opCode; // 接入商编码
	private String signature; // 请求认证签名
	private String timeStamp; // 时间戳
	private String opPass; // 报文密码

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

	/**
	 * Takes opCode and opPass from the static values in Config and the signature and timestamp
	 * from the caller, so each request needs a fresh instance built with its own signature.
	 */
	public static AuthBean getInstance(String signature, String timestamp) {
		AuthBean auth = new AuthBean();
		auth.setOpCode(Config.opCode);
		auth.setOpPass(Config.opPass);
		auth.setSignature(signature);
		auth.setTimeStamp(timestamp);
		return auth;
	}
}
