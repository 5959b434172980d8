/*
 * Declares how callers obtain the check-install bill list presenter, with
 * CheckInstallBillListModule named as the module supplying that binding.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallBillListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillListStructure;

import dagger.Component;

@Component(modules = {CheckInstallBillListModule.class})
public interface CheckInstallBillListComponent {

    CheckInstallBillListStructure.CheckInstallBillListPresenter getCheckInstallBillListPresenter();

}
