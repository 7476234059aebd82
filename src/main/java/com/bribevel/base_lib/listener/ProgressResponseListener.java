/*
 * Reports response progress: bytes read so far, the total content length, and whether reading has
 * finished.
 */
package com.bribevel.base_lib.listener;

public interface ProgressResponseListener {
	void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
