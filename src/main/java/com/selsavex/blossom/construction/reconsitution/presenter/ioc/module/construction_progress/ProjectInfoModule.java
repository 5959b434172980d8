/*
 * Supplies ProjectInfoStructure.ProjectInfoPresenter to Dagger as a new ProjectInfoPresenterImpl.
 * Unlike the other modules here, its provider method is named getProjectInfoPresenter rather than
 * starting with provide.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.ProjectInfoPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProjectInfoStructure;

import dagger.Provides;

@dagger.Module
public class ProjectInfoModule {
    @Provides
    ProjectInfoStructure.ProjectInfoPresenter getProjectInfoPresenter()
    {
        return new ProjectInfoPresenterImpl();
    }
}
