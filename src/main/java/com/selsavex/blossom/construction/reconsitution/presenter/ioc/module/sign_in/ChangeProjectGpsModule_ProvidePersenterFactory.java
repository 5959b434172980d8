/*
 * Adapts ChangeProjectGpsModule to Dagger's Factory interface so a component can keep it as a
 * Provider. The constructor and create store the module unchanged, and get() calls
 * providePersenter on it each time.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in;

import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.ChangeProjectGpsStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeProjectGpsModule_ProvidePersenterFactory implements Factory<ChangeProjectGpsStructure.ChangeProjectGpsPresenter> {
  /**
   * Kept without a null check, so a null module fails only when get() runs.
   */
  private final ChangeProjectGpsModule module;

  public ChangeProjectGpsModule_ProvidePersenterFactory(ChangeProjectGpsModule module) {
    this.module = module;
  }

  @Override
  public ChangeProjectGpsStructure.ChangeProjectGpsPresenter get() {
    // Each get() asks the module again. A null result throws, since the provider is not @Nullable.
    return Preconditions.checkNotNull(module.providePersenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory type, which also serves as a Provider, so the result fits a component's
   * Provider field directly.
   */
  public static Factory<ChangeProjectGpsStructure.ChangeProjectGpsPresenter> create(ChangeProjectGpsModule module) {
    return new ChangeProjectGpsModule_ProvidePersenterFactory(module);
  }
}
