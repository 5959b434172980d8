/*
 * Defines the view and presenter contract for the complaint list and its one implementation.
 * ComplainPresenter loads page 1 of the list for a customer and stage, and posts comments. With
 * pictures it uploads them first, keeps the complaint id and text in fields, then sends the
 * comment with the uploaded image list when the upload returns. List and comment responses end in
 * refreshPage, which shows an empty page or hands the list to the view.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model.ComplainResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model.ComplaintItem;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public interface ComplainStructure {

    interface View extends SwipeLoadMoreListReqMvpView {
        void refreshData(List<ComplaintItem> complaintItems);
    }

    abstract class Presenter extends SwipeLoadMoreListReqPresenter<View> {
        public abstract void criticism(String complaintId, String content, List<String> picList);
    }

    class ComplainPresenter extends Presenter {

        /**
         * Set through the chained setters before any request; each remote call passes both ids
         * along.
         */
        private String mCusId, mStageId;
        /**
         * Carry a comment across the two-step picture upload, holding only the most recent
         * criticism call's values.
         */
        private String mComplaintId, mContent;

        public ComplainPresenter setStageId(String stageId) {
            mStageId = stageId;
            return this;
        }

        public ComplainPresenter setCusId(String cusId) {
            mCusId = cusId;
            return this;
        }

        @Override
        public void criticism(String complaintId, String content, List<String> picList) {
            // checkCollectionIsEmpty picks the path: without pictures the comment is sent at once
            // with a null image list.
            if (!CheckUtils.checkCollectionIsEmpty(picList)) {
                mComplaintId = complaintId;
                mContent = content;
                request4Dialog("image", mRemoteManager.uploadImage(picList));
            } else {
                request4Dialog("criticism", mRemoteManager.criticismComplainList(mCusId, mStageId, complaintId, content, null));
            }
        }

        @Override
        public void loadMoreRequest() {

        }

        @Override
        public void launchPage(ParameterMap parameters) {
            request4Page("page", mRemoteManager.getComplainList(mCusId, mStageId, "1"));
        }

        @Override
        public void swipeRequest() {
            request4Swipe("swipe", mRemoteManager.getComplainList(mCusId, mStageId, "1"));
        }

        @Override
        public void swipeReqNext(String tag, JsonModel model) {
            super.swipeReqNext(tag, model);
            refreshPage((ComplainResult) model);
        }

        @Override
        public void pageReqNext(String tag, JsonModel model) {
            super.pageReqNext(tag, model);
            refreshPage((ComplainResult) model);
        }

        @Override
        public void dialogReqNext(String tag, JsonModel model) {
            super.dialogReqNext(tag, model);
            // Tag image marks the upload step, which chains the comment request; any other tag is
            // the criticism response, cast to ComplainResult, so that call must return the updated
            // list.
            if (tag.equals("image")) {
                UploadImageResultListModel imageResultModel = (UploadImageResultListModel) model;
                request4Dialog("criticism", mRemoteManager.criticismComplainList(mCusId, mStageId, mComplaintId, mContent, imageResultModel.getImageModelList()));
            } else {
                refreshPage((ComplainResult) model);
            }

        }

        private void refreshPage(ComplainResult model) {
            // Skips the update if the view detached while the request was in flight.
            if (!isViewAttached()) return;
            // An empty complaint list shows the default empty page instead of clearing the
            // adapter.
            if (CheckUtils.checkCollectionIsEmpty(model.getComplaint_list())) {
                mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
            } else {
                mMvpView.refreshData(model.getComplaint_list());
            }
        }
    }
}
