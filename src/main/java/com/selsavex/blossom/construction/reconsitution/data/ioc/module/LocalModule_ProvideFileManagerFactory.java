/*
 * Adapts LocalModule.provideFileManager to Dagger's Factory interface. get() pulls an
 * ImageCompressCache from the held provider, passes it to the module method, and rejects a null
 * result. DaggerDataComponent builds this factory through create(), while proxyProvideFileManager
 * calls the module method directly with a cache supplied by the caller.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.local.file.cache.ImageCompressCache;
import com.selsavex.blossom.construction.reconsitution.data.manager.FileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvideFileManagerFactory implements Factory<FileManager> {
  private final LocalModule module;

  private final Provider<ImageCompressCache> imageCompressCacheProvider;

  public LocalModule_ProvideFileManagerFactory(LocalModule module, Provider<ImageCompressCache> imageCompressCacheProvider) {
    this.module = module;
    this.imageCompressCacheProvider = imageCompressCacheProvider;
  }

  /**
   * This method does no caching: every call invokes the module method again, so single-instance
   * behavior depends on the DoubleCheck wrapper around this factory. A null return throws
   * NullPointerException with the message below.
   */
  @Override
  public FileManager get() {  
    return Preconditions.checkNotNull(
        module.provideFileManager(imageCompressCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileManager> create(LocalModule module, Provider<ImageCompressCache> imageCompressCacheProvider) {  
    return new LocalModule_ProvideFileManagerFactory(module, imageCompressCacheProvider);
  }

  /**
   * Skips both the provider and the null check.
   */
  public static FileManager proxyProvideFileManager(LocalModule instance, ImageCompressCache imageCompressCache) {
    return instance.provideFileManager(imageCompressCache);
  }
}
