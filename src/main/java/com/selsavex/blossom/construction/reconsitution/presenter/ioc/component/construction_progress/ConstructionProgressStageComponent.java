/*
 * Dagger component interface for the construction progress stage fragment presenter, drawn from
 * ConstructionProgressStageModule. DaggerConstructionProgressStageComponent implements it and
 * returns one cached presenter per component instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstructionProgressStageModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressStageStructure;

import dagger.Component;

@Component(
        modules = {
                ConstructionProgressStageModule.class
        }
)
public interface ConstructionProgressStageComponent {
    ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter getConstructionProgressStageFragmentPresenter();
}
