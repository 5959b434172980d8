/*
 * Provides the process photo-taking presenter to Dagger, constructing
 * ProcessTakePhotoPresenterImpl for each ProcessTakePhotoStructure.ProcessTakePhotoPresenter
 * request. It follows the same pattern as InspectionTakePhotoModule, for a different structure.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.ProcessTakePhotoPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProcessTakePhotoStructure;

import dagger.Provides;

@dagger.Module
public class ProcessTakePhotoModule {
    @Provides
    public ProcessTakePhotoStructure.ProcessTakePhotoPresenter provideProcessTakePhotoPresenter() {
        return new ProcessTakePhotoPresenterImpl();
    }
}
