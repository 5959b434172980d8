/*
 * Builds a component that supplies the project search presenter. Builder holds an optional
 * ProjectSearchModule, build fills in a default, the private constructor runs initialize to bind a
 * factory to that module, and getProjectSearchPresenter forwards to it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.project_search;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.project_search.ProjectSearchModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.project_search.ProjectSearchModule_ProvideProectSearchPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.project_search.ProjectSearchStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProjectSearchComponent implements ProjectSearchComponent {
  /**
   * Only written in initialize, so it is set before any getter can run.
   */
  private Provider<ProjectSearchStructure.ProjectSearchPresenter> provideProectSearchPresenterProvider;

  private DaggerProjectSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ProjectSearchComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory keeps the builder's module, so a module passed to projectSearchModule is the one
    // that serves every request from this component.
    this.provideProectSearchPresenterProvider =
        ProjectSearchModule_ProvideProectSearchPresenterFactory.create(
            builder.projectSearchModule);
  }

  @Override
  public ProjectSearchStructure.ProjectSearchPresenter getProjectSearchPresenter() {
    return provideProectSearchPresenterProvider.get();
  }

  public static final class Builder {
    private ProjectSearchModule projectSearchModule;

    private Builder() {}

    public ProjectSearchComponent build() {
      // Null here means projectSearchModule was never called, since that setter rejects null.
      if (projectSearchModule == null) {
        this.projectSearchModule = new ProjectSearchModule();
      }
      return new DaggerProjectSearchComponent(this);
    }

    public Builder projectSearchModule(ProjectSearchModule projectSearchModule) {
      this.projectSearchModule = Preconditions.checkNotNull(projectSearchModule);
      return this;
    }
  }
}
