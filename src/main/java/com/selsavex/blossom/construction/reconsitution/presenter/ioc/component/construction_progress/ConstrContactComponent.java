/*
 * Dagger component interface exposing the ConstrContactPresenter bound in ConstrContactModule;
 * DaggerConstrContactComponent implements it and caches the presenter per component instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstrContactModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstrContactsStructure;

import dagger.Component;

@Component(
        modules = {
                ConstrContactModule.class
        }
)
public interface ConstrContactComponent {
    ConstrContactsStructure.ConstrContactPresenter getPresenter();
}
