/*
 * Dagger module that binds the RectificationRecordListPresenter interface to
 * RectificationRecordListPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.rectification_record.RectificationRecordListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.rectification_record.RectificationRecordListStructure;

import dagger.Module;
import dagger.Provides;

@Module public class RectificationRecordListModule {
    /**
     * The module holds no state and the method takes no arguments, so each request for the
     * presenter receives a newly constructed instance.
     */
    @Provides RectificationRecordListStructure.RectificationRecordListPresenter provideRectificationRecordListPresenter() {
        return new RectificationRecordListPresenterImpl();
    }
}
