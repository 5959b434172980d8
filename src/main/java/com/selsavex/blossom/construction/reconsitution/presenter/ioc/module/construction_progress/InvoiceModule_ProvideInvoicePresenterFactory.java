/*
 * Factory paired with InvoiceModule: get() asks the stored module for an invoice presenter on each
 * call, so every injection gets a new instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InvoiceStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceModule_ProvideInvoicePresenterFactory implements Factory<InvoiceStructure.InvoicePresenter> {
    private final InvoiceModule module;

    public InvoiceModule_ProvideInvoicePresenterFactory(InvoiceModule module) {

        this.module = module;
    }

    @Override
    public InvoiceStructure.InvoicePresenter get() {
        // Rejects a null presenter with NullPointerException and this message.
        return Preconditions.checkNotNull(module.provideInvoicePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InvoiceStructure.InvoicePresenter> create(InvoiceModule module) {
        return new InvoiceModule_ProvideInvoicePresenterFactory(module);
    }

}
