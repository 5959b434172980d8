/*
 * Turns ContractModule into a Dagger Factory for the contract presenter. get() calls the stored
 * module and rejects null, and create() wraps a module. The static proxy calls the provider on any
 * given module without the null check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractModule_ProvideContractPresenterFactory implements Factory<ContractFundStructure.ContractPresenter> {
    private final ContractModule module;

    public ContractModule_ProvideContractPresenterFactory(ContractModule module)
    {
        this.module = module;
    }

    @Override
    public ContractFundStructure.ContractPresenter get()
    {
        // Returns a new presenter per get(), since the module constructs one on each call; a null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideContractPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContractFundStructure.ContractPresenter> create(ContractModule module)
    {
        return new ContractModule_ProvideContractPresenterFactory(module);
    }

    public static ContractFundStructure.ContractPresenter proxyProvideContractPresenter(ContractModule instance)
    {
        return instance.provideContractPresenter();
    }
}
