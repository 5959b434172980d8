/*
 * Bundles the member's identity and the list of payable items needed to start a receipt. Each
 * value is stored and returned as given.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

import java.util.ArrayList;

/**
 * Data for a new receipt: the member's name and card number and the payable items.
 */
public class ReceiptBean implements JsonBean {
    private String real_name;
    private String card_num;
    /**
     * Elements are PayableItem. The list is held by reference and is null until set.
     */
    private ArrayList<PayableItem> payable_list;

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

    public ArrayList<PayableItem> getPayable_list() {
        return payable_list;
    }

    public void setPayable_list(ArrayList<PayableItem> payable_list) {
        this.payable_list = payable_list;
    }
}
