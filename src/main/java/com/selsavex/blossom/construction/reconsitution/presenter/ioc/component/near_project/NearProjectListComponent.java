/*
 * Declares the component contract for near project list screens, with NearProjectListModule
 * supplying its only binding.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.near_project;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.near_project.NearProjectListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.near_project.NearProjectListStructure;

import dagger.Component;

@Component(modules = NearProjectListModule.class)
public interface NearProjectListComponent {
    /**
     * Callers obtain the presenter here; the implementation caches it per component.
     */
    NearProjectListStructure.NearProjectListPresenter getNearProjectListPresenterPresenter();
}
