/*
 * Adds a ProgressDetailModel payload, held in result, to what RestApiModel carries; getResult
 * returns null until setResult is called.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class ProgressDetailResult extends RestApiModel {

    ProgressDetailModel result;

    public ProgressDetailModel getResult() {
        return result;
    }

    public void setResult(ProgressDetailModel result) {
        this.result = result;
    }
}
