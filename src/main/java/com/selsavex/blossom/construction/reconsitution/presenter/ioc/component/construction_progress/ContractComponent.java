/*
 * Dagger component interface exposing the ContractPresenter from ContractFundStructure, supplied
 * by ContractModule; DaggerContractComponent implements it with a presenter that is created once
 * per component and then cached.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ContractModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;

import dagger.Component;

@Component(
        modules = {
                ContractModule.class
        }
)
public interface ContractComponent {
    ContractFundStructure.ContractPresenter getContractPresenter();
}
