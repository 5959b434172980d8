/*
 * Declares the Dagger component that exposes an InvoiceStructure.InvoicePresenter, with its
 * binding taken from InvoiceModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InvoiceModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InvoiceStructure;

import dagger.Component;

@Component(
    modules = {
        InvoiceModule.class,
    }
)
public interface InvoiceComponent {
    // Callers obtain the invoice presenter only through this method.
    InvoiceStructure.InvoicePresenter getInvoicePresenter();
}
