/*
 * Defines the contract-file page's view/presenter contract. launchPage pulls "customerId" from the
 * launch parameters and starts request "1" for the contract file. pageReqNext then passes the
 * response of request "1" to the view's showProjectInfo, which starts the download.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.presenter.PageReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.PageReqView;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.GetContractFileResp;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public interface GetContractFileStructure {

    interface View extends PageReqView{

        void showProjectInfo(GetContractFileResp resp);
    }

    abstract class GetContractFileStructurePresenter extends PageReqPresenter<View> {

        public abstract void getInfo(String customerId);
    }

    class GetContractFileStructurePresenterImpl extends GetContractFileStructurePresenter {

        /**
         * The cast assumes that the "customerId" value put by the fragment is a String, or null.
         */
        @Override
        public void launchPage(ParameterMap parameterMap) {
            String customerId = (String) parameterMap.get("customerId");
            getInfo(customerId);
        }

        @Override
        public void pageReqNext(String requestId, JsonModel model) {
            super.pageReqNext(requestId, model);
            // Only request id "1" is handled, and it must match the id used in getInfo. Other ids
            // get only the base handling.
            if (requestId.equals("1")) {
                GetContractFileResp resp = (GetContractFileResp) model;
                mMvpView.showProjectInfo(resp);
            }
        }

        @Override
        public void getInfo(String customerId) {
            // request4Page ties the remote call to id "1", so its result arrives in pageReqNext
            // under that id.
            request4Page("1", mRemoteManager.getCOntractFile(customerId));
        }
    }
}
