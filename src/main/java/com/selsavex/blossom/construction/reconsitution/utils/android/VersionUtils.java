package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * App version and Android version checks.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * The versionName of this app, or "" when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logException(e);
            return "";
        }
    }

    public static boolean hasKitkat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
