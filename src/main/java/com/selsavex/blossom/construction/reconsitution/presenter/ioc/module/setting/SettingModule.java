/*
 * Dagger module that binds the SettingPresenter interface to SettingPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.setting.SettingPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.SettingStructure;

import dagger.Module;
import dagger.Provides;

@Module public class SettingModule {
    /**
     * The method is public and unscoped, so every call returns a newly built presenter.
     */
    @Provides public SettingStructure.SettingPresenter providePersenter() {
        return new SettingPresenterImpl();
    }
}
