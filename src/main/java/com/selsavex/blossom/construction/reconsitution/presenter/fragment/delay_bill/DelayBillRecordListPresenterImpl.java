/*
 * Loads the delay bill records of a project, both on page launch and on pull-to-refresh.
 * launchPage keeps the project id as a string, and both requests parse it to an int under the same
 * tag. Page and swipe results are handed to the view in the same way after the base handling runs.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.delay_bill;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillRecordListModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillRecordListStructure;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class DelayBillRecordListPresenterImpl
        extends DelayBillRecordListStructure.DelayBillRecordListPresenter {

    @Override
    public void getDelayBillRecordList(int id) {
        request4Page("getDelayBillRecordList", mRemoteManager.getDelayBillRecordList(id));
    }

    @Override
    public void launchPage(ParameterMap parameterMap) {
        mProjectId = (String) parameterMap.get("projectId");

        // The project id must be a decimal integer string or Integer.parseInt throws
        // NumberFormatException; swipeRequest parses the same stored value again.
        getDelayBillRecordList(Integer.parseInt(mProjectId));
    }

    @Override
    public void swipeReqNext(String reqTag, JsonModel jsonModel) {
        // Base handling runs first, then the list goes to the view cast to the record list view.
        super.swipeReqNext(reqTag, jsonModel);
        DelayBillRecordListModel delayBillRecordListModel = (DelayBillRecordListModel) jsonModel;
        ((DelayBillRecordListStructure.DelayBillRecordListView)mMvpView)
                .showDelayBillRecordList(delayBillRecordListModel.getDelayBillRecordList());
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel jsonModel) {
        super.pageReqNext(reqTag, jsonModel);
        DelayBillRecordListModel delayBillRecordListModel = (DelayBillRecordListModel) jsonModel;
        ((DelayBillRecordListStructure.DelayBillRecordListView)mMvpView)
                .showDelayBillRecordList(delayBillRecordListModel.getDelayBillRecordList());
    }

    @Override
    public void loadMoreRequest() {

    }

    @Override
    public void swipeRequest() {
        request4Swipe("getDelayBillRecordList",
                mRemoteManager.getDelayBillRecordList(Integer.parseInt(mProjectId)));
    }

    private String mProjectId;
}
