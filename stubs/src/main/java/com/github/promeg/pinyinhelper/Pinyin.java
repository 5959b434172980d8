// Stand-in for the TinyPinyin library's Pinyin: hands the conversion on to jpinyin.
package com.github.promeg.pinyinhelper;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.Locale;

public final class Pinyin {

    private Pinyin() {
    }

    /**
     * The upper-case pinyin of a Chinese character without tone (the first reading of one with
     * several, e.g. '重' gives "ZHONG"); any other character comes back as itself.
     */
    public static String toPinyin(char c) {
        String[] pinyins = PinyinHelper.convertToPinyinArray(c, PinyinFormat.WITHOUT_TONE);
        if (pinyins == null || pinyins.length == 0) {
            return String.valueOf(c);
        }
        return pinyins[0].toUpperCase(Locale.US);
    }
}
