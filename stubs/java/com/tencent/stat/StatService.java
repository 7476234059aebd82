// Stand-in for com.tencent.stat.StatService of Tencent MTA analytics: it logs each custom event (android.util.Log)
// and sends nothing.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Analytics service (stand-in: only logs).
 */
public class StatService {
    private static final String TAG = "StatService";

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i(TAG, "event " + eventId + " " + Arrays.toString(args));
    }
}
