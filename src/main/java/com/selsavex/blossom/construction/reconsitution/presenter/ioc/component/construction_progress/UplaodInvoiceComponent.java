/*
 * Declares the component contract met by DaggerUplaodInvoiceComponent, whose single module is
 * UploadInvoiceModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.UploadInvoiceModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.UploadInvoiceStructure;

import dagger.Component;

@Component(
    modules = {
        UploadInvoiceModule.class,
    }
)
public interface UplaodInvoiceComponent {
    // The implementation memoizes the result, so each component instance hands out one presenter.
    UploadInvoiceStructure.UploadInvoicePresenter getUploadInvoicePresenter();
}
