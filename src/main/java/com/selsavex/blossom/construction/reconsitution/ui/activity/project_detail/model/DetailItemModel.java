/*
 * Holds the result of a project detail request: a customer id, a sign-in flag, an operation code
 * and its label, and the page of interactions to show. ProjectDetailPresenter reads the
 * interaction list for first load, refresh and load-more, and opens a sign-in dialog when the flag
 * equals 1.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_detail.model;

import java.util.List;

public class DetailItemModel {
    private int customerId;

    /**
     * Compared only against 1; any other value, including the default 0, opens no sign-in dialog.
     */
    private int need_sign_in;

    private String operation;

    private String operation_name;

    /**
     * Interactions of the requested page; the presenter hands this list to the view without
     * copying it.
     */
    private List<InteractionModel> interaction_list;

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getNeed_sign_in() {
        return need_sign_in;
    }

    public void setNeed_sign_in(int need_sign_in) {
        this.need_sign_in = need_sign_in;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperation_name() {
        return operation_name;
    }

    public void setOperation_name(String operation_name) {
        this.operation_name = operation_name;
    }

    public List<InteractionModel> getInteraction_list() {
        return interaction_list;
    }

    public void setInteraction_list(List<InteractionModel> interaction_list) {
        this.interaction_list = interaction_list;
    }
}
