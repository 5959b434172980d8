/*
 * Binds InspectionRecordStructure.InspectionRecordPresenter to a new InspectionRecordPresenterImpl
 * on each request, with no scope annotation.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.inspection;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.inspection.InspectionRecordPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.inspection.InspectionRecordStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class InspectionModule {

    /**
     * The provider is package-private, so code in other packages reaches it through the factory's
     * static proxy method.
     */
    @Provides
    InspectionRecordStructure.InspectionRecordPresenter provideInspectionRecordPresenter(){
        return new InspectionRecordPresenterImpl();
    }

}
