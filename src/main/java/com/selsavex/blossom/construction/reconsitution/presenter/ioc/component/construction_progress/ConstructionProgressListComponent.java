/*
 * Dagger component interface for the construction progress list fragment presenter, drawn from
 * ConstructionProgressListModule. Callers reach it through
 * DaggerConstructionProgressListComponent, which returns one cached presenter per component
 * instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstructionProgressListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressListStructure;

import dagger.Component;

@Component(
        modules = {
                ConstructionProgressListModule.class
        }
)
public interface ConstructionProgressListComponent {
    ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter getConstructionProgressListFragmentPresenter();
}
