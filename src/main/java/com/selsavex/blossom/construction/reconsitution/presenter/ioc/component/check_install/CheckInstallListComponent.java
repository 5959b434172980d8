/*
 * Declares the one accessor for the check-install list presenter, with CheckInstallListModule
 * named as the module that supplies it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallListStructure;

import dagger.Component;

@Component(modules = {CheckInstallListModule.class})
public interface CheckInstallListComponent {
    CheckInstallListStructure.CheckInstallListPresenter getCheckInstallListPresenter();

}
