/*
 * Wraps NewObjectModule's project menu method as a Dagger Factory, usable wherever a Provider is
 * expected. The module is kept as passed in, and get() calls provideProjectMenuPresenter on every
 * request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object;

import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() calls the module again and hands out a new ProjectMenuPresenter.
 */
public final class NewObjectModule_ProvideProjectMenuPresenterFactory implements Factory<ProjectMenuPresenter> {
  /**
   * Not null-checked here; a null module surfaces only when get() runs.
   */
  private final NewObjectModule module;

  public NewObjectModule_ProvideProjectMenuPresenterFactory(NewObjectModule module) {
    this.module = module;
  }

  @Override
  public ProjectMenuPresenter get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideProjectMenuPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectMenuPresenter> create(NewObjectModule module) {
    return new NewObjectModule_ProvideProjectMenuPresenterFactory(module);
  }
}
