/*
 * Two parallel page contracts, one for contracts and one for funds, both keyed by a customer id
 * string. Each presenter is typed on its own view through PageReqPresenter and fetches a list for
 * that view to show.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ContractModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.FundModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

/**
 * @功能描述 合同
 */
public interface ContractFundStructure {

    interface ContractView extends PageReqView {
        void showConstractList(List<ContractModel> list);
    }

    abstract class ContractPresenter extends PageReqPresenter<ContractView> {
        public abstract void getContractList(String customerId);
    }

    /**
     * @功能描述 款项
     */
    interface FundView extends PageReqView {

        void showFundList(List<FundModel> list);
    }

    abstract class FundPresenter extends PageReqPresenter<FundView> {
        /**
         * Takes the same customer id form as getContractList, so one id value can feed both
         * presenters.
         */
        public abstract void getFundList(String customerId);
    }
}
