/*
 * Measures elapsed time in two families. The LastTime methods subtract from the wall clock, and
 * the Duration methods subtract from SystemClock.elapsedRealtime, which counts from boot. Each
 * coarser unit divides the next finer one, so every step truncates.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import android.os.SystemClock;

/**
 * 时间工具类
 *
 */

public final class TimeUtils {

    public static long getDayBetweenLastTime(long lastTimeMsec) {
        return getHourBetweenLastTime(lastTimeMsec) / 24;
    }

    public static long getHourBetweenLastTime(long lastTimeMsec) {
        return getMinuteBetweenLastTime(lastTimeMsec) / 60;
    }

    public static long getMinuteBetweenLastTime(long lastTimeMsec) {
        return getSecondBetweenLastTime(lastTimeMsec) / 60;
    }

    public static long getSecondBetweenLastTime(long lastTimeMsec) {
        return getMsecBetweenLastTime(lastTimeMsec) / 1000;
    }

    /**
     * lastTimeMsec must be an epoch timestamp, and a future value gives a negative result.
     */
    public static long getMsecBetweenLastTime(long lastTimeMsec) {
        return System.currentTimeMillis() - lastTimeMsec;
    }

    public static long getDurationDay(long startingTimeMsec) {
        return getDurationHour(startingTimeMsec) / 24;
    }

    public static long getDurationHour(long startingTimeMsec) {
        return getDurationMinute(startingTimeMsec) / 60;
    }

    public static long getDurationMinute(long startingTimeMsec) {
        return getDurationSecond(startingTimeMsec) / 60;
    }

    public static long getDurationSecond(long startingTimeMsec) {
        return getDurationMsec(startingTimeMsec) / 1000;
    }

    /**
     * startingTimeMsec must come from elapsedRealtime; for example, a start 90,000 ms ago gives 90
     * seconds, 1 minute and 0 hours.
     */
    public static long getDurationMsec(long startingTimeMsec) {
        return SystemClock.elapsedRealtime() - startingTimeMsec;
    }
}
