// Stand-in for com.tencent.stat.StatConfig of Tencent MTA analytics: the stand-in's StatService logs
// every event whatever the debug switch says.
package com.tencent.stat;

/**
 * Analytics settings (stand-in).
 */
public class StatConfig {

    public static void setDebugEnable(boolean enable) {
    }
}
