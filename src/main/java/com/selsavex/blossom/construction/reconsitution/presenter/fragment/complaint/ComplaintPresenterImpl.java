/*
 * Pages through the complaint list. The first load and pull-to-refresh both request from offset 0
 * with mPageSize items, and load-more requests from mPageIndex. Page and swipe results show the
 * default empty page when the list is null or empty and otherwise replace the list in the view.
 * Load-more results are appended whenever the list is not null.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.complaint;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.complaint.ComplaintModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.LogUtils;

/**
 * Desc:  投诉列表
 */
public class ComplaintPresenterImpl extends ComplaintStructure.ComplaintPresenter {
    @Override
    public void swipeRequest() {
        request4Swipe("swipeRequest", mRemoteManager.getComplaint(0, mPageSize));
    }

    @Override
    public void loadMoreRequest() {
        // mPageIndex and mPageSize are inherited and not changed here, so the offset sent depends
        // on the superclass keeping mPageIndex current.
        request4LoadMore("loadMoreComplaint", mRemoteManager.getComplaint(mPageIndex, mPageSize));
    }

    @Override
    public void launchPage(ParameterMap params) {
        request4Page("getComplaint", mRemoteManager.getComplaint(0, mPageSize));
    }

    @Override
    public void getComplaint(int start, int count) {
        request4Page("getComplaint", mRemoteManager.getComplaint(0, mPageSize));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        ComplaintModel complaintModel = (ComplaintModel) jsonModel;
        // A null list and an empty list both lead to the default empty page, so showComplaintList
        // only receives lists with at least one item.
        if (complaintModel.getComplaintList() == null || complaintModel.getComplaintList().size() <= 0) {
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            ((ComplaintStructure.View) mMvpView).showComplaintList(complaintModel.getComplaintList());
        }
    }

    @Override
    public void loadReqNext(String tag, JsonModel jsonModel) {
        super.loadReqNext(tag, jsonModel);
        ComplaintModel complaintModel = (ComplaintModel) jsonModel;
        // A null list adds nothing, while an empty list is still passed to loadMore.
        if (complaintModel.getComplaintList() != null) {
            ((ComplaintStructure.View) mMvpView).loadMore(complaintModel.getComplaintList());
        }
    }

    @Override
    public void swipeReqNext(String tag, JsonModel jsonModel) {
        super.swipeReqNext(tag, jsonModel);
        LogUtils.e("onNext4Swipe");
        ComplaintModel complaintModel = (ComplaintModel) jsonModel;
        if (complaintModel.getComplaintList() == null || complaintModel.getComplaintList().size() <= 0) {
            // Refreshing to an empty result replaces the shown list with the empty page, exactly
            // as on the first load.
            mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
        } else {
            ((ComplaintStructure.View) mMvpView).showComplaintList(complaintModel.getComplaintList());
        }
    }
}
