/*
 * Dagger Factory around FundModule: the constructor keeps the module, and get() returns the
 * module's fund presenter after a null check. create() builds the factory, and the proxy calls the
 * module's method directly.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FundModule_ProvideFundPresenterFactory implements Factory<ContractFundStructure.FundPresenter> {
    private final FundModule module;

    public FundModule_ProvideFundPresenterFactory(FundModule module)
    {
        this.module = module;
    }

    @Override
    public ContractFundStructure.FundPresenter get()
    {
        // Throws NullPointerException with this message if the module gives null; otherwise each
        // call returns a new FundPresenterImpl.
        return Preconditions.checkNotNull(module.provideFundPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContractFundStructure.FundPresenter> create(FundModule module)
    {
        return new FundModule_ProvideFundPresenterFactory(module);
    }

    public static ContractFundStructure.FundPresenter proxyProvideFundPresenter(FundModule instance)
    {
        return instance.provideFundPresenter();
    }
}
