/*
 * Fetches the issue rectification list for a list fragment. A page request runs on start and a
 * swipe request on pull-to-refresh, both using the same remote call and tag. Both success paths
 * share one handler, which shows either the list and its size or the default empty page. Load-more
 * sends nothing, so no further pages are requested.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.issue;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.issue.IssueRectificationListSvrModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.IssueRectificationListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class IssueRectificationListFragmentPresenterImpl extends IssueRectificationListStructure.IssueRectificationListFragmentPresenter{

    @Override
    public void loadMoreRequest() {

    }

    @Override
    public void getPageData() {
        request4Page("getIssueRectificationList",mRemoteManager.getIssueRectificationList());
    }

    @Override
    public void swipeRequest() {
        request4Swipe("getIssueRectificationList",mRemoteManager.getIssueRectificationList());
    }

    @Override
    public void launchPage(ParameterMap parameterMap) {
        getPageData();
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        onResponseIssueRectificationList(jsonModel);
    }

    @Override
    public void swipeReqNext(String tag, JsonModel jsonModel) {
        super.swipeReqNext(tag, jsonModel);
        onResponseIssueRectificationList(jsonModel);
    }

    /**
     * The count shown is the size of the returned list, not a server total; for example, 8
     * projects show 8.
     */
    private void onResponseIssueRectificationList(JsonModel jsonModel){
        IssueRectificationListSvrModel issueRectificationListSvrModel = (IssueRectificationListSvrModel) jsonModel;
        // Null and empty lists are treated the same: the view gets the default empty page, and
        // neither showList nor showTotalCount runs.
        if(issueRectificationListSvrModel.getProjectList() != null && issueRectificationListSvrModel.getProjectList().size() > 0){
            ((IssueRectificationListStructure.IssueRectificationListFView) mMvpView).showList(issueRectificationListSvrModel.getProjectList());
            mMvpView.showTotalCount(issueRectificationListSvrModel.getProjectList().size());
        }else{
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        }
    }
}
