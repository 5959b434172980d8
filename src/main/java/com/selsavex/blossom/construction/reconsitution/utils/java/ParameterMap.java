/*
 * A chainable HashMap wrapper: put returns this, and get casts each value to the type the caller
 * expects.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import java.util.HashMap;

/**
 * Map参数类
 *
 */

public class ParameterMap {
    private HashMap<String, Object> mHashMap;

    public ParameterMap() {
        mHashMap = new HashMap<>();
    }

    public ParameterMap put(String key, Object value) {
        mHashMap.put(key, value);
        return this;
    }

    /**
     * The cast is unchecked, so a wrong type fails at the caller's assignment, and a missing key
     * yields null.
     */
    public <T> T get(String key) {
        return (T) mHashMap.get(key);
    }
}
