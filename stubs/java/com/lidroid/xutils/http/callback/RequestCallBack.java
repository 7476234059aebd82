// Stand-in for com.lidroid.xutils.http.callback.RequestCallBack of xUtils 2 (request callbacks, called on the
// main thread).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 请求回调，都在主线程调用。
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    /**
     * total 为总字节数（未知时小于 0），current 为已收到的字节数。
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
