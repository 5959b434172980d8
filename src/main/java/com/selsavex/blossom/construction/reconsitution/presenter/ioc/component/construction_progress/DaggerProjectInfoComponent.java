/*
 * Builds a ProjectInfoComponent whose getPresenter returns a ProjectInfoPresenter taken from
 * ProjectInfoModule. Builder collects the module, or defaults it at build time. The constructor's
 * initialize step wraps ProjectInfoModule_GetProjectInfoPresenterFactory in a DoubleCheck
 * provider. The getter delegates to that provider.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ProjectInfoModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ProjectInfoModule_GetProjectInfoPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProjectInfoStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProjectInfoComponent implements ProjectInfoComponent {
  // Memoizing provider: the first get() asks the module for the presenter and later calls return
  // that same object for the life of this component.
  private Provider<ProjectInfoStructure.ProjectInfoPresenter> getProjectInfoPresenterProvider;

  private DaggerProjectInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Convenience for the common case where no custom module is needed.
  public static ProjectInfoComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    this.getProjectInfoPresenterProvider =
        DoubleCheck.provider(
            ProjectInfoModule_GetProjectInfoPresenterFactory.create(builder.projectInfoModule));
  }

  @Override
  public ProjectInfoStructure.ProjectInfoPresenter getPresenter() {
    return getProjectInfoPresenterProvider.get();
  }

  public static final class Builder {
    private ProjectInfoModule projectInfoModule;

    private Builder() {}
    
    public ProjectInfoComponent build() {
      // A missing module is replaced by a default ProjectInfoModule, so create() and a bare
      // builder().build() behave the same.
      if (projectInfoModule == null) {
        this.projectInfoModule = new ProjectInfoModule();
      }
      return new DaggerProjectInfoComponent(this);
    }
    
    public Builder projectInfoModule(ProjectInfoModule projectInfoModule) {
      // Rejects null at once with NullPointerException, and returns the Builder so calls can be
      // chained.
      this.projectInfoModule = Preconditions.checkNotNull(projectInfoModule);
      return this;
    }
  }
}
