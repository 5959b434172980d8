/*
 * Wraps NewObjectModule's keyword search method as a Dagger Factory, which is also a Provider, so
 * a component can hold it in a Provider field. create and the constructor only store the module,
 * and get() delegates to it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.new_object;

import com.selsavex.blossom.construction.reconsitution.presenter.new_object.ProjectKeywordSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() calls the module again and hands out a new ProjectKeywordSearchPresenter.
 */
public final class NewObjectModule_ProvideProjectKeywordSearchPresenterFactory implements Factory<ProjectKeywordSearchPresenter> {
  /**
   * Stored without a null check, so a null module fails only later, with NullPointerException,
   * when get() calls it.
   */
  private final NewObjectModule module;

  public NewObjectModule_ProvideProjectKeywordSearchPresenterFactory(NewObjectModule module) {
    this.module = module;
  }

  @Override
  public ProjectKeywordSearchPresenter get() {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideProjectKeywordSearchPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectKeywordSearchPresenter> create(NewObjectModule module) {
    return new NewObjectModule_ProvideProjectKeywordSearchPresenterFactory(module);
  }
}
