/*
 * Adapts ChangePswdModule to Dagger's Factory contract for the ChangePswdPresenter binding. The
 * held module's providePersenter runs on each get, so nothing is cached, and create is the static
 * way to wrap a module.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting;

import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.ChangePswdStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePswdModule_ProvidePersenterFactory
        implements Factory<ChangePswdStructure.ChangePswdPresenter> {
    private final ChangePswdModule module;

    public ChangePswdModule_ProvidePersenterFactory(ChangePswdModule module) {
        this.module = module;
    }

    @Override public ChangePswdStructure.ChangePswdPresenter get() {
        // A null from the provider throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePersenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangePswdStructure.ChangePswdPresenter> create(ChangePswdModule module) {
        return new ChangePswdModule_ProvidePersenterFactory(module);
    }
}
