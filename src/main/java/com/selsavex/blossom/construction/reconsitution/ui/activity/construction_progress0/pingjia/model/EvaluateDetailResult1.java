/*
 * Response wrapper that adds one EvaluateDetail1 payload, read and written through its accessors,
 * to whatever RestApiModel already carries.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class EvaluateDetailResult1 extends RestApiModel {
    private EvaluateDetail1 result;

    public EvaluateDetail1 getResult() {
        return result;
    }

    public void setResult(EvaluateDetail1 result) {
        this.result = result;
    }
}
