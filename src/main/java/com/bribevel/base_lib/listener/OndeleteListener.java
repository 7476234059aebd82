/*
 * Single no-argument delete callback.
 */
package com.bribevel.base_lib.listener;

public interface OndeleteListener {
	void ondelete();
}
