/*
 * Wraps InspectModule as a Dagger Factory: create() binds a module instance, and get() asks it for
 * a presenter on every call, so each injection gets its own InspectPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InspectModule_ProvideInspectPresenterFactory implements Factory<InspectStructure.InspectPresenter> {
    private final InspectModule module;

    public InspectModule_ProvideInspectPresenterFactory(InspectModule module) {

        this.module = module;
    }

    @Override
    public InspectStructure.InspectPresenter get() {
        // If the module returns null, the call stops here with NullPointerException and this
        // message.
        return Preconditions.checkNotNull(module.provideInspectPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InspectStructure.InspectPresenter> create(InspectModule module) {
        return new InspectModule_ProvideInspectPresenterFactory(module);
    }

}
