/*
 * Declares the Dagger component that exposes an InspectStructure.InspectPresenter, taking its
 * binding from InspectModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InspectModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectStructure;

import dagger.Component;

@Component(
    modules = {InspectModule.class}
)
public interface InspectComponent {
    // Callers obtain the inspect presenter only through this method.
    InspectStructure.InspectPresenter getInspectPresenter();
}
