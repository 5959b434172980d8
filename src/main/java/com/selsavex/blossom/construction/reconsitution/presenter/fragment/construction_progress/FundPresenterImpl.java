/*
 * Lists the fund records of a project in the same way contracts are listed. The project id from
 * "intent.extra.project.id" drives one page request, and the result becomes either the fund list
 * in the view or the default empty page.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.FundReslutModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class FundPresenterImpl extends ContractFundStructure.FundPresenter {
    @Override
    public void getFundList(String projectId) {
        request4Page("getFundList",mRemoteManager.getFundList(projectId));
    }

    @Override
    public void launchPage(ParameterMap params) {
        // The id must be stored as a String, or the cast fails; a missing key passes null on to
        // getFundList.
        getFundList((String)params.get("intent.extra.project.id"));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        FundReslutModel fundReslutModel = (FundReslutModel) jsonModel;
        // The same helper decides emptiness as for contracts, so showFundList only receives lists
        // it treats as non-empty.
        if (CheckUtils.checkCollectionIsEmpty(fundReslutModel.getFundList())){
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }else {
            ((ContractFundStructure.FundView)mMvpView).showFundList(fundReslutModel.getFundList());
        }
    }
}
