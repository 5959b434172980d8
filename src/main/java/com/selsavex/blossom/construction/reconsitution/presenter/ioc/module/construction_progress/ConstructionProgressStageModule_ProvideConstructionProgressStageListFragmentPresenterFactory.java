/*
 * Connects ConstructionProgressStageModule to Dagger's Factory interface. The constructor stores
 * the module, and create() is the static way to get a factory. get() calls
 * provideConstructionProgressStageListFragmentPresenter and checks its result.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressStageStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstructionProgressStageModule_ProvideConstructionProgressStageListFragmentPresenterFactory implements Factory<ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter> {
    private final ConstructionProgressStageModule module;

    public ConstructionProgressStageModule_ProvideConstructionProgressStageListFragmentPresenterFactory(ConstructionProgressStageModule module) {

        // Stored once, so every later get() goes through this same module instance.
        this.module = module;
    }

    @Override
    public ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter get() {
        // The module method builds a new presenter on each call, so each get() returns a fresh
        // instance; a null result throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideConstructionProgressStageListFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter> create(ConstructionProgressStageModule module) {
        return new ConstructionProgressStageModule_ProvideConstructionProgressStageListFragmentPresenterFactory(module);
    }

}
