/*
 * Defines the view and presenter pair for a contract price screen. The view receives one
 * ConstractPriceModel for the contract details and a list of PriceModel for the prices. The
 * presenter is bound to that view through PageReqPresenter's type argument, and it declares a
 * single request keyed by a user id and a house id.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.contract_price;

import com.selsavex.blossom.construction.reconsitution.model.contract_price.ConstractPriceModel;
import com.selsavex.blossom.construction.reconsitution.model.contract_price.PriceModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;

import java.util.List;

public interface ContractPriceStructure {

    interface ContractPriceView extends PageReqView {

        void showContractInfo(ConstractPriceModel model);

        void showPriceList(List<PriceModel> models);
    }

    abstract class ContractPricePresenter extends PageReqPresenter<ContractPriceView> {

        public abstract void getContractList(String userId, String houseId);
    }
}
