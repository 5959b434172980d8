/*
 * Holds the outcome of a member check as four plain fields with paired getters and setters.
 * Nothing is computed or validated here.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Member check result. is_have 1 means the customer is a member; the other fields then describe
 * the membership.
 */
public class IdentityResultBean implements JsonBean {
    /**
     * Defaults to 0 when never set, so an unset result does not read as 1.
     */
    private int is_have;
    private String real_name;
    private String card_num;
    private String mobile;

    public int getIs_have() {
        return is_have;
    }

    public void setIs_have(int is_have) {
        this.is_have = is_have;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
