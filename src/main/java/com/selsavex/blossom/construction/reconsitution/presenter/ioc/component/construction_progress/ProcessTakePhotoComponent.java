/*
 * Declares the component contract that DaggerProcessTakePhotoComponent implements, listing
 * ProcessTakePhotoModule as its binding source.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ProcessTakePhotoModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProcessTakePhotoStructure;

import dagger.Component;

@Component(
    modules = {
        ProcessTakePhotoModule.class,
    }
)
public interface ProcessTakePhotoComponent {
    // Returns the cached presenter held by DaggerProcessTakePhotoComponent, so repeated calls on
    // one instance give the same object.
    ProcessTakePhotoStructure.ProcessTakePhotoPresenter getProcessTakePhotoPresenter();
}
