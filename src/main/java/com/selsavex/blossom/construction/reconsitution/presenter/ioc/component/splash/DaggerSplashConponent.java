/*
 * Builds the SplashConponent that SplashActivity uses to get its presenter. A Builder takes an
 * optional SplashModule, build adds a default one, and the private constructor's initialize wraps
 * the module in a provider factory. getPresenter delegates to that provider. The module is read
 * only at construction, so changing the builder later does not affect a built component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.splash;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.splash.SplashModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.splash.SplashModule_ProvidePresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.splash.SplashStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getPresenter call asks the module for a new presenter.
 */
public final class DaggerSplashConponent implements SplashConponent {
  private Provider<SplashStructure.SplashPagePresenter> providePresenterProvider;

  private DaggerSplashConponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build(); SplashActivity obtains its presenter this way, with a default
   * SplashModule.
   */
  public static SplashConponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // build guarantees builder.splashModule is set before this runs.
    this.providePresenterProvider = SplashModule_ProvidePresenterFactory.create(builder.splashModule);
  }

  @Override
  public SplashStructure.SplashPagePresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private SplashModule splashModule;

    private Builder() {}

    public SplashConponent build() {
      // A default module is made only when none was supplied through the builder.
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      return new DaggerSplashConponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      // Null is refused at once; leave this call out to get the default module in build.
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }
  }
}
