/*
 * Satisfies ContractPricePresenter requests with a new ContractPricePresenterImpl per call; the
 * provider is package-private, so only code in this package, such as its factory, can call it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.contract_price;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.contract_price.ContractPricePresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.contract_price.ContractPriceStructure;

import dagger.Provides;

@dagger.Module
public class ContractPriceModule {
    @Provides
    ContractPriceStructure.ContractPricePresenter provideConstrContact() {
        return new ContractPricePresenterImpl();
    }
}
