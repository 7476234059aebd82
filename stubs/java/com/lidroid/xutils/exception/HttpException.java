// Stand-in for com.lidroid.xutils.exception.HttpException of xUtils 2 (an HTTP request failed).
package com.lidroid.xutils.exception;

/**
 * HTTP 请求失败：错误状态或连接/读写异常。
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
