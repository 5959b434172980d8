/*
 * Defines the acceptance page's view and presenter contract, and a presenter that loads and posts
 * the form. launchPage reads customerId and stageName from the parameter map and fetches under key
 * "1". postResult sends the ids, stage names, item list and GPS under key "2". pageReqNext routes
 * each result by its key: "1" passes the response to showProjectInfo, and "2" tells the view to
 * close.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.gps.GpsModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model.AcceptanceResponse;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface AcceptanceStructure {

    interface View extends PageReqView {

        void showProjectInfo(AcceptanceResponse response);

        void closePage();
    }

    abstract class ProjectInfoPresenter extends PageReqPresenter<View> {
        public abstract void getInfo(String customerId, String stageName);

        public abstract void postResult(AcceptanceResponse accpeptanceResponsponse, String customerId, String satageId, GpsModel gps);

    }

    /**
     * p实现
     */
    class AcceptancePresenterImpl extends ProjectInfoPresenter {


        @Override
        public void launchPage(ParameterMap parameter) {
            // A missing map entry is cast and passed on as null.
            getInfo((String) parameter.get("customerId"), (String)parameter.get("stageName"));
        }

        @Override
        public void pageReqNext(String key, JsonModel next) {
            super.pageReqNext(key, next);
            // Keys other than "1" and "2" get only the base handling.
            if (key.equals("1")) {

                AcceptanceResponse response = (AcceptanceResponse) next;
                mMvpView.showProjectInfo(response);

            } else if (key.equals("2")) {
                mMvpView.closePage();
            }

        }

        @Override
        public void getInfo(String customerId, String stageName) {

            request4Page("1", mRemoteManager.getAcceptance(customerId, stageName));
        }

        @Override
        public void postResult(AcceptanceResponse accpeptanceResponsponse, String customerId, String satageId,GpsModel gps) {

            // Only the stage names and item list are read from the response, so whatever the
            // fragment changed in that list before this call is what gets posted.
            request4Page("2", mRemoteManager.postAcceptance(customerId, satageId, accpeptanceResponsponse.getStage_name(), accpeptanceResponsponse.getAcceptance_stage_name(), accpeptanceResponsponse.getAcceptance_item_list(), gps));

        }
    }
}
