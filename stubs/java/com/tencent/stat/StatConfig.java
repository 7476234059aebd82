// Stand-in for com.tencent.stat.StatConfig of Tencent MTA analytics: holds the debug switch (the stand-in's
// StatService logs every event either way).
package com.tencent.stat;

/**
 * 统计配置（替身）。
 */
public class StatConfig {
    private static boolean debugEnable;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }
}
