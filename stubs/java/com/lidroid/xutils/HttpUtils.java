// Stand-in for com.lidroid.xutils.HttpUtils of xUtils 2: download(...) does a real HTTP download with
// HttpURLConnection (so the JVM's http.proxyHost/http.proxyPort apply) on a background thread and calls
// back on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP helper; here only the file download.
 */
public class HttpUtils {

    /**
     * Downloads url to target. Callbacks in order: onStart, onLoading(total, 0, false), onLoading
     * after each block received, then onSuccess or onFailure; total is -1 when unknown. The whole
     * file is fetched each time, so autoResume and autoRename change nothing here.
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      final boolean autoRename, final RequestCallBack<File> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callBack::onStart);
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                File file = new File(target).getAbsoluteFile();
                file.getParentFile().mkdirs();
                conn = (HttpURLConnection) new URL(url).openConnection();
                int code = conn.getResponseCode();
                if (code >= 300) {
                    throw new HttpException(code + " " + conn.getResponseMessage());
                }
                long total = conn.getContentLengthLong();
                long current = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    progress(main, callBack, total, current);
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        current += n;
                        progress(main, callBack, total, current);
                    }
                }
                main.post(() -> callBack.onSuccess(new ResponseInfo<File>(file)));
            } catch (HttpException e) {
                fail(main, callBack, e);
            } catch (IOException e) {
                fail(main, callBack, new HttpException(e));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
        return new HttpHandler<File>();
    }

    private static void progress(Handler main, RequestCallBack<File> callBack, final long total, final long current) {
        main.post(() -> callBack.onLoading(total, current, false));
    }

    private static void fail(Handler main, RequestCallBack<File> callBack, final HttpException error) {
        main.post(() -> callBack.onFailure(error, error.getMessage()));
    }
}
