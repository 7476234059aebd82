/*
 * Sends a custom analytics event through Tencent StatService, named by key and always carrying the
 * value "ok".
 */
package com.bribevel.base_lib.utils;

import android.content.Context;

import com.tencent.stat.StatService;

public class BehaveUtil {

    public static void setProp(Context context, String key) {
        StatService.trackCustomEvent(context, key, "ok");
    }
}
