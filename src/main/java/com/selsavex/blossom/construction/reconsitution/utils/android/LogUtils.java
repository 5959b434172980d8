package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * App log helper over android.util.Log under one tag. A message with arguments is formatted with
 * String.format; a Throwable given as the last argument is logged with its stack trace.
 */
public final class LogUtils {

    private static final String TAG = "construction";

    private LogUtils() {
    }

    public static void d(String msg, Object... args) {
        log(Log.DEBUG, msg, args);
    }

    public static void i(String msg, Object... args) {
        log(Log.INFO, msg, args);
    }

    public static void w(String msg, Object... args) {
        log(Log.WARN, msg, args);
    }

    public static void e(String msg, Object... args) {
        log(Log.ERROR, msg, args);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }

    /**
     * Logs every key and value of the bundle, one line each.
     */
    public static void logBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            Log.d(TAG, "bundle " + key + " = " + bundle.get(key));
        }
    }

    private static void log(int priority, String msg, Object... args) {
        Throwable tr = null;
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            tr = (Throwable) args[args.length - 1];
        }
        String text = buildMessage(msg, args);
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, TAG, text);
    }

    /**
     * Without arguments the message is used as it is. When formatting fails, e.g. a tag and a text
     * passed as message and argument, the arguments are appended instead.
     */
    private static String buildMessage(String msg, Object... args) {
        String text = msg == null ? "null" : msg;
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            String formatted = String.format(text, args);
            if (!formatted.equals(text)) {
                return formatted;
            }
        } catch (RuntimeException ignored) {
            // fall through to appending the arguments
        }
        StringBuilder builder = new StringBuilder(text);
        for (Object arg : args) {
            if (!(arg instanceof Throwable)) {
                builder.append(' ').append(arg);
            }
        }
        return builder.toString();
    }

    /**
     * Collects timed markers along one piece of work (e.g. a push message from queue to dialog)
     * and writes them as one block when the work is finished.
     */
    public static class MarkerLog {

        private final List<String> mMarkers = new ArrayList<>();
        private final List<Long> mTimes = new ArrayList<>();
        private boolean mFinished;

        public synchronized void add(String marker) {
            if (mFinished) {
                return;
            }
            mMarkers.add(marker);
            mTimes.add(SystemClock.elapsedRealtime());
        }

        public void finish(String marker) {
            finish(marker, Log.DEBUG);
        }

        /**
         * Adds the last marker and logs all markers at the given priority with the milliseconds
         * each step took. Later calls do nothing.
         */
        public synchronized void finish(String marker, int priority) {
            if (mFinished) {
                return;
            }
            add(marker);
            mFinished = true;
            long first = mTimes.get(0);
            long prev = first;
            StringBuilder builder = new StringBuilder("MarkerLog (")
                    .append(mTimes.get(mTimes.size() - 1) - first).append(" ms)");
            for (int i = 0; i < mMarkers.size(); i++) {
                long time = mTimes.get(i);
                builder.append("\n(+").append(time - prev).append(" ms) ").append(mMarkers.get(i));
                prev = time;
            }
            Log.println(priority, TAG, builder.toString());
        }
    }
}
