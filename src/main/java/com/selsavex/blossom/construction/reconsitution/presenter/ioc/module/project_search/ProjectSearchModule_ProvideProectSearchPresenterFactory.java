/*
 * Adapts ProjectSearchModule to Dagger's Factory contract for the ProjectSearchPresenter binding.
 * Each get calls the held module's provideProectSearchPresenter and checks the result for null, so
 * the factory itself caches nothing. create wraps a module in a new factory, and the static proxy
 * calls the provider on any given module without that check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.project_search;

import com.selsavex.blossom.construction.reconsitution.pv_interface.project_search.ProjectSearchStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProjectSearchModule_ProvideProectSearchPresenterFactory
        implements Factory<ProjectSearchStructure.ProjectSearchPresenter> {
    private final ProjectSearchModule module;

    public ProjectSearchModule_ProvideProectSearchPresenterFactory(ProjectSearchModule module) {
        this.module = module;
    }

    @Override public ProjectSearchStructure.ProjectSearchPresenter get() {
        // Throws a NullPointerException with the message below if the module returns null, so null
        // is never injected.
        return Preconditions.checkNotNull(
                module.provideProectSearchPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProjectSearchStructure.ProjectSearchPresenter> create(ProjectSearchModule module) {
        return new ProjectSearchModule_ProvideProectSearchPresenterFactory(module);
    }

    /** Proxies {@link ProjectSearchModule#provideProectSearchPresenter()}. */
    public static ProjectSearchStructure.ProjectSearchPresenter proxyProvideProectSearchPresenter(
            ProjectSearchModule instance) {
        return instance.provideProectSearchPresenter();
    }
}
