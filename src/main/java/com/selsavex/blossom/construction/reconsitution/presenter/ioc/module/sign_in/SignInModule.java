/*
 * Dagger module whose single unscoped method binds SignInPresenter to SignInPresenterImpl for
 * SignInModule_ProvidePersenterFactory.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.sign_in.SignInPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.SignInStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class SignInModule {
    /**
     * Unscoped, so each injection gets a new SignInPresenterImpl.
     */
    @Provides
    public SignInStructure.SignInPresenter providePersenter() {
        // A null here would make the factory's get() throw NullPointerException.
        return new SignInPresenterImpl();
    }
}
