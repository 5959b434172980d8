/*
 * Factory for the presenter from InspectionTakePhotoModule: it keeps the module passed to the
 * constructor or to create(), and every get() calls provideInspectionTakePhotoPresenter and checks
 * that the result is not null.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectionTakePhotoStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InspectionTakePhotoModule_ProvideInspectionTakePhotoPresenterFactory implements Factory<InspectionTakePhotoStructure.InspectionTakePhotoPresenter> {
    private final InspectionTakePhotoModule module;

    public InspectionTakePhotoModule_ProvideInspectionTakePhotoPresenterFactory(InspectionTakePhotoModule module) {

        this.module = module;
    }

    @Override
    public InspectionTakePhotoStructure.InspectionTakePhotoPresenter get() {
        // The module constructs on each call, so repeated get() calls give separate presenters; a
        // null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideInspectionTakePhotoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InspectionTakePhotoStructure.InspectionTakePhotoPresenter> create(InspectionTakePhotoModule module) {
        return new InspectionTakePhotoModule_ProvideInspectionTakePhotoPresenterFactory(module);
    }

}
