/*
 * Holds regex patterns for nicknames and phone numbers, and a helper that tests a string against
 * any pattern after rejecting empty input.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

/**
 * 匹配工具类
 *
 */

public final class MatcherUtils {

    /**
    可以正确解析包含英文，数字，中文，下划线还有-的字符串，不包括所有的标点与空格符号。
    */
    public static String PATTERN_NIK_NAME = "^[\\u4e00-\\u9fa50-9a-zA-Z\\-_]{1,12}$";

    public static String PATTERN_PHONE = "[1][35789]\\d{9}";

    private MatcherUtils() {}

    /**
     * 是否符合正则表达式
     *
     */
    public static boolean isMatchPattern(String value, String regex) {
        if (CheckUtils.checkStrHasEmpty(value)) {
            return false;
        }
        // String.matches must cover the whole value, so "13812345678" passes PATTERN_PHONE but
        // fails with a trailing space.
        return value.matches(regex);
    }
}
