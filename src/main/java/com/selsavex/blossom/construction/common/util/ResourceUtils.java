/*
 * Reads colors and formatted strings through the application instance, so callers need no Context.
 */
package com.selsavex.blossom.construction.common.util;

import android.os.Build;

import com.selsavex.blossom.construction.ConstructApp;

public final class ResourceUtils {

    private ResourceUtils() {
        // unused
    }

    /**
     * API 23 and above use the theme-aware overload with no theme; older versions use the
     * single-argument form.
     */
    @SuppressWarnings("deprecation")
    public static int getColor(int resColorId) {
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = ConstructApp.getInstance().getResources().getColor(resColorId, null);
        } else {
            color = ConstructApp.getInstance().getResources().getColor(
                    resColorId);
        }
        return color;
    }

    /**
     * The varargs array is passed as is, so "%1$s items" with 3 gives "3 items".
     */
    public static String getString(int resId, Object... formatArgs) {
        return ConstructApp.getInstance().getString(resId, (Object[])formatArgs);
    }

}
