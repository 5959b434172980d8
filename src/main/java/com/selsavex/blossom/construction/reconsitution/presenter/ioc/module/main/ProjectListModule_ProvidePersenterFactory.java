/*
 * Exposes ProjectListModule's presenter through Dagger's Factory interface. create or the
 * constructor records the module; get() then calls providePersenter on it each time and checks for
 * null, so callers receive a new presenter per request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main;

import com.selsavex.blossom.construction.reconsitution.pv_interface.main.ProjectListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectListModule_ProvidePersenterFactory implements Factory<ProjectListStructure.ProjectListPresenter> {
  /**
   * The module asked for presenters; fixed once the factory is built.
   */
  private final ProjectListModule module;

  public ProjectListModule_ProvidePersenterFactory(ProjectListModule module) {
    this.module = module;
  }

  @Override
  public ProjectListStructure.ProjectListPresenter get() {
    // A null from providePersenter ends in a NullPointerException with this message rather than a
    // null injection.
    return Preconditions.checkNotNull(module.providePersenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProjectListStructure.ProjectListPresenter> create(ProjectListModule module) {
    return new ProjectListModule_ProvidePersenterFactory(module);
  }
}
