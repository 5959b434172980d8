// Stand-in for the maker's utils library's FileUtils: files in the app's cache folder.
package com.selsavex.utils;

import android.content.Context;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file of that name in the app's cache folder; it need not exist yet.
     */
    public static File getCacheFile(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName);
    }

    /**
     * @return true when the file was there and is gone
     */
    public static boolean delete(String path) {
        return new File(path).delete();
    }
}
