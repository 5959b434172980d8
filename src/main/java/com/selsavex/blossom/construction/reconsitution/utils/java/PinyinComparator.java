/*
 * Orders group members by their letter field, with "@" first, "#" last and all other letters
 * alphabetical.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import com.selsavex.blossom.construction.reconsitution.model.chat.RongGroupUserInfoModel;

import java.util.Comparator;

/**
 * 拼音排序
 *
 */

public class PinyinComparator implements Comparator<RongGroupUserInfoModel> {

    @Override
    public int compare(RongGroupUserInfoModel o1, RongGroupUserInfoModel o2) {
        // Equal letters are checked before the special cases, so two "@" entries or two "#"
        // entries compare as 0.
        if (o1.getLetter().equals(o2.getLetter())) {
            return 0;
        } else if (o1.getLetter().equals("@")
                || o2.getLetter().equals("#")) {
            return -1;
        } else if (o1.getLetter().equals("#")
                || o2.getLetter().equals("@")) {
            return 1;
        } else {
            // For example, "A" against "C" gives a negative value through String.compareTo.
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }

}
