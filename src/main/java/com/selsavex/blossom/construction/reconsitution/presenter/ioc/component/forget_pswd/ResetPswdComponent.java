/*
 * Declares the reset password component, built from ResetPswdModule and exposing its presenter
 * getter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.forget_pswd.ResetPswdModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ResetPswdStructure;

import dagger.Component;

@Component(modules = ResetPswdModule.class)
public interface ResetPswdComponent {
    ResetPswdStructure.ResetPswdPresenter getResetPswdPresenter();
}
