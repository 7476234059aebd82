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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP 工具，这里只有文件下载。
 */
public class HttpUtils {
    private static final Pattern FILENAME = Pattern.compile("filename=\"?([^\";]+)\"?");

    /**
     * 把 url 下载到 target。回调顺序：onStart，onLoading(total, 已有字节, false)，收到数据后的
     * onLoading，最后 onSuccess 或 onFailure；total 未知时为 -1。autoResume 时续传已有的部分文件
     * （Range 请求）；autoRename 时按回复的 Content-Disposition 改名。
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      final boolean autoRename, final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        final Handler main = new Handler(Looper.getMainLooper());
        post(main, handler, callBack::onStart);
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                File file = new File(target).getAbsoluteFile();
                file.getParentFile().mkdirs();
                long current = autoResume && file.isFile() ? file.length() : 0;
                conn = (HttpURLConnection) new URL(url).openConnection();
                if (current > 0) {
                    conn.setRequestProperty("Range", "bytes=" + current + "-");
                }
                int code = conn.getResponseCode();
                if (code == 416 && current > 0) {
                    // 文件已完整
                    succeed(main, handler, callBack, file);
                    return;
                }
                if (code >= 300) {
                    throw new HttpException(code + " " + conn.getResponseMessage());
                }
                if (code != 206) {
                    current = 0;
                }
                long length = conn.getContentLengthLong();
                long total = length < 0 ? -1 : current + length;
                try (InputStream in = conn.getInputStream();
                     OutputStream out = new FileOutputStream(file, current > 0)) {
                    progress(main, handler, callBack, total, current);
                    byte[] buf = new byte[8192];
                    int n;
                    while (!handler.isCancelled() && (n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        current += n;
                        progress(main, handler, callBack, total, current);
                    }
                }
                String disposition = conn.getHeaderField("Content-Disposition");
                if (autoRename && disposition != null) {
                    Matcher m = FILENAME.matcher(disposition);
                    File renamed = m.find() ? new File(file.getParentFile(), new File(m.group(1)).getName()) : file;
                    if (file.renameTo(renamed)) {
                        file = renamed;
                    }
                }
                succeed(main, handler, callBack, file);
            } catch (HttpException e) {
                fail(main, handler, callBack, e);
            } catch (IOException e) {
                fail(main, handler, callBack, new HttpException(e));
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
        return handler;
    }

    private static void progress(Handler main, HttpHandler<File> handler, RequestCallBack<File> callBack,
                                 final long total, final long current) {
        post(main, handler, () -> callBack.onLoading(total, current, false));
    }

    private static void succeed(Handler main, HttpHandler<File> handler, RequestCallBack<File> callBack,
                                final File file) {
        post(main, handler, () -> callBack.onSuccess(new ResponseInfo<File>(file)));
    }

    private static void fail(Handler main, HttpHandler<File> handler, RequestCallBack<File> callBack,
                             final HttpException error) {
        post(main, handler, () -> callBack.onFailure(error, error.getMessage()));
    }

    /**
     * 在主线程回调；取消后不再回调。
     */
    private static void post(Handler main, final HttpHandler<File> handler, final Runnable r) {
        main.post(() -> {
            if (!handler.isCancelled()) {
                r.run();
            }
        });
    }
}
