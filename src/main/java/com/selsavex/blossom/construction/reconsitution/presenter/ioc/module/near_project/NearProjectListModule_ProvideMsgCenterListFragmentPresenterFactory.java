/*
 * Adapts NearProjectListModule to Dagger's Factory contract for the NearProjectListPresenter
 * binding. The factory keeps the module it was built with and calls
 * provideMsgCenterListFragmentPresenter on every get, adding a null check. create builds the
 * factory from a module, and the static proxy calls the same provider on a given module without
 * that check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.near_project;

import com.selsavex.blossom.construction.reconsitution.pv_interface.near_project.NearProjectListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NearProjectListModule_ProvideMsgCenterListFragmentPresenterFactory
        implements Factory<NearProjectListStructure.NearProjectListPresenter> {
    private final NearProjectListModule module;

    public NearProjectListModule_ProvideMsgCenterListFragmentPresenterFactory(NearProjectListModule module) {
        this.module = module;
    }

    /**
     * A null from the provider throws a NullPointerException carrying the message below instead of
     * being injected.
     */
    @Override public NearProjectListStructure.NearProjectListPresenter get() {
        return Preconditions.checkNotNull(
                module.provideMsgCenterListFragmentPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NearProjectListStructure.NearProjectListPresenter> create(NearProjectListModule module) {
        return new NearProjectListModule_ProvideMsgCenterListFragmentPresenterFactory(module);
    }

    /** Proxies {@link NearProjectListModule#provideMsgCenterListFragmentPresenter()}. */
    public static NearProjectListStructure.NearProjectListPresenter proxyProvideMsgCenterListFragmentPresenter(
            NearProjectListModule instance) {
        return instance.provideMsgCenterListFragmentPresenter();
    }
}
