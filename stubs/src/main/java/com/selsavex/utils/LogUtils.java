// Stand-in for the maker's utils library's LogUtils: logcat lines under one tag, either a tag and a
// message or a String.format pattern with its arguments.
package com.selsavex.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}
