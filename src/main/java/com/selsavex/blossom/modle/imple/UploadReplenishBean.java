/*
 * Holds one replenishment line as an item id and a quantity, both strings.
 */
package com.selsavex.blossom.modle.imple;

/**
 * One item of a replenishment request.
 */
public class UploadReplenishBean {
    private String purchase_item_id;
    /**
     * Kept as text, so no numeric range is checked here.
     */
    private String quantity;

    public String getPurchase_item_id() {
        return purchase_item_id;
    }

    public void setPurchase_item_id(String purchase_item_id) {
        this.purchase_item_id = purchase_item_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
