/*
 * Callbacks for a network request: its start (given the URL), loading, a typed response, and a
 * failure message.
 */
package com.bribevel.base_lib.listener;

/**
 * 网执行过程中监听
 *
 */
public interface NetListener<T> {

	void onStart(String url);

	void onLoading();

	void onResponse(T response);

	void onFailure(String error);

}
