package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.login;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.login.LoginModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.login.LoginStructure;

import dagger.Component;

/**
 * Ties LoginModule to this component; getPresenter returns the account and password login presenter.
 */
@Component(modules = LoginModule.class)
public interface LoginConponent {
    LoginStructure.LoginPresenter getPresenter();
}
