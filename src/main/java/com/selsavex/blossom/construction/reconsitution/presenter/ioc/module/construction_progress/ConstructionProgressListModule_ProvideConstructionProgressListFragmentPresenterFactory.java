/*
 * Exposes ConstructionProgressListModule as a Dagger Factory: create() wraps a module instance,
 * and get() asks that module for a list fragment presenter on each call and refuses a null result.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstructionProgressListModule_ProvideConstructionProgressListFragmentPresenterFactory implements Factory<ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter> {
    private final ConstructionProgressListModule module;

    /**
     * The module is kept for the factory's lifetime and used by every get(); if null is passed
     * here, get() throws when it calls through it.
     */
    public ConstructionProgressListModule_ProvideConstructionProgressListFragmentPresenterFactory(ConstructionProgressListModule module) {

        this.module = module;
    }

    @Override
    public ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter get() {
        // A null presenter raises NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideConstructionProgressListFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter> create(ConstructionProgressListModule module) {
        return new ConstructionProgressListModule_ProvideConstructionProgressListFragmentPresenterFactory(module);
    }
}
