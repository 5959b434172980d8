/*
 * Wraps one date string for a replenishment. It is stored as text and never parsed here.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Earliest delivery date allowed for a replenishment.
 */
public class RequestReplenishMaxDateBean implements JsonBean {
    private String max_date;

    public String getMax_date() {
        return max_date;
    }

    public void setMax_date(String max_date) {
        this.max_date = max_date;
    }
}
