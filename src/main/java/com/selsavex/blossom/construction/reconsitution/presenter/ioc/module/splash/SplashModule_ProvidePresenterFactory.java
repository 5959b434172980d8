/*
 * Adapts SplashModule to Dagger's Factory interface. The module is kept as passed in, and every
 * get() calls providePresenter on it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.splash;

import com.selsavex.blossom.construction.reconsitution.pv_interface.splash.SplashStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashStructure.SplashPagePresenter> {
  /**
   * Not null-checked; a null module fails in get() with NullPointerException.
   */
  private final SplashModule module;

  public SplashModule_ProvidePresenterFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashStructure.SplashPagePresenter get() {
    // Each get() asks the module again. A null result throws, since the provider is not @Nullable.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point whose Factory result fits a component's Provider field.
   */
  public static Factory<SplashStructure.SplashPagePresenter> create(SplashModule module) {
    return new SplashModule_ProvidePresenterFactory(module);
  }
}
