/*
 * Contract between the service-charge view and its presenter. launchPage reads the customer id and
 * origin code and makes exactly one request: from the progress flow it posts billing, otherwise it
 * loads payment info. request4Page tags each call with an action type, "1" for payment info and
 * "2" for billing. pageReqNext routes each result by that tag, casting it to PaymentRes or
 * BillingRes and passing it to the matching view method.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.BillingRes;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.PaymentRes;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface InspectServiceChargeStructure {

    /**
     * Origin codes compared in launchPage; only FROM_PROGRESS changes which request is made.
     */
    int FROM_CREATE = 1001;
    int FROM_PROGRESS = 1002;

    interface View extends PageReqView {

        void showProjectInfo(PaymentRes data);

        void goPay(BillingRes data);
    }

    abstract class InspectServiceChargePresenter extends PageReqPresenter<View> {
        public abstract void getInfo(String customerId);

        public abstract void postResult(String customerId);
    }

    class InspectServiceChargePresenterImpl extends InspectServiceChargePresenter {

        @Override
        public void launchPage(ParameterMap parameterMap) {
            String customerId = (String) parameterMap.get("customerId");
            // Example: from = 1002 calls postResult, while 1001 or any other value calls getInfo.
            int from = (int) parameterMap.get("from");
            if (from == FROM_PROGRESS) {
                postResult(customerId);
            } else {
                getInfo(customerId);
            }
        }

        @Override
        public void pageReqNext(String actionType, JsonModel resultData) {
            super.pageReqNext(actionType, resultData);
            // Each tag must match the one passed to request4Page below; a result with an unknown
            // tag gets only the base handling.
            if (actionType.equals("1")) {
                PaymentRes data = (PaymentRes) resultData;
                mMvpView.showProjectInfo(data);
            } else if (actionType.equals("2")) {
                BillingRes data = (BillingRes) resultData;
                mMvpView.goPay(data);
            }
        }

        @Override
        public void pageReqFail(String actionType, TipsMsg tipsMsg) {
            // Failures get only the base presenter's handling; no view method here reacts to them.
            super.pageReqFail(actionType, tipsMsg);
        }

        @Override
        public void getInfo(String customerId) {
            request4Page("1", mRemoteManager.getPayment(customerId));
        }

        @Override
        public void postResult(String customerId) {
            request4Page("2", mRemoteManager.postBilling(customerId));
        }
    }

}
