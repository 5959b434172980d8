/*
 * Caches downscaled copies of image files. put compresses a source image into the upload-photo
 * cache directory, using a name made from the MD5 of its path plus its image suffix. get returns
 * that copy, creating it on demand from the original path. The size limits are read once in init
 * from overridable getters. The target width and height swap with the photo's orientation. Entries
 * never expire.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.file.cache;

import com.selsavex.blossom.construction.reconsitution.utils.android.BitmapUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.FileUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.SignatureUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.config.DirEnum;
import com.selsavex.blossom.construction.reconsitution.utils.java.config.SignatureEnum;

import java.io.File;

public class ImageCompressCache extends Cache<File> {

    public int mLimitWidth;
    private int mLimitheight;
    private int mLimitSize;

    @Override
    protected void init(File dir) {
        // Called from the Cache constructor, so overrides of these getters must not depend on
        // subclass fields.
        mLimitWidth = getLimitWidth();
        mLimitheight = getLimitHeight();
        mLimitSize = getLimitSize();
    }

    protected int getLimitWidth() {
        return 800;
    }

    protected int getLimitHeight() {
        return 1500;
    }

    protected int getLimitSize() {
        return 500;
    }

    @Override
    protected DirEnum getCacheDir() {
        return DirEnum.EXTERNAL_SD_CACHE_UPLOAD_PHOTO;
    }

    @Override
    public boolean put(String key, File value) {
        // The key must equal the file's absolute path. This keeps each cache name tied to the
        // original's location, and any other key is refused.
        if (CheckUtils.checkStrHasEmpty(key) || !CheckUtils.checkFileExists(value) || !key.equals(value.getAbsolutePath()))
            return false;
        File baseFile = FileUtils.defindFile(mCacheDir, transformKey(key));
        return BitmapUtils.compressImageFile(value, baseFile, getWidth(value), getHeight(value), mLimitSize);
    }

    @Override
    public File get(String key) {
        if (CheckUtils.checkStrHasEmpty(key)) return null;
        // The cached copy is tried first. Failing that, the key is treated as the path to the
        // original image.
        File file = FileUtils.getFile(mCacheDir, transformKey(key));
        if (CheckUtils.checkFileExists(file)) return file;
        file = new File(key);
        if (CheckUtils.checkFileExists(file)) {
            // After a successful put, the recursive get finds the compressed copy on its first
            // check. If compression fails, the original file is returned as is.
            if (put(key, file)) return get(key);
            return file;
        }
        return null;
    }

    @Override
    public boolean remove(String key) {
        // Unlike contains, this does not check for an empty key first.
        return FileUtils.delete(FileUtils.getFile(mCacheDir, transformKey(key)));
    }

    @Override
    public boolean contains(String key) {
        if (CheckUtils.checkStrHasEmpty(key)) return false;
        return CheckUtils.checkFileExists(FileUtils.getFile(mCacheDir, transformKey(key)));
    }

    @Override
    public boolean contains(File item) {
        // Only tests that the given file exists; it does not check whether the file belongs to
        // this cache.
        return CheckUtils.checkFileExists(item);
    }

    @Override
    public boolean isExpiry(String key) {
        // Entries never expire.
        return false;
    }

    private String transformKey(String key) {
        // The MD5 of the full path is followed by the suffix that getImageSuffix derives from it,
        // so the same path always maps to the same cache file.
        return new StringBuffer().append(SignatureUtils.encoding(key, SignatureEnum.MD5)).
                append(FileUtils.getImageSuffix(key)).toString();
    }

    /***
     * 得到图片的宽
     *
     * @param file
     * @return 图片的宽
     */
    private int getWidth(File file) {
        // Orientation 0 or 180 gives width 800, and getHeight then gives 1500. 90 or 270 gives
        // width 1500 and height 800. Any other value gives 1500 for both.
        int orientation = BitmapUtils.getPhotoOrientation(file);
        int width = 0;
        if (orientation == 0 || orientation == 180) {
            width = mLimitWidth;
        } else {
            width = mLimitheight;
        }
        return width;
    }

    /***
     * 得到图片的高
     *
     * @param file
     * @return 图片的高
     */
    private int getHeight(File file) {
        int orientation = BitmapUtils.getPhotoOrientation(file);
        int height = 0;
        if (orientation == 90 || orientation == 270) {
            height = mLimitWidth;
        } else {
            height = mLimitheight;
        }
        return height;
    }
}
