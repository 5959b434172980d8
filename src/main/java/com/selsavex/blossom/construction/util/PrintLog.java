/*
 * Logs messages at info level through android.util.Log, but only while the static isDebug flag,
 * initially true, is set.
 */
package com.selsavex.blossom.construction.util;

import android.util.Log;

/**
 * Description:日志信息
 */
public class PrintLog {
    private static boolean isDebug = true;

    public static void printLog(String tag, String Msg) {
        if (isDebug) {
            Log.i(tag, Msg);
        }
    }
}
