// Stand-in for the maker's utils library's ToastUtils: a short toast from anywhere on the main thread,
// shown with the application context.
package com.selsavex.utils;

import android.widget.Toast;

import com.selsavex.blossom.construction.ConstructApp;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(ConstructApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
