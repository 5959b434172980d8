/*
 * Orders bare index letters the same way as the member comparator: "@" sorts before every other
 * letter, "#" after them, and the rest by String.compareTo.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import java.util.Comparator;

/**
 * 汇总拼音排序
 *
 */

public class PinyinComparatorStr implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        if (o1.equals("@")
                || o2.equals("#")) {
            return -1;
        } else if (o1.equals("#")
                || o2.equals("@")) {
            return 1;
        } else {
            return o1.compareTo(o2);
        }
    }
}
