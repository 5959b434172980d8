/*
 * Loads the delay bill apply list for a fragment. launchPage starts a page request, and a swipe
 * request reloads the same remote list under a different tag. Both success callbacks pass the
 * projects to the view, but only the page callback also sets the total count. Load-more requests
 * nothing.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.issue;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.issue.DelayBillApplyListSvrModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.DelayBillApplyListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class DelayBillApplyListPresenterImpl extends DelayBillApplyListStructure.DelayBillApplyListPresenter{
    @Override
    public void requestFirst() {
        // This tag differs from the swipe tag, though no callback here compares tags.
        request4Page("requestFirst_getDelayBillApplyList",mRemoteManager.getDelayBillApplyList());
    }

    @Override
    public void loadMoreRequest() {

    }

    @Override
    public void swipeRequest() {
        request4Swipe("getDelayBillApplyList",mRemoteManager.getDelayBillApplyList());
    }

    @Override
    public void swipeReqNext(String tag, JsonModel jsonModel) {
        super.swipeReqNext(tag, jsonModel);
        // Unlike pageReqNext, a refresh passes the list on even when it is null and never calls
        // showTotalCount.
        DelayBillApplyListSvrModel delayBillApplyListSvrModel = (DelayBillApplyListSvrModel) jsonModel;
        ((DelayBillApplyListStructure.DelayBillApplyListFView) mMvpView).showDelayBillApplyList(delayBillApplyListSvrModel.getProjects());
    }

    @Override
    public void launchPage(ParameterMap parameterMap) {
        requestFirst();
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        DelayBillApplyListSvrModel delayBillApplyListSvrModel = (DelayBillApplyListSvrModel) jsonModel;
        ((DelayBillApplyListStructure.DelayBillApplyListFView) mMvpView).showDelayBillApplyList(delayBillApplyListSvrModel.getProjects());
        // The list has already been shown before this check, so a null or empty list still reaches
        // the view; only the count falls back. For example, null gives 0 and five projects give 5.
        if(delayBillApplyListSvrModel.getProjects() != null && delayBillApplyListSvrModel.getProjects().size() > 0){
            mMvpView.showTotalCount(delayBillApplyListSvrModel.getProjects().size());
        }else{
            mMvpView.showTotalCount(0);
        }
    }
}
