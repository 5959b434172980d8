/*
 * Adapts ComplaintModule to Dagger's Factory interface. create() wraps a module, and get()
 * delegates to provideComplaint and checks the result. proxyProvideComplaint calls the module
 * straight and skips that check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint;

import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComplaintModule_ProvideComplaintFactory implements Factory<ComplaintStructure.ComplaintPresenter> {
    private final ComplaintModule module;

    public ComplaintModule_ProvideComplaintFactory(ComplaintModule module) {
        this.module = module;
    }

    @Override
    public ComplaintStructure.ComplaintPresenter get() {
        // If provideComplaint returns null, the call fails here with NullPointerException instead
        // of the null reaching the injected field; otherwise each call gives a new presenter.
        return Preconditions.checkNotNull(
                module.provideComplaint(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ComplaintStructure.ComplaintPresenter> create(ComplaintModule module) {
        return new ComplaintModule_ProvideComplaintFactory(module);
    }

    public static ComplaintStructure.ComplaintPresenter proxyProvideComplaint(ComplaintModule instance) {
        return instance.provideComplaint();
    }
}
