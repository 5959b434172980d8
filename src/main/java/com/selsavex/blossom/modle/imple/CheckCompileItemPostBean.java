/*
 * Carries one item's check result: a purchase item id, result and comment strings, and a received
 * quantity. It does not implement JsonBean.
 */
package com.selsavex.blossom.modle.imple;

public class CheckCompileItemPostBean {
    private String purchase_item_id;
    private String check_accept_result;
    private String check_accept_comment;
    /**
     * Boxed Double, so it can stay null when no quantity is set, unlike the primitive double in
     * CheckRecivingBean, which reads 0.0. Unboxing a null value here into a double throws
     * NullPointerException.
     */
    private Double received_quantity;

    public String getPurchase_item_id() {
        return purchase_item_id;
    }

    public void setPurchase_item_id(String purchase_item_id) {
        this.purchase_item_id = purchase_item_id;
    }

    public String getCheck_accept_result() {
        return check_accept_result;
    }

    public void setCheck_accept_result(String check_accept_result) {
        this.check_accept_result = check_accept_result;
    }

    public String getCheck_accept_comment() {
        return check_accept_comment;
    }

    public void setCheck_accept_comment(String check_accept_comment) {
        this.check_accept_comment = check_accept_comment;
    }

    public Double getReceived_quantity() {
        return received_quantity;
    }

    public void setReceived_quantity(Double received_quantity) {
        this.received_quantity = received_quantity;
    }
}
