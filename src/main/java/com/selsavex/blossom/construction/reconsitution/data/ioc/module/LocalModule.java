/*
 * Supplies the local data-layer bindings: each @Provides method builds a fresh object with new.
 * The two manager methods take their collaborators as parameters, so Dagger resolves them from the
 * other methods here.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.local.file.cache.ImageCompressCache;
import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AccountSharePreference;
import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AppStateSharePreference;
import com.selsavex.blossom.construction.reconsitution.data.manager.DbManager;
import com.selsavex.blossom.construction.reconsitution.data.manager.FileManager;
import com.selsavex.blossom.construction.reconsitution.data.manager.SharePreferenceManager;

import dagger.Module;
import dagger.Provides;

@Module
public class LocalModule {
    /**
     * Dagger fills both parameters from provideAccountSp and provideAppStateSp. This method caches
     * nothing, so any reuse comes from the component that wraps it.
     */
    @Provides
    SharePreferenceManager provideSharePreferenceManager(AccountSharePreference accountSharePreference, AppStateSharePreference appStateSharePreference) {
        return new SharePreferenceManager(accountSharePreference,appStateSharePreference);
    }

    @Provides
    FileManager provideFileManager(ImageCompressCache imageCompressCache) {
        return new FileManager(imageCompressCache);
    }

    @Provides
    DbManager provideRibotsService() {
        return new DbManager();
    }

    @Provides
    AccountSharePreference provideAccountSp() {
        return new AccountSharePreference();
    }

    @Provides
    AppStateSharePreference provideAppStateSp() {
        return new AppStateSharePreference();
    }

    /**
     * In DaggerDataComponent, this result is the one cache that gets passed into
     * provideFileManager.
     */
    @Provides
    ImageCompressCache providePhotoCompressCache() {
        return new ImageCompressCache();
    }
}
