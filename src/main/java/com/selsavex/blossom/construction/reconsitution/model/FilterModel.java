package com.selsavex.blossom.construction.reconsitution.model;

/**
 * 用于AutoTextView过滤的实体
 */

public interface FilterModel {
    /**
     * 如果包含参数指示的string，应该返回true，否则返回false。
     */
    boolean containsStr(String str);

    /**
     * 返回能够用于过滤的string，一般为实体的某个属性值
     */
    CharSequence convertResultToString();
}
