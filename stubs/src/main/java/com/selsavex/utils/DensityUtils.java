// Stand-in for the maker's utils library's DensityUtils: dp to px with the screen's density.
package com.selsavex.utils;

import android.content.res.Resources;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
