/*
 * Lists the contracts of a project. launchPage reads the project id from
 * "intent.extra.project.id", a page request fetches the contract result, and pageReqNext shows
 * either the list or the default empty page.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.construction_progress;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ContractReslutModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ContractFundStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class ContractPresenterImpl extends ContractFundStructure.ContractPresenter {
    @Override
    public void getContractList(String projectId) {
        request4Page("getContractList",mRemoteManager.getContractList(projectId));
    }

    @Override
    public void launchPage(ParameterMap params) {
        // The id must be stored as a String, or the cast fails; a missing key passes null on to
        // getContractList.
        getContractList((String)params.get("intent.extra.project.id"));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        ContractReslutModel contractReslutModel = (ContractReslutModel)jsonModel;
        // The empty page is chosen whenever CheckUtils.checkCollectionIsEmpty reports the list
        // empty, so showConstractList only gets lists the helper treats as non-empty.
        if (CheckUtils.checkCollectionIsEmpty(contractReslutModel.getContractList())){
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }else {
            ((ContractFundStructure.ContractView)mMvpView).showConstractList(contractReslutModel.getContractList());
        }
    }
}
