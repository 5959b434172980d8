/*
 * Formats a price as text through a DecimalFormat built from the pattern held in
 * DecimalFormatEnum, and any formatting failure becomes the string error.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import java.text.DecimalFormat;

public final class DecimalUtils {

    private DecimalUtils() {

    }
    /**
     * 格式化金额,以","分隔,保留两位小数
     *
     * @return 格式化后的金额字符串
     */
    public static String getPriceFormat(double price) {
        try {
            return format(price, DecimalFormatEnum.FORMAT_1);
        } catch (Exception ex) {
            return "error";
        }
    }


    /**
     * 格式化的具体实现函数
     *
     * @param targetObj
     * @param decimalFormatEnum
     * @return
     */
    private static String format(Object targetObj, DecimalFormatEnum decimalFormatEnum) {
        // The ,###.00 pattern groups by thousands and always prints two decimals but forces no
        // integer digit, so 1234.5 gives 1,234.50 and 0.5 gives .50; symbols follow the default
        // locale and rounding is half-even.
        DecimalFormat decimalFormat = new DecimalFormat(decimalFormatEnum.getFormat());
        return decimalFormat.format(targetObj);
    }

    /**
     * 定义的格式化枚举，简单定制，如需复杂，请自行扩展
     */
    public enum DecimalFormatEnum {

        /**
         * 保留两位小数，且以","分隔
         */
        FORMAT_1(",###.00");

        private String mFormat;

        DecimalFormatEnum(String format) {
            mFormat = format;
        }

        public String getFormat() {
            return mFormat;
        }
    }
}
