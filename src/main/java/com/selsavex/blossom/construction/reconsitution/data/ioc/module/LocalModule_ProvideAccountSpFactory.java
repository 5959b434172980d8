/*
 * Adapts LocalModule's provideAccountSp binding to Dagger's Factory interface, so a component can
 * serve AccountSharePreference through a Provider, or wrap it to add scoping. create is the static
 * equivalent of the constructor.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.local.share_preference.AccountSharePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no cached value: every get() calls the module again and returns a new AccountSharePreference.
 */
public final class LocalModule_ProvideAccountSpFactory implements Factory<AccountSharePreference> {
  private final LocalModule module;

  public LocalModule_ProvideAccountSpFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public AccountSharePreference get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to an injection site.
    return Preconditions.checkNotNull(
        module.provideAccountSp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSharePreference> create(LocalModule module) {
    return new LocalModule_ProvideAccountSpFactory(module);
  }
}
