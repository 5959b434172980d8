/*
 * Provides the contract presenter for Dagger by mapping ContractFundStructure.ContractPresenter to
 * ContractPresenterImpl; FundModule supplies the fund presenter from the same structure.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.ContractPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;

import dagger.Provides;

@dagger.Module
public class ContractModule {
    @Provides
    ContractFundStructure.ContractPresenter provideContractPresenter()
    {
        return new ContractPresenterImpl();
    }
}
