/*
 * Binds the construction progress list fragment presenter interface to
 * ConstructionProgressListFragmentPresenterImpl for Dagger injection. The provider method is
 * public, so code outside this package can also call it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.ConstructionProgressListFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressListStructure;

import dagger.Provides;

@dagger.Module
public class ConstructionProgressListModule {
    @Provides
    public ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter provideConstructionProgressListFragmentPresenter() {
        // Makes a new instance per call.
        return new ConstructionProgressListFragmentPresenterImpl();
    }
}
