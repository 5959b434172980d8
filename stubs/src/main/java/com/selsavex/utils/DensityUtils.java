// Stand-in for the maker's utils library's DensityUtils: dp to px with the screen's density.
package com.selsavex.utils;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(float dp) {
        return com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils.dip2px(dp);
    }
}
