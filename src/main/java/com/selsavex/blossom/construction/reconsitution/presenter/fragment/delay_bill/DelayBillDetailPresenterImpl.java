/*
 * Shows one delay bill and runs its review and handling actions. launchPage stores the bill and
 * project ids, which every later request reuses, then loads the detail. The loaded model is kept
 * so it can be handed to the modify screen. Passing an audit goes through a view confirm dialog
 * before auditPassedConfirm sends the request. Dialog results are routed by tag: audit results
 * broadcast a refresh event and reload the detail, while closing broadcasts and finishes the page.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.delay_bill;

import android.content.Context;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailModel;
import com.selsavex.blossom.construction.reconsitution.model.delay_bill.DelayBillDetailSvrModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillDetailStructure;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;
import com.selsavex.utils.EventBusUtils;

public class DelayBillDetailPresenterImpl extends DelayBillDetailStructure.DelayBillDetailPresenter {

    /**
     * mContext must be set before auditNotPass, disposeClose or auditPassedConfirm, because each
     * passes it to its remote call.
     */
    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void getDelayBillDetail() {
        request4Page("getDelayBillDetail", mRemoteManager.getDelayBillDetail(mDelayBillId));
    }

    @Override
    public void auditNotPass(String reason) {
        request4Dialog("getDelayBillAuditNotPass",
                mRemoteManager.getDelayBillAuditNotPass(mDelayBillId, mProjectId, reason, mContext));
    }

    @Override
    public void auditPassed() {
        mMvpView.showAuditPassConfirmDialog();
    }

    @Override
    public void disposeClose() {
        request4Dialog("getDelayBillDisposeClose",
                mRemoteManager.getDelayBillDisposeClose(mDelayBillId, mProjectId, mContext));
    }

    /**
     * Passes the last loaded detail model, which stays null until a detail request has returned a
     * non-null model.
     */
    @Override
    public void disposeModify() {
        NaviUtils.navToDelayBillModify(ConstructApp.getContext(), mProjectId, mDelayBillDetailModel);
    }

    @Override
    public void auditPassedConfirm() {
        request4Dialog("getDelayBillAuditPass",
                mRemoteManager.getDelayBillAuditPass(mDelayBillId, mProjectId, mContext));
    }

    @Override
    public void launchPage(ParameterMap parameterMap) {
        // The value is unboxed into an int field, so a missing delayBillId makes this line throw
        // NullPointerException.
        mDelayBillId = (Integer) parameterMap.get("delayBillId");
        mProjectId = (String) parameterMap.get("projectId");

        getDelayBillDetail();
    }

    @Override
    public void pageReqNext(String reqTag, JsonModel jsonModel) {
        if ("getDelayBillDetail".equals(reqTag)) {
            DelayBillDetailSvrModel delayBillListModel = (DelayBillDetailSvrModel) jsonModel;
            DelayBillDetailModel delayBillDetailModel = delayBillListModel.getDelayBillDetailModel();
            // A null model leaves the previously kept detail and the view as they were.
            if (delayBillDetailModel != null) {
                mDelayBillDetailModel = delayBillDetailModel;
                mMvpView.showDelayBillDetail(mDelayBillDetailModel);
            }
        }
    }

    @Override
    public void dialogReqNext(String reqTag, JsonModel jsonModel) {
        // The base handling runs before the tag checks; a tag not matched below gets only that.
        super.dialogReqNext(reqTag, jsonModel);

        // Both audit outcomes change the bill's status, so listeners are told to refresh, and this
        // page closes the dialog and reloads its own detail.
        if ("getDelayBillAuditNotPass".equals(reqTag) || "getDelayBillAuditPass".equals(reqTag)) {
            EventBusUtils.post("eventbus_key_refresh_delay_bill_status");
            mMvpView.dismissDialog();

            getDelayBillDetail();
        } else if ("getDelayBillDisposeClose".equals(reqTag)) {
            EventBusUtils.post("eventbus_key_refresh_delay_bill_status");
            mMvpView.finishPage();
        }
    }

    private String mProjectId;

    private int mDelayBillId;

    private Context mContext;

    private DelayBillDetailModel mDelayBillDetailModel;
}
