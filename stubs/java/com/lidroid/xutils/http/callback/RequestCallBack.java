// Stand-in for com.lidroid.xutils.http.callback.RequestCallBack of xUtils 2 (request callbacks, called on the
// main thread).
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Request callbacks, all called on the main thread.
 */
public abstract class RequestCallBack<T> {

    public void onStart() {
    }

    /**
     * total is the byte count (below 0 if unknown); current, bytes so far.
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
