/*
 * Loads a project's sign-in records as a page request when the page launches, and hands the parsed
 * SignRecordModel to the view.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.sign_record;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.sign_record.SignRecordModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_record.SignRecordStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class SignRecordPresenterImpl extends SignRecordStructure.SignRecordPresenter {

    @Override
    public void launchPage(ParameterMap parameterMap) {
        // The Object cast selects String.valueOf(Object), which turns a missing projectId into the
        // text "null" instead of throwing, so the request still goes out.
        getSignRecordList(String.valueOf((Object) parameterMap.get("projectId")));
    }

    @Override
    public void pageReqNext(String tag, JsonModel model) {
        // The cast assumes every page reply comes from getSignRecordList, the only page request
        // this class makes.
        SignRecordModel signRecordModel = (SignRecordModel) model;
        mMvpView.showSignRecord(signRecordModel);
    }

    @Override
    protected void getSignRecordList(String projectId) {
        request4Page("getSignRecordList", mRemoteManager.getSignRecordList(projectId));
    }

}
