/*
 * Loads one contract price quotation for a project and turns the server result into view calls.
 * launchPage reads the project and quotation ids from the launch parameters and requests the page
 * through request4Page. pageReqNext then receives that result and chooses between the empty page,
 * the contract info and the price list.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.contract_price;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.contract_price.ContractPriceResultModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.contract_price.ContractPriceStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ContractPricePresenterImpl extends ContractPriceStructure.ContractPricePresenter {

    @Override
    public void getContractList(String id, String quotationId) {
        request4Page("getContractList", mRemoteManager.getContractProice(id, quotationId));
    }

    @Override
    public void launchPage(ParameterMap parameterMap) {
        getContractList((String) parameterMap.get("intent.extra.project.id"),
                (String) parameterMap.get("intent.extra.quotation.id"));
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel jsonModel) {
        ContractPriceResultModel contractPriceResultModel = (ContractPriceResultModel) jsonModel;
        // With no quotation there is nothing else to show, so the empty tip is requested and the
        // contract info call is skipped.
        if (contractPriceResultModel.getQuotation() == null) {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
            return;
        }
        mMvpView.showContractInfo(contractPriceResultModel.getQuotation());
        // Contract info has already been sent to the view, so an empty price list still reaches
        // showContractInfo before the empty tip is requested.
        if (CheckUtils.checkCollectionIsEmpty(contractPriceResultModel.getQuotation().getPriceModels())) {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            ((ContractPriceStructure.ContractPriceView) mMvpView)
                    .showPriceList(contractPriceResultModel.getQuotation().getPriceModels());
        }
    }
}
