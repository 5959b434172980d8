/*
 * Builds the login presenter through a Dagger component. A Builder collects or defaults the
 * LoginModule, build hands the builder to the private constructor, and initialize wraps the module
 * in a provider factory that getPresenter calls on each request. The component keeps no presenter
 * of its own.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.login;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.login.LoginModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.login.LoginModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.login.LoginStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getPresenter call asks the module for a new presenter.
 */
public final class DaggerLoginConponent implements LoginConponent {
  private Provider<LoginStructure.LoginPresenter> providePersenterProvider;

  private DaggerLoginConponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static LoginConponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory captures the module the builder settled on, so the module must be chosen before
    // build constructs this component.
    this.providePersenterProvider = LoginModule_ProvidePersenterFactory.create(builder.loginModule);
  }

  @Override
  public LoginStructure.LoginPresenter getPresenter() {
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private LoginModule loginModule;

    private Builder() {}

    public LoginConponent build() {
      // A default module is made only when none was supplied through the builder.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      return new DaggerLoginConponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module is rejected here with an exception rather than falling back to the default
      // in build.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }
  }
}
