/*
 * Holds a status number and a message plus a two-level list. The top level is categories, each
 * with a scheduling id, a name and its own list of material views.
 * RecivingListAdapterBean.getRecivingList reads this structure and flattens it into display rows.
 * Accessors read or replace single fields without copying, so the lists they return are the same
 * objects held here.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

public class RecivingListBean implements JsonBean{

    private int status;
    private String message;
    /**
     * getRecivingList calls size() on this list directly, so it must be non-null before the bean
     * is passed there.
     */
    private List<MaterialListEntity> material_list;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMaterial_list(List<MaterialListEntity> material_list) {
        this.material_list = material_list;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MaterialListEntity> getMaterial_list() {
        return material_list;
    }

    /**
     * A static nested class, so instances can exist without an outer RecivingListBean.
     */
    public static class MaterialListEntity {

        /**
         * getRecivingList copies this value into every item row built from this category. Header
         * rows do not get it.
         */
        private int material_scheduling_id;
        private String category_name;
        /**
         * getRecivingList calls size and get on this list for every category, so a null value
         * there throws NullPointerException.
         */
        private List<MaterialViewListEntity> material_view_list;

        public void setMaterial_scheduling_id(int material_scheduling_id) {
            this.material_scheduling_id = material_scheduling_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setMaterial_view_list(List<MaterialViewListEntity> material_view_list) {
            this.material_view_list = material_view_list;
        }

        public int getMaterial_scheduling_id() {
            return material_scheduling_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public List<MaterialViewListEntity> getMaterial_view_list() {
            return material_view_list;
        }

        /**
         * getRecivingList turns each entry into one item row, copying it field by field into a
         * RecivingListAdapterBean.
         */
        public static class MaterialViewListEntity {

            private String purchase_item_id;
            private String material_name;
            private String material_note;
            /**
             * quantity is text while received_quantity is an int, so comparing the two means
             * parsing this string first.
             */
            private String quantity;
            private String unit;
            private String check_accept_result;
            private String check_accept_comment;
            /**
             * An int here but a double in RecivingListAdapterBean, so the value widens when
             * copied. This field itself cannot hold a fractional amount.
             */
            private int received_quantity;

            public void setPurchase_item_id(String purchase_item_id) {
                this.purchase_item_id = purchase_item_id;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }

            public void setMaterial_note(String material_note) {
                this.material_note = material_note;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setCheck_accept_result(String check_accept_result) {
                this.check_accept_result = check_accept_result;
            }

            public void setCheck_accept_comment(String check_accept_comment) {
                this.check_accept_comment = check_accept_comment;
            }

            public void setReceived_quantity(int received_quantity) {
                this.received_quantity = received_quantity;
            }

            public String getPurchase_item_id() {
                return purchase_item_id;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public String getMaterial_note() {
                return material_note;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getUnit() {
                return unit;
            }

            public String getCheck_accept_result() {
                return check_accept_result;
            }

            public String getCheck_accept_comment() {
                return check_accept_comment;
            }

            public int getReceived_quantity() {
                return received_quantity;
            }
        }
    }
}
