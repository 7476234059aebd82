package com.bribevel.base_lib.common;

/**
 * 全局配置：定位结果、网页地址、接入凭据（占位）和统计事件名。
 */
public class Config {
	// 定位结果，MainActivity 定位成功后写入
	public static String city = "";
	public static double lat = 0;
	public static double lon = 0;
	public static String Address = "";
	// 当前城市代码，WelcomeActivity 取城市列表的第一个
	public static int citycode;

	// 交通资讯：调用方在末尾接上地区（省/市）和 "&cityParam=" + 城市
	public static final String GOVERNMENT_NOTICE = "http://highway-info.example/portal/notice/Default.aspx?infoTypeParam=0&areaParam=";
	// 高速详情：接上路段 id
	public static final String HIGHWAY = "http://highway-info.example/portal/highway/detail.do?roadId=";
	// 出行指数
	public static final String CHUXING_TPI = "http://highway-info.example/portal/tpi/index.do";
	// 出行指数详情：接上路段 id、"&date=" 和日期
	public static final String CHUXING_TPI_DETAIL = "http://highway-info.example/portal/tpi/detail.do?roadId=";

	// 车主服务（BTLinkActivity 的起始页和应用编码）
	public static final String JIASHIREN_WEIFA = "https://sso.example:8081/apps/jiashiren_weifa/index.html";
	public static final String JIDONGCHE_WEIFA = "https://sso.example:8081/apps/jidongche_weifa/index.html";
	public static final String JIASHIZHENG_INFO = "https://sso.example:8081/apps/jiashizheng_info/index.html";
	public static final String JIDONGCHE_INFO = "https://sso.example:8081/apps/jidongche_info/index.html";
	public static final String jiashiren_weifa_code = "APP_CODE_JIASHIREN_WEIFA";
	public static final String jidongche_weifa_code = "APP_CODE_JIDONGCHE_WEIFA";
	public static final String jiashizheng_info_code = "APP_CODE_JIASHIZHENG_INFO";
	public static final String jidongche_info_code = "APP_CODE_JIDONGCHE_INFO";
	public static final String client_id = "CLIENT_ID_PLACEHOLDER";
	public static final String client_secret = "CLIENT_SECRET_PLACEHOLDER";

	// 接口凭据（AuthBean）
	public static final String opCode = "OP_CODE_PLACEHOLDER";
	public static final String opPass = "OP_PASS_PLACEHOLDER";

	// 加载框文字（PgUtil）
	public static final String loading = "加载中...";

	// 统计事件名（BehaveUtil.setProp）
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
