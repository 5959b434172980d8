/*
 * Factory that Dagger uses to get check-install list presenters from a CheckInstallListModule, and
 * it checks that the module never hands back null.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install;

import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInstallListModule_ProvideCheckInstallListPresenterFactory implements Factory<CheckInstallListStructure.CheckInstallListPresenter> {
    private final CheckInstallListModule module;

    public CheckInstallListModule_ProvideCheckInstallListPresenterFactory(CheckInstallListModule module) {
        this.module = module;
    }

    /**
     * Each call invokes the module again, so repeated get() calls yield separate presenters. A
     * null result raises NullPointerException.
     */
    @Override public CheckInstallListStructure.CheckInstallListPresenter get() {
        return Preconditions.checkNotNull(module.provideCheckInstallListPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckInstallListStructure.CheckInstallListPresenter> create(CheckInstallListModule module) {
        return new CheckInstallListModule_ProvideCheckInstallListPresenterFactory(module);
    }
}
