/*
 * Declares the injection component that exposes the change-password presenter, with its bindings
 * taken from ChangePswdModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.setting;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting.ChangePswdModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.ChangePswdStructure;

import dagger.Component;

@Component(modules = ChangePswdModule.class)
public interface ChangePswdComponent {
    ChangePswdStructure.ChangePswdPresenter getPresenter();
}
