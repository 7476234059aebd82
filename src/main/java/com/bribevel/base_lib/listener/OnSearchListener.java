/*
 * Callback that delivers a search's result as a string.
 */
package com.bribevel.base_lib.listener;

/**
 * 查询执行结果监听器
 * 
 */
public interface OnSearchListener {
	void onSearchResult(String result);
}
