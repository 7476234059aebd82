// Stand-in for com.lidroid.xutils.exception.HttpException of xUtils 2 (an HTTP request failed).
package com.lidroid.xutils.exception;

/**
 * An HTTP request failed: error status or connection/IO error.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
