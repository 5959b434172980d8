/*
 * Adapts RectificationRecordListModule to Dagger's Factory contract for the
 * RectificationRecordListPresenter binding. It stores one module and passes every get on to
 * provideRectificationRecordListPresenter, checking the returned presenter for null. Nothing is
 * cached, so each get repeats the provider call. create wraps a module in a new factory, and the
 * static proxy runs the provider on a passed module without the null check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record;

import com.selsavex.blossom.construction.reconsitution.pv_interface.rectification_record.RectificationRecordListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RectificationRecordListModule_ProvideRectificationRecordListPresenterFactory
        implements Factory<RectificationRecordListStructure.RectificationRecordListPresenter> {
    private final RectificationRecordListModule module;

    public RectificationRecordListModule_ProvideRectificationRecordListPresenterFactory(
            RectificationRecordListModule module) {
        this.module = module;
    }

    @Override public RectificationRecordListStructure.RectificationRecordListPresenter get() {
        // A null return throws a NullPointerException carrying the message below instead of
        // reaching the injection site.
        return Preconditions.checkNotNull(
                module.provideRectificationRecordListPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RectificationRecordListStructure.RectificationRecordListPresenter> create(
            RectificationRecordListModule module) {
        return new RectificationRecordListModule_ProvideRectificationRecordListPresenterFactory(
                module);
    }

    /**
     * Proxies {@link RectificationRecordListModule#provideRectificationRecordListPresenter()}.
     */
    public static RectificationRecordListStructure.RectificationRecordListPresenter proxyProvideRectificationRecordListPresenter(
            RectificationRecordListModule instance) {
        return instance.provideRectificationRecordListPresenter();
    }
}
