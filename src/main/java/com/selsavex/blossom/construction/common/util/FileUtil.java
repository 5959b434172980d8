/*
 * Static file helpers: write a bitmap to an image file, resolve app directories under external
 * storage (creating them on demand), and write bytes or UTF-8 text to a file. Directory helpers
 * return null when the directory is missing and cannot be created.
 */
package com.selsavex.blossom.construction.common.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class FileUtil {

    /**
     * Returns false for a null or recycled bitmap, a null path, or any exception; otherwise
     * returns compress's own result. The format defaults to JPEG, at quality 100.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, File imagePath, Bitmap.CompressFormat format){
        if (bitmap == null || bitmap.isRecycled() || imagePath == null){
            return false;
        }
        // Any existing file is deleted first, so a failed write leaves no old image behind.
        if(imagePath.exists()){
            imagePath.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imagePath);
            if(format == null) {
                format = Bitmap.CompressFormat.JPEG;
            }
            boolean compressed = bitmap.compress(format, 100, out);
            out.flush();
            return compressed;
        } catch (Exception e) {
            LogUtils.e("Error occured on save image", e);
            return false;
        } finally {
            try {
                if(out!=null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static File getRootDir() {
        return getDir(Environment.getExternalStorageDirectory(), "/Jia");
    }

    public static File getLogDir() {
        // Yields null whenever the root directory is null.
        return getDir(getRootDir(), "/Log");
    }

    /**
     * The directory name is appended to the absolute path as is, so it must start with a slash
     * ("/Jia", "/Log"). Returns the directory if it exists or mkdirs creates it, otherwise null.
     */
    private static File getDir(File parentFile, String dirname) {
        if (parentFile != null) {
            File file = new File(parentFile.getAbsolutePath() + dirname);
            if (file.exists() || file.mkdirs()) {
                return file;
            }
        }
        return null;
    }


    /**
     * Opens the file with append set to false, so any earlier content is replaced.
     */
    public static void writeFile(byte[] content, File file) throws IOException {
        BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(file, false));
        try {
            output.write(content);
        } finally {
            output.close();
        }
    }

    public static void writeFile(String content, File file) throws IOException {
        writeFile(content.getBytes(Charset.forName("UTF-8")), file);
    }

}
