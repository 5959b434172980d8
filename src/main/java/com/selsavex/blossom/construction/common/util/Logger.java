/*
 * Routes log calls at six levels either to a pluggable CustomLogger or to android.util.Log under
 * one fixed tag. Each level has its own allow flag. Static booleans start false, so nothing is
 * logged until a flag is set. When containsTag is set, a tag naming the calling class, method and
 * line is built from the current stack and either passed to the custom logger or wrapped around
 * the message.
 */
package com.selsavex.blossom.construction.common.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    /**
     * Single android.util.Log tag used for every message in the fallback path.
     */
    public static String AndroidLogTAG = "lintest";
    /**
     * When false, the custom logger receives a null tag and the fallback logs the bare content.
     */
    public static boolean containsTag;
    public static boolean allowD;
    public static boolean allowE;
    public static boolean allowI;
    public static boolean allowV;
    public static boolean allowW;
    public static boolean allowWtf;
    public static String customTagPrefix;

    /**
     * Once set, it takes every message that passes its level flag; android.util.Log is then
     * bypassed.
     */
    public static CustomLogger customLogger;

    public interface CustomLogger {

        void d(String tag, String content);

        void d(String tag, String content, Throwable tr);

        void e(String tag, String content);

        void e(String tag, String content, Throwable tr);

        void i(String tag, String content);

        void i(String tag, String content, Throwable tr);

        void v(String tag, String content);

        void v(String tag, String content, Throwable tr);

        void w(String tag, String content);

        void w(String tag, String content, Throwable tr);

        void w(String tag, Throwable tr);

        void wtf(String tag, String content);

        void wtf(String tag, String content, Throwable tr);

        void wtf(String tag, Throwable tr);

    }

    public static void d(String content) {
        if (!allowD) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.d(containsTag ? tag : null, content);
        } else {
            // With containsTag set, the message becomes "MainActivity.onCreate(L:42)[text]".
            Log.d(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content);
        }
    }

    public static void d(String content, Throwable tr) {
        if (!allowD) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.d(containsTag ? tag : null, content, tr);
        } else {
            Log.d(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content, tr);
        }
    }

    public static void e(String content) {
        if (!allowE) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.e(containsTag ? tag : null, content);
        } else {
            Log.e(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content);
        }

    }

    public static void e(String content, Throwable tr) {
        if (!allowE) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.e(containsTag ? tag : null, content, tr);
        } else {
            Log.e(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content, tr);
        }
    }

    public static void i(String content) {
        if (!allowI) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.i(containsTag ? tag : null, content);
        } else {
            Log.i(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content);
        }
    }

    public static void i(String content, Throwable tr) {
        if (!allowI) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.i(containsTag ? tag : null, content, tr);
        } else {
            Log.i(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content, tr);
        }
    }

    public static void v(String content) {
        if (!allowV) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.v(containsTag ? tag : null, content);
        } else {
            Log.v(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content);
        }
    }

    public static void v(String content, Throwable tr) {
        if (!allowV) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.v(containsTag ? tag : null, content, tr);
        } else {
            Log.v(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content, tr);
        }
    }

    public static void w(String content) {
        if (!allowW) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.w(containsTag ? tag : null, content);
        } else {
            Log.w(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content);
        }
    }

    public static void w(String content, Throwable tr) {
        if (!allowW) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.w(containsTag ? tag : null, content, tr);
        } else {
            Log.w(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content, tr);
        }
    }

    /**
     * In the fallback path, the Throwable is logged without the generated tag, even when
     * containsTag is set.
     */
    public static void w(Throwable tr) {
        if (!allowW) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.w(containsTag ? tag : null, tr);
        } else {
            Log.w(AndroidLogTAG, tr);
        }
    }

    public static void wtf(String content) {
        if (!allowWtf) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.wtf(containsTag ? tag : null, content);
        } else {
            Log.wtf(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content);
        }
    }

    public static void wtf(String content, Throwable tr) {
        if (!allowWtf) return;
        getCurrentStackTraceElement();
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.wtf(containsTag ? tag : null, content, tr);
        } else {
            Log.wtf(AndroidLogTAG, containsTag ? (tag + "[" + content + "]") : content, tr);
        }
    }

    public static void wtf(Throwable tr) {
        if (!allowWtf) return;
        String tag = generateTag();

        if (customLogger != null) {
            customLogger.wtf(containsTag ? tag : null, tr);
        } else {
            Log.wtf(AndroidLogTAG, tr);
        }
    }

    private static String generateTag() {
        StackTraceElement caller = getCurrentStackTraceElement();
        String tag = "%s.%s(L:%d)";
        tag = String.format(tag, new Object[]{caller.getClassName().substring(caller.getClassName().lastIndexOf(".") + 1), caller.getMethodName(), Integer.valueOf(caller.getLineNumber())});
        tag = TextUtils.isEmpty(customTagPrefix) ? tag : customTagPrefix + ":" + tag;
        return tag;
    }

    /**
     * Index 5 is taken as the frame of the code that called a public logging method, counted past
     * getStackTrace, this method, generateTag and the logging method. Called from any other path,
     * it names a different frame.
     */
    public static StackTraceElement getCurrentStackTraceElement() {
        return Thread.currentThread().getStackTrace()[5];
    }

    public static StackTraceElement getCallerStackTraceElement() {
        return Thread.currentThread().getStackTrace()[6];
    }

}
