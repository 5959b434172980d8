package com.selsavex.blossom.construction.common.util;

/**
 * Older name of the dp helper, kept for the callers in the first-generation screens.
 */
public class DensityUtils {

    public static int dip2px(float dpValue) {
        return com.selsavex.blossom.construction.reconsitution.utils.android.DensityUtils.dip2px(dpValue);
    }
}
