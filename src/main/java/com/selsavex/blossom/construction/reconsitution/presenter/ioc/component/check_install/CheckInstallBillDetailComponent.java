/*
 * Declares how callers obtain the check-install bill detail presenter, with
 * CheckInstallBillDetailModule listed as the module that supplies it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install.CheckInstallBillDetailModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillDetailStructure;

import dagger.Component;

@Component(modules = {CheckInstallBillDetailModule.class})
public interface CheckInstallBillDetailComponent {

    CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter getCheckInstallBillDetailPresenter();

}
