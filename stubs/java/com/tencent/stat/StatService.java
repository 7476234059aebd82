// Stand-in for com.tencent.stat.StatService of Tencent MTA analytics: it logs each custom event (android.util.Log)
// and sends nothing.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * 统计服务（替身：只写日志）。
 */
public class StatService {
    private static final String TAG = "StatService";

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i(TAG, "event " + eventId + " " + Arrays.toString(args));
    }
}
