/*
 * Wraps a REST response whose payable_list key holds the FundModel entries, one per payment phase.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class FundReslutModel extends RestApiModel {

    /**
     * Null, not empty, when the key is absent.
     */
    @JSONField(name = "payable_list")
    List<FundModel> mFundList;

    public List<FundModel> getFundList() {
        return mFundList;
    }

    public void setFundList(List<FundModel> mFundList) {
        this.mFundList = mFundList;
    }
}
