/*
 * Holds a status number, a message and a list of MaterialBatchInfoListEntity entries. Each entry
 * describes a batch by completion date, id, name and status. Accessors set or return fields as
 * they are, with no checks. The int fields default to 0, and the strings and the list to null,
 * until they are set.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

public class ReceivingBean implements JsonBean{

    private int status;
    private String message;
    /**
     * getMaterial_batch_info_list returns this same list, so callers must check for null before
     * iterating.
     */
    private List<MaterialBatchInfoListEntity> material_batch_info_list;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMaterial_batch_info_list(List<MaterialBatchInfoListEntity> material_batch_info_list) {
        this.material_batch_info_list = material_batch_info_list;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MaterialBatchInfoListEntity> getMaterial_batch_info_list() {
        return material_batch_info_list;
    }

    /**
     * A static nested class, so entries can be created without an outer ReceivingBean instance.
     */
    public static class MaterialBatchInfoListEntity {

        private String batch_complete_date;
        /**
         * A primitive int, so an entry whose id was never set reads as 0.
         */
        private int batch_id;
        private String batch_name;
        private int batch_status;

        public String getBatch_complete_date() {
            return batch_complete_date;
        }

        public void setBatch_complete_date(String batch_complete_date) {
            this.batch_complete_date = batch_complete_date;
        }

        public void setBatch_id(int batch_id) {
            this.batch_id = batch_id;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public int getBatch_id() {
            return batch_id;
        }

        public String getBatch_name() {
            return batch_name;
        }

        public int getBatch_status() {
            return batch_status;
        }

        public void setBatch_status(int batch_status) {
            this.batch_status = batch_status;
        }
    }
}
