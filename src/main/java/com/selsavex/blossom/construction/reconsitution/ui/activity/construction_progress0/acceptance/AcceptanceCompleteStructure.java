/*
 * Defines the view and presenter contract for showing a completed acceptance result, and a
 * presenter that loads it. The presenter keeps the stage and customer values given to its
 * constructor. launchPage issues a single page request under the key "reqPage". pageReqNext hands
 * whatever model arrives to the view's showResultInfo.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceCompleteResult;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface AcceptanceCompleteStructure {

    interface View extends PageReqView {
        void showResultInfo(AcceptanceCompleteResult result);
    }

    abstract class Presenter extends PageReqPresenter<View> {
    }

    /**
     * p实现
     */
    class AcceptanceCompletePresenterImpl extends Presenter {
        private String mStageId;
        private String mStageName;
        private String mCustomerId;

        public AcceptanceCompletePresenterImpl(String stageName, String customerId, String stageId) {
            mStageName = stageName;
            mCustomerId = customerId;
            mStageId = stageId;
        }

        @Override
        public void launchPage(ParameterMap parameter) {
            // The launch parameter map is not read; the customer and stage ids come from the
            // constructor.
            request4Page("reqPage", mRemoteManager.getAcceptanceCompleteInfo(mCustomerId, mStageId));
        }

        @Override
        public void pageReqNext(String key, JsonModel next) {
            super.pageReqNext(key, next);
            // The key is not checked, so this cast relies on launchPage's request being the only
            // one this presenter makes.
            AcceptanceCompleteResult result = (AcceptanceCompleteResult) next;
            mMvpView.showResultInfo(result);
        }
    }
}
