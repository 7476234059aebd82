package com.bribevel.gdcd.home.base;

/**
 * 跨城出行的网页（路况、沿线、服务区、费率、救援）：与 BaseWebviewActivity 相同，显示 "title"，加载 "url"。
 */
public class IntercityWebviewActivity extends BaseWebviewActivity {
}
