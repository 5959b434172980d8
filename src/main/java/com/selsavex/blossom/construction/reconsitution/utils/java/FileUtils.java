package com.selsavex.blossom.construction.reconsitution.utils.java;

import android.content.Context;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.exception.check.ResolveException;
import com.selsavex.blossom.construction.reconsitution.utils.java.config.DirEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.config.FileUtilsConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files in the app directories of DirEnum, plus reading, deleting and the error log files.
 */
public final class FileUtils {

    private static final String LOG_FILE_NAME = "error.log";
    private static final String CRASH_FILE_PREFIX = "crash_";

    private FileUtils() {
    }

    /**
     * The directory of dirEnum below the app's external files directory (the internal files
     * directory when no external storage is mounted), created if missing.
     */
    public static File getDir(DirEnum dirEnum) {
        Context context = BaseApplication.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirEnum.getPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file name in the directory of dirEnum; the file itself is not created.
     */
    public static File getFile(DirEnum dirEnum, String name) {
        return new File(getDir(dirEnum), name);
    }

    /**
     * Defines a file to be written: its directory exists afterwards, the file not yet.
     */
    public static File defindFile(DirEnum dirEnum, String name) {
        File file = getFile(dirEnum, name);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    /**
     * Deletes a file, or a directory with everything in it. False when it did not exist or could
     * not be deleted completely.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        boolean deleted = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleted &= delete(child);
                }
            }
        }
        return file.delete() && deleted;
    }

    /**
     * The last path segment, e.g. "b.jpg" for "/a/b.jpg".
     */
    public static String getFileName(String path) throws ResolveException {
        if (path == null || path.length() == 0) {
            throw new ResolveException("getFileName: path is empty");
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.length() == 0) {
            throw new ResolveException("getFileName: no file name in " + path);
        }
        return name;
    }

    /**
     * The image suffix of path with its dot, e.g. ".png"; the default image suffix when path has
     * none of the known ones.
     */
    public static String getImageSuffix(String path) {
        if (path != null) {
            String lower = path.toLowerCase(Locale.US);
            String[] suffixes = {FileUtilsConfig.FILE_TYPE_JPG, FileUtilsConfig.FILE_TYPE_JPEG,
                    FileUtilsConfig.FILE_TYPE_PNG, FileUtilsConfig.FILE_TYPE_WEBP};
            for (String suffix : suffixes) {
                if (lower.endsWith(suffix)) {
                    return suffix;
                }
            }
        }
        return FileUtilsConfig.FILE_TYPE_IMAGE_DEFAULT;
    }

    /**
     * The whole file decoded with charsetName.
     */
    public static String readStringFromFile(File file, String charsetName) throws ResolveException {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[FileUtilsConfig.BUFFER_SIZE_READ];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString(charsetName);
        } catch (IOException e) {
            throw new ResolveException("readStringFromFile: " + file + " " + e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
    }

    /**
     * Appends one time-stamped line to the error log. Failures are ignored, so logging never
     * throws into the caller.
     */
    public static void writeLogToFile(String msg) {
        write(LOG_FILE_NAME, now() + " " + msg + "\n", true);
    }

    /**
     * Writes the stack trace of a crash into its own file, named by the time of the crash.
     */
    public static void wirteExceptionToFile(Throwable throwable) {
        StringWriter stack = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stack);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        write(CRASH_FILE_PREFIX + time + ".log", now() + "\n" + stack, false);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Writes into a file of the log directory.
     */
    private static void write(String fileName, String text, boolean append) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(getFile(DirEnum.EXTERNAL_SD_LOG, fileName), append);
            writer.write(text);
            writer.flush();
        } catch (IOException | RuntimeException e) {
            // no logging here: this is the logging path itself
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
    }
}
