/*
 * Exposes ContractPriceModule's presenter provider as a Factory for the injector. create pairs the
 * factory with one module, and get calls provideConstrContact each time, so each request receives
 * a new ContractPricePresenterImpl; get throws if the module ever yields null.
 * proxyProvideConstrContact calls the same provider on a given module without the null check, so a
 * caller can skip building a Factory.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.contract_price;

import com.selsavex.blossom.construction.reconsitution.pv_interface.contract_price.ContractPriceStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractPriceModule_ProvideConstrContactFactory implements Factory<ContractPriceStructure.ContractPricePresenter> {

    private final ContractPriceModule module;

    public ContractPriceModule_ProvideConstrContactFactory(ContractPriceModule module) {
        this.module = module;
    }

    @Override
    public ContractPriceStructure.ContractPricePresenter get() {
        // Null from the provider becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideConstrContact(),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static Factory<ContractPriceStructure.ContractPricePresenter> create(ContractPriceModule module) {
        return new ContractPriceModule_ProvideConstrContactFactory(module);
    }

    /**
     * Proxies {@link ContractPriceModule#provideConstrContact()}.
     */
    public static ContractPriceStructure.ContractPricePresenter proxyProvideConstrContact(ContractPriceModule instance) {
        return instance.provideConstrContact();
    }
}
