/*
 * Carries a funding response as plain fields: an int status, a message, and a list of
 * MoneyBillingListEntity billing entries, each with its own ids, type, comment, amounts and pay
 * date. Each accessor only reads or writes one field, so the class checks and converts nothing.
 * Every field keeps its Java default (0 or null) until its setter is called.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.List;

/**
 * Description: 资金请求回的json数据
 */
public class FundBean implements JsonBean {

    private int status;
    private String message;
    /**
     * Null until set. The getter hands back this same list object, so a caller that adds or
     * removes entries changes this bean's contents.
     */
    private List<MoneyBillingListEntity> money_billing_list;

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

    public List<MoneyBillingListEntity> getMoney_billing_list() {
        return money_billing_list;
    }

    public void setMoney_billing_list(List<MoneyBillingListEntity> money_billing_list) {
        this.money_billing_list = money_billing_list;
    }

    /**
     * Static nested, so entries can be built without an enclosing FundBean instance.
     */
    public static class MoneyBillingListEntity {

        private String syt_url;
        private String billing_id;
        private String billing_type;
        private String order_id;
        private int order_status;
        private String billing_comment;
        /**
         * billing_amount is a double while received_amount is an int, so arithmetic between them
         * widens the int to double. As a binary double, a value such as 0.1 is not held exactly.
         */
        private double billing_amount;
        private int received_amount;
        /**
         * Kept as raw text; nothing here parses it or checks its format.
         */
        private String pay_date;

        public String getSyt_url() {
            return syt_url;
        }

        public void setSyt_url(String syt_url) {
            this.syt_url = syt_url;
        }

        public String getBilling_id() {
            return billing_id;
        }

        public void setBilling_id(String billing_id) {
            this.billing_id = billing_id;
        }

        public String getBilling_type() {
            return billing_type;
        }

        public void setBilling_type(String billing_type) {
            this.billing_type = billing_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getBilling_comment() {
            return billing_comment;
        }

        public void setBilling_comment(String billing_comment) {
            this.billing_comment = billing_comment;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getReceived_amount() {
            return received_amount;
        }

        public void setReceived_amount(int received_amount) {
            this.received_amount = received_amount;
        }

        public double getBilling_amount() {
            return billing_amount;
        }

        public void setBilling_amount(double billing_amount) {
            this.billing_amount = billing_amount;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }
    }
}
