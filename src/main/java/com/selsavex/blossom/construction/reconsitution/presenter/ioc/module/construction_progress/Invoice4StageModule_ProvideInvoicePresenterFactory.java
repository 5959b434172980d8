/*
 * Dagger Factory over Invoice4StageModule: create() wraps a module, and get() gets a fresh
 * Invoice4StagePresenterImpl from it on each call and fails if the result is null.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.Invoice4StageStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Invoice4StageModule_ProvideInvoicePresenterFactory implements Factory<Invoice4StageStructure.Invoice4StagePresenter> {
    private final Invoice4StageModule module;

    public Invoice4StageModule_ProvideInvoicePresenterFactory(Invoice4StageModule module) {

        this.module = module;
    }

    @Override
    public Invoice4StageStructure.Invoice4StagePresenter get() {
        // A null from the module raises NullPointerException with this message before any caller
        // sees it.
        return Preconditions.checkNotNull(module.provideInvoicePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Invoice4StageStructure.Invoice4StagePresenter> create(Invoice4StageModule module) {
        return new Invoice4StageModule_ProvideInvoicePresenterFactory(module);
    }

}
