/*
 * Checks whether a JSON reply reports success through its returnCode field.
 */
package com.bribevel.base_lib.utils;

import org.json.JSONObject;

public class JsonUtils {

	public JsonUtils() {

	}

	/**
	 * 判断返回执行成功与否
	 */
	public boolean isSucceed(String jsonStr) throws Exception {
		// Malformed JSON, or a missing or non-numeric returnCode, throws a JSONException rather
		// than returning false. Only the value 1 counts as success, so 0 or 2 give false.
		JSONObject jsonObj = new JSONObject(jsonStr);
		int returnCode = jsonObj.getInt("returnCode");
		if (returnCode == 1) {
			return true;
		} else {
			return false;
		}
	}

}
