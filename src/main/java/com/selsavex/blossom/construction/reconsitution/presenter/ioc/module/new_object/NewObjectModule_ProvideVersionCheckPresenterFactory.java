/*
 * Wraps NewObjectModule's version check method as a Dagger Factory. The module given to create or
 * the constructor is kept, and each get() asks it for a VersionCheckPresenter and checks the
 * result is not null.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object;

import com.selsavex.blossom.construction.reconsitution.presenter.new_object.VersionCheckPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() calls the module again and hands out a new VersionCheckPresenter.
 */
public final class NewObjectModule_ProvideVersionCheckPresenterFactory implements Factory<VersionCheckPresenter> {
  /**
   * Not checked for null on construction; get() would then throw NullPointerException.
   */
  private final NewObjectModule module;

  public NewObjectModule_ProvideVersionCheckPresenterFactory(NewObjectModule module) {
    this.module = module;
  }

  @Override
  public VersionCheckPresenter get() {
    // This message goes into the NullPointerException when the module returns null.
    return Preconditions.checkNotNull(
        module.provideVersionCheckPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VersionCheckPresenter> create(NewObjectModule module) {
    return new NewObjectModule_ProvideVersionCheckPresenterFactory(module);
  }
}
