/*
 * Lets Dagger get contact presenters through ConstrContactModule. The instance keeps the module
 * given at construction, and get() calls its provider method with a null check. The static proxy
 * calls the module without that check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstrContactsStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConstrContactModule_ProvideConstrContactFactory implements Factory<ConstrContactsStructure.ConstrContactPresenter> {
    private final ConstrContactModule module;

    public ConstrContactModule_ProvideConstrContactFactory(ConstrContactModule module) {

        this.module = module;
    }

    @Override
    public ConstrContactsStructure.ConstrContactPresenter get() {
        // The module constructs on every call, so two get() calls return two distinct presenters;
        // a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideConstrContact(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConstrContactsStructure.ConstrContactPresenter> create(ConstrContactModule module) {
        return new ConstrContactModule_ProvideConstrContactFactory(module);
    }

    public static ConstrContactsStructure.ConstrContactPresenter proxyProvideConstrContact(ConstrContactModule instance) {
        return instance.provideConstrContact();
    }
}
