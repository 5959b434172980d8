package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.toushu.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * The complaints of a stage.
 */
public class ComplainResult extends RestApiModel {
    private List<ComplaintItem> complaint_list;

    public List<ComplaintItem> getComplaint_list() {
        return complaint_list;
    }

    public void setComplaint_list(List<ComplaintItem> complaint_list) {
        this.complaint_list = complaint_list;
    }
}
