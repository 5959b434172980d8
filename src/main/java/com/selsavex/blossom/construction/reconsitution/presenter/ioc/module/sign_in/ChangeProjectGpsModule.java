/*
 * Dagger module with one unscoped binding from ChangeProjectGpsPresenter to
 * ChangeProjectGpsPresenterImpl, read through ChangeProjectGpsModule_ProvidePersenterFactory.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.sign_in.ChangeProjectGpsPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.ChangeProjectGpsStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeProjectGpsModule {
    /**
     * Unscoped, so each injection gets a new ChangeProjectGpsPresenterImpl.
     */
    @Provides
    public ChangeProjectGpsStructure.ChangeProjectGpsPresenter providePersenter() {
        // Returning null here would make the factory's get() throw NullPointerException.
        return new ChangeProjectGpsPresenterImpl();
    }
}
