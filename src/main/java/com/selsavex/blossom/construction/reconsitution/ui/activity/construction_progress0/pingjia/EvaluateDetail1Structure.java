/*
 * Declares the view and presenter contract for the evaluation detail screen, plus its one
 * implementation. EvaluatePresenter1 fetches the detail for its evaluate_id on first launch and on
 * swipe, and hands each result to the view through refreshPage. Posting a comment takes one or two
 * dialog requests. With files attached, it uploads them first and keeps the text in mComment; when
 * the "image" step succeeds, it sends the comment with the returned image list.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.model.file.UploadImageResultListModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetail1;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model.EvaluateDetailResult1;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

import java.util.List;

public interface EvaluateDetail1Structure {
    interface View extends SwipeLoadMoreListReqMvpView {
        void showPage(EvaluateDetail1 data);
    }

    abstract class Presenter extends SwipeLoadMoreListReqPresenter<EvaluateDetail1Structure.View> {
        public abstract void criticism(String content,List<String> images);
    }

    class EvaluatePresenter1 extends Presenter {

        private String evaluate_id;

        /**
         * Returns this so it can be chained at construction; every request uses the id set here.
         */
        public EvaluatePresenter1 setEvaluate_id(String evaluate_id) {
            this.evaluate_id = evaluate_id;
            return this;
        }

        /**
         * Holds the comment text across the upload step until dialogReqNext reads it back.
         */
        private String mComment;

        @Override
        public void criticism(String content, List<String> files) {
            if (CheckUtils.checkCollectionIsEmpty(files)) {
                // With no files, the comment is posted directly with a null image list.
                request4Dialog("criticism", mRemoteManager.criticismEvaluate1(evaluate_id, content, null));
            } else {
                mComment = content;
                request4Dialog("image", mRemoteManager.uploadImage(files));
            }
        }

        @Override
        public void launchPage(ParameterMap parameter) {
            request4Page("page", mRemoteManager.getEvaluateDetail1(evaluate_id));
        }

        @Override
        public void loadMoreRequest() {
        }

        @Override
        public void swipeRequest() {
            request4Swipe("swipe", mRemoteManager.getEvaluateDetail1(evaluate_id));
        }

        @Override
        public void pageReqNext(String tag, JsonModel data) {
            super.pageReqNext(tag, data);
            refreshPage((EvaluateDetailResult1) data);
        }

        @Override
        public void swipeReqNext(String tag, JsonModel data) {
            super.swipeReqNext(tag, data);
            refreshPage((EvaluateDetailResult1) data);
        }

        @Override
        public void loadReqNext(String tag, JsonModel data) {
            super.loadReqNext(tag, data);
        }

        @Override
        public void dialogReqNext(String tag, JsonModel data) {
            super.dialogReqNext(tag, data);

            // Posted after every successful dialog request, so a comment with files fires it
            // twice: once for the upload and once for the comment.
            new ProgressRefreshEvent().post();

            if (tag.equals("image")) {
                UploadImageResultListModel image = (UploadImageResultListModel) data;
                request4Dialog("criticism", mRemoteManager.criticismEvaluate1(evaluate_id, mComment, image.getImageModelList()));
            } else {
                // Any tag other than "image" is the comment post. Its response is cast to
                // EvaluateDetailResult1 and shown as the refreshed page.
                refreshPage((EvaluateDetailResult1) data);
            }
        }

        private void refreshPage(EvaluateDetailResult1 result) {
            // Responses that arrive after the view has detached are dropped. A null result shows
            // the default empty page instead of calling showPage.
            if (!isViewAttached()) {
                return;
            }

            if (result.getResult() == null) {
                mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
            } else {
                mMvpView.showPage(result.getResult());
            }
        }
    }
}
