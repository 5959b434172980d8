// Stand-in for the maker's utils library's ToastUtils: a short toast from anywhere on the main thread,
// shown with the application context.
package com.selsavex.utils;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils.show(message);
    }
}
