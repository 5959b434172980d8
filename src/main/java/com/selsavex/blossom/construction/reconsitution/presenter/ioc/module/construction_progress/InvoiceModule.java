/*
 * Binds InvoiceStructure.InvoicePresenter to a newly constructed InvoicePresenterImpl for Dagger.
 * Invoice4StageModule uses the same method name for its own, separate presenter type.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.InvoicePresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InvoiceStructure;

import dagger.Provides;

@dagger.Module
public class InvoiceModule {
    @Provides
    public InvoiceStructure.InvoicePresenter provideInvoicePresenter() {
        return new InvoicePresenterImpl();
    }
}
