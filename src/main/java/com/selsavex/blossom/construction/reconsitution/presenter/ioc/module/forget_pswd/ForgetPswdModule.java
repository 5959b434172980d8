/*
 * Tells Dagger how to build the forgotten-password presenter; the provider has no scope
 * annotation, so each request gets its own ForgetPswdPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.forget_pswd.ForgetPswdPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ForgetPswdStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPswdModule {

    @Provides
    public ForgetPswdStructure.ForgetPswdPresenter providePersenter(){
        // Builds a fresh object per call, and the module keeps no state between calls.
        return new ForgetPswdPresenterImpl();
    }

}
