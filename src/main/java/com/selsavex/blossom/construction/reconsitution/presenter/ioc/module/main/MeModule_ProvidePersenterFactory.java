/*
 * Wraps a MeModule so Dagger can pull MeStructure presenters via get(). The module is bound once
 * at construction, and each get() calls providePersenter and null-checks what comes back.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main;

import com.selsavex.blossom.construction.reconsitution.pv_interface.main.MeStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeModule_ProvidePersenterFactory implements Factory<MeStructure.MePresenter> {
  private final MeModule module;

  public MeModule_ProvidePersenterFactory(MeModule module) {
    this.module = module;
  }

  @Override
  public MeStructure.MePresenter get() {
    // A new presenter per call; a null result throws NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(module.providePersenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeStructure.MePresenter> create(MeModule module) {
    return new MeModule_ProvidePersenterFactory(module);
  }
}
