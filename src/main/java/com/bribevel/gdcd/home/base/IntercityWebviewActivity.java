package com.bribevel.gdcd.home.base;

/**
 * Intercity travel pages (traffic, along the route, service areas, tolls, rescue): as BaseWebviewActivity, shows "title" and loads "url".
 */
public class IntercityWebviewActivity extends BaseWebviewActivity {
}
