/*
 * Dagger module that supplies the login screen's presenter: its single @Provides method builds a
 * fresh LoginPresenterImpl on every call and exposes it only through the
 * LoginStructure.LoginPresenter interface.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.login;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.login.LoginPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.login.LoginStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    @Provides
    public LoginStructure.LoginPresenter providePersenter(){
        return new LoginPresenterImpl();
    }
}
