/*
 * Dagger module that supplies the check-install bill detail presenter, building a new
 * CheckInstallBillDetailPresenterImpl on each request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_install.CheckInstallBillDetailPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillDetailStructure;

import dagger.Provides;

@dagger.Module
public class CheckInstallBillDetailModule {

    /**
     * The provider is package-private, so code in other packages reaches it only through the
     * matching factory.
     */
    @Provides
    CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter provideCheckInstallBillDetailPresenter(){
        return new CheckInstallBillDetailPresenterImpl();
    }
}
