/*
 * Adapts LocalModule's provideAppStateSp binding to Dagger's Factory interface, so a component can
 * serve AppStateSharePreference through a Provider, or wrap it to add scoping. create is the
 * static equivalent of the constructor.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AppStateSharePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no cached value: every get() calls the module again and returns a new AppStateSharePreference.
 */
public final class LocalModule_ProvideAppStateSpFactory implements Factory<AppStateSharePreference> {
  private final LocalModule module;

  public LocalModule_ProvideAppStateSpFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public AppStateSharePreference get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to an injection site.
    return Preconditions.checkNotNull(
        module.provideAppStateSp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStateSharePreference> create(LocalModule module) {
    return new LocalModule_ProvideAppStateSpFactory(module);
  }
}
