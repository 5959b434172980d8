/*
 * Declares the forget password component, built from ForgetPswdModule and exposing its presenter
 * getter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd.ForgetPswdModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ForgetPswdStructure;

import dagger.Component;

@Component(modules = ForgetPswdModule.class)
public interface ForgetPswdComponent {
    ForgetPswdStructure.ForgetPswdPresenter getForgetPswdPresenter();
}
