package com.selsavex.blossom.construction.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.VersionUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Assorted helpers of the first-generation screens.
 */
public class Utils {

    private static final String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private static long sLastClickTime;

    /**
     * True when there is a connected network.
     */
    @SuppressWarnings("deprecation")
    public static boolean CheckNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A null format means "yyyy-MM-dd HH:mm:ss".
     */
    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format == null ? DEFAULT_DATE_TIME_FORMAT : format, Locale.getDefault()).format(date);
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at 00:00; 0 when the text is no such date.
     */
    public static long getTime(String date) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            LogUtils.logException(e);
            return 0;
        }
    }

    /**
     * The "yyyy-MM-dd" text of a time in milliseconds.
     */
    public static String getTime(long time) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The external cache directory while external storage is mounted, otherwise the internal one.
     */
    public static File getCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = context.getExternalCacheDir();
            if (dir != null) {
                return dir;
            }
        }
        return context.getCacheDir();
    }

    public static String getVersionName(Context context) {
        return VersionUtils.getAppVersionName(context);
    }

    /**
     * The versionCode of this app, 0 when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logException(e);
            return 0;
        }
    }

    public static boolean hasJELLYBEAN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasKITKAT() {
        return VersionUtils.hasKitkat();
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Despite its name this answers "may this click go ahead": true when at least delayMillis
     * have passed since the last accepted click (which then becomes the last one), false for a
     * click that came too fast.
     */
    public static synchronized boolean isFastClick(long delayMillis) {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime >= delayMillis) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }

    public static void showToast(int resId) {
        ToastUtils.show(resId);
    }

    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public static void showToast(Context context, int resId) {
        ToastUtil.showToast(context, resId);
    }

    public static void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }
}
