/*
 * Contract for the upgrade screen's view and presenter. launchPage loads project data for the
 * customer id, and later user actions post the upgrade, request a pre-contract or request a fee
 * calculation. Each request is tagged "1" to "4" through request4Page. pageReqNext maps the tag
 * back to a view callback and casts the result to the type that request yields. A posted upgrade
 * ("2") only closes the page and ignores its result body.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.CalFeeResponse;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.JlfwUpgradeData;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.PreContractResponse;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface JlfwUpgradeStructure {

    interface View extends PageReqView {
        void showProjectInfo(JlfwUpgradeData data);

        void closePage();

        void showPreContract(PreContractResponse response);

        void calFeeResult(CalFeeResponse response);
    }

    abstract class JlfwUpgradePresenter extends PageReqPresenter<View> {
        public abstract void getInfo(String customerId);

        public abstract void postResult(JlfwUpgradeData data);

        public abstract void postPreContract(JlfwUpgradeData data);

        /**
         * price and times go to the fee request unchanged; the computed fee arrives later through
         * calFeeResult.
         */
        public abstract void calFee(String customerId, double price, int times);
    }

    class JlfwUpgradePresenterImpl extends JlfwUpgradePresenter {

        @Override
        public void launchPage(ParameterMap parameterMap) {
            // Only the customer id is read from the map; any other entries are ignored.
            String customerId = (String) parameterMap.get("customerId");
            getInfo(customerId);
        }

        @Override
        public void pageReqNext(String actionType, JsonModel resultData) {
            super.pageReqNext(actionType, resultData);
            if (actionType.equals("1")) {
                JlfwUpgradeData data = (JlfwUpgradeData) resultData;
                mMvpView.showProjectInfo(data);
            } else if (actionType.equals("2")) {
                mMvpView.closePage();
            } else if (actionType.equals("3")) {
                PreContractResponse data = (PreContractResponse) resultData;
                mMvpView.showPreContract(data);
            } else if (actionType.equals("4")) {
                CalFeeResponse data = (CalFeeResponse) resultData;
                mMvpView.calFeeResult(data);
            }
        }

        @Override
        public void getInfo(String customerId) {
            request4Page("1", mRemoteManager.getJlfwUpgrade(customerId));
        }

        @Override
        public void postResult(JlfwUpgradeData data) {
            request4Page("2", mRemoteManager.postJlfwUpgrade(data));
        }

        @Override
        public void postPreContract(JlfwUpgradeData data) {
            request4Page("3", mRemoteManager.postPreContract(data));
        }

        @Override
        public void calFee(String customerId, double price, int times) {
            request4Page("4", mRemoteManager.postCalFee(customerId, price, times));
        }
    }
}
