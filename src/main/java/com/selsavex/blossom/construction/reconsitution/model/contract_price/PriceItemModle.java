/*
 * Maps one quotation line from JSON. fastjson matches the keys item_name, unit, price, quantity
 * and amount to the fields through their annotations, so renaming a field keeps the mapping, but
 * changing a name string breaks it.
 */
package com.selsavex.blossom.construction.reconsitution.model.contract_price;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One line of a quotation category. All values are shown as the server sends them.
 */
public class PriceItemModle {
    @JSONField(name = "item_name")
    private String mName;
    @JSONField(name = "unit")
    private String mUnit;
    /**
     * Price, quantity and amount all stay strings, and nothing here computes amount from price and
     * quantity, so the server's number format is kept as sent.
     */
    @JSONField(name = "price")
    private String mPrice;
    @JSONField(name = "quantity")
    private String mQuantity;
    @JSONField(name = "amount")
    private String mAmount;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        this.mPrice = price;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String quantity) {
        this.mQuantity = quantity;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        this.mAmount = amount;
    }
}
