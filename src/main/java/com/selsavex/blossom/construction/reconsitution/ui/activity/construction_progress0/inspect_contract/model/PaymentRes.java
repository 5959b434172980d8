/*
 * Holds payment details for one customer: phone number, payable phase, amount payable, amount
 * received and a download URL, each through a plain getter and setter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class PaymentRes extends RestApiModel {

    private String customer_phone;
    private String payable_phase;
    /**
     * Payable and received amounts are independent doubles defaulting to 0.0; nothing here
     * compares them or computes an outstanding balance, so the caller must work out any
     * difference.
     */
    private double payable_amount;
    private double receive_amount;
    /**
     * Null until set, and stored as given with no URL validation.
     */
    private String user_app_download_url;

    public String getUser_app_download_url() {
        return user_app_download_url;
    }

    public void setUser_app_download_url(String user_app_download_url) {
        this.user_app_download_url = user_app_download_url;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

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
}
