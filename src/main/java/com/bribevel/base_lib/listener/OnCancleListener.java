/*
 * Single no-argument cancel callback.
 */
package com.bribevel.base_lib.listener;

public interface OnCancleListener {
	void onCancle();
}
