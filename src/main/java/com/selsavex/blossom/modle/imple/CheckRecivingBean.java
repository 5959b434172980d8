/*
 * Carries the same four item-check fields as CheckCompileItemPostBean plus material_scheduling_id,
 * and does not implement JsonBean.
 */
package com.selsavex.blossom.modle.imple;

public class CheckRecivingBean {
    private String purchase_item_id;
    private String check_accept_result;
    private String check_accept_comment;
    /**
     * Primitive double: it reads 0.0 until set, so a missing quantity and a real zero look alike,
     * and the getter never returns null. Binary floating point also stores values such as 0.1
     * inexactly.
     */
    private double received_quantity;
    /**
     * The only field this class adds over CheckCompileItemPostBean.
     */
    private String material_scheduling_id;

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

    public double getReceived_quantity() {
        return received_quantity;
    }

    public void setReceived_quantity(double received_quantity) {
        this.received_quantity = received_quantity;
    }

    public String getMaterial_scheduling_id() {
        return material_scheduling_id;
    }

    public void setMaterial_scheduling_id(String material_scheduling_id) {
        this.material_scheduling_id = material_scheduling_id;
    }
}
