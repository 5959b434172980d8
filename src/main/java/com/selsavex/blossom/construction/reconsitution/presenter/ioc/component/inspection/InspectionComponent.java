/*
 * Declares the inspection component's single output, the InspectionRecordPresenter returned by
 * getPresenter, with bindings drawn from InspectionModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.inspection;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.inspection.InspectionModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.inspection.InspectionRecordStructure;

import dagger.Component;

@Component(modules = {InspectionModule.class})
public interface InspectionComponent {
    InspectionRecordStructure.InspectionRecordPresenter getPresenter();

}
