/*
 * Single no-argument confirm callback; EditInterBusActivity uses it for the delete dialog's
 * confirm action.
 */
package com.bribevel.base_lib.listener;

public interface OnSureListener {
	void onSure();
}
