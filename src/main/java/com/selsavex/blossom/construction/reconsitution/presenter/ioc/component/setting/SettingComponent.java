/*
 * Declares the injection component that exposes the settings presenter, with its bindings taken
 * from SettingModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.setting;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting.SettingModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.SettingStructure;

import dagger.Component;

@Component(modules = SettingModule.class)
public interface SettingComponent {
    SettingStructure.SettingPresenter getPresenter();
}
