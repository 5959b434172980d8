/*
 * Declares the Dagger component that supplies an
 * InspectionTakePhotoStructure.InspectionTakePhotoPresenter, with InspectionTakePhotoModule as its
 * only module.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InspectionTakePhotoModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectionTakePhotoStructure;

import dagger.Component;

@Component(
    modules = {
        InspectionTakePhotoModule.class,
    }
)
public interface InspectionTakePhotoComponent {
    // Sole accessor; whether repeated calls share one presenter is decided by the implementing
    // class.
    InspectionTakePhotoStructure.InspectionTakePhotoPresenter getInspectionTakePhotoPresenter();
}
