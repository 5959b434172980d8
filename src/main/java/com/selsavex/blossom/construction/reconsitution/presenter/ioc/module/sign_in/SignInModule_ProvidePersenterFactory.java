/*
 * Adapts SignInModule to Dagger's Factory interface. create or the constructor keeps the module as
 * passed, and each get() calls providePersenter on it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in;

import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.SignInStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInModule_ProvidePersenterFactory implements Factory<SignInStructure.SignInPresenter> {
  /**
   * Not null-checked; a null module makes get() throw NullPointerException.
   */
  private final SignInModule module;

  public SignInModule_ProvidePersenterFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public SignInStructure.SignInPresenter get() {
    // Each get() asks the module again. A null result throws, since the provider is not @Nullable.
    return Preconditions.checkNotNull(module.providePersenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, typed as Factory so the result can sit in a Provider field.
   */
  public static Factory<SignInStructure.SignInPresenter> create(SignInModule module) {
    return new SignInModule_ProvidePersenterFactory(module);
  }
}
