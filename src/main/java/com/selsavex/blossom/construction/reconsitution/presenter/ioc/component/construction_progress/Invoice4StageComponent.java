/*
 * Declares the Dagger component that provides an Invoice4StageStructure.Invoice4StagePresenter,
 * bound by Invoice4StageModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.Invoice4StageModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.Invoice4StageStructure;

import dagger.Component;

@Component(
    modules = {
        Invoice4StageModule.class,
    }
)
public interface Invoice4StageComponent {
    // The single method callers use to get the stage invoice presenter.
    Invoice4StageStructure.Invoice4StagePresenter getInvoice4StagePresenter();
}
