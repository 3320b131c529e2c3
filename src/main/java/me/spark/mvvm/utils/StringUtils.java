/*
 * Returns true when a character sequence is non-null and has at least one character; whitespace
 * counts, so " " gives true.
 */
package me.spark.mvvm.utils;

public class StringUtils {

    public static boolean isNotEmpty(CharSequence str) {
        return str != null && str.length() > 0;
    }
}
