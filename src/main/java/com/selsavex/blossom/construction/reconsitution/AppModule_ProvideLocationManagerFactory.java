package com.selsavex.blossom.construction.reconsitution;

import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for a new location manager; the component wraps this factory in
 * DoubleCheck to honour the @Singleton scope.
 */
public final class AppModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;

  public AppModule_ProvideLocationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationManager get() {
    return Preconditions.checkNotNull(
        module.provideLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationManager> create(AppModule module) {
    return new AppModule_ProvideLocationManagerFactory(module);
  }
}
