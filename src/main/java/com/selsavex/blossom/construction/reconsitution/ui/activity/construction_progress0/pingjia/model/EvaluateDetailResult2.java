/*
 * Response wrapper that adds one EvaluateDetail2 payload, read and written through its accessors,
 * to whatever RestApiModel already carries.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.pingjia.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class EvaluateDetailResult2 extends RestApiModel {
    private EvaluateDetail2 result;

    public EvaluateDetail2 getResult() {
        return result;
    }

    public void setResult(EvaluateDetail2 result) {
        this.result = result;
    }
}
