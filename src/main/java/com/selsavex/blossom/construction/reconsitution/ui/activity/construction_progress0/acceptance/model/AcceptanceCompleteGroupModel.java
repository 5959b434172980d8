/*
 * Holds the list of completed acceptance groups as a plain container with a getter and setter and
 * no other logic.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model;

import java.util.List;

public class AcceptanceCompleteGroupModel {

    private List<AcceptanceCompleteGroupItemBean> acceptance_report_group_list;

    public List<AcceptanceCompleteGroupItemBean> getAcceptance_report_group_list() {
        return acceptance_report_group_list;
    }

    public void setAcceptance_report_group_list(List<AcceptanceCompleteGroupItemBean> acceptance_report_group_list) {
        this.acceptance_report_group_list = acceptance_report_group_list;
    }

}
