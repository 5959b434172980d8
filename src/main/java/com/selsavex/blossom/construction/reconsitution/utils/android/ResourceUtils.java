/*
 * Resource lookups against the application context: colours and strings go to the common
 * ResourceUtils, and drawables come from ContextCompat.
 */
package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;

/**
 * Application-wide resource lookups. Colours and strings come from the common ResourceUtils.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(int resColorId) {
        return com.selsavex.blossom.construction.common.util.ResourceUtils.getColor(resColorId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return com.selsavex.blossom.construction.common.util.ResourceUtils.getString(resId, formatArgs);
    }

    /**
     * Resolves with the application context, so themed attributes follow the application theme,
     * not an activity's.
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getContext(), resId);
    }
}
