/*
 * Defines the contract between the role-evaluation detail screen and its presenter, together with
 * the presenter itself. EvaluatePresenter2 loads the detail for one evaluation id on launch and on
 * swipe, and hands the result to View.showPage. Posting a comment uses the dialog request path in
 * one or two steps. With files, it uploads them under the "image" tag, and dialogReqNext then
 * sends the comment with the returned image list under "criticism"; without files, it sends the
 * comment directly. Each dialog result also posts a ProgressRefreshEvent, and a criticism result
 * re-renders the page from the response.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetail2;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailResult2;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public interface EvaluateDetail2Structure{

    interface View extends SwipeLoadMoreListReqMvpView{

        void showPage(EvaluateDetail2 evaluateItem);
    }

    abstract class Presenter extends SwipeLoadMoreListReqPresenter<View>{

        /**
         * Posts the comment text with optional local file paths; an empty list skips the upload.
         */
        public abstract void criticism(String comment, List<String> files);
    }

    // ------------------------------ 实现类 ------------------------------------

    class EvaluatePresenter2 extends EvaluateDetail2Structure.Presenter {

        /**
         * Must be set through setEvaluateId before launchPage or swipeRequest build their
         * requests.
         */
        private String evaluateId;
        /**
         * Holds the text while the image upload runs; only the latest call with files is kept.
         */
        private String mComment;

        public EvaluatePresenter2 setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
            return this;
        }

        @Override
        public void criticism(String comment, List<String> files) {
            if(!CheckUtils.checkCollectionIsEmpty(files)){
                mComment = comment;
                // The comment itself is sent later, from dialogReqNext, once the upload result
                // returns.
                request4Dialog("image",mRemoteManager.uploadImage(files));
            }else{
                // The image list is null when there are no files.
                request4Dialog("criticism",
                        mRemoteManager.criticismEvaluate2(evaluateId,comment,null));
            }
        }

        @Override
        public void launchPage(ParameterMap mapParam) {
            request4Page("page",mRemoteManager.getEvaluateDetail2(this.evaluateId));
        }

        @Override
        public void swipeRequest() {
            // Sends the same request as launchPage; only the tag and the loading style differ.
            request4Swipe("swipe",mRemoteManager.getEvaluateDetail2(this.evaluateId));
        }

        @Override
        public void pageReqNext(String pageTag, JsonModel jsonModel) {
            super.pageReqNext(pageTag, jsonModel);
            // The base handling runs first, then the response is cast and shown; a response of
            // another type would throw ClassCastException here.
            refreshPage((EvaluateDetailResult2) jsonModel);
        }

        @Override
        public void swipeReqNext(String pageTag, JsonModel jsonModel) {
            super.swipeReqNext(pageTag, jsonModel);
            refreshPage((EvaluateDetailResult2) jsonModel);
        }

        @Override
        public void loadReqNext(String pageTag, JsonModel jsonModel) {
            super.loadReqNext(pageTag, jsonModel);
        }

        @Override
        public void dialogReqNext(String pageTag, JsonModel jsonModel) {
            super.dialogReqNext(pageTag, jsonModel);
            // Fires after both the upload step and the comment step; the list screen's receiver
            // reloads when it arrives.
            new ProgressRefreshEvent().post();

            // The tag chosen in criticism tells the upload step apart from the comment step.
            if(pageTag.equals("image")){
                UploadImageResultListModel mRes = (UploadImageResultListModel) jsonModel;
                request4Dialog("criticism",
                        mRemoteManager.criticismEvaluate2(evaluateId,mComment,mRes.getImageModelList()));
            }else{
                // The comment response is cast to the detail result and shown in place.
                refreshPage((EvaluateDetailResult2) jsonModel);
            }
        }

        @Override
        public void loadMoreRequest() {
        }

        private void refreshPage(EvaluateDetailResult2 jsonModel){
            // Skips rendering when the view went away during the request.
            if(!isViewAttached()) return;
            // A null result shows the default empty page instead of calling showPage.
            if(jsonModel.getResult()==null){
                mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
            }else{
                mMvpView.showPage(jsonModel.getResult());
            }
        }
    }


}
