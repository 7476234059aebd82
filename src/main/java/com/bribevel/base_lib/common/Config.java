/*
 * Shared process-wide values for every screen: mutable location fields that one activity writes
 * and others read, base addresses that callers complete by appending query values, service start
 * pages paired with app codes, request credentials and event names. The mutable fields start empty
 * or zero, so readers that run before the first write see those defaults.
 */
package com.bribevel.base_lib.common;

/**
 * Global settings: location fix, web page URLs, placeholder credentials and analytics event names.
 */
public class Config {
	// Location fix, written by MainActivity after a successful fix.
	public static String city = "";
	/**
	 * Both start at 0 before any fix is written; getStations turns the values into text with
	 * String.valueOf, so 0 is sent as "0.0".
	 */
	public static double lat = 0;
	public static double lon = 0;
	public static String Address = "";
	// Current city code; WelcomeActivity takes the first entry of the city list.
	public static int citycode;

	// Traffic news: callers append the area (province or city) and "&cityParam=" + city.
	public static final String GOVERNMENT_NOTICE = "http://highway-info.example/portal/notice/Default.aspx?infoTypeParam=0&areaParam=";
	// Highway details: append the road id.
	public static final String HIGHWAY = "http://highway-info.example/portal/highway/detail.do?roadId=";
	// Travel index page.
	public static final String CHUXING_TPI = "http://highway-info.example/portal/tpi/index.do";
	// Travel index details: append the road id, "&date=" and the date.
	public static final String CHUXING_TPI_DETAIL = "http://highway-info.example/portal/tpi/detail.do?roadId=";

	// Car owner services (start pages and app codes for BTLinkActivity).
	public static final String JIASHIREN_WEIFA = "https://sso.example:8081/apps/jiashiren_weifa/index.html";
	public static final String JIDONGCHE_WEIFA = "https://sso.example:8081/apps/jidongche_weifa/index.html";
	public static final String JIASHIZHENG_INFO = "https://sso.example:8081/apps/jiashizheng_info/index.html";
	public static final String JIDONGCHE_INFO = "https://sso.example:8081/apps/jidongche_info/index.html";
	/**
	 * Each code pairs with the start page of the same name above, e.g. jidongche_weifa_code with
	 * JIDONGCHE_WEIFA; keep the pairs in step when adding a service.
	 */
	public static final String jiashiren_weifa_code = "APP_CODE_JIASHIREN_WEIFA";
	public static final String jidongche_weifa_code = "APP_CODE_JIDONGCHE_WEIFA";
	public static final String jiashizheng_info_code = "APP_CODE_JIASHIZHENG_INFO";
	public static final String jidongche_info_code = "APP_CODE_JIDONGCHE_INFO";
	/**
	 * Kept apart from opCode and opPass, which are the pair HttpManager signs requests with.
	 */
	public static final String client_id = "CLIENT_ID_PLACEHOLDER";
	public static final String client_secret = "CLIENT_SECRET_PLACEHOLDER";

	// API credentials (AuthBean).
	public static final String opCode = "OP_CODE_PLACEHOLDER";
	/**
	 * Changing either value changes every request signature HttpManager computes, so both must
	 * match what the server expects.
	 */
	public static final String opPass = "OP_PASS_PLACEHOLDER";

	// Loading dialog text (PgUtil).
	public static final String loading = "加载中...";

	// Analytics event names (BehaveUtil.setProp).
	public static final String homepage = "homepage";
	public static final String keyun = "keyun";
	public static final String yanxian = "yanxian";
	public static final String fuwuqu = "fuwuqu";
	public static final String feilv = "feilv";
	public static final String jiuyuan = "jiuyuan";
	public static final String lukuang = "lukuang";
	public static final String suggestion = "suggestion";
	public static final String disclose = "disclose";
	public static final String aboutus = "aboutus";
	public static final String update = "update";
	public static final String disclosetype = "disclosetype";
	public static final String gonggongchuxing = "gonggongchuxing";
	public static final String chezhufuwu = "chezhufuwu";
	public static final String hudong = "hudong";
}
