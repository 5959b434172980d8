package com.selsavex.blossom.construction.reconsitution.utils.java.config;

/**
 * App directories on external storage, each given by its path below the app's storage root.
 */
public enum DirEnum {
    /**
     * Compressed copies of photos waiting for upload.
     */
    EXTERNAL_SD_CACHE_UPLOAD_PHOTO("cache/upload_photo"),
    /**
     * Recorded short videos.
     */
    EXTERNAL_SD_VIDEO("video"),
    /**
     * Error logs and crash reports.
     */
    EXTERNAL_SD_LOG("log");

    private final String mPath;

    DirEnum(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
