package com.selsavex.blossom.construction.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.selsavex.blossom.construction.reconsitution.utils.android.IntentUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

/**
 * Device and screen facts for the first-generation screens.
 */
public class DeviceInfoUtil {

    /**
     * Reads this app's package and the screen once at start-up and logs them. Throws when the
     * app's own package cannot be read.
     */
    public static void initDevcieInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        Point screen = getScreenWH(context);
        LogUtils.i("device info: app %s (%d), screen %dx%d", info.versionName, info.versionCode, screen.x, screen.y);
    }

    /**
     * Screen width (x) and height (y) in pixels.
     */
    public static Point getScreenWH(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static void callPhone(Context context, String phone) {
        IntentUtils.callPhone(context, phone);
    }
}
