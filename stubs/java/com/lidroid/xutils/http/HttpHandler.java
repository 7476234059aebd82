// Stand-in for com.lidroid.xutils.http.HttpHandler of xUtils 2 (the handle of a running request).
package com.lidroid.xutils.http;

/**
 * 进行中的请求；cancel() 后不再回调。
 */
public class HttpHandler<T> {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
