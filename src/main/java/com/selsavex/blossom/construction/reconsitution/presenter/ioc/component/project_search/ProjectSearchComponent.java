/*
 * Declares the component contract for project search, backed by ProjectSearchModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.project_search;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.project_search.ProjectSearchModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.project_search.ProjectSearchStructure;

import dagger.Component;

@Component(modules = ProjectSearchModule.class)
public interface ProjectSearchComponent {
    /**
     * Returns the project search presenter; the implementation does not cache it.
     */
    ProjectSearchStructure.ProjectSearchPresenter getProjectSearchPresenter();
}
