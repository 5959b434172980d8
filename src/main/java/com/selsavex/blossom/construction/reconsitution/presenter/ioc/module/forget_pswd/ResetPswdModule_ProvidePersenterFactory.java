/*
 * Wraps a ResetPswdModule as a Dagger Factory: create builds the wrapper once, and each later get
 * call asks the stored module for a new password-reset presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ResetPswdStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPswdModule_ProvidePersenterFactory
    implements Factory<ResetPswdStructure.ResetPswdPresenter> {
  /**
   * The module is fixed at construction, and get delegates every call to it.
   */
  private final ResetPswdModule module;

  public ResetPswdModule_ProvidePersenterFactory(ResetPswdModule module) {
    this.module = module;
  }

  @Override
  public ResetPswdStructure.ResetPswdPresenter get() {
    // If the module returns null, this throws a NullPointerException with this message, because
    // the provider is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePersenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResetPswdStructure.ResetPswdPresenter> create(ResetPswdModule module) {
    return new ResetPswdModule_ProvidePersenterFactory(module);
  }
}
