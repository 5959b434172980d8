/*
 * Adapts CheckInstallBillDetailModule to Dagger's Factory interface. create() wraps a module
 * instance, and get() calls that module's provider method and checks the result for null. The
 * static proxy lets callers reach the package-private provider without building a factory.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_install;

import com.selsavex.blossom.construction.reconsitution.pv_interface.check_install.CheckInstallBillDetailStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckInstallBillDetailModule_ProvideCheckInstallBillDetailPresenterFactory implements Factory<CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter> {
    private final CheckInstallBillDetailModule module;

    public CheckInstallBillDetailModule_ProvideCheckInstallBillDetailPresenterFactory(CheckInstallBillDetailModule module) {
        this.module = module;
    }

    /**
     * A null from the provider method raises a NullPointerException carrying the message below, so
     * null is never injected.
     */
    @Override public CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter get() {
        return Preconditions.checkNotNull(module.provideCheckInstallBillDetailPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter> create(CheckInstallBillDetailModule module) {
        return new CheckInstallBillDetailModule_ProvideCheckInstallBillDetailPresenterFactory(module);
    }

    /**
     * Calls the provider directly and skips the null check that get() applies.
     */
    public static CheckInstallBillDetailStructure.CheckInstallBillDetailPresenter proxyProvideCheckInstallBillDetailPresenter(CheckInstallBillDetailModule instance) {
        return instance.provideCheckInstallBillDetailPresenter();
    }
}
