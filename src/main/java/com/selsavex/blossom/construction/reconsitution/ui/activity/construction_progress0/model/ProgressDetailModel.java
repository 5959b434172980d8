/*
 * Groups a customer id and a stage id with the list of ProgressDetailItem records for that stage;
 * each record renders its own row through cerateView.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.model;

import java.util.List;

public class ProgressDetailModel {

    private int customer_id;
    private int stage_id;
    /**
     * Stays null until setInteraction_list is called, so callers must check before they loop over
     * it.
     */
    private List<ProgressDetailItem> interaction_list;

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public List<ProgressDetailItem> getInteraction_list() {
        return interaction_list;
    }

    public void setInteraction_list(List<ProgressDetailItem> interaction_list) {
        this.interaction_list = interaction_list;
    }
}
