package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;

/**
 * Device facts sent with requests and push bindings.
 */
public final class DeviceUtils {

    private static final String PLATFORM = "Android";

    private DeviceUtils() {
    }

    /**
     * The phone's IMEI; defaultValue when it is not allowed or not available.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(String defaultValue) {
        try {
            TelephonyManager manager = (TelephonyManager) BaseApplication.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = manager == null ? null : manager.getDeviceId();
            if (deviceId != null && deviceId.length() > 0) {
                return deviceId;
            }
        } catch (RuntimeException e) {
            // SecurityException without READ_PHONE_STATE, or not allowed at all on newer Android
            LogUtils.w("getDeviceId failed: " + e.getMessage());
        }
        return defaultValue;
    }

    /**
     * A stable id of this device (ANDROID_ID), falling back to the device id.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueID() {
        String androidId = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId != null && androidId.length() > 0) {
            return androidId;
        }
        return getDeviceId("unknown");
    }

    public static String getAndroidApiVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getMake() {
        return Build.MANUFACTURER;
    }

    public static String getPhoneMode() {
        return Build.MODEL;
    }

    public static String getPlatform() {
        return PLATFORM;
    }

    /**
     * Width (x) and height (y) the view wants when measured without limits.
     */
    public static Point getViewMeasured(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new Point(view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
