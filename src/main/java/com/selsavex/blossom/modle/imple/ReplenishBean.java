/*
 * Describes one material that can be replenished and, through materials, also acts as the list
 * reply, so the same class serves as both a row and a container. Quantities and units are strings,
 * so no arithmetic or range check happens here. Because the type is Serializable, every field,
 * including the nested list, must stay serializable for the Intent extra to work.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A material that can be replenished. quantity is the amount asked for (null when none); the
 * reply of the list request holds the materials in materials. Serializable because chosen items
 * travel back in an Intent extra.
 */
public class ReplenishBean implements JsonBean, Serializable {
    private String purchase_item_id;
    private String material_name;
    private String note;
    private String comment;
    /**
     * Both quantity and available_quantity are strings. Compared as text, "10" sorts before "9",
     * so parse them before comparing.
     */
    private String quantity;
    private String unit;
    private String available_quantity;
    /**
     * Holds further ReplenishBean rows. Because they are this same Serializable type, the whole
     * nested list stays serializable.
     */
    private ArrayList<ReplenishBean> materials;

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public String getAvailable_quantity() {
        return available_quantity;
    }

    public void setAvailable_quantity(String available_quantity) {
        this.available_quantity = available_quantity;
    }

    public ArrayList<ReplenishBean> getMaterials() {
        return materials;
    }

    public void setMaterials(ArrayList<ReplenishBean> materials) {
        this.materials = materials;
    }
}
