/*
 * Wraps a single nested ResultBean holding a customer id, a contract file string and a checked
 * flag; callers reach the file through getResult() and then getContract_file().
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class GetContractFileResp extends RestApiModel {

    /**
     * Null until setResult is called, so getResult().getContract_file() throws a
     * NullPointerException on an instance that never received a result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int customer_id;
        private String contract_file;
        /**
         * Defaults to false; its getter uses the boolean is-prefix form, isHas_checked.
         */
        private boolean has_checked;

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getContract_file() {
            return contract_file;
        }

        public void setContract_file(String contract_file) {
            this.contract_file = contract_file;
        }

        public boolean isHas_checked() {
            return has_checked;
        }

        public void setHas_checked(boolean has_checked) {
            this.has_checked = has_checked;
        }
    }
}
