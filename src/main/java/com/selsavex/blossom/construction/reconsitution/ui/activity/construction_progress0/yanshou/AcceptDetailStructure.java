/*
 * Defines the acceptance-detail contract: a View that takes one AcceptItem, and a presenter that
 * fetches it by customer, stage and process id. The first load and a swipe refresh issue the same
 * getAcceptDetail request under different tags and handle the reply the same way. When the reply
 * carries no record, the view shows an empty-result tip.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLoadMoreListReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLoadMoreListReqMvpView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.model.AcceptDetailResult;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou.model.AcceptItem;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface AcceptDetailStructure {

    interface View extends SwipeLoadMoreListReqMvpView{
        void showPage(AcceptItem acceptItem);
    }

    /**
     * The three setters must run before launchPage or swipeRequest, because the request is built
     * from these fields.
     */
    class AcceptDetailPresenter extends Presenter{

        String cusId, stageId, processId;

        public void setCusId(String cusId) {
            this.cusId = cusId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        @Override
        public void launchPage(ParameterMap parameter) {
            request4Page("page", mRemoteManager.getAcceptDetail(cusId, stageId, processId));
        }

        @Override
        public void swipeRequest() {
            request4Swipe("swipe", mRemoteManager.getAcceptDetail(cusId, stageId, processId));
        }

        @Override
        public void loadMoreRequest() {

        }

        @Override
        public void pageReqNext(String tag, JsonModel jsonModel) {
            // Base handling runs first. The view check after it avoids touching a detached view
            // when the reply arrives late.
            super.pageReqNext(tag, jsonModel);
            if (!isViewAttached())
                return;
            // Treats the reply to getAcceptDetail as an AcceptDetailResult. A null result means no
            // record, so the default empty tip is shown instead of a list.
            AcceptDetailResult acceptDetailResult = (AcceptDetailResult)jsonModel;
            if (acceptDetailResult.getResult() == null){
                mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
            }else{
                mMvpView.showPage(acceptDetailResult.getResult());
            }
        }

        @Override
        public void swipeReqNext(String tag, JsonModel jsonModel) {
            super.swipeReqNext(tag, jsonModel);
            if (!isViewAttached())
                return;
            AcceptDetailResult acceptDetailResult = (AcceptDetailResult)jsonModel;
            if (acceptDetailResult.getResult() == null){
                mMvpView.showEmptyPage(new TipsMsg(TipsMsg.Type.EMPTY_DEFAULT_RESULT));
            }else{
                mMvpView.showPage(acceptDetailResult.getResult());
            }
        }
    }

    abstract class Presenter extends SwipeLoadMoreListReqPresenter<AcceptDetailStructure.View>{

    }
}
