/*
 * Pages through the photo audit list. The first load and pull-to-refresh both request page 0,
 * while load-more requests the page in the inherited mPageIndex. First-load and refresh results go
 * to showPhotoAuditList, and load-more results go to loadMorePhotoAuditList. Only the first load
 * sets the total count, which comes from the server's total rather than the list size.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.issue;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.issue.PhotoAuditListSvrModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.PhotoAuditListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class PhotoAuditListPresenterImpl extends PhotoAuditListStructure.PhotoAuditListPresenter{
    @Override
    public void requestFirst() {
        // Starts from page 0, as swipeRequest does. mPageIndex, used by load-more, is not set
        // anywhere in this class.
        request4Page("requestFirst",mRemoteManager.getPhotoAuditList(0));
    }

    @Override
    public void loadMoreRequest() {
        request4LoadMore("loadMoreRequest",mRemoteManager.getPhotoAuditList(mPageIndex));
    }

    @Override
    public void swipeRequest() {
        request4Swipe("getPhotoAuditList",mRemoteManager.getPhotoAuditList(0));
    }

    @Override
    public void loadReqNext(String tag, JsonModel jsonModel) {
        super.loadReqNext(tag, jsonModel);
        PhotoAuditListSvrModel photoAuditListSvrModel = (PhotoAuditListSvrModel) jsonModel;
        ((PhotoAuditListStructure.PhotoAuditListFView) mMvpView).loadMorePhotoAuditList(photoAuditListSvrModel.getProjects());
    }

    @Override
    public void swipeReqNext(String tag, JsonModel jsonModel) {
        // A refresh shows the new list but does not call showTotalCount; only pageReqNext does.
        super.swipeReqNext(tag, jsonModel);
        PhotoAuditListSvrModel photoAuditListSvrModel = (PhotoAuditListSvrModel) jsonModel;
        ((PhotoAuditListStructure.PhotoAuditListFView) mMvpView).showPhotoAuditList(photoAuditListSvrModel.getProjects());
    }

    @Override
    public void launchPage(ParameterMap parameterMap) {
        requestFirst();
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        PhotoAuditListSvrModel photoAuditListSvrModel = (PhotoAuditListSvrModel) jsonModel;
        ((PhotoAuditListStructure.PhotoAuditListFView) mMvpView).showPhotoAuditList(photoAuditListSvrModel.getProjects());
        // Takes getTotalCount from the response, so the count can exceed the number of items on
        // this first page; for example, 20 shown of 57 total.
        mMvpView.showTotalCount(photoAuditListSvrModel.getTotalCount());
    }
}
