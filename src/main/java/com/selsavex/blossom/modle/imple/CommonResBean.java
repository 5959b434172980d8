package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Plain reply of a submit. status 1 is success; confirm_date is set when the server records a
 * confirmation time.
 */
public class CommonResBean implements JsonBean {
    private int status;
    private String message;
    private String confirm_date;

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

    public String getConfirm_date() {
        return confirm_date;
    }

    public void setConfirm_date(String confirm_date) {
        this.confirm_date = confirm_date;
    }
}
