/*
 * Response envelope built on RestApiModel, whose "result" key carries the choices for a new delay
 * bill.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class DelayBillOptionSvrModel extends RestApiModel {

    /**
     * Null when the response has no "result" object.
     */
    @JSONField(name = "result")
    private DelayBillOptionModel mDelayBillOptionModel;

    public DelayBillOptionModel getDelayBillOptionModel() {
        return mDelayBillOptionModel;
    }

    public void setDelayBillOptionModel(DelayBillOptionModel delayBillOptionModel) {
        this.mDelayBillOptionModel = delayBillOptionModel;
    }

}
