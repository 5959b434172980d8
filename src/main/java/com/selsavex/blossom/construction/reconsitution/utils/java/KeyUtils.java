/*
 * Returns a fresh random UUID in its 36-character hyphenated string form.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java;

import java.util.UUID;

/**
 * key工具类
 *
 */

public final class KeyUtils {
    private KeyUtils() {}

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
