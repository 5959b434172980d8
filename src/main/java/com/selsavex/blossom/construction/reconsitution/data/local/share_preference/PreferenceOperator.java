package com.selsavex.blossom.construction.reconsitution.data.local.share_preference;

import com.selsavex.blossom.construction.reconsitution.constants.SharedPreferenceKey;

import java.util.HashSet;

/**
 * Read and write operations of one preference store, keyed by SharedPreferenceKey.
 */
public interface PreferenceOperator {
    /**
     * Default of set-valued keys: an empty set.
     */
    HashSet<String> DEFAULT_SET = new HashSet<>();

    void setValue(SharedPreferenceKey key, String value);

    String getStringValue(SharedPreferenceKey key);

    void clear();
}
