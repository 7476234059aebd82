// Stand-in for com.lidroid.xutils.http.ResponseInfo of xUtils 2 (the result handed to onSuccess).
package com.lidroid.xutils.http;

/**
 * The request result.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
