/*
 * Wraps a REST response listing quotations, binding the quotation_list key into ContractModel
 * entries.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class ContractReslutModel extends RestApiModel {
    /**
     * Package-private, and null when the key is missing.
     */
    @JSONField(name = "quotation_list")
    List<ContractModel> mContractList;

    public List<ContractModel> getContractList() {
        return mContractList;
    }

    public void setContractList(List<ContractModel> mContractList) {
        this.mContractList = mContractList;
    }
}
