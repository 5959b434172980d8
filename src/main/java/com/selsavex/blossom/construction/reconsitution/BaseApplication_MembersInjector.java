/*
 * Fills BaseApplication's mLocationManager field from a LocationManager provider. The provider is
 * held by an injector instance or passed to the static helper. The value comes from the provider
 * each time injection runs.
 */
package com.selsavex.blossom.construction.reconsitution;

import com.selsavex.blossom.construction.reconsitution.manager.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector
    implements MembersInjector<BaseApplication> {
  private final Provider<LocationManager> mLocationManagerProvider;

  public BaseApplication_MembersInjector(
      Provider<LocationManager> mLocationManagerProvider) {
    this.mLocationManagerProvider = mLocationManagerProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<LocationManager> mLocationManagerProvider) {
    return new BaseApplication_MembersInjector(mLocationManagerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // A null target is rejected with an explicit message, so the provider is never asked for a
    // value in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLocationManager = mLocationManagerProvider.get();
  }

  /**
   * Static form with no null check: a null instance ends in NullPointerException when the field is
   * assigned.
   */
  public static void injectMLocationManager(BaseApplication instance,
      Provider<LocationManager> mLocationManagerProvider) {
    instance.mLocationManager = mLocationManagerProvider.get();
  }
}
