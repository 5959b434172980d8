/*
 * Loads one project's inspection record as a page request when the page starts, and passes the
 * parsed InspectionRecordModel straight to the view.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.inspection;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.inspection.InspectionRecordStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class InspectionRecordPresenterImpl extends InspectionRecordStructure.InspectionRecordPresenter{
    @Override
    public void launchPage(ParameterMap parameterMap) {
        // The cast to Object selects String.valueOf(Object), so a missing projectId is sent as the
        // text "null" instead of throwing.
        getInspectionRecord(String.valueOf((Object) parameterMap.get("projectId")));
    }

    @Override
    protected void getInspectionRecord(String projectId) {
        request4Page("getInspectionRecord",mRemoteManager.getInspectionRecord(projectId));
    }

    @Override
    public void pageReqNext(String tag, JsonModel jsonModel) {
        super.pageReqNext(tag, jsonModel);
        // Assumes every response to this page request is an InspectionRecordModel; the result is
        // shown with no empty check.
        InspectionRecordModel inspectionRecordModel = (InspectionRecordModel) jsonModel;
        mMvpView.showInspectionRecord(inspectionRecordModel);
    }
}
