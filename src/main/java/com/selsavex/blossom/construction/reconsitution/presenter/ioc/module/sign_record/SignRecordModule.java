/*
 * Dagger module binding SignRecordPresenter to SignRecordPresenterImpl;
 * SignRecordModule_ProvideSignRecordPresenterFactory calls its method for each request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_record;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.sign_record.SignRecordPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_record.SignRecordStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class SignRecordModule {
    /**
     * Unscoped, so each injection gets a new SignRecordPresenterImpl.
     */
    @Provides
    public SignRecordStructure.SignRecordPresenter provideSignRecordPresenter() {
        // Returning null here would make the factory's get() throw NullPointerException.
        return new SignRecordPresenterImpl();
    }
}
