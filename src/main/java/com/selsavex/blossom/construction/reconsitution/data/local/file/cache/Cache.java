/*
 * An abstract file-backed cache keyed by strings. The constructor asks the subclass for its
 * directory and then hands the resolved folder to init. setCacheDir changes where later operations
 * and clear act, but init is not run again.
 */
package com.selsavex.blossom.construction.reconsitution.data.local.file.cache;

import com.selsavex.blossom.construction.reconsitution.utils.java.FileUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.config.DirEnum;

import java.io.File;

/**
 * 以文件的方式实现的缓存
 */

public abstract class Cache<T> {

    protected String mTag;
    protected DirEnum mCacheDir;

    protected abstract DirEnum getCacheDir();

    public Cache() {
        mTag = this.getClass().getSimpleName();
        // default dir
        mCacheDir = getCacheDir();
        // init runs inside the super constructor. Fields a subclass sets there must not have
        // initializers of their own, because those run afterwards and would overwrite the values.
        init(FileUtils.getDir(mCacheDir));
    }

    protected abstract void init(File dir);

    public abstract T get(String key);

    public abstract boolean put(String key, T value);

    public abstract boolean remove(String key);

    public abstract boolean contains(String key);

    public abstract boolean contains(T item);

    public abstract boolean isExpiry(String key);

    public boolean clear() {
        // Deletes the whole current cache directory, not single entries.
        return FileUtils.delete(FileUtils.getDir(mCacheDir));
    }

    public void setCacheDir(DirEnum dirEnum) {
        mCacheDir = dirEnum;
    }

}
