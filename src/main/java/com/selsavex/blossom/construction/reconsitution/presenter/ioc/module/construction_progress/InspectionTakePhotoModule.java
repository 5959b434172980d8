/*
 * Provides the inspection photo-taking presenter to Dagger, creating an
 * InspectionTakePhotoPresenterImpl each time an
 * InspectionTakePhotoStructure.InspectionTakePhotoPresenter is needed; no state is kept between
 * calls.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.InspectionTakePhotoPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectionTakePhotoStructure;

import dagger.Provides;

@dagger.Module
public class InspectionTakePhotoModule {
    @Provides
    public InspectionTakePhotoStructure.InspectionTakePhotoPresenter provideInspectionTakePhotoPresenter() {
        return new InspectionTakePhotoPresenterImpl();
    }
}
