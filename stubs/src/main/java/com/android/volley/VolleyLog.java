// Stand-in for the Volley fork's VolleyLog: printf-style logging under the tag "Volley".
package com.android.volley;

import android.util.Log;

import java.util.Locale;

public class VolleyLog {

    public static final String TAG = "Volley";

    public static void w(String format, Object... args) {
        Log.w(TAG, buildMessage(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, buildMessage(format, args));
    }

    public static void wtf(String format, Object... args) {
        Log.wtf(TAG, buildMessage(format, args));
    }

    /**
     * Volley prefixes each message with the thread id and the calling method, but this stub logs
     * the formatted text alone.
     */
    private static String buildMessage(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }
}
