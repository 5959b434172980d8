/*
 * Supplies a ProjectInfoPresenter to the injector by delegating to
 * ProjectInfoModule.getProjectInfoPresenter. create wraps one module, and each get call asks that
 * module for a presenter and rejects a null result. proxyGetProjectInfoPresenter calls the same
 * module method on any given instance with no null check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProjectInfoStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectInfoModule_GetProjectInfoPresenterFactory implements Factory<ProjectInfoStructure.ProjectInfoPresenter> {

    /**
     * Module kept for the factory's lifetime; every get call goes through it.
     */
    private final ProjectInfoModule module;

    public ProjectInfoModule_GetProjectInfoPresenterFactory(ProjectInfoModule module) {
        this.module = module;
    }

    @Override
    public ProjectInfoStructure.ProjectInfoPresenter get() {
        // A null from the module becomes a NullPointerException with this message, so null never
        // reaches the place being injected.
        return Preconditions.checkNotNull(
                module.getProjectInfoPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ProjectInfoStructure.ProjectInfoPresenter> create(ProjectInfoModule module) {
        return new ProjectInfoModule_GetProjectInfoPresenterFactory(module);
    }

    /**
     * Proxies {@link ProjectInfoModule#getProjectInfoPresenter()}.
     */
    public static ProjectInfoStructure.ProjectInfoPresenter proxyGetProjectInfoPresenter(ProjectInfoModule instance) {
        return instance.getProjectInfoPresenter();
    }
}
