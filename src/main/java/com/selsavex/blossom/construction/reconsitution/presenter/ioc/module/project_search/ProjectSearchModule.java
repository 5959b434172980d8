/*
 * Dagger module that binds the ProjectSearchPresenter interface to ProjectSearchPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.project_search;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.project_search.ProjectSearchPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.project_search.ProjectSearchStructure;

import dagger.Module;
import dagger.Provides;

@Module public class ProjectSearchModule {
    /**
     * It takes no arguments and the module stores no state, so each call constructs a separate
     * presenter for the requester.
     */
    @Provides ProjectSearchStructure.ProjectSearchPresenter provideProectSearchPresenter() {
        return new ProjectSearchPresenterImpl();
    }
}
