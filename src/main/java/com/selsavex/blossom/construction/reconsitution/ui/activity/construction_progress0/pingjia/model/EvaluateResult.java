package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

import java.util.List;

/**
 * The evaluations of a stage.
 */
public class EvaluateResult extends RestApiModel {
    private List<EvaluateItem> evaluate_list;

    public List<EvaluateItem> getEvaluate_list() {
        return evaluate_list;
    }

    public void setEvaluate_list(List<EvaluateItem> evaluate_list) {
        this.evaluate_list = evaluate_list;
    }
}
