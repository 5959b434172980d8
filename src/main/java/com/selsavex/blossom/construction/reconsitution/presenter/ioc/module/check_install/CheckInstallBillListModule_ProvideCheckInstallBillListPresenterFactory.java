/*
 * Exposes CheckInstallBillListModule as a Dagger Factory. create() captures the module once, and
 * every later get() call asks it for a new bill list presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install;

import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInstallBillListModule_ProvideCheckInstallBillListPresenterFactory implements Factory<CheckInstallBillListStructure.CheckInstallBillListPresenter> {
    /**
     * Held for the factory's whole lifetime; every get() call uses this same module.
     */
    private final CheckInstallBillListModule module;

    public CheckInstallBillListModule_ProvideCheckInstallBillListPresenterFactory(CheckInstallBillListModule module) {
        this.module = module;
    }

    /**
     * Passes the provider's result through a null check, which turns a null return into a
     * NullPointerException with the message below.
     */
    @Override public CheckInstallBillListStructure.CheckInstallBillListPresenter get() {
        return Preconditions.checkNotNull(module.provideCheckInstallBillListPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckInstallBillListStructure.CheckInstallBillListPresenter> create(CheckInstallBillListModule module) {
        return new CheckInstallBillListModule_ProvideCheckInstallBillListPresenterFactory(module);
    }
}
