/*
 * Adapts UploadInvoiceModule's provider method to the Factory interface so the injector can
 * request UploadInvoicePresenter instances. create wraps one module, and each get call asks that
 * module for a presenter. Because the module builds a new UploadInvoicePresenterImpl per call,
 * each get returns a fresh object.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.UploadInvoiceStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadInvoiceModule_ProvideUploadInvoicePresenterFactory implements Factory<UploadInvoiceStructure.UploadInvoicePresenter> {

    private final UploadInvoiceModule module;

    public UploadInvoiceModule_ProvideUploadInvoicePresenterFactory(UploadInvoiceModule module) {
        this.module = module;
    }

    @Override
    public UploadInvoiceStructure.UploadInvoicePresenter get() {
        // A null from the module stops here with a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideUploadInvoicePresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<UploadInvoiceStructure.UploadInvoicePresenter> create(UploadInvoiceModule module) {
        return new UploadInvoiceModule_ProvideUploadInvoicePresenterFactory(module);
    }
}
