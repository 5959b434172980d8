package com.selsavex.blossom.modle.imple;

/**
 * Plain reply of a submit. status 1 is success; confirm_date is set when the server records a
 * confirmation time.
 */
public class CommonResBean extends CommonMsgBean {
    private String confirm_date;

    public String getConfirm_date() {
        return confirm_date;
    }

    public void setConfirm_date(String confirm_date) {
        this.confirm_date = confirm_date;
    }
}
