package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.widget.Toast;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;

/**
 * Short toasts shown through the application context, so callers need no activity.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(BaseApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
