/*
 * Adapts LocalModule's providePhotoCompressCache binding to Dagger's Factory interface, so a
 * component can serve ImageCompressCache through a Provider, or wrap it to add scoping. create is
 * the static equivalent of the constructor.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.local.file.cache.ImageCompressCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no cached value: every get() calls the module again and returns a new ImageCompressCache.
 */
public final class LocalModule_ProvidePhotoCompressCacheFactory implements Factory<ImageCompressCache> {
  private final LocalModule module;

  public LocalModule_ProvidePhotoCompressCacheFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public ImageCompressCache get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to an injection site.
    return Preconditions.checkNotNull(
        module.providePhotoCompressCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageCompressCache> create(LocalModule module) {
    return new LocalModule_ProvidePhotoCompressCacheFactory(module);
  }
}
