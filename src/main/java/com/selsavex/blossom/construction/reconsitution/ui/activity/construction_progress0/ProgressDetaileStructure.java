/*
 * Contract between the progress detail screen and its presenter: the view exposes showPage, and
 * the concrete presenter loads the detail of one stage for a project id and stage id. Full page
 * load and swipe refresh send the same getProgressDetail request, differing only in tag and
 * base-class request method, and both end in showPage with the parsed result. The setters return
 * the presenter so they can be chained when it is built, and the ids must be set before any
 * request because they are read at request time.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.presenter.SwipeLayoutReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.SwipeLayoutReqView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.model.ProgressDetailResult;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface ProgressDetaileStructure {

    abstract class Presenter extends SwipeLayoutReqPresenter<View> {


    }

    interface View extends SwipeLayoutReqView {

        void showPage(ProgressDetailResult progressDetaileResult);
    }

    class ProgressDetailePresenter extends Presenter {

        private String mProjectId;
        private String mStageId;

        /**
         * Returns this so the fragment can chain setProjectId and setStageId in buildPresenter.
         */
        public ProgressDetailePresenter setProjectId(String projectId) {
            this.mProjectId = projectId;
            return this;
        }

        public ProgressDetailePresenter setStageId(String stageId) {
            this.mStageId = stageId;
            return this;
        }

        @Override
        public void swipeRequest() {
            // Same request as launchPage but routed through request4Swipe, so its result arrives
            // in swipeReqNext.
            request4Swipe("swipe", mRemoteManager.getProgressDetail(mProjectId, mStageId));
        }

        @Override
        public void launchPage(ParameterMap parameterMap) {
            request4Page("reqPage", mRemoteManager.getProgressDetail(mProjectId, mStageId));
        }

        @Override
        public void pageReqNext(String reqTag, JsonModel result) {
            super.pageReqNext(reqTag, result);

            // Assumes the response parsed into a ProgressDetailResult; any other JsonModel type
            // makes this cast throw ClassCastException.
            ProgressDetailResult detaileResult = (ProgressDetailResult) result;

            mMvpView.showPage(detaileResult);
        }

        @Override
        public void swipeReqNext(String reqTag, JsonModel result) {
            super.swipeReqNext(reqTag, result);

            // The swipe result goes to the same showPage as a full load, so a refresh rebuilds the
            // whole list.
            ProgressDetailResult detaileResult = (ProgressDetailResult) result;

            mMvpView.showPage(detaileResult);
        }
    }
}
