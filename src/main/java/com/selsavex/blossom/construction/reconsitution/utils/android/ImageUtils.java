package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.selsavex.blossom.construction.common.util.ImageUtil;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Image loading for views (through the common ImageUtil) and video frames.
 */
public final class ImageUtils {

    /**
     * Server thumbnails sit beside the original with this size before the suffix,
     * e.g. "a/b.jpg" becomes "a/b_200x200.jpg".
     */
    private static final String THUMBNAIL_SIZE = "_200x200";

    private ImageUtils() {
    }

    public static void displayUserIcon(String url, ImageView imageView) {
        ImageUtil.displayUserIcon(BaseApplication.getContext(), url, imageView);
    }

    public static void displayURL(String url, ImageView imageView, int defImageId) {
        ImageUtil.displayUrl(url, imageView, defImageId);
    }

    public static void displayFile(File file, ImageView imageView, int defImageId) {
        ImageUtil.displayThumbnailFile(file, imageView, defImageId);
    }

    /**
     * Loads the server's thumbnail of url. A url without a suffix loads as it is; an empty url
     * shows the default image.
     */
    public static void displayThumbnail(String url, ImageView imageView, int defImageId) {
        String thumbnailUrl = url;
        if (url != null) {
            int dot = url.lastIndexOf('.');
            if (dot > url.lastIndexOf('/')) {
                thumbnailUrl = url.substring(0, dot) + THUMBNAIL_SIZE + url.substring(dot);
            }
        }
        ImageUtil.displayUrl(thumbnailUrl, imageView, defImageId);
    }

    /**
     * First frame of a local video (null if it has none). A file that cannot be opened throws
     * IllegalArgumentException. Blocks, so call it off the main thread.
     */
    public static Bitmap getLocalVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            release(retriever);
        }
    }

    /**
     * First frame of a video on the network (null if it has none). A url that cannot be opened
     * throws IllegalArgumentException. Blocks, so call it off the main thread.
     */
    public static Bitmap getNetVideoBitmap(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException | RuntimeException e) {
            LogUtils.logException(e);
        }
    }
}
