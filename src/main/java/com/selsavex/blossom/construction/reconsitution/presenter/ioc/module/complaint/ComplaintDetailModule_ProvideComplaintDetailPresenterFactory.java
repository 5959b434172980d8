/*
 * Wraps ComplaintDetailModule as a Dagger Factory. get() asks the stored module for a presenter
 * and rejects null, and create() builds the factory around a module. The static proxy calls the
 * module directly and skips the null check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint;

import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplaintDetailModule_ProvideComplaintDetailPresenterFactory implements Factory<ComplaintStructure.ComplaintDetailPresenter> {
    private final ComplaintDetailModule module;

    public ComplaintDetailModule_ProvideComplaintDetailPresenterFactory(ComplaintDetailModule module) {
        this.module = module;
    }

    @Override
    public ComplaintStructure.ComplaintDetailPresenter get() {
        // Each get() goes back to the module, so callers get a new presenter every time; a null
        // return throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideComplaintDetailPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ComplaintStructure.ComplaintDetailPresenter> create(ComplaintDetailModule module) {
        return new ComplaintDetailModule_ProvideComplaintDetailPresenterFactory(module);
    }

    public static ComplaintStructure.ComplaintDetailPresenter proxyProvideComplaintDetailPresenter(ComplaintDetailModule instance) {
        return instance.provideComplaintDetailPresenter();
    }
}
