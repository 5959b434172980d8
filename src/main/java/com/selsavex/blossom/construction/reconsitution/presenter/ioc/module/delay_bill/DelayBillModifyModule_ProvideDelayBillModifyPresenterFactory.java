/*
 * Lets the injector obtain DelayBillModifyPresenter objects from DelayBillModifyModule through the
 * Factory interface. create ties the factory to one module, and every get call forwards to
 * provideDelayBillModifyPresenter, so each request gets a new DelayBillModifyPresenterImpl.
 * proxyProvideDelayBillModifyPresenter calls that same package-private provider on a module the
 * caller supplies and skips the null check that get performs.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill;

import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillModifyStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayBillModifyModule_ProvideDelayBillModifyPresenterFactory implements Factory<DelayBillModifyStructure.DelayBillModifyPresenter> {

    private final DelayBillModifyModule module;

    public DelayBillModifyModule_ProvideDelayBillModifyPresenterFactory(DelayBillModifyModule module) {
        this.module = module;
    }

    @Override
    public DelayBillModifyStructure.DelayBillModifyPresenter get() {
        // If the provider returned null, this throws a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideDelayBillModifyPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<DelayBillModifyStructure.DelayBillModifyPresenter> create(DelayBillModifyModule module) {
        return new DelayBillModifyModule_ProvideDelayBillModifyPresenterFactory(module);
    }

    /**
     * Proxies {@link DelayBillModifyModule#provideDelayBillModifyPresenter()}.
     */
    public static DelayBillModifyStructure.DelayBillModifyPresenter proxyProvideDelayBillModifyPresenter(DelayBillModifyModule instance) {
        return instance.provideDelayBillModifyPresenter();
    }
}
