package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

/**
 * Response envelope built on RestApiModel, whose "result" key holds one DelayBillDetailModel.
 */
public class DelayBillDetailSvrModel extends RestApiModel {
    /**
     * Null when the response has no "result" object.
     */
    @JSONField(name = "result")
    private DelayBillDetailModel mDelayBillDetailModel;

    public DelayBillDetailModel getDelayBillDetailModel() {
        return mDelayBillDetailModel;
    }

    public void setDelayBillDetailModel(DelayBillDetailModel delayBillDetailModel) {
        this.mDelayBillDetailModel = delayBillDetailModel;
    }
}
