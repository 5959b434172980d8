/*
 * Adapts a LoginModule to Dagger's Factory contract for the login presenter. A caller binds the
 * module once through create or the constructor, then each get() call forwards to providePersenter
 * and checks the result before handing it back.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.login;

import com.selsavex.blossom.construction.reconsitution.pv_interface.login.LoginStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidePersenterFactory implements Factory<LoginStructure.LoginPresenter> {
  /**
   * Module whose providePersenter is called on every get(); it is fixed at construction.
   */
  private final LoginModule module;

  public LoginModule_ProvidePersenterFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginStructure.LoginPresenter get() {
    // Nothing is cached here, so two get() calls give two separate presenters; a null from the
    // module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePersenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginStructure.LoginPresenter> create(LoginModule module) {
    return new LoginModule_ProvidePersenterFactory(module);
  }
}
