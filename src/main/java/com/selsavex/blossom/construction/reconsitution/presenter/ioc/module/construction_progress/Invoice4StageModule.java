/*
 * Supplies Dagger with Invoice4StagePresenterImpl for
 * Invoice4StageStructure.Invoice4StagePresenter. Its provider method has the same name,
 * provideInvoicePresenter, as the one in InvoiceModule but returns a different presenter type.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.Invoice4StagePresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.Invoice4StageStructure;

import dagger.Provides;

@dagger.Module
public class Invoice4StageModule {
    @Provides
    public Invoice4StageStructure.Invoice4StagePresenter provideInvoicePresenter() {
        return new Invoice4StagePresenterImpl();
    }
}
