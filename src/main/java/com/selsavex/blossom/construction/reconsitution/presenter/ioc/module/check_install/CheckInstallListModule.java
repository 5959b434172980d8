/*
 * Dagger module that binds the check-install list presenter interface to
 * CheckInstallListPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_install.CheckInstallListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallListStructure;

import dagger.Provides;

@dagger.Module
public class CheckInstallListModule {

    /**
     * Returns a new instance on each call; nothing here caches the presenter.
     */
    @Provides
    public CheckInstallListStructure.CheckInstallListPresenter provideCheckInstallListPresenter() {
        return new CheckInstallListPresenterImpl();
    }
}
