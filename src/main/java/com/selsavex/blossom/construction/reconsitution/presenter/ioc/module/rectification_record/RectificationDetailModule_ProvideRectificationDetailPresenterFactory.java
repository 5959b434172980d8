/*
 * Adapts RectificationDetailModule to Dagger's Factory contract for the
 * RectificationDetailPresenter binding. The module given to the constructor is kept and asked for
 * a presenter on each get, and that presenter must not be null. create offers a static route to a
 * factory, and the static proxy calls provideRectificationDetailPresenter directly on a supplied
 * module.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.rectification_record;

import com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record.RectificationDetailStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RectificationDetailModule_ProvideRectificationDetailPresenterFactory
        implements Factory<RectificationDetailStructure.RectificationDetailPresenter> {
    private final RectificationDetailModule module;

    public RectificationDetailModule_ProvideRectificationDetailPresenterFactory(
            RectificationDetailModule module) {
        this.module = module;
    }

    @Override public RectificationDetailStructure.RectificationDetailPresenter get() {
        // A null from the module becomes a NullPointerException with the message below, so
        // consumers never receive null.
        return Preconditions.checkNotNull(
                module.provideRectificationDetailPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RectificationDetailStructure.RectificationDetailPresenter> create(RectificationDetailModule module) {
        return new RectificationDetailModule_ProvideRectificationDetailPresenterFactory(module);
    }

    /** Proxies {@link RectificationDetailModule#provideRectificationDetailPresenter()}. */
    public static RectificationDetailStructure.RectificationDetailPresenter proxyProvideRectificationDetailPresenter(
            RectificationDetailModule instance) {
        return instance.provideRectificationDetailPresenter();
    }
}
