/*
 * Dagger module that binds the RectificationDetailPresenter interface to
 * RectificationDetailPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.rectification_record.RectificationDetailPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record.RectificationDetailStructure;

import dagger.Module;
import dagger.Provides;

@Module public class RectificationDetailModule {
    /**
     * Builds a new presenter on every call, since the method is unscoped and the module holds no
     * fields.
     */
    @Provides RectificationDetailStructure.RectificationDetailPresenter provideRectificationDetailPresenter() {
        return new RectificationDetailPresenterImpl();
    }
}
