/*
 * Supplies ContractFundStructure.FundPresenter as a new FundPresenterImpl. It is the fund side of
 * the pair; ContractModule provides the contract presenter from the same structure.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress.FundPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;

import dagger.Provides;

@dagger.Module
public class FundModule {
    @Provides
    ContractFundStructure.FundPresenter provideFundPresenter()
    {
        return new FundPresenterImpl();
    }
}
