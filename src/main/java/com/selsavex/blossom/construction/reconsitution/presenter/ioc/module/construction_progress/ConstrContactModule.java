/*
 * Hands Dagger a ConstrContactsStructure.ConstrContactPresenter by constructing
 * ConstrContactPresenterImpl, so views that declare the interface get the implementation without
 * naming it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.ConstrContactPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstrContactsStructure;

import dagger.Provides;

/**
 * 提供并获得施工联系人模块附属
 */
@dagger.Module
public class ConstrContactModule {
    @Provides
    ConstrContactsStructure.ConstrContactPresenter provideConstrContact()
    {
        // Builds a new instance on each request, with no arguments and no other dependencies.
        return new ConstrContactPresenterImpl();
    }
}
