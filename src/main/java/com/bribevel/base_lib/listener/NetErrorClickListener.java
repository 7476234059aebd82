/*
 * Single no-argument callback for a network-error click.
 */
package com.bribevel.base_lib.listener;

public interface NetErrorClickListener {
	void onNetErrorClick();
}
