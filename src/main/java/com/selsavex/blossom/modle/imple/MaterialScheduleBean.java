/*
 * Models a material schedule in three nested levels. The bean holds a status, a message and a list
 * of MaterialListEntity. Each material entry holds a category name, measure, arrival and install
 * dates, and a list of AcceptanceItemsEntity. Each acceptance item holds an id, name, note,
 * quantity and unit. Every accessor only stores or returns one field, so there is no validation,
 * and a level left unset reads back as null.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

/**
 * @desc: 验收流程bean
 */

public class MaterialScheduleBean implements JsonBean {

    private int status;
    private String message;
    /**
     * The getter returns this same list instance, so edits made through it change this bean.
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

    public static class MaterialListEntity {

        private String category_name;
        /**
         * The three dates are plain strings with no parsing, and no ordering between them is
         * checked here.
         */
        private String measure_date;
        private String arrival_date;
        private String install_date;
        /**
         * Null when no acceptance items were set, so callers iterating it need a null check first.
         */
        private List<AcceptanceItemsEntity> acceptance_items;

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setMeasure_date(String measure_date) {
            this.measure_date = measure_date;
        }

        public void setArrival_date(String arrival_date) {
            this.arrival_date = arrival_date;
        }

        public void setInstall_date(String install_date) {
            this.install_date = install_date;
        }

        public void setAcceptance_items(List<AcceptanceItemsEntity> acceptance_items) {
            this.acceptance_items = acceptance_items;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getMeasure_date() {
            return measure_date;
        }

        public String getArrival_date() {
            return arrival_date;
        }

        public String getInstall_date() {
            return install_date;
        }

        public List<AcceptanceItemsEntity> getAcceptance_items() {
            return acceptance_items;
        }

        /**
         * Static nested inside a static nested class, so it can be created without any outer
         * instance.
         */
        public static class AcceptanceItemsEntity {

            private String purchase_item_id;
            private String material_name;
            private String material_note;
            /**
             * Quantity is a String, not a number, so summing or comparing quantities needs parsing
             * by the caller, and that parsing can fail on non-numeric text.
             */
            private String quantity;
            private String unit;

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
        }
    }
}
