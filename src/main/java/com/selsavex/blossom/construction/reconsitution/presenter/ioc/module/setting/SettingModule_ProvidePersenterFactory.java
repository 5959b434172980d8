/*
 * Adapts SettingModule to Dagger's Factory contract for the SettingPresenter binding. Each get
 * calls the held module's providePersenter afresh, and create wraps a given module in a new
 * factory.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting;

import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.SettingStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvidePersenterFactory implements Factory<SettingStructure.SettingPresenter> {
    private final SettingModule module;

    public SettingModule_ProvidePersenterFactory(SettingModule module) {
        this.module = module;
    }

    @Override public SettingStructure.SettingPresenter get() {
        // A null result throws a NullPointerException with the message below rather than being
        // returned.
        return Preconditions.checkNotNull(
                module.providePersenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingStructure.SettingPresenter> create(SettingModule module) {
        return new SettingModule_ProvidePersenterFactory(module);
    }
}
