/*
 * Binds the construction progress stage fragment presenter interface to
 * ConstructionProgressStageFragmentPresenterImpl for Dagger injection, creating the implementation
 * directly with no constructor arguments or other dependencies.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.ConstructionProgressStageFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressStageStructure;

import dagger.Provides;

@dagger.Module
public class ConstructionProgressStageModule {
    @Provides
    public ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter provideConstructionProgressStageListFragmentPresenter() {
        // Each call gives a separate presenter.
        return new ConstructionProgressStageFragmentPresenterImpl();
    }
}
