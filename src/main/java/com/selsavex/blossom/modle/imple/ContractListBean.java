/*
 * Holds a response with an int status, a message and a list of PayableListEntity rows, each giving
 * a payable phase name, three amounts and a completion value. As a JsonBean it can be a
 * JsonResponse payload; the accessors only read and write fields, and no method computes anything
 * from the amounts.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

public class ContractListBean implements JsonBean {

    private int status;
    private String message;
    /**
     * Stored and returned by reference, not copied.
     */
    private List<PayableListEntity> payable_list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PayableListEntity> getPayable_list() {
        return payable_list;
    }

    public void setPayable_list(List<PayableListEntity> payable_list) {
        this.payable_list = payable_list;
    }

    public static class PayableListEntity {
        private String payable_phase;
        /**
         * The three amounts are stored independently; nothing checks that uncollected equals
         * payable minus received, as in 1000, 400 and 600. Because they are doubles, sums of such
         * values can pick up small rounding errors.
         */
        private double payable_amount;
        private double receive_amount;
        private double uncollected_amount;
        /**
         * An int rather than a boolean; this class gives its values no meaning, and it defaults to
         * 0.
         */
        private int is_completed;

        public String getPayable_phase() {
            return payable_phase;
        }

        public void setPayable_phase(String payable_phase) {
            this.payable_phase = payable_phase;
        }

        public double getPayable_amount() {
            return payable_amount;
        }

        public void setPayable_amount(double payable_amount) {
            this.payable_amount = payable_amount;
        }

        public double getReceive_amount() {
            return receive_amount;
        }

        public void setReceive_amount(double receive_amount) {
            this.receive_amount = receive_amount;
        }

        public double getUncollected_amount() {
            return uncollected_amount;
        }

        public void setUncollected_amount(double uncollected_amount) {
            this.uncollected_amount = uncollected_amount;
        }

        public int getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(int is_completed) {
            this.is_completed = is_completed;
        }
    }
}
