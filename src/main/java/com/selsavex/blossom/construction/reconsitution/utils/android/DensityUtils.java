package com.selsavex.blossom.construction.reconsitution.utils.android;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;

/**
 * dp to pixel conversion with the application's display density.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounds to the nearest pixel; negative values (e.g. negative margins) stay negative.
     */
    public static int dip2px(float dpValue) {
        float scale = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }
}
