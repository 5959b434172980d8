/*
 * Declares the component contract for contract pricing that DaggerContractPriceComponent fulfils
 * from ContractPriceModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.contract_price;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.contract_price.ContractPriceModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.contract_price.ContractPriceStructure;

import dagger.Component;

@Component(modules = {ContractPriceModule.class})
public interface ContractPriceComponent {
    // Returns one cached presenter per DaggerContractPriceComponent instance.
    ContractPriceStructure.ContractPricePresenter getPresenter();
}
