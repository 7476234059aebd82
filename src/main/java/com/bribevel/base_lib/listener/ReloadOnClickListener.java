/*
 * Single no-argument callback that asks for a reload.
 */
package com.bribevel.base_lib.listener;

public interface ReloadOnClickListener {
	void onReload();
}
