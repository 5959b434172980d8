/*
 * Looks up compressed image files by key, handing each lookup to the ImageCompressCache passed in
 * at construction and returning its File unchanged.
 */
package com.selsavex.blossom.construction.reconsitution.data.manager;

import com.selsavex.blossom.construction.reconsitution.data.local.file.cache.ImageCompressCache;

import java.io.File;

/**
 * This class is a （图片文件管理入口）
 *
 */
public class FileManager {

    ImageCompressCache mImageCompressCache;

    public FileManager(ImageCompressCache imageCompressCache) {
        mImageCompressCache = imageCompressCache;
    }

    public File getPhotoCompressFiles(String key) {
        return mImageCompressCache.get(key);
    }

}
