/*
 * Gives Dagger the inspection presenter by constructing InspectPresenterImpl for each
 * InspectStructure.InspectPresenter request. Because the method is public, it can also be called
 * directly.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.InspectPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectStructure;

import dagger.Provides;

@dagger.Module
public class InspectModule {
    @Provides
    public InspectStructure.InspectPresenter provideInspectPresenter() {
        return new InspectPresenterImpl();
    }
}
