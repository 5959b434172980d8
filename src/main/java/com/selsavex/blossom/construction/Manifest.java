/*
 * Holds one custom permission name as a string constant in a nested permission class.
 */
package com.selsavex.blossom.construction;

public final class Manifest {
    public static final class permission {
        public static final String construction = "getui.permission.GetuiService.com.jia.blossom.construction";
    }
}
