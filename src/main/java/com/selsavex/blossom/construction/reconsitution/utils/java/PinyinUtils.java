/*
 * Converts one character to its pinyin spelling through the pinyinhelper library's
 * Pinyin.toPinyin.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 拼音转化工具类
 *
 */

public class PinyinUtils {

    public static String transformPinyin(char value) {
        return Pinyin.toPinyin(value);
    }
}
