package com.selsavex.blossom.construction.reconsitution.utils.java;

import java.io.File;
import java.util.Collection;

/**
 * Null and empty checks used before working with values.
 */
public final class CheckUtils {

    private CheckUtils() {
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean checkCollectionIsEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True when any of the strings is null or "" (blank text is not empty; trim first).
     */
    public static boolean checkStrHasEmpty(String... strs) {
        if (strs == null) {
            return true;
        }
        for (String str : strs) {
            if (str == null || str.length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any of the parameters is null.
     */
    public static boolean checkParameterHasNull(Object... params) {
        if (params == null) {
            return true;
        }
        for (Object param : params) {
            if (param == null) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkFileExists(File file) {
        return file != null && file.exists();
    }
}
