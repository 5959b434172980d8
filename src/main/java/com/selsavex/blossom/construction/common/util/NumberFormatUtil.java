/*
 * Rounds a double half-up to newScale decimals via its decimal string; 2.675 at scale 2 gives
 * 2.68.
 */
package com.selsavex.blossom.construction.common.util;

import java.math.BigDecimal;

public class NumberFormatUtil {

    public static double keepDecimal(double src, int newScale)
    {
        BigDecimal o = BigDecimal.valueOf(src);
        return o.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
