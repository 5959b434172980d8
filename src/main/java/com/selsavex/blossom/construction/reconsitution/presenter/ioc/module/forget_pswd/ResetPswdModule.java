/*
 * Tells Dagger how to build the password-reset presenter; the provider has no scope annotation, so
 * each request gets its own ResetPswdPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.forget_pswd.ResetPswdPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ResetPswdStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class ResetPswdModule {

    @Provides
    public ResetPswdStructure.ResetPswdPresenter providePersenter(){
        // Builds a fresh object per call, and the module keeps no state between calls.
        return new ResetPswdPresenterImpl();
    }

}
