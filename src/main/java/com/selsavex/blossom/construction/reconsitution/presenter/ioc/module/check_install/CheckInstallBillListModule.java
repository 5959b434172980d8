/*
 * Dagger module that binds the check-install bill list presenter interface to a freshly built
 * CheckInstallBillListPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_install.CheckInstallBillListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillListStructure;

import dagger.Provides;

@dagger.Module
public class CheckInstallBillListModule {

    /**
     * The method is unscoped, so each injection point receives its own presenter instance.
     */
    @Provides
    public CheckInstallBillListStructure.CheckInstallBillListPresenter provideCheckInstallBillListPresenter() {
        return new CheckInstallBillListPresenterImpl();
    }
}
