/*
 * Dagger module that binds the NearProjectListPresenter interface to NearProjectListPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.near_project;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.near_project.NearProjectListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.near_project.NearProjectListStructure;

import dagger.Module;
import dagger.Provides;

@Module public class NearProjectListModule {
    /**
     * It takes no arguments and is unscoped, so every request builds a new presenter; its factory
     * calls this method by this name.
     */
    @Provides NearProjectListStructure.NearProjectListPresenter provideMsgCenterListFragmentPresenter() {
        return new NearProjectListPresenterImpl();
    }
}
