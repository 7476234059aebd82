// Stand-in for com.lidroid.xutils.http.HttpHandler of xUtils 2 (the handle of a running request).
package com.lidroid.xutils.http;

/**
 * A running request. The app only keeps the handle.
 */
public class HttpHandler<T> {
}
