/*
 * Loads and shows the rectification issues of one project, and posts comments on them. The first
 * load and pull-to-refresh both request the same list and send the result through refreshPage.
 * refreshPage either shows an empty page or hands the issues to the view. Posting a comment with
 * images takes two requests: the images are uploaded under tag "image", then dialogReqNext posts
 * the comment with the uploaded image list under tag "criticism". Every request passes project_id,
 * so setProject_id has to be called before any of them.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiItem;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.zhenggai.model.RectifiResult;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public interface RectifiStructure {

    interface View extends SwipeLoadMoreListReqMvpView {
        /**
         * Only receives a non-empty issue list; an empty result goes to showEmptyPage instead.
         */
        void refreshData(List<RectifiItem> items);
    }

    public static abstract class Presenter extends SwipeLoadMoreListReqPresenter<View> {

        /**
         * When images is empty the comment is posted at once; otherwise the images are uploaded
         * first.
         */
        public abstract void criticism(String issueId,String comment,List<String> images);
    }

    public static class RectifiPresenter extends Presenter{

        String project_id;
        private String mIssueId;
        private String mComment;

        /**
         * Returns this so the call can be chained right after construction.
         */
        public RectifiPresenter setProject_id(String project_id) {
            this.project_id = project_id;
            return this;
        }

        @Override
        public void launchPage(ParameterMap parameterMap) {
            // Uses the same endpoint as swipeRequest; only the tag differs, and the tag decides
            // which callback gets the result.
            request4Page("page",mRemoteManager.getRectifiList(project_id));
        }

        @Override
        public void swipeRequest() {
            request4Swipe("swipe",mRemoteManager.getRectifiList(project_id));
        }

        @Override
        public void loadMoreRequest() {

        }

        @Override
        public void pageReqNext(String tag, JsonModel model) {
            // super runs first, then the model is cast to RectifiResult, so the list endpoint must
            // return that type.
            super.pageReqNext(tag, model);
            refreshPage((RectifiResult)model);
        }

        @Override
        public void swipeReqNext(String tag, JsonModel model) {
            super.swipeReqNext(tag, model);
            refreshPage((RectifiResult)model);
        }

        private void refreshPage(RectifiResult result){
            // The view may detach while a request is in flight, and mMvpView must not be used
            // then.
            if(!isViewAttached())return;
            if(CheckUtils.checkCollectionIsEmpty(result.getIssues())){
                mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
            }else{
                ((View) mMvpView).refreshData(result.getIssues());
            }
        }

        @Override
        public void criticism(String issueId, String comment, List<String> images) {
            if(CheckUtils.checkCollectionIsEmpty(images)){
                request4Dialog("criticism",mRemoteManager.criticismRectifiList(project_id,issueId,comment,null));
            }else{
                // keep the text until the images are uploaded
                mIssueId=issueId;
                mComment=comment;
                // The id and comment stored above are read back in dialogReqNext; a second call
                // before the upload returns overwrites them.
                request4Dialog("image",mRemoteManager.uploadImage(images));
            }
        }

        @Override
        public void dialogReqNext(String tag, JsonModel model) {
            // An "image" result means the upload is done, so the comment is posted with the
            // returned images. Any other tag is the comment response, which is cast to
            // RectifiResult and redraws the list.
            if(tag.equals("image")){
                UploadImageResultListModel imageList=(UploadImageResultListModel)model;
                request4Dialog("criticism",mRemoteManager.criticismRectifiList(project_id,mIssueId,mComment,imageList.getImageModelList()));
            }else{
                refreshPage((RectifiResult)model);
            }
        }
    }
}
