/*
 * Holds one quotation entry from JSON: id, name, total price and contract numbers text, bound
 * through JSONField names that differ from the field names. The accessors only store and return
 * them.
 */
package com.selsavex.blossom.construction.reconsitution.model.construction_progress;

import com.alibaba.fastjson.annotation.JSONField;

public class ContractModel {
    @JSONField(name = "quotation_id")
    private String mContractId;

    @JSONField(name = "quotation_name")
    private String mContractName;

    /**
     * Kept as a double, so the amount is binary floating point and may not be exact to the cent;
     * an absent value reads as 0.0.
     */
    @JSONField(name = "total_price")
    private double mTotalPrice;

    /**
     * A single string even though the key is plural; nothing here splits it.
     */
    @JSONField(name = "contract_numbers")
    private String mConstractNO;

    public String getContractId() {
        return mContractId;
    }

    public void setContractId(String mContractId) {
        this.mContractId = mContractId;
    }

    public String getContractName() {
        return mContractName;
    }

    public void setContractName(String mContractName) {
        this.mContractName = mContractName;
    }

    public double getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(double mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    public String getConstractNO() {
        return mConstractNO;
    }

    public void setConstractNO(String mConstractNO) {
        this.mConstractNO = mConstractNO;
    }
}
