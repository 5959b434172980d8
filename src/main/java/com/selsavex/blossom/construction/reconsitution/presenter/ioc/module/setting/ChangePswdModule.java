/*
 * Dagger module that binds the ChangePswdPresenter interface to ChangePswdPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.change_pswd.ChangePswdPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.ChangePswdStructure;

import dagger.Module;
import dagger.Provides;

@Module public class ChangePswdModule {
    /**
     * The method is public and unscoped, so each request constructs a separate presenter.
     */
    @Provides public ChangePswdStructure.ChangePswdPresenter providePersenter() {
        return new ChangePswdPresenterImpl();
    }
}
