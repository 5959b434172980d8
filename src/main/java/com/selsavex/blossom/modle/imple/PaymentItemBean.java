package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * One step of the payment plan and whether it is paid.
 */
public class PaymentItemBean implements JsonBean {
    private String name;
    private boolean is_paid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean is_paid() {
        return is_paid;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }
}
