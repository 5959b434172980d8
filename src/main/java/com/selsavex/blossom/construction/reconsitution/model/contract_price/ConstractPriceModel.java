/*
 * Holds one contract quotation: its name, contract numbers, valuation area, creation date and a
 * list of PriceModel categories, each with its own items. ContractPriceResultModel carries one of
 * these as its quotation.
 */
package com.selsavex.blossom.construction.reconsitution.model.contract_price;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ConstractPriceModel {

    @JSONField(name = "quotation_name")
    private String mName;

    /**
     * contract_numbers is kept as one string even though the key is plural; nothing here splits
     * it.
     */
    @JSONField(name = "contract_numbers")
    private String mNumber;

    @JSONField(name = "valuation_area")
    private String mValuationArea;

    @JSONField(name = "create_date")
    private String mCreateDate;

    /**
     * Read from quotation_item_list; the getter returns this same list, which is null if the key
     * is missing.
     */
    @JSONField(name = "quotation_item_list")
    private List<PriceModel> mPriceModels;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String mNumber) {
        this.mNumber = mNumber;
    }

    public String getValuationArea() {
        return mValuationArea;
    }

    public void setValuationArea(String mValuationArea) {
        this.mValuationArea = mValuationArea;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(String mCreateDate) {
        this.mCreateDate = mCreateDate;
    }

    public List<PriceModel> getPriceModels() {
        return mPriceModels;
    }

    public void setPriceModels(List<PriceModel> mPriceModels) {
        this.mPriceModels = mPriceModels;
    }

}
