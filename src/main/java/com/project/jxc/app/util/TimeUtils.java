/*
 * Formats durations as zero-padded minutes and seconds; milliseconds are truncated to whole
 * seconds, so 65999 still gives "01:05", and 6000 seconds gives "100:00".
 */
package com.project.jxc.app.util;

import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 毫秒转 mm:ss，例如 65000 → "01:05"
     */
    public static String formatDuration(int millis) {
        return minuteAndSecond(millis / 1000);
    }

    /**
     * 秒转 mm:ss，例如 65 → "01:05"；分钟不再进位成小时
     */
    public static String minuteAndSecond(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
