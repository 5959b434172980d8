/*
 * Declares the Dagger component that hands out a ContractFundStructure.FundPresenter, whose
 * binding comes from FundModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.FundModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;

import dagger.Component;

@Component(
    modules = {FundModule.class}
)
public interface FundComponent {
    // The only entry point callers use to obtain the fund presenter.
    ContractFundStructure.FundPresenter getFundPresenter();
}
