/*
 * Sends log lines to logcat through one shared, mutable configuration. A message is printed only
 * while both the log switch and the console switch are on, using String.valueOf, so null prints as
 * "null". The Config setters chain, and only three of them change anything; the rest return the
 * same object unchanged.
 */
package me.spark.mvvm.utils;

import android.util.Log;

/**
 * 日志: d/e print to logcat under the global tag while the log switch is on.
 */
public class LogUtils {

    /**
     * One static config that all calls read; its fields are plain and unsynchronized.
     */
    private static final Config CONFIG = new Config();

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object msg) {
        // Both switches must be on; turning either off silences d and e.
        if (CONFIG.logSwitch && CONFIG.consoleSwitch) {
            Log.d(CONFIG.globalTag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (CONFIG.logSwitch && CONFIG.consoleSwitch) {
            Log.e(CONFIG.globalTag, String.valueOf(msg));
        }
    }

    /**
     * Accepted only by addFormatter, which does nothing with it.
     */
    public interface IFormatter<T> {
        String format(T t);
    }

    /**
     * 日志设置; the file, head, border, stack and format settings are taken and ignored.
     */
    public static class Config {
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        /**
         * Default tag, restored by setGlobalTag when given null or an empty string.
         */
        private String globalTag = "jxc";

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String tag) {
            // Example: setGlobalTag("") or setGlobalTag(null) leaves the tag as "jxc".
            globalTag = tag == null || tag.isEmpty() ? "jxc" : tag;
            return this;
        }

        /**
         * Returns this unchanged, so existing setup chains still compile.
         */
        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            return this;
        }

        public Config setDir(String dir) {
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            return this;
        }

        public Config setStackOffset(int stackOffset) {
            return this;
        }

        public Config setSaveDays(int saveDays) {
            return this;
        }

        public <T> Config addFormatter(IFormatter<T> formatter) {
            return this;
        }

        @Override
        public String toString() {
            // Lists only the three settings that affect output.
            return "logSwitch: " + logSwitch + ", consoleSwitch: " + consoleSwitch + ", globalTag: " + globalTag;
        }
    }
}
