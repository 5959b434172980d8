/*
 * Wraps a ForgetPswdModule as a Dagger Factory: create builds the wrapper once, and each later get
 * call asks the stored module for a new forgotten-password presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ForgetPswdStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPswdModule_ProvidePersenterFactory
    implements Factory<ForgetPswdStructure.ForgetPswdPresenter> {
  /**
   * The module is fixed at construction, and get delegates every call to it.
   */
  private final ForgetPswdModule module;

  public ForgetPswdModule_ProvidePersenterFactory(ForgetPswdModule module) {
    this.module = module;
  }

  @Override
  public ForgetPswdStructure.ForgetPswdPresenter get() {
    // If the module returns null, this throws a NullPointerException with this message, because
    // the provider is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePersenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPswdStructure.ForgetPswdPresenter> create(ForgetPswdModule module) {
    return new ForgetPswdModule_ProvidePersenterFactory(module);
  }
}
