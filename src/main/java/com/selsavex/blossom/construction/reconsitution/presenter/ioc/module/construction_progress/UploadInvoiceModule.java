/*
 * Tells the injector how to obtain an UploadInvoicePresenter: the provider builds a new
 * UploadInvoicePresenterImpl on each call, so no presenter is shared between requests.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.UploadInvoicePresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.UploadInvoiceStructure;

import dagger.Provides;

@dagger.Module
public class UploadInvoiceModule {
    @Provides
    public UploadInvoiceStructure.UploadInvoicePresenter provideUploadInvoicePresenter() {
        return new UploadInvoicePresenterImpl();
    }
}
