/*
 * Data holder for one acceptance line: the ordered item with its quantity and unit as text, plus
 * the check result, its comment and the received quantity entered for it. Every field but
 * isCanChange has a getter and setter. isCanChange is a public field that callers read and write
 * directly, and it starts false by Java default.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * One material line of an acceptance document, with the check result entered for it.
 */
public class CheckCompileItemBean implements JsonBean {
    private String purchase_item_id;
    private String material_name;
    private String material_note;
    /**
     * The ordered quantity is kept as text, while the received quantity below is a number.
     */
    private String quantity;
    private String unit;
    private String comment;
    private String check_accept_result;
    private String check_accept_comment;
    /**
     * The received quantity is boxed, so it can be null when none was entered; a primitive double
     * would read 0.0 instead.
     */
    private Double received_quantity;
    /**
     * Local state only: false once the item was already accepted as matching, so it can no longer
     * be changed.
     */
    public boolean isCanChange;

    public String getPurchase_item_id() {
        return purchase_item_id;
    }

    public void setPurchase_item_id(String purchase_item_id) {
        this.purchase_item_id = purchase_item_id;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public String getMaterial_note() {
        return material_note;
    }

    public void setMaterial_note(String material_note) {
        this.material_note = material_note;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    @Override
    public String toString() {
        // Lists only the id, name, quantity, unit, result and received quantity. The material
        // note, both comments and isCanChange are left out. A null field prints as the word null,
        // e.g. received_quantity=null when nothing was entered.
        return "CheckCompileItemBean{" +
                "purchase_item_id='" + purchase_item_id + '\'' +
                ", material_name='" + material_name + '\'' +
                ", quantity='" + quantity + '\'' +
                ", unit='" + unit + '\'' +
                ", check_accept_result='" + check_accept_result + '\'' +
                ", received_quantity=" + received_quantity +
                '}';
    }
}
