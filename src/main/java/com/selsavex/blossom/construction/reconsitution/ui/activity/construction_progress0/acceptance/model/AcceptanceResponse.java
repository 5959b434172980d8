/*
 * Carries the stage name, the acceptance stage name and the list of acceptance items for one
 * stage, extending RestApiModel. It has only accessors, and every field stays null until set.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

public class AcceptanceResponse extends RestApiModel{
    private String stage_name;
    private String acceptance_stage_name;
    /**
     * Null when never set, so callers that iterate it must check first.
     */
    private List<AcceptanceItem> acceptance_item_list;

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getAcceptance_stage_name() {
        return acceptance_stage_name;
    }

    public void setAcceptance_stage_name(String acceptance_stage_name) {
        this.acceptance_stage_name = acceptance_stage_name;
    }

    public List<AcceptanceItem> getAcceptance_item_list() {
        return acceptance_item_list;
    }

    public void setAcceptance_item_list(List<AcceptanceItem> acceptance_item_list) {
        this.acceptance_item_list = acceptance_item_list;
    }
}
