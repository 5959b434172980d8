// Stand-in for the maker's utils library's LogUtils: logcat lines under one tag, either a tag and a
// message or a String.format pattern with its arguments.
package com.selsavex.utils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(String format, Object... args) {
        com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils.i(format, args);
    }

    public static void e(String format, Object... args) {
        com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils.e(format, args);
    }
}
