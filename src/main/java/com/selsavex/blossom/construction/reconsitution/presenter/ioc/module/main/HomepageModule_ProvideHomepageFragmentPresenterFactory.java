/*
 * Factory that hands homepage presenters to Dagger. It keeps the HomepageModule passed to create
 * or the constructor, and each get() delegates to provideHomepageFragmentPresenter, passing the
 * result through a null check. With no caching, repeated get() calls return separate presenter
 * objects.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main;

import com.selsavex.blossom.construction.reconsitution.pv_interface.main.HomepageStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomepageModule_ProvideHomepageFragmentPresenterFactory implements Factory<HomepageStructure.HomepageFragmentPresenter> {
  /**
   * Held for the factory's lifetime; each get() calls into it.
   */
  private final HomepageModule module;

  public HomepageModule_ProvideHomepageFragmentPresenterFactory(HomepageModule module) {
    this.module = module;
  }

  @Override
  public HomepageStructure.HomepageFragmentPresenter get() {
    // A null from the module would surface here as a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideHomepageFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomepageStructure.HomepageFragmentPresenter> create(HomepageModule module) {
    return new HomepageModule_ProvideHomepageFragmentPresenterFactory(module);
  }
}
