/*
 * One selectable stage, mapped from "stage_name" and "stage_id", as listed in the delay bill
 * options.
 */
package com.selsavex.blossom.construction.reconsitution.model.delay_bill;

import com.alibaba.fastjson.annotation.JSONField;

public class DelayBillStageModel {

    @JSONField(name = "stage_name")
    private String mStageName;

    /**
     * Plain int, so a stage without an id reads 0.
     */
    @JSONField(name = "stage_id")
    private int mStageId;

    public int getStageId() {
        return mStageId;
    }

    public void setStageId(int stageId) {
        this.mStageId = stageId;
    }

    public String getStageName() {
        return mStageName;
    }

    public void setStageName(String stageName) {
        this.mStageName = stageName;
    }
}
