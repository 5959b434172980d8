/*
 * Response envelope built on RestApiModel, whose "delay_documents" array becomes a list of delay
 * bills.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class DelayBillRecordListModel extends RestApiModel {

    /**
     * Entries are the base DelayBillModel, so they have no audit records or action code; the list
     * is null when the key is absent.
     */
    @JSONField(name = "delay_documents")
    private List<DelayBillModel> mDelayBillRecordList;

    public List<DelayBillModel> getDelayBillRecordList() {
        return mDelayBillRecordList;
    }

    public void setDelayBillRecordList(List<DelayBillModel> delayBillRecordList) {
        this.mDelayBillRecordList = delayBillRecordList;
    }

}
