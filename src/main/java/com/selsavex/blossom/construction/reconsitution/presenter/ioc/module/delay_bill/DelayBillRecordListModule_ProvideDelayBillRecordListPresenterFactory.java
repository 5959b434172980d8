/*
 * Turns DelayBillRecordListModule's provider into a Factory the injector can call for
 * DelayBillRecordListPresenter objects. create builds a factory around one module, and get calls
 * provideDelayBillRecordListPresenter every time, so two get calls give two separate
 * DelayBillRecordListPresenterImpl objects. get also guards against a null result.
 * proxyProvideDelayBillRecordListPresenter invokes the same package-private provider on a given
 * module and passes its result straight back, without that guard.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill;

import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillRecordListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayBillRecordListModule_ProvideDelayBillRecordListPresenterFactory implements Factory<DelayBillRecordListStructure.DelayBillRecordListPresenter> {

    private final DelayBillRecordListModule module;

    public DelayBillRecordListModule_ProvideDelayBillRecordListPresenterFactory(DelayBillRecordListModule module) {
        this.module = module;
    }

    @Override
    public DelayBillRecordListStructure.DelayBillRecordListPresenter get() {
        // A null from the provider surfaces as a NullPointerException carrying this message, not
        // as a later failure at the injection site.
        return Preconditions.checkNotNull(
                module.provideDelayBillRecordListPresenter(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<DelayBillRecordListStructure.DelayBillRecordListPresenter> create(DelayBillRecordListModule module) {
        return new DelayBillRecordListModule_ProvideDelayBillRecordListPresenterFactory(module);
    }

    /**
     * Proxies {@link DelayBillRecordListModule#provideDelayBillRecordListPresenter()}.
     */
    public static DelayBillRecordListStructure.DelayBillRecordListPresenter proxyProvideDelayBillRecordListPresenter(DelayBillRecordListModule instance) {
        return instance.provideDelayBillRecordListPresenter();
    }
}
