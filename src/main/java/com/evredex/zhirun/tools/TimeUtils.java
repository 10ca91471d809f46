/*
 * Gives the current wall-clock time in milliseconds since the epoch.
 */
package com.evredex.zhirun.tools;

public class TimeUtils {
    /**
     * 当前时间的毫秒数
     */
    public static long getNowLongDate() {
        return System.currentTimeMillis();
    }
}
