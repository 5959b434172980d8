/*
 * Defines the contract between the evaluation list screen and its presenter, together with the
 * presenter itself. EvaluatePresenter loads the list for one customer and stage on launch and on
 * swipe. A non-empty list goes to View.refreshData, and otherwise the empty page is shown.
 * criticism posts a comment to a chosen evaluation. With files, it keeps the reply id, type and
 * text, uploads the files under the "image" tag, and dialogReqNext then sends the comment with the
 * returned images under "criticism"; without files, it sends at once.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateResult;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public interface EvaluateStructure{

    interface View extends SwipeLoadMoreListReqMvpView{

        void refreshData(List<EvaluateItem> evaluateItem);
    }

    abstract class Presenter extends SwipeLoadMoreListReqPresenter<View>{

        /**
         * type is the overall or role label chosen by the fragment, and replyId is the matching
         * evaluation id.
         */
        public abstract void criticism(String replyId, String type, String content, List<String> images);
    }

    // ------------------------------ 实现类 ------------------------------------

    class EvaluatePresenter extends Presenter {

        /**
         * Both ids are set through the chained setters before any request and go into every list
         * and comment call.
         */
        private String mStageId;
        private String mCusId;
        /**
         * These hold the comment while its images upload; only the latest call with files is kept.
         */
        private String mType;
        private String mContent;
        private String mReplyId;

        public EvaluatePresenter setStageId(String stageId) {
            mStageId = stageId;
            return this;
        }

        public EvaluatePresenter setCusId(String cusId) {
            mCusId = cusId;
            return this;
        }

        @Override
        public void criticism(String replyId, String type, String content, List<String> files) {
            if(!CheckUtils.checkCollectionIsEmpty(files)){
                mReplyId = replyId;
                mType = type;
                mContent = content;
                // The stored fields are read back in dialogReqNext once the upload result returns.
                request4Dialog("image",mRemoteManager.uploadImage(files));
            }else{
                request4Dialog("criticism",
                        mRemoteManager.criticismEvaluateList(mCusId,mStageId,replyId,type,content,null));
            }
        }

        @Override
        public void launchPage(ParameterMap mapParam) {
            // Launch and swipe send identical requests, so a swipe reloads the same list.
            request4Page("page",mRemoteManager.getEvaluateList(mCusId,mStageId,"1"));
        }

        @Override
        public void loadMoreRequest() {
        }

        @Override
        public void swipeRequest() {
            request4Swipe("swipe",mRemoteManager.getEvaluateList(mCusId,mStageId,"1"));
        }

        @Override
        public void pageReqNext(String pageTag, JsonModel jsonModel) {
            super.pageReqNext(pageTag, jsonModel);
            refreshPage((EvaluateResult) jsonModel);
        }

        @Override
        public void swipeReqNext(String pageTag, JsonModel jsonModel) {
            super.swipeReqNext(pageTag, jsonModel);
            refreshPage((EvaluateResult) jsonModel);
        }

        @Override
        public void dialogReqNext(String pageTag, JsonModel jsonModel) {
            // The upload result chains into the comment request, and the comment result, cast to
            // EvaluateResult, replaces the list.
            if(pageTag.equals("image")){
                UploadImageResultListModel mRes = (UploadImageResultListModel) jsonModel;
                request4Dialog("criticism",
                        mRemoteManager.criticismEvaluateList(mCusId,mStageId,mReplyId,mType,mContent,mRes.getImageModelList()));
            }else{
                refreshPage((EvaluateResult) jsonModel);
            }
        }

        private void refreshPage(EvaluateResult jsonModel){
            if(!isViewAttached()) return;
            // An empty list shows the default empty page instead of clearing the adapter.
            if(CheckUtils.checkCollectionIsEmpty(jsonModel.getEvaluate_list())){
                mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
            }else{
                mMvpView.refreshData(jsonModel.getEvaluate_list());
            }
        }
    }
}
