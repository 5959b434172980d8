/*
 * Extends RestApiModel with one result field holding the completed acceptance groups, read and
 * written through a getter and setter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance.model;

import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class AcceptanceCompleteResult extends RestApiModel {
    public AcceptanceCompleteGroupModel getResult() {
        return result;
    }

    public void setResult(AcceptanceCompleteGroupModel result) {
        this.result = result;
    }

    private AcceptanceCompleteGroupModel result;
}
