/*
 * Declares the component contract met by DaggerProjectInfoComponent, with bindings from
 * ProjectInfoModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ProjectInfoModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProjectInfoStructure;

import dagger.Component;

@Component(modules = {ProjectInfoModule.class})
public interface ProjectInfoComponent {
    // In DaggerProjectInfoComponent this returns one cached presenter per component instance.
    ProjectInfoStructure.ProjectInfoPresenter getPresenter();
}
