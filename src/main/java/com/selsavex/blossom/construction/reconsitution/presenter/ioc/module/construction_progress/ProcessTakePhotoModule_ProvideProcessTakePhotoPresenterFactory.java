/*
 * Adapts ProcessTakePhotoModule to Dagger's Factory: the constructor or create() fixes the module,
 * and get() calls provideProcessTakePhotoPresenter on it each time and returns a new presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ProcessTakePhotoStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessTakePhotoModule_ProvideProcessTakePhotoPresenterFactory implements Factory<ProcessTakePhotoStructure.ProcessTakePhotoPresenter> {
    private final ProcessTakePhotoModule module;

    public ProcessTakePhotoModule_ProvideProcessTakePhotoPresenterFactory(ProcessTakePhotoModule module) {

        this.module = module;
    }

    @Override
    public ProcessTakePhotoStructure.ProcessTakePhotoPresenter get() {
        // A null result is not passed on; it throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideProcessTakePhotoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProcessTakePhotoStructure.ProcessTakePhotoPresenter> create(ProcessTakePhotoModule module) {
        return new ProcessTakePhotoModule_ProvideProcessTakePhotoPresenterFactory(module);
    }

}
