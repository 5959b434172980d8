/*
 * Contract for the redo-contract screen. postResult sends the customer id and reason as request
 * "1", and pageReqNext closes the page when that result arrives. launchPage does nothing, so
 * nothing loads when the page opens.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface RedoContractStructure {

    interface View extends PageReqView {

        void closePage();
    }

    abstract class RedoContractPresenter extends PageReqPresenter<View> {

        public abstract void postResult(String customerId, String reason);
    }

    class RedoContractPresenterImpl extends RedoContractPresenter {
        @Override
        public void launchPage(ParameterMap parameterMap) {

        }

        @Override
        public void pageReqNext(String actionType, JsonModel resultData) {
            super.pageReqNext(actionType, resultData);
            // Only tag "1" is handled; results with other tags get just the base handling.
            if (actionType.equals("1")) {
                mMvpView.closePage();
            }
        }

        @Override
        public void postResult(String customerId, String reason) {
            request4Page("1", mRemoteManager.postRedoContract(customerId, reason));
        }
    }
}
