/*
 * Wraps DelayBillDetailModule so the injector can obtain DelayBillDetailPresenter objects through
 * the Factory interface. The static create binds a factory to one module, and get forwards to
 * provideDelayBillDetailPresenter on each call, returning a new DelayBillDetailPresenterImpl every
 * time. proxyProvideDelayBillDetailPresenter reaches the same package-private provider for a
 * caller-supplied module and returns its result without a null check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill;

import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillDetailStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayBillDetailModule_ProvideDelayBillDetailPresenterFactory implements Factory<DelayBillDetailStructure.DelayBillDetailPresenter> {

    private final DelayBillDetailModule module;

    public DelayBillDetailModule_ProvideDelayBillDetailPresenterFactory(DelayBillDetailModule module) {
        this.module = module;
    }

    @Override
    public DelayBillDetailStructure.DelayBillDetailPresenter get() {
        // A null from the provider is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideDelayBillDetailPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<DelayBillDetailStructure.DelayBillDetailPresenter> create(DelayBillDetailModule module) {
        return new DelayBillDetailModule_ProvideDelayBillDetailPresenterFactory(module);
    }

    /**
     * Proxies {@link DelayBillDetailModule#provideDelayBillDetailPresenter()}.
     */
    public static DelayBillDetailStructure.DelayBillDetailPresenter proxyProvideDelayBillDetailPresenter(DelayBillDetailModule instance) {
        return instance.provideDelayBillDetailPresenter();
    }
}
