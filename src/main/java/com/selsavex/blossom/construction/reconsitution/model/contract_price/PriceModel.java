/*
 * Describes one price category in a quotation: its name, its total amount as text, an item type
 * code and its line items of type PriceItemModle.
 */
package com.selsavex.blossom.construction.reconsitution.model.contract_price;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PriceModel {

    @JSONField(name = "category_name")
    private String mName;

    /**
     * total_amount stays a string, so sums need it parsed first.
     */
    @JSONField(name = "total_amount")
    private String mAmount;

    /**
     * An int, so a missing item_type reads as 0; this class does not define what each code means.
     */
    @JSONField(name = "item_type")
    private int mPriceType;

    @JSONField(name = "items")
    private List<PriceItemModle> mPriceItems;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public int getPriceType() {
        return mPriceType;
    }

    public void setPriceType(int mPriceType) {
        this.mPriceType = mPriceType;
    }

    public List<PriceItemModle> getPriceItems() {
        return mPriceItems;
    }

    public void setPriceItems(List<PriceItemModle> mPriceItems) {
        this.mPriceItems = mPriceItems;
    }

}
