/*
 * Callback that receives the area string the user chose.
 */
package com.bribevel.base_lib.listener;

/**
 * 市到区的选择监听器
 * 
 */
public interface OnAreaChooseListener {
	void onAreaChoose(String area);
}
